/*
 * Shows the first cached welcome image with a skip countdown, then routes to the guide, login or
 * main screen. afterOnCreate hands decoding to a pool thread, which posts a BitmapData and then a
 * TimeData about once a second over EventBus. The MAIN-thread subscribers size the ImageView and
 * update the skip label. The countdown, the skip button and returning from a tapped web page all
 * end in nextActivity, which the isExited flag lets run once and which also stops the worker loop.
 * onDestroy and the worker share bitmapData under the activity's monitor.
 */
package com.bratetix.commonapp.module.launcher.welcome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.screen.ScreenCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.cache.welcome.WelcomeImgCache;
import com.bratetix.commonapp.module.message.UserLoginHelper;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.launcher.ImgItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.config.UrlHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomImgActivity extends BaseRouterActivity {


    private ImageView iv_welcome;
    private TextView tv_skip;
    /**
     * Seconds left. The worker thread decrements it and onTimeNotify reads it on the main thread,
     * hence volatile.
     */
    private volatile int delayTime = 3;//3秒

    private ArrayList<ImgItem> imgItems;
    private ExecutorService mExecutorService;
    private BitmapData bitmapData;
    private TimeData timeData;
    private String txt = "";
    /**
     * Set by nextActivity or onDestroy; once true, the worker stops counting and nextActivity does
     * nothing more.
     */
    private volatile boolean isExited = false;
    /**
     * Set when a tap opens the web page, so that coming back to this screen moves on through
     * onResumed.
     */
    private boolean isGoH5;

    private boolean showGuide;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcomimg);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        showGuide = intent.getBooleanExtra("SHOWGUIDE", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        txt = getResources().getString(R.string.Welcome_txt_skip);
        imgItems = WelcomeImgCache.getCache(getApplication());
        // Only the first cached item is ever shown. With no items, or with that item's local file
        // missing, the splash is skipped at once.
        if (ListUtil.isEmptyOrNull(imgItems)) {
            nextActivity();
        } else {
            File file = new File(imgItems.get(0).localfile);
            if (file.exists()) {
                loadBitmap(file.getAbsolutePath());
            } else {
                nextActivity();
            }
        }
    }


    private void loadBitmap(final String filepath) {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                BitmapData d;
                // Locks on the activity like onDestroy does, so the bitmap can't be recycled while
                // it is being decoded or handed out. The isExited check inside stops a decode
                // after destruction.
                synchronized (WelcomImgActivity.this) {
                    if (isExited) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    if (bitmapData.bitmap == null || bitmapData.bitmap.isRecycled()) {
                        Bitmap bitmap = BitmapUtil.getBitmapHD(filepath);
                        bitmapData.bitmap = bitmap;
                    }
                    d = bitmapData;
                }
                if (timeData == null) {
                    timeData = new TimeData();
                }
                // This value is only set here; the first post sends the bitmap, and label posts
                // happen inside the loop.
                timeData.time = delayTime + "";
                EventBus.getDefault().post(d);

                boolean sleeped = false;

                // Runs while delayTime >= 0, so starting from 3 there are four ticks, posting 3,
                // 2, 1 and 0, each after about a second.
                while (delayTime >= 0 && !isExited) {
                    try {
                        Thread.sleep(1000);
                        sleeped = true;
                    } catch (InterruptedException e) {
                        sleeped = false;
                    }
                    // 被中断的等待也算作一次计时；界面不在前台时暂停倒计时
                    while (!isExited) {
                        if (sleeped) {
                            // While the activity isn't active, it keeps sleeping in one-second
                            // steps without posting or decrementing, so the countdown resumes
                            // where it stopped.
                            if (!isActive) {
                                try {
                                    Thread.sleep(1000);
                                    sleeped = true;
                                } catch (InterruptedException e) {
                                    sleeped = false;
                                }
                                continue;
                            }
                            timeData.time = String.valueOf(delayTime);
                            EventBus.getDefault().post(timeData);
                            delayTime--;
                            break;
                        }
                        sleeped = true;
                    }
                }

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        if (data == null) {
            return;
        }
        if (data.bitmap == null || data.bitmap.isRecycled()) {
            return;
        }
        Bitmap bitmap = data.bitmap;
        iv_welcome.setImageBitmap(bitmap);

        float screenWith = DisplayUtil.getDisplayMetrics(this).widthPixels;
        float screenHeight = ScreenCache.getCache(getApplication()).screenHeight;

        float biWith = bitmap.getWidth();
        float biHeight = bitmap.getHeight();

        // This is the height the image gets when scaled to the screen width. Example: a 1080x1920
        // screen and a 720x1080 bitmap give 1620, which is too short, so the bitmap is scaled by
        // 1920/1080 to 1280x1920; a 720x1440 bitmap gives 2160 and is shown at 1080x2160. Either
        // way the aspect ratio is kept and the screen is covered.
        float newImgHeight = screenWith / biWith * biHeight;

        if (newImgHeight < screenHeight) {//按宽度缩放时高度不足，改为填满屏幕高度
            float ratio = screenHeight / biHeight;
            iv_welcome.getLayoutParams().width = (int) (biWith * ratio);
            iv_welcome.getLayoutParams().height = (int) screenHeight;
        } else {
            iv_welcome.getLayoutParams().width = (int) screenWith;
            iv_welcome.getLayoutParams().height = (int) newImgHeight;
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeNotify(TimeData data) {
        if (data == null) {
            return;
        }
        tv_skip.setText(txt + " " + data.time);
        // Reads the live delayTime rather than data.time, so navigation starts once the worker has
        // counted down to 0. nextActivity's guard absorbs any calls from later ticks.
        if (delayTime <= 0) {
            nextActivity();
        }
    }


    @Override
    protected void onDestroy() {
        // Set first so the worker loop and any later nextActivity call stop before the executor is
        // torn down.
        isExited = true;
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            // shutdownNow interrupts the sleeping worker; both of its loops then see isExited and
            // end.
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        // Recycling under the same lock as the worker's decode block keeps the two from touching
        // bitmapData at the same time.
        synchronized (this) {
            if (bitmapData != null) {
                if (bitmapData.bitmap != null && !bitmapData.bitmap.isRecycled()) {
                    bitmapData.bitmap.recycle();
                }
                bitmapData = null;
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_welcome = findViewById(R.id.iv_welcome);
        tv_skip = findViewById(R.id.tv_skip);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_skip.setOnClickListener(this);
        iv_welcome.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_skip) {
            nextActivity();
        } else if (id == R.id.iv_welcome) {
            // A tap opens the item's link in the web activity only when the item has a url and a
            // user token is cached.
            if (!ListUtil.isEmptyOrNull(imgItems)) {
                String url = imgItems.get(0).url;
                if (!StringUtil.isEmptyOrNull(url)) {
                    String token = UserCache.getInstance().getCache().token;
                    if (!StringUtil.isEmptyOrNull(token)) {
                        isGoH5 = true;
                        Intent intent = new Intent();
                        intent.putExtra("URL", UrlHelper.paramUrlToken(url, token));
                        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
                    }
                }
            }
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // After a tap opened the web page, coming back here goes straight on instead of resuming
        // the countdown.
        if (isGoH5) {
            nextActivity();
        }
    }

    /**
     * The isExited guard makes sure the several triggers start the next screen only once, and
     * setting it also ends the worker's countdown. The target is the guide when SHOWGUIDE was
     * passed, otherwise login if the cached user fails the validity check, otherwise the main
     * screen.
     */
    private void nextActivity() {
        if (isExited) {
            return;
        }
        isExited = true;
        if (showGuide) {
            RouterManager.getActivityRouter("GUIDEACTIVITY").startActivity(this, null);
        } else {
            if (!UserHelper.checkUserValied(getApplication(), false)) {
                RouterManager.getActivityRouter("LOGINACTIVITY").startActivity(this, null);
            } else {
                UserLoginHelper.toMainActivity(this, UserCache.getInstance().getCache());
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        App.getApp().exitApplication(false);//按返回键直接退出应用
    }


}
