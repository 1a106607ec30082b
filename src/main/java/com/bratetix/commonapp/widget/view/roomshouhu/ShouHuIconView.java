/*
 * An AppCompatImageView with no behaviour of its own; its three constructors pass straight to the
 * superclass, so it can be created in code or inflated from XML.
 */
package com.bratetix.commonapp.widget.view.roomshouhu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShouHuIconView extends AppCompatImageView {

    public ShouHuIconView(Context context) {
        super(context);
    }

    public ShouHuIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShouHuIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
