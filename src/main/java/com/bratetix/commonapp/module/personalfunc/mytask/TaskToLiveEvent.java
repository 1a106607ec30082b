package com.bratetix.commonapp.module.personalfunc.mytask;

/**
 * Sent from a task to the screen that does it (tag 0).
 */
public class TaskToLiveEvent {
    public int tag;

    public TaskToLiveEvent(int tag) {
        this.tag = tag;
    }
}
