/*
 * Holds an AdvResponse plus an int field hashCode, separate from Object.hashCode().
 */
package com.bratetix.commonapp.module.adv;

import com.bratetix.commonapp.pojo.adv.AdvResponse;

public class HotAdvStatus {
    public AdvResponse advResponse;
    public int hashCode;
}
