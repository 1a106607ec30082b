/*
 * Holds one level entry parsed from stored JSON. getRealInfo sets realimg from img, and LevelCache
 * calls it on each level it returns.
 */
package com.bratetix.commonapp.cache.level;

import java.io.Serializable;

public class UserLevel implements Serializable {
    public String id;
    public String img;
    public String realimg;
    public String name;
    public String min;
    public String max;
    public String level;
    public String type;

    public void getRealInfo(String img_replacestr, String img_tail) {
        realimg = img;
    }
}
