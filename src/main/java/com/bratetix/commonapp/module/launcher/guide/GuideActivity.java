/*
 * Screen that only inflates R.layout.activity_guide through the base class's content-view hook.
 * Its post-create and view-lookup hooks are empty, so it binds no views and runs no logic.
 */
package com.bratetix.commonapp.module.launcher.guide;

import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;

public class GuideActivity extends BaseRouterActivity {
    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

    }

}
