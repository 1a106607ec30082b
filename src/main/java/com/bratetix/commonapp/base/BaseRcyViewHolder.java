/*
 * A generic view holder that records the bound item and sends a null item to emptyToView and any
 * other item to the subclass's dataToView.
 */
package com.bratetix.commonapp.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRcyViewHolder<T> extends RecyclerView.ViewHolder {

    public T mItemData;

    public IItemClickListener<T> mViewClickListener;

    public void setViewClickListener(IItemClickListener<T> viewClickListener) {
        mViewClickListener = viewClickListener;
    }

    public BaseRcyViewHolder(View itemView) {
        super(itemView);
    }

    public final <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }

    public void bindData(T t) {
        // The field is set before either branch runs, so it is null after a null item is bound.
        mItemData = t;
        if (t == null) {
            emptyToView();
        } else {
            dataToView(t);
        }
    }

    public abstract void dataToView(T t);

    /**
     * Does nothing by default; override it to show a placeholder for null items.
     */
    public void emptyToView() {

    }
}
