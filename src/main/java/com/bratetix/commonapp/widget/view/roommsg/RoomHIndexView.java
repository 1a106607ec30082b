/*
 * Draws a three-segment horizontal indicator with the middle segment twice as wide as the side
 * ones. All segments use one drawable, so the selected state alone shows which one is current.
 */
package com.bratetix.commonapp.widget.view.roommsg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;

public class RoomHIndexView extends LinearLayout {

    private View view1;
    private View view2;
    private View view3;

    public RoomHIndexView(Context context) {
        super(context);
        init();
    }

    public RoomHIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomHIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RoomHIndexView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        LayoutParams layoutParams;
        // Weight 1 with a width of 0 shares the row width: 1:2:1 gives each side 25% and the
        // middle 50%, minus margins.
        layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        view1 = new View(getContext());
        view1.setBackgroundResource(R.drawable.shape_roomh_index);
        view1.setSelected(false);
        addView(view1, layoutParams);
        layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 2);
        // LayoutParams margins are raw pixels, so the gap does not scale with density.
        layoutParams.leftMargin = 10;
        layoutParams.rightMargin = 10;
        view2 = new View(getContext());
        view2.setBackgroundResource(R.drawable.shape_roomh_index);
        view2.setSelected(false);
        addView(view2, layoutParams);
        layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        view3 = new View(getContext());
        view3.setBackgroundResource(R.drawable.shape_roomh_index);
        view3.setSelected(false);
        addView(view3, layoutParams);

    }

    public void setIndex(int index) {
        // Only 0, 1 and 2 change the segments. Any other index leaves the previous selection as it
        // was.
        switch (index) {
            case 0:
                view1.setSelected(true);
                view2.setSelected(false);
                view3.setSelected(false);
                break;
            case 1:
                view1.setSelected(false);
                view2.setSelected(true);
                view3.setSelected(false);
                break;
            case 2:
                view1.setSelected(false);
                view2.setSelected(false);
                view3.setSelected(true);
                break;
        }
    }
}
