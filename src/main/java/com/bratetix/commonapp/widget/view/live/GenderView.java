/*
 * Shows a gender bitmap for a gender code, or hides itself with GONE. The force-hide flag is read
 * only by the constructors that receive an AttributeSet, so a view built in code with only a
 * Context never force-hides.
 */
package com.bratetix.commonapp.widget.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.util.ResBitmapCache;

import lib.util.StringUtil;

/**
 * Gender icon whose genderview_is_force_hide attribute can force it hidden for every setGender
 * call.
 */
public class GenderView extends AppCompatImageView {

    private boolean isForceHide = false;

    public GenderView(Context context) {
        super(context);
    }

    public GenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
    }

    public GenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GenderView, defStyleAttr, defStyleRes);
        // The genderview_is_force_hide attribute; it is false when the attribute is absent.
        isForceHide = a.getBoolean(R.styleable.GenderView_genderview_is_force_hide, false);
        a.recycle();
    }

    /**
     * Force-hide and a null or empty code both give GONE, so the view takes no space. Any other
     * case makes it visible before the bitmap is chosen.
     */
    public void setGender(String gender) {
        if (isForceHide) {
            setVisibility(GONE);
        } else {
            if (StringUtil.isEmptyOrNull(gender)) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                // Only the exact string "1" picks the boy bitmap. Any other non-empty value, such
                // as "2" or "0", picks the girl bitmap.
                if ("1".equals(gender)) {
                    setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gender_boy));
                } else {
                    setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gender_girl));
                }
            }
        }
    }
}
