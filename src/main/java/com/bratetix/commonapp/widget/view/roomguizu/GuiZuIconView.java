/*
 * Inflates a small layout into this view, shows a count in its tv_count text and forwards taps
 * anywhere on the view to an optional Listener through onClickShowList. setCount sets the number
 * from outside, and shows 0 when the value is empty or null.
 */
package com.bratetix.commonapp.widget.view.roomguizu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bratetix.commonapp.R;

import lib.util.StringUtil;

public class GuiZuIconView extends RelativeLayout implements View.OnClickListener {

    private TextView tv_count;
    private Listener listener;

    public GuiZuIconView(Context context) {
        super(context);
        init();
    }

    public GuiZuIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuiZuIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GuiZuIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater from = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated views become children of this view and the
        // returned parent is this view itself, which is why the cast to RelativeLayout holds.
        RelativeLayout parent = (RelativeLayout) from.inflate(R.layout.layout_room_guizuicon, this, true);
        tv_count = parent.findViewById(R.id.tv_count);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClickShowList();
        }
    }

    public void setCount(String count) {
        // Does nothing if tv_count was not found in the layout; for example setCount(null) or
        // setCount("") displays 0.
        if (tv_count != null) {
            if (StringUtil.isEmptyOrNull(count)) {
                count = "0";
            }
            tv_count.setText(count);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with an empty onClickShowList, so a plain instance does nothing on click
     * and callers override only that method.
     */
    public static class Listener {
        public void onClickShowList() {

        }
    }

}
