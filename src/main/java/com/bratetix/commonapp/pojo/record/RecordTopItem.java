/*
 * Holds a named, typed entry with a url and a selected flag; isDefaultOn is true only when
 * defaulton equals "1".
 */
package com.bratetix.commonapp.pojo.record;

import java.io.Serializable;

public class RecordTopItem implements Serializable {
    public String name;
    public String type;
    public String url;
    public String defaulton;
    public boolean selected;

    public boolean isDefaultOn() {
        return "1".equals(defaulton);
    }
}
