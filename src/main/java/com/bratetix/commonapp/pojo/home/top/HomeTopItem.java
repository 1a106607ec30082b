/*
 * Holds a named, typed entry with a url, a selected flag and an int nameId; isDefaultOn is true
 * only when defaulton equals "1".
 */
package com.bratetix.commonapp.pojo.home.top;

import java.io.Serializable;

public class HomeTopItem implements Serializable {
    public String name;
    public String type;
    public String defaulton;
    public String url;
    public boolean selected;
    public int nameId;

    public boolean isDefaultOn() {
        return "1".equals(defaulton);
    }
}
