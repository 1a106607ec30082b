/*
 * Serializable record of a welcome message: image and colour strings, a source, the user's details
 * in the nested UserInfo, an optional mount in Car, and a TopInfo. The nested types can only be
 * read through getters, while img, imgh and topinfo are the only private fields here that also
 * have setters.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class WelcomInfo implements Serializable {
    /** The "data" of a welcome message; img, imgh, topinfo, source and chat_bg_color come from the envelope. */
    public String guizhu_img;
    public String tietiao_img;
    public String chat_bg_color;
    public String chat_border_color;
    public String source;
    /**
     * With no setter, userinfo and car stay null unless something writes the private fields
     * directly.
     */
    private UserInfo userinfo;
    private Car car;
    private String img;
    private String imgh;
    private TopInfo topinfo;
    public static class UserInfo implements Serializable {
    private String userid;
    private String usernumber;
    private String nickname;
    /**
     * The two levels are ints and read 0 when unset, while viplevel and the money fields stay
     * strings.
     */
    private int richlevel;
    private int starlevel;
    private String viplevel;
    private String totalcost;
    private String balance;
    private String balance2;
    private String update_avatar_time;
    public String guizhu;
    public String getUserid() {
        return userid;
    }
    public String getUsernumber() {
        return usernumber;
    }
    public String getNickname() {
        return nickname;
    }
    public int getRichlevel() {
        return richlevel;
    }
    public int getStarlevel() {
        return starlevel;
    }
    public String getViplevel() {
        return viplevel;
    }
    public String getTotalcost() {
        return totalcost;
    }
    public String getBalance() {
        return balance;
    }
    public String getBalance2() {
        return balance2;
    }
    public String getUpdate_avatar_time() {
        return update_avatar_time;
    }
    }
    /** The mount the user rides in with; state "hide" hides the user. */
    public static class Car implements Serializable {
    private String giftid;
    private String giftname;
    private String state;
    public String getGiftid() {
        return giftid;
    }
    public String getGiftname() {
        return giftname;
    }
    /**
     * Only the exact lowercase "hide" hides the user; a null or any other state returns false
     * without throwing.
     */
    public boolean isHideUser() {
        return "hide".equals(state);
    }
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    /**
     * May be null, so check it before calling isHideUser.
     */
    public Car getCar() {
        return car;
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

    public TopInfo getTopinfo() {
        return topinfo;
    }

    public void setTopinfo(TopInfo topinfo) {
        this.topinfo = topinfo;
    }
}
