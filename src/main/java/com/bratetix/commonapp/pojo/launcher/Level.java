/*
 * Serializable holder of seven strings; min and max are text, so any numeric comparison needs
 * parsing first.
 */
package com.bratetix.commonapp.pojo.launcher;

import java.io.Serializable;

public class Level implements Serializable {
    public String id;
    public String img;
    public String level;
    public String max;
    public String min;
    public String name;
    public String type;
}
