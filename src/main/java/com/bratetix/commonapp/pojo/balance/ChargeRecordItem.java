package com.bratetix.commonapp.pojo.balance;

import java.io.Serializable;

public class ChargeRecordItem implements Serializable {
    public int status;
    public String created_at;
    public String amount;
    public String balanceadd;
    public String money_name;
    public String money_type;

    /**
     * Game-coin charges carry money_type "game"; anything else is a balance charge.
     */
    public boolean isGameMoney() {
        return "game".equals(money_type);
    }
}
