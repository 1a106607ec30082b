/*
 * Holds an int id, a name and an ischoose string rather than a boolean.
 */
package com.bratetix.commonapp.pojo.room;

import java.io.Serializable;

public class YXItem implements Serializable {
    public int id;
    public String name;
    public String ischoose;
}
