/*
 * A picked bottom tag, given as its position in the list and its item.
 */
package com.bratetix.commonapp.module.user.activity.userbottomtag;

import com.bratetix.commonapp.pojo.user.bottomtag.UserBottomItem;

public class ItemSelectData {
    public int position;
    public UserBottomItem item;
}
