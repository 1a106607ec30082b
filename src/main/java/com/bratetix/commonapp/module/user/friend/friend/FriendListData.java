/*
 * A list of friend entries paired with its userid; userid starts as an empty string.
 */
package com.bratetix.commonapp.module.user.friend.friend;

import com.bratetix.commonapp.pojo.user.friend.FanFavItem;

import java.util.ArrayList;

public class FriendListData {
    public String userid = "";
    public ArrayList<FanFavItem> list;
}
