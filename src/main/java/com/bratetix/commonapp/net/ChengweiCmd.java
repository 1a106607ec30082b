/*
 * Command for tietiao/myTietiao that returns one ChengweiData object, with nestBusinessData set to
 * false.
 */
package com.bratetix.commonapp.net;

import com.bratetix.net.AbsNetCmd;

/**
 * 用户称谓（贴条）
 */
public class ChengweiCmd extends AbsNetCmd<ChengweiData> {

    @Override
    public String getUrl() {
        return "tietiao/myTietiao";
    }

    @Override
    public boolean nestBusinessData() {
        return false;
    }
}
