/*
 * Four public fields and no behaviour: a string, a list of ImagePathFix, one current ImagePathFix
 * and a flag.
 */
package com.bratetix.commonapp.widget.view.roomlux.path;

import java.util.ArrayList;

public class PathImageDrawData {
    public String giftimg;
    public ArrayList<ImagePathFix> imgspath;
    public ImagePathFix nowpath;
    public boolean clear;
}
