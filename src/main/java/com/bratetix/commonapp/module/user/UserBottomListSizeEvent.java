/*
 * Event reporting a list size for a named type; setListSizeEvent builds it and posts it on the
 * default EventBus in one call.
 */
package com.bratetix.commonapp.module.user;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class UserBottomListSizeEvent implements Serializable {
    public String type;
    public int listSize;

    public static void setListSizeEvent(int listSize, String type) {
        UserBottomListSizeEvent event = new UserBottomListSizeEvent();
        event.type = type;
        event.listSize = listSize;
        EventBus.getDefault().post(event);
    }

}
