package com.bratetix.commonapp.module.personalfunc.mytask;

/**
 * Sent from a task to the screen that does it (tag 0).
 */
public class TaskToDynamicEvent {
    public int tag;

    public TaskToDynamicEvent(int tag) {
        this.tag = tag;
    }
}
