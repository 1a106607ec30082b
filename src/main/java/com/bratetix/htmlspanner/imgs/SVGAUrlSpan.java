/*
 * Shows an SVGA animation inline in a TextView. The constructor starts from a gallery placeholder
 * and asks App.svgaParser to decode the url from the network or from assets. On success,
 * parserSvag builds the drawable, sizes it from the video size, resets the host text so it
 * re-measures, and starts playing. animRunnable then steps frames on the host view until stop;
 * onResume and onPause map to start and stop. Decode errors are ignored, so the placeholder stays
 * in place.
 */
package com.bratetix.htmlspanner.imgs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.application.App;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public class SVGAUrlSpan extends AppImageSpan {

    private SVGADrawable mDrawable;
    private SVGAVideoEntity videoEntity;

    private int currentFrame = 0;
    private long frameDuration;
    private boolean isPlaying = false;
    private TextView hostView;

    private final Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying) {
                // Frames wrap with modulo, so with 10 frames, frame 9 is followed by 0.
                currentFrame = (currentFrame + 1) % videoEntity.getFrames();
                mDrawable.setCurrentFrame(currentFrame);
                mDrawable.invalidateSelf();
                hostView.postInvalidateOnAnimation();
                // Reposts itself every frameDuration; clearing isPlaying ends the loop at the next
                // run.
                hostView.postDelayed(this, frameDuration);
            }
        }
    };

    public SVGAUrlSpan(TextView tvView, String url, ISize iSize) {
        super(tvView.getContext(), android.R.drawable.ic_menu_gallery, iSize);
        hostView = tvView;
        SVGAParser.ParseCompletion callBack = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                parserSvag(videoItem);
            }

            @Override
            public void onError() {

            }
        };
        try {
            if (URLUtil.isNetworkUrl(url)) {
                URL u = new URL(url);
                App.svgaParser.decodeFromURL(u, callBack);
            } else {
                App.svgaParser.decodeFromAssets(url, callBack);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Rect rect = drawable.getBounds();

        // Drawing happens in scaled space, so the offsets are divided by scale. This puts the
        // drawable at x with its bottom at the line bottom in view pixels.
        float sx = 1.0f * (rect.right - rect.left) / canvas.getWidth();
        float sy = 1.0f * (rect.bottom - rect.top) / canvas.getHeight();
        float scale = Math.max(sx, sy);
        canvas.scale(scale, scale);
        float dx = x / scale;
        float dy = (bottom - rect.bottom + rect.top) / scale;
        canvas.translate(dx, dy);
        drawable.draw(canvas);
        canvas.restore();
    }

    private void parserSvag(SVGAVideoEntity videoItem) {
        videoEntity = videoItem;
        mDrawable = new SVGADrawable(videoEntity);
        mDrawable.setScaleType(ImageView.ScaleType.FIT_START);

        // Integer division: 30 fps gives 33 ms per frame.
        frameDuration = 1000 / videoEntity.getFPS();
        attachToView(hostView);
        // Resetting the text on the UI thread makes the TextView measure the span again with the
        // new bounds.
        hostView.post(() -> {
            CharSequence cs = hostView.getText();
            hostView.setText("");
            hostView.setText(cs);
        });
        start();
    }

    public void attachToView(TextView view) {
        hostView = view;
        int w = (int) videoEntity.getVideoSize().getWidth();
        int h = (int) videoEntity.getVideoSize().getHeight();
        setBounds(mDrawable, w, h);
    }

    public void start() {
        // The guard keeps a second call from posting another runnable, which would step frames
        // twice as often, and waits until the video is decoded.
        if (!isPlaying && videoEntity != null) {
            isPlaying = true;
            hostView.post(animRunnable);
        }
    }

    public void stop() {
        isPlaying = false;
        // Drops the runnable already posted, so nothing stays queued on the host view.
        hostView.removeCallbacks(animRunnable);
    }


    @Override
    public Drawable getDrawable() {
        // Returns the placeholder until decoding has produced the SVGA drawable.
        return mDrawable == null ? super.getDrawable() : mDrawable;
    }

    public void onResume() {
        start();
    }

    public void onPause() {
        stop();
    }
}
