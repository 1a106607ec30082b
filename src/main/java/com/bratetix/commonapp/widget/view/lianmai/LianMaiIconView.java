package com.bratetix.commonapp.widget.view.lianmai;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The anchor's co-host (lianmai) button; the push screens show it, slide it and handle its click.
 */
public class LianMaiIconView extends AppCompatImageView {
    public LianMaiIconView(Context context) {
        super(context);
    }

    public LianMaiIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LianMaiIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
