package com.bratetix.commonapp.module.shop.fragment.avatar;

import com.bratetix.commonapp.pojo.shop.avatar.AvatarItem;

import java.util.ArrayList;

/**
 * A page of avatar frames, posted by AvatarListHelper (null when empty or failed).
 */
public class AvatarListData {
    public ArrayList<AvatarItem> list;
    public int hashCode;
}
