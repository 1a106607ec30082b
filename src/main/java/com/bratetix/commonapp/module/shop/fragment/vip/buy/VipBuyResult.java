package com.bratetix.commonapp.module.shop.fragment.vip.buy;

/**
 * Posted after a purchase went through.
 */
public class VipBuyResult {
}
