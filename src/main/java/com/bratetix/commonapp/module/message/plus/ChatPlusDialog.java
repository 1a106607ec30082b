/*
 * A centered dialog with a copy option (tv_copy) and a second option (tv_zhuanfa) that reports the
 * tapped option to an optional Listener and then cancels itself. BaseDialog's hooks set the
 * layout, find the two views, attach this dialog as their click handler, and finally call
 * afterOnCreate. setMode can be called before the views exist: it stores the mode, and
 * afterOnCreate applies it once tv_copy has been found.
 */
package com.bratetix.commonapp.module.message.plus;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class ChatPlusDialog extends BaseDialog {

    /**
     * Mode values for setMode; only MODE_TXT is tested here, and any other value hides the copy
     * option.
     */
    public static final int MODE_TXT = 0;
    public static final int MODE_PIC = 1;
    public static final int MODE_AUDIO = 2;
    public static final int MODE_LOCATION = 3;
    public static final int MODE_VIDEO = 4;
    private int mMode = MODE_TXT;

    public ChatPlusDialog(Context context) {
        super(context, R.style.TransDialog);
    }

    public ChatPlusDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private Listener listener;
    private TextView tv_copy;
    private TextView tv_zhuanfa;

    protected ChatPlusDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_chat_zhuanfa);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Places the window at the screen center.
        initWindow(0, 0, Gravity.CENTER);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // setMode skipped the visibility change while tv_copy was still null, so the stored mode
        // is applied again now that the views are found.
        setMode(mMode);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        tv_zhuanfa = (TextView) findViewById(R.id.tv_zhuanfa);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_copy.setOnClickListener(this);
        tv_zhuanfa.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_copy) {
            if (listener!=null) {
                listener.onCopy();
            }
        } else if (id == R.id.tv_zhuanfa) {
            if (listener!=null) {
                listener.onZhuanFa();
            }
        }
        // Reached on every click, so the dialog closes whether or not a listener is set.
        cancel();
    }

    public void setMode(int mode) {
        mMode = mode;
        if (tv_copy!=null) {
            if (mode==MODE_TXT) {
                tv_copy.setVisibility(View.VISIBLE);
            } else {
                tv_copy.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A class with empty default callbacks, so callers override only the callbacks they need.
     */
    public static class Listener {
        public void onCopy() {
        }

        public void onZhuanFa() {
        }
    }

    public void setListener(Listener l) {
        this.listener = l;
    }

}
