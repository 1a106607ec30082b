/*
 * Carries a list of live rooms, tagged with an int hashCode.
 */
package com.bratetix.commonapp.module.hot.special.oto;

import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

public class SimpleOtoStatus {
    public ArrayList<LiveItem> livelist;
    public int hashCode;
}
