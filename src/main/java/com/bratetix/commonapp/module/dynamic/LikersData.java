package com.bratetix.commonapp.module.dynamic;

import com.bratetix.commonapp.pojo.user.User;

import java.util.ArrayList;

public class LikersData {
    public String dynamicid = "";
    public String likenum = "0";
    /** At most the first three likers. */
    public ArrayList<User> likers;
}
