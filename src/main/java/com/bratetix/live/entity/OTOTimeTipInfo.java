package com.bratetix.live.entity;

import java.io.Serializable;
import lib.util.StringUtil;

public class OTOTimeTipInfo implements Serializable {
    /** Seconds left in the call and the threshold below which the tip shows, both as sent. */
    public String timeS;
    public String tipTimeS;
    public long getTimeS() {
    return parse(timeS);
    }
    public boolean needTip() {
    if (StringUtil.isEmptyOrNull(timeS) || StringUtil.isEmptyOrNull(tipTimeS)) {
        return false;
    }
    return parse(timeS) <= parse(tipTimeS);
    }
    private static long parse(String s) {
    try {
        return Long.parseLong(s.trim());
    } catch (Exception e) {
        return 0;
    }
    }
}
