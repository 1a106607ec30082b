/*
 * Abstract base over AbsDialogView that passes each of the four standard View constructor forms
 * straight to the superclass and adds a click handler that does nothing.
 */
package com.bratetix.commonbase.dialog.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bratetix.commonbase.dialog.abs.AbsDialogView;

public abstract class BaseDialogView extends AbsDialogView implements View.OnClickListener {

    public BaseDialogView(Context context) {
        super(context);
    }

    public BaseDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Empty by default; a subclass that sets itself as a view's click listener overrides this to
     * act on the click.
     */
    @Override
    public void onClick(View v) {

    }

}
