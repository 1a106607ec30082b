/*
 * Rotates each page about the edge it shares with its neighbour, so pages turn like cube faces,
 * either sideways or vertically.
 */
package lib.viewpager.transform;

import android.view.View;

/**
 * CubeOut Transformers
 */
public class CubeOutTransformer extends ABaseTransformer {

    private boolean isvertical = false;

    public CubeOutTransformer() {
    }

    public CubeOutTransformer(boolean isvertical) {
        this.isvertical = isvertical;
    }

    @Override
    protected void onTransform(View view, float position) {
        if (isvertical) {
            // Cancels the sideways slide and shifts the page vertically by position times its
            // height.
            view.setTranslationX(view.getWidth() * -position);
            view.setTranslationY(view.getHeight() * position);
            // For example, position -0.5 pivots on the bottom edge with rotationX 45 degrees.
            view.setPivotY(position < 0 ? view.getHeight() : 0);
            view.setPivotX(view.getWidth() * .5f);
            view.setRotationX(-90 * position);
        } else {
            // For example, position -0.5 pivots on the right edge with rotationY -45 degrees.
            view.setPivotX(position < 0 ? view.getWidth() : 0);
            view.setPivotY(view.getHeight() * .5f);
            view.setRotationY(90 * position);
        }
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

}
