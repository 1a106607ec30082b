/*
 * Shows a room password as a card of up to six single-character slots and lets the user share it
 * to one of two platforms or copy it. The password and the texts used for sharing come from intent
 * extras, and the slot count comes from passwordlen. The card background is decoded on a worker
 * thread and handed back through EventBus to onLoadBitmap on the main thread. A lock on the
 * activity guards bitmapData, which the worker and onDestroy both touch. Share progress arrives as
 * ShareStatusData events, and each of these events closes the screen.
 */
package com.bratetix.commonapp.module.room.pwdroom;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonbase.event.ShareStatusData;
import com.bratetix.lsp.helper.ShareHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomPwdShareActivity extends BaseTransActivity {
    private RelativeLayout parentRL;
    private RelativeLayout cardRL;
    private ImageView iv_card;
    private ImageView iv_close;

    private LinearLayout qqLL;
    private LinearLayout wxLL;
    private LinearLayout fzLL;

    private ShareHelper shareHelper;
    private String mShareUrl;
    private String mShareTitle;
    private String mShareDes;
    private String mSharePic;
    private String mPwd;
    private String mNickName;
    private String mShowTitle;
    private String mRoomNumber;

    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private TextView tv_6;

    private View v_p_1;
    private View v_p_2;
    private View v_p_3;
    private View v_p_4;
    private View v_p_5;

    /**
     * Number of slots shown and filled. It is 4 until onGetIntent sees a non-empty password; for
     * example, "123456" sets it to 6.
     */
    private int passwordlen = 4;

    private ExecutorService mExecutorService;
    /**
     * Shared by the worker task and onDestroy, and read or written only while holding the lock on
     * this activity.
     */
    private PwdBgBitmapData bitmapData;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_room_pwd_share);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mPwd = intent.getStringExtra("ROOMPWD");
        mShowTitle = intent.getStringExtra("SHOWTITLE");
        mNickName = intent.getStringExtra("NICKNAME");
        mRoomNumber = intent.getStringExtra("ROOMNUMBER");
        // An empty or null password leaves passwordlen at 4, but afterOnCreate then finishes the
        // activity.
        if (!StringUtil.isEmptyOrNull(mPwd)) {
            passwordlen = mPwd.length();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means the subscriber methods are already in place for
        // anything the base creation runs that posts events.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // With no password there is nothing to show or share, so the return also skips the bitmap
        // load and the share helper setup.
        if (StringUtil.isEmptyOrNull(mPwd)) {
            finish();
            return;
        }
        loadBitmap();
        showPwd();
        // The null check keeps a single ShareHelper per activity, and onDestroy releases it.
        if (shareHelper == null) {
            shareHelper = new ShareHelper(getApplication());
            shareHelper.setPlatforms();
            shareHelper.setActivity(this);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
        cardRL = (RelativeLayout) findViewById(R.id.cardRL);
        iv_card = (ImageView) findViewById(R.id.iv_card);

        iv_close = (ImageView) findViewById(R.id.iv_close);

        qqLL = (LinearLayout) findViewById(R.id.qqLL);
        wxLL = (LinearLayout) findViewById(R.id.wxLL);
        fzLL = (LinearLayout) findViewById(R.id.fzLL);

        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        tv_5 = (TextView) findViewById(R.id.tv_5);
        tv_6 = (TextView) findViewById(R.id.tv_6);

        v_p_1 = findViewById(R.id.v_p_1);
        v_p_2 = findViewById(R.id.v_p_2);
        v_p_3 = findViewById(R.id.v_p_3);
        v_p_4 = findViewById(R.id.v_p_4);
        v_p_5 = findViewById(R.id.v_p_5);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        DisplayMetrics dm = DisplayUtil.getDisplayMetrics(this);
        // The card is 75% of the screen width and 1.115 times as tall as it is wide. For example,
        // a 1080 px wide screen gives 810 × 903 (903.15 truncated).
        float width = dm.widthPixels * 0.75f;
        float height = 1.115f * width;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cardRL.getLayoutParams();
        lp.width = (int) width;
        lp.height = (int) height;
        cardRL.setLayoutParams(lp);

        // The first passwordlen slots are shown and the rest are set to GONE. Each of tv_1 to tv_5
        // has a paired v_p view, but tv_6 has none. A length of 4 shows tv_1 to tv_4 and v_p_1 to
        // v_p_4. A length of 6 shows all six text views and all five v_p views.
        for (int i = 0; i < 6; i++) {
            if (i < passwordlen) {
                if (i == 0) {
                    tv_1.setVisibility(View.VISIBLE);
                    v_p_1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    tv_2.setVisibility(View.VISIBLE);
                    v_p_2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    tv_3.setVisibility(View.VISIBLE);
                    v_p_3.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    tv_4.setVisibility(View.VISIBLE);
                    v_p_4.setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    tv_5.setVisibility(View.VISIBLE);
                    v_p_5.setVisibility(View.VISIBLE);
                } else if (i == 5) {
                    tv_6.setVisibility(View.VISIBLE);
                }
            } else {
                if (i == 0) {
                    tv_1.setVisibility(View.GONE);
                    v_p_1.setVisibility(View.GONE);
                } else if (i == 1) {
                    tv_2.setVisibility(View.GONE);
                    v_p_2.setVisibility(View.GONE);
                } else if (i == 2) {
                    tv_3.setVisibility(View.GONE);
                    v_p_3.setVisibility(View.GONE);
                } else if (i == 3) {
                    tv_4.setVisibility(View.GONE);
                    v_p_4.setVisibility(View.GONE);
                } else if (i == 4) {
                    tv_5.setVisibility(View.GONE);
                    v_p_5.setVisibility(View.GONE);
                } else if (i == 5) {
                    tv_6.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // A tap on the background outside the card closes the screen, the same as the close icon.
        parentRL.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        qqLL.setOnClickListener(this);
        wxLL.setOnClickListener(this);
        fzLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The numbers are the platform codes passed to ShareHelper.share: 2 for wxLL and 0 for
        // qqLL.
        switch (v.getId()) {
            case R.id.wxLL:
                share(2);
                break;
            case R.id.qqLL:
                share(0);
                break;
            case R.id.iv_close:
            case R.id.parentRL:
                finish();
                break;
            case R.id.fzLL:
                // Copies only the raw password, not the share description.
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(mPwd);
                showToastLong(getResources().getString(R.string.room_pwd_share_copydone));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops further main-thread events from reaching this activity while
        // it is being torn down.
        EventBus.getDefault().unregister(this);
        if (shareHelper != null) {
            shareHelper.release();
        }
        // Once the pool is shut down, a task that has not yet taken the lock sees isShutdown and
        // returns without decoding.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        // The view drops its reference before the bitmap is recycled, so it never draws a recycled
        // bitmap.
        iv_card.setImageBitmap(null);
        // This uses the same lock as the loader task, so recycling cannot interleave with the task
        // creating or storing the bitmap.
        synchronized (this) {
            if (bitmapData != null) {
                Bitmap bitmap = bitmapData.bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmapData = null;
            }
        }
        super.onDestroy();
    }

    private void showPwd() {
        // Puts one character in each slot. Characters past the sixth have no slot and are not
        // written.
        for (int i = 0; i < passwordlen; i++) {
            if (i == 0) {
                tv_1.setText(String.valueOf(mPwd.charAt(i)));
            } else if (i == 1) {
                tv_2.setText(String.valueOf(mPwd.charAt(i)));
            } else if (i == 2) {
                tv_3.setText(String.valueOf(mPwd.charAt(i)));
            } else if (i == 3) {
                tv_4.setText(String.valueOf(mPwd.charAt(i)));
            } else if (i == 4) {
                tv_5.setText(String.valueOf(mPwd.charAt(i)));
            } else if (i == 5) {
                tv_6.setText(String.valueOf(mPwd.charAt(i)));
            }
        }
    }


    /**
     * Creates the pool lazily. The task either reuses the stored bitmap or decodes it again when
     * it is missing or recycled, then posts the holder to onLoadBitmap.
     */
    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                PwdBgBitmapData d;
                synchronized (RoomPwdShareActivity.this) {
                    if (mExecutorService.isShutdown()) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new PwdBgBitmapData();
                    }
                    Bitmap bitmap = bitmapData.bitmap;
                    if (bitmap == null || bitmap.isRecycled()) {
                        bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.card_room_pwd);
                        bitmapData.bitmap = bitmap;
                    }
                    d = bitmapData;
                }
                // The holder is posted after the lock is released, and EventBus delivers it to
                // onLoadBitmap on the main thread.
                EventBus.getDefault().post(d);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(PwdBgBitmapData data) {
        if (data == null) {
            return;
        }
        Bitmap bitmap = data.bitmap;
        // onDestroy may recycle the bitmap between the post and the delivery, so a recycled bitmap
        // is skipped rather than shown.
        if (bitmap != null && !bitmap.isRecycled()) {
            iv_card.setImageBitmap(bitmap);
        }
    }

    /**
     * The texts are rebuilt on every share, so edits to the cached text take effect. The icon is a
     * fallback for the helper.
     */
    private void share(int sharetype) {
        initShare();
        shareHelper.setDefaultIcon(R.mipmap.ic_launcher);
        shareHelper.setShareInfo(mShareUrl, mShareTitle, mShareDes, mSharePic);
        shareHelper.share(sharetype);
    }

    /**
     * Cached texts fall back to string resources when empty. The [nickname] and [title]
     * placeholders are filled from the intent extras. The description is then wrapped by a format
     * string with the password as the first argument and the description as the second. Because
     * mShareDes is rebuilt from the cache each call, repeated shares never wrap it twice.
     */
    private void initShare() {
        TxtCache cache = TxtCache.getCache(getApplication());

        if (StringUtil.isEmptyOrNull(cache.room_share_title)) {
            mShareTitle = getResources().getString(R.string.default_share_title);
        } else {
            mShareTitle = cache.room_share_title;
        }

        if (StringUtil.isEmptyOrNull(cache.room_share_des)) {
            mShareDes = getResources().getString(R.string.default_share_des);
        } else {
            mShareDes = cache.room_share_des;
        }

        mShareTitle = mShareTitle.replace("[nickname]", mNickName);
        mShareTitle = mShareTitle.replace("[title]", mShowTitle);

        mShareDes = mShareDes.replace("[nickname]", mNickName);
        mShareDes = mShareDes.replace("[title]", mShowTitle);

        String password_des = getResources().getString(R.string.room_pwd_share_pwdformat);
        String text = String.format(password_des, mPwd, mShareDes);
        mShareDes = text;

        // The URL is built once and kept for later shares. For example, room number 1234 gives
        // SHARE_HOST + "/live/1234".
        if (StringUtil.isEmptyOrNull(mShareUrl)) {
            mShareUrl = NetConfig.SHARE_HOST + "/live/" + mRoomNumber;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share helper so it can complete the platform share flow.
        shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareStatus(ShareStatusData event) {
        // Status 0 shows the progress indicator, and statuses 1, 2 and 3 dismiss it. The activity
        // finishes after any status, 0 included.
        if (event.status == 0) {
            showProgress();
        } else if (event.status == 3) {
            dismissProgressAll();
        } else if (event.status == 1) {
            dismissProgressAll();
        } else if (event.status == 2) {
            dismissProgressAll();
        }
        finish();
    }


}
