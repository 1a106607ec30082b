/*
 * Overlay holding a blurred image for a user whose video is closed. It inflates its layout at
 * construction, starts invisible, and mirrors every visibility change onto the image, while
 * setImageBitmap swaps the picture.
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

public class VideoCloseView extends RelativeLayout {

    private ImageView iv_videoclose;

    public VideoCloseView(Context context) {
        super(context);
        init();
    }

    public VideoCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VideoCloseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_userclosevideo, this, true);
        iv_videoclose = view.findViewById(R.id.iv_videoclose);
        // Runs after iv_videoclose is assigned, so the overridden setVisibility also hides the
        // image from the start.
        setVisibility(INVISIBLE);

    }

    public void setImageBitmap(Bitmap blurImageBitmap) {
        if (iv_videoclose != null) {
            iv_videoclose.setImageBitmap(blurImageBitmap);
        }
    }

    /**
     * The null check covers calls made before init has found the image, and a layout that has no
     * iv_videoclose.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (iv_videoclose != null) {
            iv_videoclose.setVisibility(visibility);
        }
    }
}
