/*
 * A tap on a friend top tab, given as its position and its item.
 */
package com.bratetix.commonapp.module.user.friend.topview;

import com.bratetix.commonapp.pojo.user.friend.FriendTopItem;

public class ItemSelectData {
    public int position;
    public FriendTopItem item;
}
