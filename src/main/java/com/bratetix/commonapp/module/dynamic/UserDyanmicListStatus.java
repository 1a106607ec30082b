/*
 * Carries a page of one user's posts, with the user id, the content mode and the total post count
 * kept as a string.
 */
package com.bratetix.commonapp.module.dynamic;

import com.bratetix.commonapp.pojo.dynamic.DynamicItem;

import java.util.ArrayList;

public class UserDyanmicListStatus {
    /** 0 all, 1 pictures, 2 videos. */
    public int content_mode;
    public String userid = "";
    public String dynamic_totalnum;
    public ArrayList<DynamicItem> list;
}
