package lib.viewpager.transform;

import android.view.View;

/**
 * Vertical accordion: pages slide up and down and fold together at the edge.
 */
public class AccordionVerticalTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setTranslationX(view.getWidth() * -position);
        view.setTranslationY(position * view.getHeight());
        view.setPivotY(position < 0 ? 0 : view.getHeight());
        view.setScaleY(position < 0 ? 1f + position : 1f - position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
