/*
 * Command for shenmiren/myCard whose result is read as an AnonymousData array.
 */
package com.bratetix.commonapp.net;

import com.bratetix.net.AbsNetCmd;

public class AnonymousCmd extends AbsNetCmd<AnonymousData[]> {
    @Override
    public String getUrl() {
        return "shenmiren/myCard";
    }
}
