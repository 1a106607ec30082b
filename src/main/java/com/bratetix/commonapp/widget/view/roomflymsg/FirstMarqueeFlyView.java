/*
 * Shows custom fly messages whose textscroll is "1" one at a time, as a single-line marquee inside
 * this layout. onGetFlyMsg hands each message to a background pool, where FlyMsgFormatHelper fills
 * the item and loadCostumFlyMsg appends it to a shared queue. The item is posted on EventBus only
 * when the queue was empty. onCallToShowFlyMsg renders the queue head on the main thread, and when
 * its staytime ends it removes the head and renders the next, or hides the view. initView must
 * register this view with EventBus first, and release unregisters it and stops the pool.
 */
package com.bratetix.commonapp.widget.view.roomflymsg;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Process;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.live.entity.CostumFlyMsgExtra;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.textview.AlwaysMarqueeTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstMarqueeFlyView extends RelativeLayout {

    /**
     * Item currently rendered; init reads its msg, colors and txtcolor.
     */
    private FlyMsgItem msgInfo;
    private View mView;
    private int mTxtSize;
    /**
     * FIFO of pending items; index 0 is the one on screen. It is created lazily and only touched
     * while holding this view's monitor.
     */
    private ArrayList<FlyMsgItem> mFlyItemPool;
    /**
     * Set by release and cleared by initView; while true, onGetFlyMsg drops incoming messages.
     */
    private boolean isReleased = false;

    private ExecutorService mExecutorService;

    public FirstMarqueeFlyView(Context context) {
        super(context);
    }

    public FirstMarqueeFlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
    }

    public FirstMarqueeFlyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
    }


    public FirstMarqueeFlyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FirstMarqueeFlyView, defStyleAttr, defStyleRes);
        // Pixel size from the firstmarqueeflyview_txt_size attribute. It is -1 when unset, and init
        // only applies values above 0, so the layout's own size is kept.
        mTxtSize = typedArray.getDimensionPixelSize(R.styleable.FirstMarqueeFlyView_firstmarqueeflyview_txt_size, -1);
        typedArray.recycle();
    }

    private void setMsgInfo(FlyMsgItem info) {
        this.msgInfo = info;
        init();
    }

    private void init() {
        // The layout is inflated once and reused, so later messages only replace the text and
        // styling.
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_marquee_flymsg, this, false);
            addView(mView);
        }
        AlwaysMarqueeTextView txtScrollView = mView.findViewById(R.id.txtScrollView);

        SpannableString span = new SpannableString(msgInfo.msg);
        ArrayList<MColor> colors = msgInfo.colors;
        if (colors != null) {
            // Each range is clamped to the message length before use. For msg "hello" (length 5),
            // a range 2..9 becomes 2..5 and colors "llo". A range 6..9 becomes 6..5 and is
            // skipped, as is any range with a negative start or an unparseable color.
            for (MColor mc : colors) {
                if (mc.end > msgInfo.msg.length()) {
                    mc.end = msgInfo.msg.length();
                }
                if (mc.start < 0 || mc.start > mc.end) {
                    continue;
                }
                Integer spanColor = parseColorOrNull(mc.color);
                if (spanColor == null) {
                    continue;
                }
                span.setSpan(new ForegroundColorSpan(spanColor), mc.start, mc.end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        Integer txtColor = parseColorOrNull(msgInfo.txtcolor);
        if (txtColor != null) {
            txtScrollView.setTextColor(txtColor);
        }
        txtScrollView.setSingleLine(true);
        txtScrollView.setMaxLines(1);
        txtScrollView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        txtScrollView.setSpeed(0.4f);

        txtScrollView.setText(span, TextView.BufferType.SPANNABLE);
        if (mTxtSize > 0) {
            txtScrollView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTxtSize);
        }
    }

    /**
     * Returns null for a null or unrecognized color string, so callers skip that color instead of
     * failing; Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB".
     */
    private static Integer parseColorOrNull(String color) {
        if (color == null) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 收到curstomflymsg
     */
    public void onGetFlyMsg(CostumFlyMsgExtra extra, FlyMsgItem item) {
        // Only textscroll "1" messages belong to this view; others are dropped before any work is
        // queued.
        if (!"1".equals(extra.getTextscroll())) {
            return;
        }
        if (isReleased) {
            return;
        }
        submitLoadFlyBm(extra, item);
    }

    private void submitLoadFlyBm(final CostumFlyMsgExtra extra, final FlyMsgItem flyMsgItem) {
        // The pool is created again after release has shut it down, so a view registered again
        // with initView can still take messages.
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // Runs off the main thread and fills the item in place. A null or non-numeric
                // field in the extra makes a valueOf call throw, and the item is then never
                // queued.
                FlyMsgFormatHelper.formatMsg(extra, flyMsgItem);
                loadCostumFlyMsg(flyMsgItem);
            }
        });
    }

    /**
     * Synchronized on this view, the same monitor that onAnimationEnd takes on the main thread, so
     * adding and removing never overlap.
     */
    private synchronized void loadCostumFlyMsg(FlyMsgItem item) {
        if (mFlyItemPool == null) {
            mFlyItemPool = new ArrayList<>();
        }
        mFlyItemPool.add(item);
        // A size of 1 means nothing was showing, so the item is posted at once; otherwise the
        // running animation's end callback reaches it in turn.
        if (mFlyItemPool.size() == 1) {
            //空闲,直接显示
            EventBus.getDefault().post(item);
        }
    }


    /**
     * Receives every FlyMsgItem posted on the default EventBus, on the main thread, so each item
     * is filtered again by its own txtScroll.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallToShowFlyMsg(final FlyMsgItem item) {
        if (!"1".equals(item.getTxtScroll())) {
            return;
        }
        setMsgInfo(item);
        // A click listener is attached only when a Listener is set; it reports the item being
        // shown.
        if (listener != null) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(item);
                }
            });
        }
        setVisibility(VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();
        // Animates translationX from 0 to 0, so nothing moves; the animator only acts as a timer.
        // With staytime 5000 the message stays up for five seconds.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, "translationX", 0f, 0);
        fadeIn.setDuration(item.staytime);
        animatorSet.play(fadeIn);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                synchronized (FirstMarqueeFlyView.this) {
                try {
                    if (mFlyItemPool != null) {
                        if (mFlyItemPool.size() > 0) {
                            // Removes the item just shown. The new index 0, if any, is shown next
                            // through the same method; otherwise the view hides. An item that
                            // fails to show is dropped and the next one is tried.
                            mFlyItemPool.remove(0);
                        }

                        if (mFlyItemPool.size() > 0) {
                            //有下一个
                            onCallToShowFlyMsg(mFlyItemPool.get(0));
                        } else {
                            //没有下一个
                            setVisibility(GONE);
                        }
                    } else {
                        setVisibility(GONE);
                    }
                } catch (Exception e) {
                    if (mFlyItemPool != null && mFlyItemPool.size() > 0) {
                        onAnimationEnd(animation);
                    } else {
                        setVisibility(GONE);
                    }
                }
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }


    public void initView() {
        EventBus.getDefault().register(this);
        isReleased = false;
    }

    /**
     * After this, onGetFlyMsg ignores new messages, and shutdownNow tries to interrupt tasks that
     * are already running.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        isReleased = true;
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

        void onClick(FlyMsgItem item);
    }
}
