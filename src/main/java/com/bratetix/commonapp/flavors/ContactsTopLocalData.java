/*
 * Builds a local contacts list response with code "200". Each entry's display name comes from a
 * string resource, and its type string identifies the entry.
 */
package com.bratetix.commonapp.flavors;

import android.content.res.Resources;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.contacts.ContactsTopItem;
import com.bratetix.commonapp.pojo.contacts.ContactsTopListResponse;

import java.util.ArrayList;

public class ContactsTopLocalData {
    public static ContactsTopListResponse localItems(Resources resources) {
        ContactsTopListResponse response = new ContactsTopListResponse();
        response.setCode("200");
        ArrayList<ContactsTopItem> items = new ArrayList<>();
        ContactsTopItem tuijian = new ContactsTopItem();
        tuijian.name = resources.getString(R.string.contacts_title_tuijian);
        tuijian.type = "tuijian";
        ContactsTopItem maintop = new ContactsTopItem();
        maintop.name = resources.getString(R.string.contacts_title_contacts);
        maintop.type = "contacts";
        ContactsTopItem friend = new ContactsTopItem();
        friend.name = resources.getString(R.string.contacts_title_friend);
        friend.type = "friend";
        friend.defaulton = "1";
        // friend is the only entry placed in the list, and its defaulton "1" marks it as the
        // default.
        items.add(friend);

        response.data = items;
        return response;
    }
}
