/*
 * Carries a live room list together with an int hashCode tag.
 */
package com.bratetix.commonapp.module.hot.special.rec;

import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

public class SpecLiveStatus {
    public ArrayList<LiveItem> livelist;
    public int hashCode;
}
