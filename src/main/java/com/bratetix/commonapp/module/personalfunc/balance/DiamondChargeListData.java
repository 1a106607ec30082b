package com.bratetix.commonapp.module.personalfunc.balance;

import com.bratetix.commonapp.pojo.balance.BalanceItem;

import java.util.ArrayList;

/**
 * Posted by BalanceListHelper when the charge amounts have come back.
 */
public class DiamondChargeListData {
    public ArrayList<BalanceItem> list;
    public String androidwxtype;
    public String androidalitype;
}
