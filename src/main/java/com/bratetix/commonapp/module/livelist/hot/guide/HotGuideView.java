/*
 * Overlay view that shows a one-step guide image: it inflates its layout into itself, starts
 * invisible and counts any click on itself as one step taken. mesureViewXY places the guide image
 * once the view has been laid out. After each click the Listener hears either onNext or onFinish,
 * depending on how many steps have been taken.
 */
package com.bratetix.commonapp.module.livelist.hot.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;

public class HotGuideView extends RelativeLayout implements View.OnClickListener {
    private ImageView iv_guide_1;//辅助引导
    private int mSetpMax = 1;//所有步骤
    private int mSetp = 0;//当前是第几步了
    private Listener listener;

    public HotGuideView(Context context) {
        super(context);
        init();
    }

    public HotGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HotGuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        RelativeLayout layout1 = (RelativeLayout) mInflater.inflate(R.layout.layout_hot_guide, this, true);
        iv_guide_1 = layout1.findViewById(R.id.iv_guide_1);

        this.setOnClickListener(this);
        this.setVisibility(View.INVISIBLE);
    }

    public void mesureViewXY() {

        // Integer widths are used, so this only gives a real position after layout, since both
        // widths are 0 before it. Example: a 1080-wide view and a 300-wide image give 540 - 300 =
        // 240, while a 600-wide image gives -60, which is clamped to 0.
        float iv1x = getWidth() / 2 - iv_guide_1.getWidth();
        if (iv1x < 0) iv1x = 0;
        iv_guide_1.setTranslationX(iv1x);
        iv_guide_1.setVisibility(VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // The counter goes up even with no listener set and is never reset. With mSetpMax at 1 the
        // first click already meets the limit, so that click and every later one call onFinish,
        // and onNext is not reached.
        mSetp++;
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
     * Both callbacks have empty default bodies, so a caller overrides only the ones it needs.
     */
    public static class Listener {
        public void onNext() {
        }

        public void onFinish() {
        }
    }
}
