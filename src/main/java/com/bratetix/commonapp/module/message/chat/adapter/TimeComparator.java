/*
 * Sorts ChatTable rows oldest first by their time field, and equal times compare as 0; e.g. times
 * 5 and 9 give -1, which puts 5 first.
 */
package com.bratetix.commonapp.module.message.chat.adapter;

import com.bratetix.smack.db.table.ChatTable;

import java.util.Comparator;

public class TimeComparator implements Comparator<ChatTable> {


    @Override
    public int compare(ChatTable o1, ChatTable o2) {
        if (o1.time > o2.time) {
            return 1;
        } else if (o1.time < o2.time) {
            return -1;
        }
        return 0;
    }
}
