/*
 * Holds nickname, money, shouyi, date, usernumber and a type string that the two checks below
 * test.
 */
package com.bratetix.commonapp.pojo.shouyi;

import java.io.Serializable;

public class TuiGuangShouyiRecordItem implements Serializable {
    public String nickname;
    public String money;
    public String shouyi;
    public String date;
    public String usernumber;
    public String type;

    /**
     * True only for type "tixian"; null or other text gives false, and at most one of the two
     * checks can be true.
     */
    public boolean isTiXian() {
        return "tixian".equals(type);
    }

    public boolean isChongZhi() {
        return "chongzhi".equals(type);
    }
}
