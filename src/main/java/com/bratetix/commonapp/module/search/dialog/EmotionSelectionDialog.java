/*
 * Shows a multi-choice sheet of toggle labels with an "all" option and reports the choice as one
 * comma-joined string. Tapping a label flips its selected state in onClick's default branch. OK
 * calls setHeis to read those states and notify the Listener, then closes; cancel closes without a
 * callback. Selection state lives only in the views' selected flags, and heis is rebuilt from them
 * each time.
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

public class EmotionSelectionDialog extends BaseDialog {


    /**
     * Optional; with no listener, OK still closes the dialog but the choice is dropped.
     */
    private Listener listener;
    private TextView tv_cancel;
    private TextView tv_ok;
    private TextView tv_all;
    private TextView tv_danshen;
    private TextView tv_yuehui;
    private TextView tv_nanyou;
    private String heis;

    public EmotionSelectionDialog(Context context) {
        super(context);
    }

    public EmotionSelectionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected EmotionSelectionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_emotion_selections);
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
        tv_all = (TextView) findViewById(R.id.tv_all);
        tv_danshen = (TextView) findViewById(R.id.tv_danshen);
        tv_yuehui = (TextView) findViewById(R.id.tv_yuehui);
        tv_nanyou = (TextView) findViewById(R.id.tv_nanyou);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        tv_danshen.setOnClickListener(this);
        tv_yuehui.setOnClickListener(this);
        // Only tv_cancel and tv_ok have their own cases in onClick; every other view registered
        // here is handled as a toggle by the default branch.
        tv_nanyou.setOnClickListener(this);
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
                cancel();
                break;
            default:
                // Flipping isSelected is what marks a label as picked, and setHeis reads nothing
                // else, so a label tapped twice ends up unpicked.
                v.setSelected(!v.isSelected());
                break;
        }
    }

    /**
     * The result is rebuilt on each OK. Its order follows these checks, not the tap order. Labels
     * come from the TextViews' text, so editing the layout text changes what the listener
     * receives. Two picks give "A,B"; none gives "". "All" gives "" as well, which sets no
     * filter, whatever else is picked.
     */
    private void setHeis() {
        heis = "";
        // Read once, so every branch below is skipped when "all" is on, even if other labels are
        // still toggled on.
        boolean all = tv_all.isSelected();
        if (!all && tv_danshen.isSelected()) {
            // Adds a comma only when heis already holds a label. With tv_danshen and tv_nanyou
            // picked, the first branch appends the bare label and the third appends a comma and
            // then its label.
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_danshen.getText().toString();
        }
        if (!all && tv_yuehui.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_yuehui.getText().toString();
        }
        if (!all && tv_nanyou.isSelected()) {
            heis += StringUtil.isEmptyOrNull(heis) ? "" : ",";
            heis += tv_nanyou.getText().toString();
        }
        if (listener != null) {
            listener.onSetEmotion(heis);
        }
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callers subclass this and override onSetEmotion; hl is the joined label string and may be
     * "".
     */
    public static class Listener {

        public void onSetEmotion(String hl) {

        }
    }
}
