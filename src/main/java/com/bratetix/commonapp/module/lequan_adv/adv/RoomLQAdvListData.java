package com.bratetix.commonapp.module.lequan_adv.adv;

import com.bratetix.commonapp.pojo.lequan_adv.LQAdvItem;

import java.util.ArrayList;

/**
 * Posted by LQAdvListHelper with the room ads, their price and validity, the ads still to sell
 * and the pay types.
 */
public class RoomLQAdvListData {
    public ArrayList<LQAdvItem> list;
    public String price;
    public String vaildate;
    public long left_num;
    public String androidalitype;
    public String androidwxtype;
}
