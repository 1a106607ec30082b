package com.bratetix.commonapp.widget.activity.largepic;

public class PicLoadEvent {
    public PicItem picItem;
    /** 1 failed, 2 done, 3 loading with progress in percent. */
    public int status;
    public int progress;
}
