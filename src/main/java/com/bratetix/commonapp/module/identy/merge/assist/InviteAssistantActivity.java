/*
 * Shows two settings rows, auto-reply and invitation, with status marks taken from the
 * AuthStatusResponse passed in under "AUTHSTATUS". Tapping a row opens its editor when that status
 * allows editing. checkStatus maps the status onto icons, text and arrows; it runs after creation
 * and again whenever an editor returns RESULT_OK. Request code 34 marks the reply as set locally,
 * while 35 replaces the whole status with the copy the invitation editor sends back. Either row
 * may be missing from the layout, and then its listener and status update are skipped.
 */
package com.bratetix.commonapp.module.identy.merge.assist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.pojo.iden.AuthStatusResponse;

public class InviteAssistantActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private ConstraintLayout cl_auto_reply_setting;
    private ConstraintLayout cl_invitation_setting;
    private ImageView iv_status_auto;
    private ImageView iv_arrow_auto;

    private ImageView iv_status_invite;
    private TextView tv_status_invite;
    private ImageView iv_arrow_invite;

    /**
     * Read from the launching intent and must be non-null, since checkStatus and both click paths
     * call it directly.
     */
    private AuthStatusResponse mAuthStatus;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_assistant);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mAuthStatus = (AuthStatusResponse) intent.getSerializableExtra("AUTHSTATUS");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        checkStatus();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        cl_auto_reply_setting = (ConstraintLayout) findViewById(R.id.cl_auto_reply_setting);
        cl_invitation_setting = (ConstraintLayout) findViewById(R.id.cl_invitation_setting);
        iv_status_auto = (ImageView) findViewById(R.id.iv_status_auto);
        iv_arrow_auto = (ImageView) findViewById(R.id.iv_arrow_auto);
        iv_status_invite = (ImageView) findViewById(R.id.iv_status_invite);
        iv_arrow_invite = (ImageView) findViewById(R.id.iv_arrow_invite);
        tv_status_invite = (TextView) findViewById(R.id.tv_status_invite);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        if (cl_auto_reply_setting != null) {
            cl_auto_reply_setting.setOnClickListener(this);
        }
        if (cl_invitation_setting != null) {
            cl_invitation_setting.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_auto_reply_setting:
                goSetReply();
                break;
            case R.id.cl_invitation_setting:
                goInviteSetting();
                break;
        }
    }

    /**
     * The invitation row has four outcomes. Approved shows only the selected icon. Failed shows
     * the unselected status text plus the arrow. Pending shows the selected status text with no
     * arrow. Any other state shows the unselected icon and the arrow. The status text comes from
     * getAuth_Txt for the same status string.
     */
    private void checkStatus() {
        if (cl_auto_reply_setting != null) {
            if (mAuthStatus.hasSetReply()) {
                iv_status_auto.setSelected(true);
                iv_arrow_auto.setVisibility(View.GONE);
            } else {
                iv_status_auto.setSelected(false);
                iv_arrow_auto.setVisibility(View.VISIBLE);
            }
        }

        if (cl_invitation_setting != null) {
            // The status string is read once and passed to each test, so every branch judges the
            // same value.
            String inviteSetStatus = mAuthStatus.getInviteSetStatus();
            if (mAuthStatus.isAuthed(inviteSetStatus)) {
                tv_status_invite.setVisibility(View.INVISIBLE);
                iv_status_invite.setSelected(true);
                iv_status_invite.setVisibility(View.VISIBLE);
                iv_arrow_invite.setVisibility(View.GONE);
            } else if (mAuthStatus.isAuthFail(inviteSetStatus)) {
                tv_status_invite.setSelected(false);
                tv_status_invite.setText(mAuthStatus.getAuth_Txt(getResources(), inviteSetStatus));
                tv_status_invite.setVisibility(View.VISIBLE);
                iv_status_invite.setVisibility(View.INVISIBLE);
                iv_arrow_invite.setVisibility(View.VISIBLE);
            } else if (mAuthStatus.isAuthing(inviteSetStatus)) {
                tv_status_invite.setSelected(true);
                tv_status_invite.setText(mAuthStatus.getAuth_Txt(getResources(), inviteSetStatus));
                tv_status_invite.setVisibility(View.VISIBLE);
                iv_status_invite.setVisibility(View.INVISIBLE);
                iv_arrow_invite.setVisibility(View.GONE);
            } else {
                tv_status_invite.setVisibility(View.INVISIBLE);
                iv_status_invite.setSelected(false);
                iv_status_invite.setVisibility(View.VISIBLE);
                iv_arrow_invite.setVisibility(View.VISIBLE);
            }
        }
    }

    private void goSetReply() {
        // A tap does nothing when editing is not allowed; 34 is the request code onActivityResult
        // matches to this editor.
        if (mAuthStatus.canEditReply()) {
            Intent intent = new Intent();
            intent.setClass(this, AutoReplySetActivity.class);
            startActivityForResult(intent, 34);
        }
    }

    private void goInviteSetting() {
        if (mAuthStatus.canEditInviteSet()) {
            Intent intent = new Intent();
            // The current status goes along under the same key the result is later read back from.
            intent.putExtra("AUTHSTATUS", mAuthStatus);
            intent.setClass(this, AutoInviteSettingActivity.class);
            startActivityForResult(intent, 35);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed editor leaves both the status and the rows untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 34) {
            mAuthStatus.setReplySet();
        } else if (requestCode == 35) {
            // Expects the returned intent to carry the updated status; it replaces the whole
            // object, not just the invitation part.
            mAuthStatus = (AuthStatusResponse) data.getSerializableExtra("AUTHSTATUS");
        }
        checkStatus();
    }
}
