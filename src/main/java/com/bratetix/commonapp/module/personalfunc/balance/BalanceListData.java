package com.bratetix.commonapp.module.personalfunc.balance;

import com.bratetix.commonapp.pojo.balance.BalanceItem;
import com.bratetix.commonapp.pojo.shop.PayChannel;

import java.util.ArrayList;

/**
 * Posted by BalanceListHelper when the charge amounts have come back.
 */
public class BalanceListData {
    public ArrayList<BalanceItem> list;
    public ArrayList<PayChannel> channel;
    public String androidhwtype;
    public String androidwxtype;
    public String androidalitype;
}
