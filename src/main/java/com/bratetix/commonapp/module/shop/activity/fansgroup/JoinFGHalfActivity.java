/*
 * Shows a user's fan group panel for a room, which slides up over the screen and lets a viewer
 * join the group or open the fan list. On create it starts two asynchronous queries: fan group
 * info by room number and profile info by user id. It also decodes a background image on a worker
 * thread. All results come back as EventBus events delivered on the main thread, so the activity
 * must stay registered between onCreate and onDestroy. The last fan group response is kept in
 * fields; it drives the status badge, which buttons are visible, and the payment data passed on
 * when joining. Back press, a tap on parentCL and the fan list button all slide the panel down
 * first and finish only when that animation ends or is cancelled.
 */
package com.bratetix.commonapp.module.shop.activity.fansgroup;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.shop.fansgroup.FGInfo;
import com.bratetix.commonapp.pojo.shop.fansgroup.FGInfoResponse;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.pay.FGPayInfo;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;
import com.bratetix.commonbase.config.UrlHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseTransActivity, whose lifecycle hooks run the setup order: intent, content view, view
 * lookup, view init, listeners, and then afterOnCreate.
 */
public class JoinFGHalfActivity extends BaseTransActivity {

    private ConstraintLayout parentCL;
    private ConstraintLayout contentCL;
    private ImageView iv_bg;
    private ImageView iv_status;
    private TextView tv_nick;
    private LevelView levelView;
    private SummaryView tv_sumary;
    private AvatarView avatarView;
    private ImageView iv_join;
    private TextView tv_help;
    private ImageView iv_fanlist;
    private TextView tv_status_on;
    /**
     * Created lazily by whichever loader runs first, and shut down in onDestroy.
     */
    private ExecutorService mExecutorService;
    /**
     * Holder for the decoded background. Reads and writes of this field in the loader and in
     * clearBitmap lock on the activity, so a decode that finishes after destroy can tell it is
     * stale.
     */
    private BitmapData bitmapData;
    private FGStatusBitMap fgStatusBitMap;
    private String mRoomNumber;
    private String mUserId;
    private FGInfoHelper fgInfoHelper;
    /**
     * Stays null until a non-null response arrives; until then the join button is hidden and
     * joinFansGroup does nothing.
     */
    private FGInfo mFGInfo;
    private UserHelper userHelper;
    private ShowFGListEvent showFGListEvent;
    private TextView tv_blanceback;
    private String payId;
    private FGInfoResponse mFGResponse;
    private String payPrice;
    /**
     * Duration in milliseconds of both the show and the hide slide.
     */
    private long dur = 250;

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // mUserId is later compared with equals on a worker thread and in event handlers, so the
        // USERID extra must be present.
        mRoomNumber = intent.getStringExtra("ROOMNUMBER");
        mUserId = intent.getStringExtra("USERID");
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_joinfansgroup);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        loadBitmap();
        queryInfo();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        parentCL = (ConstraintLayout) findViewById(R.id.parentCL);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        iv_status = (ImageView) findViewById(R.id.iv_status);
        contentCL = (ConstraintLayout) findViewById(R.id.contentCL);
        tv_sumary = (SummaryView) findViewById(R.id.tv_sumary);
        levelView = (LevelView) findViewById(R.id.levelView);
        tv_nick = (TextView) findViewById(R.id.tv_nick);
        avatarView = (AvatarView) findViewById(R.id.avatarView);
        iv_join = (ImageView) findViewById(R.id.iv_join);
        tv_help = (TextView) findViewById(R.id.tv_help);
        iv_fanlist = (ImageView) findViewById(R.id.iv_fanlist);
        tv_status_on = (TextView) findViewById(R.id.tv_status_on);
        tv_blanceback = (TextView) findViewById(R.id.tv_blanceback);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        TxtCache cache = TxtCache.getCache(this.getApplication());
        // Fills the current balance name from the cached text config into the fansgroup_tq_3
        // format string.
        tv_blanceback.setText(String.format(getResources().getString(R.string.fansgroup_tq_3), cache.balance_name));
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        parentCL.setOnClickListener(this);
        iv_bg.setOnClickListener(this);
        iv_join.setOnClickListener(this);
        tv_help.setOnClickListener(this);
        // iv_bg gets the listener but onClick has no case for it, so a tap on it does nothing
        // here.
        iv_fanlist.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.parentCL:
                hideAnimate();
                break;
            case R.id.iv_join:
                joinFansGroup();
                break;
            case R.id.iv_fanlist:
                // One event object is created once and reposted on each tap.
                if (showFGListEvent == null) {
                    showFGListEvent = new ShowFGListEvent();
                }
                EventBus.getDefault().post(showFGListEvent);
                hideAnimate();
                break;
            case R.id.tv_help:
                Intent intent = new Intent();
                String url = getResources().getString(R.string.flav_fangroup_help);
                // An empty or null flavor help string falls back to a help page under
                // NetConfig.HOST. Either value is then passed through UrlHelper.checkHttp with the
                // host before the web activity receives it.
                if (StringUtil.isEmptyOrNull(url)) {
                    url = NetConfig.HOST + "iumobile_beibei/apis/help_page.php?id=179&type=new";
                }

                intent.putExtra("URL", UrlHelper.checkHttp(NetConfig.HOST, url));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
                break;
        }
    }

    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        // Runs here rather than in onCreate because showAnimate needs the measured height of
        // contentCL. Before layout that height would be 0, and the panel would not slide.
        showAnimate();
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Refreshes the badge on each resume, which covers a change in joined state after
        // returning from the pay screen. This happens only once a response has arrived.
        if (mFGInfo != null) {
            loadFGStatusBitmap();
        }
    }


    @Override
    protected void onDestroy() {
        if (mExecutorService != null) {
            // shutdown stops new tasks, and shutdownNow then interrupts any decode still running.
            // Nulling the field lets a later loader call build a new pool.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        // Runs before unregister and under the same lock the background loader uses. A decode that
        // finishes later sees bitmapData no longer matching its snapshot and recycles its own
        // result.
        clearBitmap();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        hideAnimate();
    }

    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        if (bitmapData == null) {
            bitmapData = new BitmapData();
        }
        // Snapshot of the holder, so the worker can detect that clearBitmap replaced it with null.
        final BitmapData data = bitmapData;
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = data.bitmap;
                // If the holder already has a live bitmap, nothing is decoded and the same object
                // is reposted.
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.joinfgbg);
                    synchronized (JoinFGHalfActivity.this) {
                        if (bitmapData != data) {
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                            return;
                        }
                        data.bitmap = bitmap;
                    }
                }

                // Posted from the worker thread; the MAIN-mode subscriber below receives it on the
                // UI thread.
                EventBus.getDefault().post(data);
            }
        });
    }

    private void loadFGStatusBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Example: if the viewer's cached userid equals mUserId, the anchor badge is used
                // even when isJoined is true. If the viewer is someone else and the group is
                // joined, the "on" badge is used. Otherwise the "no" badge is used.
                int resId = R.drawable.fgstatus_no;
                if (mUserId.equals(UserCache.getInstance().getCache().userid)) {
                    resId = R.drawable.fgstatus_anchor;
                } else if (mFGInfo != null && mFGInfo.isJoined()) {
                    resId = R.drawable.fgstatus_on;
                }
                if (fgStatusBitMap == null) {
                    fgStatusBitMap = new FGStatusBitMap();
                }
                // Decodes a fresh bitmap on each call into the shared holder and posts that
                // holder.
                fgStatusBitMap.bitmap = BitmapUtil.resToBitmapHD(getResources(), resId);
                EventBus.getDefault().post(fgStatusBitMap);
            }
        });
    }

    private void clearBitmap() {
        synchronized (this) {
            if (bitmapData != null) {
                Bitmap bitmap = bitmapData.bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmapData = null;
            }
        }
        if (fgStatusBitMap != null) {
            Bitmap bitmap = fgStatusBitMap.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            fgStatusBitMap = null;
        }
    }

    /**
     * Both subscribers skip a recycled bitmap, since clearBitmap may have recycled it before the
     * queued event reached the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData bitmapData) {
        if (bitmapData == null) {
            return;
        }
        Bitmap bitmap = bitmapData.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            iv_bg.setImageBitmap(bitmap);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(FGStatusBitMap fgStatusBitMap) {
        if (fgStatusBitMap == null) {
            return;
        }
        Bitmap bitmap = fgStatusBitMap.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            iv_status.setImageBitmap(bitmap);
        }
    }

    /**
     * Both helpers are created once and reused. Their results arrive as FGResponseData and
     * OtherUserData events.
     */
    private void queryInfo() {
        if (fgInfoHelper == null) {
            fgInfoHelper = new FGInfoHelper(getApplication());
        }
        fgInfoHelper.queryFansGroupInfo(mRoomNumber);
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.queryOtherInfoWithId(mUserId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFGInfoResult(FGResponseData data) {
        // A null response keeps any earlier mFGResponse, mFGInfo, payId and payPrice.
        FGInfoResponse response = data.fgResponse;
        if (response != null) {
            mFGResponse = response;
            mFGInfo = mFGResponse.data;
            payId = mFGInfo.giftid;
            payPrice = mFGInfo.price;
        }
        // Runs even for a null response, so the badge is still set. It uses the earlier info if
        // any, or the "no" badge.
        loadFGStatusBitmap();

        if (mUserId.equals(UserCache.getInstance().getCache().userid)) {//自己就是主播
            iv_join.setVisibility(View.INVISIBLE);
            tv_status_on.setVisibility(View.INVISIBLE);
            return;
        }

        // The branches below give these results. With no info, both views are hidden. When the
        // viewer has joined, only tv_status_on is shown. When the viewer has not joined, only the
        // join button is shown.
        if (mFGInfo == null) {
            iv_join.setVisibility(View.INVISIBLE);
            tv_status_on.setVisibility(View.INVISIBLE);
        } else if (mFGInfo.isJoined()) {
            iv_join.setVisibility(View.INVISIBLE);
            tv_status_on.setVisibility(View.VISIBLE);
        } else {
            iv_join.setVisibility(View.VISIBLE);
            tv_status_on.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtherUserInfo(OtherUserData data) {
        // The event is not tied to this query, so profiles for any other user id are ignored.
        if (mUserId.equals(data.userid)) {
            User user = data.user;
            avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
            avatarView.setGuiZuLevel(user.guizhu);
            avatarView.setVip(user.vip_util, user.viplevel);

            tv_nick.setText(user.nickname);
            levelView.setLevel(user.rank_id, user.anchor_rank_id);
            tv_sumary.setSummary(user.summary);
        }
    }

    private void joinFansGroup() {
        // mFGInfo and mFGResponse are set together in onFGInfoResult, so a non-null mFGInfo means
        // the response fields read below are available.
        if (mFGInfo == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("PAYTYPE", 6);
        FGPayInfo fgPayInfo = new FGPayInfo();
        fgPayInfo.alipaytype = mFGResponse.androidalitype;
        fgPayInfo.wxpaytype = mFGResponse.androidwxtype;
        fgPayInfo.giftid = payId;
        fgPayInfo.userid = mUserId;
        fgPayInfo.price = payPrice;
        intent.putExtra("FGPAYINFO", fgPayInfo);
        // The pay chooser receives the pay type, the gift id and price from the last response, and
        // the target user id.
        RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(this, intent);
    }

    private void showAnimate() {
        // The panel starts one full height below its resting place, at half opacity, and then
        // slides to 0 over dur.
        contentCL.setTranslationY(contentCL.getHeight());
        contentCL.setVisibility(View.VISIBLE);
        contentCL.setAlpha(0.5f);

        contentCL.animate()
                .alpha(1.0f)
                .translationY(0)
                .setDuration(dur)
                .setListener(null);
    }

    private void hideAnimate() {
        // Reverses showAnimate: the panel slides down by its height and fades to half opacity.
        contentCL.animate()
                .alpha(0.5f)
                .translationY(contentCL.getHeight())
                .setDuration(dur)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        finish();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // Finishing on cancel as well means the activity still closes if another
                        // animation on contentCL interrupts this one.
                        finish();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }
}
