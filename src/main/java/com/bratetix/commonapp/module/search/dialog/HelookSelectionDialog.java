/*
 * Shows fourteen option labels in a bottom-anchored dialog, lets the user toggle any mix of them,
 * and reports the choice as one comma-separated string. The base dialog's hooks set the layout,
 * look up the views, then register this dialog as the click handler for each view. onSetListener
 * dereferences the fields filled in onFindView, so those lookups must run first. The selected flag
 * of each option view is the only record of the choice; confirming builds the string from those
 * flags, passes it to the listener if one is set, and closes, while cancelling closes without
 * reporting.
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

public class HelookSelectionDialog extends BaseDialog {

    /**
     * Cancel and confirm buttons; each TextView field after these two is a toggleable option whose
     * own text becomes part of the result.
     */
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

    private Listener listener;
    /**
     * Last string built by setHeis; it is rebuilt from scratch on each confirm and is not read
     * anywhere else in this class.
     */
    private String heis;

    public HelookSelectionDialog(Context context) {
        super(context);
    }

    public HelookSelectionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HelookSelectionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_helook_selections);
    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Anchors the dialog window to the bottom of the screen, unlike the centered prompt in
        // SearchNeedVipTip.
        initWindow(1.0f, 0.0f, Gravity.BOTTOM);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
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
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // All sixteen views share this dialog as their handler, so onClick tells them apart by
        // view id.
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
        tv_nuannan.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Cancel and confirm are matched by id; any other view reaching here is treated as an
        // option and its selected state is flipped, so tapping an option twice leaves it
        // unselected.
        switch (v.getId()) {
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_ok:
                // The result is built and delivered before the dialog is closed, so the listener
                // gets the selection as it stood when confirm was tapped.
                setHeis();
                cancel();
                break;
            default:
                v.setSelected(!v.isSelected());
                break;
        }

    }

    private void setHeis() {
        // Starting from an empty string makes each confirm report only the options selected now,
        // instead of appending to an earlier result.
        heis = "";
        if (tv_houzi.isSelected()) {
            // A comma is prepended only once something has been collected, so no separator leads
            // the string: with the first and seventh options selected and showing A and B, the
            // result is A,B, and with none selected it is empty. The order comes from these
            // checks, not from the order of tapping.
            heis += (StringUtil.isEmptyOrNull(heis) ? "" : ",") + tv_houzi.getText().toString();
        }
        if (tv_yunchen.isSelected()) {
            heis += (StringUtil.isEmptyOrNull(heis) ? "" : ",") + tv_yunchen.getText().toString();
        }
        if (tv_xiong.isSelected()) {
            heis += (StringUtil.isEmptyOrNull(heis) ? "" : ",") + tv_xiong.getText().toString();
        }
        if (tv_yangguang.isSelected()) {
            heis += (StringUtil.isEmptyOrNull(heis) ? "" : ",") + tv_yangguang.getText().toString();
        }
        if (tv_yemen.isSelected()) {
            heis += (StringUtil.isEmptyOrNull(heis) ? "" : ",") + tv_yemen.getText().toString();
        }
        if (tv_dashu.isSelected()) {
            heis += (StringUtil.isEmptyOrNull(heis) ? "" : ",") + tv_dashu.getText().toString();
        }

        if (tv_fuhei.isSelected()) {
            heis += (StringUtil.isEmptyOrNull(heis) ? "" : ",") + tv_fuhei.getText().toString();
        }
        if (tv_badao.isSelected()) {
            heis += (StringUtil.isEmptyOrNull(heis) ? "" : ",") + tv_badao.getText().toString();
        }
        if (tv_gaoleng.isSelected()) {
            heis += (StringUtil.isEmptyOrNull(heis) ? "" : ",") + tv_gaoleng.getText().toString();
        }
        if (tv_zhongquan.isSelected()) {
            heis += (StringUtil.isEmptyOrNull(heis) ? "" : ",") + tv_zhongquan.getText().toString();
        }
        if (tv_aojiao.isSelected()) {
            heis += (StringUtil.isEmptyOrNull(heis) ? "" : ",") + tv_aojiao.getText().toString();
        }
        if (tv_tianrandai.isSelected()) {
            heis += (StringUtil.isEmptyOrNull(heis) ? "" : ",") + tv_tianrandai.getText().toString();
        }
        if (tv_xiaoqingxin.isSelected()) {
            heis += (StringUtil.isEmptyOrNull(heis) ? "" : ",") + tv_xiaoqingxin.getText().toString();
        }
        if (tv_nuannan.isSelected()) {
            heis += (StringUtil.isEmptyOrNull(heis) ? "" : ",") + tv_nuannan.getText().toString();
        }

        // With no listener set, the string is still built but goes nowhere.
        if (listener != null) {
            listener.onSetHelook(heis);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * An empty default method in a class rather than an interface, so a caller overrides only the
     * callback, and an instance left unoverridden simply drops the result.
     */
    public static class Listener {
        public void onSetHelook(String hl) {

        }
    }
}
