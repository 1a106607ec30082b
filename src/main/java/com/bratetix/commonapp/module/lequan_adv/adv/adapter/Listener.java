/*
 * Standalone subclass of the list adapter's user-click callback; its hook does nothing.
 */
package com.bratetix.commonapp.module.lequan_adv.adv.adapter;

public class Listener extends LqAdvListAdapter.Listener {
    public void onClickUser(String userid) {

    }
}
