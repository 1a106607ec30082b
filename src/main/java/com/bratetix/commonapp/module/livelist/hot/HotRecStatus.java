/*
 * Holds a single public livelist of LiveItem objects, null until assigned.
 */
package com.bratetix.commonapp.module.livelist.hot;

import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

public class HotRecStatus {
    public ArrayList<LiveItem> livelist;
}
