package com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia;

import com.bratetix.commonapp.pojo.zuojia.MyHorseItem;

import java.util.ArrayList;

/**
 * The user's own props, posted when the list has come back (null when there are none).
 */
public class MyZuoJiaListData {
    public ArrayList<MyHorseItem> list;
}
