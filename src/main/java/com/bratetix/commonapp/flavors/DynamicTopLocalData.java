/*
 * Supplies hard-coded list responses with code "200". localItems returns one entry of type normal
 * and localExItems returns one of type video, each flagged defaulton "1".
 */
package com.bratetix.commonapp.flavors;

import com.bratetix.commonapp.pojo.dynamic.top.DynamicTopItem;
import com.bratetix.commonapp.pojo.dynamic.top.DynamicTopListResponse;
import com.bratetix.commonapp.pojo.dynamic.top.extra.DynamicExTopItem;
import com.bratetix.commonapp.pojo.dynamic.top.extra.DynamicExTopListResponse;

import java.util.ArrayList;

public class DynamicTopLocalData {
    public static DynamicTopListResponse localItems() {
        DynamicTopListResponse response = new DynamicTopListResponse();
        response.setCode("200");

        ArrayList<DynamicTopItem> items = new ArrayList<>();
        DynamicTopItem tuijian = new DynamicTopItem();
        // Names here are literals rather than string resources, so they stay the same on every
        // device locale, unlike the Resources-based contacts and friend lists.
        tuijian.name = "动态";
        tuijian.type = "normal";
        tuijian.defaulton = "1";
        items.add(tuijian);
        DynamicTopItem maintop = new DynamicTopItem();
        maintop.name = "交友";
        maintop.type = "befriend";

        response.data = items;
        return response;
    }

    public static DynamicExTopListResponse localExItems() {
        DynamicExTopListResponse response = new DynamicExTopListResponse();
        response.setCode("200");

        ArrayList<DynamicExTopItem> items = new ArrayList<>();
        DynamicExTopItem tuijian = new DynamicExTopItem();
        tuijian.name = "视频";
        tuijian.type = "video";
        tuijian.defaulton = "1";
        items.add(tuijian);

        response.data = items;
        return response;
    }
}
