package com.bratetix.commonapp.module.dynamic.event;

public class AddDynamicData {
    /** hashCode of the screen that published, so it can tell its own result. */
    public int hashCode;
}
