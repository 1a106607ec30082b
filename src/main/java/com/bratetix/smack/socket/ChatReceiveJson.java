/*
 * Incoming chat payload whose public fields hold the received keys, plus accessors that interpret
 * them. Flag fields arrive as strings and are tested against literals such as "1", so a missing
 * field reads as false. Group id, name and picture fall back to to, name and image when the
 * group-specific field is empty. This lets a payload shaped like a one-to-one message still answer
 * group queries.
 */
package com.bratetix.smack.socket;

import com.bratetix.smack.xml.ExtraInfoXML;
import com.bratetix.smack.xml.FileXML;
import com.bratetix.smack.xml.GiftXML;
import com.bratetix.smack.xml.HongBaoXML;
import com.bratetix.smack.xml.InformXML;
import com.bratetix.smack.xml.InviteInfoXML;
import com.bratetix.smack.xml.LocationInfoXML;
import com.bratetix.smack.xml.UserInfoXML;

import java.io.Serializable;

import lib.util.StringUtil;

public class ChatReceiveJson implements Serializable {
    public static final String SUCCESS_CODE = "200";//操作成功

    public String client_msg_id;//消息序号

	public String is_ignore;
	public String announcement;
    public long announcement_time;

    public String api_code;

    public String tourer_port;//游客聊天端口

    public String ipv6Adr;

    public String my_port;

    public String balance;

    public String is_sys;//是否是通知系统发送给主播的消息

    public String is_todo;

    public String sys_text;//系统发送给主播的消息

    public String groupplayer;

    public String is_top;

    public String ts;

    public String sound;

    /**
     * 是否是离线消息
     */
    public boolean isOfflineMsg;
    public boolean isRecentMsg;

    //接收者
    //单聊用户uid
    //群聊房间id
    public String to;
    public String action;

    public InformXML informinfo;

    public FileXML fileinfo;

    public UserInfoXML userinfo;

    public LocationInfoXML locationinfo;

    public InviteInfoXML inviteinfo;

    public HongBaoXML hongbaoinfo;

    public ExtraInfoXML extrainfo;

    public GiftXML giftinfo;

    public RecordsInfo recordsInfo;

    public String back_msg;//1 是后台操作相关消息
    public String userid;
    public int chat_mode;
    public String msg;
    public String from;
    public String port;
    public ChatBody body;
    public String msgid;

    public String name;
    public String image;
    public UserInfoXML to_userinfo;

    public String groupid;
    public String groupname;
    public String grouppic;

    public String option;

    public int unread;//会话没读数量

    /**
     * True only when back_msg is "1". A null or any other value gives false, because the literal
     * is the receiver of equals.
     */
    public boolean isBackMsg() {
        if ("1".equals(back_msg)) {
            return true;
        }
        return false;
    }

    /**
     * Uses groupid when it is present. Otherwise it returns the to field, which for group chats
     * holds the room id.
     */
    public String getGroupId() {
        if (StringUtil.isEmptyOrNull(groupid)) {
            return to;
        }
        return groupid;
    }

    public String getGroupName() {
        if (StringUtil.isEmptyOrNull(groupname)) {
            return name;
        }
        return groupname;
    }

    public boolean isPing() {
        if ("ping".equals(action)) {
            return true;
        }
        return false;
    }

    /**
     * Unlike ChatMessage.isRoomChat, only "G1" matches here, in any letter case. A bare "1" does
     * not match.
     */
    public boolean isRoomChat() {
		if (ChatMessage.GROUP_PRE.concat("1").equalsIgnoreCase(to)) {
            return true;
        }
        return false;
    }

    public String getGroupPic() {
        if (StringUtil.isEmptyOrNull(grouppic)) {
            return image;
        }
        return grouppic;
    }

    /**
     * True only for is_sys "1", which marks a message sent by the system to the host.
     */
    public boolean isSysSend() {
        if ("1".equals(is_sys)) {
            return true;
        }
        return false;
    }

	/**
	 * Always returns false, whatever the payload holds.
	 */
	public boolean isVisitor() {
        return false;
    }

    /**
     * sound values "1" and "2" both count as an order tip. Anything else, including null, does
     * not.
     */
    public boolean isOrderTip() {
        if ("1".equals(sound) || "2".equals(sound)) {
            return true;
        }
        return false;
    }
}
