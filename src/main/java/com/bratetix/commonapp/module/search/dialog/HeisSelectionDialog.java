/*
 * Shows a sheet of fourteen toggle labels and reports every picked one as a single comma-joined
 * string. onFindView binds the views, and onSetListener routes all sixteen clicks to onClick.
 * There, cancel and OK have their own cases and the default branch flips each label's selected
 * flag. On OK, setHeis walks the labels in a fixed order, joins the texts of the selected ones and
 * passes the result to the Listener before the dialog closes. The views' selected flags are the
 * only selection state.
 */
package com.bratetix.commonapp.module.search.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import lib.util.StringUtil;

public class HeisSelectionDialog extends BaseDialog {


    /**
     * Optional; with no listener, OK still closes the dialog and the result is dropped.
     */
    private Listener listener;
    private TextView tv_cancel;
    private TextView tv_ok;
    private TextView tv_houzi;
    private TextView tv_yunchen;
    private TextView tv_xiong;
    private TextView tv_yangguang;
    private TextView tv_yemen;
    private TextView tv_dashu;
    private TextView tv_fuhei;
    private TextView tv_badao;
    private TextView tv_gaoleng;
    private TextView tv_zhongquan;
    private TextView tv_aojiao;
    private TextView tv_tianrandai;
    private TextView tv_xiaoqingxin;
    private TextView tv_nuannan;
    /**
     * Scratch field for setHeis. It is reset to "" at the start of every OK, so an earlier result
     * never carries into the next one.
     */
    private String heis;

    public HeisSelectionDialog(Context context) {
        super(context);
    }

    public HeisSelectionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HeisSelectionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_heis_selections);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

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
        // Each label needs a matching id in dialog_heis_selections. A missing id leaves a null
        // field, which fails when onSetListener registers it.
        tv_houzi = (TextView) findViewById(R.id.tv_houzi);
        tv_yunchen = (TextView) findViewById(R.id.tv_yunchen);
        tv_xiong = (TextView) findViewById(R.id.tv_xiong);
        tv_yangguang = (TextView) findViewById(R.id.tv_yangguang);
        tv_yemen = (TextView) findViewById(R.id.tv_yemen);
        tv_dashu = (TextView) findViewById(R.id.tv_dashu);
        tv_fuhei = (TextView) findViewById(R.id.tv_fuhei);
        tv_badao = (TextView) findViewById(R.id.tv_badao);
        tv_gaoleng = (TextView) findViewById(R.id.tv_gaoleng);
        tv_zhongquan = (TextView) findViewById(R.id.tv_zhongquan);
        tv_aojiao = (TextView) findViewById(R.id.tv_aojiao);
        tv_tianrandai = (TextView) findViewById(R.id.tv_tianrandai);
        tv_xiaoqingxin = (TextView) findViewById(R.id.tv_xiaoqingxin);
        tv_nuannan = (TextView) findViewById(R.id.tv_nuannan);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_houzi.setOnClickListener(this);
        tv_yunchen.setOnClickListener(this);
        tv_xiong.setOnClickListener(this);
        tv_yangguang.setOnClickListener(this);
        tv_yemen.setOnClickListener(this);
        tv_dashu.setOnClickListener(this);
        tv_fuhei.setOnClickListener(this);
        tv_badao.setOnClickListener(this);
        tv_gaoleng.setOnClickListener(this);
        tv_zhongquan.setOnClickListener(this);
        tv_aojiao.setOnClickListener(this);
        tv_tianrandai.setOnClickListener(this);
        tv_xiaoqingxin.setOnClickListener(this);
        // Adding a label takes a field, a findViewById above, a registration here and an if block
        // in setHeis. Without the if block, taps toggle the label but it is never reported.
        tv_nuannan.setOnClickListener(this);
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
                // The result is delivered first and the dialog then closes; the cancel branch
                // never calls the listener, so a cancelled dialog produces no callback at all.
                cancel();
                break;
            default:
                // The only place selection changes; a second tap on the same label clears it
                // again.
                v.setSelected(!v.isSelected());
                break;
        }
    }

    private void setHeis() {
        // Output order is the order of these checks, not tap order: tapping tv_xiong and then
        // tv_houzi gives the houzi label, a comma, then the xiong label.
        heis = "";
        if (tv_houzi.isSelected()) {
            // Prefixes a comma only once heis is non-empty, so the first picked label gets none
            // and three picks give two commas; with no picks, heis stays "".
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_houzi.getText().toString();
        }
        if (tv_yunchen.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_yunchen.getText().toString();
        }
        if (tv_xiong.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_xiong.getText().toString();
        }
        if (tv_yangguang.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_yangguang.getText().toString();
        }
        if (tv_yemen.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_yemen.getText().toString();
        }
        if (tv_dashu.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_dashu.getText().toString();
        }
        if (tv_fuhei.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_fuhei.getText().toString();
        }
        if (tv_badao.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_badao.getText().toString();
        }
        if (tv_gaoleng.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_gaoleng.getText().toString();
        }
        if (tv_zhongquan.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_zhongquan.getText().toString();
        }
        if (tv_aojiao.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_aojiao.getText().toString();
        }
        if (tv_tianrandai.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_tianrandai.getText().toString();
        }
        if (tv_xiaoqingxin.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_xiaoqingxin.getText().toString();
        }
        if (tv_nuannan.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_nuannan.getText().toString();
        }
        // The string is passed even when empty, so the listener is also told when nothing is
        // selected.
        if (listener != null) {
            listener.onSetHeis(heis);
        }
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Concrete with an empty callback, so callers subclass it and override onSetHeis; hi is the
     * joined labels or "".
     */
    public static class Listener {

        public void onSetHeis(String hi) {

        }
    }
}
