/*
 * Shows an image overlay that starts invisible and inflates its layout into itself on first use.
 * Every constructor calls the overridden setVisibility, so the layout is inflated during
 * construction and the image child then follows each later visibility change. setImageBitmap also
 * triggers inflation if it has not happened yet, so the two public methods can be called in any
 * order.
 */
package com.bratetix.commonapp.module.room.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;

public class VideoPauseView extends RelativeLayout {
    private View realView;
    private ImageView iv_videoclose;
    private boolean lazyLoad = true;

    public VideoPauseView(Context context) {
        super(context);
        setVisibility(View.INVISIBLE);
    }

    public VideoPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.INVISIBLE);
    }

    public VideoPauseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.INVISIBLE);
    }

    public VideoPauseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setVisibility(View.INVISIBLE);
    }

    /**
     * Inflation runs only while realView is still null, and any exception is swallowed. A failed
     * inflate therefore leaves realView null and is retried on the next call, while iv_videoclose
     * stays null and callers skip it.
     */
    private void loadRealView() {
        if (realView == null) {
            try {
                init();
            } catch (Exception e) {

            }
        }
    }


    private void init() {
        // With attachToRoot true and a non-null root, LayoutInflater returns the root, so realView
        // is this view itself and the lookup below searches the newly attached children.
        realView = LayoutInflater.from(getContext()).inflate(R.layout.layout_anchor_leave, this, true);
        iv_videoclose = realView.findViewById(R.id.iv_videoclose);
        if (!lazyLoad) {
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The bitmap is dropped silently when the image child could not be found or inflated.
     */
    public void setImageBitmap(Bitmap bitmap) {
        loadRealView();
        if (iv_videoclose != null) {
            iv_videoclose.setImageBitmap(bitmap);
        }
    }

    /**
     * The overlay and its image child get the same visibility value, so hiding or showing the
     * overlay also hides or shows the image.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        loadRealView();
        if (iv_videoclose != null) {
            iv_videoclose.setVisibility(visibility);
        }
    }
}
