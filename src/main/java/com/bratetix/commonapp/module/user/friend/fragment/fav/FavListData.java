/*
 * A list of fav entries paired with its userid; userid starts as an empty string.
 */
package com.bratetix.commonapp.module.user.friend.fragment.fav;

import com.bratetix.commonapp.pojo.user.friend.FanFavItem;

import java.util.ArrayList;

public class FavListData {
    public String userid = "";
    public ArrayList<FanFavItem> list;
}
