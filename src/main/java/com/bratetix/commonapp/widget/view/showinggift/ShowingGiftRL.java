/*
 * Displays incoming gift notices in up to two on-screen slots, and builds its layout only when the
 * first gift arrives. Each gift enters onGetGift and goes into a list that one background task
 * drains. That task checks the gift cache and a per-gift config.ini to decide whether the gift is
 * animated, then hands it to operateGift. operateGift is synchronized on the layout and puts the
 * gift in a free slot, updates a slot already showing the same gift, sender and receiver, or parks
 * it in a queue grouped by that triple. Slot changes reach the views over EventBus on the main
 * thread; when a view reports it has hidden, its slot is freed and a second task feeds queued
 * gifts back into operateGift.
 */
package com.bratetix.commonapp.widget.view.showinggift;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Process;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.gift.GiftCache;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.live.entity.SGGInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.DataTransUtil;
import lib.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The load task and the queue task share one cached thread pool, which is created on demand and
 * discarded by release.
 */
public class ShowingGiftRL extends RelativeLayout {

    private static final String TAG = "ShowingGiftRL";
    /**
     * Gifts waiting for the cache and config lookup, in arrival order. The head stays in the list
     * until it is processed, so a non-empty list means the load task is running.
     */
    private ArrayList<SGGInfo> mGettedGifts;
    /**
     * Queues of gifts that found no slot, one per giftid, fromid and toid triple as set by the
     * queue's head. Only indexes 0 and 1 are served.
     */
    private ArrayList<ConcurrentLinkedQueue<SGGInfo>> mTempGiftQueueArray;
    private View realView;//实际展示的view
    private LinearLayout parentLL;
    private ShowingGiftView gift1;
    private ShowingGiftView gift2;
    private RelativeLayout.LayoutParams lpParent;
    /**
     * Gift shown in slot 1 (sggInfo2 for slot 2). Null marks the slot free, and onCallHideGift
     * sets it back to null.
     */
    private SGGInfo sggInfo1;
    private SGGInfo sggInfo2;
    /**
     * Never set to false here, so the attribute constructors skip init and the layout is built on
     * the first gift.
     */
    private boolean lazyLoad = true;
    private int giftQueNum = 2;
    private boolean isAlignTop = false;
    private int mGiftHeight;
    private boolean isInitedView = false;
    /**
     * Minimum length, in milliseconds, of one pass of the queue task loop.
     */
    private long dur = 100;
    /**
     * Read and written under the layout monitor, so at most one queue task runs at a time.
     */
    private boolean isChecking = false;
    /**
     * Set by release and cleared by initView. The load task stops at its next loop check once this
     * is set.
     */
    private boolean isReleaseed = false;
    private ExecutorService mExecutorService;
    private ArrayList<String> mLoadingGifts;
    private ArrayList<Gift> mAllGifts;

    public ShowingGiftRL(Context context) {
        super(context);
    }

    /**
     * Reads the slot count and alignment from XML. The one-argument constructor skips this step
     * and keeps two bottom-aligned slots.
     */
    public ShowingGiftRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        if (lazyLoad == false) {
            init();
        }
    }

    public ShowingGiftRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        if (lazyLoad == false) {
            init();
        }
    }

    public ShowingGiftRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        if (lazyLoad == false) {
            init();
        }
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShowingGiftRL, defStyleAttr, defStyleRes);
        // showinggiftrl_max_slots is the slot count, default 2. Values below 2 leave only slot 1
        // usable. showinggiftrl_align_top selects top alignment.
        giftQueNum = array.getInteger(R.styleable.ShowingGiftRL_showinggiftrl_max_slots, 2);
        isAlignTop = array.getBoolean(R.styleable.ShowingGiftRL_showinggiftrl_align_top, false);
        array.recycle();
    }

    private void loadRealView() {
        if (realView == null) {
            try {
                init();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Subscribes to the bus and inflates the slot layout into this view. Both slots start hidden,
     * any stored bottom margin is applied, and the slot views subscribe only if initView already
     * ran.
     */
    private void init() {
        EventBus.getDefault().register(this);
        LayoutInflater mInFater = LayoutInflater.from(getContext());
        parentLL = (LinearLayout) mInFater.inflate(R.layout.layout_showinggift, this, false);
        realView = parentLL;
        addView(realView);

        lpParent = (RelativeLayout.LayoutParams) parentLL.getLayoutParams();
        if (isAlignTop) {
            lpParent.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lpParent.addRule(ALIGN_PARENT_TOP);
        }

        gift1 = (ShowingGiftView) parentLL.findViewById(R.id.gift1);
        gift2 = (ShowingGiftView) parentLL.findViewById(R.id.gift2);
        gift1.setVisibility(INVISIBLE);
        gift2.setVisibility(INVISIBLE);
        if (mGiftHeight > 0) {
            setGiftHeight(mGiftHeight);
        }

        // If initView has not been called yet, it registers the slot views later, once realView
        // exists.
        if (isInitedView) {
            gift1.registerEventBus();
            gift2.registerEventBus();
        }
    }

    /**
     * Ignored with top alignment. Before inflation the value is only stored for init to apply;
     * after inflation it becomes the bottom margin, so 120 lifts the slots 120 pixels above the
     * bottom.
     */
    public void setGiftHeight(int mGiftHeight) {
        if (isAlignTop) {
            return;
        }
        this.mGiftHeight = mGiftHeight;
        if (realView == null) {
            return;
        }
        lpParent.bottomMargin = mGiftHeight;
        parentLL.setLayoutParams(lpParent);
    }

    public void onGetGift(SGGInfo giftinfo) {
        if (giftinfo.isShaiZiGift()) {//如果是色子礼物，则不在这里显示
            return;
        }

        // Before the layout exists, the call is re-posted to the UI queue, where the layout is
        // built and the call repeats with realView set.
        if (realView == null) {
            post(new Runnable() {

                @Override
                public void run() {
                    loadRealView();
                    onGetGift(giftinfo);
                }
            });
            return;
        }

        if (mTempGiftQueueArray == null) {
            mTempGiftQueueArray = new ArrayList<>();
        }
        if (mGettedGifts == null) {
            mGettedGifts = new ArrayList<>();
        }
        // The add and size check share a lock with the load task's remove. A gift added just as
        // the task empties the list therefore sees size 1 and starts a new task instead of being
        // stranded.
        synchronized (mGettedGifts) {
            mGettedGifts.add(giftinfo);
            if (mGettedGifts.size() == 1) {//没有正在检测，就开始检测
                submitLoadSmallLux();
            }
        }

    }

    private void addGift(SGGInfo sggInfo) {
        sggInfo.setTime(DateUtil.getCurrentMS());
        operateGift(sggInfo);
    }

    private boolean isGift1Empty() {
        return sggInfo1 == null;
    }

    /**
     * With fewer than two slots, slot 2 always reports busy and isShow2Gift never matches, so each
     * gift goes to slot 1 or to a queue.
     */
    private boolean isGift2Empty() {
        if (giftQueNum < 2) {
            return false;
        }
        return sggInfo2 == null;
    }

    private boolean isShow1Gift(SGGInfo sggInfo) {
        return checkIsSamGift(sggInfo, sggInfo1);
    }

    private boolean isShow2Gift(SGGInfo sggInfo) {
        if (giftQueNum < 2) {
            return false;
        }
        return checkIsSamGift(sggInfo, sggInfo2);
    }

    /**
     * A match means equal giftid, fromid and toid. The getters of the second argument are called
     * first, so its ids must be non-null.
     */
    private boolean checkIsSamGift(SGGInfo sggInfo1, SGGInfo sggInfo) {
        return sggInfo.getGiftid().equals(sggInfo1.getGiftid())
                && sggInfo.getFromid().equals(sggInfo1.getFromid())
                && sggInfo.getToid().equals(sggInfo1.getToid());
    }

    /**
     * Runs on the main thread, so slot views are changed there even though operateGift runs on
     * worker threads. isnew chooses a fresh display or an update of the one shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGift(ShowGiftData data) {
        if (data.isnew) {
            data.showingGiftView.newSgginfo(data.sggInfo);
        } else {
            data.showingGiftView.setSgginfo(data.sggInfo);
        }
    }

    /**
     * Re-subscribes after release and registers the slot views. Before the layout exists, it only
     * sets the flag that init reads.
     */
    public void initView() {
        isInitedView = true;
        if (realView != null) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            gift1.registerEventBus();
            gift2.registerEventBus();
        }
        isReleaseed = false;
    }

    /**
     * Unsubscribes, drops queued gifts and stops the pool. isReleaseed ends the load loop and
     * blocks new load tasks until initView is called.
     */
    public void release() {
        if (realView != null) {
            gift1.unregisterEventBus();
            gift2.unregisterEventBus();
        }
        EventBus.getDefault().unregister(this);
        isReleaseed = true;
        if (mTempGiftQueueArray != null) {
            mTempGiftQueueArray.clear();
        }
        // shutdownNow interrupts running tasks. The load loop then ends on isReleaseed, and the
        // queue loop ends on the cleared queue list.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }

        if (realView != null) {
            gift1.finalRelease();
            gift2.finalRelease();
        }
    }

    /**
     * Shares the layout monitor with operateGift and queue removal. A call made while a task is
     * running returns at once.
     */
    private synchronized void startCheckGift() {
        if (isChecking) {
            return;
        }

        isChecking = true;
        //开启线程。
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                //设置优先级
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // Each pass tries the head of queue 0 and, with two slots, also queue 1, so at
                // most two waiting groups compete for the slots.
                while (mTempGiftQueueArray.size() > 0) {
                    long startTime = DateUtil.getCurrentMS();
                    ConcurrentLinkedQueue<SGGInfo> queue = mTempGiftQueueArray.get(0);
                    if (queue != null && queue.size() > 0) {
                        SGGInfo sggInfo = queue.peek();
                        // With isCheckQueue true, the gift is polled only if it got a slot;
                        // otherwise it stays at the head and is retried on the next pass.
                        operateGift(sggInfo, queue, true);

                        if (giftQueNum >= 2) {
                            if (mTempGiftQueueArray.size() > 1) {
                                ConcurrentLinkedQueue<SGGInfo> queue2 = mTempGiftQueueArray.get(1);
                                SGGInfo sggInfo2 = queue2.peek();
                                if (sggInfo2 != null) {
                                    operateGift(sggInfo2, queue2, true);
                                }
                            }
                        }
                        long endTime = DateUtil.getCurrentMS();

                        // Pads each pass to dur: a pass that took 30 ms sleeps 70 ms, and one that
                        // took over 100 ms does not sleep.
                        long needSleep = dur - (endTime - startTime);
                        if (needSleep > 0) {
                            try {
                                Thread.sleep(needSleep);
                            } catch (InterruptedException e) {
                            }
                        }
                    } else {
                        // A drained queue is removed only from index 0. An empty queue at index 1
                        // is skipped until it moves up.
                        synchronized (ShowingGiftRL.this) {
                            mTempGiftQueueArray.remove(0);
                        }
                    }
                }
                // isChecking is cleared and the list rechecked under the monitor, so a gift queued
                // after the loop ended still starts another task.
                synchronized (ShowingGiftRL.this) {
                    isChecking = false;
                    if (mTempGiftQueueArray.size() > 0) {
                        startCheckGift();
                    }
                }
            }
        });
    }

    private void operateGift(SGGInfo sggInfo) {
        operateGift(sggInfo, null);
    }

    private void operateGift(SGGInfo sggInfo, ConcurrentLinkedQueue<SGGInfo> queue) {
        operateGift(sggInfo, queue, false);
    }

    /**
     * Slots are tried in order: slot 1 free, slot 1 same gift, slot 2 free, slot 2 same gift. For
     * example, with A from u1 to u2 in slot 1 and B in slot 2, another A from u1 to u2 updates
     * slot 1, while C is queued.
     */
    private synchronized void operateGift(SGGInfo sggInfo, ConcurrentLinkedQueue<SGGInfo> queue, boolean isCheckQueue) {
        sggInfo.setTime(DateUtil.getCurrentMS());
        if (isGift1Empty()) {
            sggInfo1 = sggInfo;
            // An animated gift preloads with the scale read from config.ini; otherwise release is
            // called on the slot view.
            if (sggInfo.isflash()) {
                gift1.preloadFlash(sggInfo.getGiftid(), sggInfo.getFlashscale());
            } else {
                gift1.release();
            }
            EventBus.getDefault().post(new ShowGiftData(sggInfo1, gift1, true));
            if (isCheckQueue && queue != null) {
                queue.poll();
            }
        } else if (isShow1Gift(sggInfo)) {
            sggInfo1 = sggInfo;
            EventBus.getDefault().post(new ShowGiftData(sggInfo1, gift1, false));
            if (isCheckQueue && queue != null) {
                queue.poll();
            }
        } else if (isGift2Empty()) {
            sggInfo2 = sggInfo;
            if (sggInfo.isflash()) {
                gift2.preloadFlash(sggInfo.getGiftid(), sggInfo.getFlashscale());
            } else {
                gift2.release();
            }
            EventBus.getDefault().post(new ShowGiftData(sggInfo2, gift2, true));
            if (isCheckQueue && queue != null) {
                queue.poll();
            }
        } else if (isShow2Gift(sggInfo)) {
            sggInfo2 = sggInfo;
            EventBus.getDefault().post(new ShowGiftData(sggInfo2, gift2, false));
            if (isCheckQueue && queue != null) {
                queue.poll();
            }
        } else {
            // A direct call appends the gift to the first queue whose head is the same gift, or
            // opens a new queue. From the queue task, an unplaced gift stays where it is.
            if (queue == null) //如果不在检测。则需要插入到队列中
            {
                boolean needaddQue = true;
                for (ConcurrentLinkedQueue<SGGInfo> queues : mTempGiftQueueArray) {
                    if (queues == null || queues.size() <= 0) {
                        continue;
                    }
                    SGGInfo tmp = queues.peek();
                    if (tmp != null) {
                        if (checkIsSamGift(tmp, sggInfo)) {
                            queues.add(sggInfo);
                            needaddQue = false;
                            break;
                        }
                    }
                }
                if (needaddQue) {
                    ConcurrentLinkedQueue<SGGInfo> myQue = new ConcurrentLinkedQueue<>();
                    myQue.add(sggInfo);
                    mTempGiftQueueArray.add(myQue);
                }
            } else if (!isCheckQueue) {
                queue.add(sggInfo);
            }
        }
    }

    /**
     * Delivered on a background thread. It frees the slot whose view id matches the event and
     * starts the queue task so that a waiting gift can take the slot.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @SuppressWarnings({"unused", "MethodMayBeStatic"})
    public void onCallHideGift(GiftHideData event) {
        if (event.viewId == gift1.getId()) {
            sggInfo1 = null;
        } else if (event.viewId == gift2.getId()) {
            sggInfo2 = null;
        }
        startCheckGift();
    }

    /**
     * Does nothing after release. The task resolves and places the list head before removing it,
     * so onGetGift sees a non-empty list and does not start a second task.
     */
    private void submitLoadSmallLux() {
        if (isReleaseed) {
            return;
        }
        //开启线程。
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                //设置优先级
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                while (mGettedGifts.size() > 0 && isReleaseed == false) {
                    SGGInfo sggInfo;
                    synchronized (mGettedGifts) {
                        sggInfo = mGettedGifts.get(0);
                    }
                    downLoadLux(sggInfo);
                    onSmallLuxReady(sggInfo);
                    // The removal and the empty check share onGetGift's lock, so the loop exits
                    // only when no gift is waiting.
                    synchronized (mGettedGifts) {
                        mGettedGifts.remove(0);
                        if (mGettedGifts.size() == 0) {
                            break;
                        }
                    }
                }
            }

        });
    }

    /**
     * 在礼物缓存中查找对应的礼物
     */
    private void downLoadLux(SGGInfo giftinfo) {
        // Returns at once when isLuxGift is true; other gifts are looked up in the gift cache.
        if (giftinfo.isLuxGift()) { //如果不是小流光礼物，则返回
            return;
        }
        String giftid = giftinfo.getGiftid();
        if (mLoadingGifts == null) {
            mLoadingGifts = new ArrayList<>();
        }
        // Waits in one-second steps while another task is looking up the same giftid.
        while (mLoadingGifts.size() > 0 && mLoadingGifts.contains(giftid)) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        }
        mLoadingGifts.add(giftid);
        try {
            if (mAllGifts == null) {
                mAllGifts = GiftCache.getGiftCache(App.getApp());
            }
            boolean needDown = false;
            String uptime = null;
            // The cache is read once and kept in mAllGifts. The search stops at the first matching
            // id, and an exception from one entry skips that entry.
            for (Gift gift : mAllGifts) {
                try {
                    if (giftid.equals(gift.id)) {
                        uptime = gift.uptime;
                        boolean newpwd = "1".equals(gift.newpwd);
                        needDown = true;
                        gift.getFileName();
                        break;
                    }
                } catch (Exception e) {
                }
            }

            // An id not found in the cache is unmarked, and nothing more is done.
            if (!needDown) {
                mLoadingGifts.remove(giftid);
                return;
            }


        } catch (Exception e) {
            Log.e(TAG, "downLoadLux: ", e);
        }
        mLoadingGifts.remove(giftid);
    }


    /**
     * Lux gifts are never animated. Other gifts are animated when config.ini exists under the room
     * directory for their giftid. For example, a file holding size_x 2 gives flash true and scale
     * 2, while JSON that fails to parse gives flash false.
     */
    private void onSmallLuxReady(SGGInfo giftinfo) {
        if (giftinfo.isLuxGift()) {
            giftinfo.setIsflash(false);
        } else {
            File config = new File(DIR.ROOM + "" + giftinfo.getGiftid() + "/config.ini");
            if (config.exists()) {
                giftinfo.setIsflash(true);
                try {
                    String configStr = new String(DataTransUtil.File2byte(config.getAbsolutePath()), StandardCharsets.UTF_8);
                    JSONObject jsonObject = new JSONObject(configStr);
                    // optInt returns 0 when size_x is missing.
                    int size_x = jsonObject.optInt("size_x");
                    giftinfo.setFlashscale(size_x);
                } catch (Exception e) {
                    giftinfo.setIsflash(false);
                }
            } else {
                giftinfo.setIsflash(false);
            }
        }
        // The gift is placed on the load task's thread; the lock in operateGift keeps this ordered
        // with the queue task.
        addGift(giftinfo);
    }

}
