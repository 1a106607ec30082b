package com.bratetix.commonapp.module.setting.bind;

/**
 * Sticky: the mobile bind screen closed, with the number bound (true) or not (false).
 */
public class EventBindMobile {
    public boolean bind;

    public EventBindMobile(boolean bind) {
        this.bind = bind;
    }
}
