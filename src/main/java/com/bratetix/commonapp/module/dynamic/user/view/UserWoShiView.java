/*
 * Shows up to eight short labels in a two-row grid of text views inflated from a layout. Callers
 * pass one or more strings to setData, and each string may hold several comma-separated labels.
 * setData flattens them, drops blanks and fills the text views in order, and it shows the second
 * row only when more than four labels remain. When nothing usable is passed, a single placeholder
 * string from resources is shown instead.
 */
package com.bratetix.commonapp.module.dynamic.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;

import java.util.ArrayList;

import lib.util.StringUtil;

public class UserWoShiView extends LinearLayout {

    private LinearLayout row2LL;

    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private TextView tv_6;
    private TextView tv_7;
    private TextView tv_8;
    /**
     * Holds tv_1 to tv_8 in display order so setData can index them, and its length caps how many
     * labels appear.
     */
    private TextView[] tvs;

    public UserWoShiView(Context context) {
        super(context);
        init();
    }

    public UserWoShiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserWoShiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UserWoShiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        // Because the layout is attached to this view, the returned v is this view, and
        // findViewById searches the inflated content.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_woshi_view, this, true);
        row2LL = v.findViewById(R.id.row2LL);

        tv_1 = v.findViewById(R.id.tv_1);
        tv_2 = v.findViewById(R.id.tv_2);
        tv_3 = v.findViewById(R.id.tv_3);
        tv_4 = v.findViewById(R.id.tv_4);
        tv_5 = v.findViewById(R.id.tv_5);
        tv_6 = v.findViewById(R.id.tv_6);
        tv_7 = v.findViewById(R.id.tv_7);
        tv_8 = v.findViewById(R.id.tv_8);

        tvs = new TextView[]{
                tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8
        };
    }

    public void setData(String... data) {
        if (data == null) {
            // A null varargs array becomes a one-item array holding the placeholder, which then
            // goes through the normal path below.
            data = new String[]{getResources().getString(R.string.user_profile_baomi)};
        }
        if (data == null) {
            this.setVisibility(INVISIBLE);
        } else {
            int dataSize = data.length;
            String joined = "";
            for (int i = 0; i < dataSize; i++) {
                String labels = data[i];
                if (!StringUtil.isEmptyOrNull(labels)) {
                    // Each non-blank entry is prefixed with a comma, so joined starts with an
                    // empty field; for example, {"a,b", null, "c"} gives ",a,b,c".
                    joined = joined + "," + labels;
                }
            }
            String[] split = joined.split(",");
            int showSize = split.length;

            ArrayList<String> showList = new ArrayList<>();

            for (int i = 0; i < showSize; i++) {
                // Skips the empty leading field and any empty pieces from doubled commas, so the
                // example above yields showList [a, b, c].
                if (!StringUtil.isEmptyOrNull(split[i])) {
                    showList.add(split[i]);
                }
            }

            // Labels past the eighth are dropped.
            showSize = Math.min(showList.size(), tvs.length);
            if (showSize == 0) {
                showList.add(getResources().getString(R.string.user_profile_baomi));
                showSize = 1;
            }
            // The first four labels fill the first row, so the second row is needed only for five
            // or more; three labels hide it.
            if (showSize <= 4) {
                row2LL.setVisibility(GONE);
            } else {
                row2LL.setVisibility(VISIBLE);
            }
            for (int i = 0; i < showSize; i++) {
                tvs[i].setVisibility(VISIBLE);
                tvs[i].setText(showList.get(i));
            }
            // Counting down from the last of the eight views, hides and clears every slot not used
            // this time, so text from an earlier call does not remain.
            for (int i = 7; i >= showSize; i--) {
                tvs[i].setVisibility(INVISIBLE);
                tvs[i].setText("");
            }
        }
    }
}
