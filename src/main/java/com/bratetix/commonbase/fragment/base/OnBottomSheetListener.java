/*
 * Single callback that BaseBottomSheetFragment invokes when its sheet is dismissed or cancelled.
 */
package com.bratetix.commonbase.fragment.base;

public interface OnBottomSheetListener {
    void onDismiss();
}
