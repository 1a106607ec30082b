package com.bratetix.commonapp.module.shop.fragment.lianghao.buy;

/**
 * Posted after a purchase went through.
 */
public class LiangHaoBuyResult {
}
