/*
 * Collects a place and submits it together with the numeric role from the ROLE extra. The place
 * arrives as a XiaQuData event from the chooser that tv_xiaqu opens, and saveRole will not submit
 * until one is set. After a submit, closing through back, iv_back or tv_submit_ok logs the user
 * out instead of only finishing. A NotifyUserData event closes the screen once the cached user no
 * longer needs a role.
 */
package com.bratetix.commonapp.module.login.role;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserOutData;
import com.bratetix.commonapp.module.user.UserSaveParams;
import com.bratetix.commonapp.router.manager.RouterManager;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoleCYCZNextActivity extends BaseRouterActivity {
    private ImageView iv_back;
    private TextView tv_xiaqu;
    private TextView tv_submit;

    private RelativeLayout submittipRL;
    private TextView tv_submit_ok;
    private TextView tv_title;

    /**
     * Read from the ROLE extra, or 1 when it is absent; it picks the title and is sent as the
     * player value.
     */
    private int mRole;
    /**
     * Set only by onXiaQuResult; it stays null until a valid choice arrives.
     */
    private String mPlace;

    private UserSaveParams params;
    private UserHelper userHelper;

    /**
     * Becomes true on the first accepted submit and is never reset, which makes doClose log out.
     */
    private boolean submited = false;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cycz_renzheng);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mRole = intent.getIntExtra("ROLE", 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_xiaqu = (TextView) findViewById(R.id.tv_xiaqu);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        submittipRL = (RelativeLayout) findViewById(R.id.submittipRL);
        tv_submit_ok = (TextView) findViewById(R.id.tv_submit_ok);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Only 1 gets the first title; any other value, such as the 2 sent from
        // ChooseRoleActivity's tv_lt, gets the second.
        if (1 == mRole) {
            tv_title.setText(getResources().getString(R.string.chuanyuan_renzheng_title));
        } else {
            tv_title.setText(getResources().getString(R.string.chuanzhu_renzheng_title));
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_xiaqu.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        submittipRL.setOnClickListener(this);

        tv_submit_ok.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                doClose();
                break;
            case R.id.tv_xiaqu:
                RouterManager.getActivityRouter("XIAQUCHOOSEACTIVITY").startActivity(RoleCYCZNextActivity.this, null);
                break;
            case R.id.tv_submit:
                saveRole(mPlace);
                break;
            case R.id.tv_submit_ok:
                doClose();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        doClose();
    }

    private void doClose() {
        if (submited) {
            loginOut();
        } else {
            finish();
        }
    }

    private void loginOut() {
        UserOutData userOutData = new UserOutData();
        userOutData.loginOut();
        finish();
    }

    private void saveRole(String place) {
        // A null or empty place shows a tip and returns before submited changes, so closing still
        // only finishes.
        if (StringUtil.isEmptyOrNull(place)) {
            showToastShort(getResources().getString(R.string.zhengwu_renzheng_xiaqu_no_tip));
            return;
        }
        // Set before the request is sent, so it is true whatever the outcome of the save.
        submited = true;

        // One params object is reused and overwritten on each submit; for example, mRole 2 becomes
        // player "2".
        if (params == null) {
            params = new UserSaveParams();
        }
        params.player = String.valueOf(mRole);
        params.place = place;

        saveInfo();
    }

    private void saveInfo() {
        if (userHelper == null) {
            // Created lazily from the application context on the first submit and reused
            // afterwards.
            userHelper = new UserHelper(getApplication());
        }
        userHelper.saveUserInfo(this, params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoNotify(NotifyUserData notifyUserData) {
        if (!UserCache.getInstance().getCache().needChooseRole()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXiaQuResult(XiaQuData data) {
        // Only a positive choice with a non-empty code and name updates the screen; the isChoosed
        // false result posted when the chooser is backed out of leaves the earlier place in
        // effect.
        if (data.isChoosed && !StringUtil.isEmptyOrNull(data.cityCode) && !StringUtil.isEmptyOrNull(data.cityName)) {
            tv_xiaqu.setText(data.cityName);
            mPlace = data.cityCode;
        }
    }
}
