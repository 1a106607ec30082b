/*
 * Shows a role-selection screen whose two background images are decoded off the main thread and
 * handed back through EventBus. loadBitmap runs a pool task that fills a shared BitmapData and
 * posts it after each image, so onLoadBitmap can show the first image before the second is
 * decoded. The task's lookup, storeBitmap and clearBitmap all lock the activity instance. The
 * bitmapCleared flag they share lets onDestroy stop a task that is still decoding. Each of the
 * four text views opens a next screen, two of them the same screen with a different ROLE extra,
 * while back and iv_back log the user out.
 */
package com.bratetix.commonapp.module.login.role;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserOutData;
import com.bratetix.commonapp.router.manager.RouterManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseRoleActivity extends BaseRouterActivity {
    private ImageView iv_back;
    private TextView tv_lt;
    private TextView tv_lb;
    private TextView tv_rt;
    private TextView tv_rb;

    private ImageView iv_bg_1;
    private ImageView iv_bg_2;

    private ExecutorService mExecutorService;
    private BitmapData bitmapData;

    /**
     * Read and written only by onLoadBitmap on the main thread; they keep each ImageView from
     * being set again when the same BitmapData is posted a second time.
     */
    private boolean bitmap1Set = false;
    private boolean bitmap2Set = false;
    /**
     * Guarded by the activity's monitor; once clearBitmap sets it, nothing resets it, so any later
     * decode is discarded.
     */
    private boolean bitmapCleared = false;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_role);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        loadBitmap();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_lt = (TextView) findViewById(R.id.tv_lt);
        tv_lb = (TextView) findViewById(R.id.tv_lb);
        tv_rt = (TextView) findViewById(R.id.tv_rt);
        tv_rb = (TextView) findViewById(R.id.tv_rb);
        iv_bg_1 = (ImageView) findViewById(R.id.iv_bg_1);
        iv_bg_2 = (ImageView) findViewById(R.id.iv_bg_2);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_lt.setOnClickListener(this);
        tv_lb.setOnClickListener(this);
        tv_rt.setOnClickListener(this);
        tv_rb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                loginOut();
                break;
            case R.id.tv_lt:
                // Same target as tv_rt but with ROLE 2; RoleCYCZNextActivity reads this extra,
                // defaulting to 1, to pick its title and the role it submits.
                Intent tecIntent = new Intent();
                tecIntent.putExtra("ROLE", 2);
                RouterManager.getActivityRouter("CYCZNEXTACTIVITY").startActivity(this, tecIntent);
                break;
            case R.id.tv_lb://娱商
                RouterManager.getActivityRouter("YUSHANGNEXTACTIVITY").startActivity(this, null);
                break;
            case R.id.tv_rt:
                Intent intent = new Intent();
                intent.putExtra("ROLE", 1);
                RouterManager.getActivityRouter("CYCZNEXTACTIVITY").startActivity(this, intent);
                break;
            case R.id.tv_rb://政务
                RouterManager.getActivityRouter("ZWNEXTACTIVITY").startActivity(this, null);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Leaving this screen signs the user out rather than returning to the previous screen.
        loginOut();
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so later BitmapData postings no longer reach onLoadBitmap once the
        // bitmaps below are recycled.
        EventBus.getDefault().unregister(this);
        clearBitmap();
        super.onDestroy();
    }

    private void loginOut() {
        UserOutData userOutData = new UserOutData();
        userOutData.loginOut();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoNotify(NotifyUserData notifyUserData) {
        // Runs for every user-data notification; the screen closes as soon as the cached user no
        // longer needs a role chosen.
        if (!UserCache.getInstance().getCache().needChooseRole()) {
            finish();
        }
    }


    /**
     * One cached pool is reused across calls; the task decodes outside the lock, so clearBitmap on
     * the main thread never waits on a slow decode.
     */
    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                BitmapData data;
                // Same monitor as the synchronized storeBitmap and clearBitmap, so the cleared
                // check and the lazy creation of bitmapData cannot interleave with a clear.
                synchronized (ChooseRoleActivity.this) {
                    if (bitmapCleared) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    // The local reference keeps the task working on this instance even after
                    // clearBitmap nulls the field.
                    data = bitmapData;
                }
                Bitmap bitmap1 = data.bitmap1;

                // A bitmap that is already held and not recycled is reused, so only missing images
                // are decoded.
                if (bitmap1 == null || bitmap1.isRecycled()) {
                    bitmap1 = BitmapUtil.resToBitmapHD(getResources(), R.drawable.choose_role_bg_1);
                    // False means the activity was cleared during decoding; the new bitmap has
                    // already been recycled, and the task stops without posting.
                    if (!storeBitmap(data, bitmap1, true)) {
                        return;
                    }
                }
                // This first post lets the first background appear while the second is still
                // decoding; bitmap2 is still null at this point, so only iv_bg_1 is set.
                EventBus.getDefault().post(data);

                Bitmap bitmap2 = data.bitmap2;
                if (bitmap2 == null || bitmap2.isRecycled()) {
                    bitmap2 = BitmapUtil.resToBitmapHD(getResources(), R.drawable.choose_role_bg_2);
                    if (!storeBitmap(data, bitmap2, false)) {
                        return;
                    }
                }
                // The second post carries both bitmaps; bitmap1Set is already true by then, so
                // only iv_bg_2 changes.
                EventBus.getDefault().post(data);
            }
        });
    }

    /**
     * Puts the bitmap in slot 1 when first is true, otherwise in slot 2, unless clearBitmap has
     * already run; in that case it recycles the bitmap, which nothing else references, and returns
     * false.
     */
    private synchronized boolean storeBitmap(BitmapData data, Bitmap bitmap, boolean first) {
        if (bitmapCleared) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            return false;
        }
        if (first) {
            data.bitmap1 = bitmap;
        } else {
            data.bitmap2 = bitmap;
        }
        return true;
    }


    private synchronized void clearBitmap() {
        // Set before recycling, so a task that finishes decoding after this point recycles its
        // result in storeBitmap instead of storing it in the dropped BitmapData.
        bitmapCleared = true;
        if (bitmapData != null) {
            if (bitmapData.bitmap1 != null && !bitmapData.bitmap1.isRecycled()) {
                bitmapData.bitmap1.recycle();
            }
            if (bitmapData.bitmap2 != null && !bitmapData.bitmap2.isRecycled()) {
                bitmapData.bitmap2.recycle();
            }
            bitmapData = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        if (!bitmap1Set) {
            Bitmap bitmap1 = data.bitmap1;
            if (bitmap1 != null && !bitmap1.isRecycled()) {
                iv_bg_1.setImageBitmap(bitmap1);
                bitmap1Set = true;
            }
        }

        if (!bitmap2Set) {
            Bitmap bitmap2 = data.bitmap2;
            if (bitmap2 != null && !bitmap2.isRecycled()) {
                iv_bg_2.setImageBitmap(bitmap2);
                bitmap2Set = true;
            }
        }
    }
}
