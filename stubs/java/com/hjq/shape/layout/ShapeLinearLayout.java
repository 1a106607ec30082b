// Stand-in for the ShapeView library (com.hjq.shape, not served on Maven Central): a plain view
// that paints a GradientDrawable from the shape_* attributes (stubs/res/values/attrs_shape.xml).
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hjq.shape.ShapeAttrs;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeAttrs.apply(this, attrs);
    }
}
