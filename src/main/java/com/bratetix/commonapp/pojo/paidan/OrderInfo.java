/*
 * Holds one order's server fields, whose status string is compared against the STATUS_ constants,
 * and formats its start time for display. getFixedStartTime reads starttime_ms as seconds, picks
 * one of three format string resources depending on whether the time is yesterday, today or
 * another day, and falls back to the raw starttime text whenever it can't compute a result.
 */
package com.bratetix.commonapp.pojo.paidan;

import android.content.res.Resources;

import com.bratetix.commonapp.R;

import java.io.Serializable;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class OrderInfo implements Serializable {
    public static final String STATUS_NOPAY = "0";//未支付
    public static final String STATUS_PAY_NOJIE = "2";//已支付未接单
    public static final String STATUS_JIE_NODONE = "3";//已接单
    public static final String STATUS_DONE_NOPING = "4";//已完成未评分

    public String orderid;
    public String showerid;
    public String userid;
    public String skill;
    public String nickname;
    public String status;
    public String status_info;
    public String starttime;
    public String createtime;
    public String remark;
    public String totalprice;
    public String skill_icon;
    public String avatar;
    public String unit;
    public String unit_num;
    public String num;
    public String starttime_ms;


    public boolean isNeedJieDan() {
        return STATUS_PAY_NOJIE.equals(status);
    }

    public boolean isNeedDone() {
        return STATUS_JIE_NODONE.equals(status);
    }

    public String getFixedStartTime(Resources resources) {
        // Without starttime_ms the raw starttime text is shown.
        if (StringUtil.isEmptyOrNull(starttime_ms)) {
            return starttime;
        }
        String result = starttime;
        try {
            // Seconds to milliseconds, so "60" becomes 60000.
            long ms = Long.valueOf(starttime_ms) * 1000;
            long currentDayMS = DateUtil.getCurrentDayMS();
            // Both bounds are exclusive: a time exactly equal to currentDayMS, or exactly one day
            // after it, falls through to the other-days format.
            if (ms > currentDayMS - 24 * 60 * 60 * 1000 && ms < currentDayMS) {
                //是昨天
                result = DateUtil.formatDate(ms, resources.getString(R.string.chat_order_time_format2));
            } else if (ms > currentDayMS && ms < currentDayMS + 24 * 60 * 60 * 1000) {
                //今天
                result = DateUtil.formatDate(ms, resources.getString(R.string.chat_order_time_format1));
            } else {
                //其他
                result = DateUtil.formatDate(ms, resources.getString(R.string.chat_order_time_format3));
            }
        } catch (Exception e) {
        }
        // Still the raw starttime if parsing or formatting threw.
        return result;
    }
}
