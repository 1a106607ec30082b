package com.bratetix.commonapp.widget.view.showinggift;

import android.graphics.Bitmap;

public class BitmapData {
    /** The big reward picture of a gift from userid has been loaded. */
    public String userid;
    public String giftid;
    public Bitmap bitmap;
}
