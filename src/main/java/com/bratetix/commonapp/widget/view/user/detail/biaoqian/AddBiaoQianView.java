/*
 * A text view styled as an add-tag button: its label, colour and background come from resources,
 * and its text size and horizontal padding scale with the layout_height read from the XML
 * attributes. Constructors that receive attributes read that height before init applies it; the
 * context-only constructor leaves defaultHeight at 0, so init sizes both text and padding from 0.
 */
package com.bratetix.commonapp.widget.view.user.detail.biaoqian;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratetix.commonapp.R;

public class AddBiaoQianView extends AppCompatTextView {
    private int defaultHeight;

    public AddBiaoQianView(Context context) {
        super(context);
        init();
    }

    public AddBiaoQianView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public AddBiaoQianView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConstraintSet, defStyleAttr, defStyleRes);
        // android:layout_height is read through the ConstraintSet styleable; if the attribute is
        // missing, the result is 0.
        defaultHeight = a.getDimensionPixelSize(R.styleable.ConstraintSet_android_layout_height, 0);
        a.recycle();
    }

    private void init() {
        setText(getResources().getString(R.string.biaoqian_add_txt));
        setTextColor(getResources().getColor(R.color.biaoqian_add_txt));
        setBackgroundResource(R.drawable.shape_add_biaoqian_bg);
        // Example: a 40px height gives a text size of 22px (22.8 truncated) and 10px of padding on
        // the left and the right.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (defaultHeight * 0.57f));
        int padding = (int) (defaultHeight * 0.25f);
        setPadding(padding, 0, padding, 0);
    }
}
