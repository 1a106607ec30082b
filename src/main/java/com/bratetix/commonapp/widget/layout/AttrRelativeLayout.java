/*
 * A RelativeLayout version of the same pattern: each constructor given an AttributeSet loads the
 * custom attributes into a private AttrHelper, which getAttrs returns.
 */
package com.bratetix.commonapp.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AttrRelativeLayout extends RelativeLayout implements AttrImp{
    private AttrHelper attrHelper = new AttrHelper();

    /**
     * Without an AttributeSet no attributes are read, so for instance getItemSpace returns 0
     * instead of the XML default -1.
     */
    public AttrRelativeLayout(Context context) {
        super(context);
        init();
    }



    public AttrRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        attrHelper.obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public AttrRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleRes is 0 here, so only defStyleAttr can contribute a default style.
        attrHelper.obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }


    public AttrRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        attrHelper.obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {


    }

    @Override
    public AttrHelper getAttrs() {
        return attrHelper;
    }
}
