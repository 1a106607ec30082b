package com.bratetix.commonapp.module.dynamic.activity.event;

public class DyListScrollStatusData {
    /** The list's RecyclerView scroll state: 0 idle, 1 dragging. */
    public int status;
}
