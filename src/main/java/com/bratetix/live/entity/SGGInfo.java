/*
 * Describes one gift event in a room: sender and receiver, gift id, category, giftflash text,
 * count and points. Most members are plain getters and setters; the rest derive display decisions
 * from those fields. isLuxGift checks giftflash for media types and otherwise asks isPathGift
 * whether imgspath holds a path. getPointNow and getPointDisp turn the toyueadd increment into a
 * new total and a short display string. Point lookups fall back to topoint when roomuserpoint is
 * missing.
 */
package com.bratetix.live.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import lib.util.ListUtil;
import lib.util.StringUtil;

public class SGGInfo implements Serializable {
    /**
     * Nested float lists; isPathGift only checks whether the outer list and its first inner list
     * have entries.
     */
    public ArrayList<ArrayList<Float>> imgspath;
    private String attach;
    private String img;//用户手绘图片
    private String imgh;//图片分辨系率
    private String giftflash;
    private String fromid;
    private String toid;
    private long time;
    private String fromyue;
    private String giftcateid; // 礼物类型
    private String frombalance2;
    private String state; //用户隐身
    private String toname;
    private String giftcount;
    private String giftimg;
    private String fromlevel;
    private String giftid;
    private String toyue;
    private String fromname;
    private String topoint;
    private String toyueadd;
    private String fromlevelanchor;
    private String reward_money; //打赏金额
    private String reward_multiple;
    private String update_avatar_time;
    private String roomuserpoint;
    private String giftOriId;
    private String version;
    private boolean isflash;
    private float flashscale;

    public String getGiftOriId() {
        return giftOriId;
    }

    public void setGiftOriId(String giftOriId) {
        this.giftOriId = giftOriId;
    }

    /**
     * An int field defaults to 0 when never set, so only an explicit 2 hides the message.
     */
    private int need_show; // 为2时不显示消息

    public boolean needShowMsg() {
        return 2 != need_show;
    }

    public void setNeed_show(int need_show) {
        this.need_show = need_show;
    }

    public float getFlashscale() {
        return flashscale;
    }

    public void setFlashscale(float flashscale) {
        this.flashscale = flashscale;
    }

    public boolean isflash() {
        return isflash;
    }

    public void setIsflash(boolean isflash) {
        this.isflash = isflash;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgh() {
        return imgh;
    }

    public void setImgh(String imgh) {
        this.imgh = imgh;
    }

    public String getReward_money() {
        return reward_money;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    public String getReward_multiple() {
        return reward_multiple;
    }

    public void setReward_multiple(String reward_multiple) {
        this.reward_multiple = reward_multiple;
    }

    public String getFrombalance2() {
        return frombalance2;
    }

    public void setFrombalance2(String frombalance2) {
        this.frombalance2 = frombalance2;
    }

    public void setRoomUsersPoint(String point) {
        this.roomuserpoint = point;
    }

    /**
     * Returns roomuserpoint unless StringUtil.isEmptyOrNull flags it or it is the literal
     * "exception"; then topoint is used instead, and topoint may itself be null.
     */
    public String getRoomuserpoint() {
        if (StringUtil.isEmptyOrNull(roomuserpoint)) {
            return topoint;
        }
        if (roomuserpoint.equals("exception")) {
            return topoint;
        }
        return roomuserpoint;
    }

    public String getUpdate_avatar_time() {
        return update_avatar_time;
    }

    public void setUpdate_avatar_time(String update_avatar_time) {
        this.update_avatar_time = update_avatar_time;
    }

    /**
     * Gives the caller "" for a flagged empty or null giftname without changing the field.
     */
    public String getGiftname() {
        if (StringUtil.isEmptyOrNull(giftname)) {
            return "";
        }
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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

    public String getGiftflash() {
        return giftflash;
    }

    public void setGiftflash(String giftflash) {
        this.giftflash = giftflash;
    }

    public String getGiftid() {
        return giftid;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public String getGiftcateid() {
        return giftcateid;
    }

    public void setGiftcateid(String giftcateid) {
        this.giftcateid = giftcateid;
    }

    public String getGiftimg() {
        return giftimg;
    }

    public void setGiftimg(String giftimg) {
        this.giftimg = giftimg;
    }

    public String getGiftcount() {
        return giftcount;
    }

    public void setGiftcount(String giftcount) {
        this.giftcount = giftcount;
    }

    private String giftname;

    public String getToid() {
        return toid;
    }

    public void setToid(String toid) {
        this.toid = toid;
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

    public String getFromname() {
        return fromname;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    public String getFromyue() {
        return fromyue;
    }

    public void setFromyue(String fromyue) {
        this.fromyue = fromyue;
    }

    public String getTopoint() {
        return topoint;
    }

    public void setTopoint(String topoint) {
        this.topoint = topoint;
    }


    /**
     * Raw toyueadd text; getPointNow is the parsed form.
     */
    public String getPointAdd() {
        return toyueadd;
    }

    /**
     * Adds the parsed toyueadd to the caller's current total, so nowValue 500 with toyueadd "20"
     * gives 520. Long.parseLong throws NumberFormatException when toyueadd is null, empty or not
     * an integer, so toyueadd must be set before this is called.
     */
    public long getPointNow(long nowValue) {
        return nowValue + Long.parseLong(toyueadd);
    }

    /**
     * Values above 100000 are divided by 10000, printed with three decimals and given the "万"
     * suffix. 100000 itself and smaller values print as plain digits, so 123456 gives "12.346万"
     * and 100000 gives "100000". Locale.CHINA keeps the decimal separator as "." whatever the
     * device locale is.
     */
    public static String getPointDisp(long point) {
        if (point > 100000) {
            return String.format(Locale.CHINA, "%.3f", point * 1.0 / 10000) + "万";
        } else {
            return String.valueOf(point);
        }
    }

    public void setToyueadd(String toyueadd) {
        this.toyueadd = toyueadd;
    }

    public String getToyue() {
        return toyue;
    }

    public void setToyue(String toyue) {
        this.toyue = toyue;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isHideUser() {
        if ("hide".equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * 是否有效礼物，礼物id为8001、570、569时不做礼物处理
     */
    public boolean isValiedGift() {
        // The literal is the receiver of equals, so a null giftid passes every check and counts as
        // valid.
        if ("8001".equals(giftid)) {
            return false;
        }
        if ("570".equals(giftid)) {
            return false;
        }
        if ("569".equals(giftid)) {
            return false;
        }

        return true;
    }

    /**
     * 是否是骰子礼物
     */
    public boolean isShaiZiGift() {
        // Only the exact id "830" qualifies; a null giftid gives false.
        if ("830".equals(giftid)) {
            return true;
        }
        return false;
    }

    /**
     * False when ListUtil.isEmptyOrNull flags imgspath. Otherwise it is true only if the first
     * inner list is not flagged, and later inner lists are never examined.
     */
    public boolean isPathGift() {
        if (ListUtil.isEmptyOrNull(imgspath)) {
            return false;
        }
        return !ListUtil.isEmptyOrNull(imgspath.get(0));
    }

    /**
     * 是否是奢华礼物
     */
    public boolean isLuxGift() {
        // A non-empty giftflash decides alone: true if it contains "swf", "svga" or "mp4"
        // anywhere, as in "a/b.svga", and false otherwise even when imgspath holds a path. Only an
        // empty or null giftflash falls through to isPathGift.
        if (!StringUtil.isEmptyOrNull(getGiftflash())) {
            if (getGiftflash().contains("swf")) {
                return true;
            } else if (getGiftflash().contains("svga")) {
                return true;
            } else if (getGiftflash().contains("mp4")) {
                return true;
            } else {
                return false;
            }

        } else {
            if (isPathGift()) {
                return true;
            }

            return false;
        }

    }

    /**
     * 是否是幸运礼物
     */
    public boolean isLuckyGift() {
        // Only a giftcateid of exactly "7" counts; it is compared as text, so "07" does not match.
        if ("7".equals(giftcateid)) {
            return true;
        }
        return false;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 是不是涂鸦类礼物
     */
    public boolean isTuYaGift() {
        return false;
    }
}
