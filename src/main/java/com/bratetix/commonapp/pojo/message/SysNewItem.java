/*
 * Carries one system news entry whose link and time are derived on demand. getUrl prefers
 * http_address over url. Both date getters fall back to the current time when strdate is empty.
 * getStrdate parses strdate and formats it through DateUtil with the app's resources, so App must
 * already be set up when it is called.
 */
package com.bratetix.commonapp.pojo.message;

import com.bratetix.commonapp.application.App;

import java.io.Serializable;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class SysNewItem implements Serializable {

    public String id;// 标识,
    public String boatid;// 标识,
    public String title;// 标题,
    public String nickname;// 昵称
    public String img;// 图片地址,
    public String http_address;
    public String url;
    public String content;// 内容,
    public String date;// 添加日期,
    public String strdate;// 时间
    public String is_safe;
    public String person_no;
    public String num;
    public String pic;

    public String place;
    public String getUrl() {
        if (!StringUtil.isEmptyOrNull(http_address)) {
            return http_address;
        }
        if (!StringUtil.isEmptyOrNull(url)) {
            return url;
        }
        // Null only when both http_address and url are null or empty.
        return null;
    }

    public String getStrdate() {
        if (StringUtil.isEmptyOrNull(strdate)) {
            return DateUtil.getCurrentDate("MM-dd HH:mm:ss");
        }
        // strdate must match yyyy-MM-dd HH:mm:ss to be read as a millisecond time before it is
        // reformatted as MM-dd HH:mm:ss.
        long time = DateUtil.formatDate(strdate, "yyyy-MM-dd HH:mm:ss");
        return DateUtil.getFixedTime(App.getApp().getResources(), time, "MM-dd HH:mm:ss");
    }

    public String getStrdate2() {
        if (StringUtil.isEmptyOrNull(strdate)) {
            return DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        }
        // A non-empty strdate is returned as stored, without parsing or reformatting.
        return strdate;
    }
}
