// Stand-in for the FaceUnity UI module (com.faceunity.nama, not served on Maven Central; it drives
// the native beauty renderer): frames pass through unchanged.
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.faceunity.app.data.FaceUnityDataFactory;

/** An empty beauty panel; hiding it tells the listener. */
public class FaceUnityView extends FrameLayout {

    public static class Listener {
        public void onViewHide() {
        }
    }

    private Listener mListener;

    public FaceUnityView(Context context) {
        super(context);
    }

    public FaceUnityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void bindDataFactory(FaceUnityDataFactory factory) {
    }

    @Override
    public void setVisibility(int visibility) {
        boolean hiding = getVisibility() == VISIBLE && visibility != VISIBLE;
        super.setVisibility(visibility);
        if (hiding && mListener != null) {
            mListener.onViewHide();
        }
    }
}
