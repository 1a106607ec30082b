/*
 * Plain holder pairing a list of live items with an int code.
 */
package com.bratetix.commonapp.module.livelist.attention;

import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

public class AttentionLiveStatus {
    public ArrayList<LiveItem> livelist;
    public int mHashCode;
}
