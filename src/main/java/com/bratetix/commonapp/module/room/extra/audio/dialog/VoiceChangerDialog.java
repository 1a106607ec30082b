/*
 * Bottom-anchored sheet with six voice options. A tap marks one option as selected, writes that
 * option's role code (0 to 5) into a single VoiceChangerParam, and passes it to the registered
 * Listener. The dialog applies no effect itself; it only reports the choice. It keeps the param
 * across taps, so each callback delivers the same object with role overwritten. onSetListener and
 * onClick dereference the fields filled in onFindView, so onFindView must run first.
 */
package com.bratetix.commonapp.module.room.extra.audio.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

/**
 * 变声
 */
public class VoiceChangerDialog extends BaseDialog {

    /**
     * One view per option; onClick clears all of them and then selects one, so together they
     * behave like a radio group.
     */
    private TextView tv_orignal;
    private TextView tv_oldboy;
    private TextView tv_littleboy;
    private TextView tv_littlegirl;
    private TextView tv_bajie;
    private TextView tv_kongling;

    public VoiceChangerDialog(Context context) {
        super(context);
    }

    public VoiceChangerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected VoiceChangerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        this.setContentView(R.layout.dialog_voice_changer);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    /**
     * Created on the first tap and then reused, so a listener that keeps this reference will see
     * later choices overwrite role.
     */
    private VoiceChangerParam param;

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_orignal = findViewById(R.id.tv_orignal);
        tv_oldboy = findViewById(R.id.tv_oldboy);
        tv_littleboy = findViewById(R.id.tv_littleboy);
        tv_littlegirl = findViewById(R.id.tv_littlegirl);
        tv_bajie = findViewById(R.id.tv_bajie);
        tv_kongling = findViewById(R.id.tv_kongling);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        this.initWindow(1f, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The dialog is its own click listener, so all six taps go to the overridden onClick
        // below.
        tv_orignal.setOnClickListener(this);
        tv_oldboy.setOnClickListener(this);
        tv_littleboy.setOnClickListener(this);
        tv_littlegirl.setOnClickListener(this);
        tv_bajie.setOnClickListener(this);
        tv_kongling.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (param == null) {
            param = new VoiceChangerParam();
        }
        // Clear every option first so that exactly one is selected after the switch; for example,
        // tapping tv_littlegirl after tv_oldboy leaves only tv_littlegirl selected and sets role
        // to 3.
        tv_orignal.setSelected(false);
        tv_oldboy.setSelected(false);
        tv_littleboy.setSelected(false);
        tv_littlegirl.setSelected(false);
        tv_bajie.setSelected(false);
        tv_kongling.setSelected(false);

        switch (v.getId()) {
            case R.id.tv_orignal:
                param.role = 0;
                tv_orignal.setSelected(true);
                break;
            case R.id.tv_oldboy:
                param.role = 1;
                tv_oldboy.setSelected(true);
                break;
            case R.id.tv_littleboy:
                param.role = 2;
                tv_littleboy.setSelected(true);
                break;
            case R.id.tv_littlegirl:
                param.role = 3;
                tv_littlegirl.setSelected(true);
                break;
            case R.id.tv_bajie:
                param.role = 4;
                tv_bajie.setSelected(true);
                break;
            case R.id.tv_kongling:
                param.role = 5;
                tv_kongling.setSelected(true);
                break;
            // An unmatched id keeps role at its previous value (0 on a fresh param), but every
            // option stays cleared and the listener is still notified.
            default:
                break;
        }
        // With no listener set, the choice is only shown on screen and not reported.
        if (listener != null) {
            listener.onSelecteChanger(param);
        }
    }


    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Concrete class with an empty callback, so callers subclass it and override onSelecteChanger.
     */
    public static class Listener {
        public void onSelecteChanger(VoiceChangerParam param) {

        }
    }
}
