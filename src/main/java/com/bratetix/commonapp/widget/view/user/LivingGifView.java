/*
 * Shows or hides a live indicator image. setIsLiving(true) makes the view visible and loads the
 * living GIF from assets through ImageUtil. false calls ImageUtil.clearImg, drops the bitmap and
 * sets GONE so that the view takes no space.
 */
package com.bratetix.commonapp.widget.view.user;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bratetix.commonapp.util.ImageUtil;

public class LivingGifView extends AppCompatImageView {
    public LivingGifView(Context context) {
        super(context);
    }

    public LivingGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingGifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsLiving(boolean isLiving) {
        if (isLiving) {
            this.setVisibility(VISIBLE);

            ImageUtil.showAssets(getContext(), this, "icons/icon_gif_living.gif");

        } else {
            ImageUtil.clearImg(this);
            this.setImageBitmap(null);
            this.setVisibility(GONE);
        }
    }
}
