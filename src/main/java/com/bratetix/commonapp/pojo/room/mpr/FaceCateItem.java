/*
 * A face category: an id, a display name and a UI selection flag.
 */
package com.bratetix.commonapp.pojo.room.mpr;

import java.io.Serializable;

public class FaceCateItem implements Serializable {
    public String id;
    public String name;

    public boolean selected;// 是否被选中
}
