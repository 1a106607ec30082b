/*
 * Carries a list of live rooms with an int hashCode tag.
 */
package com.bratetix.commonapp.module.hot.recommendview;

import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

public class GuiZuRecListData {
    public ArrayList<LiveItem> livelist;
    public int hashCode;
}
