/*
 * Shows the end-of-broadcast summary. It takes viewer count, points, fans and duration from intent
 * extras and shows them beside the user's cached profile. afterOnCreate reads the cached user and
 * starts decoding a background bitmap on a worker thread. It then fills the profile and counts and
 * requests a fresh profile. EventBus hands the decoded bitmap and any NotifyUserData event back on
 * the main thread. The bitmap holder is shared by the worker and onDestroy under a lock on the
 * activity, which lets teardown stop the executor and recycle the bitmap safely.
 */
package com.bratetix.commonapp.module.room.anchor.finish;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinishShowActivity extends BaseRouterActivity {

    private ImageView iv_bg;
    private TextView tv_backhome;

    private TextView tv_fans;
    private TextView tv_point;
    private TextView tv_point_align;
    private TextView tv_viewercount;

    private TextView tv_name;
    private GenderView iv_gender;
    private LevelView levelView;
    private LevelView levelViewAnchor;
    private AvatarView avatarView;
    private TextView tv_timelong;


    private String mViewerCount;
    private String mPoint;
    private String mFansCount;
    private String mTimeLong;

    private UserCache mUserInfo;

    private ExecutorService mExecutorService;


    /**
     * A given intent is kept so that its extras carry over, and only its target changes. With
     * null, no extras exist, so every stat field reads null and showInfo treats those values as
     * zero.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, FinishShowActivity.class);
        } else {
            intent.setClass(context, FinishShowActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_anchor_finish);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Each stat arrives as a string extra; a missing extra leaves its field null.
        mViewerCount = intent.getStringExtra("VIEWERCOUNT");
        mPoint = intent.getStringExtra("POINT");
        mFansCount = intent.getStringExtra("FANSCOUNT");
        mTimeLong = intent.getStringExtra("KAIBO_TIMELONG");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so this subscriber is in place before the base
        // class's creation steps run.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mUserInfo = UserCache.getInstance().getCache();
        loadBitmap();
        showBaseInfo();
        showInfo();
        // The refreshed profile is not applied here; onUserInfoChange recomputes the counts when a
        // NotifyUserData event arrives.
        getUserInfo();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

        iv_bg = (ImageView) findViewById(R.id.iv_bg);

        tv_backhome = (TextView) findViewById(R.id.tv_backhome);

        tv_fans = (TextView) findViewById(R.id.tv_fans);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_point_align = (TextView) findViewById(R.id.tv_point_align);
        tv_viewercount = (TextView) findViewById(R.id.tv_viewercount);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_gender = (GenderView) findViewById(R.id.iv_gender);
        levelView = (LevelView) findViewById(R.id.levelView);
        levelViewAnchor = (LevelView) findViewById(R.id.levelViewAnchor);
        avatarView = (AvatarView) findViewById(R.id.avatarView);
        tv_timelong = (TextView) findViewById(R.id.tv_timelong);
    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        TxtCache cache = TxtCache.getCache(getApplication());
        // Inserts the configured point name into the formatted label text.
        tv_point_align.setText(String.format(getResources().getString(R.string.room_finish_newpoingtxt), cache.point_name));
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_backhome.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.tv_backhome) {
            finish();

        }
    }


    @Override
    protected void onDestroy() {
        // shutdown stops new tasks from being accepted, and shutdownNow also interrupts running
        // work and drops queued tasks. The worker checks isShutdown inside the same lock, so a
        // task that starts later returns without touching the holder.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        // Takes the same monitor as the worker, so recycling cannot overlap a decode or a post of
        // the holder.
        synchronized (this) {
            if (bitmapData != null) {
                Bitmap bitmap = bitmapData.bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmapData = null;
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void getUserInfo() {
        UserHelper.starQuerySelf();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(NotifyUserData info) {
        // Swaps in the new profile snapshot, but only showInfo runs again; name, avatar and levels
        // keep the values from the first snapshot.
        mUserInfo = info.userCache;
        showInfo();
    }

    private void showBaseInfo() {
        avatarView.setAvatarUrl(NetConfig.getAvatar(mUserInfo.userid, mUserInfo.update_avatar_time));
        avatarView.setGuiZuLevel(mUserInfo.guizhu);
        avatarView.setVip(mUserInfo.vip_util, mUserInfo.viplevel);
        tv_name.setText(mUserInfo.nickname);
        iv_gender.setGender(mUserInfo.gender);
        levelView.setLevel(mUserInfo.rank_id);
        if (levelViewAnchor != null) {
            levelViewAnchor.setLevel(mUserInfo.anchor_rank_id);
        }
        tv_viewercount.setText(mViewerCount);
        tv_timelong.setText(mTimeLong);
    }

    /**
     * Each count is the profile total minus this session's extra. For example, totalpoint 1500 and
     * POINT 200 give 1300. Any value that Long.valueOf rejects counts as 0. A negative result is
     * clamped to 0, so total fans 10 with session fans 15 shows 0.
     */
    private void showInfo() {
        long curPoint = 0;
        try {
            curPoint = Long.valueOf(mPoint);
        } catch (Exception e) {

        }
        long totalPoint = 0;
        try {
            totalPoint = Long.valueOf(mUserInfo.totalpoint);
        } catch (Exception e) {

        }
        long curFans = 0;
        try {
            curFans = Long.valueOf(mFansCount);
        } catch (Exception e) {
        }
        long totalFans = 0;
        try {
            totalFans = Long.valueOf(mUserInfo.fans_num);
        } catch (Exception e) {

        }

        long point = totalPoint - curPoint;
        long fans = totalFans - curFans;
        if (point < 0) {
            point = 0;
        }
        if (fans < 0) {
            fans = 0;
        }
        tv_fans.setText(String.valueOf(fans));
        tv_point.setText(String.valueOf(point));
    }


    /**
     * Holds the decoded background. It is written only under the activity lock, by the worker
     * thread and by onDestroy.
     */
    private BitmapData bitmapData;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        if (data == null) {
            return;
        }
        Bitmap b = data.bitmap;
        // Ignores a bitmap that is missing or already recycled, for example when onDestroy
        // recycled it after the event was posted.
        if (b == null || b.isRecycled()) {
            return;
        }
        iv_bg.setImageBitmap(b);
    }


    private void loadBitmap() {
        // Created lazily and reused by later calls.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (FinishShowActivity.this) {
                    // Stops early if onDestroy has already shut the executor down, so nothing is
                    // decoded into a holder that is being torn down.
                    if (mExecutorService.isShutdown()) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    Bitmap bitmap = bitmapData.bitmap;
                    // The holder and its bitmap are reused, so the drawable is decoded only when
                    // none exists or the last one was recycled.
                    if (bitmap == null || bitmap.isRecycled()) {
                        Resources res = getResources();
                        bitmap = BitmapUtil.resToBitmapHD(res, R.drawable.playfinishbg);
                        bitmapData.bitmap = bitmap;
                    }
                    // Posted from the worker thread; the MAIN thread mode on onLoadBitmap delivers
                    // it on the UI thread.
                    EventBus.getDefault().post(bitmapData);
                }
            }

        });
    }


}
