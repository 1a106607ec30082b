/*
 * Builds the user page's bottom tab list locally and wraps it in a UserBottomListResponse with
 * code "200". The returned list holds two tabs in order: the picdynamic tab, marked default
 * through defaulton "1", then the subGift tab. Each tab uses the same drawable for resIdNo and
 * resIdOn.
 */
package com.bratetix.commonapp.flavors;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.user.bottomtag.UserBottomItem;
import com.bratetix.commonapp.pojo.user.bottomtag.UserBottomListResponse;

import java.util.ArrayList;

public class UserBottomLocalData {

    public static UserBottomListResponse localItems() {
        UserBottomListResponse localResopne = new UserBottomListResponse();
        localResopne.setCode("200");
        ArrayList<UserBottomItem> items = new ArrayList<>();

        UserBottomItem item1 = new UserBottomItem();
        item1.name = "动态";
        item1.resIdNo = R.drawable.attention_dynamic_icon;
        item1.resIdOn = R.drawable.attention_dynamic_icon;
        item1.type = "picdynamic";


        UserBottomItem item2 = new UserBottomItem();
        item2.name = "视频";
        item2.resIdNo = R.drawable.attention_live_icon;
        item2.resIdOn = R.drawable.attention_live_icon;
        item2.type = "videodynamic";

        // This tab reuses the drawable set on the videodynamic item.
        UserBottomItem item3 = new UserBottomItem();
        item3.name = "资料";
        item3.resIdNo = R.drawable.attention_live_icon;
        item3.resIdOn = R.drawable.attention_live_icon;
        item3.type = "subGift";

        // Only the first tab has defaulton set, so it is the one selected at start.
        item1.defaulton = "1";
        items.add(item1);
        items.add(item3);

        localResopne.data = items;
        return localResopne;
    }

}
