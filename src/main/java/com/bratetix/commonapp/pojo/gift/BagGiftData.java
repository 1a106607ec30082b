/*
 * Pairs a Gift with its bag count and expiry, both kept as strings.
 */
package com.bratetix.commonapp.pojo.gift;

import java.io.Serializable;

public class BagGiftData implements Serializable {
    public String item_num;
    public String expire_time;
    public Gift item;
}
