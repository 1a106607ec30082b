/*
 * Adds no behaviour to AppCompatImageView. The three constructors only pass their arguments
 * through, so the view can be built in code, from XML, or with a default style.
 */
package com.bratetix.commonapp.widget.view.lianmai;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The anchor's link-mic icon; a click opens the link-mic apply list.
 */
public class LianMaiIconView extends AppCompatImageView {

    public LianMaiIconView(Context context) {
        super(context);
    }

    public LianMaiIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LianMaiIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
