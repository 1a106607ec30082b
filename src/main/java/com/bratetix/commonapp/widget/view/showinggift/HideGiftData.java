/*
 * Holds a single int view id, which starts at zero.
 */
package com.bratetix.commonapp.widget.view.showinggift;

public class HideGiftData {
    public int viewId;
}
