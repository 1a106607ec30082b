/*
 * Builds the top-level ranking tab responses locally. Each has code "200", and each call creates
 * new objects. localItems and localJiaZuItems both return zhubo then tuhao with zhubo as the
 * default; they differ only in their label resources. localRoomItems returns the two room rankings
 * and uses a flag to choose one label.
 */
package com.bratetix.commonapp.flavors;

import android.content.res.Resources;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.rank.top.RankTopItem;
import com.bratetix.commonapp.pojo.rank.top.RankTopListResponse;

import java.util.ArrayList;

public class RankTopLocalData {

    /**
     * data holds two entries, zhubo then tuhao, with zhubo flagged as the default.
     */
    public static RankTopListResponse localItems(Resources resources) {
        RankTopListResponse response = new RankTopListResponse();
        response.setCode("200");
        ArrayList<RankTopItem> items = new ArrayList<>();
        RankTopItem item = new RankTopItem();
        item.name = resources.getString(R.string.rank_top_day);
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

        RankTopItem five = new RankTopItem();
        five.name = resources.getString(R.string.rank_top_zhubo);
        five.type = "zhubo";

        RankTopItem six = new RankTopItem();
        six.name = resources.getString(R.string.rank_top_tuhao);
        six.type = "tuhao";

        RankTopItem little = new RankTopItem();
        little.name = resources.getString(R.string.rank_top_game);
        little.type = "game";

        RankTopItem other = new RankTopItem();
        other.name = resources.getString(R.string.rank_top_gift);
        other.type = "gift";
        // The default flag is set before the item is added, and adding five first puts the default
        // entry at index 0.
        five.defaulton = "1";
        items.add(five);
        items.add(six);
        response.data = items;
        return response;
    }

    /**
     * audioroom changes only the text of the room_co entry. For example, true gives
     * room_rank_contribute_title_audio and false gives room_rank_contribute_title, and the type is
     * "room_co" either way.
     */
    public static RankTopListResponse localRoomItems(Resources resources,boolean audioroom) {
        RankTopListResponse response = new RankTopListResponse();
        response.setCode("200");
        ArrayList<RankTopItem> items = new ArrayList<>();
        RankTopItem item = new RankTopItem();
        if(audioroom){
            item.name = resources.getString(R.string.room_rank_contribute_title_audio);
        }else{
            item.name = resources.getString(R.string.room_rank_contribute_title);
        }

        item.type = "room_co";

        RankTopItem second = new RankTopItem();
        second.name = resources.getString(R.string.room_rank_meili_title);
        second.type = "room_meili";

        // room_meili is the default and is added first, so the list reads room_meili then room_co,
        // the reverse of the order in which they are built.
        second.defaulton = "1";

        items.add(second);
        items.add(item);
        response.data = items;
        return response;
    }

    /**
     * Uses the same zhubo/tuhao types and default as localItems, so handling keyed on type is
     * shared. Only the labels come from the jiazu strings.
     */
    public static RankTopListResponse localJiaZuItems(Resources resources) {
        RankTopListResponse response = new RankTopListResponse();
        response.setCode("200");
        ArrayList<RankTopItem> items = new ArrayList<>();
        RankTopItem item = new RankTopItem();
        item.name = resources.getString(R.string.rank_top_day);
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

        RankTopItem five = new RankTopItem();
        five.name = resources.getString(R.string.rank_top_zhubo_jiazu);
        five.type = "zhubo";

        RankTopItem six = new RankTopItem();
        six.name = resources.getString(R.string.rank_top_tuhao_jiazu);
        six.type = "tuhao";

        five.defaulton = "1";
        items.add(five);
        items.add(six);
        response.data = items;
        return response;
    }
}
