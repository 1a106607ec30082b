/*
 * Screen that hosts DynamicVideoOfficialUserFragment in fl_container. The is_visitor_mode extra
 * swaps the title text and decides how the exit button leaves.
 */
package com.bratetix.commonapp.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseMainWithTitleActivity;
import com.bratetix.commonapp.module.dynamic.fragment.DynamicVideoOfficialUserFragment;
import com.bratetix.commonapp.module.main.TeenagerModePasswordActivity;

// 青少年模式
public class HomeTeenagerActivity extends BaseMainWithTitleActivity {
    private boolean isVisitor;
    private TextView tvTitle;

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_teenager);
    }
    protected void onGetIntent(Intent intent){
        super.onGetIntent(intent);
        // A missing extra reads as false, so the screen behaves as the non-visitor case by
        // default.
        isVisitor = getIntent().getBooleanExtra("is_visitor_mode",false);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        DynamicVideoOfficialUserFragment fragment = new DynamicVideoOfficialUserFragment();
        // The fragment is added on every creation of the activity, into fl_container.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container,fragment).commit();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tvTitle = (TextView)findViewById(R.id.tvTitle);
        // Reads isVisitor, so it depends on onGetIntent having already run; otherwise the layout's
        // default title stays.
        if (isVisitor){
            tvTitle.setText(R.string.teenager_tip_txt_5);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvExit:{
                // Visitors leave directly. Everyone else must go through
                // TeenagerModePasswordActivity, started in MODE_PWD_INPUT.
                if (isVisitor){
                    finish();
                } else {
                    TeenagerModePasswordActivity.startFrom(this,TeenagerModePasswordActivity.MODE_PWD_INPUT);
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back only defers to the superclass; the password step applies to the tvExit button
        // alone.
        super.onBackPressed();
    }
}
