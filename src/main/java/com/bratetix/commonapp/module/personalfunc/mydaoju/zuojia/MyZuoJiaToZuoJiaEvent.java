package com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia;

/**
 * Opens the mount shop from the props screens (tag 1).
 */
public class MyZuoJiaToZuoJiaEvent {
    public int tag;

    public MyZuoJiaToZuoJiaEvent(int tag) {
        this.tag = tag;
    }
}
