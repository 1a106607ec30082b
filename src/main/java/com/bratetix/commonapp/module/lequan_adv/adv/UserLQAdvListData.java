package com.bratetix.commonapp.module.lequan_adv.adv;

import com.bratetix.commonapp.pojo.lequan_adv.LQAdvItem;

import java.util.ArrayList;

/**
 * Posted by LQAdvListHelper with the user's own ads, their price and validity and the ads still
 * to sell.
 */
public class UserLQAdvListData {
    public ArrayList<LQAdvItem> list;
    public String price;
    public String vaildate;
    public long left_num;
}
