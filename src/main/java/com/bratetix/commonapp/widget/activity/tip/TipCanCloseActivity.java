/*
 * Shows the text from the "TIPTXT" extra and closes when the user taps anywhere on parentRL.
 * startFrom launches it from an Activity and creates an Intent when given null. setClass replaces
 * any target already on the Intent but keeps the caller's extras.
 */
package com.bratetix.commonapp.widget.activity.tip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;

import lib.util.StringUtil;

public class TipCanCloseActivity extends BaseTransActivity {

    private String mTip;
    private TextView tv_tip;
    private RelativeLayout parentRL;

    public static void startFrom(Activity context, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, TipCanCloseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tip_canclose);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTip = intent.getStringExtra("TIPTXT");
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (StringUtil.isEmptyOrNull(mTip)) {
            // finish() only requests closing; with no return, setText below still runs with the
            // empty or null text.
            finish();
        }
        tv_tip.setText(mTip);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The whole parent is clickable, so any tap on it reaches onClick and closes the screen.
        parentRL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.parentRL) {
            finish();
        }
    }
}
