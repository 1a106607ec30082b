/*
 * Serializable timer event whose tag is START, END or NOTIFY, with time text and seconds.
 */
package com.bratetix.commonapp.widget.view.roomgift;

import java.io.Serializable;

public class TimeData implements Serializable {

    public static final int START = 0;
    public static final int END = 1;
    public static final int NOTIFY = 2;

    public int tag;
    public String time;
    public int second;
}
