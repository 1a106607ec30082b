/*
 * Abstract base for banner page adapters. It only forwards the context, data list and optional
 * item count to AbsBannerPageAdapter, leaving page binding to subclasses.
 */
package com.bratetix.commonbase.adapter.base;

import android.content.Context;

import java.util.ArrayList;

import lib.viewpager.banner.adapter.AbsBannerPageAdapter;
import lib.viewpager.banner.adapter.ViewHolder;

public abstract class BaseBannerAdapter<VH extends ViewHolder, T> extends AbsBannerPageAdapter<VH, T> {
    public BaseBannerAdapter(Context cx, ArrayList<T> be, int itemCount) {
        super(cx, be, itemCount);
    }

    public BaseBannerAdapter(Context cx, ArrayList<T> be) {
        super(cx, be);
    }


}
