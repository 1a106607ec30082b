package com.bratetix.commonapp.module.personalfunc.shouyi.shouyiconfig;

/**
 * One earnings page; tag picks its fragment in MyShouYiActivity.
 */
public class ShouYiFragmentItem {
    public int tag;
}
