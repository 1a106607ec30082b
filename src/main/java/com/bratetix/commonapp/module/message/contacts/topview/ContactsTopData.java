package com.bratetix.commonapp.module.message.contacts.topview;

import com.bratetix.commonapp.pojo.contacts.ContactsTopItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 顶部功能列表, posted by ContactsTopListHelper.
 */
public class ContactsTopData implements Serializable {
    public ArrayList<ContactsTopItem> items;
}
