/*
 * Loads an image or SVGA animation into an ImageView from a URL or a relative path, and can resize
 * the view to keep the source's aspect ratio. Strings that are not valid URLs are converted with
 * NetConfig.getImageUrl. SVGA views given a path containing ".svga" go to the shared
 * App.svgaParser, either from the network or from assets, and everything else goes through Glide
 * with animated drawables set to loop. The URL is stored as the view's tag, and resetViewSize only
 * acts while the tag still matches, so a late result for an earlier URL on a reused view does not
 * resize it.
 */
package com.bratetix.glide;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewGroup;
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

public class ImageUtils {
    public static void showImg(ImageView img, String url) {
        // Passing 0 for both sizes means the view is never resized.
        showImg(img, url, 0, 0);
    }

    public static void showImg(ImageView img, String url, int baseWidth, int baseHeight) {
        if (!URLUtil.isValidUrl(url)) {
            url = NetConfig.getImageUrl(url);
        }
        // An SVGA view given a URL without ".svga" is loaded by Glide like any ImageView.
        if (img instanceof SVGAImageView && url.contains(".svga")) {
            showSvgaWithSize((SVGAImageView) img, url, baseWidth, baseHeight);
        } else {
            showImgWithSize(img, url, baseWidth, baseHeight);
        }


    }

    private static void showSvgaWithSize(SVGAImageView img, String url, int baseWidth, int baseHeight) {
        if (!URLUtil.isValidUrl(url)) {
            url = NetConfig.getImageUrl(url);
        }
        // The tag is captured in a final local so the callback can later check whether this view
        // still shows this URL.
        img.setTag(url);
        SVGAParser parser = App.svgaParser;
        final String tag = url;
        try {
            SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    img.setVideoItem(videoItem);
                    img.startAnimation();
                    // 只给定宽或高其中一个时，按资源比例计算另一个
                    if ((baseWidth > 0) == (baseHeight > 0)) {
                        // For example, (100, 0) scales the height from the animation size, while
                        // (0, 0) or (100, 200) keep the view as laid out.
                        return;
                    }
                    SVGARect videoSize = videoItem.getVideoSize();
                    resetViewSize(img, tag, baseWidth, baseHeight, (int) videoSize.getWidth(), (int) videoSize.getHeight());
                }


                @Override
                public void onError() {

                }
            };
            // Network URLs are downloaded, and anything else is looked up as an asset file name.
            if (URLUtil.isNetworkUrl(url)) {
                parser.decodeFromURL(new URL(url), completion);
            } else {
                parser.decodeFromAssets(url, completion);
            }

        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    private static void showImgWithSize(ImageView img, String url, int baseWidth, int baseHeight) {
        if (!URLUtil.isValidUrl(url)) {
            url = NetConfig.getImageUrl(url);
        }

        img.setTag(url);
        final String tag = url;

        Glide.with(img)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and apply its own error handling to the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Platform animated drawables loop forever instead of stopping after their
                        // encoded repeat count.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && resource instanceof AnimatedImageDrawable) {
                            ((AnimatedImageDrawable) resource).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                        }
                        // Goes on only when exactly one size is 0. For example, (0, 300) with a
                        // 400x200 image gives a width of 600.
                        if ((baseWidth == 0) == (baseHeight == 0)) {
                            return false;
                        }

                        int resIntrinsicWidth = resource.getIntrinsicWidth();
                        int resIntrinsicHeight = resource.getIntrinsicHeight();
                        resetViewSize(img, tag, baseWidth, baseHeight, resIntrinsicWidth, resIntrinsicHeight);

                        return false;
                    }
                })
                .into(img);

    }

    private static void resetViewSize(ImageView img, String url, int baseWidth, int baseHeight, int resIntrinsicWidth, int resIntrinsicHeight) {
        // A drawable without an intrinsic size reports -1, which skips resizing, as does any zero
        // size.
        if (resIntrinsicWidth <= 0 || resIntrinsicHeight <= 0) {
            return;
        }
        // A stale result for a URL the view no longer shows is ignored.
        if (url == null || !url.equals(img.getTag())) {
            return;
        }
        // A positive height wins: height 300 with a 400x200 source gives width 300*400/200 = 600,
        // and otherwise width 200 gives height 200*200/400 = 100. The cast truncates toward zero.
        if (baseHeight > 0) {
            baseWidth = (int) (1.0 * baseHeight * resIntrinsicWidth / resIntrinsicHeight);
        } else {
            baseHeight = (int) (1.0 * baseWidth * resIntrinsicHeight / resIntrinsicWidth);
        }
        // The view must already have layout params, for example from being inflated into a parent.
        ViewGroup.LayoutParams lp = img.getLayoutParams();
        lp.width = baseWidth;
        lp.height = baseHeight;
        img.setLayoutParams(lp);
    }
}
