package com.bratetix.commonapp.module.message.contacts.fragment.tuijian;

import com.bratetix.commonapp.pojo.contacts.ContactsItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 推荐用户, posted by ContactsListHelper; list is null when the query failed.
 */
public class TuiJianListData implements Serializable {
    public ArrayList<ContactsItem> list;
}
