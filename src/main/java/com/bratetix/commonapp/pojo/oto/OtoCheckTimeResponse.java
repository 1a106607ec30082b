package com.bratetix.commonapp.pojo.oto;

import com.bratetix.commonapp.pojo.ResponseResult;

public class OtoCheckTimeResponse extends ResponseResult {
    public String need_tip;
    public String left_minute;

    /**
     * The server sets need_tip "1" when the caller's balance runs out within left_minute minutes.
     */
    public boolean needTip() {
        return "1".equals(need_tip);
    }

    public long getLeftTimeM() {
        try {
            return Long.valueOf(left_minute);
        } catch (Exception e) {
            return 0;
        }
    }
}
