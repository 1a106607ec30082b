package com.bratetix.commonapp.widget.activity.share;

public class RedPackShareResult {
    /** 0 shared, 1 show the grab's result again. */
    public int status;

    public RedPackShareResult() {
    }

    public RedPackShareResult(int status) {
        this.status = status;
    }
}
