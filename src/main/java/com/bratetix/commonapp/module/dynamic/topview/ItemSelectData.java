/*
 * Carries a tapped top tab's item and position; DynamicMainActivity moves its pager to that
 * position.
 */
package com.bratetix.commonapp.module.dynamic.topview;

import com.bratetix.commonapp.pojo.dynamic.top.DynamicTopItem;

public class ItemSelectData {
    public int position;
    public DynamicTopItem item;
}
