/*
 * A full-width popup with two choices from pop_zt, each a TextView. onClick maps the clicked id to
 * ZHUBO or TUHAO plus a label from string resources, passes both to the optional Listener, and
 * dismisses the popup in every case.
 */
package com.bratetix.commonapp.widget.pop.rank;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.popwidow.base.BasePopWindow;

public class ZTPop extends BasePopWindow {
    /**
     * These are tab codes for Listener.onSelected. A label string accompanies each code, so a
     * listener can use either one.
     */
    public static final int ZHUBO = 0;
    public static final int TUHAO = 1;

    private TextView tv_zhubo;
    private TextView tv_tuhao;
    private Listener listener;

    public ZTPop(Context context) {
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
        setContentView(R.layout.pop_zt);
    }

    /**
     * Needs onFindView to have set both views first. This registers the popup itself as the click
     * handler, which is why onClick below receives these taps.
     */
    @Override
    protected void onSetListener() {
        tv_zhubo.setOnClickListener(this);
        tv_tuhao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_zhubo:
                if (listener != null) {
                    listener.onSelected(ZHUBO, getContext().getResources().getString(R.string.rank_top_zhubo_gift));
                }
                break;
            case R.id.tv_tuhao:
                if (listener != null) {
                    listener.onSelected(TUHAO, getContext().getResources().getString(R.string.rank_top_tuhao_gift));
                }
                break;
        }
        dismiss();
    }

    @Override
    protected void onFindView(View contentView) {
        tv_zhubo = (TextView) contentView.findViewById(R.id.tv_zhubo);
        tv_tuhao = (TextView) contentView.findViewById(R.id.tv_tuhao);
    }
}
