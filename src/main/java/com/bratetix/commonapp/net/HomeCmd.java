/*
 * Command for users/home, parsed into HomeData.
 */
package com.bratetix.commonapp.net;

import com.bratetix.net.AbsNetCmd;

public class HomeCmd extends AbsNetCmd<HomeData> {

    @Override
    public String getUrl() {
        return "users/home";
    }
}
