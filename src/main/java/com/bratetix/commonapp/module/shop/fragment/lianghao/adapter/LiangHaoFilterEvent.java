/*
 * Event object holding a single public flag, read and written directly.
 */
package com.bratetix.commonapp.module.shop.fragment.lianghao.adapter;

public class LiangHaoFilterEvent {
    public boolean isFilterShow;//筛选条件是否展示
}
