/*
 * Carries the list of extra top tab items as its only field.
 */
package com.bratetix.commonapp.module.dynamic.topview.extra;

import com.bratetix.commonapp.pojo.dynamic.top.extra.DynamicExTopItem;

import java.util.ArrayList;

public class DynamicExTopData {
    public ArrayList<DynamicExTopItem> items;
}
