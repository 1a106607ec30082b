/*
 * Two-state video/voice selector. Each click on the view flips the state, swaps both icons between
 * their on and no drawables, slides the highlight background and then notifies the listener.
 * mSwitched alone holds the state, and isVideoSwitchOn and isVoiceSwitchOn read it. Because
 * switchVideo and switchVoice are private, the state changes only through onClick.
 */
package com.bratetix.commonapp.widget.view.user.oto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;

public class InfoVideoVoiceSwitch extends LinearLayout implements View.OnClickListener {
    private ImageView iv_switch_video, iv_switch_voice;
    private View v_on_bg;
    private final static int SWITCH_VIDEO = 0;
    private final static int SWITCH_VOICE = 1;
    /**
     * Starts as video, so the first click selects voice.
     */
    private int mSwitched = SWITCH_VIDEO;
    private static final long ANIMATE_DUR = 100;
    private Listener listener;

    public InfoVideoVoiceSwitch(Context context) {
        super(context);
        init();
    }

    public InfoVideoVoiceSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InfoVideoVoiceSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public InfoVideoVoiceSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_info_videovoiceswitch, this, true);

        iv_switch_video = (ImageView) view.findViewById(R.id.iv_switch_video);
        iv_switch_voice = (ImageView) view.findViewById(R.id.iv_switch_voice);
        v_on_bg = view.findViewById(R.id.v_on_bg);
        // The listener is on the view itself rather than on each icon, so a click always flips the
        // state; it never selects the side that was tapped.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mSwitched == SWITCH_VIDEO) {
            switchVoice();
        } else if (mSwitched == SWITCH_VOICE) {
            switchVideo();
        }
    }

    public boolean isVideoSwitchOn() {
        return mSwitched == SWITCH_VIDEO;
    }

    public boolean isVoiceSwitchOn() {
        return mSwitched == SWITCH_VOICE;
    }

    private void switchVideo() {

        mSwitched = SWITCH_VIDEO;
        iv_switch_video.setImageResource(R.drawable.vv_switch_video_on);
        iv_switch_voice.setImageResource(R.drawable.vv_switch_voice_no);
        ViewPropertyAnimator animate = v_on_bg.animate();
        // A translation of 0 puts the highlight back at its laid-out position.
        animate.translationX(0);
        animate.setDuration(ANIMATE_DUR);
        // The listener runs after the state and icons are updated, so isVideoSwitchOn already
        // gives the new answer inside the callback.
        if (listener != null) {
            listener.onSwitchVideo();
        }
    }

    private void switchVoice() {
        mSwitched = SWITCH_VOICE;
        iv_switch_video.setImageResource(R.drawable.vv_switch_video_no);
        iv_switch_voice.setImageResource(R.drawable.vv_switch_voice_on);
        ViewPropertyAnimator animate = v_on_bg.animate();
        // Shifts the highlight right by its own width; for example, a 60 px wide background ends
        // 60 px to the right. Before layout getWidth is 0, so the background would not move.
        animate.translationX(v_on_bg.getWidth());
        animate.setDuration(ANIMATE_DUR);
        if (listener != null) {
            listener.onSwitchVoice();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with empty methods, so a caller overrides only the callback it needs.
     */
    public static class Listener {
        public void onSwitchVideo() {

        }

        public void onSwitchVoice() {

        }
    }
}
