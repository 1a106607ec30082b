/*
 * Shows red-pack cards over other content and lets the user open or dismiss each one. addPack does
 * not build a card itself: it wraps the pack in a NewRedPackData event and posts it on the default
 * EventBus. Each registered instance of this layout then inflates a card in onNewPack on the main
 * thread. Every new card goes to child index 0, and sortChildren then spreads all cards. Closing a
 * card, or the end of its opening shake, removes it and spreads the rest again; release
 * unregisters from the bus and stops further posts.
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
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.live.entity.HBFInfo;

import lib.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPackFramLayout extends FrameLayout {

    private View mTopView;
    private int mTopH;
    private int mResizeTop;
    /**
     * One event object is reused for every post; each addPack call only overwrites its hbfInfo
     * field.
     */
    private NewRedPackData newRedPackData = new NewRedPackData();
    /**
     * Set by release and cleared by initViews; while it is set, addPack posts nothing.
     */
    private boolean isReleased = false;
    private Listener listener;

    public RedPackFramLayout(Context context) {
        super(context);
        init();

    }

    public RedPackFramLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedPackFramLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Registering in every constructor means the layout receives pack events from the moment
        // it exists until release unregisters it.
        EventBus.getDefault().register(this);
    }

    public void addPack(HBFInfo mHBFInfo) {
        if (isReleased) {
            return;
        }
        newRedPackData.hbfInfo = mHBFInfo;
        // The card is built in onNewPack, not here, so it is inflated on the main thread whichever
        // thread calls this.
        EventBus.getDefault().post(newRedPackData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPack(NewRedPackData data) {
        addPack(data.hbfInfo, null);
    }

    /**
     * Builds one card from hbfInfo. The avatar, name and content views are null-checked, so a
     * layout without them still works; the background, close and open views are used without a
     * check.
     */
    private void addPack(final HBFInfo hbfInfo, Listener listener) {
        final View redpack = LayoutInflater.from(getContext()).inflate(R.layout.layout_redpack, this, false);

        TextView tvOpen = (TextView) redpack.findViewById(R.id.tv_open);
        TextView tvName = (TextView) redpack.findViewById(R.id.tv_name);
        TextView tvContent = (TextView) redpack.findViewById(R.id.tv_content);
        ImageView ivBg = (ImageView) redpack.findViewById(R.id.iv_bg);
        ImageView ivAvatar = (ImageView) redpack.findViewById(R.id.iv_avatar);
        ImageView ivClose = (ImageView) redpack.findViewById(R.id.iv_close);
        ivBg.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.redpackbg));
        if (ivAvatar != null) {
            ImageUtil.showUrl(getContext(), ivAvatar, NetConfig.getAvatar(hbfInfo.getFromid(),hbfInfo.getAvatartime()));
        }
        if (tvName != null) {
            tvName.setText(hbfInfo.getFromname());
        }
        if (tvContent != null) {
            tvContent.setText(hbfInfo.getWord());
        }

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RedPackFramLayout.this.removeView(redpack);
                sortChildren();
            }
        });
        tvOpen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first stops repeated taps from starting a second shake on
                // the same card.
                v.setEnabled(false);
                rotate(redpack, hbfInfo);
            }
        });

        // The card is fixed at 251 by 359 dp, and sortChildren subtracts the same 251 dp width, so
        // the two values must change together.
        FrameLayout.LayoutParams lp = new LayoutParams(DisplayUtil.dip2px(251, getContext()), DisplayUtil.dip2px(359, getContext()));
        lp.gravity = Gravity.CENTER;
        redpack.setLayoutParams(lp);
        // Index 0 makes the newest card the first child, which sortChildren places furthest right.
        addView(redpack, 0);
        sortChildren();
    }

    public void setTopView(View view) {
        mTopView = view;
    }

    // Spreads the packs evenly across the free horizontal space.
    private void sortChildren() {
        float widthPixels = (float) DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
        float maxLeft = widthPixels - DisplayUtil.dip2px(251, getContext());
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        // A single card has no step to divide by, so it is simply centred.
        if (childCount == 1) {
            View child = getChildAt(0);
            child.setTranslationX(0);
            return;
        }
        // Child i is shifted from the centre by maxLeft/2 - i*maxLeft/(n-1), from +maxLeft/2 for
        // the first child down to -maxLeft/2 for the last. Example: a 1080 px screen with 251 dp
        // at 753 px gives maxLeft 327; three cards then step by 163.5 and shift by 163.5, 0 and
        // -163.5.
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
        // Only clears the flag; this does not restore the bus registration that release removed.
        isReleased = false;

    }

    public void release() {
        EventBus.getDefault().unregister(this);
        isReleased = true;
    }

    public void setListener(Listener listener) {
        // The first listener that is set stays; later calls are ignored once it is non-null.
        if (this.listener == null) {
            this.listener = listener;
        }
    }

    // Shakes the pack sideways, then reports it as opened and removes it.
    private void rotate(final View redpack, final HBFInfo hbfInfo) {
        float curRotate = redpack.getTranslationX();
        float dis = 20;
        // Sixteen keyframes swing 20 px left, back, right and back, four times around the card's
        // current shift over 1000 ms, and end at the starting shift.
        ObjectAnimator animator = ObjectAnimator.ofFloat(redpack, "translationX", curRotate - dis, curRotate, curRotate + dis, curRotate, curRotate - dis, curRotate, curRotate + dis, curRotate, curRotate - dis, curRotate, curRotate + dis, curRotate, curRotate - dis, curRotate, curRotate + dis, curRotate).setDuration(1000);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The listener gets the pack's uuid only after the shake ends; then the card is
                // removed and the others are spread again.
                if (listener != null) {
                    listener.onOpen(hbfInfo.getUuid());
                }
                RedPackFramLayout.this.removeView(redpack);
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
     * onOpen does nothing by default, so a plain instance ignores opens and a subclass overrides
     * it to receive the uuid.
     */
    public static class Listener {
        public void onOpen(String hbfid) {

        }
    }
}
