/*
 * Loads images into ImageViews through Glide, and SVGA animations through the app's shared
 * SVGAParser. Most show methods first call showPre, which stores the requested key in the view's
 * img_cache tag and returns true when that key is already stored. Repeated calls with an unchanged
 * URL therefore skip the reload. clearTag resets that tag and clears Glide's request, so the next
 * call loads again. The variants differ in cache strategy, placeholder, transformation or size,
 * and nearly all of them swallow exceptions, leaving the view as it was.
 */
package com.bratetix.commonapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import lib.okhttp.simple.HttpListener;

public class ImageUtil extends GlideUtil {

    public static void showFileCacheResult(Object obj, ImageView imageView, String url) {
        try {
            // url is a local file path here. A missing file returns before showPre runs, so no tag
            // is recorded for it.
            File cacheFile = new File(url);
            if (!cacheFile.exists()) {
                return;
            }
            boolean success = showPre(imageView, url);
            if (!success) {
                RequestManager manager = ImageUtil.getGlide(obj);
                // Loads the File object and caches the decoded result (RESOURCE) rather than the
                // source bytes.
                manager.load(cacheFile).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns true when the view already holds this key under R.integer.img_cache, meaning the
     * caller should skip loading. Otherwise it records the key and returns false. The key is
     * recorded before the load starts, so a load that later fails still counts as shown until
     * clearTag runs.
     */
    private static boolean showPre(ImageView imageView, String url) {
        Log.d(TAG, url);
        Object tag = imageView.getTag(R.integer.img_cache);
        if (tag != null && tag.equals(url)) {
            return true;
        }
        imageView.setTag(R.integer.img_cache, url);
        return false;
    }

    public static void showCirUrl(Context context, ImageView imageView, String url) {
        try {
            boolean success = showPre(imageView, url);
            if (success) {
                return;
            }
            RequestBuilder<Bitmap> requestBuilder = ImageUtil.getGlide(context).asBitmap().load(url);
            // Decodes as a Bitmap so the circle crop applies to a single static frame.
            requestBuilder.transform(new CropCircleTransformation()).into(imageView);
        } catch (Exception e) {

        }
    }

    public static void showCornerUrl(Context context, ImageView imageView, String url, int dp) {
        try {
            boolean success = showPre(imageView, url);
            if (success) {
                return;
            }
            RequestBuilder<Bitmap> requestBuilder = ImageUtil.getGlide(context).asBitmap().load(url);
            // dp is passed as the corner radius with a zero margin; no dp-to-pixel conversion
            // happens here.
            requestBuilder.transform(new RoundedCornersTransformation(dp, 0)).into(imageView);
        } catch (Exception e) {

        }
    }

    public static void showBlurUrl(Context context, ImageView imageView, String url) {
        try {
            boolean success = showPre(imageView, url);
            if (success) {
                return;
            }
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load(url);
            // Blurs with radius 50 after downsampling the image by a factor of 2.
            requestBuilder.transform(new BlurTransformation(50, 2)).into(imageView);
        } catch (Exception e) {

        }
    }


    public static void showUrl(Object obj, ImageView imageView, int width, int height, String url) {
        try {
            boolean success = showPre(imageView, url);
            if (success) {
                return;
            }
            RequestManager manager = getGlide(obj);
            // override fixes the decode size to width x height. cover_pre shows while loading, and
            // DATA caches the original bytes.
            manager.load(url).override(width, height).placeholder(R.drawable.cover_pre).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        } catch (Exception e) {

        }
    }

    public static void clearTag(View imageView) {
        try {
            // The tag is cleared first so that a later show call with the same URL is not skipped
            // by showPre.
            imageView.setTag(R.integer.img_cache, null);
        } catch (Exception e) {
        }

        try {
            // clearImg cancels any Glide request on the view and releases its loaded resource.
            clearImg(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * Parses and plays the SVGA the same way as showSvgaUrl.
     */
    public static void showSvgaUrl2(final SVGAImageView imageView, final String url, int width, int height) {
        Log.e("svga", url);
        // The parser is the app-wide instance held in App.svgaParser.
        SVGAParser parser = App.svgaParser;
        try {
            SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    imageView.setVideoItem(videoItem);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {
                    Log.e("aaa", "aaa");
                }
            };

            // Strings with an http or https scheme are downloaded; anything else is looked up as a
            // file name in the app's assets.
            if (URLUtil.isNetworkUrl(url)) {
                parser.decodeFromURL(new URL(url), parseCompletion);
            } else {
                parser.decodeFromAssets(url, parseCompletion);
            }


        } catch (MalformedURLException e) {
            // A network-looking string that URL cannot parse becomes an unchecked exception for
            // the caller.
            throw new RuntimeException(e);
        }

    }

    public static void showSvgaUrl(final SVGAImageView imageView, final String url) {
        Log.e("svga", url);
        SVGAParser parser = App.svgaParser;
        try {
            SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    imageView.setVideoItem(videoItem);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {
                    Log.e("aaa", "aaa");
                }
            };

            if (URLUtil.isNetworkUrl(url)) {
                parser.decodeFromURL(new URL(url), parseCompletion);
            } else {
                parser.decodeFromAssets(url, parseCompletion);
            }
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Strings that URLUtil does not accept as a URL are first rewritten through
     * NetConfig.getImageUrl.
     */
    public static void showUrl(ImageView imageView, String url) {
        if (!URLUtil.isValidUrl(url)) {
            url = NetConfig.getImageUrl(url);
        }
        // Only an SVGAImageView given a URL ending in ".svga" goes to the SVGA parser. Other views
        // or URLs take the Glide path through showUrl(Object, ImageView, String), which does not
        // consult showPre.
        if (imageView instanceof SVGAImageView) {
            if (url.endsWith(".svga")) {
                showSvgaUrl((SVGAImageView) imageView, url);
                return;
            }
        }
        showUrl(imageView.getContext(), imageView, url);
    }


    public static void showUrl(ImageView imageView, String url, int width, int height) {
        if (!URLUtil.isValidUrl(url)) {
            url = NetConfig.getImageUrl(url);
        }
        if (imageView instanceof SVGAImageView) {
            if (url.endsWith(".svga")) {
                showSvgaUrl((SVGAImageView) imageView, url);
                return;
            }
        }
        // Same routing as above, but the Glide path may resize the view to keep the image's aspect
        // ratio.
        showUrlKeepingAspect(imageView, url, width, height);
    }

    /**
     * When exactly one of width or height is positive, sets the view's layout size so the other
     * side follows the image's proportions. If both are positive, or neither is, the layout is
     * left alone. Example: height 200 and a 400x300 image give width 400*200/300 = 266.
     */
    public static void showUrlKeepingAspect(final ImageView imageView, final String url, final int width, final int height) {
        try {
            RequestManager manager = getGlide(imageView.getContext());
            manager.load(url).dontAnimate().error(radomPlaceDrawable()).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // AnimatedImageDrawable exists only from API 28, so animated results
                            // are set to loop forever only on those versions.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                if (resource instanceof AnimatedImageDrawable) {
                                    AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) resource;
                                    animatedImageDrawable.setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                                }
                            }
                            int drawH = resource.getIntrinsicHeight();
                            int drawW = resource.getIntrinsicWidth();
                            // This reads the view's untagged getTag(), not the img_cache slot that
                            // showPre writes, so resizing happens only when that plain tag equals
                            // url.
                            Object tag = imageView.getTag();
                            boolean canFix = drawH > 0 && drawW > 0 && (height > 0 ? true : false) != (width > 0 ? true : false) && url.equals(tag);
                            if (canFix) {
                                int toH = height;
                                int toW = width;
                                if (toH > 0) {
                                    toW = (int) (drawW * toH * 1.0 / drawH);
                                } else {
                                    // Example: width 300 with a 400x300 image gives height
                                    // 300*300/400 = 225; the cast drops any fraction.
                                    toH = (int) (drawH * toW * 1.0 / drawW);
                                }
                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                layoutParams.width = toW;
                                layoutParams.height = toH;
                                imageView.setLayoutParams(layoutParams);
                            }
                            // Returning false lets Glide still place the drawable into the view.
                            return false;
                        }
                    }).into(imageView);
        } catch (Exception e) {

        }
    }

    public static void showUrl(Object obj, ImageView imageView, String url) {
        try {
            // Any URL containing ".gif" anywhere in the string is loaded with Glide's defaults, so
            // its animation is kept. Other URLs get no fade-in, the place_loading error image and
            // DATA caching.
            if (url.contains(".gif")) {
                RequestManager manager = getGlide(obj);
                manager.load(url).into(imageView);
                return;
            }

            RequestManager manager = getGlide(obj);
            manager.load(url)
                    .dontAnimate()
                    .error(radomPlaceDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                if (resource instanceof AnimatedImageDrawable) {
                                    AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) resource;
                                    animatedImageDrawable.setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                                }
                            }
                            return false;
                        }
                    }).into(imageView);
        } catch (Exception e) {

        }
    }

    public static Drawable loadUrlBm(Object obj, String url, int width, int height) {
        try {
            RequestManager manager = getGlide(obj);
            FutureTarget<Drawable> futureTarget = manager.asDrawable().load(url).fitCenter().into(width, height);
            // get() blocks until the load finishes, so this must run off the main thread. Any
            // failure, including interruption, returns null.
            return futureTarget.get();
        } catch (Exception e) {
            return null;
        }

    }

    public static Drawable loadResBm(Object obj, int res, int width, int height) {
        try {
            RequestManager manager = getGlide(obj);
            FutureTarget<Drawable> futureTarget = manager.asDrawable().load(res).fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(width, height);
            return futureTarget.get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Always returns the same place_loading drawable, which is used as the error image.
     */
    private static int radomPlaceDrawable() {
        return R.drawable.place_loading;
    }

    public static void showUrlWithDefault(Object obj, final ImageView imageView, final String url, int defaultid) {
        try {
            boolean success = showPre(imageView, url);
            if (success) {
                return;
            }
            RequestManager manager = getGlide(obj);
            manager.load(url)
                    .dontAnimate()
                    .placeholder(defaultid)
                    .error(defaultid)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        } catch (Exception e) {

        }
    }

    public static void showUrlWithOutMemory(Object obj, final ImageView imageView, final String url) {
        try {
            boolean success = showPre(imageView, url);
            if (success) {
                return;
            }
            RequestManager manager = getGlide(obj);
            // The result bypasses Glide's memory cache, while DATA still keeps the source bytes on
            // disk.
            manager.load(url)
                    .dontAnimate()
                    .error(radomPlaceDrawable())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        } catch (Exception e) {

        }
    }


    /**
     * Glide加载图片监听
     */
    public static void showUrlWithProgress(Context context, final ImageView imageView,
                                           final String url, final HttpListener httpListener,
                                           RequestListener listener) {
        try {
            boolean success = showPre(imageView, url);
            if (success) {
                return;
            }
            // Unlike most methods here, this always uses Glide.with(context) and leaves handling
            // of the outcome to the caller's listener.
            RequestManager manager = Glide.with(context);
            manager.load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(listener)
                    .into(imageView);
        } catch (Exception e) {

        }
    }

    public static void showFile(Object obj, ImageView imageView, int width, int height, String url) {
        try {
            File cacheFile = new File(url);
            if (!cacheFile.exists()) {
                return;
            }
            boolean success = showPre(imageView, url);
            if (!success) {
                RequestManager manager = ImageUtil.getGlide(obj);
                // width and height fix the decode size; DATA caches the file's original bytes.
                manager.load(url).override(width, height).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
            }
        } catch (Exception e) {

        }
    }

    public static void showAssets(Object obj, ImageView imageView, String url) {
        try {
            boolean success = showPre(imageView, url);
            if (!success) {
                RequestManager manager = ImageUtil.getGlide(obj);
                manager.load("file:///android_asset/" + url).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().into(imageView);
            }
        } catch (Exception e) {

        }
    }

    public static void showFile(Object obj, ImageView imageView, String url) {
        try {
            File cacheFile = new File(url);
            if (!cacheFile.exists()) {
                return;
            }
            boolean success = showPre(imageView, url);
            if (!success) {
                RequestManager manager = ImageUtil.getGlide(obj);
                manager.load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
            }
        } catch (Exception e) {

        }
    }

    public static void showRes(Object obj, ImageView imageView, int res) {
        try {
            // The resource id's decimal string is the showPre key, e.g. id 5 is stored as "5", so
            // resource keys share the tag slot with URL keys.
            boolean success = showPre(imageView, res + "");
            if (success) {
                return;
            }
            RequestManager manager = getGlide(obj);
            manager.load(res).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        } catch (Exception e) {

        }
    }

    public static void showUrlWithListener(Object obj, final ImageView imageView, final String url, RequestListener listener) {
        try {
            boolean success = showPre(imageView, url);
            if (success) {
                return;
            }
            RequestManager manager = getGlide(obj);
            // RESOURCE caches the decoded result, and the caller's listener receives both load
            // success and failure.
            manager.load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .listener(listener)
                    .into(imageView);
        } catch (Exception e) {

        }
    }
}
