/*
 * A RelativeLayout that stacks a set number of equal-height gift slot views, either downward from
 * the top or upward from the bottom, and routes gift events from GiftDisplayManager into those
 * slots by index. A gift passed to onGetGift goes two ways at once: a two-thread pool reads the
 * gift's local config.ini and sets flash flags on the gift info, while the manager receives the
 * same object right away, with no ordering between the two. The manager then posts display and
 * hide events on EventBus, which this view handles on the main thread. The slots are built lazily
 * by a posted runnable, on attach, or on first use, and are rebuilt by setMaxSlots and
 * setAlignTop. release(), also run on detach, tears down slots, the pool, the EventBus
 * registration, the manager and the gift cache, and the view never rebuilds itself afterwards.
 */
package com.bratetix.commonapp.widget.view.showinggift;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import lib.util.DataTransUtil;
import lib.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GiftDisplayContainer extends RelativeLayout {

    private static final String TAG = "GiftDisplayContainer";
    
    // 槽位高度（dp）
    private static final int SLOT_HEIGHT_DP = 110;
    
    /**
     * Number of slots to build; the event handlers also use it as the exclusive upper bound for a
     * valid slot index.
     */
    private int mMaxSlots = 3;
    private boolean mAlignTop = true;
    
    /**
     * Loaded once by getCachedGifts under mGiftsCacheLock and set back to null by release.
     */
    private List<Gift> mAllGiftsCache;
    /**
     * Created on the first gift that needs a config read and shut down by release.
     */
    private ExecutorService mDownloadExecutor;
    private int mGiftHeight = 0;

    /**
     * True once initLayout has built the slots; release sets it back to false.
     */
    private boolean mIsInitialized = false;
    /**
     * One-way flag: once release sets it, most public methods and both event handlers return
     * early.
     */
    private boolean mIsReleased = false;
    private int mSlotHeightPx = 0; // 存储计算后的槽位高度（像素）

    /**
     * Both collections are rebuilt together in initLayout, and the map key equals the list
     * position; index 0 is the slot nearest the aligned edge.
     */
    private final List<GiftDisplaySlotView> mSlotViews = new ArrayList<>();
    private final Map<Integer, GiftDisplaySlotView> mSlotViewMap = new HashMap<>();

    /**
     * Marks gift ids whose config read is in progress. An entry exists only while a task for it is
     * running.
     */
    private final Map<String, AtomicInteger> mDownloadingGifts = new ConcurrentHashMap<>();
    private final Object mGiftsCacheLock = new Object();
    
    /**
     * Every constructor calls init, which registers on EventBus and posts the deferred layout
     * build.
     */
    public GiftDisplayContainer(Context context) {
        super(context);
        init(context, null);
    }

    public GiftDisplayContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GiftDisplayContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    /**
     * 初始化容器
     */
    private void init(Context context, AttributeSet attrs) {
        // 读取自定义属性
        if (attrs != null) {
            // showinggiftrl_max_slots is read as the slot count (default 3) and
            // showinggiftrl_align_top as top alignment (default true). The array must be recycled
            // after reading.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShowingGiftRL);
            mMaxSlots = a.getInteger(R.styleable.ShowingGiftRL_showinggiftrl_max_slots, 3);
            mAlignTop = a.getBoolean(R.styleable.ShowingGiftRL_showinggiftrl_align_top, true);
            a.recycle();
        }

        // At density 2.0 this gives 110 * 2 + 0.5 = 220.5, truncated to 220 px.
        mSlotHeightPx = dpToPx(110);
        
        Log.d(TAG, "init: maxSlots=" + mMaxSlots + ", alignTop=" + mAlignTop + 
                    ", slotHeight=" + mSlotHeightPx + "px");

        // The manager receives the slot count here, and again from setMaxSlots.
        GiftDisplayManager.getInstance().init(context, mMaxSlots);

        // Registration happens at construction, so events can arrive before the slots exist; both
        // handlers check for that and build the layout when needed.
        try {
            // 确保EventBus不会重复注册
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
                Log.d(TAG, "EventBus registered successfully");
            } else {
                Log.w(TAG, "EventBus already registered");
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to register EventBus", e);
        }

        // 在post中初始化布局，确保在View树构建完成后
        post(() -> {
            // The check lets the posted build be skipped if attach or an early gift already built
            // the layout, or if release ran before the runnable.
            if (!mIsInitialized && !mIsReleased) {
                Log.d(TAG, "initLayout");
                initLayout();
            }
        });
    }

    /**
     * dp转px
     */
    private int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, for example
        // 2dp at density 2.625 gives 5.25 + 0.5 = 5.75, which becomes 5.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 设置显示槽位数量
     */
    public void setMaxSlots(int maxSlots) {
        // Values below 1 become 1. The layout is rebuilt only if it was already built; otherwise
        // the pending build picks up the new count.
        mMaxSlots = Math.max(1, maxSlots);
        if (!mIsReleased) {
            GiftDisplayManager.getInstance().init(getContext(), mMaxSlots);
        }
        if (mIsInitialized && !mIsReleased) {
            initLayout();
        }
    }

    /**
     * 设置位置（true为顶部，false为底部）
     */
    public void setAlignTop(boolean alignTop) {
        mAlignTop = alignTop;
        if (mIsInitialized && !mIsReleased) {
            initLayout();
        }
    }

    /**
     * 设置所有槽位的动画开关状态
     */
    public void setAllAnimationsEnabled(boolean enabled) {
        // Only the current slot views get this; slots created later by initLayout do not receive
        // the setting from here.
        for (GiftDisplaySlotView slotView : mSlotViews) {
            slotView.setAllAnimationsEnabled(enabled);
        }
    }

    /**
     * 初始化布局
     */
    private void initLayout() {
        if (mIsInitialized) {
            Log.d(TAG, "Layout already initialized, reinitializing");
        }

        removeAllViews();
        mSlotViews.clear();
        mSlotViewMap.clear();

        // 计算容器总高度
        int totalHeight = mSlotHeightPx * mMaxSlots + dpToPx(2) * (mMaxSlots - 1);

        // totalHeight counts every slot plus a 2dp gap between neighbours, for example three slots
        // at density 2.0 give 220 * 3 + 4 * 2 = 668 px. The cast requires the parent to supply
        // RelativeLayout.LayoutParams.
        LayoutParams params = (LayoutParams) getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, totalHeight);
        } else {
            params.height = totalHeight;
        }

        // applyContainerMargin below sets the margins for both alignments, so a bottom-aligned
        // container also ends up with a 200dp top margin and no bottom margin.
        if (mAlignTop) {
            // 顶部对齐时，设置顶部边距为200dp
            params.topMargin = DisplayUtil.dip2px(200, getContext());
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // 底部对齐
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        applyContainerMargin(params);

        setLayoutParams(params);

        // 创建槽位View
        for (int i = 0; i < mMaxSlots; i++) {
            GiftDisplaySlotView slotView = new GiftDisplaySlotView(getContext());
            // A generated id is needed because each slot after the first is placed by a BELOW or
            // ABOVE rule that points at the previous slot's id.
            slotView.setId(View.generateViewId());

            LayoutParams slotParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    mSlotHeightPx);

            // Slot 0 sits on the aligned edge and each next slot stacks away from it, so in bottom
            // mode index 0 is the lowest slot.
            if (mAlignTop) {
                // 顶部对齐：从上到下排列
                if (i == 0) {
                    slotParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                } else {
                    slotParams.addRule(RelativeLayout.BELOW, mSlotViews.get(i - 1).getId());
                }
            } else {
                // 底部对齐：从下到上排列
                if (i == 0) {
                    slotParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                } else {
                    slotParams.addRule(RelativeLayout.ABOVE, mSlotViews.get(i - 1).getId());
                }
            }

            // 设置间距
            if (i > 0) {
                // The 2dp gap goes on the side that faces the previous slot, matching the
                // (mMaxSlots - 1) gaps counted in totalHeight.
                if (mAlignTop) {
                    slotParams.topMargin = dpToPx(2);
                } else {
                    slotParams.bottomMargin = dpToPx(2);
                }
            }

            // 确保添加到容器中
            addView(slotView, slotParams);
            mSlotViews.add(slotView);
            mSlotViewMap.put(i, slotView);

            Log.d(TAG, "Added slot view " + i + " with id " + slotView.getId() + 
                        ", height: " + mSlotHeightPx + "px");
        }

        mIsInitialized = true;

        Log.d(TAG, "GiftDisplayContainer initialized with " + mMaxSlots + " slots, " +
                (mAlignTop ? "top-to-bottom" : "bottom-to-top") + 
                ", view count: " + getChildCount() +
                ", container height: " + totalHeight + "px");
    }

    /**
     * Called by initLayout after the alignment rules are set; the margins it sets do not depend on
     * mAlignTop.
     */
    private void applyContainerMargin(LayoutParams params) {
        if (params == null) {
            return;
        }

        params.topMargin = DisplayUtil.dip2px(200, getContext());
        params.bottomMargin = 0;
    }

    /**
     * 设置容器的顶部偏移
     */
    public void setGiftHeight(int height) {
        Log.d(TAG, "setGiftHeight: " + height + "px, alignTop=" + mAlignTop);

        if (mIsReleased) {
            return;
        }

        // mGiftHeight stores 200dp plus the given pixels, while the margin applied below uses the
        // raw value.
        mGiftHeight = DisplayUtil.dip2px(200, getContext())+height;
        LayoutParams params = (LayoutParams) getLayoutParams();
        if (params != null) {
            // This replaces the 200dp margin from applyContainerMargin, for example height 300
            // gives a 300 px top margin; a later initLayout from setMaxSlots or setAlignTop puts
            // it back to 200dp.
            params.topMargin = height;

            if (mAlignTop) {
                // 顶部对齐
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            } else {
                // 底部对齐
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            }

            setLayoutParams(params);
            Log.d(TAG, "setGiftHeight: updated container top margin to " + height + "px, alignBottom=" + !mAlignTop);
        }

        // Runs even when there are no layout params to change.
        requestLayout();
    }

    /**
     * 接收礼物，交给 Manager 处理
     */
    public void onGetGift(SGGInfo giftInfo) {
        // Null gifts, gifts for which isShaiZiGift is true, and any gift after release are dropped
        // before reaching the manager.
        if (giftInfo == null || giftInfo.isShaiZiGift() || mIsReleased) {
            Log.w(TAG, "onGetGift: gift rejected, isReleased=" + mIsReleased);
            return;
        }

        Log.d(TAG, "onGetGift: received gift from " + giftInfo.getFromname() +
                ", giftId=" + giftInfo.getGiftid());

        // The slots must exist before the manager can post a display event for one of them.
        if (!mIsInitialized) {
            Log.w(TAG, "Layout not initialized yet, initializing now");
            initLayout();
        }

        // 异步读取礼物动画配置
        downloadGiftResource(giftInfo);

        // 交给 Manager 处理
        try {
            // The manager picks the slot and posts the events; any exception is logged and not
            // rethrown.
            GiftDisplayManager.getInstance().receiveGift(giftInfo);
            Log.d(TAG, "Gift sent to manager: " + giftInfo.getFromname());
        } catch (Exception e) {
            Log.e(TAG, "Error receiving gift", e);
        }
    }
    
    /**
     * 异步读取本地礼物资源的动画配置
     */
    private void downloadGiftResource(SGGInfo giftInfo) {
        // Lux gifts skip the config read, so their flash flags are left as they are.
        if (giftInfo.isLuxGift() || mIsReleased) return;

        // The pool is created lazily by whichever thread first calls onGetGift and is held in a
        // plain field.
        if (mDownloadExecutor == null) {
            mDownloadExecutor = Executors.newFixedThreadPool(2);
        }

        final String giftId = giftInfo.getGiftid();
        mDownloadExecutor.execute(() -> {
            AtomicInteger counter;
            // Locking on the map makes the increment here and the decrement-and-remove in finally
            // atomic as a pair. With two tasks running for id "a" the counter reaches 2; the first
            // to finish brings it to 1 and keeps the entry, and the second brings it to 0 and
            // removes it.
            synchronized (mDownloadingGifts) {
                counter = mDownloadingGifts.get(giftId);
                if (counter == null) {
                    counter = new AtomicInteger();
                    mDownloadingGifts.put(giftId, counter);
                }
                counter.incrementAndGet();
            }
            try {
                // Lowers this worker thread's priority so the file read competes less with the UI
                // thread.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

                // 获取缓存的礼物列表
                Iterator<Gift> iterator = getCachedGifts().iterator();

                // A linear scan of the cached list by id; the first match wins.
                Gift gift = null;
                while (iterator.hasNext()) {
                    Gift g = iterator.next();
                    if (giftId.equals(g.id)) {
                        gift = g;
                        break;
                    }
                }

                // An id missing from the cache leaves the flags untouched; finally still releases
                // the count.
                if (gift == null) {
                    return;
                }

                String fileName = gift.getFileName();
                boolean newPwd = "1".equals(gift.newpwd);

                // Both an empty name and the literal text "null" mean there is no resource folder
                // to look in.
                if (TextUtils.isEmpty(fileName) || "null".equals(fileName)) {
                    return;
                }

                // Every task for this id reads its own settings. The finally block releases this
                // task's count on every exit and removes the id once no task for it is running.
                String giftDir = DIR.ROOM + fileName + "/";
                // The path is DIR.ROOM + fileName + "/config.ini".
                File configFile = new File(giftDir + "config.ini");
                if (configFile.exists()) {
                    // The flag is set before parsing; if reading or parsing throws, it is set back
                    // to false.
                    giftInfo.setIsflash(true);
                    try {
                        String json = new String(DataTransUtil.File2byte(configFile.getAbsolutePath()),
                                StandardCharsets.UTF_8);
                        JSONObject configJson = new JSONObject(json);
                        // size_x falls back to 100 when the key is missing.
                        int size_x = configJson.optInt("size_x", 100);
                        giftInfo.setFlashscale(size_x);
                    } catch (Exception e) {
                        giftInfo.setIsflash(false);
                    }
                } else {
                    giftInfo.setIsflash(false);
                }
            } catch (Exception e) {
                Log.e(TAG, "downloadGiftResource error", e);
            } finally {
                synchronized (mDownloadingGifts) {
                    // The identity check removes the entry only if it is still the counter this
                    // task incremented, since release can clear the map while tasks are running
                    // and a later task can put a new counter there.
                    if (counter.decrementAndGet() <= 0 && mDownloadingGifts.get(giftId) == counter) {
                        mDownloadingGifts.remove(giftId);
                    }
                }
            }
        });
    }
    
    /**
     * 获取缓存的礼物列表
     */
    private List<Gift> getCachedGifts() {
        // Loads the cache once and returns the same list each time; callers iterate it outside the
        // lock.
        synchronized (mGiftsCacheLock) {
            if (mAllGiftsCache == null) {
                mAllGiftsCache = GiftCache.getGiftCache(App.getApp());
            }
            return mAllGiftsCache;
        }
    }
    
    /**
     * 事件处理：显示礼物
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisplayGift(GiftDisplayManager.DisplayGiftEvent event) {
        // Delivered on the main thread, so slot views are touched only from the UI thread.
        Log.d(TAG, "onDisplayGift: received event, slotIndex=" + event.slotIndex +
                    ", isNewUser=" + event.isNewUser + ", giftInfo=" + 
                    (event.sggInfo != null ? event.sggInfo.getFromname() : "null"));

        if (mIsReleased) {
            Log.w(TAG, "onDisplayGift: container is released, ignoring event");
            return;
        }

        if (!mIsInitialized) {
            Log.w(TAG, "onDisplayGift: layout not initialized, initializing now");
            initLayout();
        }

        int slotIndex = event.slotIndex;
        SGGInfo giftInfo = event.sggInfo;

        if (giftInfo == null) {
            Log.w(TAG, "onDisplayGift: giftInfo is null");
            return;
        }

        // The bound is the current mMaxSlots, and the map lookup below also covers an index that
        // has no slot view.
        if (slotIndex < 0 || slotIndex >= mMaxSlots) {
            Log.w(TAG, "onDisplayGift: Invalid slot index: " + slotIndex + ", maxSlots=" + mMaxSlots);
            return;
        }

        GiftDisplaySlotView slotView = mSlotViewMap.get(slotIndex);
        if (slotView == null) {
            Log.e(TAG, "onDisplayGift: Slot view not found for index: " + slotIndex);
            return;
        }

        Log.d(TAG, "onDisplayGift: Found slot view for index " + slotIndex +
                    ", view visibility=" + slotView.getVisibility());

        // A new-user event starts a fresh display in the slot; otherwise the slot's shown gift is
        // updated in place.
        if (event.isNewUser) {
            slotView.showNewGift(giftInfo);
            Log.d(TAG, "onDisplayGift: New gift displayed in slot " + slotIndex);
        } else {
            slotView.updateGiftCount(giftInfo);
            Log.d(TAG, "onDisplayGift: Gift updated in slot " + slotIndex);
        }
    }

    /**
     * 事件处理：隐藏礼物
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideGift(GiftDisplayManager.HideGiftEvent event) {
        // Out-of-range indexes and missing slot views are ignored without logging.
        if (mIsReleased) {
            return;
        }

        int slotIndex = event.slotIndex;
        if (slotIndex >= 0 && slotIndex < mMaxSlots) {
            GiftDisplaySlotView slotView = mSlotViewMap.get(slotIndex);
            if (slotView != null) {
                slotView.hide();
                Log.d(TAG, "Gift hidden in slot " + slotIndex);
            }
        }
    }
    
    /**
     * 初始化View状态
     */
    public void initView() {
        // Builds the slots if no earlier path has done so; otherwise it only logs the slot count.
        if (mIsReleased) {
            Log.w(TAG, "initView: Container is released");
            return;
        }

        if (!mIsInitialized) {
            Log.w(TAG, "initView: Layout not initialized, initializing now");
            initLayout();
        }

        Log.d(TAG, "initView: Container initialized with " + mSlotViews.size() + " slots");
    }

    /**
     * 立即隐藏所有槽位并清空 Manager 中的礼物
     */
    public void clearAll() {
        // The slots are hidden before the manager clears its state, so nothing stays on screen
        // while the manager is cleared.
        if (mIsReleased) {
            return;
        }

        for (GiftDisplaySlotView slotView : mSlotViews) {
            slotView.hideImmediately();
        }

        try {
            GiftDisplayManager.getInstance().clearAll();
        } catch (Exception e) {
            Log.e(TAG, "Error clearing all gifts", e);
        }
    }

    /**
     * 资源释放
     */
    public void release() {
        // Repeated calls are no-ops, which matters because detach always calls this even after an
        // explicit release.
        if (mIsReleased) {
            Log.d(TAG, "Already released, skipping");
            return;
        }

        Log.d(TAG, "Releasing GiftDisplayContainer");
        // The flag is set first so a pending posted build or a later gift sees the released state.
        mIsReleased = true;

        // 释放所有槽位
        for (GiftDisplaySlotView slotView : mSlotViews) {
            if (slotView != null) {
                try {
                    slotView.release();
                } catch (Exception e) {
                    Log.w(TAG, "Error releasing slot view", e);
                }
            }
        }
        mSlotViews.clear();
        mSlotViewMap.clear();

        if (mDownloadExecutor != null) {
            try {
                // shutdownNow drops queued config reads and interrupts running ones; the field is
                // cleared so nothing reuses the stopped pool.
                mDownloadExecutor.shutdownNow();
                mDownloadExecutor = null;
            } catch (Exception e) {
                Log.w(TAG, "Error shutting down download executor", e);
            }
        }

        mDownloadingGifts.clear();

        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            Log.w(TAG, "Error unregistering from EventBus", e);
        }

        try {
            GiftDisplayManager.getInstance().release();
        } catch (Exception e) {
            Log.w(TAG, "Error releasing GiftDisplayManager", e);
        }

        synchronized (mGiftsCacheLock) {
            mAllGiftsCache = null;
        }

        removeAllViews();
        // mIsReleased stays true, so neither attach nor the posted runnable will rebuild the
        // layout.
        mIsInitialized = false;

        Log.d(TAG, "GiftDisplayContainer released successfully");
    }

    @Override
    protected void onAttachedToWindow() {
        // Builds the slots on attach if the posted runnable has not run yet.
        super.onAttachedToWindow();
        Log.d(TAG, "onAttachedToWindow: isInitialized=" + mIsInitialized + ", isReleased=" + mIsReleased);
        if (!mIsInitialized && !mIsReleased) {
            Log.d(TAG, "onAttachedToWindow: initializing layout");
            initLayout();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releasing on detach means a re-attached instance stays empty, so a new container is
        // needed after it leaves the window.
        release();
        super.onDetachedFromWindow();
    }
}
