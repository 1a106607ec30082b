/*
 * A rounded, translucent dark bubble holding one large white centered letter, invisible until
 * setText is called with show set to true. QuickSideBarView finds it as a sibling and drives it.
 */
package lib.recyclerview.quickguide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The big letter shown while a QuickSideBarView is touched; hidden otherwise.
 */
public class QuickSideBarTipsView extends TextView {
    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        // The default bubble is used only when XML or a style has not set a background.
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0x99000000);
            bg.setCornerRadius(12 * getResources().getDisplayMetrics().density);
            setBackground(bg);
        }
        // Starts invisible, so the bubble appears only while the bar is touched.
        setVisibility(INVISIBLE);
    }

    public void setText(String letter, boolean show) {
        setText(letter);
        setVisibility(show ? VISIBLE : INVISIBLE);
    }
}
