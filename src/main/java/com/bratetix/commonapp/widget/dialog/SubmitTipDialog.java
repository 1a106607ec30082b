/*
 * Shows a confirmation dialog with a title, tip text and two buttons; the caller can replace their
 * texts through the setters before show(). show() applies those strings after super.show(). A
 * blank string keeps the layout's text, except for the title, which falls back to a fixed default.
 * Both buttons notify the Listener and then call cancel(). The cancel() override adds onCancel to
 * every cancel, so an OK tap yields onOkClick followed by onCancel.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import lib.util.StringUtil;

public class SubmitTipDialog extends BaseDialog {

    private TextView tv_title;
    private TextView tv_tip;
    private TextView tv_no;
    private TextView tv_ok;

    private String mTitle;
    private String mTip;
    private String mNoTxt;
    private String mOkTxt;

    public SubmitTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_submit_tip);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_title = findViewById(R.id.tv_title);
        tv_tip = findViewById(R.id.tv_tip);
        tv_no = findViewById(R.id.tv_no);
        tv_ok = findViewById(R.id.tv_ok);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The null checks let a layout that lacks one of the buttons still work.
        if (tv_ok != null) {
            tv_ok.setOnClickListener(this);
        }
        if (tv_no != null) {
            tv_no.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only tv_no and tv_ok are handled; any other view passed here is ignored.
        switch (v.getId()) {
            case R.id.tv_no:
                if (listener != null) {
                    listener.onNoClick();
                }
                cancel();
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    listener.onOkClick();
                }
                cancel();
                break;

        }
    }

    @Override
    public void show() {
        super.show();
        setDefaultContent();
    }

    /**
     * Runs on every show, so setters called between shows take effect at the next show(). A setter
     * called while the dialog is open only stores the field and changes nothing on screen.
     */
    private void setDefaultContent() {
        if (!StringUtil.isEmptyOrNull(mTip)) {
            tv_tip.setText(mTip);
        }
        if (!StringUtil.isEmptyOrNull(mOkTxt)) {
            tv_ok.setText(mOkTxt);
        }
        if (!StringUtil.isEmptyOrNull(mNoTxt)) {
            tv_no.setText(mNoTxt);
        }
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
        } else {
            tv_title.setText("温馨提示");
        }
    }

    public void setTip(String tip) {
        mTip = tip;
    }

    public void setOkTxt(String txt) {
        mOkTxt = txt;
    }

    public void setNoTxt(String txt) {
        mNoTxt = txt;
    }

    public void setTitle(String txt) {
        mTitle = txt;
    }

    public static class Listener {

        public void onOkClick() {

        }

        public void onNoClick() {

        }

        public void onCancel() {

        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Runs for both button paths above and for any other caller of cancel(), reporting onCancel
     * before the dialog closes.
     */
    @Override
    public void cancel() {
        if (listener != null) {
            listener.onCancel();
        }
        super.cancel();
    }
}
