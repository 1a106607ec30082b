/*
 * Holds six strings, among them nickname, usernumber, userid, regtime, kaibo_time and qixia_shows,
 * with no parsing.
 */
package com.bratetix.commonapp.pojo.shouyi;

import java.io.Serializable;

public class TuiGuangUser implements Serializable {
    public String nickname;
    public String kaibo_time;
    public String qixia_shows;
    public String regtime;
    public String usernumber;
    public String userid;
}
