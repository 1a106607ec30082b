/*
 * Holds the user bottom items as one list, in the order they are shown.
 */
package com.bratetix.commonapp.module.user.activity.userbottomtag;

import com.bratetix.commonapp.pojo.user.bottomtag.UserBottomItem;

import java.util.ArrayList;

public class UserBottomData {
    public ArrayList<UserBottomItem> items;
}
