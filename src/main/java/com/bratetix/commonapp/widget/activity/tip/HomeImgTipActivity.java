/*
 * Shows a tip image loaded from the URL in the "PICPATH" extra and closes when iv_close is tapped,
 * or at once when the extra is empty or missing.
 */
package com.bratetix.commonapp.widget.activity.tip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.util.ImageUtil;

import lib.util.StringUtil;

public class HomeImgTipActivity extends BaseTransActivity {

    private String mUrl;
    private ImageView iv_close;
    private ImageView iv_tip;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hometipimg);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mUrl = intent.getStringExtra("PICPATH");
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (StringUtil.isEmptyOrNull(mUrl)) {
            // The return keeps showUrl from running with no URL after closing has been requested.
            finish();
            return;
        }
        ImageUtil.showUrl(this, iv_tip, mUrl);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_tip = (ImageView) findViewById(R.id.iv_tip);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Clicks reach onClick below, which hands them to the base class before checking for the
        // close button.
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_close) {
            finish();
        }
    }
}
