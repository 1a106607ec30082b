/*
 * Default click callback that does nothing; subclasses override onClick to get the position.
 */
package com.bratetix.commonapp.module.shop.fragment.vip.adapter;

public class PayTypeItemClick {

    public void onClick(int position) {

    }
}
