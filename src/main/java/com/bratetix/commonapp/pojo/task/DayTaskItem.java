/*
 * One daily task entry; every field, including num and max, is a string.
 */
package com.bratetix.commonapp.pojo.task;

import java.io.Serializable;

public class DayTaskItem implements Serializable {
    public String giftid;
    public String num;
    public String type;
    public String max;
    public String icon;
    public String name;
}
