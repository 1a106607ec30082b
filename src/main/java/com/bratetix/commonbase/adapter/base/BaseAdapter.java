package com.bratetix.commonbase.adapter.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lib.recyclerview.AbsBaseDataAdapter;

/**
 * Adds nothing to AbsBaseDataAdapter; the constructors only pass the context, optional layout id
 * and list through.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, T> extends AbsBaseDataAdapter<VH, T> {
    public BaseAdapter(Context cx, ArrayList<T> be) {
        super(cx, be);
    }

    public BaseAdapter(Context context, int layoutId, ArrayList<T> bean) {
        super(context, layoutId, bean);
    }

}
