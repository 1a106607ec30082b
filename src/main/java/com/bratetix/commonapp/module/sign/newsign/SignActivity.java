/*
 * Shows a seven-day sign-in calendar and drives a sign, share, confirm flow. Sign data comes
 * either from the launching intent or from SignHelper.checkSign, whose result arrives as an
 * EventBus event; both paths fill signGetBalances, signDay and isSignToday and then call showData
 * to draw the day tiles. Tapping the status button runs preSign, which marks the next day locally
 * and shows a tip panel whose button opens sharing. A successful SignShareResult triggers the
 * server sign, and the SignData event it produces switches the panel to its finished state. A
 * worker thread decodes the large backdrop, while day and tip images are decoded lazily on the
 * main thread and cached in fields that onDestroy recycles.
 */
package com.bratetix.commonapp.module.sign.newsign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.pojo.sign.SignResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.share.SignShareResult;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignActivity extends BaseTransActivity {

    /**
     * Cached tile images, "On" for signed days and "No" for unsigned ones; each is decoded on
     * first use in showData and recycled and nulled in onDestroy. Day 7 only ever uses item7On.
     */
    private Bitmap item1On;
    private Bitmap item2On;
    private Bitmap item3On;
    private Bitmap item4On;
    private Bitmap item5On;
    private Bitmap item6On;
    private Bitmap item1No;
    private Bitmap item2No;
    private Bitmap item3No;
    private Bitmap item4No;
    private Bitmap item5No;
    private Bitmap item6No;
    private Bitmap item7On;
    /**
     * Tip panel images, decoded on first use by preSign and shareOk and recycled in onDestroy.
     */
    private Bitmap tipNormalNo;
    private Bitmap tipShenmiNo;
    private Bitmap tipOn;

    /**
     * Created by the first loadBitmap; its shutdown state tells the decode task whether it may
     * still publish its bitmap.
     */
    private ExecutorService mExecutorService;
    /**
     * Holds the decoded backdrop; the decode task writes it and onDestroy clears it, both while
     * holding this activity's lock.
     */
    private BitmapData bitmapData;

    /**
     * Per-day reward values; showData reads position i for day i, so days 1 to 6 use indexes 1 to
     * 6.
     */
    private ArrayList<Integer> signGetBalances;
    /**
     * Number of days already signed; preSign raises it by one before the server has confirmed
     * anything.
     */
    private int signDay;
    private boolean isSignToday = false;

    private ImageView iv_back;
    private ImageView iv_bg;
    private RelativeLayout signbgRL;

    /**
     * Decides what a tv_btn tap does: BTNSTATUS_SHARE, set by preSign, opens sharing, and
     * BTNSTATUS_FINISH, set by shareOk, closes the screen.
     */
    private final int BTNSTATUS_NO = 0;
    private final int BTNSTATUS_SHARE = 1;
    private final int BTNSTATUS_FINISH = 2;
    private int btnStatus = BTNSTATUS_NO;

    private ImageView iv_1;
    private ImageView iv_2;
    private ImageView iv_3;
    private ImageView iv_4;
    private ImageView iv_5;
    private ImageView iv_6;
    private ImageView iv_7;

    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private TextView tv_6;

    private TextView tv_status;

    private ImageView iv_tip;
    private RelativeLayout tipRL;
    private TextView tv_tip;
    private TextView tv_btn;

    private SignResponse mSignResponse;

    private SignHelper signHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // A response passed in by the caller lets afterOnCreate skip the network check.
        mSignResponse = (SignResponse) intent.getSerializableExtra("SIGN");
        if (mSignResponse != null) {
            initSignData();
        }
    }

    private void initSignData() {
        signGetBalances = mSignResponse.give_money;
        signDay = mSignResponse.leiji;
        isSignToday = mSignResponse.isSignToday();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so any event posted while creation runs
        // already finds this subscriber; onDestroy unregisters.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The backdrop decode starts in both branches; its result arrives later through
        // onLoadBitmap.
        loadBitmap();
        // Without intent data the tiles stay undrawn until onSignCheckResult delivers the server
        // state.
        if (mSignResponse == null) {
            checkSign();//检查签到数据
        } else {
            showData();
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        signbgRL = (RelativeLayout) findViewById(R.id.signbgRL);
        iv_1 = (ImageView) findViewById(R.id.iv_1);
        iv_2 = (ImageView) findViewById(R.id.iv_2);
        iv_3 = (ImageView) findViewById(R.id.iv_3);
        iv_4 = (ImageView) findViewById(R.id.iv_4);
        iv_5 = (ImageView) findViewById(R.id.iv_5);
        iv_6 = (ImageView) findViewById(R.id.iv_6);
        iv_7 = (ImageView) findViewById(R.id.iv_7);

        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        tv_5 = (TextView) findViewById(R.id.tv_5);
        tv_6 = (TextView) findViewById(R.id.tv_6);

        tv_status = (TextView) findViewById(R.id.tv_status);

        iv_tip = (ImageView) findViewById(R.id.iv_tip);
        tipRL = (RelativeLayout) findViewById(R.id.tipRL);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tv_btn = (TextView) findViewById(R.id.tv_btn);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        ViewGroup.LayoutParams layoutParams = signbgRL.getLayoutParams();
        // Fits the backdrop container to the screen width and keeps a 1:1.778 shape, e.g. a
        // 1080-pixel-wide screen gives 1080 by 1920.
        layoutParams.width = (int) (DisplayUtil.getDisplayMetrics(this).widthPixels * 1.0f);
        layoutParams.height = (int) (layoutParams.width * 1.778f);
        signbgRL.setLayoutParams(layoutParams);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_status.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_status:
                // Starts the local sign preview; preSign ignores taps once today is signed or
                // before sign data exists.
                preSign();
                break;
            case R.id.tv_btn:
                if (btnStatus == BTNSTATUS_NO) {

                } else if (btnStatus == BTNSTATUS_SHARE) {
                    share();
                } else if (btnStatus == BTNSTATUS_FINISH) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {

        // Shutdown must come before the synchronized block below. The decode task checks
        // isShutdown under the same lock, so either it sees the shutdown and recycles its own
        // bitmap, or it has already stored the bitmap in bitmapData and this method recycles it.
        if (mExecutorService != null) {
            // shutdownNow also interrupts the pool; a decode that is still running recycles its
            // own result once it sees the shutdown.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }

        synchronized (this) {
            if (bitmapData != null) {
                if (bitmapData.bitmap != null) {
                    if (!bitmapData.bitmap.isRecycled()) {
                        bitmapData.bitmap.recycle();
                    }
                }
                bitmapData = null;
            }
        }

        // Each cached image is nulled as well as recycled, so a later showData or tip call would
        // decode a fresh copy instead of drawing a recycled one.
        if (item1No != null) {
            if (!item1No.isRecycled()) item1No.recycle();
            item1No = null;
        }
        if (item1On != null) {
            if (!item1On.isRecycled()) item1On.recycle();
            item1On = null;
        }
        if (item2No != null) {
            if (!item2No.isRecycled()) item2No.recycle();
            item2No = null;
        }
        if (item2On != null) {
            if (!item2On.isRecycled()) item2On.recycle();
            item2On = null;
        }
        if (item3No != null) {
            if (!item3No.isRecycled()) item3No.recycle();
            item3No = null;
        }
        if (item3On != null) {
            if (!item3On.isRecycled()) item3On.recycle();
            item3On = null;
        }
        if (item4No != null) {
            if (!item4No.isRecycled()) item4No.recycle();
            item4No = null;
        }
        if (item4On != null) {
            if (!item4On.isRecycled()) item4On.recycle();
            item4On = null;
        }
        if (item5No != null) {
            if (!item5No.isRecycled()) item5No.recycle();
            item5No = null;
        }
        if (item5On != null) {
            if (!item5On.isRecycled()) item5On.recycle();
            item5On = null;
        }
        if (item6No != null) {
            if (!item6No.isRecycled()) item6No.recycle();
            item6No = null;
        }
        if (item6On != null) {
            if (!item6On.isRecycled()) item6On.recycle();
            item6On = null;
        }
        if (item7On != null) {
            if (!item7On.isRecycled()) item7On.recycle();
            item7On = null;
        }

        if (tipShenmiNo != null) {
            if (!tipShenmiNo.isRecycled()) tipShenmiNo.recycle();
            tipShenmiNo = null;
        }
        if (tipNormalNo != null) {
            if (!tipNormalNo.isRecycled()) tipNormalNo.recycle();
            tipNormalNo = null;
        }

        if (tipOn != null) {
            if (!tipOn.isRecycled()) tipOn.recycle();
            tipOn = null;
        }
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Reuses a decoded backdrop that is still alive, so a repeated call only posts it
                // again.
                BitmapData data = bitmapData;
                if (data == null) {
                    data = new BitmapData();
                }
                if (data.bitmap == null || data.bitmap.isRecycled()) {
                    // Decoding runs outside the lock, so onDestroy is not held up while the large
                    // image loads.
                    Bitmap bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.signlgbg);
                    synchronized (SignActivity.this) {
                        // A shut-down executor means onDestroy has already begun; nothing else
                        // will own the fresh bitmap, so it is recycled here.
                        if (mExecutorService.isShutdown()) {
                            if (bitmap != null) bitmap.recycle();
                            return;
                        }
                        data.bitmap = bitmap;
                        bitmapData = data;
                    }
                }
                // Posted from the worker thread; onLoadBitmap receives it on the main thread.
                EventBus.getDefault().post(data);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        // Skips a missing or recycled bitmap, which happens when decoding returned null or
        // onDestroy recycled it in the meantime.
        if (data == null) {
            return;
        }
        if (data.bitmap == null || data.bitmap.isRecycled()) {
            return;
        }
        iv_bg.setImageBitmap(data.bitmap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSign(SignData data) {
        if (data != null) {
            isSignToday = data.isSignToday;
        }

        showData();
        // Only a confirmed sign sets isSignToday, so the null call from preSign leaves the tip
        // panel in its share state.
        if (isSignToday) {
            shareOk();
        }
    }

    private void showData() {
        if (isSignToday) {
            tv_status.setText(getResources().getString(R.string.sign_btnok_txt));
        } else {
            tv_status.setText(getResources().getString(R.string.sign_btn_txt));
        }
        // Example: with signDay 3 this loop draws days 1 to 3 with "on" images, and the loop below
        // draws days 4 to 7 with "no" images. Day 7 uses the same image either way and has no
        // reward text.
        for (int i = 1; i <= signDay; i++) {
            if (i == 1) {
                if (item1On == null) item1On = BitmapUtil.resToBitmap(getResources(), R.drawable.day1on);
                iv_1.setImageBitmap(item1On);
                tv_1.setText(String.valueOf(signGetBalances.get(i)));
            }
            if (i == 2) {
                if (item2On == null) item2On = BitmapUtil.resToBitmap(getResources(), R.drawable.day2on);
                iv_2.setImageBitmap(item2On);
                tv_2.setText(String.valueOf(signGetBalances.get(i)));
            }
            if (i == 3) {
                if (item3On == null) item3On = BitmapUtil.resToBitmap(getResources(), R.drawable.day3on);
                iv_3.setImageBitmap(item3On);
                tv_3.setText(String.valueOf(signGetBalances.get(i)));
            }
            if (i == 4) {
                if (item4On == null) item4On = BitmapUtil.resToBitmap(getResources(), R.drawable.day4on);
                iv_4.setImageBitmap(item4On);
                tv_4.setText(String.valueOf(signGetBalances.get(i)));
            }
            if (i == 5) {
                if (item5On == null) item5On = BitmapUtil.resToBitmap(getResources(), R.drawable.day5on);
                iv_5.setImageBitmap(item5On);
                tv_5.setText(String.valueOf(signGetBalances.get(i)));
            }
            if (i == 6) {
                if (item6On == null) item6On = BitmapUtil.resToBitmap(getResources(), R.drawable.day6on);
                iv_6.setImageBitmap(item6On);
                tv_6.setText(String.valueOf(signGetBalances.get(i)));
            }
            if (i == 7) {
                if (item7On == null) item7On = BitmapUtil.resToBitmap(getResources(), R.drawable.shenmi);
                iv_7.setImageBitmap(item7On);
            }
        }

        // Counts down from 7 to signDay + 1, so it does nothing once signDay reaches 7.
        for (int i = 7; i > signDay; i--) {
            if (i == 1) {
                if (item1No == null) item1No = BitmapUtil.resToBitmap(getResources(), R.drawable.day1no);
                iv_1.setImageBitmap(item1No);
                tv_1.setText(String.valueOf(signGetBalances.get(i)));
            }
            if (i == 2) {
                if (item2No == null) item2No = BitmapUtil.resToBitmap(getResources(), R.drawable.day2no);
                iv_2.setImageBitmap(item2No);
                tv_2.setText(String.valueOf(signGetBalances.get(i)));
            }
            if (i == 3) {
                if (item3No == null) item3No = BitmapUtil.resToBitmap(getResources(), R.drawable.day3no);
                iv_3.setImageBitmap(item3No);
                tv_3.setText(String.valueOf(signGetBalances.get(i)));
            }
            if (i == 4) {
                if (item4No == null) item4No = BitmapUtil.resToBitmap(getResources(), R.drawable.day4no);
                iv_4.setImageBitmap(item4No);
                tv_4.setText(String.valueOf(signGetBalances.get(i)));
            }
            if (i == 5) {
                if (item5No == null) item5No = BitmapUtil.resToBitmap(getResources(), R.drawable.day5no);
                iv_5.setImageBitmap(item5No);
                tv_5.setText(String.valueOf(signGetBalances.get(i)));
            }
            if (i == 6) {
                if (item6No == null) item6No = BitmapUtil.resToBitmap(getResources(), R.drawable.day6no);
                iv_6.setImageBitmap(item6No);
                tv_6.setText(String.valueOf(signGetBalances.get(i)));
            }
            if (i == 7) {
                if (item7On == null) item7On = BitmapUtil.resToBitmap(getResources(), R.drawable.shenmi);
                iv_7.setImageBitmap(item7On);
            }
        }
    }

    private void share() {
        Intent intent = new Intent();
        // The share outcome comes back as a SignShareResult event, handled by onSignShareResult.
        intent.putExtra("MODE", 6);
        RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(this, intent);
    }

    private void preSign() {
        // The mSignResponse check keeps taps from acting before any sign data has loaded.
        // tv_status is then disabled, so a second tap cannot raise signDay again.
        if (isSignToday || mSignResponse == null) {
            return;
        }
        tv_status.setEnabled(false);
        // Advances the count locally so the redraw shows today as signed; the server call only
        // happens after sharing succeeds.
        signDay++;
        onSign(null);
        // Reaching day 7 gets its own tip image and shows the jiangli text when the response has
        // one; earlier days hide that text.
        if (signDay < 7) {
            if (tipNormalNo == null) {
                tipNormalNo = BitmapUtil.resToBitmap(getResources(), R.drawable.normalsign);
            }
            iv_tip.setImageBitmap(tipNormalNo);
            tv_tip.setVisibility(View.INVISIBLE);
        } else {
            if (tipShenmiNo == null) {
                tipShenmiNo = BitmapUtil.resToBitmap(getResources(), R.drawable.shengmisign);
            }
            iv_tip.setImageBitmap(tipShenmiNo);
            if (!TextUtils.isEmpty(mSignResponse.jiangli)) {
                tv_tip.setText(mSignResponse.jiangli);
            }
            tv_tip.setVisibility(View.VISIBLE);
        }
        tv_btn.setText(getResources().getString(R.string.Sign_tip_2));
        btnStatus = BTNSTATUS_SHARE;
        tipRL.setVisibility(View.VISIBLE);
    }

    private void shareOk() {
        // Final tip state once the server has confirmed the sign; tv_btn now closes the screen.
        if (tipOn == null) {
            tipOn = BitmapUtil.resToBitmap(getResources(), R.drawable.oksign);
        }
        iv_tip.setImageBitmap(tipOn);
        tv_tip.setVisibility(View.INVISIBLE);
        tv_btn.setText(getResources().getString(R.string.Sign_tip_3));
        btnStatus = BTNSTATUS_FINISH;
    }

    private void sign() {
        // Reached from the background-thread share result. SignHelper posts the outcome as an
        // event and reports errors through this activity.
        if (isSignToday) {
            return;
        }
        if (signHelper == null) {
            signHelper = new SignHelper(getApplication());
        }
        signHelper.sign(this);
    }

    private void checkSign() {
        if (signHelper == null) {
            signHelper = new SignHelper(getApplication());
        }
        signHelper.checkSign();//先检查是否签过了
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignCheckResult(CheckSignData event) {
        // Replaces any intent data with the server response; SignHelper only posts this event when
        // api_code is 200.
        mSignResponse = event.signResponse;
        initSignData();
        showData();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSignShareResult(SignShareResult result) {
        if (result.result) {
            sign();
        }
    }
}
