/*
 * A deprecated RoomService subclass that stores the application and a room activity, which
 * notifyRoomActivity can later replace with another instance.
 */
package com.bratetix.commonapp.module.room.roomconnection;

import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;

@Deprecated
public class RoomConnectHelper extends RoomService implements RoomTaskImp {


    public RoomConnectHelper(RoomActivity mActivity) {
        mApp = mActivity.getApplication();
        this.mActivity = mActivity;
    }

    public void notifyRoomActivity(RoomActivity roomActivity) {
        this.mActivity = roomActivity;
    }


}
