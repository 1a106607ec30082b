/*
 * Main-screen base whose only change is a status bar colour taken from the common title background
 * and resolved against the current theme.
 */
package com.bratetix.commonapp.application.activity;

import com.bratetix.commonapp.R;

public abstract class BaseMainWithTitleActivity extends BaseMainNoTitleActivity {

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_title_bgcolor, getTheme());
    }
}
