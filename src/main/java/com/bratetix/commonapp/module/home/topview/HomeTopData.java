package com.bratetix.commonapp.module.home.topview;

import com.bratetix.commonapp.pojo.home.top.HomeTopItem;

import java.util.ArrayList;

/**
 * Posted by HomeTopListHelper with the home screen's top tabs.
 */
public class HomeTopData {
    public ArrayList<HomeTopItem> items;
}
