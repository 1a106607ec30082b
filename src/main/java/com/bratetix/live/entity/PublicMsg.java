/*
 * Holds one room chat message, filled through setters or public fields and read through getters.
 * Several getters normalise their field on read and write the result back into it. getImg turns
 * the literal "null" into "", getImgh supplies "0.001", and getGuizhu supplies "0". Boolean
 * helpers classify the message by prefixes of content or by the value of state.
 */
package com.bratetix.live.entity;

import android.text.TextUtils;

import com.bratetix.commonapp.module.room.controller.UserImg;

import java.io.Serializable;

import lib.util.StringUtil;

public class PublicMsg implements Serializable {
    private String fromid;
    private String fromNumber;
    private String fromname;
    private String toname;
    private String content;
    private String state;
    private String remoteName;
    private String remoteId;
    /**
     * Styling for the message text; its getColor adds a leading "#" when the colour lacks one.
     */
    public RoomMsgFont font;
    private String usercate;
    private String img;//图片
    private String fromlevel;//发送者用户等级
    private String fromlevelanchor;//发送者主播等级
    private String imgh;//图片分辨率系数（空时默认为0.001）
    public UserImg userImg;
    public String chat_bg_color;
    public String chat_title_color;
    public String chat_border_color;
    public String uimgNew;//主播新图片
    public String starlevel;
    private String guizhu;// 是否是贵族
    public String svga_assets_png;//图片地址
    public String svga_assets_path;//代表小礼物动画路径
    public boolean isadmin;

    public boolean isPrivateMsg;

    public String getRemoteName() {
        return remoteName;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }


    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    /**
     * Gives false when StringUtil.isEmptyOrNull flags content. Otherwise it is true only when
     * content begins with "em_svga_" or "em_lot_", so "em_svga_12" matches but "x_em_svga_" does
     * not.
     */
    public boolean isEmojiSvga() {
        if (StringUtil.isEmptyOrNull(content)) {
            return false;
        }
        if (content.startsWith("em_svga_")) {
            return true;
        }
        if (content.startsWith("em_lot_")) {
            return true;
        }
        return false;
    }

    /**
     * Same case-sensitive prefix test as isEmojiSvga, but for "sz_svga_" and "zd_lot_".
     */
    public boolean isShaiziSvga() {
        if (StringUtil.isEmptyOrNull(content)) {
            return false;
        }
        if (content.startsWith("sz_svga_")) {
            return true;
        }
        if (content.startsWith("zd_lot_")) {
            return true;
        }
        return false;
    }

    /**
     * Single-prefix variant: true only for unflagged content starting with "cmx_svga_".
     */
    public boolean isChouMaiXuSvga() {
        if (StringUtil.isEmptyOrNull(content)) {
            return false;
        }
        if (content.startsWith("cmx_svga_")) {
            return true;
        }
        return false;
    }


    public String getUsercate() {
        return usercate;
    }

    public void setUsercate(String usercate) {
        this.usercate = usercate;
    }

    /**
     * Rewrites the four-letter string "null" to "" in the field itself, so later reads also get
     * "". A real null is returned unchanged.
     */
    public String getImg() {
        if ("null".equals(img)) {
            img = "";
        }
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Null, empty and the string "null" are all replaced by "0.001" and stored back, so this
     * getter never returns null. Any other text, even a non-number, is returned as it is.
     */
    public String getImgh() {
        if ("null".equals(imgh) || TextUtils.isEmpty(imgh)) {
            imgh = "0.001";
        }
        return imgh;
    }

    public void setImgh(String imgh) {
        this.imgh = imgh;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getFromid() {
        return fromid;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }

    public String getFromNumber() {
        return fromNumber;
    }

    public void setFromNumber(String fromNumber) {
        this.fromNumber = fromNumber;
    }

    public String getFromname() {
        return fromname;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    public String getFromlevel() {
        return fromlevel;
    }

    public void setFromlevel(String fromlevel) {
        this.fromlevel = fromlevel;
    }

    public String getFromlevelanchor() {
        return fromlevelanchor;
    }

    public void setFromlevelanchor(String fromlevelanchor) {
        this.fromlevelanchor = fromlevelanchor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Only the exact, case-sensitive value "hide" counts; calling equals on the literal makes a
     * null state return false.
     */
    public boolean isHideUser() {
        if ("hide".equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * A value flagged by StringUtil.isEmptyOrNull is stored as "0" on read. setGuizhu(null)
     * therefore only holds until the next get.
     */
    public String getGuizhu() {
        if (StringUtil.isEmptyOrNull(guizhu)) {
            guizhu = "0";
        }
        return guizhu;
    }

    public void setGuizhu(String guizhu) {
        this.guizhu = guizhu;
    }
}
