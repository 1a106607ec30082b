/*
 * Wraps an anchor user and the visit timestamp, formatted for display as month-day hour.
 */
package com.bratetix.commonapp.pojo.user;

import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.pojo.ResponseResult;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class AnchorResponse extends ResponseResult {
    public User anchor;

    public String visit_time;//访问时间 时间戳
    // 显示格式：月-日 小时 举例 04-30 12

    public String getFormatVisitTime() {
        if (StringUtil.isEmptyOrNull(visit_time)) {
            return "unKnown";
        }
        try {
            // visit_time is in seconds, so "60" becomes 60000 ms; any non-numeric value throws and
            // ends at unKnown.
            long time = Long.valueOf(visit_time) * 1000L;
            return DateUtil.getFixedTime(App.getApp().getResources(), time, "MM-dd HH");
        } catch (Exception e) {

        }
        return "unKnown";
    }
}
