/*
 * Command for users/giftWall that returns a List of GiftListData; getType builds the full generic
 * type with an anonymous TypeToken subclass because erasure drops the element type.
 */
package com.bratetix.commonapp.net;

import com.google.common.reflect.TypeToken;
import com.bratetix.net.AbsNetCmd;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 我的礼物墙接口：
 */
public class GiftListCmd extends AbsNetCmd<List<GiftListData>> {

    @Override
    public Type getType() {
        return new TypeToken<List<GiftListData>>() {}.getType();
    }

    @Override
    public String getUrl() {
        return "users/giftWall";
    }
}
