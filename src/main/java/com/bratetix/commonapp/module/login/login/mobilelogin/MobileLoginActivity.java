/*
 * Shows the mobile-number login screen: a background image is decoded on a worker thread and
 * handed back to the main thread through EventBus, while clicks lead to back, forgot-password,
 * register or a login attempt through LoginHelper. The activity stays subscribed to EventBus from
 * onCreate until onDestroy. It reacts to LoginData status events by toggling progress and showing
 * errors, and to NotifyUserData by closing. Bitmap state is shared between the worker task and
 * onDestroy under the activity's own monitor, and bitmapReleased stops any decode that starts
 * after teardown.
 */
package com.bratetix.commonapp.module.login.login.mobilelogin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.login.login.LoginData;
import com.bratetix.commonapp.module.login.login.LoginHelper;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.router.manager.RouterManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MobileLoginActivity extends BaseTitleActivity {

    private EditText et_mobile;
    private EditText et_pwd;
    private TextView tv_forget;
    private ImageView iv_back;
    private TextView tv_login;
    private TextView tv_regist;
    private LoginHelper loginHelper;
    /**
     * Holder posted on EventBus to carry the decoded background; clearBitmap recycles its bitmap
     * and sets it to null.
     */
    private BitmapData bitmapData;
    private ImageView iv_bg;
    /**
     * Created lazily in loadBitmap; onDestroy shuts it down and sets it back to null.
     */
    private ExecutorService mExecutorService;
    /**
     * Set once in clearBitmap and never reset, so a decode task that gets the lock afterwards
     * exits without allocating a bitmap.
     */
    private boolean bitmapReleased;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mobile_login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means the subscriber is already active for anything
        // posted while super.onCreate runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        loadBitmap();
        initLogin();
    }

    @Override
    protected void onResumed() {
        super.onResumed();


    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_regist = (TextView) findViewById(R.id.tv_regist);
        tv_forget = (TextView) findViewById(R.id.tv_forget);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        iv_back = (ImageView) findViewById(R.id.iv_back);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        if (tv_regist != null) {
            tv_regist.setOnClickListener(this);
        }
        if (tv_login != null) {
            tv_login.setOnClickListener(this);
        }
        if (tv_forget != null) {
            tv_forget.setOnClickListener(this);
        }

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Every click, including back, is dropped until initLogin has created the helper.
        if (loginHelper == null) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget:
                RouterManager.getActivityRouter("FORGETACTIVITY").startActivity(this, null);
                break;
            case R.id.tv_login:
                // Passes the raw, untrimmed text of both fields to the helper.
                loginHelper.loginAcount(et_mobile.getText().toString(), et_pwd.getText().toString());
                break;
            case R.id.tv_regist:
                RouterManager.getActivityRouter("REGISTACTIVITY").startActivity(this, null);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mExecutorService != null) {
            // shutdown rejects new tasks, and shutdownNow then tries to interrupt a decode that is
            // already running.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        // clearBitmap is synchronized on the activity, so if the decode task holds the lock this
        // call waits for it to finish before recycling.
        clearBitmap();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void loadBitmap() {
        // Without an iv_bg in the layout no task is submitted, so onLoadBitmap is never triggered
        // from here.
        if (iv_bg == null) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Locks the same monitor as the synchronized clearBitmap, so the released check,
                // the decode and the post never interleave with recycling.
                synchronized (MobileLoginActivity.this) {
                    if (bitmapReleased) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    Bitmap oldBitmap = bitmapData.bitmap;
                    // A bitmap that is still valid is reused; only a missing or recycled one is
                    // decoded again.
                    if (oldBitmap == null || oldBitmap.isRecycled()) {
                        Bitmap bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.mobile_login_bg);
                        bitmapData.bitmap = bitmap;
                    }

                    // Posted from the worker thread; EventBus delivers it to onLoadBitmap on the
                    // main thread, where iv_bg can be touched.
                    EventBus.getDefault().post(bitmapData);
                }
            }
        });
    }

    private synchronized void clearBitmap() {
        bitmapReleased = true;
        if (bitmapData != null) {
            Bitmap bitmap = bitmapData.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmapData = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData bitmapData) {
        if (bitmapData == null) {
            return;
        }
        Bitmap bitmap = bitmapData.bitmap;
        // clearBitmap may have recycled the bitmap between the post and this delivery, so it is
        // checked again here.
        if (bitmap != null && !bitmap.isRecycled()) {
            iv_bg.setImageBitmap(bitmap);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogin(NotifyUserData notifyUserData) {
        // Any NotifyUserData event closes this screen.
        finish();
    }

    private void initLogin() {
        if (loginHelper == null) {
            // Given the Application rather than the activity as its context.
            loginHelper = new LoginHelper(getApplication());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatus(LoginData loginData) {
        // Statuses 1 to 3 are failures that hide the progress dialog before showing an error; 4
        // only hides it; 5 and 6 show a tip and leave the progress dialog as it is.
        switch (loginData.status) {
            case 0:
                // request started
                showProgress();
                break;
            case 1:
                dismissProgress();
                showNetException();
                break;
            case 2:
                dismissProgress();
                showJsonError();
                break;
            case 3:
                dismissProgress();
                showApiError(loginData.msg);
                break;
            case 4:
                // login succeeded
                dismissProgress();
                break;
            case 5:
                showToastLong(getResources().getString(R.string.Login_tip_account));
                break;
            case 6:
                showToastLong(getResources().getString(R.string.Login_tip_password));
                break;
        }
    }
}
