/*
 * Carries a list of users with an int hashCode tag.
 */
package com.bratetix.commonapp.module.hot.special.users;

import com.bratetix.commonapp.pojo.user.User;

import java.util.ArrayList;

public class RecUsersStatus {
    public ArrayList<User> list;
    public int hashCode;
}
