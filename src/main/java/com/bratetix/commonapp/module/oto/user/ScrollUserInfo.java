package com.bratetix.commonapp.module.oto.user;

public class ScrollUserInfo {
    /** The users before and after the one shown, and their covers. */
    public String user_top;
    public String user_top_img;
    public String user_bottom;
    public String user_bottom_img;
}
