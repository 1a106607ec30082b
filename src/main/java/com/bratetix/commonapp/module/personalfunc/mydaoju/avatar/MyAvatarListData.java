package com.bratetix.commonapp.module.personalfunc.mydaoju.avatar;

import com.bratetix.commonapp.pojo.shop.avatar.MyAvatarItem;

import java.util.ArrayList;

/**
 * The user's own props, posted when the list has come back (null when there are none).
 */
public class MyAvatarListData {
    public ArrayList<MyAvatarItem> list;
}
