/*
 * Shows a rating as a row of square images stretched across a ConstraintLayout, each set to a
 * full, half or empty drawable. Constructors that take attributes read the three drawables, a
 * count and a starting progress, then init hands the count to setMax. setMax rebuilds the chained
 * row of images and replays the stored progress through setProgress, which picks each image's
 * drawable.
 */
package lib.shapeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ImageRatingBar extends ConstraintLayout {

    /**
     * Requested count and progress, kept so that a progress set before the images exist is applied
     * once setMax creates them.
     */
    private int mDeMax;
    private float mDeProgress;
    private Drawable mFullDrawable;
    private Drawable mHalfDrawable;
    private Drawable mEmptyDrawable;
    private int mMax;
    private float mProgress;

    private ImageView[] images;

    public ImageRatingBar(Context context) {
        super(context);
        init();
    }

    public ImageRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0 , 0);
        init();
    }

    public ImageRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public ImageRatingBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.ImageRatingBar, defStyleAttr, defStyleRes);
        mEmptyDrawable = values.getDrawable(R.styleable.ImageRatingBar_srb_icon_empty);
        mHalfDrawable = values.getDrawable(R.styleable.ImageRatingBar_srb_icon_half);
        mFullDrawable = values.getDrawable(R.styleable.ImageRatingBar_srb_icon_full);
        mDeMax = values.getInteger(R.styleable.ImageRatingBar_srb_max, 0);
        mDeProgress = values.getFloat(R.styleable.ImageRatingBar_srb_progress, 0);
        values.recycle();
    }

    private void init() {
        setMax(mDeMax);
    }

    /**
     * A repeat of the current count does nothing; otherwise all children are removed, and a count
     * of 0 or less leaves the bar empty.
     */
    public void setMax(int max) {
        if (mMax == max) {
            return;
        }

        mDeMax = max;
        mMax = max;
        removeAllViews();
        if (max > 0) {

            images = new ImageView[mMax];

            for (int i = 0; i < mMax; i++) {
                ImageView imageView = new ImageView(getContext());
                // Ids run from 1 to max so that each image can be constrained to its neighbours
                // by index.
                imageView.setId(i + 1);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageDrawable(mEmptyDrawable);

                // Zero sizes mean match-constraint: percent height 1 makes each image as tall as
                // the bar, and w,1:1 sets its width to that height.
                LayoutParams params = new LayoutParams(0, 0);

                params.matchConstraintPercentHeight = 1;
                params.dimensionRatio = "w,1:1";
                // With spread-inside, the first and last images sit against the bar's edges and
                // the rest are spaced evenly between them.
                params.horizontalChainStyle = LayoutParams.CHAIN_SPREAD_INSIDE;

                params.topToTop = LayoutParams.PARENT_ID;
                params.bottomToBottom = LayoutParams.PARENT_ID;
                params.verticalBias = 0.5F;
                if (i == 0) {
                    params.leftToLeft = LayoutParams.PARENT_ID;
                } else {
                    // Index i has id i + 1, so id i is the previous image; index 2 links to id 2.
                    params.leftToRight = i;
                }

                if (i == (mMax - 1)) {
                    params.rightToRight = LayoutParams.PARENT_ID;
                } else {
                    params.rightToLeft = i + 2;
                }

                addView(imageView, params);

                images[i] = imageView;
            }

            // The new images all start empty, so the stored progress must be redrawn
            mProgress = 0;
            // With mProgress zeroed, only a stored progress of 0 is skipped, which the empty
            // images already show.
            setProgress(mDeProgress);
        }
    }

    /**
     * Any fraction shows as half: with max 5 and progress 2.5, images 0 and 1 are full, 2 is half,
     * and 3 and 4 are empty.
     */
    public void setProgress(float progress) {
        if (mProgress == progress) {
            return;
        }

        mDeProgress = progress;
        mProgress = progress;

        for (int i = 0; i < mMax; i ++) {
            if (mProgress > i) {
                if (mProgress < (i + 1)) {
                    images[i].setImageDrawable(mHalfDrawable);
                } else {
                    images[i].setImageDrawable(mFullDrawable);
                }
            } else {
                images[i].setImageDrawable(mEmptyDrawable);
            }
        }
    }
}
