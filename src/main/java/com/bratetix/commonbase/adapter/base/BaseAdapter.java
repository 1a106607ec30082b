/*
 * Base RecyclerView adapter over AbsBaseDataAdapter that adds grid spacing. An item's four spacer
 * views get widths and heights so that every column ends up the same width. setItemSpace is
 * package-static so BaseGroupAdapter can reuse the same arithmetic.
 */
package com.bratetix.commonbase.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lib.recyclerview.AbsBaseDataAdapter;

/**
 * AbsBaseDataAdapter with grid spacing for items (mesureItemSpace).
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, T> extends AbsBaseDataAdapter<VH, T> {
    public BaseAdapter(Context cx, ArrayList<T> be) {
        super(cx, be);
    }

    public BaseAdapter(Context context, int layoutId, ArrayList<T> bean) {
        super(context, layoutId, bean);
    }

    /**
     * Shortcut for grids with no leading headers (positionFix 0).
     */
    protected void mesureItemSpace(int outSpace, int innerSpace, View left, View top, View right, View bottom, int position, int spanCount) {
        mesureItemSpace(outSpace, innerSpace, left, top, right, bottom, position, spanCount, 0);
    }

    /**
     * Sizes an item's four spacer views for a grid of spanCount columns: outSpace at the grid's
     * edges (innerSpace when negative), innerSpace between items, every column equally wide.
     * positionFix items before this one are not part of the grid (headers).
     */
    protected void mesureItemSpace(int outSpace, int innerSpace, View left, View top, View right, View bottom, int position, int spanCount, int positionFix) {
        setItemSpace(getItemCount() - positionFix, outSpace, innerSpace, left, top, right, bottom, position - positionFix, spanCount);
    }

    /**
     * Example: count 7, spanCount 3, out 10, inner 6 gives each = 32/3 ≈ 10.67. Column 0 gets left
     * 10 and right 1. Column 1 gets 5 and 5, and column 2 gets 1 and 10. Adjacent right+left pairs
     * sum to 6, and every column's left+right equals each. lastRow = 6/3 = 2, so only index 6 gets
     * bottom out. A count of 0 still yields lastRow 0.
     */
    static void setItemSpace(int count, int outSpace, int innerSpace, View left, View top, View right, View bottom, int index, int spanCount) {
        if (spanCount <= 0 || index < 0) {
            return;
        }
        int out = outSpace < 0 ? innerSpace : outSpace;
        int col = index % spanCount;
        int row = index / spanCount;
        int lastRow = Math.max(0, count - 1) / spanCount;
        float each = (2f * out + (spanCount - 1) * innerSpace) / spanCount;
        float l = out + col * (innerSpace - each);
        setSize(left, Math.round(l), -1);
        setSize(right, Math.round(each - l), -1);
        // Rows after the first get top 0 because the row above already supplies innerSpace as its
        // bottom.
        setSize(top, -1, row == 0 ? out : 0);
        setSize(bottom, -1, row == lastRow ? out : innerSpace);
    }

    /**
     * A dimension of -1 means leave that side unchanged; null views or views without LayoutParams
     * are skipped.
     */
    private static void setSize(View v, int width, int height) {
        if (v == null || v.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (width >= 0) {
            lp.width = width;
        }
        if (height >= 0) {
            lp.height = height;
        }
        v.setLayoutParams(lp);
    }

}
