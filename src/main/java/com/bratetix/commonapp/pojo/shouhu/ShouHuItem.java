/*
 * Holds validity, id, name, price and extra strings plus a selected flag.
 */
package com.bratetix.commonapp.pojo.shouhu;

import java.io.Serializable;

public class ShouHuItem implements Serializable {
    public String validity;
    public boolean selected;
    public String id;
    public String name;
    public String price;
    public String extra;
}
