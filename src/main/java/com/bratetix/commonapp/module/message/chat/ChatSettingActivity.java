/*
 * Shows the settings page for a one-to-one chat with another user. The profile comes in as a
 * serialized User in the launch intent, and the page lets the user edit their remark name for that
 * person, mute the chat, clear the chat history, report the user or delete the friendship. The
 * remark editor is started for a result. On success, the page asks UserHelper for fresh user info
 * and redraws itself when an OtherUserData event for the same user arrives on the EventBus.
 * Clearing history and deleting the friend both post a ChatClearEvent and close the page.
 */
package com.bratetix.commonapp.module.message.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.JusiIMDelHistoryApi;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseBindingActivity;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.ActivityChatSettingBinding;
import com.bratetix.commonapp.module.dynamic.tip.ReportTip;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.alert.ClearHistoryTip;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.ReportReasonDialog;
import com.bratetix.commonapp.widget.dialog.IconTipDialog;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.network.easyhttp.model.HttpData;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in the fields below. Each dialog and helper is created lazily on first use
 * and then reused for the rest of the activity's life.
 */
public class ChatSettingActivity extends BaseBindingActivity<ActivityChatSettingBinding> implements View.OnClickListener {

    private ImageView iv_back;
    private ImageView avatarView;
    private TextView tv_name;
    private GenderView iv_gender;
    private TextView tv_number;
    private TextView tv_remark;
    private LinearLayout ll_remark;
    private LinearLayout ll_delete_friend;
    private LinearLayout ll_clear_chat_history;
    private LinearLayout ll_chat_report;
    private SwitchButton sbMuteUser;
    private ClearHistoryTip clearHistoryTip;
    private IconTipDialog deleteFriendTip;

    private String remoteUserName;
    private String remoteUserId;
    /**
     * Holds the whole profile shown on screen. It starts as the intent's USERINFO extra and is
     * replaced by event.user in onRemoteUserInfo.
     */
    private User mRemoteUser;
    private MessageHelper messageHelper;
    /**
     * Created only when a friend is deleted, and used to run the local conversation delete off the
     * main thread.
     */
    private ExecutorService mExecutorService;

    private boolean isSbChecked = false;

    private ReportReasonDialog reportReasonDialog;
    private ReportTip reportTip;
    private UserHelper userHelper;
    /**
     * Guards against a second tap opening the profile page twice. It is set in goUserPage and
     * cleared again in onResumed.
     */
    private boolean clickableProfile;

    @Override
    protected ActivityChatSettingBinding bindingView() {
        return ActivityChatSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        onFindView();
        onSetListener();
        // The order matters: the listeners are attached before afterOnCreate fills the views.
        // Because of this, the sbMuteUser.setChecked call in showRemoteUser also fires the mute
        // listener, which writes the same value back to SaveCache.
        afterOnCreate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means the OtherUserData subscriber is already in place
        // before the base class runs its creation work.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Coming back to this screen, for example from the profile page, unlocks goUserPage again.
        clickableProfile = false;
    }

    /**
     * This relies on onGetIntent having filled mRemoteUser. Without a USERINFO extra there is
     * nothing to show, so the page closes at once.
     */
    protected void afterOnCreate() {
        if (mRemoteUser == null) {
            finish();
            return;
        }
        showRemoteUser();
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        remoteUserId = intent.getStringExtra("USERID");
        remoteUserName = intent.getStringExtra("NAME");
        // USERID and NAME are kept apart from the User object. NAME overrides the nickname as the
        // displayed title, and USERID is used for profile routing and reporting.
        mRemoteUser = (User) intent.getSerializableExtra("USERINFO");
    }

    protected void onFindView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        avatarView = (ImageView) findViewById(R.id.avatarView);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_gender = (GenderView) findViewById(R.id.iv_gender);
        tv_number = (TextView) findViewById(R.id.tv_number);
        ll_remark = (LinearLayout) findViewById(R.id.llRemark);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        ll_clear_chat_history = (LinearLayout) findViewById(R.id.ll_clear_chat_history);
        ll_chat_report = (LinearLayout) findViewById(R.id.ll_chat_report);
        ll_delete_friend = (LinearLayout) findViewById(R.id.ll_delete_friend);
        sbMuteUser = (SwitchButton) findViewById(R.id.sbMuteUser);
    }

    protected void onSetListener() {
        binding.rlUser.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ll_remark.setOnClickListener(this);
        ll_clear_chat_history.setOnClickListener(this);
        ll_chat_report.setOnClickListener(this);
        ll_delete_friend.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        sbMuteUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The mute flag is stored per pair of users: the logged-in user's id first, then
                // the remote user's id.
                SaveCache.setMuteChat(UserCache.getInstance().getCache().userid, mRemoteUser.getUserId(), isChecked);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llRemark:
                goRemarkPage();
                break;
            case R.id.ll_chat_report:
                doReport();
                break;
            case R.id.avatarView:
            // The avatar and the whole user row lead to the same profile page.
            case R.id.rl_user:
                goUserPage();
                break;
            case R.id.ll_clear_chat_history:
                showClearHistoryTip();
                break;
            case R.id.ll_delete_friend:
                showDeleteFriendTip();
                break;
        }
    }

    private void goRemarkPage() {
        Intent intent = new Intent(this, EditFriendRemarkActivity.class);
        intent.putExtra("USERINFO", mRemoteUser);
        // The editor is prefilled with the remark name, or with the nickname when there is no
        // remark. For example, if bak_name is empty and nickname is "Lily", the editor opens
        // showing "Lily".
        intent.putExtra("NAME", StringUtil.isEmptyOrNull(mRemoteUser.bak_name) ? mRemoteUser.nickname : mRemoteUser.bak_name);
        // Request code 105 is matched in onActivityResult to refresh the profile after a remark is
        // saved.
        startActivityForResult(intent, 105);
    }

    private void showDeleteFriendTip() {
        if (mRemoteUser == null) {
            return;
        }
        // The dialog is built only once, so the friend name it shows is the nickname at the time
        // of the first tap.
        if (deleteFriendTip == null) {
            deleteFriendTip = new IconTipDialog(this);
            deleteFriendTip.setType(4);
            deleteFriendTip.setFriendName(mRemoteUser.nickname);
            deleteFriendTip.setListener(new IconTipDialog.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    deleteFriend();
                }
            });
        }
        deleteFriendTip.show();
    }

    /**
     * Runs in this order: unfollow on the server, tell chat screens to clear, delete the local
     * conversation in the background, then delete the server history and close the page.
     */
    private void deleteFriend() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.unfollowUser(this, mRemoteUser.getUserId());

        EventBus.getDefault().post(new ChatClearEvent());

        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getApplication());
        }
        // The background task reads mRemoteUser when it runs, not when it is submitted.
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                messageHelper.deleteConversationByUserId(mRemoteUser.getUserId());
            }
        });
        deleteMsgApi();
        finish();
    }

    private void goUserPage() {
        if (clickableProfile) {
            return;
        }
        clickableProfile = true;
        Intent intent = new Intent();
        intent.putExtra("USERID", remoteUserId);
        // The profile page is reached through a named router entry, not an explicit class, and is
        // given only the user id.
        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(this, intent);
    }

    /**
     * Redraws every field from mRemoteUser. This runs at startup and again whenever
     * onRemoteUserInfo brings an updated User.
     */
    private void showRemoteUser() {
        ImageUtil.showUrl(this, avatarView, NetConfig.getAvatar(mRemoteUser.getUserId(), mRemoteUser.update_avatar_time));
        // The title prefers the NAME passed by the caller and falls back to the profile nickname
        // only when NAME is empty or null.
        if (StringUtil.isEmptyOrNull(remoteUserName)) {
            tv_name.setText(mRemoteUser.nickname);
        } else {
            tv_name.setText(remoteUserName);
        }

        if (iv_gender != null) {
            iv_gender.setGender(mRemoteUser.gender);
        }
        if (tv_number != null) {
            // Builds the account-number line from a cached label and the user's number, for
            // example label "ID" and haoma "1234" give "ID:1234".
            tv_number.setText(TxtCache.getCache().usernumber_name + ":" + mRemoteUser.haoma);
        }
        tv_remark.setText(mRemoteUser.bak_name);
        //如果是好友，才有删除好友按钮
        if (mRemoteUser.isFriend()) {
            ll_delete_friend.setVisibility(View.VISIBLE);
        } else {
            ll_delete_friend.setVisibility(View.GONE);
        }

        // setChecked here triggers the listener from onSetListener, which saves the same state
        // again under the same pair of ids.
        sbMuteUser.setChecked(SaveCache.isMuteChat(UserCache.getInstance().getCache().userid, mRemoteUser.userid));
    }

    private void showClearHistoryTip() {
        if (clearHistoryTip == null) {
            clearHistoryTip = new ClearHistoryTip(this);
            clearHistoryTip.setListener(new ClearHistoryTip.Listener() {
                @Override
                public void onConfirm() {
                    deleteMsgApi();
                }
            });
        }
        clearHistoryTip.show();
    }

    /**
     * Sends a GET request that deletes the server-side history with this user. The inner
     * OnHttpListener has empty bodies, so the visible work is in the overridden callbacks below.
     */
    private void deleteMsgApi() {
        EasyHttp.get(this)
                .api(new JusiIMDelHistoryApi(mRemoteUser.getUserId()))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData>(new OnHttpListener() {

                    @Override
                    public void onSucceed(Object result) {

                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }) {
                    @Override
                    public void onSucceed(HttpData result) {
                        super.onSucceed(result);
                        // On success, open chat screens are told to clear, and this page closes.
                        EventBus.getDefault().post(new ChatClearEvent());
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure the page stays open and only a short error toast is shown.
                        showToastShort(getString(R.string.group_setting_clearhistory_fail));
                    }
                });
    }

    /**
     * Reporting takes two steps: a confirmation tip first, then a reason picker, whose choice is
     * passed on to jubaoClick.
     */
    private void doReport() {
        if (reportTip == null) {
            reportTip = new ReportTip(this);
            reportTip.setTip(getString(R.string.chat_setting_3));
            reportTip.setListener(new ReportTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    showReportReasonDialog();
                }
            });
        }
        reportTip.show();
    }

    /**
     * Each tapped reason calls jubaoClick once with that reason's text.
     */
    private void showReportReasonDialog() {
        if (reportReasonDialog == null) {
            reportReasonDialog = new ReportReasonDialog(this);
            reportReasonDialog.setListener(new ReportReasonDialog.Listener() {
                @Override
                public void onClickReason(String reason) {
                    super.onClickReason(reason);
                    jubaoClick(reason);
                }
            });
        }
        reportReasonDialog.show();
    }

    private void jubaoClick(String reason) {
        if (StringUtil.isEmptyOrNull("")) {
            if (userHelper == null) {
                userHelper = new UserHelper(App.getApp());
            }
            userHelper.reportPersonByReason(this, remoteUserId, reason);
        } else {
            Intent intent = new Intent();
            String reportUrl = NetConfig.getReportWebUrl(remoteUserId, UserCache.getInstance().getCache().userid);
            intent.putExtra("URL", reportUrl);
            RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled, so backing out of the remark editor leaves the
        // screen as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 105:
                    queryRmoteUser();
                    break;
            }
        }
    }

    /**
     * The second argument is null, so nothing is handed back directly. The screen updates only
     * when onRemoteUserInfo receives an OtherUserData event for this user.
     */
    private void queryRmoteUser() {
        if (userHelper == null) {
            // This uses the no-argument UserHelper constructor, unlike the other call sites, which
            // pass an Application.
            userHelper = new UserHelper();
        }
        userHelper.queryOtherInfoWithId(mRemoteUser.getUserId(), null);
    }

    /**
     * Delivered on the main thread, so showRemoteUser can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoteUserInfo(OtherUserData event) {
        // Any OtherUserData event for a different user is ignored, because other screens may post
        // the same event type.
        if (!mRemoteUser.getUserId().equals(event.userid)) {
            return;
        }
        mRemoteUser = event.user;
        showRemoteUser();
    }
}
