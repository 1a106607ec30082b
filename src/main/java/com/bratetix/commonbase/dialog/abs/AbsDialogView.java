/*
 * A RelativeLayout overlay that acts as an in-layout dialog: a backdrop view behind a
 * subclass-supplied content layout. It shows and hides that content with animator sets. By default
 * the content slides up from below while the backdrop fades in, and the reverse on hide.
 * Subclasses set their layout and wire their views through hooks called during construction.
 * Progress is reported to overridable methods and to an optional DialogViewListener, at the start
 * and at the end of each transition. A single mAnimatorSet field holds the running transition, so
 * starting a new show or hide first cancels the previous one.
 */
package com.bratetix.commonbase.dialog.abs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bratetix.commonbase.R;

import lib.util.DisplayUtil;
import lib.util.ListUtil;

public abstract class AbsDialogView extends RelativeLayout {

    public static final int ANIMATE_PLAY_TOGETHER = 0;
    public static final int ANIMATE_PLAY_SEQUENTIALLY = 1;

    /**
     * Default duration in milliseconds for the whole animator set, used when the
     * dialogview_anim_dur attribute is absent.
     */
    private final int defalulDur = 250;

    private RelativeLayout parentRL;
    private View backView;
    private View contentView;

    private int mAnimDur;

    /**
     * Play types must be ANIMATE_PLAY_TOGETHER or ANIMATE_PLAY_SEQUENTIALLY. Both fall back to
     * TOGETHER whenever the default animators are substituted.
     */
    private int mShowPlayType = ANIMATE_PLAY_TOGETHER;
    private int mHidePlayType = ANIMATE_PLAY_TOGETHER;

    private DialogViewListener listener;
    private Animator[] mShowAnimators;
    private Animator[] mHideAnimators;

    private Animator defaultShowAnimator;
    private Animator defaultBackFadeInAnimator;
    private Animator defaultHideAnimator;
    private Animator defaultBackFadeOutAnimator;

    private int mLayoutResId;
    /**
     * The currently running show or hide set. It is replaced on every show() and hide().
     */
    private AnimatorSet mAnimatorSet;


    public AbsDialogView(Context context) {
        super(context);
        init();
    }

    public AbsDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public AbsDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public AbsDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AbsDialogView, defStyleAttr, defStyleRes);
        mAnimDur = a.getInteger(R.styleable.AbsDialogView_dialogview_anim_dur, defalulDur);
        a.recycle();
    }

    /**
     * init runs inside the constructor, so the subclass hooks it calls run before the subclass's
     * own field initializers have executed. Inflating with attachToRoot true returns this view
     * itself, so parentRL is the overlay. It starts INVISIBLE until show() is called.
     */
    private void init() {
        parentRL = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_base_view_dialogbase, this, true);
        setVisibility(INVISIBLE);
        backView = parentRL.findViewById(R.id.v_b_back);
        backView.setOnClickListener(onClickListener);
        // onSetContentView must call setContentView(resId) here, because the next line inflates
        // whatever mLayoutResId holds.
        onSetContentView();
        contentView = LayoutInflater.from(getContext()).inflate(mLayoutResId, parentRL, false);
        // The content is added after the backdrop, so it is drawn on top of it.
        addView(contentView);
        // Giving the content a click listener makes it clickable, so taps on it are consumed and
        // do not reach the backdrop beneath. This listener only hides the view for the backdrop's
        // id.
        contentView.setOnClickListener(onClickListener);
        onFindView(contentView);
        onSetListener();
        afterOnCreate();
        onSetAnimate(parentRL, backView, contentView);

    }


    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.v_b_back) {
                hide();
            }
        }
    };


    //设置填充布局，在onSetContentView 里面调用，用于填充布局
    protected void setContentView(int resId) {
        mLayoutResId = resId;
    }

    /**
     * The varargs array is stored as given. A null or empty array makes show() fall back to the
     * default slide-and-fade pair.
     */
    public void setShowAnimator(int type, Animator... animators) {
        mShowPlayType = type;
        this.mShowAnimators = animators;
    }

    public void setHideAnimator(int type, Animator... animators) {
        mHidePlayType = type;
        this.mHideAnimators = animators;
    }

    public void setListener(DialogViewListener listener) {
        this.listener = listener;
    }

    //子类实现的方法
    protected abstract void onSetContentView();

    protected abstract void onFindView(View contentView);

    protected abstract void onSetListener();

    protected abstract void afterOnCreate();

    protected void onSetAnimate(View parent, View back, View content) {
    }


    public final void show() {
        // Cancelling a running set fires its cancel callback first. For example, a hide still in
        // progress finishes through realHide() and turns the view invisible before the next line
        // makes it visible again.
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        setVisibility(View.VISIBLE);
        setFocusableInTouchMode(true);
        setFocusable(true);
        // Requesting focus lets onKeyDown receive the back key while the overlay is shown.
        requestFocus();
        onStartShow();
        if (listener != null) {
            listener.onStartShow();
        }
        // The default animators are assigned into mShowAnimators, so every later show reuses the
        // same pair unless setShowAnimator replaces it.
        if (ListUtil.isEmptyOrNull(mShowAnimators)) {
            mShowAnimators = new Animator[]{newShowAnimator(), newBackFadeInAnimator()};
            mShowPlayType = ANIMATE_PLAY_TOGETHER;
        }
        mAnimatorSet = new AnimatorSet();
        if (mShowPlayType == ANIMATE_PLAY_SEQUENTIALLY) {
            mAnimatorSet.addListener(showAnimListener);
            // setDuration on the set overrides each child animator's own duration.
            mAnimatorSet.setDuration(mAnimDur);
            mAnimatorSet.playSequentially(mShowAnimators);
        } else if (mShowPlayType == ANIMATE_PLAY_TOGETHER) {
            mAnimatorSet.addListener(showAnimListener);
            mAnimatorSet.setDuration(mAnimDur);
            mAnimatorSet.playTogether(mShowAnimators);
        }
        mAnimatorSet.start();
    }


    private Animator newShowAnimator() {
        if (defaultShowAnimator == null) {
            // The distance is computed once, on the first default show, and then cached. For
            // example, with a parent height of 1920 and a content top Y of 1200, the content
            // starts 720 pixels lower and slides to translationY 0.
            float distance = parentRL.getHeight() - DisplayUtil.getViewTopY(contentView);
            defaultShowAnimator = ObjectAnimator.ofFloat(contentView,
                    "translationY", new float[]{distance, 0}
            );
        }
        return defaultShowAnimator;
    }

    private Animator newBackFadeInAnimator() {
        if (defaultBackFadeInAnimator == null) {
            defaultBackFadeInAnimator = ObjectAnimator.ofFloat(backView,
                    "alpha", new float[]{0, 1}
            );
        }
        return defaultBackFadeInAnimator;
    }


    private Animator.AnimatorListener showAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The end and cancel callbacks both complete the show, so the listener's onShow is
            // reported even if the animation is interrupted.
            realShow();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            realShow();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    private void realShow() {
        // Listeners are removed before cancel, so cancelling here cannot re-enter realShow through
        // the cancel callback. This way onShow runs once per set.
        if (mAnimatorSet != null) {
            mAnimatorSet.removeAllListeners();
            mAnimatorSet.cancel();
        }
        onShow();
        if (listener != null) {
            listener.onShow();
        }
    }

    protected void onStartShow() {

    }

    protected void onShow() {

    }


    /**
     * hide() does not check visibility. Calling it on a hidden overlay still runs the hide
     * callbacks and animation.
     */
    public final void hide() {
        clearFocus();
        onStartHide();
        if (listener != null) {
            listener.onStartHide();
        }
        if (ListUtil.isEmptyOrNull(mHideAnimators)) {
            mHideAnimators = new Animator[]{newHideAnimator(), newBackFadeOutAnimator()};
            mHidePlayType = ANIMATE_PLAY_TOGETHER;
        }
        // Cancelling a show still in progress runs realShow, so onShow is reported before the hide
        // callbacks' animation begins.
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        mAnimatorSet = new AnimatorSet();
        if (mHidePlayType == ANIMATE_PLAY_SEQUENTIALLY) {
            mAnimatorSet.addListener(hideAnimListener);
            mAnimatorSet.setDuration(mAnimDur);
            mAnimatorSet.playSequentially(mHideAnimators);
        } else if (mHidePlayType == ANIMATE_PLAY_TOGETHER) {
            mAnimatorSet.addListener(hideAnimListener);
            mAnimatorSet.setDuration(mAnimDur);
            mAnimatorSet.playTogether(mHideAnimators);
        }
        mAnimatorSet.start();
    }


    private Animator newHideAnimator() {
        if (defaultHideAnimator == null) {
            // The hide distance is cached separately from the show distance, also on its first
            // use. The content slides from 0 down to that offset.
            float distance = parentRL.getHeight() - DisplayUtil.getViewTopY(contentView);
            defaultHideAnimator = ObjectAnimator.ofFloat(contentView,
                    "translationY",
                    new float[]{0, distance}
            );
        }
        return defaultHideAnimator;
    }

    private Animator newBackFadeOutAnimator() {
        if (defaultBackFadeOutAnimator == null) {
            defaultBackFadeOutAnimator = ObjectAnimator.ofFloat(backView,
                    "alpha", new float[]{1, 0}
            );
        }
        return defaultBackFadeOutAnimator;
    }

    protected void onStartHide() {

    }

    private Animator.AnimatorListener hideAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            realHide();

        }

        @Override
        public void onAnimationCancel(Animator animation) {
            realHide();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    private void realHide() {
        if (mAnimatorSet != null) {
            mAnimatorSet.removeAllListeners();
            mAnimatorSet.cancel();
        }
        onHide();
        if (listener != null) {
            listener.onHide();
        }
        // The overlay becomes invisible only after the hide set ends or is cancelled, so the
        // animation stays visible while it plays.
        setVisibility(INVISIBLE);
    }

    protected void onHide() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the overlay is visible. Otherwise it goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && getVisibility() == VISIBLE) {
            hide();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
