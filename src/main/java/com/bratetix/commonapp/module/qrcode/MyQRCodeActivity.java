/*
 * Shows the user's QR card: a decoded background image and a QR code generated from a
 * user-specific string, plus the avatar and nickname from UserCache. Two pool tasks build the
 * bitmaps. Each stores its result in the shared CodeBitmapData under the activity's monitor, then
 * posts that object through EventBus. The main-thread subscriber shows each image the first time
 * it arrives. onDestroy sets destroyed under the same monitor and recycles what was stored, so a
 * task that finishes later recycles its own bitmap instead of storing it.
 */
package com.bratetix.commonapp.module.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.DisplayUtil;
import lib.zxing.ZxingUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyQRCodeActivity extends BaseRouterActivity {


    private ImageView iv_back;
    private ImageView iv_code;
    private ImageView iv_bg;
    private ImageView iv_avatar;
    private TextView tv_nickname;
    private ExecutorService mExecutorService;
    /**
     * One object shared by both tasks and the subscriber: bitmap holds the background and bitmap1
     * holds the QR code.
     */
    private CodeBitmapData bitmapData = new CodeBitmapData();
    private boolean destroyed = false;
    /**
     * The same object is posted twice, once per task, so these flags keep each image from being
     * set again on the second delivery.
     */
    private boolean hasShowBG = false;
    private boolean hasShowQR = false;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_qrcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        loadBG();
        loadBitmap();
        ImageUtil.showUrl(this, iv_avatar, NetConfig.getAvatar(UserCache.getInstance().getCache().userid, UserCache.getInstance().getCache().update_avatar_time));
        tv_nickname.setText(UserCache.getInstance().getCache().nickname);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_code = (ImageView) findViewById(R.id.iv_code);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
        }
        // Taking the lock the tasks use means each bitmap is either stored before this point and
        // recycled by clearBitmap, or the task sees destroyed and recycles it itself.
        synchronized (this) {
            destroyed = true;
            clearBitmap();
        }
        super.onDestroy();
    }

    private void clearBitmap() {
        if (bitmapData == null) {
            return;
        }
        Bitmap bitmap = bitmapData.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = bitmapData.bitmap1;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private void loadBG() {
        if (mExecutorService == null) {
            // loadBG runs first in afterOnCreate and creates the pool, and loadBitmap then reuses
            // it.
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                if (bitmapData == null) {
                    bitmapData = new CodeBitmapData();
                }
                Bitmap bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.myqr_bg);
                synchronized (MyQRCodeActivity.this) {
                    if (destroyed) {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        return;
                    }
                    bitmapData.bitmap = bitmap;
                }
                // Posted outside the lock; the subscriber checks isRecycled in case onDestroy
                // recycled the bitmap in between.
                EventBus.getDefault().post(bitmapData);
            }
        });
    }

    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                if (bitmapData == null) {
                    bitmapData = new CodeBitmapData();
                }
                Bitmap bitmap = ZxingUtil.barcodeEncode(genQRString(), 500, StandardCharsets.UTF_8);
                synchronized (MyQRCodeActivity.this) {
                    if (destroyed) {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        return;
                    }
                    bitmapData.bitmap1 = bitmap;
                }
                EventBus.getDefault().post(bitmapData);
            }
        });
    }

    private String genQRString() {
        String pre = NetConfig.genQRStringPre(this);
        // For example, userid 42 appends "?action=userpage&userid=42&player=" followed by the role
        // string from User.genUserRole.
        String userString = "?action=userpage&userid=" + UserCache.getInstance().getCache().userid + "&player=" + User.genUserRole(UserCache.getInstance().getCache().user_role);
        return pre + userString;
    }

    /**
     * Tasks may finish in either order, so each delivery checks both fields and shows whichever
     * bitmap is ready and not yet shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBitmapLoad(CodeBitmapData data) {
        if (data == null) {
            return;
        }
        if (!hasShowBG) {
            Bitmap bitmap = data.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                hasShowBG = true;
                float dw = DisplayUtil.getDisplayMetrics(this).widthPixels;
                float dh = DisplayUtil.getDisplayMetrics(this).heightPixels;

                float iw = bitmap.getWidth();
                float ih = bitmap.getHeight();

                // sw is the image height after scaling it to the screen width. If that is shorter
                // than the screen, the image is scaled to the screen height instead, and its width
                // overflows. For example, on a 1080x1920 screen a 1080x1600 image gives sw 1600,
                // so the view becomes 1296x1920. A 1000x2500 image gives sw 2700, so the view
                // becomes 1080x2700.
                float sw = dw / iw * ih;
                if (sw < dh) {
                    int w = (int) (iw * (dh / ih));
                    iv_bg.getLayoutParams().width = w;
                    iv_bg.getLayoutParams().height = (int) dh;
                } else {
                    iv_bg.getLayoutParams().width = (int) dw;
                    iv_bg.getLayoutParams().height = (int) sw;
                }
                iv_bg.setImageBitmap(bitmap);
            }
        }
        if (!hasShowQR) {
            Bitmap bitmap = data.bitmap1;
            if (bitmap != null && !bitmap.isRecycled()) {
                hasShowQR = true;
                iv_code.setImageBitmap(bitmap);
            }
        }

    }


}
