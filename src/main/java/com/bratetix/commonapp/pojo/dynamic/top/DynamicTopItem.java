/*
 * One top tab: name, type, a defaulton code and a selected flag.
 */
package com.bratetix.commonapp.pojo.dynamic.top;

import java.io.Serializable;

public class DynamicTopItem implements Serializable {
    public String name;
    public String type;
    public String defaulton;
    public boolean selected;

    /**
     * True only when defaulton is exactly "1"; null or any other value gives false.
     */
    public boolean isDefaultOn() {
        return "1".equals(defaulton);
    }
}
