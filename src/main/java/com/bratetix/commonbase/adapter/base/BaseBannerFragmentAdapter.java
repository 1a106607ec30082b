/*
 * Concrete banner adapter over a prepared list of fragments. It passes the context, fragment
 * manager and list straight to AbsBannerFragmentAdapter and adds nothing.
 */
package com.bratetix.commonbase.adapter.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import lib.viewpager.banner.adapter.AbsBannerFragmentAdapter;

public class BaseBannerFragmentAdapter<F extends Fragment> extends AbsBannerFragmentAdapter<F> {
    public BaseBannerFragmentAdapter(Context context, FragmentManager fragmentManager, ArrayList<F> fs) {
        super(context, fragmentManager, fs);
    }
}
