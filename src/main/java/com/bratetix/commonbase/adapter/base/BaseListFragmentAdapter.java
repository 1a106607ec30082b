/*
 * Abstract base for pagers whose fragments come from a list of T items. It only hands the context,
 * fragment manager and list to AbsBannerListFragmentAdapter.
 */
package com.bratetix.commonbase.adapter.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import lib.viewpager.banner.adapter.AbsBannerListFragmentAdapter;

public abstract class BaseListFragmentAdapter<F extends Fragment, T> extends AbsBannerListFragmentAdapter<F, T> {
    public BaseListFragmentAdapter(Context context, FragmentManager fragmentManager, ArrayList<T> fs) {
        super(context, fragmentManager, fs);
    }
}
