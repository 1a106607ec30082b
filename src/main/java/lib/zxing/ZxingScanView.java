package lib.zxing;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;

/**
 * Camera view that scans bar codes. This build has no camera preview: opening reports error 1
 * without the camera permission and error 2 when no camera can be opened, so no code is ever found
 * through it (pictures are decoded by the caller instead).
 */
public class ZxingScanView extends FrameLayout {
    public static final int ERROR_PERMISSION = 1;
    public static final int ERROR_NO_CAMERA = 2;

    public interface OnScanListener {
        void foundPossibleResultPoint(ZxingScanView scanView, ResultPoint point);

        void onResult(ZxingScanView scanView, Result result, Bitmap barcode, float scaleFactor);
    }

    public interface OnStateListener {
        void onPrepareOpen(ZxingScanView scanView);

        void onOpened(ZxingScanView scanView);

        void onError(ZxingScanView scanView);

        void onClosed(ZxingScanView scanView);
    }

    private final ArrayList<OnScanListener> mScanListeners = new ArrayList<>();
    private final ArrayList<OnStateListener> mStateListeners = new ArrayList<>();
    private int mErrorCode;

    public ZxingScanView(Context context) {
        super(context);
    }

    public ZxingScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZxingScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnScanListener(OnScanListener listener) {
        mScanListeners.add(listener);
    }

    public void addOnStateListener(OnStateListener listener) {
        mStateListeners.add(listener);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(this::open);
    }

    public void open() {
        for (OnStateListener l : new ArrayList<>(mStateListeners)) {
            l.onPrepareOpen(this);
        }
        mErrorCode = getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                ? ERROR_PERMISSION : ERROR_NO_CAMERA;
        for (OnStateListener l : new ArrayList<>(mStateListeners)) {
            l.onError(this);
        }
    }

    /**
     * Scanning starts again after a result; there is no preview to scan here.
     */
    public void restartScan() {
    }

}
