/*
 * Event object that carries one list of YXItem entries to its receivers.
 */
package com.bratetix.commonapp.module.user;

import com.bratetix.commonapp.pojo.room.YXItem;

import java.util.ArrayList;

public class AddZhuBoTagEvent {
    public ArrayList<YXItem> yxList;
}
