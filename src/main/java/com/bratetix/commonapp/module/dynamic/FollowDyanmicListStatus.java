/*
 * Carries a page of posts for the follow list, with the content mode it was queried with.
 */
package com.bratetix.commonapp.module.dynamic;

import com.bratetix.commonapp.pojo.dynamic.DynamicItem;

import java.util.ArrayList;

public class FollowDyanmicListStatus {
    /** 0 all, 2 videos. */
    public int content_mode;
    public ArrayList<DynamicItem> list;
}
