// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer, not served on Maven Central): a
// renderer that decodes nothing and draws nothing; animations end as soon as they start.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows nothing; startAnimation reports onFinished on the next main-thread turn. */
public class SVGAImageView extends ImageView {

    private SVGACallback mCallback;
    private SVGAVideoEntity mVideoItem;
    /**
     * Stored but never read: every animation here ends after one posted main-thread turn, whereas
     * SVGAPlayer repeats the frames by this count before calling onFinished.
     */
    private int mLoops;
    private boolean mClearsAfterStop = true;
    private boolean mAnimating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        mVideoItem = videoItem;
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    public void setLoops(int loops) {
        mLoops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        mClearsAfterStop = clearsAfterStop;
    }

    public void startAnimation() {
        mAnimating = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mAnimating) {
                stopAnimation(mClearsAfterStop);
                if (mCallback != null) {
                    mCallback.onFinished();
                }
            }
        });
    }

    public void stopAnimation() {
        stopAnimation(mClearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        mAnimating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }
}
