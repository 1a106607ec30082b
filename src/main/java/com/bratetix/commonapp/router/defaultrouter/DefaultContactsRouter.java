/*
 * Opens ContactsActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.message.contacts.ContactsActivity;

public class DefaultContactsRouter extends ClassRouter {
    public DefaultContactsRouter() {
        super(ContactsActivity.class);
    }
}
