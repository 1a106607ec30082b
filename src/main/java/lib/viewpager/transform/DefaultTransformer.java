/*
 * Keeps the pager's normal sideways slide, or in vertical mode shifts each page so pages appear to
 * slide up and down instead.
 */
package lib.viewpager.transform;

import android.view.View;

/**
 * DefaultTransformer Transformers
 */
public class DefaultTransformer extends ABaseTransformer {

    private boolean isvertical = false;

    public DefaultTransformer() {
    }

    public DefaultTransformer(boolean isvertical) {
        this.isvertical = isvertical;
    }

    @Override
    protected void onTransform(View view, float position) {
        if (isvertical) {
            // Offsetting by width times -position cancels the sideways movement for the same
            // position.
            view.setTranslationX(view.getWidth() * -position);
            view.setTranslationY(position * view.getHeight());
        }
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

}
