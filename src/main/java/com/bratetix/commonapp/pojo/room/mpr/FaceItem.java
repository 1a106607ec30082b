/*
 * A single face entry with a category, a path and a name.
 */
package com.bratetix.commonapp.pojo.room.mpr;

import java.io.Serializable;

public class FaceItem implements Serializable {
    public String cate;
    public String path;
    public String name;
}
