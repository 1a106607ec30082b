/*
 * Holds a giftid, int giftnum and attach, and a list of Float lists in points, each behind a plain
 * getter and setter with no checks.
 */
package com.bratetix.commonapp.pojo.room;

import java.io.Serializable;
import java.util.List;

public class DrawData implements Serializable {

    private String giftid;
    private int giftnum;
    private int attach;
    private List<List<Float>> points;

    public String getGiftid() {
        return giftid;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public int getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(int giftnum) {
        this.giftnum = giftnum;
    }

    public int getAttach() {
        return attach;
    }

    public void setAttach(int attach) {
        this.attach = attach;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object's points.
     */
    public List<List<Float>> getPoints() {
        return points;
    }

    /**
     * Keeps the passed reference as is; neither list sizes nor null are checked, so null clears
     * the points.
     */
    public void setPoints(List<List<Float>> points) {
        this.points = points;
    }
}
