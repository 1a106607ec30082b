package com.bratetix.commonapp.module.shop.fragment.avatar.buy;

/**
 * Posted after a purchase went through.
 */
public class AvatarBuyResult {
}
