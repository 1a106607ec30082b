/*
 * mMatrix maps bitmap pixels to the view and serves as the image matrix. showImage loads a bitmap
 * and resetMatrix fits it to the box. Each pinch or drag changes the matrix, and keepCovering
 * pulls it back so the box stays covered, while onDraw darkens everything outside the box.
 * getCropImage maps the box back through the inverse matrix to a pixel rectangle and writes it out
 * on a worker thread. Layout and setCropSize both rebuild the box and reset the matrix, so any
 * zoom is lost when either runs.
 */
package lib.glide.costumcrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows a picture (loaded with Glide) under a crop box in the middle of the view; the picture is
 * moved with one finger and zoomed with two, and always covers the box. getCropImage saves what is
 * inside the box as a JPEG. Crop mode 1 shows the box as a circle.
 */
public class CropImageView extends AppCompatImageView {

    /**
     * onCropException for a missing image is called at once on the caller's thread, while the save
     * result and save failures are posted to the main thread.
     */
    public interface Listener {
        void onResourceReady();

        void onLoadException(Exception e);

        void onCropException(Exception e);

        void onSaveReady(String cropImagePath);
    }

    private Listener mListener;
    private Bitmap mBitmap;
    /**
     * A size of 0 or less means the view's full width or height.
     */
    private int mCropWidth;
    private int mCropHeight;
    /**
     * 1 draws the box as a circle; any other value draws it as a rectangle.
     */
    private int mCropMode;
    private final Matrix mMatrix = new Matrix();
    private final RectF mCropRect = new RectF();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();
    private final ScaleGestureDetector mScaleDetector;
    /**
     * The last touch point, used to turn moves into pan deltas.
     */
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The MATRIX scale type makes the view draw through setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        mMaskPaint.setColor(0x99000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zooms about the fingers' focus, then keepCovering undoes any zoom out past the
                // box.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovering();
                return true;
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void showImage(String path) {
        load(Glide.with(getContext()).asBitmap().load(new File(path)));
    }

    public void showImage(Uri uri) {
        load(Glide.with(getContext()).asBitmap().load(uri));
    }

    private void load(RequestBuilder<Bitmap> request) {
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mBitmap = resource;
                setImageBitmap(resource);
                resetMatrix();
                if (mListener != null) {
                    mListener.onResourceReady();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (mListener != null) {
                    mListener.onLoadException(new Exception("image load failed"));
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void setCropSize(int width, int height) {
        mCropWidth = width;
        mCropHeight = height;
        updateCropRect();
        resetMatrix();
    }

    public void setCropMode(int mode) {
        mCropMode = mode;
        invalidate();
    }

    private void updateCropRect() {
        // Worked example: setCropSize(800, 800) in a 1080 x 1920 view gives a box from (140, 560)
        // to (940, 1360). Before layout the view is 0 wide, so the box is empty and onSizeChanged
        // builds it later.
        float w = mCropWidth > 0 ? Math.min(mCropWidth, getWidth()) : getWidth();
        float h = mCropHeight > 0 ? Math.min(mCropHeight, getHeight()) : getHeight();
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        mCropRect.set(left, top, left + w, top + h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect();
        resetMatrix();
    }

    /**
     * The smallest scale at which the picture covers the crop box, centred on it.
     */
    private void resetMatrix() {
        if (mBitmap == null || mCropRect.isEmpty()) {
            return;
        }
        // The larger ratio makes both sides at least as large as the box's. A 4000 x 3000 bitmap
        // in an 800 x 800 box scales by 0.2667 to about 1067 x 800, hanging about 133 px past each
        // side.
        float scale = Math.max(mCropRect.width() / mBitmap.getWidth(), mCropRect.height() / mBitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(mCropRect.centerX() - mBitmap.getWidth() * scale / 2f, mCropRect.centerY() - mBitmap.getHeight() * scale / 2f);
        setImageMatrix(mMatrix);
    }

    private void keepCovering() {
        if (mBitmap == null) {
            return;
        }
        RectF r = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(r);
        // If a zoom left either side shorter than the box, this scales up about the box centre by
        // the missing factor and maps the bounds again.
        if (r.width() < mCropRect.width() || r.height() < mCropRect.height()) {
            float s = Math.max(mCropRect.width() / r.width(), mCropRect.height() / r.height());
            mMatrix.postScale(s, s, mCropRect.centerX(), mCropRect.centerY());
            r.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(r);
        }
        float dx = 0, dy = 0;
        // The picture is now at least as large as the box, so closing a gap on one side cannot
        // open one on the other; for example, a left edge at 150 with the box at 140 shifts the
        // picture by -10.
        if (r.left > mCropRect.left) {
            dx = mCropRect.left - r.left;
        } else if (r.right < mCropRect.right) {
            dx = mCropRect.right - r.right;
        }
        if (r.top > mCropRect.top) {
            dy = mCropRect.top - r.top;
        } else if (r.bottom < mCropRect.bottom) {
            dy = mCropRect.bottom - r.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event before the pan code checks whether a pinch is under
        // way.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking continues from a finger still down so the next
                // move does not jump; only pointer indexes 0 and 1 are chosen from.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch, but the last point is updated on every
                // move so that a pan after a pinch starts without a jump.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepCovering();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropRect.isEmpty()) {
            return;
        }
        mMaskPath.reset();
        // The even-odd fill leaves the inner rectangle or circle unpainted, so only the area
        // outside the box is darkened; the circle's radius is half the box's shorter side.
        mMaskPath.setFillType(Path.FillType.EVEN_ODD);
        mMaskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mCropMode == 1) {
            mMaskPath.addCircle(mCropRect.centerX(), mCropRect.centerY(), Math.min(mCropRect.width(), mCropRect.height()) / 2f, Path.Direction.CW);
        } else {
            mMaskPath.addRect(mCropRect, Path.Direction.CW);
        }
        canvas.drawPath(mMaskPath, mMaskPaint);
        if (mCropMode == 1) {
            canvas.drawCircle(mCropRect.centerX(), mCropRect.centerY(), Math.min(mCropRect.width(), mCropRect.height()) / 2f, mBorderPaint);
        } else {
            canvas.drawRect(mCropRect, mBorderPaint);
        }
    }

    /**
     * Saves the part of the picture inside the crop box to path as a JPEG of the given quality
     * (0..1), off the main thread; the outcome comes through the listener.
     */
    public void getCropImage(float quality, String path) {
        final Bitmap src = mBitmap;
        if (src == null) {
            if (mListener != null) {
                mListener.onCropException(new Exception("no image"));
            }
            return;
        }
        // Example: at scale 0.25, with the picture's left edge at view x 40, a box left edge of
        // 140 maps to bitmap x 400. In circle mode the whole rectangle of the box is still saved.
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF r = new RectF(mCropRect);
        inverse.mapRect(r);
        // Clamped to the bitmap's bounds against rounding; each size is also kept at least 1 when
        // the bitmap is cut.
        final int left = Math.max(0, Math.round(r.left));
        final int top = Math.max(0, Math.round(r.top));
        final int width = Math.min(src.getWidth() - left, Math.round(r.width()));
        final int height = Math.min(src.getHeight() - top, Math.round(r.height()));
        // Quality 0.9 gives 90; values under 0.01 give 1 and values above 1 give 100.
        final int q = Math.max(1, Math.min(100, (int) (quality * 100)));
        final Handler main = new Handler(Looper.getMainLooper());
        // All the numbers are fixed before the thread starts, so gestures during the save do not
        // change what is cut; the listener is read again on the main thread when each result is
        // posted.
        new Thread(() -> {
            try {
                Bitmap crop = Bitmap.createBitmap(src, left, top, Math.max(1, width), Math.max(1, height));
                File file = new File(path);
                if (file.getParentFile() != null) {
                    // Creates any missing parent folders; if that fails, the stream's exception
                    // below reports it.
                    file.getParentFile().mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    crop.compress(Bitmap.CompressFormat.JPEG, q, out);
                }
                main.post(() -> {
                    if (mListener != null) {
                        mListener.onSaveReady(path);
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (mListener != null) {
                        mListener.onCropException(e);
                    }
                });
            }
        }).start();
    }
}
