/*
 * Command whose whole path comes from the constructor; getVersion returns an empty string instead
 * of v5/.
 */
package com.bratetix.commonapp.net;

import com.google.common.reflect.TypeToken;
import com.bratetix.net.AbsNetCmd;

import java.lang.reflect.Type;
import java.util.List;

public class RankListCmd extends AbsNetCmd<List<RankListData>> {

    private final String url;

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * The anonymous TypeToken subclass keeps the List<RankListData> type that erasure drops.
     */
    @Override
    public Type getType() {
        return new TypeToken<List<RankListData>>() {
        }.getType();
    }

    public RankListCmd(String url) {
        super();
        this.url = url;
    }
}
