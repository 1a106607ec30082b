/*
 * Builds the ranking sub-tab responses locally. Each one has code "200" and a short ordered list
 * of RankTopItem entries. An entry's type string is a fixed key for a category or period, while
 * its label comes from Resources and so follows the current configuration. Every method creates
 * new objects on each call, and in every list the first entry carries defaulton "1". localZTZItems
 * and localZTTItems delegate to localZTItems, so they return the same day/week/month set.
 */
package com.bratetix.commonapp.flavors;

import android.content.res.Resources;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.rank.top.RankTopItem;
import com.bratetix.commonapp.pojo.rank.top.RankTopListResponse;

import java.util.ArrayList;

public class RankSubTopLocalData {

    /**
     * Returns two entries, zhubo then tuhao, with zhubo as the default. Resources.getString throws
     * NotFoundException if a string id is missing from the build.
     */
    public static RankTopListResponse localDWMTItems(Resources resources) {
        RankTopListResponse response = new RankTopListResponse();
        response.setCode("200");
        ArrayList<RankTopItem> items = new ArrayList<>();
        RankTopItem item = new RankTopItem();
        item.name = resources.getString(R.string.rank_top_zhubo);
        item.type = "zhubo";
        item.defaulton = "1";

        RankTopItem second = new RankTopItem();
        second.name = resources.getString(R.string.rank_top_tuhao);
        second.type = "tuhao";

        items.add(item);
        items.add(second);
        response.data = items;
        return response;
    }

    /**
     * data holds three entries in order: day, week and month, with day flagged as the default.
     */
    public static RankTopListResponse localZTItems(Resources resources) {
        RankTopListResponse response = new RankTopListResponse();
        response.setCode("200");
        ArrayList<RankTopItem> items = new ArrayList<>();
        RankTopItem item = new RankTopItem();
        item.name = resources.getString(R.string.rank_top_day);
        item.defaulton = "1";
        item.type = "day";

        RankTopItem second = new RankTopItem();
        second.name = resources.getString(R.string.rank_top_week);
        second.type = "week";

        RankTopItem third = new RankTopItem();
        third.name = resources.getString(R.string.rank_top_month);
        third.type = "month";

        RankTopItem four = new RankTopItem();
        four.name = resources.getString(R.string.rank_top_total);
        four.type = "total";

        items.add(item);
        items.add(second);
        items.add(third);
        response.data = items;
        return response;
    }



    /**
     * Delegates to localZTItems. Any change there also changes this tab, and each call still gets
     * a fresh list.
     */
    public static RankTopListResponse localZTZItems(Resources resources) {
        return localZTItems(resources);
    }

    /**
     * Same delegation as localZTZItems: both return the same day/week/month list that localZTItems
     * builds.
     */
    public static RankTopListResponse localZTTItems(Resources resources) {
        return localZTItems(resources);
    }

    /**
     * Gives the same three entries and the same default as localZTItems, but builds them
     * separately. An edit to one method does not carry over to the other.
     */
    public static RankTopListResponse localUserItems(Resources resources) {
        RankTopListResponse response = new RankTopListResponse();
        response.setCode("200");
        ArrayList<RankTopItem> items = new ArrayList<>();
        RankTopItem item = new RankTopItem();
        item.name = resources.getString(R.string.rank_top_day);
        item.defaulton = "1";
        item.type = "day";

        RankTopItem second = new RankTopItem();
        second.name = resources.getString(R.string.rank_top_week);
        second.type = "week";

        RankTopItem third = new RankTopItem();
        third.name = resources.getString(R.string.rank_top_month);
        third.type = "month";

        RankTopItem four = new RankTopItem();
        four.name = resources.getString(R.string.rank_top_total);
        four.type = "total";

        items.add(item);
        items.add(second);
        items.add(third);
        response.data = items;
        return response;
    }

    /**
     * Unlike the other period lists, this one holds day, week and total, in that order, with no
     * month entry. Day is the default.
     */
    public static RankTopListResponse subTopAudioRoom(Resources resources) {
        RankTopListResponse response = new RankTopListResponse();
        response.setCode("200");
        ArrayList<RankTopItem> items = new ArrayList<>();
        RankTopItem item = new RankTopItem();
        item.name = resources.getString(R.string.rank_top_day);
        item.defaulton = "1";
        item.type = "day";

        RankTopItem second = new RankTopItem();
        second.name = resources.getString(R.string.rank_top_week);
        second.type = "week";

        RankTopItem third = new RankTopItem();
        third.name = resources.getString(R.string.rank_top_month);
        third.type = "month";

        RankTopItem four = new RankTopItem();
        four.name = resources.getString(R.string.rank_top_total);
        four.type = "total";

        items.add(item);
        items.add(second);
        // The third slot is the total entry, so a tab keyed on type receives "total" where the
        // other lists give "month".
        items.add(four);
        response.data = items;
        return response;
    }

    /**
     * Uses the same zhubo and tuhao type keys as localDWMTItems, so code that branches on type
     * treats both alike. Only the labels come from the jiazu string resources.
     */
    public static RankTopListResponse localJiaZuDWMTItems(Resources resources) {
        RankTopListResponse response = new RankTopListResponse();
        response.setCode("200");
        ArrayList<RankTopItem> items = new ArrayList<>();
        RankTopItem item = new RankTopItem();
        item.name = resources.getString(R.string.rank_top_zhubo_jiazu);
        item.type = "zhubo";
        item.defaulton = "1";

        RankTopItem second = new RankTopItem();
        second.name = resources.getString(R.string.rank_top_tuhao_jiazu);
        second.type = "tuhao";

        items.add(item);
        items.add(second);
        response.data = items;
        return response;
    }

    /**
     * Returns day, week and month with day as the default, matching localZTItems but built
     * independently.
     */
    public static RankTopListResponse localJiaZuZTItems(Resources resources) {
        RankTopListResponse response = new RankTopListResponse();
        response.setCode("200");
        ArrayList<RankTopItem> items = new ArrayList<>();
        RankTopItem item = new RankTopItem();
        item.name = resources.getString(R.string.rank_top_day);
        item.defaulton = "1";
        item.type = "day";

        RankTopItem second = new RankTopItem();
        second.name = resources.getString(R.string.rank_top_week);
        second.type = "week";

        RankTopItem third = new RankTopItem();
        third.name = resources.getString(R.string.rank_top_month);
        third.type = "month";

        RankTopItem four = new RankTopItem();
        four.name = resources.getString(R.string.rank_top_total);
        four.type = "total";

        items.add(item);
        items.add(second);
        items.add(third);
        response.data = items;
        return response;
    }



}
