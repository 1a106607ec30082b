/*
 * A list of fan entries paired with its userid; userid starts as an empty string.
 */
package com.bratetix.commonapp.module.user.friend.fragment.fan;

import com.bratetix.commonapp.pojo.user.friend.FanFavItem;

import java.util.ArrayList;

public class FanListData {
    public String userid = "";
    public ArrayList<FanFavItem> list;
}
