/*
 * Builds the message top-tab response locally, with code "200". Its data list holds four entries
 * in this order: conversation, friend, focus and groupChat. Each call creates new objects.
 */
package com.bratetix.commonapp.flavors;

import com.bratetix.commonapp.pojo.message.top.MessageTopItem;
import com.bratetix.commonapp.pojo.message.top.MessageTopListResponse;

import java.util.ArrayList;

public class MessageTopLocalData {

    public static MessageTopListResponse localItems() {
        MessageTopListResponse response = new MessageTopListResponse();
        response.setCode("200");
        ArrayList<MessageTopItem> items = new ArrayList<>();
        MessageTopItem item = new MessageTopItem();
        item.name = "信息";
        item.type = "conversation";
        MessageTopItem item2 = new MessageTopItem();

        item2.name = "好友";
        item2.type = "friend";
        MessageTopItem near = new MessageTopItem();

        near.name = "关注";
        near.type = "focus";
        MessageTopItem dynamic = new MessageTopItem();

        dynamic.name = "群聊";
        dynamic.type = "groupChat";

        // Only the conversation entry gets defaulton "1". The flag is set before the item is
        // added, so it is in place when callers read the list.
        item.defaulton = "1";
        // The order of these additions sets the order of the list: conversation comes first and
        // groupChat last.
        items.add(item);
        items.add(item2);
        items.add(near);
        items.add(dynamic);
        response.data = items;
        return response;
    }
}
