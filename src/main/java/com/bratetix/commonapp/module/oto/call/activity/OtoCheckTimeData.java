/*
 * Plain holder pairing an int hashCode with an OtoCheckTimeResponse; it has no logic.
 */
package com.bratetix.commonapp.module.oto.call.activity;

import com.bratetix.commonapp.pojo.oto.OtoCheckTimeResponse;

public class OtoCheckTimeData {
    public int hashCode;
    public OtoCheckTimeResponse data;
}
