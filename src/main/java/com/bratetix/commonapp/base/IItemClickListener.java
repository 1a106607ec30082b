package com.bratetix.commonapp.base;

import android.view.View;

/**
 * Callback for a click in a list row, receiving the row's item and the clicked view.
 */
public interface IItemClickListener<T> {
    void onClick(T t, View v);
}
