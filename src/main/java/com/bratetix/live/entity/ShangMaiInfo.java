/*
 * Serializable holder of a user number, a video URL and an int index, each behind plain accessors.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class ShangMaiInfo implements Serializable {
    private String usernumber;
    private String videourl;
    /**
     * index is a primitive int, so it reads 0 rather than null when it was never set.
     */
    private int index;

    public String getUsernumber() {
        return usernumber;
    }

    public void setUsernumber(String usernumber) {
        this.usernumber = usernumber;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
