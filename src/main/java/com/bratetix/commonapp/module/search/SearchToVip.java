package com.bratetix.commonapp.module.search;

/**
 * Posted when a search filter needs VIP and the user chose to get it; tag 0 opens the shop.
 */
public class SearchToVip {
    public int tag;

    public SearchToVip(int tag) {
        this.tag = tag;
    }
}
