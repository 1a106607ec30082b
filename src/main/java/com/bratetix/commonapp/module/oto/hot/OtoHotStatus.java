/*
 * Plain holder of an int hashCode and a LiveItem list; the fields start at zero and null.
 */
package com.bratetix.commonapp.module.oto.hot;

import com.bratetix.commonapp.pojo.livelist.LiveItem;
import java.util.ArrayList;

public class OtoHotStatus {
    public int hashCode;
    public ArrayList<LiveItem> livelist;
}
