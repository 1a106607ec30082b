/*
 * Callback with an empty default; callers override onListChange to receive the data list and tick
 * count.
 */
package com.bratetix.commonapp.module.message.activity.group.adapter;

import com.bratetix.commonapp.module.message.activity.group.entity.SelectUser;

import java.util.ArrayList;

public class UserSelectListener {

    public void onListChange(ArrayList<SelectUser> all, int count) {

    }
}
