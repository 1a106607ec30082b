/*
 * Shows service red-pack cards that can be opened only after a countdown. addPack posts the pack
 * on the default EventBus as a NewServiceRedPackData event, and onNewPack inflates the card on the
 * main thread. It also starts a TimerTask for that card, stores it in the card's tag, and lets
 * sortChildren spread the cards. The timer rewrites the open button on each tick and enables it
 * when time runs out; a tap then shakes the card, reports its uuid to the listener and removes it.
 * Closing a card, or calling release, cancels the timers found through the tags.
 */
package com.bratetix.commonapp.widget.view.redpack;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.live.entity.HBFInfo;

import lib.util.CountDownTimer;
import lib.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceRedPackFramLayout extends FrameLayout {

    private View mTopView;
    private int mTopH;
    private int mResizeTop;
    /**
     * Prefix placed before the seconds shown on the open button, both when the card is built and
     * on every tick.
     */
    private String timepre = "";
    /**
     * One event object is reused for every post; each addPack call overwrites its hbfInfo.
     */
    private NewServiceRedPackData newServiceRedPackData = new NewServiceRedPackData();
    private Listener listener;
    /**
     * Set by release and cleared by initViews; while it is set, addPack posts nothing.
     */
    private boolean isReleased = false;

    public ServiceRedPackFramLayout(Context context) {
        super(context);
        init();

    }

    public ServiceRedPackFramLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ServiceRedPackFramLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout stays registered from construction until release.
        EventBus.getDefault().register(this);
    }

    public void addPack(HBFInfo mHBFInfo) {
        if (isReleased) {
            return;
        }
        newServiceRedPackData.hbfInfo = mHBFInfo;
        // The card is built in onNewPack, so it is inflated on the main thread whichever thread
        // calls this.
        EventBus.getDefault().post(newServiceRedPackData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPack(NewServiceRedPackData data) {
        addPack(data.hbfInfo, null);
    }

    private void addPack(final HBFInfo hbfInfo, Listener listener) {
        final View redpack = LayoutInflater.from(getContext()).inflate(R.layout.layout_serviceredpack, this, false);
        final TextView tvOpen = (TextView) redpack.findViewById(R.id.tv_open);

        ImageView ivBg = (ImageView) redpack.findViewById(R.id.iv_bg);
        ImageView ivClose = (ImageView) redpack.findViewById(R.id.iv_close);
        ivBg.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.serviceredpack_bg));
        // Until the timer's first callback, the button shows the prefix plus the raw time string
        // and stays disabled.
        tvOpen.setText(timepre + hbfInfo.getTime());
        tvOpen.setEnabled(false);

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before removal so that it stops writing to a button that
                // is no longer shown.
                cancelTimer(redpack);
                ServiceRedPackFramLayout.this.removeView(redpack);
                sortChildren();
            }
        });
        tvOpen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first stops repeated taps from starting a second shake.
                v.setEnabled(false);
                rotate(redpack, hbfInfo);
            }
        });

        // The card is 180 by 210 dp, and sortChildren subtracts the same 180 dp width, so the two
        // values must change together.
        FrameLayout.LayoutParams lp = new LayoutParams(DisplayUtil.dip2px(180, getContext()), DisplayUtil.dip2px(210, getContext()));
        lp.gravity = Gravity.CENTER;
        redpack.setLayoutParams(lp);
        // Index 0 makes the newest card the first child, which sortChildren places furthest right.
        addView(redpack, 0);

        // The open button stays disabled until the countdown has run out.
        TimerTask timerTask = new TimerTask(Integer.parseInt(hbfInfo.getTime()) * 1000, 500, hbfInfo, tvOpen);
        // The timer is kept as the card's tag so that cancelTimer can reach it from the view
        // alone, on close or on release.
        redpack.setTag(timerTask);
        timerTask.start();


        sortChildren();
    }

    /**
     * Countdown for one card, tied to its open button: ticks show the prefix plus whole seconds,
     * and the finish shows the open text and enables the button.
     */
    private class TimerTask extends CountDownTimer {
        private TextView tv_open;
        private HBFInfo mHBFInfo;

        public TimerTask(long millisInFuture, long countDownInterval, HBFInfo hbfInfo, TextView tv_open) {
            super(millisInFuture, countDownInterval);
            mHBFInfo = hbfInfo;
            this.tv_open = tv_open;
        }

        @Override
        public void onStart() {
            tv_open.setText(mHBFInfo.getTime());
            tv_open.setEnabled(false);
        }

        @Override
        public void onTick(long l) {
            // l / 1000 drops the fraction, so 2700 shows as 2.
            tv_open.setText(timepre + l / 1000);
        }

        @Override
        public void onFinish() {
            // The button is enabled only here, so a card can be opened only after its countdown
            // finishes.
            tv_open.setText(getResources().getString(R.string.HongBao_txt_open_service));
            tv_open.setEnabled(true);
        }
    }


    /**
     * Hides the open image and disables the whole card view until the finish, then hides the text
     * and shows the image.
     */
    private class TimerTaskV2 extends CountDownTimer {
        private View redpack;
        private TextView tv_open;
        private ImageView iv_open;
        private HBFInfo mHBFInfo;

        public TimerTaskV2(long millisInFuture, long countDownInterval, HBFInfo hbfInfo, View redpack, TextView tv_open, ImageView iv_open) {
            super(millisInFuture, countDownInterval);
            mHBFInfo = hbfInfo;
            this.tv_open = tv_open;
            this.iv_open = iv_open;
            this.redpack = redpack;
        }

        @Override
        public void onStart() {
            iv_open.setVisibility(INVISIBLE);
            tv_open.setText(mHBFInfo.getTime());
            redpack.setEnabled(false);
        }

        @Override
        public void onTick(long l) {
            tv_open.setText(timepre + l / 1000);
        }

        @Override
        public void onFinish() {
            tv_open.setVisibility(INVISIBLE);
            redpack.setEnabled(true);
            iv_open.setVisibility(VISIBLE);
        }
    }

    public void setTopView(View view) {
        mTopView = view;
    }

    private void cancelTimer(View redpack) {
        Object timer = redpack.getTag();
        // Only a TimerTask tag is cancelled; a card with no tag, or with any other tag, is left
        // alone.
        if (timer instanceof TimerTask) {
            ((TimerTask) timer).cancel();
        }
    }

    // Spreads the packs evenly across the free horizontal space.
    private void sortChildren() {
        float widthPixels = (float) DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
        float maxLeft = widthPixels - DisplayUtil.dip2px(180, getContext());
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        // One card has no step to divide by, so it is centred.
        if (childCount == 1) {
            View child = getChildAt(0);
            child.setTranslationX(0);
            return;
        }
        // Child i is shifted from the centre by maxLeft/2 - i*maxLeft/(n-1). Example: on a 1080 px
        // screen, 180 dp is 540 px at density 3, so maxLeft is 540; three cards then shift by 270,
        // 0 and -270.
        float delY = maxLeft / (childCount - 1);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            float left = maxLeft / 2 - delY * i;
            child.setTranslationX(left);
        }
    }


    public void reSizeTop(int translationY) {
    }

    public void initViews() {
        isReleased = false;

    }

    public void release() {
        EventBus.getDefault().unregister(this);
        // Cancelling each card's timer stops ticks from updating cards after release; the cards
        // themselves stay attached.
        for (int i = 0; i < getChildCount(); i++) {
            cancelTimer(getChildAt(i));
        }
        isReleased = true;
    }

    public void setListener(Listener listener) {
        // Each call replaces the listener, including with null.
        this.listener = listener;
    }

    // Shakes the pack sideways, then reports it as opened and removes it.
    private void rotate(final View redpack, final HBFInfo hbfInfo) {
        float curRotate = redpack.getTranslationX();
        float dis = 20;
        // Sixteen keyframes swing 20 px to either side of the current shift, four times over 1000
        // ms, and end at the starting value.
        ObjectAnimator animator = ObjectAnimator.ofFloat(redpack, "translationX", curRotate - dis, curRotate, curRotate + dis, curRotate, curRotate - dis, curRotate, curRotate + dis, curRotate, curRotate - dis, curRotate, curRotate + dis, curRotate, curRotate - dis, curRotate, curRotate + dis, curRotate).setDuration(1000);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (listener != null) {
                    listener.onOpen(hbfInfo.getUuid());
                }
                // No cancelTimer call is needed here: only the timer's finish enables the open
                // button, so this card's countdown has already ended.
                ServiceRedPackFramLayout.this.removeView(redpack);
                sortChildren();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * onOpen does nothing by default; a subclass overrides it to receive the opened pack's uuid.
     */
    public static class Listener {
        public void onOpen(String hbfid) {

        }
    }
}
