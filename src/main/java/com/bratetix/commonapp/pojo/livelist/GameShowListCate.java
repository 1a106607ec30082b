/*
 * Groups a list of LiveItem entries with an id and a catename_phone string.
 */
package com.bratetix.commonapp.pojo.livelist;

import java.io.Serializable;
import java.util.ArrayList;

public class GameShowListCate implements Serializable {
    public ArrayList<LiveItem> data;
    public String catename_phone;
    public String id;
}
