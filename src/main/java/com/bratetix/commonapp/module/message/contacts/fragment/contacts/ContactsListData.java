package com.bratetix.commonapp.module.message.contacts.fragment.contacts;

import com.bratetix.commonapp.pojo.contacts.ContactsItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 通讯录中的用户, posted by ContactsListHelper; list is null when the query failed.
 */
public class ContactsListData implements Serializable {
    public ArrayList<ContactsItem> list;
}
