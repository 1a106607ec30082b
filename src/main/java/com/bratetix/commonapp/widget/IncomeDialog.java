/*
 * Shows a bottom-anchored dialog with a wheel of income options read from a string array resource.
 * Pressing the confirm text passes the selected option's text to an optional listener, and any
 * click this dialog handles closes it. The views found in onFindView are used by the later setup
 * hooks, which skip their work when a view is absent from the layout.
 */
package com.bratetix.commonapp.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import java.util.ArrayList;

import lib.util.ListUtil;
import lib.wheelview.one.adapter.ArrayWheelAdapter;
import lib.wheelview.one.widget.WheelView;

public class IncomeDialog extends BaseDialog implements View.OnClickListener {

    private WheelView whv_income;
    private TextView tv_income_ok;
    private ArrayList<String> incomes;
    private IncomeListener mIncomeListener;


    public IncomeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_income);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1, 0, Gravity.BOTTOM);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The wheel uses a transparent background and separate colours for the selected row and
        // the other rows.
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.backgroundColor = getContext().getResources().getColor(R.color.transparent);
        wheelViewStyle.selectedTextColor = getContext().getResources().getColor(R.color.btn_color_no);
        wheelViewStyle.textColor = getContext().getResources().getColor(R.color.common_txt_2);

        if (whv_income != null) {
            whv_income.setWheelAdapter(new ArrayWheelAdapter<>(getContext()));
            whv_income.setStyle(wheelViewStyle);
            // Index 1 requests the second option, and is given before the data is set.
            whv_income.setSelection(1);
            whv_income.setWheelData(getIncomes());
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        whv_income = (WheelView) findViewById(R.id.whv_income);
        tv_income_ok = (TextView) findViewById(R.id.tv_income_ok);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (tv_income_ok != null) {
            tv_income_ok.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_income_ok:
                // Without a listener, confirming just closes the dialog; the chosen value is sent
                // as its displayed string.
                if (mIncomeListener != null) {
                    mIncomeListener.onIncomeOk(whv_income.getSelectionItem().toString());
                }
                break;

        }
        // Runs after every click this handler receives, whichever view it came from.
        cancel();
    }

    private ArrayList<String> getIncomes() {
        // The list is rebuilt from resources on each call and also kept in incomes.
        incomes = ListUtil.toList(getContext().getResources().getStringArray(R.array.ls_income_options));
        return incomes;
    }

    public void setIncomeListener(IncomeListener incomeListener) {
        mIncomeListener = incomeListener;
    }

    /**
     * A class rather than an interface, so callers override onIncomeOk, whose default does
     * nothing.
     */
    public static class IncomeListener {
        public void onIncomeOk(String income) {

        }
    }
}
