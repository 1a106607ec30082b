/*
 * A full-screen overlay that walks the user through three guide images, one per tap. The layout is
 * inflated straight into this view, which starts invisible and listens for clicks on itself. A
 * caller first passes up to three reference views to mesureViewXY, which places each guide image
 * next to its reference view and shows the first one. Each later tap moves a step counter forward,
 * swaps which image is visible and tells the Listener either onNext or, once three taps are
 * reached, onFinish.
 */
package com.bratetix.commonapp.module.oto.user.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;

import lib.util.DisplayUtil;

public class OtoUserGuideView extends RelativeLayout implements View.OnClickListener {

    private ImageView iv_guide_1;
    private ImageView iv_guide_2;
    private ImageView iv_guide_3;
    private Listener listener;
    /**
     * Tap count at which onFinish is reported instead of onNext; any tap after the third also
     * reports onFinish, because mSetp keeps growing.
     */
    private int mSetpMax = 3;
    private int mSetp = 0;

    public OtoUserGuideView(Context context) {
        super(context);
        init();
    }

    public OtoUserGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtoUserGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public OtoUserGuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_otouser_guide, this, true);
        iv_guide_1 = view.findViewById(R.id.iv_guide_1);
        iv_guide_2 = view.findViewById(R.id.iv_guide_2);
        iv_guide_3 = view.findViewById(R.id.iv_guide_3);
        setOnClickListener(this);
        setVisibility(INVISIBLE);
    }

    // 根据传入的参照控件摆放各步引导图
    public void mesureViewXY(View... v) {
        // The reference views are read in order: v[0] sets image 1, v[1] sets image 2 and v[2]
        // sets image 3, and missing entries leave that image where it is. Widths and heights must
        // already be laid out, because before layout getWidth() returns 0.
        if (v != null) {
            int dd = v.length;
            if (dd > 0) {
                float top = DisplayUtil.getViewTopY(v[0]);
                // The overlay's width is halved with integer division before the image width is
                // subtracted. For example, 1080 / 2 - 400 gives 140, so the image's right edge
                // sits on the centre line; a negative result is clamped to 0.
                float x = getWidth() / 2 - iv_guide_1.getWidth();
                if (x < 0) {
                    x = 0;
                }
                iv_guide_1.setTranslationX(x);
                // Moves image 1 up by its own height so its bottom edge lines up with the top of
                // the reference view.
                iv_guide_1.setTranslationY(top - iv_guide_1.getHeight());
            }
            if (dd > 1) {
                float bottom = DisplayUtil.getViewBottomY(v[1]);
                float left = DisplayUtil.getViewLeftX(v[1]);
                // Places image 2 just left of the reference view and under its bottom edge,
                // clamped so it never starts left of the overlay.
                float xx = left - iv_guide_2.getWidth();
                if (xx < 0) {
                    xx = 0;
                }
                iv_guide_2.setTranslationX(xx);
                iv_guide_2.setTranslationY(bottom);
            }
            if (dd > 2) {
                float top = DisplayUtil.getViewTopY(v[2]);
                iv_guide_3.setTranslationY(top - iv_guide_3.getHeight());
            }
        }
        // The first image is shown even when no reference views were given, in which case it stays
        // at its untranslated position.
        iv_guide_1.setVisibility(VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // The counter is raised before it is checked. The first tap therefore shows image 2, the
        // second shows image 3, and the third changes no image but hits mSetpMax.
        mSetp++;
        if (mSetp == 1) {
            iv_guide_1.setVisibility(INVISIBLE);
            iv_guide_2.setVisibility(VISIBLE);
        } else if (mSetp == 2) {
            iv_guide_2.setVisibility(INVISIBLE);
            iv_guide_3.setVisibility(VISIBLE);
        }
        if (listener != null) {
            if (mSetp >= mSetpMax) {
                listener.onFinish();
            } else {
                listener.onNext();
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with empty default methods rather than an interface, so callers override only the
     * callback they need.
     */
    public static class Listener {

        public void onNext() {

        }

        public void onFinish() {

        }
    }
}
