/*
 * A full-width popup that offers four choices: day, week, month and total, each a TextView in
 * pop_dawt. onFindView binds the four views, and onSetListener makes the popup itself their click
 * handler. onClick maps the clicked id to one of the int constants plus a label from string
 * resources. It reports both to the optional Listener, then dismisses.
 */
package com.bratetix.commonapp.widget.pop.rank;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.popwidow.base.BasePopWindow;

/**
 * 日周月总
 */
public class DAWTPop extends BasePopWindow {
    /**
     * These are the tab codes passed to Listener.onSelected, running from 0 to 3 in the same order
     * the views are handled in onClick.
     */
    public static final int DAY = 0;
    public static final int WEEK = 1;
    public static final int MONTH = 2;
    public static final int TOTAL = 3;

    private TextView tv_day;
    private TextView tv_week;
    private TextView tv_month;
    private TextView tv_total;
    private Listener listener;

    public DAWTPop(Context context) {
        super(context);
    }

    public interface Listener {
        void onSelected(int tab, String name);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void afterOnCreate() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onSetAttr() {
        setWidth(1.0f);
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.pop_dawt);
    }

    /**
     * This dereferences all four views, so it needs onFindView to have run first or it throws a
     * NullPointerException. Passing this works because the base type serves as the click listener.
     */
    @Override
    protected void onSetListener() {
        tv_day.setOnClickListener(this);
        tv_week.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        tv_total.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // An id that matches none of the four cases reports nothing, but the popup is still
        // dismissed below. With no listener set, a click only dismisses.
        switch (v.getId()) {
            case R.id.tv_day:
                if (listener != null) {
                    listener.onSelected(DAY, getContext().getResources().getString(R.string.rank_top_day));
                }
                break;
            case R.id.tv_week:
                if (listener != null) {
                    listener.onSelected(WEEK, getContext().getResources().getString(R.string.rank_top_week));
                }
                break;
            case R.id.tv_month:
                if (listener != null) {
                    listener.onSelected(MONTH, getContext().getResources().getString(R.string.rank_top_month));
                }
                break;
            case R.id.tv_total:
                if (listener != null) {
                    listener.onSelected(TOTAL, getContext().getResources().getString(R.string.rank_top_total));
                }
                break;
        }
        dismiss();
    }

    @Override
    protected void onFindView(View contentView) {
        tv_day = (TextView) contentView.findViewById(R.id.tv_day);
        tv_week = (TextView) contentView.findViewById(R.id.tv_week);
        tv_month = (TextView) contentView.findViewById(R.id.tv_month);
        tv_total = (TextView) contentView.findViewById(R.id.tv_total);
    }
}
