package com.bratetix.commonbase.event;

/**
 * Posted by the share helper. status: 0 sharing, 1 success, 2 cancelled, 3 error.
 */
public class ShareStatusData {
    public int status;

    public ShareStatusData() {
    }

    public ShareStatusData(int status) {
        this.status = status;
    }
}
