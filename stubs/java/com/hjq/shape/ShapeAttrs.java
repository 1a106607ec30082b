// Stand-in for the ShapeView library (com.hjq.shape, not served on Maven Central): a plain view
// that paints a GradientDrawable from the shape_* attributes (stubs/res/values/attrs_shape.xml).
package com.hjq.shape;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Reads shape_type, shape_radius, shape_solidColor, shape_strokeColor and shape_strokeWidth from
 * a view's XML attributes by name (each resolved on its own, so references and units work
 * without the app's R class) and, when any is set, makes them the view's background.
 */
public final class ShapeAttrs {

    private ShapeAttrs() {
    }

    public static void apply(View view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        boolean found = false;
        int strokeWidth = 0;
        int strokeColor = Color.TRANSPARENT;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int id = attrs.getAttributeNameResource(i);
            if (name == null || !name.startsWith("shape_") || id == 0) {
                continue;
            }
            TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{id});
            try {
                switch (name) {
                    case "shape_type":
                        drawable.setShape(a.getInt(0, 0) == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
                        break;
                    case "shape_radius":
                        drawable.setCornerRadius(a.getDimension(0, 0));
                        break;
                    case "shape_solidColor":
                        drawable.setColor(a.getColor(0, Color.TRANSPARENT));
                        break;
                    case "shape_strokeColor":
                        strokeColor = a.getColor(0, Color.TRANSPARENT);
                        break;
                    case "shape_strokeWidth":
                        strokeWidth = a.getDimensionPixelSize(0, 0);
                        break;
                    default:
                        continue;
                }
                found = true;
            } finally {
                a.recycle();
            }
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        if (found) {
            view.setBackground(drawable);
        }
    }
}
