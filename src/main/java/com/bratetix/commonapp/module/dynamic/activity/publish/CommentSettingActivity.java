/*
 * Lets the user pick who may comment on a post (no one, friends, or everyone) and returns the pick
 * to the calling activity. Each row tap replaces the pending CommentSettingData and marks only
 * that row's icon as selected. The submit button puts the pending data in the result Intent and
 * closes the screen.
 */
package com.bratetix.commonapp.module.dynamic.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;

public class CommentSettingActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private ImageView iv_status_none;
    private ImageView iv_status_friend;
    private ImageView iv_status_all;
    private LinearLayout noneLL;
    private LinearLayout friendLL;
    private LinearLayout allLL;
    private TextView tv_submit;

    /**
     * Null until a row is tapped. After that it holds only the last choice, because each tap
     * builds a fresh object.
     */
    private CommentSettingData data;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_setting);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_status_none = (ImageView) findViewById(R.id.iv_status_none);
        iv_status_friend = (ImageView) findViewById(R.id.iv_status_friend);
        iv_status_all = (ImageView) findViewById(R.id.iv_status_all);
        noneLL = (LinearLayout) findViewById(R.id.noneLL);
        friendLL = (LinearLayout) findViewById(R.id.friendLL);
        allLL = (LinearLayout) findViewById(R.id.allLL);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        allLL.setOnClickListener(this);
        friendLL.setOnClickListener(this);
        noneLL.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Closes without setting a result, even if a row was tapped.
            case R.id.iv_back:
                finish();
                break;
            // The type codes are 2 for no one, 1 for friends and 0 for everyone, and typename is
            // the localized label for the same choice. In each case the three setSelected calls
            // leave exactly one icon selected.
            case R.id.noneLL:
                data = new CommentSettingData();
                data.type = 2;
                data.typename = getResources().getString(R.string.publish_comment_no);
                iv_status_none.setSelected(true);
                iv_status_friend.setSelected(false);
                iv_status_all.setSelected(false);
                break;
            case R.id.friendLL:
                data = new CommentSettingData();
                data.type = 1;
                data.typename = getResources().getString(R.string.publish_comment_friend);
                iv_status_none.setSelected(false);
                iv_status_friend.setSelected(true);
                iv_status_all.setSelected(false);
                break;
            case R.id.allLL:
                data = new CommentSettingData();
                data.type = 0;
                data.typename = getResources().getString(R.string.publish_comment_all);
                iv_status_none.setSelected(false);
                iv_status_friend.setSelected(false);
                iv_status_all.setSelected(true);
                break;
            case R.id.tv_submit:
                // If no row was tapped, no result is set, so the caller gets Android's default
                // RESULT_CANCELED with no data even though submit was pressed.
                if (data != null) {
                    Intent intent = new Intent();
                    // The caller must read the choice back under this key; it carries both the
                    // numeric type and its label.
                    intent.putExtra("COMMENTSETTING", data);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }
}
