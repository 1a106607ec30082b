/*
 * Command for users/footprint, parsed into a LinkedHashMap of BrowsingData lists keyed by string.
 */
package com.bratetix.commonapp.net;

import com.google.common.reflect.TypeToken;
import com.bratetix.net.AbsNetCmd;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 我的足迹
 */
public class BrowsingCmd extends AbsNetCmd<LinkedHashMap<String, List<BrowsingData>>> {
    /**
     * The anonymous TypeToken subclass keeps the generic map type that erasure drops, and
     * LinkedHashMap keeps the keys in JSON order.
     */
    @Override
    public Type getType() {
        return new TypeToken<LinkedHashMap<String, List<BrowsingData>>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "users/footprint";
    }
}
