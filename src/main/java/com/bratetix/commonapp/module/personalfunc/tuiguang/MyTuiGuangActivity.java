/*
 * Shows the current user's invite screen: their id and QR code from UserCache, a description and
 * share statistics from the server, and a background image scaled to cover its view. Each server
 * query and the background decode posts a small data holder on EventBus. A matching
 * @Subscribe(MAIN) method then writes it into views, so all view updates happen on the main
 * thread. Optional views are null-checked, and their queries are skipped when the layout lacks
 * them. onDestroy shuts down the decode executor and recycles the bitmap while holding the
 * activity's lock, which the decode thread also takes before storing its result.
 */
package com.bratetix.commonapp.module.personalfunc.tuiguang;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.shouyi.MyShareStatisticsResponse;
import com.bratetix.commonapp.pojo.shouyi.XingTanDesResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.largepic.PicItem;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.BitmapUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTuiGuangActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private TextView tv_code;
    private ImageView iv_code;
    private ImageView iv_share;
    /**
     * Set in setInfo and read in onClick for the QR image and link, so setInfo must run before any
     * click.
     */
    private UserCache mUserInfo;
    private TextView tv_detail;
    private ImageView iv_bg;

    /**
     * Created lazily by loadBitmap. Setting it to null in onDestroy, under the activity lock, is
     * how the decode thread learns the activity is gone.
     */
    private ExecutorService mExecutorService;
    /**
     * Written by the decode thread under the activity lock and cleared in onDestroy. It lets a
     * later loadBitmap reuse a still-valid bitmap.
     */
    private BitmapData bitmapData;
    /**
     * Only its presence matters: when the layout includes it, onLoadBitmap does not resize iv_bg.
     */
    private View v_no_resize_bg;

    private String mTitle;
    private TextView tv_title;
    private ImageView iv_withdrawrecord;
    private TextView tv_share_income;
    private TextView tv_share_count;
    private TextView tv_share_income_title;
    private TextView tv_share_detail;
    /**
     * One holder is reused for every statistics response and posted as the event.
     */
    private MyShareStatisticsData myShareStatistics;
    private XingTanDetailData xingTanDetailData;
    private TextView tv_share;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mytuiguang);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stays registered until onDestroy so the MAIN-thread handlers receive results from the
        // background decode and the HTTP queries.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // loadBitmap and the two queries return immediately. Their results arrive later through
        // EventBus, while setInfo fills its views directly.
        loadBitmap();
        queryDetail();
        setInfo();
        queryMyShare();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_code = findViewById(R.id.tv_code);
        iv_code = findViewById(R.id.iv_code);
        iv_share = findViewById(R.id.iv_share);
        tv_detail = findViewById(R.id.tv_detail);
        iv_bg = findViewById(R.id.iv_bg);
        v_no_resize_bg = findViewById(R.id.v_no_resize_bg);
        tv_title = findViewById(R.id.tv_title);
        iv_withdrawrecord = findViewById(R.id.iv_withdrawrecord);
        tv_share_income = findViewById(R.id.tv_share_income);
        tv_share_income_title = findViewById(R.id.tv_share_income_title);
        tv_share_detail = findViewById(R.id.tv_share_detail);
        tv_share_count = findViewById(R.id.tv_share_count);
        tv_share = findViewById(R.id.tv_share);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The "TITLE" extra overrides the layout's title only when it is non-empty.
        if (!StringUtil.isEmptyOrNull(mTitle) && tv_title != null) {
            tv_title.setText(mTitle);
        }
        if (tv_share_income_title != null) {
            TxtCache txtCache = TxtCache.getCache(getApplication());
            // Starts with the cached balance_name. onMyShareStatistics replaces it if the
            // statistics response carries a non-empty money_name.
            String content = String.format(getResources().getString(R.string.my_share_income), txtCache.balance_name);
            tv_share_income_title.setText(content);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The activity handles all clicks; optional views are registered only when present in the
        // layout.
        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_code.setOnClickListener(this);
        if (iv_withdrawrecord != null) {
            iv_withdrawrecord.setOnClickListener(this);
        }
        if (tv_share != null) {
            tv_share.setOnClickListener(this);
        }
        if (tv_share_income != null) {
            tv_share_income.setOnClickListener(this);
        }
        if (tv_share_count != null) {
            tv_share_count.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
            case R.id.tv_share:
                Intent intent = new Intent();
                intent.putExtra("MODE", 8);
                // Passes the QR image and link from UserCache to the share chooser route.
                intent.putExtra("SHAREPIC", mUserInfo.qr_code);
                intent.putExtra("SHAREURL", mUserInfo.qr_link);
                RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(this, intent);
                break;
            case R.id.iv_code:
                Intent intent1 = new Intent();
                PicItem picItem = new PicItem();
                // The same QR URL serves as both the large image and the thumbnail.
                picItem.large = mUserInfo.qr_code;
                picItem.thum = mUserInfo.qr_code;
                intent1.putExtra("PICPATH", picItem);
                RouterManager.getActivityRouter("LARGEPICACTIVITY").startActivity(this, intent1);
                break;
            case R.id.iv_withdrawrecord:
            case R.id.tv_share_count:
            case R.id.tv_share_income:
                // All three entries open the detail route with no extras.
                RouterManager.getActivityRouter("mytuiguangdetailactivity").startActivity(this, null);
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Shares the lock with the decode thread. Once the executor is nulled here, a decode that
        // finishes later recycles its own bitmap instead of storing it, so the bitmap does not
        // outlive the activity.
        synchronized (this) {
            if (mExecutorService != null) {
                mExecutorService.shutdown();
                mExecutorService.shutdownNow();
                mExecutorService = null;
            }
            clearBitmap();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setInfo() {
        UserCache userCache = UserCache.getInstance().getCache();
        mUserInfo = userCache;
        if (tv_code != null) {
            // The invite code shown is the user id itself.
            tv_code.setText(userCache.userid);
        }
        if (iv_code != null) {
            ImageUtil.showUrl(this, iv_code, mUserInfo.qr_code);
        }

    }

    private void queryMyShare() {
        // Skipped when the layout has no income view, since there is nothing to fill.
        if (tv_share_income == null) {
            return;
        }
        if (myShareStatistics == null) {
            myShareStatistics = new MyShareStatisticsData();
        }
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "v5/invite/statistics?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String json) {
                try {
                    MyShareStatisticsResponse response = new Gson().fromJson(json, MyShareStatisticsResponse.class);
                    // A non-200 code resets both counts to "0". money_name is copied for any
                    // parsed response.
                    if (response.getApi_code().equals("200")) {
                        myShareStatistics.num = response.num;
                        myShareStatistics.sum_money = response.sum_money;
                    } else {
                        myShareStatistics.num = "0";
                        myShareStatistics.sum_money = "0";
                    }
                    myShareStatistics.money_name = response.money_name;
                } catch (Exception e) {
                }
                // Posted even if parsing threw. The holder then keeps its earlier or null fields,
                // which the handler's empty checks leave off screen.
                EventBus.getDefault().post(myShareStatistics);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyShareStatistics(MyShareStatisticsData data) {
        // A non-empty money_name renames both the income title and the detail text.
        if (!StringUtil.isEmptyOrNull(data.money_name)) {
            if (tv_share_income_title != null) {
                String content = String.format(getResources().getString(R.string.my_share_income), data.money_name);
                tv_share_income_title.setText(content);
            }
            if (tv_share_detail != null) {
                String replace = getResources().getString(R.string.my_share_detail_replace);
                String content = getResources().getString(R.string.my_share_detail);
                // replaceAll reads the placeholder as a regular expression; money_name is quoted
                // so it is inserted literally.
                content = content.replaceAll(replace, Matcher.quoteReplacement(data.money_name));
                tv_share_detail.setText(content);
            }
        }
        // Counts are shown only when non-empty. The "0" written for non-200 responses is
        // non-empty, so it is shown.
        if (tv_share_income != null && !StringUtil.isEmptyOrNull(data.sum_money)) {
            tv_share_income.setText(data.sum_money);
        }
        if (tv_share_count != null && !StringUtil.isEmptyOrNull(data.num)) {
            tv_share_count.setText(data.num);
        }
    }

    private void queryDetail() {
        if (tv_detail == null) {
            return;
        }
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "v5/xingtan/detail?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String json) {
                try {
                    XingTanDesResponse response = new Gson().fromJson(json, XingTanDesResponse.class);
                    // Only a 200 response posts the detail. Otherwise tv_detail keeps the text
                    // from the layout.
                    if (response.getApi_code().equals("200")) {
                        if (xingTanDetailData == null) {
                            xingTanDetailData = new XingTanDetailData();
                        }
                        xingTanDetailData.detail = response.info;
                        EventBus.getDefault().post(xingTanDetailData);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailResut(XingTanDetailData data) {
        if (tv_detail == null) {
            return;
        }
        if (!StringUtil.isEmptyOrNull(data.detail)) {
            tv_detail.setText(data.detail);
        }

    }

    /**
     * Decodes the background drawable on a pool thread. If bitmapData still holds an unrecycled
     * bitmap, it skips decoding and posts that bitmap again.
     */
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
                BitmapData data = bitmapData;
                if (data == null) {
                    data = new BitmapData();
                }
                if (data.bitmap == null || data.bitmap.isRecycled()) {
                    Bitmap b = BitmapUtil.resToBitmapHD(getResources(), R.drawable.mytuiguangbg);
                    synchronized (MyTuiGuangActivity.this) {
                        // A null executor means onDestroy already ran. The fresh bitmap is
                        // recycled and nothing is stored or posted.
                        if (mExecutorService == null) {
                            if (b != null) {
                                b.recycle();
                            }
                            return;
                        }
                        data.bitmap = b;
                        bitmapData = data;
                    }
                }
                // The post is made from the pool thread; onLoadBitmap handles it on the main
                // thread.
                EventBus.getDefault().post(data);
            }
        });
    }

    /**
     * Called in onDestroy under the activity lock, so it cannot run in between the decode thread's
     * check and its store.
     */
    private void clearBitmap() {
        if (bitmapData != null) {
            if (bitmapData.bitmap != null && !bitmapData.bitmap.isRecycled()) {
                bitmapData.bitmap.recycle();
            }
            bitmapData = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        if (data == null) {
            return;
        }
        // A recycled bitmap is ignored rather than set on the view.
        if (data.bitmap != null && !data.bitmap.isRecycled()) {
            iv_bg.setImageBitmap(data.bitmap);
            if (v_no_resize_bg == null && data.bitmap != null) {
                // scale the background to cover the view while keeping its aspect ratio
                float view_w = iv_bg.getWidth();
                float view_h = iv_bg.getHeight();
                float bm_w = data.bitmap.getWidth();
                float bm_h = data.bitmap.getHeight();
                float scale = view_w / bm_w;
                float bm_show_h = scale * bm_h;
                // Example: a 1080x1920 view and a 720x1080 bitmap give scale 1.5 and a shown
                // height of 1620, which is less than 1920. The image is then sized 1280x1920,
                // overflowing in width. A 1080x1200 view instead gives 1080x1620, overflowing in
                // height.
                if (bm_show_h < view_h) {
                    float scale1 = view_h / bm_h;
                    iv_bg.getLayoutParams().width = (int) (bm_w * scale1);
                    iv_bg.getLayoutParams().height = (int) view_h;

                } else {
                    iv_bg.getLayoutParams().width = (int) view_w;
                    iv_bg.getLayoutParams().height = (int) bm_show_h;
                }
            }
        }
    }
}
