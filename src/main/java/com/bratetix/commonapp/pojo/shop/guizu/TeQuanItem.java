/*
 * Holds name, txt and level strings with two int resource ids; getLevel turns the level text into
 * an int.
 */
package com.bratetix.commonapp.pojo.shop.guizu;

import java.io.Serializable;

public class TeQuanItem implements Serializable {
    public String name;
    public String txt;
    public int imgResIdOn;
    public int imgResIdNo;
    public String level;

    /**
     * Returns the parsed level, so "3" gives 3; null or non-numeric text such as "x" throws inside
     * and gives 0.
     */
    public int getLevel() {
        try {
            return Integer.valueOf(level);
        } catch (Exception e) {
            return 0;
        }
    }
}
