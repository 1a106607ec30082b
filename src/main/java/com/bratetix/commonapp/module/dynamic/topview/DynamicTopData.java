/*
 * Carries the top tab items that DynamicMainActivity turns into strip tabs and pages.
 */
package com.bratetix.commonapp.module.dynamic.topview;

import com.bratetix.commonapp.pojo.dynamic.top.DynamicTopItem;

import java.util.ArrayList;

public class DynamicTopData {
    public ArrayList<DynamicTopItem> items;
}
