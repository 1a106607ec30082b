package com.bratetix.commonapp.module.shop.fragment.vip;

import com.bratetix.commonapp.pojo.shop.PayChannel;
import com.bratetix.commonapp.pojo.shop.vip.Vip;
import com.bratetix.commonapp.pojo.shop.vip.VipType;

import java.util.ArrayList;

/**
 * The VIP packages, their types and pay channels, posted by VipListHelper.
 */
public class VipListData {
    public ArrayList<Vip> vips;
    public ArrayList<PayChannel> channel;
    public ArrayList<VipType> viptypes;
    public String androidalitype;
    public String androidwxtype;
}
