/*
 * Holds a User list plus an int field hashCode, separate from Object.hashCode().
 */
package com.bratetix.commonapp.module.befriend.fragment;

import com.bratetix.commonapp.pojo.user.User;

import java.util.ArrayList;

public class YinXiangUserEvent {
    public ArrayList<User> list;
    public int hashCode;
}
