/*
 * Maps a source width and height to the height to display.
 */
package com.bratetix.htmlspanner.imgs;

public interface ISize {
    int viewHeight(int w, int h);
}
