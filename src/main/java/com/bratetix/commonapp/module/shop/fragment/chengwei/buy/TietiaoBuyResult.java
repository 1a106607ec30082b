package com.bratetix.commonapp.module.shop.fragment.chengwei.buy;

/**
 * Posted after a purchase went through.
 */
public class TietiaoBuyResult {
}
