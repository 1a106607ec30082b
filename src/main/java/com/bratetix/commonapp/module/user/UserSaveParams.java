/*
 * Serializable bag of public string fields holding user profile values for saving. It covers
 * contact, nickname, role and media, and then personal, location and text fields. Every field
 * starts null, and the class carries no logic.
 */
package com.bratetix.commonapp.module.user;

import java.io.Serializable;

public class UserSaveParams implements Serializable {
    public String mobile;
    public String nickname;
    public String role;
    public String player;
    public String video_cover;

    public String summary;
    public String emotion;
    public String birthday;
    public String gender;
    public String province;
    public String city;
    public String place;
    public String income;
    public String job;
    public String xingge;
    public String radio_intro;
    public String radio_time;
    public String hello_text;
    public String recommend;
    public String height;
    public String young_pwd;
    public String tizhong;
    public String email;
    public String video_name;
    public String livecover;
}
