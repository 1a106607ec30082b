/*
 * Holds a named, typed entry with a url and a selected flag; isDefaultOn is true only when
 * defaulton equals "1".
 */
package com.bratetix.commonapp.pojo.shop.top;

import java.io.Serializable;

public class ShopTopItem implements Serializable {
    public String name;
    public String type;
    public String defaulton;
    public boolean selected;
    public String url;

    public boolean isDefaultOn() {
        return "1".equals(defaulton);
    }
}
