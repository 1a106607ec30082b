/*
 * Outgoing chat payload that is filled in through setters and then turned into JSON by toString.
 * The routing setters decide the target. setToUserId makes a one-to-one "chat". setToRoom and
 * setToGroupId make a "groupchat" whose target carries the G prefix. setMsgRead turns the message
 * into a read receipt. genGroupId and deGroupId convert between bare and G-prefixed group ids, and
 * the group-management requests reuse them. toString fills in a missing sender from the user cache
 * before serializing.
 */
package com.bratetix.smack.socket;

import com.google.gson.Gson;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.smack.xml.ExtraInfoXML;
import com.bratetix.smack.xml.FileXML;
import com.bratetix.smack.xml.GiftXML;
import com.bratetix.smack.xml.InformXML;
import com.bratetix.smack.xml.InviteInfoXML;
import com.bratetix.smack.xml.LocationInfoXML;
import com.bratetix.smack.xml.UserInfoXML;

import java.io.Serializable;

import lib.util.StringUtil;

public class ChatMessage implements Serializable {
    public static final String GROUP_PRE = "G";
    public static final String ROOMCHAT_ID = "1";
    public static final String KEY_MSG_READ = "msg_read";
    public static final int GROUP_PAGE_NUM = 10;
    public String userid;//发已读时用

    public String from;
    //接收者
    //单聊用户uid
    //群聊房间id
    public String to;
    //chat 单人聊天 groupchat 群聊 msg_read 已读消息
    public String action;

    public String at_userid;

    public ChatBody body;

    public String sid;

    public InformXML informinfo;

	public FileXML fileinfo;

    public UserInfoXML userinfo;

    public LocationInfoXML locationinfo;

    public InviteInfoXML inviteinfo;

    public ExtraInfoXML extrainfo;

    public GiftXML giftinfo;

    public String port;

    public String ipv6Adr;

    public int mode;
    /**
     * 抢红包是"1"，否则是null
     */
    public String gethongbao;
    /**
     * 发红包是"1"，否则是null
     */
    public String sendhongbao;
    /**
     * 本地欢迎消息
     */
    public String isWelcome;

    public String num;//toString时候使用

    public String money;//toString时候使用

    public String words;//toString时候使用

    public String client_msg_id;//消息序号

    public static final int HONGBAO_SEND = 0;
    public static final int HONGBAO_TAKE = 1;

    public RecordsInfo recordsInfo;

    public String pwd;

    public String msg_id;//消息唯一id

    /**
     * 红包消息
     * @param mode
     */
    public ChatMessage(int mode) {
        this.mode = mode;
        // Only modes 0 and 1 set a flag. Any other mode leaves both gethongbao and sendhongbao
        // null.
        if (mode == HONGBAO_SEND) {//发红包
            sendhongbao = "1";
            gethongbao = null;
        } else if (mode == HONGBAO_TAKE) {//抢红包
            gethongbao = "1";
            sendhongbao = null;
        }
    }

    /**
     * Plain message. mode stays 0, which equals HONGBAO_SEND, but neither red-packet flag is set.
     */
    public ChatMessage() {
    }

    /**
     * Overwrites both action and to, so whichever routing setter runs last decides where the
     * message goes.
     */
    public void setToUserId(String toUserId) {
        action = "chat";
        this.to = toUserId;
    }

    public boolean isRoomChat() {
        // Matches the bare "1" or the group id "G1" stored by setToRoom, ignoring case.
        if (ROOMCHAT_ID.equalsIgnoreCase(to) || genGroupId(ROOMCHAT_ID).equalsIgnoreCase(to)) {
            return true;
        }
        return false;
    }

    /**
     * Hard-codes the room target "G1", the same id that isRoomChat recognizes.
     */
    public void setToRoom() {
        action = "groupchat";
        this.to = GROUP_PRE + "1";//房间群
    }

    /**
     * 消息已读
     *
     * @param remoteUserId
     */
    public void setMsgRead(String remoteUserId) {
        // Only action and userid change here; to and body keep whatever they held.
        this.action = KEY_MSG_READ;
        this.userid = remoteUserId;//对方userid
    }

    /**
     * Accepts ids with or without the prefix: "12" and "G12" both end up as "G12".
     */
    public void setToGroupId(String toGroupId) {
        action = "groupchat";
        this.to = genGroupId(toGroupId);
    }

    /**
     * Prefixes G unless it is already there, so "7" gives "G7" and "G7" stays as it is. A null id
     * throws NullPointerException from startsWith.
     */
    public static String genGroupId(String id) {//自动补充G
        if (id.startsWith(GROUP_PRE)) {
            return id;
        }
        return GROUP_PRE + id;
    }

    /**
     * Turns "G7" back into "7". Ids that do not start with G are returned unchanged.
     */
    public static String deGroupId(String id) {//去除G
        if (id.startsWith(GROUP_PRE)) {
            return id.replace(GROUP_PRE, "");
        }
        return id;
    }

    @Override
    public String toString() {
        // This mutates the object. An empty or null sender is replaced by the cached user's id
        // before serializing, so later reads of from see that id too.
        if (StringUtil.isEmptyOrNull(from)) {
            from = UserCache.getInstance().getCache().getId();
        }
        Gson gson = new Gson();
        // Gson writes the public instance fields and leaves out the static constants and any field
        // that is still null.
        return gson.toJson(this);
    }

}
