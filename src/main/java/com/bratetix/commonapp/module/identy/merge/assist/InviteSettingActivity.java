/*
 * Lets the user type invitation text and, when save is tapped, hands it back to the caller as the
 * "invite_info_text" extra with RESULT_OK. EditParentView reports when the keyboard shows and
 * hides, and the save button's bottom margin follows it so the button stays above the keyboard.
 */
package com.bratetix.commonapp.module.identy.merge.assist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.widget.view.edit.EditListener;
import com.bratetix.commonapp.widget.view.edit.EditParentView;

import lib.util.DisplayUtil;

public class InviteSettingActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private EditParentView editParentView;
    private EditText et_content;
    private TextView tv_save;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_setting);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Links the edit field to the parent view that watches the keyboard; this needs the views
        // found first.
        editParentView.setEditView(et_content);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        editParentView = (EditParentView) findViewById(R.id.editParentView);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_save = (TextView) findViewById(R.id.tv_save);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        if (tv_save != null) {
            tv_save.setOnClickListener(this);
        }

        editParentView.setEditListener(new EditListener() {
            @Override
            public void onHide() {
                super.onHide();
                int dimension = (int) getResources().getDimension(R.dimen.invite_setting_btn_bottom_margin);
                setTvSaveBottom(dimension);
            }

            @Override
            public void onShow(int keyboardHeight) {
                super.onShow(keyboardHeight);
                int dp2px = DisplayUtil.dip2px(20.0f, InviteSettingActivity.this);
                setTvSaveBottom(keyboardHeight + dp2px);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                Intent result = new Intent();
                // The text is returned as typed, including an empty string when nothing was
                // entered.
                result.putExtra("invite_info_text", et_content.getText().toString());
                setResult(Activity.RESULT_OK, result);
                finish();
                break;
        }
    }

    /**
     * The cast requires tv_save's parent to be a LinearLayout, and the params are set again so the
     * new margin is applied.
     */
    private void setTvSaveBottom(int bottomMargin) {
        if (tv_save != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_save.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
            tv_save.setLayoutParams(layoutParams);
        }
    }
}
