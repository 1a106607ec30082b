/*
 * Lets the user pick a numeric range on two scroll wheels and reports it to a listener on confirm.
 * afterOnCreate fills both wheels and reads wv_min and wv_max, so it relies on onFindView having
 * run before it. The wheel listeners then keep minPosition and maxPosition in step with the
 * visible items. On confirm, setHeis checks the two indexes, maps the unlimited ends to empty
 * strings, and calls the listener before the dialog closes; cancel closes without reporting.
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

public class ShenGaoSelectionDialog extends BaseDialog {

    private TextView tv_cancel;
    private TextView tv_ok;
    private WheelView wv_min;
    /**
     * Index into minDatas of the current min wheel item; index 0 is the unlimited entry, so the
     * min wheel opens there.
     */
    private int minPosition = 0;
    private WheelView wv_max;
    /**
     * Index into maxDatas; afterOnCreate sets it to the last index, so the max wheel opens on its
     * unlimited entry.
     */
    private int maxPosition = 0;
    private String maxString;
    private String minString;
    private ArrayList<String> maxDatas;
    private ArrayList<String> minDatas;

    private Listener listener;
    private String max;
    private String min;

    public ShenGaoSelectionDialog(Context context) {
        super(context);
    }

    public ShenGaoSelectionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShenGaoSelectionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_shengao_selections);
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
//默认背景透明
        style.backgroundColor = getContext().getResources().getColor(R.color.transparent);
//item中间选中时的默认颜色
        style.selectedTextColor = Color.parseColor("#4d4d4d");
//item非中间选中时的默认颜色
        style.textColor = Color.parseColor("#808080");


        // The min list puts the unlimited entry first, then 130 to 220 with the unit string
        // appended, 92 items in all, so index i stands for 129 + i: index 1 is 130 and index 91 is
        // 220.
        minDatas = new ArrayList<>();
        minDatas.add("不限");
        for (int a = 130; a <= 220; a++) {
            minDatas.add(a + getContext().getResources().getString(R.string.Edit_txt_height_unit));
        }
        wv_min.setLoop(false);
        wv_min.setWheelSize(3);
        wv_min.setWheelAdapter(new Adapter(getActivity()));
        wv_min.setWheelData(minDatas);
        wv_min.setSelection(minPosition);
        wv_min.setStyle(style);

        maxDatas = new ArrayList<>();

        // The max list holds the same 91 numbers with the unlimited entry last, so index j stands
        // for 130 + j and index 91 is unlimited; the same number sits one index lower here than in
        // minDatas.
        for (int a = 130; a <= 220; a++) {
            maxDatas.add(a + getContext().getResources().getString(R.string.Edit_txt_height_unit));
        }
        maxDatas.add("不限");
        maxPosition = maxDatas.size() - 1;
        wv_max.setLoop(false);
        wv_max.setWheelSize(3);
        wv_max.setWheelAdapter(new Adapter(getActivity()));
        wv_max.setWheelData(maxDatas);
        wv_max.setSelection(maxPosition);
        wv_max.setStyle(style);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1.0f, 0.0f, Gravity.BOTTOM);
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
                // Only the position is stored; the label is looked up again from maxDatas when the
                // user confirms.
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
        // The check compares list indexes, not the numbers: with min at index 5 (134) and max at
        // index 3 (133), 3 < 5 rejects the range. Min at unlimited (index 0) or max at unlimited
        // (index 91) can never be rejected.
        if (maxPosition < minPosition) {
            showToastShort("最大身高必须大于最小身高");
            return;
        }
        minString = minDatas.get(minPosition);
        maxString = maxDatas.get(maxPosition);
        // The unlimited ends are sent as empty strings in min and max, while minString and
        // maxString always carry the shown label, so the listener receives both forms of each
        // bound.
        if (minPosition == 0) {
            min = "";
        } else {
            min = minString;
        }
        if (maxPosition == maxDatas.size() - 1) {
            max = "";
        } else {
            max = maxString;
        }

        if (listener != null) {
            listener.onSetShenGao(min, max, minString, maxString);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Reuses the view the wheel passes in when there is one and otherwise creates a new WheelItem,
     * then sets its text to the list entry at that position.
     */
    private class Adapter extends ArrayWheelAdapter<String> {

        private Context mContext;

        public Adapter(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public View bindView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = new WheelItem(mContext);
            }
            ((WheelItem) convertView).setText(getItem(position));
            return convertView;
        }
    }

    public static class Listener {
        public void onSetShenGao(String min, String max, String minstring, String maxstring) {

        }
    }
}
