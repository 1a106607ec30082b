package com.bratetix.commonapp.module.home.topview;

import com.bratetix.commonapp.pojo.home.top.HomeTopItem;

/**
 * Posted by HomeTopView when a top tab is tapped.
 */
public class ItemSelectData {
    public HomeTopItem item;
    public int position;
}
