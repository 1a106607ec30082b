/*
 * Has the same shape as CityLiveStatus: one public LiveItem list, null until assigned.
 */
package com.bratetix.commonapp.module.livelist.city;

import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

public class NearLiveStatus {
    public ArrayList<LiveItem> livelist;
}
