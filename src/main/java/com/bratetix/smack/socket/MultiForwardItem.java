/*
 * One entry of a forwarded batch. It holds type, content and time, the sender's nickname and
 * avatar, file fields, and a map position given as an address with latitude and longitude.
 */
package com.bratetix.smack.socket;

import java.io.Serializable;

public class MultiForwardItem implements Serializable {
    public String type;
    public String content;
    public String time;
    public String title;// 外围文字
    public String filename;
    public String name; //对应昵称
    public String avatar;
    public String content_str; // 文件名

    public String address;//地图位置
    public String lat;
    public String lng;
}
