/*
 * A screen that brings several verification steps together and lets the user submit them once all
 * are done. On each resume, and on every NotifyUserData event, it re-reads the cached user, fills
 * in the identity and pid status texts, and asks UserHelper for the auth status. That answer comes
 * back as an EventBus event tagged with this activity's hashCode, and it drives the explain
 * dialog, the progress row, the per-step icons and whether submit is enabled. Submitting goes
 * through IdentityHelper, whose tagged result event opens a dialog that closes the screen.
 */
package com.bratetix.commonapp.module.identy.merge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.identy.IdentityHelper;
import com.bratetix.commonapp.module.identy.IdentityStatusData;
import com.bratetix.commonapp.module.identy.merge.assist.InviteAssistantActivity;
import com.bratetix.commonapp.module.identy.oto.OtoEditActivity;
import com.bratetix.commonapp.module.personal.AnchorAuthenticationActivity;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.iden.AuthStatusResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.dialog.ExplainTipDialog;
import com.bratetix.commonapp.widget.dialog.SubmitTipDialog;
import com.bratetix.commonbase.config.UrlHelper;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MergeAuthActivity extends BaseRouterActivity {

    private ImageView iv_back;

    private LinearLayout idenLL;
    private TextView tv_id_status;
    private LinearLayout otoLL;
    private LinearLayout pidLL;
    private TextView tv_pid_status;

    private UserCache mUserInfo;
    private TextView tv_title;
    private LinearLayout helpLL;

    private View auth_progressCL;
    private TextView tv_auth_progress;
    private TextView tv_go_invite;
    private TextView tv_go_anchor;
    private ImageView iv_status_invite;
    private ImageView iv_status_anchor;
    private AuthStatusResponse mAuthStatus;
    private UserHelper userHelper;
    private ExplainTipDialog explainTipDialog;
    private IdentityHelper identityHelper;
    private SubmitTipDialog submitTipDialog;
    private String mTitle;
    private TextView tv_submit;
    /**
     * String resource for the toast shown when an unselected submit button is tapped.
     * checkIntoStatus switches it to the "total ok" text once every checked step passes, and
     * nothing here switches it back.
     */
    private int hintStrId=R.string.auth_hint_click_apply;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_merge_auth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration lets the three @Subscribe methods receive events. The unregister in
        // onDestroy is its pair; without it the bus would keep a reference to a finished activity.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // afterOnCreate reads this; a missing or empty extra leaves the title the layout already
        // has.
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
        }

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);

        idenLL = (LinearLayout) findViewById(R.id.idenLL);
        tv_id_status = (TextView) findViewById(R.id.tv_id_status);
        otoLL = (LinearLayout) findViewById(R.id.otoLL);
        pidLL = (LinearLayout) findViewById(R.id.pidLL);
        tv_pid_status = (TextView) findViewById(R.id.tv_pid_status);
        tv_title = (TextView) findViewById(R.id.tv_title);
        helpLL = (LinearLayout) findViewById(R.id.helpLL);
        auth_progressCL = findViewById(R.id.auth_progressCL);
        tv_auth_progress = (TextView) findViewById(R.id.tv_auth_progress);
        tv_go_invite = (TextView) findViewById(R.id.tv_go_invite);
        tv_go_anchor = (TextView) findViewById(R.id.tv_go_anchor);
        iv_status_invite = (ImageView) findViewById(R.id.iv_status_invite);
        iv_status_anchor = (ImageView) findViewById(R.id.iv_status_anchor);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        // Unlike iv_back, these views are null-checked, so layouts without them still work; the
        // same guards recur in refreshData and checkIntoStatus.
        if (idenLL != null) {
            idenLL.setOnClickListener(this);
        }
        if (otoLL != null) {
            otoLL.setOnClickListener(this);
        }
        if (pidLL != null) {
            pidLL.setOnClickListener(this);
        }
        if (helpLL != null) {
            helpLL.setOnClickListener(this);
        }

        if (tv_go_anchor != null) {
            tv_go_anchor.setOnClickListener(this);
        }

        if (tv_go_invite != null) {
            tv_go_invite.setOnClickListener(this);
        }

        if (tv_submit != null) {
            tv_submit.setOnClickListener(this);
        }

    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Refreshing on every resume picks up status changes made in the sub-screens this activity
        // opens.
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(final NotifyUserData data) {
        refreshData();
    }

    private void refreshData() {
        // mUserInfo is replaced on each refresh, and onClick and checkIntoStatus read it without a
        // null check, relying on onResumed having run first.
        mUserInfo = UserCache.getInstance().getCache();
        if (tv_id_status != null) {
            tv_id_status.setText(mUserInfo.getVerify_Txt(this.getResources()));
        }
        if (tv_pid_status != null) {
            tv_pid_status.setText(mUserInfo.getPverify_Txt(this.getResources()));
        }
        // Auth status is only requested when the layout has a submit button. Without one,
        // mAuthStatus stays null, and the anchor, invite and submit paths all return early.
        if (tv_submit != null) {
            queryAuthStatus();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.idenLL:
                // A user who is already verifying or verified gets no reaction to this tap; only
                // the other states open the identity screen.
                if (mUserInfo.isVerifing() || mUserInfo.isVerified()) {

                } else {
                    RouterManager.getActivityRouter("IDENTITYACTIVITY").startActivity(this, null);
                }
                break;
            case R.id.otoLL:
                Intent otoIntent = new Intent(this, OtoEditActivity.class);
                startActivity(otoIntent);
                break;
            case R.id.pidLL:
                if (mUserInfo.isPVerifing() || mUserInfo.isPVerified()) {

                } else {
                    RouterManager.getActivityRouter("PIDENTITYACTIVITY").startActivity(this, null);
                }
                break;
            case R.id.helpLL:
                intent = new Intent();
                String url = getResources().getString(R.string.flav_auth_help);
                // The help page path comes from a string resource and is combined with
                // NetConfig.HOST by UrlHelper.checkHttp before it is handed to the web screen.
                intent.putExtra("URL", UrlHelper.checkHttp(NetConfig.HOST, url));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
                break;
            case R.id.tv_go_anchor:
                goAnchorAuth();
                break;
            case R.id.tv_go_invite:
                goInviteAssistant();
                break;
            case R.id.tv_submit:
                // The selected state is the enabled flag. Only checkIntoStatus sets it, so a tap
                // before any status has arrived always shows the hint instead of submitting.
                if (!tv_submit.isSelected()) {
                    showToastShort(hintStrId);
                    return;
                }
                submit();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void queryAuthStatus() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
            // Tagging requests with this instance's hashCode lets onAuthStatus drop answers meant
            // for another screen on the shared bus. The helper is created once and reused.
            userHelper.setCallBackCode(hashCode());
        }
        userHelper.queryAuthStatus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthStatus(AuthStatusData data) {
        // Events carrying another instance's tag are ignored. The three steps below read the
        // stored mAuthStatus in this order, and each returns early if the status is null.
        if (data.hashCode != hashCode()) {
            return;
        }
        mAuthStatus = data.status;
        showExTip();
        showAuthProgress();
        checkIntoStatus();
    }

    private void showExTip() {
        if (mAuthStatus == null) {
            return;
        }
        // The explain dialog appears only while the status reports nothing submitted. Backing out
        // of it finishes the activity, and the same dialog instance is reused on later refreshes.
        if (mAuthStatus.hasSubmit()) {
            return;
        }
        if (explainTipDialog == null) {
            explainTipDialog = new ExplainTipDialog(this);
            explainTipDialog.setListener(new ExplainTipDialog.Listener() {
                @Override
                public void onDialogBack() {
                    super.onDialogBack();
                    finish();
                }
            });
        }
        explainTipDialog.show();
    }

    private void showAuthProgress() {
        if (mAuthStatus == null) {
            return;
        }
        if (auth_progressCL != null) {
            String prog = mAuthStatus.getAnchorProgress();
            // INVISIBLE rather than GONE keeps the row's space in the layout when there is no
            // progress text.
            if (StringUtil.isEmptyOrNull(prog)) {
                auth_progressCL.setVisibility(View.INVISIBLE);
            } else {
                auth_progressCL.setVisibility(View.VISIBLE);
                if (tv_auth_progress != null) {
                    tv_auth_progress.setText(prog);
                }
            }
        }
    }

    private void checkIntoStatus() {
        if (mAuthStatus == null) {
            return;
        }
        // Both flags start false, so a layout without tv_go_anchor can never enable submit.
        boolean authAnchorOk = false;
        boolean authInviteOk = false;
        if (tv_go_anchor != null) {
            authAnchorOk = mAuthStatus.isAuthAnchorOk();
            if (authAnchorOk) {
                tv_go_anchor.setVisibility(View.INVISIBLE);
                // iv_status_anchor is used without a null check, so it is expected wherever
                // tv_go_anchor exists; the same holds for iv_status_invite below.
                iv_status_anchor.setVisibility(View.VISIBLE);
            }else {
                tv_go_anchor.setVisibility(View.VISIBLE);
                iv_status_anchor.setVisibility(View.INVISIBLE);
            }
        }
        if (tv_go_invite != null) {
            authInviteOk = mAuthStatus.isAuthInviteOk();
            if (authInviteOk) {
                tv_go_invite.setVisibility(View.INVISIBLE);
                iv_status_invite.setVisibility(View.VISIBLE);
            }else {
                tv_go_invite.setVisibility(View.VISIBLE);
                iv_status_invite.setVisibility(View.INVISIBLE);
            }
            // From here authAnchorOk means both steps passed. Example: anchor ok, invite not gives
            // true && false, so false. If tv_go_invite is absent, this line is skipped and the
            // anchor result alone counts.
            authAnchorOk = authInviteOk && authAnchorOk;
        }
        if (authAnchorOk){
           // Once set, the hint stays on this text even if a later status reports a step as not ok
           // again.
           hintStrId=R.string.auth_hint_click_apply_total_ok;
        }
        if (tv_submit != null) {
            boolean notAuthing = !mUserInfo.isVerified() && !mUserInfo.isVerifing();
            // Submit is enabled only when the steps passed and the user is neither verified nor
            // verifying. Example: both steps ok but isVerifing true makes notAuthing false, so the
            // button stays unselected.
            tv_submit.setSelected(authAnchorOk && notAuthing);
        }
    }

    private void submit() {
        if (mAuthStatus == null) {
            return;
        }
        // Like userHelper, this helper is created lazily and tagged with hashCode, so
        // onSubmitResult can filter for this instance.
        if (identityHelper == null) {
            identityHelper = new IdentityHelper(getApplication());
            identityHelper.setCallBackCode(hashCode());
        }

        identityHelper.uploadInfo(this,null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitResult(IdentityStatusData data) {
        if (data.hashCode != hashCode()) {
            return;
        }
        // Any tagged result opens the same dialog. The handler does not inspect the data's
        // contents, and tapping OK finishes the activity.
        showSubmitTip();
    }

    private void showSubmitTip() {
        if (submitTipDialog == null) {
            submitTipDialog = new SubmitTipDialog(this);
            submitTipDialog.setListener(new SubmitTipDialog.Listener() {
                @Override
                public void onOkClick() {
                    super.onOkClick();
                    finish();
                }
            });
        }
        submitTipDialog.show();
    }

    private void goAnchorAuth() {
        if (mAuthStatus == null) {
            return;
        }
        Intent intent=new Intent();
        // The sub-screen receives the current status as an extra. Before the first status arrives,
        // the guard above makes the button do nothing.
        intent.putExtra("AUTHSTATUS",mAuthStatus);
        intent.setClass(this, AnchorAuthenticationActivity.class);
        startActivity(intent);
    }

    private void goInviteAssistant() {
        if (mAuthStatus == null) {
            return;
        }
        Intent intent=new Intent();
        // The same pattern as goAnchorAuth: the status is passed through, and the tap does nothing
        // until a status has been received.
        intent.putExtra("AUTHSTATUS",mAuthStatus);
        intent.setClass(this, InviteAssistantActivity.class);
        startActivity(intent);
    }
}
