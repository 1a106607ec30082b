/*
 * Asks the user for one line of text, with a title, a hint, and cancel and OK buttons. The title
 * and hint setters store the value and write it to the views when those have been found.
 * afterOnCreate calls the setters again, so values given before creation still reach the views.
 * Touching outside the dialog does not dismiss it.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import lib.util.StringUtil;

public class EditInfoDialog extends BaseDialog {


    private TextView tv_title;
    private String mTitle;
    private EditText et_content;
    private TextView tv_cancel;
    private TextView tv_ok;
    private String mEtHint;
    private Listener listener;

    public EditInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_edit_info);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Re-running the setters pushes values that were stored before the views existed. A null
        // or empty value is skipped, and the layout's text stays.
        setTitle(mTitle);
        setEtHint(mEtHint);
        setCanceledOnTouchOutside(false);

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.tv_cancel:
                cancel();
                break;
            // OK only hands the typed text, which may be empty, to the listener and leaves the
            // dialog open; closing it is up to the caller.
            case R.id.tv_ok:
                if (listener != null) {
                    listener.onOkClick(et_content.getText().toString());
                }
                break;
        }
    }

    public void setTitle(String title) {
        // The value is stored before the empty check, so a later afterOnCreate also sees the empty
        // title and skips it rather than restoring an earlier one.
        mTitle = title;
        if (StringUtil.isEmptyOrNull(title)) {
            return;
        }
        if (tv_title != null) {
            tv_title.setText(mTitle);
        }
    }

    public void setEtHint(String hint) {
        mEtHint = hint;
        if (StringUtil.isEmptyOrNull(hint)) {
            return;
        }
        if (et_content != null) {
            et_content.setHint(mEtHint);
        }

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class Listener {
        public void onOkClick(String content) {

        }
    }
}
