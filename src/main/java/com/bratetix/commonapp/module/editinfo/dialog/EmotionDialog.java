/*
 * Bottom-anchored picker whose four text options each report their own displayed label to a
 * Listener and then close the dialog. The base dialog calls the overridden hooks to inflate
 * dialog_emotion, look up the four TextViews, place the window at the bottom and route clicks back
 * to this dialog's onClick. The caller must call setListener before a tap for the choice to be
 * delivered. Without a listener, a tap only closes the dialog.
 */
package com.bratetix.commonapp.module.editinfo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class EmotionDialog extends BaseDialog {

    private TextView tv_secret;
    private TextView tv_single;
    private TextView tv_love;
    private TextView tv_yuehui;
    /**
     * Set only through setListener. While it is null, taps close the dialog without reporting
     * anything.
     */
    private Listener listener;

    public EmotionDialog(Context context) {
        super(context);
    }

    public EmotionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected EmotionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_emotion);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_secret = (TextView) findViewById(R.id.tv_secret);
        tv_single = (TextView) findViewById(R.id.tv_single);
        tv_love = (TextView) findViewById(R.id.tv_love);
        tv_yuehui = (TextView) findViewById(R.id.tv_yuehui);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_secret.setOnClickListener(this);
        tv_single.setOnClickListener(this);
        // tv_love and tv_yuehui are null-checked, so the layout may leave them out. tv_secret and
        // tv_single are used without checks, so the layout must contain both ids or registering
        // their listeners throws.
        if (tv_love != null) {
            tv_love.setOnClickListener(this);
        }
        if (tv_yuehui != null) {
            tv_yuehui.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The reported value is the tapped view's current text, not a fixed code, so changing a
        // label string in the layout changes what the listener receives.
        switch (v.getId()) {
            case R.id.tv_secret:
                if (listener != null) {
                    listener.onSelected(tv_secret.getText().toString());
                }
                break;
            case R.id.tv_single:
                if (listener != null) {
                    listener.onSelected(tv_single.getText().toString());
                }
                break;
            case R.id.tv_love:
                if (listener != null) {
                    listener.onSelected(tv_love.getText().toString());
                }
                break;
            case R.id.tv_yuehui:
                if (listener != null) {
                    listener.onSelected(tv_yuehui.getText().toString());
                }
                break;
        }
        // Runs after every click, including ids that have no case in the switch, so any view wired
        // to this dialog closes it.
        cancel();
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Anchors the window to the bottom of the screen. The first argument here is 1, where the
        // other dialogs in this package pass 0.8f.
        initWindow(1, 0, Gravity.BOTTOM);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the caller to receive the label text of the chosen option.
     */
    public interface Listener {
        void onSelected(String value);
    }
}
