/*
 * A message carrying a type string, a list of mic user entries and a second action string.
 */
package com.bratetix.commonapp.pojo.room.mpr;

import java.io.Serializable;
import java.util.ArrayList;

public class UpdateMicPcInfo implements Serializable {

    public String type;
    public ArrayList<UpdateMicPcItem> mic;
    public String action2;
}
