/*
 * Loads an image or SVGA animation the way ImageUtils does, but never resizes the view itself.
 * Instead, it reports the source's natural size to an optional IBitmapResize callback, along with
 * the tag recorded at call time, and leaves sizing to the caller. The tag is set before the
 * helper's own URL check, so it holds the URL exactly as showImg passed it on. Callers can compare
 * it with getTag to drop stale results.
 */
package com.bratetix.glide;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.utils.SVGARect;

import java.net.MalformedURLException;
import java.net.URL;

public class ImageUtils2 {
    public static void showImg(ImageView img, String url, IBitmapResize listener) {
        if (!URLUtil.isValidUrl(url)) {
            url = NetConfig.getImageUrl(url);
        }
        if (img instanceof SVGAImageView && url.contains(".svga")) {
            showSvgaWithSize((SVGAImageView) img, url, listener);
        } else {
            showImgWithSize(img, url, listener);
        }


    }

    private static void showSvgaWithSize(SVGAImageView img, String url, IBitmapResize listener) {
        // Tagging happens before the conversion below, so the tag and the loaded URL can differ if
        // the conversion changes the string.
        img.setTag(url);
        String tag = url;
        if (!URLUtil.isValidUrl(url)) {
            url = NetConfig.getImageUrl(url);
        }

        SVGAParser parser = App.svgaParser;

        try {
            SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    img.setVideoItem(videoItem);
                    img.startAnimation();
                    // With a null listener, the animation just plays and no size is reported.
                    if (listener != null) {
                        SVGARect videoSize = videoItem.getVideoSize();
                        // The animation's declared canvas size is cast to int and then widened to
                        // the float parameters, which drops any fraction.
                        listener.resetSize(tag, (int) videoSize.getWidth(), (int) videoSize.getHeight());
                    }

                }


                @Override
                public void onError() {

                }
            };
            if (URLUtil.isNetworkUrl(url)) {
                parser.decodeFromURL(new URL(url), completion);
            } else {
                parser.decodeFromAssets(url, completion);
            }

        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    private static void showImgWithSize(ImageView img, String url, IBitmapResize listener) {
        img.setTag(url);
        String tag = url;

        if (!URLUtil.isValidUrl(url)) {
            url = NetConfig.getImageUrl(url);
        }

        // dontTransform and SIZE_ORIGINAL stop Glide from fitting or downsampling to the view, so
        // the drawable's intrinsic size follows the source rather than the view.
        Glide.with(img)
                .load(url)
                .dontTransform()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && resource instanceof AnimatedImageDrawable) {
                            ((AnimatedImageDrawable) resource).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                        }
                        if (listener != null) {
                            // An intrinsic size of -1, for drawables without one, is passed on
                            // unchanged.
                            listener.resetSize(tag, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        }

                        return false;
                    }
                })
                .into(img);

    }

    /**
     * Called only after a successful load, because both failure paths return without calling it.
     */
    public interface IBitmapResize {
        void resetSize(String tag, float realWidth, float realHeight);
    }

}
