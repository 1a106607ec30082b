/*
 * An ImageView whose measuring is routed through a MesureUtil built from the view's XML
 * attributes. Constructors given an AttributeSet create that helper; onMeasure passes it the
 * layout params, the incoming measure specs and the view's max width and height, then measures
 * with the two specs it returns.
 */
package lib.shapeview.autosize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AutoSizeImageView extends ImageView {

    private MesureUtil mesureUtil;

    /**
     * Without attributes no MesureUtil is made, so onMeasure falls back to the normal ImageView
     * measuring.
     */
    public AutoSizeImageView(Context context) {
        super(context);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0 , 0);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Public, so it can also be called after construction; each call replaces any earlier
     * MesureUtil.
     */
    public void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mesureUtil = new MesureUtil();
        mesureUtil.obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mesureUtil == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int layoutWidth = getMaxWidth();
        int layoutHeight = getMaxHeight();
        int[] measures = mesureUtil.onMeasure(getLayoutParams(), widthMeasureSpec, heightMeasureSpec,
                layoutWidth, layoutHeight);
        super.onMeasure(measures[0], measures[1]);
    }
}
