package com.bratetix.commonapp.module.message.contacts.topview;

import com.bratetix.commonapp.pojo.contacts.ContactsTopItem;

import java.io.Serializable;

/**
 * A tap on a ContactsTopView tab: its position and item.
 */
public class ItemSelectData implements Serializable {
    public int position;
    public ContactsTopItem item;
}
