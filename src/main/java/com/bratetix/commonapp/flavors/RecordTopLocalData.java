/*
 * Builds the record top-tab response locally from string resources, with code "200". Its data list
 * holds three entries in order, attention, hot and near, and the first one is flagged as the
 * default. Each call creates new objects.
 */
package com.bratetix.commonapp.flavors;

import android.content.res.Resources;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.record.RecordTopItem;
import com.bratetix.commonapp.pojo.record.RecordTopListResponse;

import java.util.ArrayList;

public class RecordTopLocalData {

    public static RecordTopListResponse localItems(Resources resources) {
        RecordTopListResponse response = new RecordTopListResponse();
        response.setCode("200");
        ArrayList<RecordTopItem> items = new ArrayList<>();
        RecordTopItem item = new RecordTopItem();
        item.name = resources.getString(R.string.Record_subtitle_chongzhi);
        item.type = "attention";
        RecordTopItem item2 = new RecordTopItem();
        item2.name = resources.getString(R.string.Record_subtitle_send);
        item2.type = "hot";
        RecordTopItem near = new RecordTopItem();
        near.name = resources.getString(R.string.Record_subtitle_receive);
        near.type = "near";
        RecordTopItem webviewItem = new RecordTopItem();
        webviewItem.name = resources.getString(R.string.Record_subtitle_game);
        webviewItem.type = "webview";
        // The url is NetConfig.HOST with a fixed relative path appended, so it follows whatever
        // host NetConfig holds at the time of the call.
        webviewItem.url = NetConfig.HOST + "iumobile/h5/game_bet.php?";
        // The default flag goes on the attention entry, which is also added first, so index 0 is
        // the default.
        item.defaulton = "1";
        items.add(item);
        items.add(item2);
        items.add(near);

        response.data = items;
        return response;
    }

}
