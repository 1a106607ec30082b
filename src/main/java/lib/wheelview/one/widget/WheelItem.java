/*
 * Makes the single-line, centred, 16sp text row that ArrayWheelAdapter shows in a wheel.
 */
package lib.wheelview.one.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

/**
 * One centred text row of a WheelView, 45dp high.
 */
public class WheelItem extends TextView {
    public static final int HEIGHT_DP = 45;

    public WheelItem(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Height is HEIGHT_DP in pixels, e.g. 90 at density 2; WheelView sizes its rows with the
        // same constant.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                (int) (HEIGHT_DP * context.getResources().getDisplayMetrics().density)));
    }
}
