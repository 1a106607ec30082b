/*
 * Users found by a search on parameters, held as one list.
 */
package com.bratetix.commonapp.module.userlist.search;

import com.bratetix.commonapp.pojo.user.User;

import java.util.ArrayList;

public class ParamSearchUsers {
    public ArrayList<User> list;
}
