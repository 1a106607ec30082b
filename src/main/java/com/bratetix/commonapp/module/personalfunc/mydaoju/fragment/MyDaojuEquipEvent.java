package com.bratetix.commonapp.module.personalfunc.mydaoju.fragment;

import com.bratetix.commonapp.pojo.zuojia.MyHorseItem;

/**
 * The mount now in use.
 */
public class MyDaojuEquipEvent {
    public MyHorseItem item;
}
