/*
 * One filter option with its label, size, sort and price strings and a checked flag; being
 * Serializable, it fits into Intent or Bundle extras.
 */
package com.bratetix.commonapp.module.shop.fragment.lianghao.adapter;

import java.io.Serializable;

public class LiangHaoFilterItem implements Serializable {
    public String text;
    public String size;
    public String sort;
    public String price;
    public boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
