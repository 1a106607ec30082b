package com.bratetix.commonapp.application.activity;

import com.bratetix.commonapp.R;

/**
 * Base of the screens with a title bar: the status bar takes the title background colour.
 */
public abstract class BaseTitleActivity extends BaseRouterActivity {

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_title_bgcolor, getTheme());
    }
}
