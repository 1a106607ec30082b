package com.bratetix.commonbase.event;

/**
 * Outcome of a store purchase; success is false unless the purchase went through.
 */
public class GooglePayStatusData {
    public boolean success;

    public GooglePayStatusData(boolean success) {
        this.success = success;
    }
}
