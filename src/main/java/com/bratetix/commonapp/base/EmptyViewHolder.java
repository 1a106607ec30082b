/*
 * A view holder that only wraps its item view, for rows that need no binding.
 */
package com.bratetix.commonapp.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
