/*
 * Wraps one HBFInfo in a public field, null until assigned.
 */
package com.bratetix.commonapp.widget.view.redpack;

import com.bratetix.live.entity.HBFInfo;

public class NewRedPackData {
    public HBFInfo hbfInfo;
}
