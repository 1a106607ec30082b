/*
 * Command for yinshen_set; the constructor sends yinshen as "1" for true and "0" for false.
 */
package com.bratetix.commonapp.net;

import com.bratetix.net.AbsNetCmd;

public class UserYinShenCmd extends AbsNetCmd<Object> {
    @Override
    public boolean nestBusinessData() {
        return false;
    }

    @Override
    public String getUrl() {
        return "yinshen_set";
    }

    public UserYinShenCmd(boolean flag) {
        addParams("yinshen", flag ? "1" : "0");
    }
}
