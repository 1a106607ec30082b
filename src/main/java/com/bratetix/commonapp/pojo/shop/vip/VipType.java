/*
 * Groups a list of Vip entries under an id with an intr string.
 */
package com.bratetix.commonapp.pojo.shop.vip;

import java.io.Serializable;
import java.util.ArrayList;

public class VipType implements Serializable {
    public String id;
    public ArrayList<Vip> data;
    public String intr;
}
