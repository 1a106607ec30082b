/*
 * Plain holder of an int hashCode and a LiveItem list; it has no logic.
 */
package com.bratetix.commonapp.module.oto.otonew;

import com.bratetix.commonapp.pojo.livelist.LiveItem;
import java.util.ArrayList;

public class OtoNewStatus {
    public int hashCode;
    public ArrayList<LiveItem> livelist;
}
