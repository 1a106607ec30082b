/*
 * Click listener whose onClick does nothing; subclasses can override it.
 */
package com.bratetix.commonapp.module.common.adapter;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }
}
