/*
 * Carries a single AdvResponse in the public field advResponse.
 */
package com.bratetix.commonapp.module.adv;

import com.bratetix.commonapp.pojo.adv.AdvResponse;

public class ShopAdvStatus {
    public AdvResponse advResponse;
}
