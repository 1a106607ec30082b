/*
 * Serializable holder grouping a list of live items with a string tag id and an int code.
 */
package com.bratetix.commonapp.module.livelist.hot;

import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.io.Serializable;
import java.util.ArrayList;

public class HotLiveStatus implements Serializable {
    public ArrayList<LiveItem> livelist;
    public String tagId;
    public int hashCode;

}
