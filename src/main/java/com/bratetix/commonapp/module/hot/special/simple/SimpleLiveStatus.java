/*
 * Carries a list of live rooms plus an int hashCode tag.
 */
package com.bratetix.commonapp.module.hot.special.simple;

import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

public class SimpleLiveStatus {
    public ArrayList<LiveItem> livelist;
    public int hashCode;
}
