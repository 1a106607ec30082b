/*
 * Pairs a LiveItem list with an int hashCode field, both public.
 */
package com.bratetix.commonapp.module.livelist.near;

import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

public class NewLiveListStatus {
    public ArrayList<LiveItem> livelist;
    public int hashCode;
}
