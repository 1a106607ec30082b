/*
 * Base for grouped RecyclerView adapters with separate group and item holder types. The
 * constructors only forward layout IDs and data to AbsBaseDataGroupAdapter, and the spacing helper
 * reuses BaseAdapter.setItemSpace.
 */
package com.bratetix.commonbase.adapter.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lib.recyclerview.grouprecyclerview.AbsBaseDataGroupAdapter;

public abstract class BaseGroupAdapter<GH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, T> extends AbsBaseDataGroupAdapter<GH, VH, T> {
    public BaseGroupAdapter(Context context, int layoutId, ArrayList<T> ld) {
        super(context, layoutId, ld);
    }

    public BaseGroupAdapter(Context context, int parentId, int layoutId, ArrayList<T> ld) {
        super(context, parentId, layoutId, ld);
    }

    public BaseGroupAdapter(Context context, ArrayList<T> bean) {
        super(context, bean);
    }

    /**
     * Like BaseAdapter.mesureItemSpace; positionFix counts the headers before the grid's first item.
     */
    protected void mesureItemSpace(int outSpace, int innerSpace, View left, View top, View right, View bottom, int position, int spanCount, int positionFix) {
        // Subtracting positionFix from both count and position makes the first grid item index 0.
        // Earlier positions become negative and are left untouched.
        BaseAdapter.setItemSpace(getItemCount() - positionFix, outSpace, innerSpace, left, top, right, bottom, position - positionFix, spanCount);
    }
}
