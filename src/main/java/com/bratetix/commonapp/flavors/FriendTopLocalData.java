/*
 * Builds three fixed two-entry responses with code "200" for friend lists. Each entry has a
 * localized name from string resources, a type key, and, on exactly one entry, defaulton "1".
 * localItems pairs fan and fav, localFanItems pairs fan and shouhu, and both mark fan as the
 * default. localFavItems puts fav ahead of tuijian and marks fav as the default.
 */
package com.bratetix.commonapp.flavors;

import android.content.res.Resources;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.user.friend.FriendTopItem;
import com.bratetix.commonapp.pojo.user.friend.FriendTopListResponse;

import java.util.ArrayList;

public class FriendTopLocalData {
    public static FriendTopListResponse localItems(Resources resources) {
        FriendTopListResponse response = new FriendTopListResponse();
        response.setCode("200");

        ArrayList<FriendTopItem> items = new ArrayList<>();
        FriendTopItem tuijian = new FriendTopItem();

        tuijian.name = resources.getString(R.string.friend_top_fan);
        tuijian.type = "fan";
        tuijian.defaulton = "1";
        FriendTopItem maintop = new FriendTopItem();

        maintop.name = resources.getString(R.string.friend_top_fav);
        maintop.type = "fav";
        // Adding tuijian first puts the default fan entry at index 0.
        items.add(tuijian);
        items.add(maintop);

        response.data = items;
        return response;
    }

    public static FriendTopListResponse localFanItems(Resources resources) {
        FriendTopListResponse response = new FriendTopListResponse();
        response.setCode("200");

        ArrayList<FriendTopItem> items = new ArrayList<>();
        FriendTopItem tuijian = new FriendTopItem();

        tuijian.name = resources.getString(R.string.friend_top_fan);
        tuijian.type = "fan";

        FriendTopItem maintop = new FriendTopItem();
        maintop.name = resources.getString(R.string.friend_top_shouhu);
        maintop.type = "shouhu";
        // Although it is set after maintop is built, defaulton still goes on tuijian, which is the
        // fan entry.
        tuijian.defaulton = "1";
        items.add(tuijian);
        items.add(maintop);

        response.data = items;
        return response;
    }

    public static FriendTopListResponse localFavItems(Resources resources) {
        FriendTopListResponse response = new FriendTopListResponse();
        response.setCode("200");

        ArrayList<FriendTopItem> items = new ArrayList<>();
        FriendTopItem tuijian = new FriendTopItem();
        tuijian.name = resources.getString(R.string.friend_top_tuijian);
        tuijian.type = "tuijian";

        FriendTopItem maintop = new FriendTopItem();
        maintop.name = resources.getString(R.string.friend_top_fav);
        maintop.type = "fav";
        maintop.defaulton = "1";
        // fav is added before tuijian, so in all three lists the default entry sits at index 0.
        items.add(maintop);
        items.add(tuijian);
        response.data = items;
        return response;
    }
}
