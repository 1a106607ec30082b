/*
 * Click callback that does nothing; subclasses override onClick to get the clicked position.
 */
package com.bratetix.commonapp.module.shop.fragment.vip.adapter;

public class VipItemClick {

    public void onClick(int position) {

    }
}
