/*
 * Shows an account-protection screen where the entered code is passed to
 * UserHelper.validUserDevice. A ProtectValiResult event then triggers starQuerySelf and closes the
 * screen. The background image is decoded on a cached thread pool and handed back to the main
 * thread as a BitmapData event. mBitmapLock and mBitmapCleared coordinate that worker with
 * onDestroy, so a bitmap finished after teardown is recycled instead of shown. The activity
 * registers on EventBus before super.onCreate and unregisters in onDestroy.
 */
package com.bratetix.commonapp.module.login.protect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.router.manager.RouterManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号安全
 */
public class AccountProtectActivity extends BaseTitleActivity {

    private ExecutorService mExecutorService;
    private BitmapData bitmapData;
    /**
     * Guards bitmapData and mBitmapCleared. Both are touched by the loader thread and by
     * clearBitmap, which onDestroy calls.
     */
    private final Object mBitmapLock = new Object();
    /**
     * Set once in clearBitmap and never reset. After that, any loader still running discards its
     * bitmap.
     */
    private boolean mBitmapCleared;

    private ImageView iv_bg;

    private TextView tv_submit;
    private EditText et_code;

    private TextView tv_help;

    private UserHelper userHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_denger_account);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        loadBitmap();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_submit = findViewById(R.id.tv_submit);
        et_code = findViewById(R.id.et_code);

        tv_help = findViewById(R.id.tv_help);

        iv_bg = findViewById(R.id.iv_bg);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_help.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_help) {
            Intent intent = new Intent();
            intent.putExtra("URL", "");
            RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
        } else if(id == R.id.tv_submit){
            submit();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the loader pool before clearBitmap recycles the cached bitmap. A task that is
        // already running still checks mBitmapCleared under the lock.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        clearBitmap();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadBitmap() {
        if (iv_bg == null) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                // First locked step: stop if the screen is already destroyed, and take any bitmap
                // already cached in bitmapData.
                synchronized (mBitmapLock) {
                    if (mBitmapCleared) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    bitmap = bitmapData.bitmap;
                }
                // Decoding runs outside the lock, so clearBitmap is not blocked during the
                // resource load.
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.mobile_login_bg);
                }
                BitmapData data;
                synchronized (mBitmapLock) {
                    // Checked again after decoding. If clearBitmap ran meanwhile, the fresh bitmap
                    // is recycled here, because it has not been stored in bitmapData and nothing
                    // else references it.
                    if (mBitmapCleared) {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        return;
                    }
                    bitmapData.bitmap = bitmap;
                    data = bitmapData;
                }
                // Posted outside the lock. onLoadBitmap receives it on the main thread.
                EventBus.getDefault().post(data);
            }
        });
    }

    private void clearBitmap() {
        synchronized (mBitmapLock) {
            // Set before recycling, so a loader that enters either locked section afterwards drops
            // its bitmap instead of storing or posting it.
            mBitmapCleared = true;
            if (bitmapData != null) {
                Bitmap bitmap = bitmapData.bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmapData = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData event) {
        if (event == null) {
            return;
        }
        Bitmap bitmap = event.bitmap;
        // A bitmap that clearBitmap recycled between posting and delivery is skipped, since
        // Android cannot draw a recycled bitmap.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        iv_bg.setImageBitmap(bitmap);
    }

    /**
     * The body is empty and super is not called, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    public void submit() {
        String code = et_code.getText().toString();
        // An empty or null code is ignored without any message to the user.
        if (StringUtil.isEmptyOrNull(code)) {
            return;
        }
        // Created on the first non-empty submit and reused for later ones.
        if(userHelper ==null){
            userHelper =new UserHelper(getApplication());
        }
        userHelper.validUserDevice(AccountProtectActivity.this,code);

     }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onValiResult(ProtectValiResult event) {
        // Any ProtectValiResult triggers a self-query and closes the screen; none of the event's
        // fields are read.
        UserHelper.starQuerySelf();
        finish();
    }
}
