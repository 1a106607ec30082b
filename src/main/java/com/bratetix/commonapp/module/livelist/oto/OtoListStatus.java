/*
 * Wraps one public LiveItem list, the same shape as the other list statuses.
 */
package com.bratetix.commonapp.module.livelist.oto;

import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

public class OtoListStatus {
    public ArrayList<LiveItem> livelist;
}
