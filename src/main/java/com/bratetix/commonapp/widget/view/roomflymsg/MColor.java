package com.bratetix.commonapp.widget.view.roomflymsg;

public class MColor {
    /** Colours msg[start, end) with color. */
    public int start;
    public int end;
    public String color;
}
