/*
 * A dialog pinned to the bottom of the screen that offers three text buttons for one voice clip:
 * play or stop the clip at mVoicePath, hand off to a record action, or cancel. The isPlay flag is
 * the state they share. play() sets it, starts the clip through the shared MediaPlayerUtil
 * instance, relabels the button to the stop string and makes the dialog non-cancelable. stop()
 * undoes all four, so back presses and outside touches are ignored until playback ends. The caller
 * must set the path and listener first, or the play and record buttons do nothing.
 */
package com.bratetix.commonapp.module.user.skill.mineedit.up.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import lib.util.MediaPlayerUtil;
import lib.util.StringUtil;

/**
 * Acting as its own cancel listener lets every cancel route (the cancel button, the back key, an
 * outside touch) pass through onCancel and stop any running clip.
 */
public class VoiceClickDialog extends BaseDialog implements DialogInterface.OnCancelListener {
    private TextView tv_play;
    private TextView tv_record;
    private TextView tv_cancel;

    /**
     * This flag decides whether a click on tv_play stops or starts playback. It also guards the
     * onFinish and onCancel paths, so stop() runs only while a clip is playing.
     */
    private boolean isPlay = false;
    private String mVoicePath;
    private Listener listener;

    public VoiceClickDialog(Context context) {
        super(context);
    }

    public VoiceClickDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Any cancelListener passed here is replaced in onSetListener, because an Android Dialog holds
     * only one cancel listener.
     */
    protected VoiceClickDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_skill_voice);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_play = (TextView) findViewById(R.id.tv_play);
        tv_record = (TextView) findViewById(R.id.tv_record);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Anchors the window to the bottom edge through BaseDialog.initWindow, passing the first
        // two arguments unchanged.
        initWindow(1, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // These calls use the fields set in onFindView, so those views must already be found when
        // this hook runs.
        tv_play.setOnClickListener(this);
        tv_record.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        setOnCancelListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Dialog.cancel() works even while setCancelable(false) is in effect, so this
                // button still closes the dialog during playback, and onCancel then stops the
                // clip.
                cancel();
                break;
            case R.id.tv_play:
                // With no path set, the click is ignored and the label stays on play.
                if (StringUtil.isEmptyOrNull(mVoicePath)) {
                    return;
                }
                if (isPlay) {
                    stop();
                } else {
                    play();
                }
                break;
            case R.id.tv_record:

                // Without a listener the click does nothing and the dialog stays open. With one,
                // the callback runs before cancel(), so a playing clip is still running when
                // onClickRecord is called.
                if (listener != null) {
                    listener.onClickRecord();
                    cancel();
                }
                break;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (isPlay) {
            stop();
        }

    }

    private void play() {
        isPlay = true;
        // A clip that plays to its end puts the button and cancelling back as stop() does.
        MediaPlayerUtil.getInstance().setListener(new MediaPlayerUtil.Listener() {
            @Override
            public void onFinish() {
                if (isPlay) {
                    stop();
                }
            }
        });
        MediaPlayerUtil.getInstance().play(mVoicePath);
        tv_play.setText(getContext().getResources().getString(R.string.skill_edit_voice_stop));
        // Blocks the back key and outside touches while the clip plays. stop() restores both.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    private void stop() {
        isPlay = false;
        MediaPlayerUtil.getInstance().stop();
        tv_play.setText(getContext().getResources().getString(R.string.skill_edit_voice_play));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * A null or empty path leaves the play button inert.
     */
    public void setVoicePath(String mVoicePath) {
        this.mVoicePath = mVoicePath;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A plain class with an empty method, so callers override only the callbacks they need.
     */
    public static class Listener {

        public void onClickRecord() {

        }
    }
}
