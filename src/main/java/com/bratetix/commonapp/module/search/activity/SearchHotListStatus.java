/*
 * Carries a list of live items in one public field.
 */
package com.bratetix.commonapp.module.search.activity;

import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

public class SearchHotListStatus {
    public ArrayList<LiveItem> livelist;
}
