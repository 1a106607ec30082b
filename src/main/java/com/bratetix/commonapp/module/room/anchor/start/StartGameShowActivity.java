/*
 * A concrete start-broadcast screen whose creation hooks are all empty, so it sets no layout and
 * finds no views; the checkVerify gate comes from its base class.
 */
package com.bratetix.commonapp.module.room.anchor.start;

import android.os.Bundle;

public class StartGameShowActivity extends BaseStartShowActivity {

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
    }
}
