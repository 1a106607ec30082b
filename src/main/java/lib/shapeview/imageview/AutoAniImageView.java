/*
 * Starts the drawable when it is an Animatable and the view is actually on screen, and stops it
 * when the view is not.
 */
package lib.shapeview.imageview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that runs its animated drawable (e.g. an animation-list) while it is shown.
 */
public class AutoAniImageView extends ImageView {
    public AutoAniImageView(Context context) {
        super(context);
    }

    public AutoAniImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAniImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Also called when an ancestor's visibility changes. isShown checks the whole chain of
     * parents, so a visible view inside a hidden parent stays stopped.
     */
    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Drawable d = getDrawable();
        if (d instanceof Animatable) {
            if (isShown()) {
                ((Animatable) d).start();
            } else {
                ((Animatable) d).stop();
            }
        }
    }
}
