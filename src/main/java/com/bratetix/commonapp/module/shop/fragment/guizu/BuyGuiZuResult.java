package com.bratetix.commonapp.module.shop.fragment.guizu;

/**
 * Posted after a purchase went through.
 */
public class BuyGuiZuResult {
}
