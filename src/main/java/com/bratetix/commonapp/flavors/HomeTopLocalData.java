/*
 * Builds the home top-tab response locally, without a network request: it creates a response with
 * code "200" and fills its data list by hand. Every call creates new objects, so a caller can
 * change the result without affecting later calls.
 */
package com.bratetix.commonapp.flavors;

import com.bratetix.commonapp.pojo.home.top.HomeTopItem;
import com.bratetix.commonapp.pojo.home.top.HomeTopListResponse;

import java.util.ArrayList;

public class HomeTopLocalData {

    public static HomeTopListResponse localItems() {
        HomeTopListResponse response = new HomeTopListResponse();
        response.setCode("200");
        ArrayList<HomeTopItem> items = new ArrayList<>();
        HomeTopItem item = new HomeTopItem();
        item.name = "关注";
        item.type = "attention";
        HomeTopItem item2 = new HomeTopItem();
        item2.name = "手机直播";
        // The "hot" entry is flagged with defaulton "1". It is the only item added to the list
        // below, so data holds exactly one element, and that element is also the default.
        item2.defaulton="1";
        item2.type = "hot";
        HomeTopItem near = new HomeTopItem();
        near.name = "最新";
        near.type = "near";
        HomeTopItem dynamic = new HomeTopItem();
        dynamic.name = "动态";
        dynamic.type = "dynamic";

        HomeTopItem gameshow = new HomeTopItem();
        gameshow.name = "游戏";
        gameshow.type = "gameshow";

        HomeTopItem catchdoll = new HomeTopItem();
        catchdoll.name = "抓娃娃";
        catchdoll.url = "https://m.baidu.com";
        catchdoll.type = "webview";
        HomeTopItem rank = new HomeTopItem();
        rank.name = "排行榜";
        rank.type = "rank";
        HomeTopItem littlevideo = new HomeTopItem();
        littlevideo.name = "小视频";
        littlevideo.type = "littlevideo";
        HomeTopItem guizu = new HomeTopItem();
        guizu.name = "推荐";
        guizu.type = "guizu_tuijian";
        HomeTopItem audio = new HomeTopItem();
        audio.name = "语音房";
        audio.type = "hot_voice";

        items.add(item2);
        response.data = items;
        return response;
    }
}
