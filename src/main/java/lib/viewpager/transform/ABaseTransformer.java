package lib.viewpager.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base page transformer: resets the page to its plain state, then lets onTransform move it.
 * position is -1 for the page left of (or above) the current one, 0 for the current one and 1
 * for the next one.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onPreTransform(page, position);
        onTransform(page, position);
    }

    /**
     * True when the pages slide with the pager (no alpha fading of off-screen pages).
     */
    public boolean isPagingEnabled() {
        return false;
    }

    protected void onPreTransform(View page, float position) {
        final float width = page.getWidth();
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0);
        page.setTranslationX(isPagingEnabled() ? 0f : -width * position);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }
}
