/*
 * Carries a selected extra top item and its position in the list.
 */
package com.bratetix.commonapp.module.dynamic.topview.extra;

import com.bratetix.commonapp.pojo.dynamic.top.extra.DynamicExTopItem;

public class ItemExSelectData {
    public int position;
    public DynamicExTopItem item;
}
