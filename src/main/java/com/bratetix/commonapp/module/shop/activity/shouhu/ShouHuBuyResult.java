package com.bratetix.commonapp.module.shop.activity.shouhu;

/**
 * Posted after a purchase went through.
 */
public class ShouHuBuyResult {
}
