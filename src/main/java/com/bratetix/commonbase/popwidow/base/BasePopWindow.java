/*
 * Popup base that adds an empty click handler, so a subclass can register itself as the click
 * listener on its views and override onClick as needed.
 */
package com.bratetix.commonbase.popwidow.base;

import android.content.Context;
import android.view.View;

import com.bratetix.commonbase.popwidow.abs.AbsPopWindow;

public abstract class BasePopWindow extends AbsPopWindow implements View.OnClickListener {

    public BasePopWindow(Context context) {
        super(context);

    }

    @Override
    public void onClick(View v) {

    }
}
