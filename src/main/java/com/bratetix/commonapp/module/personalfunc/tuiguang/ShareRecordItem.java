package com.bratetix.commonapp.module.personalfunc.tuiguang;

import java.io.Serializable;

/**
 * One row of the promotion reward list: the invited user and the reward paid for them.
 */
public class ShareRecordItem implements Serializable {
    public String nickname;
    public String usernumber;
    /** epoch seconds */
    public String when;
    public String money;
}
