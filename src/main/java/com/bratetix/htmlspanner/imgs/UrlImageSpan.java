/*
 * Image span that shows a picture from a URL loaded with Glide, or from a drawable resource.
 * Loading starts on the first getDrawable call; until the image arrives, getDrawable returns the
 * gallery placeholder while draw paints nothing. When Glide delivers, animated images loop, bounds
 * come from AppImageSpan's ISize sizing, and the host text is reset so the TextView measures the
 * span again.
 */
package com.bratetix.htmlspanner.imgs;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bratetix.commonapp.config.NetConfig;

public class UrlImageSpan extends AppImageSpan {
    private TextView mTvView;
    private final String mImageUrl;
    private Drawable mDrawable;
    private boolean mIsLoaded;

    public UrlImageSpan(TextView view, String srcUrl, ISize iSize) {
        super(view.getContext(), android.R.drawable.ic_menu_gallery, iSize);
        mTvView = view;
        // Values that are not valid URLs are passed to NetConfig.getImageUrl to build the address.
        if (!URLUtil.isValidUrl(srcUrl)) {
            srcUrl = NetConfig.getImageUrl(srcUrl);
        }
        this.mImageUrl = srcUrl;
    }

    public UrlImageSpan(TextView view, int resID, ISize iSize) {
        super(view.getContext(), resID, iSize);
        mTvView = view;
        // With the drawable set here, loadImage only sizes it and never calls Glide.
        mDrawable = view.getContext().getDrawable(resID);
        this.mImageUrl = null;
    }

    @Override
    public Drawable getDrawable() {
        // mIsLoaded keeps repeated measure and draw calls from starting more than one load.
        if (!mIsLoaded) {
            loadImage();
            mIsLoaded = true;
        }
        return mDrawable == null ? super.getDrawable() : mDrawable;
    }

    private void loadImage() {
        if (mDrawable != null) {
            setBounds(mDrawable);
            return;
        }
        // SIZE_ORIGINAL with dontTransform keeps the image at its own pixel size, so setBounds
        // works from its intrinsic dimensions.
        Glide.with(mTvView.getContext())
                .load(mImageUrl)
                .dontTransform()
                .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // AnimatedImageDrawable exists from API 28; such images are set to repeat
                        // forever and started.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            if (resource instanceof AnimatedImageDrawable) {
                                ((AnimatedImageDrawable) resource).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                                ((AnimatedImageDrawable) resource).start();
                            }
                        }
                        mDrawable = resource;
                        setBounds(mDrawable);
                        // Setting the text again re-runs layout, so getSize sees the new bounds.
                        mTvView.post(() -> {
                            CharSequence cs = mTvView.getText();
                            mTvView.setText("");
                            mTvView.setText(cs);
                        });
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = mDrawable;
        canvas.save();
        if (b != null) {
            // By default the image bottom meets the line bottom; baseline alignment lifts it by
            // the font descent.
            int transY = bottom - b.getBounds().bottom;
            if (mVerticalAlignment == ALIGN_BASELINE) {
                transY -= paint.getFontMetricsInt().descent;
            } else if (mVerticalAlignment == ALIGN_CENTER) {
                // Centered example: top 0, bottom 60 and height 40 give 0 + 30 - 20 = 10.
                transY = top + ((bottom - top) / 2) - b.getBounds().height() / 2;
            }
            canvas.translate(x, transY);
            b.draw(canvas);
        } else {
            canvas.translate(x, 0);

        }
        canvas.restore();
    }
}
