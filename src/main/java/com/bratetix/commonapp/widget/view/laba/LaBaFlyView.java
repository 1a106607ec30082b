/*
 * A clickable banner that shows broadcast messages drifting from right to left, in one of two
 * modes chosen by useRecycleView. The host calls regist to subscribe to EventBus, refreshData to
 * ask LabaListHelper for messages, and onResume, onPause and release to follow its own lifecycle.
 * Messages arrive in onLabaListResult on the main thread. In recycler mode the list is repeated
 * and a three-row horizontal grid is smooth-scrolled toward its end; otherwise putMsg adds
 * LaBaItemView children to three FrameLayout rows in turn and animates each across. isChecking and
 * isPause gate both modes, so motion starts once and stops on pause.
 */
package com.bratetix.commonapp.widget.view.laba;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.activity.labahall.LabaListData;
import com.bratetix.commonapp.module.message.activity.labahall.LabaListHelper;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonapp.pojo.laba.LaBaItemData;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.StaggeredGridLayoutManager;
import lib.util.DisplayUtil;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaBaFlyView extends ConstraintLayout implements View.OnClickListener {


    private Activity mActivity;
    private SimRecycleView rv_msg;
    private Adapter mAdapter;
    private ArrayList<LaBaItemData> mMsgs;
    private LabaListHelper listHelper;
    /**
     * Selects recycler scrolling (true) or the per-row animated views of putMsg (false); init,
     * onLabaListResult, startCheck and stopCheck all branch on it.
     */
    private boolean useRecycleView=true;
    /**
     * True while motion runs: startCheck sets it, stopCheck clears it, and putMsg stops re-posting
     * itself once it is false.
     */
    private boolean isChecking = false;
    /**
     * Set by stopCheck and cleared only by onResume, so data arriving while paused fills the list
     * without starting motion.
     */
    private boolean isPause = false;
    /**
     * Built once and reused so that stopCheck's removeCallbacks can cancel the pending putMsg.
     */
    private Runnable mDelayRun;
    private FrameLayout fl1;
    private FrameLayout fl2;
    private FrameLayout fl3;
    private FrameLayout[] mFLs;
    /**
     * Index of the next row putMsg tries; it wraps to 0 once it reaches the three rows.
     */
    private int mNowFLIndex = 0;
    /**
     * Index of the next message to show; it wraps to 0 at the end of mMsgs and advances only when
     * a message is actually placed.
     */
    private int mNowMsgIndex = 0;

    public LaBaFlyView(Context context) {
        super(context);
        init();
    }

    public LaBaFlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LaBaFlyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LaBaFlyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflating with attach set to true returns this layout itself, so view here is the root
        // and its id is this view's id.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_laba_fly, this, true);
        ImageView iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
        ImageUtil.showRes(getContext(), iv_bg, R.drawable.laba_fly_bg);

        fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        mFLs = new FrameLayout[]{fl1, fl2, fl3};

        if (useRecycleView) {
            rv_msg = new SimRecycleView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT);
            layoutParams.leftToLeft = view.getId();
            layoutParams.topToTop = view.getId();
            layoutParams.rightToRight = view.getId();
            layoutParams.bottomToBottom = view.getId();

            // Added after inflation, so the recycler comes later in child order than the inflated
            // background and rows.
            addView(rv_msg, layoutParams);

            // 3 行，横向排列
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
            rv_msg.setLayoutManager(staggeredGridLayoutManager);
        }

        // SimRecycleView refuses every touch, so taps over the recycler fall through to this
        // listener too.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without regist there is no activity to start from, so the tap is ignored.
        if (mActivity == null) {
            return;
        }
        RouterManager.getActivityRouter("LABALISTACTIVITY").startActivity(mActivity, null);
    }

    /**
     * Stores the activity for onClick and subscribes to EventBus; any exception from register,
     * such as on a second registration, is swallowed.
     */
    public void regist(Activity activity) {
        mActivity = activity;
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    /**
     * Only unsubscribes and drops the activity; stopping scrolls and pending callbacks is left to
     * onPause.
     */
    public void release() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        mActivity = null;
    }

    public void onResume() {
        // Must be cleared before startCheck, which returns early while paused.
        isPause = false;
        startCheck();
    }

    public void onPause() {
        stopCheck();
    }

    public void refreshData() {
        if (listHelper == null) {
            listHelper = new LabaListHelper(App.getApp());
        }
        // The result is not returned here; messages reach this view only through onLabaListResult.
        listHelper.queryLabaMsgList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLabaListResult(LabaListData event) {
        if (mMsgs == null) {
            mMsgs = new ArrayList<>();
        }
        // A null list keeps the previous messages, while an empty list clears them.
        if (event.list != null) {
            mMsgs.clear();
            if (useRecycleView) {
                // Repeats the whole list until it holds at least 10000 entries so a single scroll
                // lasts long; with 3 messages that is 3334 rounds, 10002 entries. The isEmpty
                // check keeps an empty list from looping forever.
                while(!event.list.isEmpty() && mMsgs.size()<10000) { //重复填充数据，便于长时间滚动
                    mMsgs.addAll(event.list);
                }
            } else {
                mMsgs.addAll(event.list);
            }
        }

        if (useRecycleView) {
            if (!ListUtil.isEmptyOrNull(mMsgs)) {
                // mMsgs is refilled in place, never replaced, so after the first non-empty result
                // only a notify follows.
                if (mAdapter == null) {
                    mAdapter = new Adapter(getContext(), mMsgs);
                    rv_msg.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        // isChecking is cleared only by stopCheck, so new data while motion is running does not
        // restart the scroll.
        startCheck();
    }

    private void startCheck() {
        if (isChecking) {
            return;
        }
        if (isPause) {
            return;
        }
        if (ListUtil.isEmptyOrNull(mMsgs)) {
            return;
        }
        isChecking = true;
        if (useRecycleView) {
            // One long smooth scroll toward the last repeated entry drives the recycler mode;
            // nothing here starts it again when it ends.
            rv_msg.smoothScrollToPosition(mMsgs.size() - 1, 6500.0F);
        } else {
            putMsg();
        }
    }

    /**
     * One step of the row loop: it takes the next row, adds a message if that row has room, then
     * either runs again at once or posts itself after 2000 ms.
     */
    private void putMsg() {
        if (!isChecking) {
            return;
        }
        if (mNowFLIndex >= mFLs.length) {
            mNowFLIndex = 0;
        }
        FrameLayout nowFL = mFLs[mNowFLIndex];
        mNowFLIndex++;


        boolean canAdd = false;
        int childCount = nowFL.getChildCount();
        if (childCount == 0) {
            canAdd = true;
        } else {
            View childAt = nowFL.getChildAt(childCount - 1);
            float space = 70;
            // Room is measured from the row's right edge to the right edge of its newest item:
            // with the row ending at 1000 and the item at 950, the gap of 50 is below 70, so
            // nothing is added.
            float gap = DisplayUtil.getViewRightX(nowFL) - DisplayUtil.getViewRightX(childAt);
            if (gap >= space) {
                canAdd = true;
            } else {
                canAdd = false;
            }
        }

        if (canAdd) {

            LaBaItemView itemView = new LaBaItemView(getContext());
            if (mNowMsgIndex >= mMsgs.size()) {
                mNowMsgIndex = 0;
            }
            itemView.setData(mMsgs.get(mNowMsgIndex));
            // Starts one row width to the right and moves to minus two widths over 30000 ms at
            // constant speed; a 600 px row gives 1800 px travelled, about 60 px per second.
            itemView.setTranslationX(nowFL.getWidth());
            FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemParams.gravity = Gravity.CENTER_VERTICAL;
            nowFL.addView(itemView, itemParams);

            itemView.animate()
                    .translationX(-nowFL.getWidth() * 2)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Removing the finished item keeps rows from piling up children and
                            // keeps the room check looking at live items.
                            FrameLayout parent = (FrameLayout) itemView.getParent();
                            parent.removeView(itemView);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .setInterpolator(new LinearInterpolator())
                    .setDuration(30000)
                    .start();
            mNowMsgIndex++;
        }

        // 一轮行都处理完后延时；未处理完时，仅在已添加消息时延时
        boolean delay = false;
        // Trace: a row that gets nothing leads straight to the next row, but the third row of a
        // round always waits. So each 2000 ms tick places at most one message, and an empty round
        // costs one tick.
        if (mNowFLIndex % mFLs.length != 0) {
            delay = canAdd;
        } else {
            delay = true;
        }
        if (delay) {
            if (mDelayRun == null) {
                mDelayRun = new Runnable() {
                    @Override
                    public void run() {
                        putMsg();
                    }
                };
            }
            postDelayed(mDelayRun, 2000);
        } else {
            putMsg();
        }
    }

    private void stopCheck() {
        // Clearing the flag also stops any putMsg that still runs, because putMsg returns at once
        // when it is false.
        isChecking = false;
        isPause = true;
        removeCallbacks(mDelayRun);

        if (useRecycleView) {
            // Only stops motion; the scroll position is kept, so onResume's smooth scroll goes on
            // from there.
            rv_msg.stopScroll();
        }
    }

    /**
     * Binds each message into an item_layout_laba_fly row with the same text format and avatar
     * source as LaBaItemView.
     */
    private class Adapter extends BaseAdapter<Holder, LaBaItemData> {

        public Adapter(Context context, ArrayList<LaBaItemData> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_layout_laba_fly, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            LaBaItemData item = getItem(position);
            User user = item.user;
            // item.user must be non-null; the format receives the nickname first, then the
            // content.
            holder.tv_txt.setText(String.format(LaBaFlyView.this.getResources().getString(R.string.laba_txt_format), user.nickname, item.content));

            ImageUtil.showUrl(getContext(), holder.iv_avatar, NetConfig.getAvatar(user.id, user.update_avatar_time));
        }
    }

    private class Holder extends ViewHolder {

        public TextView tv_txt;
        public ImageView iv_avatar;

        public Holder(View view) {
            super(view);
            tv_txt = view.findViewById(R.id.tv_txt);
            iv_avatar = view.findViewById(R.id.iv_avatar);
        }
    }

    /**
     * Ignores every touch, so the user cannot drag the banner and taps reach LaBaFlyView's click
     * listener.
     */
    private class SimRecycleView extends MyRecyclerView{

        public SimRecycleView(Context context) {
            super(context);
        }

        public SimRecycleView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public SimRecycleView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        public boolean onFilterTouchEventForSecurity(MotionEvent ev) {
            // Returning false here makes the view drop each event before its own touch handling
            // runs.
            return false;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            return false;
        }
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            return false;
        }
    }
}
