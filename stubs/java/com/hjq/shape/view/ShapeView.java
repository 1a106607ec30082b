// Stand-in for the ShapeView library (com.hjq.shape, not served on Maven Central): a plain view
// that paints a GradientDrawable from the shape_* attributes (stubs/res/values/attrs_shape.xml).
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.ShapeAttrs;

public class ShapeView extends View {

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeAttrs.apply(this, attrs);
    }
}
