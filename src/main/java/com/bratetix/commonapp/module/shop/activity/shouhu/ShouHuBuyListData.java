package com.bratetix.commonapp.module.shop.activity.shouhu;

import com.bratetix.commonapp.pojo.shouhu.ShouHuItem;
import com.bratetix.commonapp.pojo.shouhu.ShouHuType;

import java.util.ArrayList;

/**
 * The guard packages, posted by KaiShouHuListHelper (all null when the request failed).
 */
public class ShouHuBuyListData {
    public ArrayList<ShouHuItem> shouhus;
    public ShouHuType jianxi;
    public ShouHuType tianshi;
}
