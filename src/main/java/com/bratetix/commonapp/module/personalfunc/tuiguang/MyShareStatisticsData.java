package com.bratetix.commonapp.module.personalfunc.tuiguang;

/**
 * How many users were invited and what they earned.
 */
public class MyShareStatisticsData {
    public String num;
    public String sum_money;
    public String money_name;
}
