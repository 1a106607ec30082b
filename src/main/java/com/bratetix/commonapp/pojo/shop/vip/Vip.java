/*
 * Holds price, duration and descriptive fields as strings with a selected flag; getIntr returns
 * intr but never null.
 */
package com.bratetix.commonapp.pojo.shop.vip;

import java.io.Serializable;

public class Vip implements Serializable {
    public String typeid;
    public boolean selected;
    public String price;
    public String id;
    public String name;
    public String aging;
    public String aging_unit;
    public String intr;

    /**
     * Gives an empty string in place of a null intr, so callers can use the result directly.
     */
    public String getIntr() {
        return intr == null ? "" : intr;
    }
}
