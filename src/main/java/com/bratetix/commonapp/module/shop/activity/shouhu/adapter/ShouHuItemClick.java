/*
 * Click callback that does nothing by default; subclasses override onClick to handle the tapped
 * position.
 */
package com.bratetix.commonapp.module.shop.activity.shouhu.adapter;

public class ShouHuItemClick {
    public void onClick(int position) {
        // 点击事件
    }

}
