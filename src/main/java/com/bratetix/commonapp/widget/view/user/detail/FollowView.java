package com.bratetix.commonapp.widget.view.user.detail;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The profile page's follow button: the same view as user.FollowView.
 */
public class FollowView extends com.bratetix.commonapp.widget.view.user.FollowView {
    public FollowView(Context context) {
        super(context);
    }

    public FollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
