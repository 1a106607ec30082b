/*
 * Wraps one public list of LiveItem entries and has no methods.
 */
package com.bratetix.commonapp.module.livelist.gameshow;

import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

public class GameShowListStatus {
    public ArrayList<LiveItem> livelist;
}
