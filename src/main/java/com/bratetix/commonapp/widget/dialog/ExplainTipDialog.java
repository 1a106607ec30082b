/*
 * Shows an explanation with OK and cancel buttons, either as text in a TextView or as a help page
 * loaded into a WebView. The id given through setWebHelpId picks the mode each time show runs, so
 * it must be set before show. The listener hears OK, and hears onDialogBack both from the cancel
 * button and from the back key. Each button also closes the dialog.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class ExplainTipDialog extends BaseDialog {

    private Listener listener;
    private TextView tv_cancel;
    private TextView tv_ok;
    private TextView tv_content;
    /**
     * Help page id; zero, the default, selects text mode.
     */
    private int mId;
    private WebView dialog_web;

    public ExplainTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_explain_tip);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_content = (TextView) findViewById(R.id.tv_content);
        dialog_web = (WebView) findViewById(R.id.dialog_web);
    }

    public void setWebHelpId(int id) {
        mId = id;
    }

    @Override
    public void show() {
        super.show();
        // For example, setWebHelpId(5) hides the text, shows the web view and loads the help page
        // on NetConfig.HOST with id=5 appended. With 0, only the text view is visible.
        if (mId == 0) {
            dialog_web.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
            dialog_web.setVisibility(View.VISIBLE);
            String url = NetConfig.HOST + "/iumobile_beibei/apis/help_page.php?type=new&id=" + mId;
            dialog_web.loadUrl(url);
        }

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1, 1);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The null checks keep listener setup from failing if the layout lacks one of these
        // buttons.
        if (tv_ok != null) {
            tv_ok.setOnClickListener(this);
        }
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onDialogBack();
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

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The listener is notified only after the base back handling has already run.
        if (listener != null) {
            listener.onDialogBack();
        }
    }

    public static class Listener {
        public void onOkClick() {

        }

        public void onDialogBack() {

        }
    }
}
