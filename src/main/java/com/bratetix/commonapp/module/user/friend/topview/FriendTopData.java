/*
 * Holds the friend top items as one list, one entry for each tab.
 */
package com.bratetix.commonapp.module.user.friend.topview;

import com.bratetix.commonapp.pojo.user.friend.FriendTopItem;

import java.util.ArrayList;

public class FriendTopData {
    public ArrayList<FriendTopItem> items;
}
