/*
 * Styles itself in the constructor with 10dp padding and centered white 14sp text, then shows the
 * title of an OptionMenu through setOptionMenu.
 */
package com.bratetix.commonapp.module.message.chat.chatpopupwindow;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The view of one menu entry (root of chat_longclick_menu_item): its title as white text.
 */
public class OptionItemView extends AppCompatTextView {

    public OptionItemView(Context context) {
        // Delegating keeps all the styling in one constructor.
        this(context, null);
    }

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 10dp to pixels for the current density, so density 2.0 gives 20 px; the cast
        // drops any fraction.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    public void setOptionMenu(OptionMenu menu) {
        setText(menu.getTitle());
    }
}
