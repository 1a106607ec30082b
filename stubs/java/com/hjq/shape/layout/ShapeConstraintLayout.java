// Stand-in for the ShapeView library (com.hjq.shape, not served on Maven Central): a plain view
// that paints a GradientDrawable from the shape_* attributes (stubs/res/values/attrs_shape.xml).
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.ShapeAttrs;

public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context) {
        this(context, null);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeAttrs.apply(this, attrs);
    }
}
