/*
 * Lets the user pick a minimum and maximum age on two wheel pickers and hands the range to a
 * Listener on OK. afterOnCreate builds both lists and selects their starting rows. The wheel
 * selection listeners keep minPosition and maxPosition in step with scrolling, and setHeis turns
 * those two indexes into ages when OK is tapped. Both wheels carry an extra "不限" row, at the top
 * of the minimum list and the bottom of the maximum list, which is reported as an empty bound.
 * Cancel closes without calling the listener.
 */
package com.bratetix.commonapp.module.search.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import java.util.ArrayList;

import lib.wheelview.one.adapter.ArrayWheelAdapter;
import lib.wheelview.one.widget.WheelItem;
import lib.wheelview.one.widget.WheelView;

public class AgeSelectionDialog extends BaseDialog {

    private Listener listener;

    private TextView tv_cancel;
    private TextView tv_ok;
    private WheelView wv_min;
    private WheelView wv_max;

    /**
     * Built once in afterOnCreate. setHeis indexes into them with the stored positions, so the
     * positions have to stay within these sizes.
     */
    private ArrayList<String> minDatas;
    private ArrayList<String> maxDatas;
    /**
     * min and max hold "" for the "不限" row, while minString and maxString always hold the row's
     * label.
     */
    private String min;
    private String max;
    private String minString;
    private String maxString;

    /**
     * These are wheel indexes, not ages. Both start on the "不限" rows: 0 here, and maxPosition is
     * moved to the last index in afterOnCreate.
     */
    private int minPosition = 0;
    private int maxPosition = 0;

    public AgeSelectionDialog(Context context) {
        super(context);
    }

    public AgeSelectionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AgeSelectionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_age_selections);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Configures wv_min and wv_max directly, so onFindView must already have bound them; one
        // style object is shared by both wheels.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = getContext().getResources().getColor(R.color.transparent);
        style.selectedTextColor = Color.parseColor("#4d4d4d");
        style.textColor = Color.parseColor("#808080");

        minDatas = new ArrayList<>();

        // Index 0 is "不限" and ages 18 to 80 follow, 64 rows in all, so index i holds age 17 + i;
        // for example, index 3 is age 20.
        minDatas.add("不限");
        for (int i = 18; i <= 80; i++) {
            minDatas.add(i + "");
        }
        wv_min.setLoop(false);
        wv_min.setWheelSize(3);
        Adapter minAdapter = new Adapter(getActivity());
        wv_min.setWheelAdapter(minAdapter);
        wv_min.setWheelData(minDatas);
        wv_min.setSelection(minPosition);
        wv_min.setStyle(style);

        maxDatas = new ArrayList<>();
        // Here the ages come first and "不限" is last: 63 ages and then one extra row, so index j
        // holds age 18 + j and index 63 is "不限".
        for (int i = 18; i <= 80; i++) {
            maxDatas.add(i + "");
        }
        maxDatas.add("不限");
        // Starts the max wheel on "不限", so an untouched dialog reports an open range at both ends.
        maxPosition = maxDatas.size() - 1;
        wv_max.setLoop(false);
        wv_max.setWheelSize(3);
        Adapter maxAdapter = new Adapter(getActivity());
        wv_max.setWheelAdapter(maxAdapter);
        wv_max.setWheelData(maxDatas);
        wv_max.setSelection(maxPosition);
        wv_max.setStyle(style);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1f, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        wv_min = (WheelView) findViewById(R.id.wv_min);
        wv_max = (WheelView) findViewById(R.id.wv_max);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        wv_max.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String o) {
                // Only scrolling updates these positions; an untouched wheel keeps the position
                // set in afterOnCreate.
                maxPosition = position;
            }
        });
        wv_min.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String o) {
                minPosition = position;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_ok:
                setHeis();
                cancel();
                break;
            default:
                v.setSelected(!v.isSelected());
                break;
        }
    }

    private void setHeis() {
        // Compares wheel indexes. Picking "不限" on either wheel always passes: it is index 0 on the
        // min wheel and index 63 on the max wheel, and 63 is the highest index the min wheel
        // reaches. On failure a toast is shown and the listener is not called.
        if (maxPosition < minPosition) {
            showToastShort("最大年龄必须大于最小年龄");
            return;
        }
        minString = minDatas.get(minPosition);
        maxString = maxDatas.get(maxPosition);
        if (minPosition == 0) {
            min = "";
        } else {
            min = minString;
        }

        // Tests for the last index rather than the label text, so the extra row must stay at the
        // end of maxDatas.
        if (maxPosition == maxDatas.size() - 1) {
            max = "";
        } else {
            max = maxString;
        }

        if (listener != null) {
            listener.onSetAge(min, max, minString, maxString);
        }
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Reuses a non-null convertView as a WheelItem and only resets its text, so each bound row
     * shows the label at its position.
     */
    private class Adapter extends ArrayWheelAdapter<String> {

        private Context mContext;

        public Adapter(Context context) {
            super(context);
            this.mContext = context;
        }


        @Override
        public View bindView(int position, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                convertView = new WheelItem(mContext);
            }
            ((WheelItem) convertView).setText(getItem(position));
            return convertView;
        }
    }

    /**
     * Empty by default. min and max are "" for an open bound, while minstring and maxstring carry
     * the picked labels.
     */
    public static class Listener {

        public void onSetAge(String min, String max, String minstring, String maxstring) {

        }
    }
}
