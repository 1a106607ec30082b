/*
 * A pair of float coordinates, x and y, both zero by default.
 */
package com.bratetix.commonapp.widget.view.roomlux.path;

public class ImagePathFix {
    public float x;
    public float y;
}
