/*
 * Serializable value holding one chat message row, with fields for text, media, location, gifts,
 * hongbao, goods and group data. Its helpers read the video flag, test and set the chat_mode
 * state, and choose which of two file fields to use as the file URL.
 */
package com.bratetix.smack.db.table;

import java.io.Serializable;

import lib.util.StringUtil;

public class ChatTable implements Serializable {

    public long id;
    public String giftid;
    public String giftpic;
    public String hongbao_id;//消息中的红包ID
    public String picid;
    public String fileurl;
    public String file;
    public boolean selected;
    public String lat;
    public String lng;
    public String content_str;
    public String is_video;
    public String url;
    public String title;
    public String intro;
    public String remotename;
    public String remoteid;
    public String remoteavatar;
    public String extraname;
    public String picscreenshotid;
    public String dynamicid;
    public boolean issend;
    public String netimg;
    public String userpageid;
    public String valied;
    public String groupname;
    public String grouppic;
    public String groupid;
    public String msg_id;
    public int video_w;
    public int video_h;
    public String roomnumber;
    public int type;
    public String giftname;
    public String giftcount;
    public String latlng;
    public String hongbao_money;//红包中的金额
    public String hongbao_num;//红包中的个数
    public String hongbao_words;//红包中的留言
    public long conversation_id;
    public String ticket_id;//红包单号
    public long time;
    public String text;
    public String price;//价格（元）
    public String productid;//商品id
    public int conver_type;//1，则为群
    public int chat_mode;//ipv6模式：0：关闭，1：open，2:deleted , 3:callBack Mode
    public String flutter_url;
    public String validtime;//有效时间
    public String pwd;
    public long interval;//自焚时间
    public boolean isScreenshoted;//是否截图过
    public boolean isUploading;//是否正在上传中
    public String address;//用户id
    public int hongbao_status;//记录是否已经开始抢红包
    public String btnname;//商品链接按钮
    /**
     * Defaults to -1, so a newly built row counts as an ordinary picture until a review count is
     * assigned.
     */
    public int reviewcount = -1;//审核次数，小于0为普通图片


    public ChatTable() {
    }

    /**
     * Starts true for every new instance, and nothing in this class changes it.
     */
    public boolean success = true;

    public boolean isVideo() {
        // Returns true only for the exact string "1"; null, empty, or any other value such as
        // "true" yields false.
        return !StringUtil.isEmptyOrNull(is_video) && is_video.equals("1");
    }

    public boolean isIPv6Mode() {
        return 1 == chat_mode;
    }

    /**
     * Checks for mode 3 only, so a row in mode 1 reports false here even though it reports true
     * from isIPv6Mode.
     */
    public boolean isCallBackMode() {
        return 3 == chat_mode;
    }

    public void setChatModeDelete() {
        // Writing 2 makes isIPv6Mode and isCallBackMode both return false for this row.
        chat_mode = 2;
    }

    public void setChatModeBack() {
        chat_mode = 3;
    }


    public String getFileUrl() {
        // Prefers file when StringUtil.isURL accepts it, and otherwise falls back to fileurl,
        // which may itself be null.
        if (StringUtil.isURL(file)) {
            return file;
        }
        return fileurl;
    }


}
