/*
 * A Runnable meant to be run repeatedly that retries a dropped socket and a dropped push. Each run
 * compares the current time with the recorded close time. When the wait has elapsed, it counts an
 * attempt, lengthens the wait by 5 s, and then either calls connectSocket on the helper or posts
 * RepushStatusData. On the fifth attempt it switches that retry off and flags that a close tip may
 * be shown.
 */
package com.bratetix.commonapp.module.room.roomconnection;

import android.util.Log;

import com.bratetix.commonapp.module.room.roomconnection.event.RepushStatusData;

import lib.util.DateUtil;

import org.greenrobot.eventbus.EventBus;

public class RoomExecutorTask implements Runnable {
    private static final String TAG = "RoomConnectHelper";
    private static final long PINGCLOSETIME = 60 * 1000;
    private static final long FIRSTRECONTIME = 5 * 1000;
    private static final long STEPRECONTIME = 5 * 1000;

    private long lastPingTime;

    private boolean isPingCheckOn = true;
    private boolean isReConnectOn = false;

    private long socketCloseTime;
    private long pushCloseTime;
    /**
     * This is the wait, measured from socketCloseTime, before the next reconnect attempt. It grows
     * by STEPRECONTIME after each attempt.
     */
    private long nowReconTime = FIRSTRECONTIME;
    private int recCount = 0;

    private boolean isRePushOn = false;
    private long nowRePushTime = FIRSTRECONTIME;
    private int rePushCount = 0;

    private RoomTaskImp mHelper;
    private RepushStatusData repushStatusData;

    public RoomExecutorTask(RoomTaskImp roomService) {
        this.mHelper = roomService;
    }

    public void setLastPingTime(long lastPingTime) {
        this.lastPingTime = lastPingTime;
    }

    public void setPingCheckOn(boolean pingCheckOn) {
        isPingCheckOn = pingCheckOn;
    }

    public void setReConnectOn(boolean reConnectOn) {
        isReConnectOn = reConnectOn;
    }

    public void setRePushOn(boolean rePushOn) {
        isRePushOn = rePushOn;
    }

    /**
     * 重置socket重连信息
     *
     * @param closetime socket关闭时间
     */
    public void resetReconTime(long closetime) {
        this.socketCloseTime = closetime;
        this.nowReconTime = FIRSTRECONTIME;
        // Each failed attempt closes again and comes back here while reconnecting is on, so the
        // count restarts only for a close after a connection was made.
        if (!isReConnectOn) {
            this.recCount = 0;
        }
    }
    /**
     * 重置重推信息
     *
     * @param closetime 推流断开时间
     */
    public void resetRePushTime(long closetime) {
        this.pushCloseTime = closetime;
        this.nowRePushTime = FIRSTRECONTIME;
    }

    @Override
    public void run() {
        long nowTime = DateUtil.getCurrentMS();
        //重连判断
        if (isReConnectOn) {
            // Suppose the socket closes at time t. The first attempt comes at t+5 s, and the wait
            // becomes 10 s. A new close that calls resetReconTime moves t and sets the wait back
            // to 5 s.
            if (nowTime - this.socketCloseTime >= this.nowReconTime) {//达到重连时间
                Log.d(TAG, "reconnect...");
                recCount++;
                // The fifth attempt still calls connectSocket, but it turns reconnecting off and
                // allows the close tip.
                if (recCount >= 5) {//尝试重连次数达到，停止重连，提示用户
                    setReConnectOn(false);//停止后续重连
                    mHelper.setCanShowCloseTip(true);
                    recCount = 0;
                } else {
                    mHelper.setCanShowCloseTip(false);
                }
                nowReconTime += STEPRECONTIME;//累积时间
                mHelper.connectSocket();
            }
        }
        //重推判断
        if (isRePushOn) {
            // Attempts fall 5 s, 10 s, 15 s and so on after pushCloseTime unless resetRePushTime
            // is called. That reset keeps rePushCount, which returns to zero only at the fifth
            // attempt.
            if (nowTime - pushCloseTime >= nowRePushTime) {
                // One event object is reused for every repush post and only its flag changes.
                if (repushStatusData == null) {
                    repushStatusData = new RepushStatusData();
                }
                Log.d(TAG, "repush...");
                rePushCount++;
                if (rePushCount >= 5) {//尝试重推次数达到，停止重推，提示用户
                    setRePushOn(false);//停止后续重推
                    repushStatusData.canShowClose = true;
                    rePushCount = 0;
                } else {
                    repushStatusData.canShowClose = false;
                }
                nowRePushTime += STEPRECONTIME;//累积时间
                EventBus.getDefault().post(repushStatusData);
            }
        }
    }


}
