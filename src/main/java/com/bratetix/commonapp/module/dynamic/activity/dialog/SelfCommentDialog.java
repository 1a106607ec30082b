/*
 * Bottom-aligned dialog that lists actions for a single comment. The caller sets the comment id,
 * whether the viewer owns the dynamic, and a Listener. A tap on an action passes the id to the
 * matching Listener method and then closes the dialog. Because onInitViews reads isDynamicSelf,
 * setDynamicSelf must be called before the dialog sets up its views.
 */
package com.bratetix.commonapp.module.dynamic.activity.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class SelfCommentDialog extends BaseDialog {

    private TextView tv_pass;
    private View line_pass;
    private TextView tv_huifu;
    private View line_huifu;
    private TextView tv_delete;
    private TextView tv_cancel;


    private String mCommentId;

    /**
     * When this is false, the pass and huifu rows and their divider lines are set to GONE, which
     * leaves only delete and cancel.
     */
    private boolean isDynamicSelf;

    public SelfCommentDialog(Context context) {
        super(context);
    }

    public SelfCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelfCommentDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_selfcomment);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_pass = (TextView) findViewById(R.id.tv_pass);
        line_pass = findViewById(R.id.line_pass);
        tv_huifu = (TextView) findViewById(R.id.tv_huifu);
        line_huifu = findViewById(R.id.line_huifu);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Sets up the dialog window with Gravity.BOTTOM so it sits at the bottom edge of the
        // screen.
        initWindow(1.0f, 0.0f, Gravity.BOTTOM);
        if (isDynamicSelf){
            tv_pass.setVisibility(View.VISIBLE);
            line_pass.setVisibility(View.VISIBLE);
            tv_huifu.setVisibility(View.VISIBLE);
            line_huifu.setVisibility(View.VISIBLE);
        }else {
            tv_pass.setVisibility(View.GONE);
            line_pass.setVisibility(View.GONE);
            tv_huifu.setVisibility(View.GONE);
            line_huifu.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);

        tv_pass.setOnClickListener(this);
        tv_huifu.setOnClickListener(this);

        tv_delete.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * Every click closes the dialog, including cancel, which has no case of its own. With no
     * listener set, a click only dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_pass:
                if (listener != null) {
                    listener.onPass(mCommentId);
                }
                break;
            case R.id.tv_huifu:
                if (listener != null) {
                    listener.onHuiFu(mCommentId);
                }
                break;
            case R.id.tv_delete:
                if (listener != null) {
                    listener.onDelete(mCommentId);
                }
                break;
        }
        dismiss();
    }


    /**
     * This id is passed to the callbacks unchanged, and it is null if it was never set.
     */
    public void setCommentId(String id) {
        this.mCommentId = id;
    }

    public void setDynamicSelf(boolean isSelf) {
        this.isDynamicSelf = isSelf;
    }

    /**
     * Null until setListener is called, and each callback checks for null before using it.
     */
    private Listener listener;


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
    }

    /**
     * Declared as a class with empty method bodies, so callers only override the actions they care
     * about.
     */
    public static class Listener {
        public void onPass(String commentid) {
        }

        public void onHuiFu(String commentid) {
        }

        public void onDelete(String commentid) {
        }

    }
}
