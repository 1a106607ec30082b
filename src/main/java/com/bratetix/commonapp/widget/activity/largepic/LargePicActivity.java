/*
 * Displays one or more pictures full screen in a swipeable banner, each page a LargePicFragment,
 * and lets the user save the current one to external storage. When a review count above zero
 * arrives, a "review once" overlay replaces the download button. Pressing the overlay starts a
 * five-second countdown ring, lowers the count by one and posts the item on EventBus; releasing it
 * or running out of time closes the screen. The countdown runs on a single-thread scheduled
 * executor that adds stepTime to currentTime and posts one shared ProgressData. The activity
 * subscribes to that on the main thread to draw the ring and detect the end, and its EventBus
 * registration spans onCreate to onDestroy.
 */
package com.bratetix.commonapp.widget.activity.largepic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.chat.PicReviewCountItem;
import com.bratetix.commonapp.module.message.chat.ScreenShotRegistEvent;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonbase.adapter.base.BaseListFragmentAdapter;
import com.bratetix.commonbase.util.SysUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lib.okhttp.simple.HttpListener;
import lib.progressbar.circleprogressbar.CircleProgressBar;
import lib.util.DateUtil;
import lib.util.FileUtil;
import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LargePicActivity extends BaseRouterActivity {

    private ConvenientBanner cb_photo;

    /**
     * Pages shown by the banner; onGetIntent fills it from "LIST" with null entries removed, or
     * from the single "PICPATH" item.
     */
    private ArrayList<PicItem> mImages;
    private RelativeLayout backRL;
    private RelativeLayout downloadRL;
    private RelativeLayout rl_review_once;
    private int currentPosition;

    private PicItem mPhoto;

    private boolean isSelfAvatar;
    private boolean isScreenShot = false;
    private boolean isVisitorMsg = false;


    /**
     * Views left for this picture; 0 when no "reviewcount" item was passed, which keeps the review
     * overlay hidden.
     */
    private int reviewcount;
    private PicReviewCountItem reviewCountItem;
    /**
     * Lets the countdown and the events it posts start only on the first press of the overlay.
     */
    private boolean isFirstTouchDown = true;

    private ScheduledExecutorService mExecutorService;
    private CircleProgressBar cpb_count_time;


    /**
     * Countdown length and tick, in milliseconds: 5000 / 250 gives 20 ticks to reach the limit.
     */
    private int maxTime = 5 * 1000;
    /**
     * Written by the executor thread and read on the main thread, hence volatile.
     */
    private volatile int currentTime = 0;
    private int stepTime = 250;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_largepic);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        currentPosition = intent.getIntExtra("POSITION", 0);
        mImages = (ArrayList<PicItem>) intent.getSerializableExtra("LIST");
        mPhoto = (PicItem) intent.getSerializableExtra("PICPATH");
        reviewCountItem = (PicReviewCountItem) intent.getSerializableExtra("reviewcount");
        if (reviewCountItem != null) {
            reviewcount = reviewCountItem.reviewCount;
        }
        // An empty or absent list falls back to a one-item list holding the single picture; if
        // that is absent too, mImages stays as received.
        if (mImages == null || mImages.size() == 0) {
            if (mPhoto != null) {
                mImages = new ArrayList<>();
                mImages.add(mPhoto);
            }
        } else {
            // Null entries are gathered first and removed afterwards, since removing from the list
            // inside its for-each loop would throw ConcurrentModificationException.
            ArrayList<PicItem> playItems = new ArrayList<>();
            for (PicItem item : mImages) {
                if (item == null) {
                    playItems.add(item);
                }
            }
            mImages.removeAll(playItems);
        }
        isSelfAvatar = intent.getBooleanExtra("is_self_avatar", false);
        isVisitorMsg = intent.getBooleanExtra("is_visitor_msg", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so the subscription exists before the base class's
        // creation steps run.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // shutdownNow cancels the repeating tick so no further ProgressData posts are made after
        // the screen is gone.
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (mImages == null) {
            finish();
            return;
        }
        FragmentAdapter adapter = new FragmentAdapter(this, getSupportFragmentManager(), mImages);
        cb_photo.setAdapter(adapter);
        // A single picture gets no page dots and no looping; several get dots on a background
        // strip at the bottom centre, and looping.
        if (mImages.size() == 1) {
            cb_photo.setPageIndicatorVisible(false);
            cb_photo.setCanLoop(false);
        } else {
            cb_photo.setPageIndicatorVisible(true);
            cb_photo.setPageIndicator(new int[]{R.drawable.shape_indicator_no, R.drawable.shape_indicator_on}, mImages.size());//设置两个点表示底部页数
            cb_photo.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.BOTTOM, ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            cb_photo.setPageIndicatorBacground(R.drawable.shape_largepic_indecator_bg);
            cb_photo.setCanLoop(true);
        }
        // Opens at the page given by "POSITION", 0 by default.
        cb_photo.setCurrentItem(currentPosition);
        checkLayoutShow(reviewcount);

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        backRL = (RelativeLayout) findViewById(R.id.backRL);
        downloadRL = (RelativeLayout) findViewById(R.id.downloadRL);
        cb_photo = (ConvenientBanner) findViewById(R.id.cb_photo);
        rl_review_once = (RelativeLayout) findViewById(R.id.rl_review_once);
        cpb_count_time = (CircleProgressBar) findViewById(R.id.cpb_count_time);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        backRL.setOnClickListener(this);
        downloadRL.setOnClickListener(this);
        rl_review_once.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Hides the overlay and back button, shows the ring and starts the timer,
                        // which also posts the lowered review count; then a ScreenShotRegistEvent
                        // carrying the item's position is posted.
                        if (isFirstTouchDown == true) {//开启定时器
                            isFirstTouchDown = false;
                            rl_review_once.setVisibility(View.GONE);
                            backRL.setVisibility(View.GONE);
                            cpb_count_time.setVisibility(View.VISIBLE);
                            startTimeTask();

                            ScreenShotRegistEvent registEvent = new ScreenShotRegistEvent();
                            registEvent.itemPosition = reviewCountItem.itemPosition;
                            EventBus.getDefault().post(registEvent);
                        }
                        break;
                    // Releasing the overlay ends viewing at once: the timer is stopped and the
                    // screen closes whatever time remains.
                    case MotionEvent.ACTION_UP:
                        cpb_count_time.setVisibility(View.GONE);
                        rl_review_once.setVisibility(View.VISIBLE);
                        stopTimeTask();
                        finish();
                        break;
                }
                return false;
            }
        });

    }


    /**
     * Lowers the count on the passed item itself, records isScreenShot and posts that same object,
     * so subscribers see the count after this view; a null item posts nothing.
     */
    private void sendReviewCountEvent(PicReviewCountItem reviewCountItem) {
        if (reviewCountItem != null) {
            //单次浏览-1
            reviewCountItem.reviewCount = reviewCountItem.reviewCount - 1;
            reviewCountItem.isScreenShot = isScreenShot;
            EventBus.getDefault().post(reviewCountItem);
        }
    }

    private void startTimeTask() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        currentTime = 0;
        // The first tick runs at once, then one every 250 ms; progress is reset to 0 and the
        // ring's maximum set to 5000, so progress is measured in milliseconds.
        mExecutorService.scheduleAtFixedRate(new PlayTimeTask(), 0, stepTime, TimeUnit.MILLISECONDS);
        sendReviewCountEvent(reviewCountItem);
        cpb_count_time.setProgress(0);
        cpb_count_time.setMax(maxTime);
    }

    private void stopTimeTask() {
        if (mExecutorService != null) {
            // shutdown stops new tasks being accepted and shutdownNow then cancels the repeating
            // tick already scheduled.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        currentTime = 0;
        cpb_count_time.setProgress(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChange(LargePicActivity.ProgressData data) {
        // Closes only once currentTime passes 5000: the 20th tick gives exactly 5000 and just
        // fills the ring, the 21st, 5000 ms after the first, makes it 5250.
        if (currentTime > maxTime) {//进度条放完，自动关闭页面
            stopTimeTask();
            finish();
            return;
        }
        cpb_count_time.setProgress(currentTime);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backRL) {
            finish();
        } else if (id == R.id.downloadRL) {
            downloadPic();
        }
    }


    /**
     * With views left, the overlay shows and download is hidden; otherwise the overlay goes and
     * download shows unless the picture is the user's own avatar.
     */
    private void checkLayoutShow(int reviewcount) {
        if (reviewcount > 0) {
            rl_review_once.setVisibility(View.VISIBLE);
            downloadRL.setVisibility(View.INVISIBLE);
        } else {
            rl_review_once.setVisibility(View.GONE);
            if (isSelfAvatar) {
                downloadRL.setVisibility(View.INVISIBLE);
            } else {
                downloadRL.setVisibility(View.VISIBLE);
            }
        }
    }


    private void downloadPic() {
        if (mImages == null) {
            return;
        }
        int position;
        // With one picture the index is fixed at 0 instead of reading the banner's current item.
        if (mImages.size() == 1) {
            position = 0;
        } else {
            position = cb_photo.getCurrentItem();
        }
        String picurl = mImages.get(position).getLargeUrl();
        if (!StringUtil.isEmptyOrNull(picurl)) {
            // Saved under a "download" folder of external storage with a millisecond time name, so
            // saves made in different milliseconds get different files.
            String localpic = Environment.getExternalStorageDirectory().getPath() + "/download/" + DateUtil.getCurrentMS() + ".jpg";
            // As LargePicFragment shows it: paths under external storage are copied on a background
            // thread, anything else is fetched over HTTP through NetConfig.getImageUrl.
            // SysUtil.notifyDCIM runs only after a successful copy or download.
            if (!picurl.contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                HttpUtils.getInstance(getApplication()).load(NetConfig.getImageUrl(picurl), localpic, new HttpListener() {
                    @Override
                    public void onLoadFileDone(String string) {
                        super.onLoadFileDone(string);
                        showToastLong(string);
                        SysUtil.notifyDCIM(LargePicActivity.this, localpic);
                    }
                });
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean ok = FileUtil.copyFileResult(picurl, localpic);
                        if (ok) {
                            showToastLong(localpic);
                            SysUtil.notifyDCIM(LargePicActivity.this, localpic);
                        }
                    }
                }).start();
            }

        }
    }

    /**
     * Builds one LargePicFragment per item, from the adapter's data at that position.
     */
    private class FragmentAdapter extends BaseListFragmentAdapter<LargePicFragment, PicItem> {


        public FragmentAdapter(Context Context, FragmentManager fm, ArrayList<PicItem> list) {
            super(Context, fm, list);
        }

        @Override
        public LargePicFragment createFragment(int position) {
            return new LargePicFragment(getData(position));
        }
    }

    /**
     * One instance is posted on every tick; it carries no data, and the subscriber reads
     * currentTime instead.
     */
    private ProgressData progressData = new ProgressData();

    private class ProgressData implements Serializable {
    }

    private class PlayTimeTask implements Runnable {

        @Override
        public void run() {
            // Runs on the executor thread; the post reaches onProgressChange on the main thread as
            // its ThreadMode requires.
            currentTime = currentTime + stepTime;
            EventBus.getDefault().post(progressData);
        }
    }


}
