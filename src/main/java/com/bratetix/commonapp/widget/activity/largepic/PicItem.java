package com.bratetix.commonapp.widget.activity.largepic;

import lib.util.StringUtil;

import java.io.Serializable;

public class PicItem implements Serializable {
    /** The full picture and its thumbnail; either may be a URL or a local path. */
    public String large;
    public String thum;

    /** The full picture, or the thumbnail when there is none. */
    public String getLargeUrl() {
        return StringUtil.isEmptyOrNull(large) ? thum : large;
    }
}
