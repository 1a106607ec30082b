/*
 * Holds a list of LiveItem entries together with cover_bg, skill_name, skill_cateid, catename and
 * cateid strings.
 */
package com.bratetix.commonapp.pojo.livelist;

import java.io.Serializable;
import java.util.ArrayList;

public class SpecTagItem implements Serializable {
    public String cover_bg;
    public String skill_name;
    public String skill_cateid;
    public ArrayList<LiveItem> data;
    public String catename;
    public String cateid;
}
