package com.bratetix.commonapp.module.livelist.tag;

import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

/**
 * Rooms of one tag; tag is the tag id the list was asked for.
 */
public class TagListStatus {
    public ArrayList<LiveItem> livelist;
    public String tag;
}
