/*
 * Plain holder pairing an int hashCode with one OtoTalkInfo; it has no logic.
 */
package com.bratetix.commonapp.module.oto.judge;

import com.bratetix.commonapp.pojo.oto.OtoTalkInfo;

public class OtoTalkInfoStatus {
    public int hashCode;
    public OtoTalkInfo info;
}
