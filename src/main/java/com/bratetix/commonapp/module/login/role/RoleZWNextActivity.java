/*
 * Collects a place and submits it with a fixed role of 3 through UserHelper. The place comes back
 * from the chooser as a XiaQuData event, and a submit without one only shows a tip. Once a submit
 * has gone through, back, iv_back and tv_submit_ok log the user out. Unlike RoleCYCZNextActivity,
 * a NotifyUserData event does not close this screen; it shows submittipRL when the cached
 * user_role is 5, and that panel's tv_submit_ok then leads to logout.
 */
package com.bratetix.commonapp.module.login.role;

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

public class RoleZWNextActivity extends BaseRouterActivity {
    private ImageView iv_back;
    private TextView tv_xiaqu;
    private TextView tv_submit;

    private RelativeLayout submittipRL;
    private TextView tv_submit_ok;


    /**
     * Holds the code of the last valid choice; it stays null until onXiaQuResult accepts one.
     */
    private String mPlace;


    private UserSaveParams params;
    private UserHelper userHelper;

    /**
     * Turns true on the first accepted submit and stays true, so closing afterwards signs out.
     */
    private boolean submited = false;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zw_renzheng);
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
                RouterManager.getActivityRouter("XIAQUCHOOSEACTIVITY").startActivity(RoleZWNextActivity.this, null);
                break;
            case R.id.tv_submit:
                // The role is fixed here and is sent as player "3".
                saveRole(3, mPlace);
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

    private void saveRole(int role, String place) {
        // A null or empty place returns early with the tip and leaves submited false.
        if (StringUtil.isEmptyOrNull(place)) {
            showToastShort(getResources().getString(R.string.zhengwu_renzheng_xiaqu_no_tip));
            return;
        }
        // Set before the save request, so it does not depend on the outcome of the save.
        submited = true;

        // The params object is reused, and both of its fields are overwritten on each submit.
        if (params == null) {
            params = new UserSaveParams();
        }
        params.player = String.valueOf(role);
        params.place = place;

        saveInfo();
    }

    private void saveInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.saveUserInfo(this, params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoNotify(NotifyUserData notifyUserData) {
        // Any other role value leaves the tip hidden; the screen stays open either way.
        if (UserCache.getInstance().getCache().user_role == 5) {
            submittipRL.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXiaQuResult(XiaQuData data) {
        // A result with isChoosed false, as posted when the chooser is left with its back button,
        // is ignored and the previous choice is kept.
        if (data.isChoosed && !StringUtil.isEmptyOrNull(data.cityCode) && !StringUtil.isEmptyOrNull(data.cityName)) {
            tv_xiaqu.setText(data.cityName);
            mPlace = data.cityCode;
        }
    }
}
