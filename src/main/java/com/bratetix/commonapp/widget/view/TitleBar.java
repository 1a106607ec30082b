/*
 * Inflates v_title_bar into itself through view binding and ties the back button and the title to
 * the hosting activity, found by unwrapping the view's context. The title is read from the
 * activity once, when the bar is built; a later change shows only after onTitleChanged is called.
 */
package com.bratetix.commonapp.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bratetix.commonapp.databinding.VTitleBarBinding;

/**
 * Title bar of the page screens: the back button finishes the screen, and the title shows the
 * screen's title (call onTitleChanged when it changes).
 */
public class TitleBar extends FrameLayout {
    private final VTitleBarBinding mBinding;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = VTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.ivBack.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        onTitleChanged();
    }

    public void onTitleChanged() {
        Activity activity = getActivity();
        if (activity != null) {
            mBinding.tvTitle.setText(activity.getTitle());
        }
    }

    /**
     * Follows getBaseContext through any wrappers, such as a themed context, until it reaches an
     * Activity; with no activity it returns null, and then back and the title do nothing.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
