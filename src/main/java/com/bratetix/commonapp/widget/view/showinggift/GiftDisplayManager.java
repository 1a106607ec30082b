/*
 * Merges incoming gift messages that share gift id, sender id and receiver id into one group with
 * a running count, queues new groups and hands them out to a limited number of display slots.
 * Bookkeeping runs as tasks on one low-priority background thread, while per-slot inactivity
 * checks and all DisplayGiftEvent and HideGiftEvent posts run on the main thread through a
 * Handler. A gift goes receiveGift, processGift, scheduleDisplay, processDisplay, assignToSlot;
 * later gifts for a showing group go through updateDisplayingGroup, and an expired check goes
 * through hideSlot, which frees the slot and starts another display pass. init must run before
 * gifts arrive, and release stops all work until init runs again.
 */
package com.bratetix.commonapp.widget.view.showinggift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bratetix.live.entity.SGGInfo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物显示管理器
 * <p>
 * 将同一用户送给同一对象的同种礼物合并，并分配到有限的展示槽位中；
 * 数据处理在单线程池中执行，UI 事件通过主线程发送。
 */
public class GiftDisplayManager {

    private static final String TAG = "GiftDisplayManager";

    private static GiftDisplayManager sInstance;

    private Context mContext;
    /**
     * Every group, queue and slot change submitted through executeSafely runs on this one thread
     * in submission order; it is null before init and after release.
     */
    private ExecutorService mSingleExecutor;

    // ==================== 可调节核心参数 ====================

    /**
     * 最大同时展示用户数量
     */
    private int mMaxDisplaySlots = 3;

    /**
     * 用户不活跃判定时间（毫秒）
     */
    private long mInactiveDuration = 3000;

    // ==================== 数据结构 ====================

    /**
     * 所有礼物分组
     */
    private final Map<GiftKey, GiftGroup> mAllGiftGroups = new ConcurrentHashMap<>();

    /**
     * 等待队列（保持插入顺序）
     */
    private final Deque<GiftKey> mWaitingQueue = new ConcurrentLinkedDeque<>();

    /**
     * 当前展示中的槽位
     */
    private final Map<Integer, GiftKey> mDisplayingSlots = new ConcurrentHashMap<>();

    // ==================== 控制标志 ====================

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one display pass is pending or running: scheduleDisplay sets this flag and the pass
     * clears it in a finally block, so calls made while it is set do nothing.
     */
    private final AtomicBoolean mIsProcessing = new AtomicBoolean(false);

    /**
     * 每个槽位的不活跃检查 Runnable（单独管理）
     */
    private final Map<Integer, Runnable> mSlotCheckRunnables = new ConcurrentHashMap<>();

    // ==================== 单例 ====================

    public static GiftDisplayManager getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (GiftDisplayManager.class) {
                if (sInstance == null) {
                    sInstance = new GiftDisplayManager();
                }
            }
        }
        return sInstance;
    }

    private GiftDisplayManager() {
    }

    // ==================== 初始化 ====================

    /**
     * 初始化管理器
     *
     * @param context  上下文
     * @param maxSlots 最大同时展示用户数（默认 3）
     */
    public void init(Context context, int maxSlots) {
        Log.d(TAG, "init: Starting initialization...");

        // 清理旧数据
        clearAllInternal();

        // 关闭旧线程池
        if (mSingleExecutor != null) {
            // shutdownNow interrupts the running task and the queued ones never start, so no old
            // work runs against the freshly cleared state.
            try {
                mSingleExecutor.shutdownNow();
            } catch (Exception e) {
                Log.w(TAG, "init: Error shutting down old executor", e);
            }
        }

        // 创建新的单线程池（使用低优先级线程）
        mSingleExecutor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "GiftDisplayManager-Thread");
            // Minimum priority keeps gift bookkeeping behind UI and other app threads.
            thread.setPriority(Thread.MIN_PRIORITY);
            return thread;
        });

        // 注册 EventBus（安全方式）
        try {
            // Unregistering first lets init run more than once, since EventBus throws when the
            // same subscriber is registered twice.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            Log.e(TAG, "init: Failed to register EventBus", e);
        }

        // Holding the application context keeps this process-wide singleton from retaining an
        // Activity.
        mContext = context.getApplicationContext();
        // Values below 1 are raised to 1, e.g. init(ctx, 0) gives one slot; the log below prints
        // the unclamped value.
        mMaxDisplaySlots = Math.max(1, maxSlots);

        Log.d(TAG, "init: GiftDisplayManager initialized with " + maxSlots + " slots");
    }

    // ==================== 接收礼物（异步处理）====================

    /**
     * 接收礼物（在单线程池中处理）
     */
    public void receiveGift(SGGInfo sggInfo) {
        // Null messages and those for which isShaiZiGift() is true are never grouped or displayed
        // here.
        if (sggInfo == null || sggInfo.isShaiZiGift()) {
            return;
        }

        // Before init or after release gifts are dropped with a warning rather than queued.
        if (mSingleExecutor == null || mSingleExecutor.isShutdown()) {
            Log.w(TAG, "receiveGift: Executor not ready");
            return;
        }

        // 提交到线程池
        executeSafely(() -> processGift(sggInfo));
    }

    /**
     * 处理礼物（线程池中执行）
     */
    private void processGift(SGGInfo sggInfo) {
        try {
            GiftKey key = new GiftKey(sggInfo);
            GiftGroup group = mAllGiftGroups.get(key);

            if (group == null) {
                // 新用户
                group = new GiftGroup(sggInfo);
                mAllGiftGroups.put(key, group);

                // A new group's constructor leaves isShowing false, so this branch queues every
                // new group.
                if (!group.isShowing) {
                    mWaitingQueue.addLast(key);
                }
            } else {
                // 老用户
                group.updateGift(sggInfo);

                // A showing group already holds its slot, so only its displayed count is refreshed
                // and no new display pass is needed.
                if (group.isShowing) {
                    // 正在展示，更新展示层
                    updateDisplayingGroup(group);
                    return;
                } else {
                    // 正在队列，确保在队列中
                    if (!mWaitingQueue.contains(key)) {
                        mWaitingQueue.addLast(key);
                    }
                }
            }

            // 尝试调度
            scheduleDisplay();

        } catch (Exception e) {
            Log.e(TAG, "Error processing gift", e);
        }
    }

    // ==================== 展示调度（异步执行）====================

    /**
     * 调度展示（异步）
     */
    private void scheduleDisplay() {
        // getAndSet returns the earlier value, so only the caller that flips the flag from false
        // to true submits a pass.
        if (mIsProcessing.getAndSet(true)) {
            return; // 已经在处理中
        }

        if (mSingleExecutor == null || mSingleExecutor.isShutdown()) {
            // The flag is reset before bailing out, otherwise every later scheduleDisplay would
            // return early.
            mIsProcessing.set(false);
            return;
        }

        executeSafely(() -> {
            try {
                processDisplay();
            } finally {
                mIsProcessing.set(false);
            }
        });
    }

    /**
     * 处理展示逻辑（在单线程中执行）
     */
    private void processDisplay() {
        // 1. 清理过期队列
        cleanupExpiredGroups();

        // 2. 计算空闲槽位
        List<Integer> idleSlots = new ArrayList<>();
        // Slots are indices 0 to mMaxDisplaySlots-1; with three slots and slot 1 busy, idleSlots
        // becomes [0, 2].
        for (int i = 0; i < mMaxDisplaySlots; i++) {
            if (!mDisplayingSlots.containsKey(i)) {
                idleSlots.add(i);
            }
        }

        if (idleSlots.isEmpty()) {
            return;
        }

        // 3. 从队列分配展示
        Iterator<GiftKey> iterator = mWaitingQueue.iterator();
        // The queue is walked from its head and free indices are taken lowest first: queue [A, B,
        // C] with idle [0, 2] puts A in slot 0, B in slot 2 and leaves C waiting.
        while (iterator.hasNext() && !idleSlots.isEmpty()) {
            GiftKey key = iterator.next();
            GiftGroup group = mAllGiftGroups.get(key);

            // Entries whose group was removed or is already showing are dropped without using a
            // slot.
            if (group == null || group.isShowing) {
                iterator.remove();
                continue;
            }

            int slotIndex = idleSlots.remove(0);
            assignToSlot(group, slotIndex);
            iterator.remove();
        }
    }

    /**
     * 分配到槽位
     */
    private void assignToSlot(GiftGroup group, int slotIndex) {
        // Both fields are set on the worker thread at once, so a following gift for the same key
        // takes the update path even before the UI event is posted.
        group.isShowing = true;
        mDisplayingSlots.put(slotIndex, group.key);

        // 发送 UI 事件（主线程）
        mMainHandler.post(() -> {
            DisplayGiftEvent event = new DisplayGiftEvent();
            // getDisplayGift returns a fresh copy, so subscribers see the count as it stood when
            // the main thread ran this post.
            event.sggInfo = group.getDisplayGift();
            event.slotIndex = slotIndex;
            event.isNewUser = true;
            EventBus.getDefault().post(event);

            // 启动不活跃检查
            startSlotActivityCheck(slotIndex);
        });
    }

    /**
     * 更新正在展示的槽位
     */
    private void updateDisplayingGroup(GiftGroup group) {
        // 找到对应的槽位
        for (Map.Entry<Integer, GiftKey> entry : mDisplayingSlots.entrySet()) {
            // Slots are few, so a linear search for the group's key is enough to find its index.
            if (entry.getValue().equals(group.key)) {
                int slotIndex = entry.getKey();

                group.lastUpdateTime = System.currentTimeMillis();
                group.isActive = true;

                // 发送 UI 更新事件
                final int finalSlotIndex = slotIndex;
                mMainHandler.post(() -> {
                    DisplayGiftEvent event = new DisplayGiftEvent();
                    event.sggInfo = group.getDisplayGift();
                    event.slotIndex = finalSlotIndex;
                    event.isNewUser = false;
                    EventBus.getDefault().post(event);
                });

                // 重启不活跃检查
                restartSlotActivityCheck(slotIndex);
                break;
            }
        }
    }

    // ==================== 槽位管理 ====================

    /**
     * 启动槽位不活跃检查（检查任务在主线程运行）
     */
    private void startSlotActivityCheck(int slotIndex) {
        // Cancelling any earlier runnable leaves at most one pending check per slot.
        stopSlotActivityCheck(slotIndex);

        Runnable checkRunnable = new Runnable() {
            @Override
            public void run() {
                // If the slot was emptied meanwhile, the check ends without rescheduling.
                GiftKey key = mDisplayingSlots.get(slotIndex);
                if (key != null) {
                    GiftGroup group = mAllGiftGroups.get(key);
                    // With mInactiveDuration 3000 and the last gift exactly 3000 ms ago, 3000 >
                    // 3000 is false, so an active group is checked again one second later and
                    // hidden then.
                    if (group != null && group.isExpired(mInactiveDuration)) {
                        // 超时未更新，停止展示该槽位
                        group.isActive = false;
                        hideSlot(slotIndex);
                    } else if (group != null && group.isActive) {
                        // 继续监听
                        mMainHandler.postDelayed(this, 1000);
                    }
                }
            }
        };

        mSlotCheckRunnables.put(slotIndex, checkRunnable);
        // The first check waits the full inactivity window; later ones repeat every 1000 ms from
        // the runnable itself.
        mMainHandler.postDelayed(checkRunnable, mInactiveDuration);
    }

    /**
     * 重启槽位检查
     */
    private void restartSlotActivityCheck(int slotIndex) {
        stopSlotActivityCheck(slotIndex);
        startSlotActivityCheck(slotIndex);
    }

    /**
     * 停止槽位检查
     */
    private void stopSlotActivityCheck(int slotIndex) {
        Runnable runnable = mSlotCheckRunnables.get(slotIndex);
        if (runnable != null) {
            mMainHandler.removeCallbacks(runnable);
            // Removing the map entry lets a later start for this slot register a fresh runnable.
            mSlotCheckRunnables.remove(slotIndex);
        }
    }

    /**
     * 隐藏槽位
     */
    private void hideSlot(int slotIndex) {
        // 发送 UI 事件
        mMainHandler.post(() -> {
            HideGiftEvent event = new HideGiftEvent();
            event.slotIndex = slotIndex;
            // EventBus delivers MAIN subscribers synchronously when posting from the main thread,
            // so onSlotHidden queues a display pass before the task below is queued; that pass
            // still sees the slot taken, which is why the task calls scheduleDisplay again after
            // freeing it.
            EventBus.getDefault().post(event);

            // 在线程池中更新数据结构
            executeSafely(() -> {
                // remove returns the key only once, so a second hide for the same slot leaves
                // every group untouched.
                GiftKey key = mDisplayingSlots.remove(slotIndex);
                if (key != null) {
                    GiftGroup group = mAllGiftGroups.get(key);
                    if (group != null) {
                        group.isShowing = false;

                        // The expiry check clears isActive before calling hideSlot, so this branch
                        // is reached only if updateGift ran for the group in between.
                        if (group.isActive) {
                            // 还活跃，重新加入队列头部
                            mWaitingQueue.addFirst(key);
                            scheduleDisplay();
                        } else {
                            // 不活跃，删除
                            mAllGiftGroups.remove(key);
                            scheduleDisplay();
                        }
                    }
                }

                // 清理该槽位的检查器
                stopSlotActivityCheck(slotIndex);
            });
        });
    }

    // ==================== 数据清理 ====================

    /**
     * 清理无效队列
     */
    private void cleanupExpiredGroups() {
        long now = System.currentTimeMillis();

        Iterator<GiftKey> iterator = mWaitingQueue.iterator();
        while (iterator.hasNext()) {
            GiftKey key = iterator.next();
            GiftGroup group = mAllGiftGroups.get(key);

            // 队列中的用户 10 秒不活跃则删除
            if (group == null || now - group.lastUpdateTime > 10_000) {
                // Waiting groups whose last gift is more than 10_000 ms old are dropped together
                // with their group, e.g. last gift at t=0 and a pass at t=10_001.
                iterator.remove();

                if (group != null) {
                    mAllGiftGroups.remove(key);
                }
            }
        }
    }

    /**
     * 清空所有数据
     */
    public void clearAll() {
        clearAllInternal();
    }

    /**
     * 清空数据（内部）
     */
    private void clearAllInternal() {
        mAllGiftGroups.clear();
        mWaitingQueue.clear();
        mDisplayingSlots.clear();
        // The Handler belongs to this manager, so passing null cancels only its own pending checks
        // and queued display or hide posts.
        mMainHandler.removeCallbacksAndMessages(null);
        mSlotCheckRunnables.clear();
    }

    // ==================== 释放资源 ====================

    /**
     * 释放资源
     */
    public void release() {
        Log.d(TAG, "release: Releasing GiftDisplayManager...");

        clearAllInternal();

        if (mSingleExecutor != null) {
            try {
                mSingleExecutor.shutdownNow(); // 立即关闭
            } catch (Exception e) {
                Log.w(TAG, "release: Error shutting down executor", e);
            } finally {
                // Nulling the field makes receiveGift and executeSafely drop work until init
                // creates a new executor.
                mSingleExecutor = null;
            }
        }

        // 取消注册
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            Log.w(TAG, "release: Error unregistering EventBus", e);
        }

        Log.d(TAG, "release: GiftDisplayManager released");
    }

    // ==================== 安全执行 ====================

    /**
     * 安全地在线程池中执行任务
     */
    private void executeSafely(Runnable task) {
        if (mSingleExecutor == null || mSingleExecutor.isShutdown()) {
            Log.w(TAG, "executeSafely: Executor not ready");
            return;
        }

        try {
            // execute can still throw RejectedExecutionException if a shutdown lands between the
            // isShutdown check and this call.
            mSingleExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            Log.e(TAG, "executeSafely: Task rejected", e);
        }
    }

    // ==================== 事件订阅（主线程）====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSlotHidden(HideGiftEvent event) {
        // Runs on the main thread for each HideGiftEvent, including the ones hideSlot posts.
        scheduleDisplay();
    }

    // ==================== 内部类 ====================

    /**
     * 礼物分组（用于合并同一用户的礼物）
     */
    private static class GiftGroup {
        final GiftKey key;
        /**
         * A private merged copy whose giftcount is rewritten with the running total on each
         * update.
         */
        SGGInfo displayGift;
        /**
         * Read by isExpired for slot timeouts and by cleanupExpiredGroups for the 10-second queue
         * limit.
         */
        long lastUpdateTime;
        boolean isShowing;
        /**
         * Cleared only by the inactivity check; any updateGift sets it back to true.
         */
        boolean isActive; // 是否活跃
        int displayCount; // 总数

        GiftGroup(SGGInfo sggInfo) {
            this.key = new GiftKey(sggInfo);
            this.lastUpdateTime = 0;
            this.isShowing = false;
            this.isActive = true;
            this.displayCount = 0;

            updateGift(sggInfo);
        }

        /**
         * 更新礼物信息
         */
        void updateGift(SGGInfo sggInfo) {
            // The first gift is copied as is; later ones add to the total, e.g. count "5" then "3"
            // gives 8, stored as "8" with the latest reward multiple.
            if (displayGift == null) {
                displayGift = cloneGift(sggInfo);
                displayCount = getGiftCount(sggInfo);
            } else {
                int count = getGiftCount(sggInfo);
                displayCount += count;
                displayGift.setGiftcount(String.valueOf(displayCount));
                displayGift.setReward_multiple(sggInfo.getReward_multiple());
            }

            lastUpdateTime = System.currentTimeMillis();
            isActive = true;
        }

        /**
         * 获取展示礼物（返回拷贝）
         */
        SGGInfo getDisplayGift() {
            return cloneGift(displayGift);
        }

        private int getGiftCount(SGGInfo sggInfo) {
            try {
                // A null or non-numeric count counts as 1, e.g. "abc" adds 1 to the total.
                return Integer.parseInt(sggInfo.getGiftcount());
            } catch (Exception e) {
                return 1;
            }
        }

        /**
         * 克隆礼物对象
         */
        private SGGInfo cloneGift(SGGInfo source) {
            // Copying field by field keeps subscribers and callers from changing the stored merged
            // gift.
            SGGInfo info = new SGGInfo();
            info.setGiftid(source.getGiftid());
            info.setFromid(source.getFromid());
            info.setFromname(source.getFromname());
            info.setToid(source.getToid());
            info.setToname(source.getToname());
            info.setGiftimg(source.getGiftimg());
            info.setGiftname(source.getGiftname());
            info.setGiftcount(source.getGiftcount());
            info.setGiftflash(source.getGiftflash());
            info.setState(source.getState());
            info.setUpdate_avatar_time(source.getUpdate_avatar_time());
            info.setReward_multiple(source.getReward_multiple());
            info.setAttach(source.getAttach());
            info.setIsflash(source.isflash());
            info.setFlashscale(source.getFlashscale());
            return info;
        }

        /**
         * 检查是否不活跃
         */
        boolean isExpired(long timeout) {
            // An inactive group counts as expired whatever its last update time.
            if (!isActive) {
                return true;
            }
            long now = System.currentTimeMillis();
            return now - lastUpdateTime > timeout;
        }
    }

    /**
     * 分组 Key
     */
    private static class GiftKey {
        final String giftId;
        final String fromId;
        final String toId;

        GiftKey(SGGInfo sggInfo) {
            this.giftId = sggInfo.getGiftid();
            this.fromId = sggInfo.getFromid();
            this.toId = sggInfo.getToid();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            GiftKey giftKey = (GiftKey) o;
            // All three ids must match for gifts to merge, so the same gift from one sender to two
            // receivers forms two groups.
            return giftId.equals(giftKey.giftId) &&
                    fromId.equals(giftKey.fromId) &&
                    toId.equals(giftKey.toId);
        }

        @Override
        public int hashCode() {
            int result = giftId.hashCode();
            // Combining the three hashes with the multiplier 31 keeps this hash consistent with
            // equals, which compares the same three fields.
            result = 31 * result + fromId.hashCode();
            result = 31 * result + toId.hashCode();
            return result;
        }
    }

    // ==================== 事件类 ====================

    /**
     * 展示礼物事件
     */
    public static class DisplayGiftEvent {
        public SGGInfo sggInfo;
        public int slotIndex;
        /**
         * True when a group first takes a slot, false when a showing group's count is refreshed.
         */
        public boolean isNewUser;
    }

    /**
     * 隐藏礼物事件
     */
    public static class HideGiftEvent {
        /**
         * The slot to clear; onSlotHidden in this class also receives this event.
         */
        public int slotIndex;
    }
}
