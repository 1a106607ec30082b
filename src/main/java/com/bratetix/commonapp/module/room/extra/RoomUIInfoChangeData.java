/*
 * Bundle of room header figures and an ad list. post() sends this same instance on the default
 * EventBus to subscribers of this type.
 */
package com.bratetix.commonapp.module.room.extra;

import com.bratetix.commonapp.pojo.room.RoomAdv;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RoomUIInfoChangeData implements Serializable {

    public String viewnum;
    public String roompoint;
    public String guizunum;
    public String shouhunum;
    public ArrayList<RoomAdv> roomadvs;


    public void post() {
        EventBus.getDefault().post(RoomUIInfoChangeData.this);
    }
}
