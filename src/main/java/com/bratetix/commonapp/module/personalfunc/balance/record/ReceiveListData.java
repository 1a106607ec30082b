package com.bratetix.commonapp.module.personalfunc.balance.record;

/**
 * Posted when a page of records has been loaded (or failed); the fragment redraws its list.
 */
public class ReceiveListData {
}
