/*
 * A RelativeLayout whose measuring goes through a MesureUtil set up from its XML attributes.
 * Constructors given an AttributeSet create the helper, and onMeasure swaps the incoming specs for
 * the pair it returns before the normal RelativeLayout measuring runs.
 */
package lib.shapeview.autosize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoSizeRelativeLayout extends RelativeLayout {

    private MesureUtil mesureUtil;

    public AutoSizeRelativeLayout(Context context) {
        super(context);
    }

    public AutoSizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0 , 0);
    }

    public AutoSizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
    }

    public AutoSizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each call builds a fresh MesureUtil, so calling it again replaces the settings read earlier.
     */
    public void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mesureUtil = new MesureUtil();
        mesureUtil.obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The null check covers the Context-only constructor, which never creates the helper and
        // so keeps the incoming specs unchanged.
        if (mesureUtil == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int[] measures = mesureUtil.onMeasure(getLayoutParams(), widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(measures[0], measures[1]);
    }
}
