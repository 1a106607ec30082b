/*
 * Holds one int view id, zero until a caller sets it.
 */
package com.bratetix.commonapp.widget.view.showinggift;

public class GiftHideData {
    public int viewId;
}
