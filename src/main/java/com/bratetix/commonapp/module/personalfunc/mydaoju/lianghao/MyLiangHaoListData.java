package com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao;

import com.bratetix.commonapp.pojo.shop.lianghao.MyLiangHaoItem;

import java.util.ArrayList;

/**
 * The user's own props, posted when the list has come back (null when there are none).
 */
public class MyLiangHaoListData {
    public ArrayList<MyLiangHaoItem> list;
}
