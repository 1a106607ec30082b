/*
 * Serializable settings for a styled flying message: type, font, background, position, timing,
 * keyword-area margins, text sizes and colors, content pieces, color ranges, PK rooms and sender
 * info. Most layout values are held as strings with defaults set by field initializers, so callers
 * must parse them. getTextscroll and getImgScaleFloat add fallbacks for empty values. The other
 * accessors return fields as stored.
 */
package com.bratetix.live.entity;

import com.google.gson.annotations.SerializedName;
import com.bratetix.commonapp.module.room.controller.UserImg;
import com.bratetix.commonapp.pojo.room.pk.MultiPkItem;

import java.io.Serializable;
import java.util.ArrayList;

import lib.util.StringUtil;

public class CostumFlyMsgExtra implements Serializable {
    /**
     * Values for type; isAdminBlack is true only when type equals NORMALFLY.
     */
    public static final String NORMALFLY = "0";
    public static final String FIRSTPAODAO = "1";
    public static final String SECONDPAODAO = "2";

    public String version;
    public String type;
    public RoomMsgFont font;

    /**
     * Layout defaults that stay in place until a setter or the deserializer replaces them; each is
     * a number or file name held as a string.
     */
    private String bg = "default.png";
    private String pos = "14";
    private String staytime = "6000";


    /**
     * 确定关键字区域的上边距
     */
    private String nt = "47";
    /**
     * 确定关键字区域的右边距
     */
    private String nr = "110";
    /**
     * 确定关键字区域的下边距
     */
    private String nb = "47";
    /**
     * 确定关键字区域的左边距
     */
    private String nl = "104";
    /**
     * 控制文字静止展示还是滚动展示，0-静止，1-循环滚动，缺省值为0
     */
    private String textscroll = "0";

    /**
     * Default text color as a hex string, white.
     */
    private String color = "#ffffff";
    /**
     * 原限定动画中文字出现位置与横向方向宽度的比例
     * 之后限定关键字出现的位置暂定
     */
    private String pr = "100";

    /**
     * 控制动画中文字出现位置与横向方向宽度比例
     */
    private String pl = "100";
    /**
     * Size and offset defaults, all strings, exposed through getSize, getAsize, getAtop, getAleft
     * and getSizeTop.
     */
    private String size = "30";
    private String asize = "55";
    private String atop = "0";
    private String aleft = "0";
    private String sizetop = "46";
    public String hor_ini_pos;


    /**
     * Ordered content pieces, each carrying its own text, image and styling; null unless supplied.
     */
    public ArrayList<Content> content;

    public String content_left;
    public String content_right;


    /**
     * Color entries reached only through getColors and setColors; null until set.
     */
    private ArrayList<Colorz> colors;

    public ArrayList<MultiPkItem> rooms;

    /**
     * The serialized key differs from the field name, so JSON must use width_new rather than
     * uImgH.
     */
    @SerializedName("width_new")
    public String uImgH;
    public String starlevel;

    /**
     * 图片路径
     */
    public String uimg;
    /**
     * 背景图高度
     */
    @SerializedName("uimgh_new")
    public String uimgNew;

    /**
     * Raw scale text; getImgScaleFloat turns it into a float with a fallback.
     */
    private String imgscale;

    @SerializedName("new_result")
    public UserImg result_new;

    /**
     * Exposed as skiproomnumber by its getter and setter, so the accessor names don't match the
     * field name.
     */
    private String toroomnumber;

    public SFMUserInfo sfmUserInfo;


    public String getSkiproomnumber() {
        return toroomnumber;
    }

    public void setSkiproomnumber(String skiproomnumber) {
        this.toroomnumber = skiproomnumber;
    }

    /**
     * 是否是管理员禁言飞屏
     */
    public boolean isAdminBlack(){
        // A null type yields false, because equals is called on the constant.
        return NORMALFLY.equals(this.type);
    }

    public String getNt() {
        return nt;
    }

    public void setNt(String nt) {
        this.nt = nt;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getNb() {
        return nb;
    }

    public void setNb(String nb) {
        this.nb = nb;
    }

    public String getNl() {
        return nl;
    }

    public void setNl(String nl) {
        this.nl = nl;
    }

    public String getSizeTop() {
        return sizetop;
    }

    public void setSizeTop(String sizeTop) {
        this.sizetop = sizeTop;
    }

    public String getAsize() {
        return asize;
    }

    public void setAsize(String asize) {
        this.asize = asize;
    }

    public String getAtop() {
        return atop;
    }

    public void setAtop(String atop) {
        this.atop = atop;
    }

    public String getAleft() {
        return aleft;
    }

    public void setAleft(String aleft) {
        this.aleft = aleft;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getStaytime() {
        return staytime;
    }

    public void setStaytime(String staytime) {
        this.staytime = staytime;
    }

    public String getPr() {
        return pr;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }

    public String getPl() {
        return pl;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public String getSize() {
        return size;
    }

    public String getImgScale() {
        return imgscale;
    }

    /**
     * Parses imgscale, so "1.5" gives 1.5f; null, empty or unparsable text such as "abc" ends at
     * 1.0f, because the parse exception is swallowed.
     */
    public float getImgScaleFloat() {
        if (!StringUtil.isEmptyOrNull(this.imgscale)) {
            try {
                return Float.valueOf(this.imgscale);
            } catch (Exception e) {

            }
        }
        return 1.0f;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public ArrayList<Colorz> getColors() {
        return colors;
    }

    public void setColors(ArrayList<Colorz> colors) {
        this.colors = colors;
    }

    /**
     * Returns "0" when the stored value is null or empty, so callers always get a non-empty mode
     * string.
     */
    public String getTextscroll() {
        if (StringUtil.isEmptyOrNull(textscroll)) {
            return "0";
        }
        return textscroll;
    }

    public void setTextscroll(String textscroll) {
        this.textscroll = textscroll;
    }

    /**
     * One entry of colors, with start, end and color strings; none has a default, so each may be
     * null.
     */
    public static class Colorz implements Serializable{

        private String start;
        private String end;
        private String color;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * One piece of content: text, image URL, and their sizes, color and corner, all as strings.
     */
    public static class Content implements Serializable{
        public String img_size;
        public String text_size;
        public String text_color;
        public String text;
        public String img_url;
        public String img_corner;

    }

    /**
     * Sender and gift details: nickname, avatar, gift image and name, and a count held as a
     * string.
     */
    public static class SFMUserInfo implements Serializable{
        public String nickname;
        public String avatar;
        public String giftimg;
        public String giftname;
        public String num;
    }
}
