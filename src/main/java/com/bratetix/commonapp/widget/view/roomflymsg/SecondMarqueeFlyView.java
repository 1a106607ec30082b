/*
 * Shows fly messages one at a time as a single-line marquee strip. onGetFlyMsg accepts only extras
 * whose textscroll is "2", formats each one on a background pool and queues it in mFlyItemPool.
 * The first item to enter an empty queue is posted on the default EventBus, which delivers it to
 * onCallToShowFlyMsg on the main thread. Each shown item stays for its staytime. The animator's
 * end callback then drops it and shows the next queued item, or hides the view. initView must be
 * called so the post reaches this view, and releaseView stops both intake and the pool.
 */
package com.bratetix.commonapp.widget.view.roomflymsg;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Process;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.live.entity.CostumFlyMsgExtra;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.textview.AlwaysMarqueeTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecondMarqueeFlyView extends RelativeLayout {

    /**
     * Set by releaseView and cleared by initView; while true, onGetFlyMsg drops incoming messages.
     */
    private boolean isReleased = false;
    /**
     * Inflated on the first display and reused for every later item.
     */
    private View mView;
    private Listener listener;
    /**
     * Queue of formatted items whose index 0 is the item on screen; adds come from pool threads
     * and removals from the main thread, each done while holding this view's monitor.
     */
    private ArrayList<FlyMsgItem> mFlyItemPool;
    private FlyMsgItem msgInfo;
    /**
     * Recreated whenever it is null or already shut down, so messages arriving after releaseView
     * and initView still get a pool.
     */
    private ExecutorService mExecutorService;
    /**
     * Text size in pixels, or -1 when the attribute is unset.
     */
    private int mTxtSize;


    public interface Listener {
        void onClick(FlyMsgItem item);
    }

    /**
     * This constructor reads no attributes, so mTxtSize stays 0 and init keeps the layout's text
     * size.
     */
    public SecondMarqueeFlyView(Context context) {
        super(context);
    }

    public SecondMarqueeFlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
    }

    public SecondMarqueeFlyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
    }

    public SecondMarqueeFlyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reads the text size from the secondmarqueeflyview_txt_size attribute. The -1 default means it
     * is unset, and init then keeps the layout's own text size.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecondMarqueeFlyView,
                defStyleAttr, defStyleRes);
        mTxtSize = typedArray.getDimensionPixelSize(R.styleable.SecondMarqueeFlyView_secondmarqueeflyview_txt_size, -1);
        typedArray.recycle();
    }

    private void setMsgInfo(FlyMsgItem msgInfo) {
        this.msgInfo = msgInfo;
        init();
    }

    /**
     * Binds msgInfo to the marquee text view, adding one ForegroundColorSpan per color range;
     * Color.parseColor throws IllegalArgumentException on an unparseable color string.
     */
    private void init() {
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_marquee_flymsg, this, false);
            addView(mView);
        }
        AlwaysMarqueeTextView txtView = (AlwaysMarqueeTextView) mView.findViewById(R.id.txtScrollView);
        SpannableString spannableString = new SpannableString(msgInfo.msg);
        ArrayList<MColor> colors = msgInfo.colors;
        if (colors != null) {
            for (MColor color : colors) {
                // The clamp writes back into the item's own MColor, e.g. a range ending at 20 on a
                // 12-character message ends at 12.
                if (color.end > msgInfo.msg.length()) {
                    color.end = msgInfo.msg.length();
                }
                // SPAN_EXCLUSIVE_INCLUSIVE lets a span grow over text inserted at its end but not
                // at its start.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color.color)), color.start, color.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        txtView.setTextColor(Color.parseColor(msgInfo.txtcolor));
        txtView.setSingleLine(true);
        txtView.setMaxLines(1);
        txtView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txtView.setSpeed(0.4f);
        txtView.setText(spannableString, 1);
        // Only a positive size overrides the layout, so both the -1 unset marker and the 0 left by
        // the one-argument constructor keep it.
        if (mTxtSize > 0) {
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTxtSize);
        }

    }

    /**
     * 获取消息过来，马上格式化，弹出时会显示
     *
     * @param extra
     * @param flyMsgItem
     */
    public void onGetFlyMsg(CostumFlyMsgExtra extra, FlyMsgItem flyMsgItem) {
        if (!"2".equals(extra.getTextscroll())) {
            return;
        }
        if (isReleased) {
            return;
        }
        submitLoadFlyBm(extra, flyMsgItem);
    }

    /**
     * Formatting runs off the main thread at background priority, and the same task then enqueues
     * the item.
     */
    private void submitLoadFlyBm(final CostumFlyMsgExtra extra, final FlyMsgItem flyMsgItem) {
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                FlyMsgFormatHelper.formatMsg(extra, flyMsgItem);
                loadCostumFlyMsg(flyMsgItem);
            }
        });
    }


    // 在子线程中被调用
    private synchronized void loadCostumFlyMsg(FlyMsgItem item) {
        if (mFlyItemPool == null) {
            mFlyItemPool = new ArrayList<>();
        }
        // Only the add that brings the size to 1 posts, because later items are shown from the end
        // callback; e.g. with A, B and C arriving in turn, A is posted while B and C wait for A's
        // staytime to end.
        mFlyItemPool.add(item);
        if (mFlyItemPool.size() == 1) {
            EventBus.getDefault().post(item);
        }
    }

    /**
     * Runs on the main thread for each FlyMsgItem posted on the default bus, and is also called
     * directly from the end callback for the next queued item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallToShowFlyMsg(final FlyMsgItem item) {
        // Repeats the scroll-mode check against the item itself.
        if (!"2".equals(item.getTxtScroll())) {
            return;
        }
        setMsgInfo(item);
        // The click handler is replaced for each item only when a listener has been set.
        if (listener != null) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(item);
                }
            });
        }
        setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // A translationX animation from 0 to 0 does not move the view; it acts as a timer that
        // keeps the item visible for staytime milliseconds, e.g. 3000 gives three seconds.
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, 0);
        outAnimator.setDuration(item.staytime);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Drops the head that was just shown, then shows the next item or hides the view
                // when the queue is empty. An item that fails to show is dropped and the next one is tried.
                try {
                    // Takes the same monitor as loadCostumFlyMsg, so a pool thread cannot add
                    // between removing the head and reading the next one.
                    synchronized (SecondMarqueeFlyView.this) {
                        if (mFlyItemPool != null) {
                            if (mFlyItemPool.size() > 0) {
                                mFlyItemPool.remove(0);
                            }
                            if (mFlyItemPool.size() > 0) {
                                onCallToShowFlyMsg(mFlyItemPool.get(0));
                            } else {
                                setVisibility(GONE);
                            }
                        } else {
                            setVisibility(GONE);
                        }
                    }
                } catch (Exception e) {
                    // Each retry removes one more head, so repeated failures stop once the queue
                    // is empty.
                    if (mFlyItemPool != null && mFlyItemPool.size() > 0) {
                        onAnimationEnd(animator);
                    } else {
                        setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.play(outAnimator);
        animatorSet.start();
    }

    public void initView() {
        EventBus.getDefault().register(this);
        isReleased = false;
    }

    /**
     * Unregisters first so that no more items arrive, then shuts down the pool; shutdownNow also
     * interrupts running format tasks and discards queued ones, while items already in
     * mFlyItemPool stay there.
     */
    public void releaseView() {
        EventBus.getDefault().unregister(this);
        isReleased = true;
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
