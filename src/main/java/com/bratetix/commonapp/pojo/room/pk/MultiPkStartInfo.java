/*
 * Holds the start settings of a multi-room PK and turns the minute strings time and cf_time into
 * millisecond durations. Durations are measured against a start timestamp that callers pass in,
 * such as MultiPkValueInfo.Data.getStartTime(). A start of zero or less means no start time, so
 * the PK counts as still running with nothing used. Durations that cannot be parsed give 0 ms.
 */
package com.bratetix.commonapp.pojo.room.pk;

import com.bratetix.commonapp.util.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;

import lib.util.DateUtil;

public class MultiPkStartInfo implements Serializable {
//    参数		描述
//    type      4表示多人PK
//    time		pk时长（分钟）
//    cf_time	淘汰惩罚时间（分钟数）
//    rooms     上麦参与PK的房间信息
//    viewX,viewY,viewW,viewH : 代表播放器显示区域信息
    public String type;
    public String time;
    public String cf_time;
    public ArrayList<MultiPkItem> rooms;
    public String viewX;
    public String viewY;
    public String viewW;
    public String viewH;

    public boolean isMultiPk() {
        return "4".equals(type);
    }

    /**
     * Float.parseFloat throws on a null or non-numeric viewH; there is no fallback.
     */
    public float getViewH() {
        return Float.parseFloat(viewH);
    }

    /**
     * Elapsed time is DateUtil.getCurrentMS() minus startTime. It can be negative when startTime
     * is ahead of that value.
     */
    private long getUsedTime(long startTime) {
        if (startTime <= 0) {
            return 0;
        }
        return (DateUtil.getCurrentMS() - startTime);
    }

    /**
     * The PK counts as running while elapsed time is below the PK length. For example, time "5"
     * allows 300000 ms.
     */
    public boolean isStartPk(long startTime) {
        if (startTime <= 0) {
            return true;
        }
        return getUsedTime(startTime) < getPkTime();
    }

    public long getPkTime() {
        long ms = 0;
        try {
            ms = Long.valueOf(time) * 60*1000;
        } catch (NumberFormatException e) {
            ms = 0;
        }
        return ms;
    }

    // 获取剩余的时间
    public long getPkLastTime(long startTime) {
        long ms = 0;
        try {
            LogUtils.d("pk时间：...当前时间..." + DateUtil.getCurrentMS() + "...开始时间..." + startTime);
            // For example, time "5" with 120000 ms elapsed leaves 180000. The result goes negative
            // once the PK has ended.
            ms = (Long.valueOf(time) * 60*1000  - getUsedTime(startTime));
        } catch (NumberFormatException e) {
            ms = 0;
        }
        return ms;
    }

    /**
     * Penalty time left is the full cf_time while the PK runs, then cf_time minus the time since
     * the PK ended. For example, time 5, cf_time 3 and 360000 ms elapsed give 180000 - (360000 -
     * 300000) = 120000.
     */
    public long getTimeCF(long startTime) {
        long ms = 0;
        try {
            if (isStartPk(startTime)) {
                ms = Long.valueOf(cf_time) * 60*1000;
            } else {
                ms = (Long.valueOf(cf_time)  * 60*1000 - (getUsedTime(startTime) - getPkTime()));
            }
        } catch (NumberFormatException e) {
            ms = 0;
        }
        return ms;
    }
}
