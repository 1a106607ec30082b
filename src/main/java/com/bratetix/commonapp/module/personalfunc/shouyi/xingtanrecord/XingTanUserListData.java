package com.bratetix.commonapp.module.personalfunc.shouyi.xingtanrecord;

/**
 * Posted when a page of records has been loaded (or failed); the screen redraws its list.
 */
public class XingTanUserListData {
}
