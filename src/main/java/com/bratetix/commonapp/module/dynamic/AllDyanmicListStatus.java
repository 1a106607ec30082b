package com.bratetix.commonapp.module.dynamic;

import com.bratetix.commonapp.pojo.dynamic.DynamicItem;

import java.util.ArrayList;

public class AllDyanmicListStatus {
    /** Set by each DynamicListHelper query: 0 all, 1 pictures, 2 videos, 3 nearby videos, 5 hot videos, 6 random videos, 7 nearby. */
    public int queryMode;
    public String tagid = "";
    public int mHashCode;
    public ArrayList<DynamicItem> list;
}
