/*
 * Hooks that RoomExecutorTask calls to reconnect the socket and to toggle the close tip.
 */
package com.bratetix.commonapp.module.room.roomconnection;

public interface RoomTaskImp {
    void connectSocket();

    void disconnectSocket();


    /**
     * @param isShow 重连次数用尽时为true
     */
    void setCanShowCloseTip(boolean isShow);
}
