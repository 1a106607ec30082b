// Stand-in for the FaceUnity UI module (com.faceunity.nama, not served on Maven Central; it drives
// the native beauty renderer): frames pass through unchanged.
package com.faceunity.nama.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.faceunity.app.data.FaceBeautyDataFactory;

/** An empty panel. */
public class FaceBeautyControlView extends FrameLayout {

    public FaceBeautyControlView(Context context) {
        super(context);
    }

    public FaceBeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindDataFactory(FaceBeautyDataFactory factory) {
    }

    public void hideControlView() {
        setVisibility(GONE);
    }
}
