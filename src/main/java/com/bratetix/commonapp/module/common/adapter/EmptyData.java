package com.bratetix.commonapp.module.common.adapter;

/**
 * The single row of EmptyDataAdapter. Status 0 is the loading page and status 1 is the finished,
 * empty page.
 */
public class EmptyData {
    public int status;

    public EmptyData() {
    }

    public EmptyData(int status) {
        this.status = status;
    }
}
