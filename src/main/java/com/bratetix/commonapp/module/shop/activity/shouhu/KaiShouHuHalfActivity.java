/*
 * Half-height bottom sheet for buying a "ShouHu" package for a target user number. It follows the
 * full page's flow: queries for the profile and the purchase list answer via EventBus subscribers,
 * and the items fill a single-selection two-column grid. A background executor decodes three
 * bitmaps (sheet background and the two item backgrounds). They are shared in one BitmapData
 * object and posted back over EventBus. The sheet slides up after layout. A tap outside it or back
 * slides it down and finishes the activity. A purchase goes out with no guard tag.
 */
package com.bratetix.commonapp.module.shop.activity.shouhu;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.module.shop.activity.shouhu.adapter.ShouHuItemClick;
import com.bratetix.commonapp.module.shop.activity.shouhu.adapter.ShouHuNewAdapter;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.shouhu.ShouHuItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.recyclerview.GridLayoutManager;
import lib.util.BitmapUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KaiShouHuHalfActivity extends BaseTransActivity {

    private ImageView iv_bg;
    private RelativeLayout contentRL;
    private TextView tv_viptime;
    private ImageView iv_kaitong;
    private RelativeLayout parentRL;

    private User mUserInfo;
    private String mUserNumber;
    private String mRoomNumber;

    private UserHelper userHelper;
    private KaiShouHuListHelper vipListHelper;

    private ArrayList<ShouHuItem> mVips;


    private ShouHuNewAdapter multiVipAdapter;
    private MyRecyclerView rv_viplist;
    private ShouHuItemClick vipItemClick;


    /**
     * Duration in milliseconds for both the slide-in and slide-out animations.
     */
    private long dur = 250;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kaishouhu_new);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the subscriber exists before any base-class creation
        // work; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mRoomNumber = intent.getStringExtra("ROOMNUMBER");
        mUserNumber = intent.getStringExtra("USERNUMBER");
        if (StringUtil.isEmptyOrNull(mUserNumber)) {
            mUserNumber = mRoomNumber;
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {


        // Leaving here skips bitmap loading and queries entirely; onDestroy still tolerates the
        // null executor and bitmapData.
        if (StringUtil.isEmptyOrNull(mUserNumber)) {
            finish();
            return;
        }
        // Decoding starts first so it overlaps the list query; initVipList must precede
        // queryVipList because onVipList fills mVips and the adapter.
        loadBitmap();
        initVipList();
        queryVipList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_bg = findViewById(R.id.iv_bg);
        contentRL = findViewById(R.id.contentRL);
        parentRL = findViewById(R.id.parentRL);


        iv_kaitong = findViewById(R.id.iv_kaitong);
        tv_viptime = findViewById(R.id.tv_viptime);

        rv_viplist = findViewById(R.id.rv_viplist);

    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Kept invisible until showAnimate, so the sheet is not seen at its final position before
        // sliding in.
        contentRL.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        parentRL.setOnClickListener(this);
        // The panel gets a listener so it consumes its own taps; onClick has no case for its id,
        // so only taps on parentRL outside it close the page.
        contentRL.setOnClickListener(this);
        iv_kaitong.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_kaitong:
                kaitong();
                break;
            case R.id.parentRL:
                hideAnimate();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back plays the slide-out instead of finishing at once; the animation listener calls
        // finish.
        hideAnimate();
    }

    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        // showAnimate uses contentRL.getHeight() as its start offset, which is zero before the
        // view has been laid out.
        showAnimate();
    }

    @Override
    public void onResumed() {
        super.onResumed();
        // Re-queried on every resume, so mUserInfo is refreshed whenever the page returns to the
        // front.
        queryUserInfo();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts a running decode. A task that still finishes a decode then finds
        // bitmapData changed by clearBitmap, recycles its bitmap and stops.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        clearBitmap();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void queryUserInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.queryOtherInfoWithNumber(mUserNumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(OtherUserData event) {
        // Only the target's answer is kept; no view changes here because mUserInfo is needed only
        // by kaitong.
        if (mUserNumber.equals(event.usernumber)) {
            mUserInfo = event.user;
        }
    }

    private void chekVip(ShouHuItem mSelectItem) {
        tv_viptime.setText(String.format(getResources().getString(R.string.Shop_shouhu_time_format_new), mSelectItem.validity));
    }

    private void initVipList() {
        mVips = new ArrayList<>();
        multiVipAdapter = new ShouHuNewAdapter(this, mVips);
        multiVipAdapter.setItemClick(newItemClickListener());
        rv_viplist.setLayoutManager(new GridLayoutManager(this, 2));
        rv_viplist.setAdapter(multiVipAdapter);

    }

    private void queryVipList() {
        if (vipListHelper == null) {
            vipListHelper = new KaiShouHuListHelper(getApplication());
        }
        vipListHelper.queryBuyList(mUserNumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipList(ShouHuBuyListData event) {
        mVips.clear();
        // Priority here is jianxi first, then tianshi, then the flat shouhus list, the reverse of
        // the full-screen page.
        if (event.jianxi != null) {
            if (!ListUtil.isEmptyOrNull(event.jianxi.data)) {
                mVips.addAll(event.jianxi.data);
            }
        } else if (event.tianshi != null) {
            if (!ListUtil.isEmptyOrNull(event.tianshi.data)) {
                mVips.addAll(event.tianshi.data);
            }
        } else {
            mVips.addAll(event.shouhus);
        }

        if (!mVips.isEmpty()) {
            select(0);
        } else {
            // With no items, select cannot run, so the adapter is refreshed directly to clear any
            // earlier list.
            multiVipAdapter.notifyDataSetChanged();
        }
        // Item backgrounds come from the loader: bitmap3 is item_shouhu_no_new and bitmap2 is
        // item_shouhu_on_new. If they are not decoded yet, onLoadBitmap applies them later.
        if (bitmapData != null && bitmapData.bitmap2 != null && bitmapData.bitmap3 != null) {
            multiVipAdapter.setBitmap(bitmapData.bitmap3, bitmapData.bitmap2);
        }
    }


    /**
     * Clears every flag and sets one, so kaitong finds a single selected item; unlike the full
     * page, no price text is shown.
     */
    private void select(int position) {
        for (ShouHuItem vipItem : mVips) {
            vipItem.selected = false;
        }
        mVips.get(position).selected = true;
        chekVip(mVips.get(position));
        multiVipAdapter.notifyDataSetChanged();
    }

    private void kaitong() {
        // Nothing is bought until items are listed and the target's profile has arrived, since the
        // request needs mUserInfo.id.
        if (ListUtil.isEmptyOrNull(mVips)) {
            return;
        }
        if (mUserInfo == null) {
            return;
        }
        ShouHuItem dataItem = null;
        for (ShouHuItem vipItem : mVips) {
            if (vipItem.selected) {
                dataItem = vipItem;
                break;
            }
        }
        if (vipListHelper == null) {
            vipListHelper = new KaiShouHuListHelper(getApplication());
        }
        // This page has no tab, so no guard tag is passed.
        vipListHelper.buyShouHu(this, mUserInfo.id, dataItem.id, null);
    }


    private ShouHuItemClick newItemClickListener() {
        if (vipItemClick == null) {
            vipItemClick = new com.bratetix.commonapp.module.shop.activity.shouhu.adapter.ShouHuItemClick() {
                @Override
                public void onClick(int position) {
                    select(position);
                }
            };
        }
        return vipItemClick;
    }

    private void showAnimate() {
        // The sheet starts one full height below its place at half opacity, then animates to
        // offset 0 and full opacity over dur.
        contentRL.setTranslationY(contentRL.getHeight());
        contentRL.setVisibility(View.VISIBLE);
        contentRL.setAlpha(0.5f);
        // Clearing the listener removes the finishing listener a previous hideAnimate may have
        // left, which would otherwise end the activity when this show completes.
        contentRL.animate().alpha(1).translationY(0).setDuration(dur).setListener(null);
    }

    private void hideAnimate() {
        // Finishing on both end and cancel makes the activity close even when the slide-out is
        // interrupted.
        contentRL.animate().alpha(0.5f).translationY(contentRL.getHeight()).setDuration(dur).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Created lazily by loadBitmap and shut down in onDestroy.
     */
    private ExecutorService mExecutorService;

    /**
     * 子线程中加载图片
     */
    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        if (bitmapData == null) {
            bitmapData = new BitmapData();
        }
        // Captures the current holder; each store below first checks that bitmapData is still this
        // object, which fails once clearBitmap has nulled it.
        final BitmapData data = bitmapData;
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap1 = data.bitmap1;
                if (bitmap1 == null || bitmap1.isRecycled()) {
                    // Decoding happens outside the lock; only the check-and-store shares the
                    // activity monitor with the synchronized clearBitmap, so a store cannot race a
                    // clear.
                    bitmap1 = BitmapUtil.resToBitmapHD(getResources(), R.drawable.kaishouhu_bg_new);
                    synchronized (KaiShouHuHalfActivity.this) {
                        if (bitmapData != data) {
                            if (bitmap1 != null) {
                                bitmap1.recycle();
                            }
                            return;
                        }
                        data.bitmap1 = bitmap1;
                    }
                }
                // First post delivers the background early; on a first load the item bitmaps are
                // still null, so onLoadBitmap skips the adapter.
                EventBus.getDefault().post(data);

                Bitmap bitmap2 = data.bitmap2;
                if (bitmap2 == null || bitmap2.isRecycled()) {
                    bitmap2 = BitmapUtil.resToBitmapHD(getResources(), R.drawable.item_shouhu_on_new);
                    synchronized (KaiShouHuHalfActivity.this) {
                        if (bitmapData != data) {
                            if (bitmap2 != null) {
                                bitmap2.recycle();
                            }
                            return;
                        }
                        data.bitmap2 = bitmap2;
                    }
                }

                Bitmap bitmap3 = data.bitmap3;
                if (bitmap3 == null || bitmap3.isRecycled()) {
                    bitmap3 = BitmapUtil.resToBitmapHD(getResources(), R.drawable.item_shouhu_no_new);
                    synchronized (KaiShouHuHalfActivity.this) {
                        if (bitmapData != data) {
                            if (bitmap3 != null) {
                                bitmap3.recycle();
                            }
                            return;
                        }
                        data.bitmap3 = bitmap3;
                    }
                }
                // Second post, after both item backgrounds are stored, lets onLoadBitmap hand them
                // to the adapter.
                EventBus.getDefault().post(data);
            }
        });
    }

    /**
     * Synchronized on the activity, the same monitor the loader's stores use; nulling bitmapData
     * makes any pending store recycle its bitmap instead of keeping it.
     */
    private synchronized void clearBitmap() {

        if (bitmapData != null) {
            Bitmap bitmap1 = bitmapData.bitmap1;
            if (bitmap1 != null && !bitmap1.isRecycled()) {
                bitmap1.recycle();
            }

            Bitmap bitmap2 = bitmapData.bitmap2;
            if (bitmap2 != null && !bitmap2.isRecycled()) {
                bitmap2.recycle();
            }
            Bitmap bitmap3 = bitmapData.bitmap3;
            if (bitmap3 != null && !bitmap3.isRecycled()) {
                bitmap3.recycle();
            }
            bitmapData = null;
        }
    }

    /**
     * Written by the loader thread under the activity lock and read on the main thread by
     * onVipList and onDestroy.
     */
    private BitmapData bitmapData;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        // Called once per post; bitmap1 may be null if decoding returned null, which clears the
        // image.
        iv_bg.setImageBitmap(data.bitmap1);
        if (data.bitmap2 != null && data.bitmap3 != null) {
            // If the list has not arrived yet, onVipList applies these bitmaps again when it does.
            multiVipAdapter.setBitmap(data.bitmap3, data.bitmap2);
            multiVipAdapter.notifyDataSetChanged();
        }
    }
}
