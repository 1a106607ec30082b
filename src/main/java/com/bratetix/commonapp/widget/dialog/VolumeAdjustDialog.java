/*
 * Shows a volume dialog with an icon and a discrete slider, and keeps the level and the mute flag
 * in two fields that the slider, the icon tap and show() all read. Moving the slider only updates
 * the stored level. When the touch ends, the icon is refreshed and the level is reported through
 * Listener, unless the dialog is muted. Tapping the icon toggles mute and reports both the flag
 * and the level. Callers set the level before show(), which pushes it into the slider.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.faceunity.nama.seekbar.DiscreteSeekBar;
import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class VolumeAdjustDialog extends BaseDialog {

    private ImageView iv_volume;
    private DiscreteSeekBar dsb_seekbar;
    private Listener mListener;

    /**
     * Mute flag. While it is true, slider releases are not passed to the listener.
     */
    private boolean isVolumeOff;

    private int volume;

    public VolumeAdjustDialog(Context context) {
        super(context);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_volume_adjust);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_volume = findViewById(R.id.iv_volume);
        dsb_seekbar = findViewById(R.id.dsb_seekbar);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0f, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_volume.setOnClickListener(this);
        dsb_seekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Only stored here. The listener hears about it once the touch ends in
                // onStopTrackingTouch, so dragging does not fire one callback per step.
                volume = value;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                checkIvVolume();
                if (mListener != null && !isVolumeOff) {
                    mListener.onVolumeChange(volume);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_volume) {
            // The level is kept while muted, so unmuting reports the last slider value through
            // onVolumeOff.
            isVolumeOff = !isVolumeOff;
            checkIvVolume();
            if (mListener != null) {
                mListener.onVolumeOff(isVolumeOff,volume);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Refreshes the icon and the slider from the stored fields on every show, so values given
        // to setVolume beforehand take effect. This runs after super.show(), because Dialog.show()
        // is where a dialog is first created.
        checkIvVolume();
        dsb_seekbar.setProgress(volume);
    }

    private void checkIvVolume() {
        if (isVolumeOff) {
            iv_volume.setImageDrawable(getContext().getDrawable(R.drawable.ic_volume_off));
        } else {
            // The integer half of the slider maximum picks the icon: with a maximum of 100, a
            // level of 50 shows the low icon and 51 shows the high one.
            if (volume <= dsb_seekbar.getMax() / 2) {
                iv_volume.setImageDrawable(getContext().getDrawable(R.drawable.ic_volume_min));
            } else {
                iv_volume.setImageDrawable(getContext().getDrawable(R.drawable.ic_volume_max));
            }
        }
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setVolume(float volume) {
        // Treats the argument as a fraction scaled to 100 and truncates it: 0.35f becomes 35, and
        // 0.999f becomes 99.
        this.volume = (int) (volume * 100);
    }

    private void isVolumeOff(boolean isVolumeOff) {
        this.isVolumeOff = isVolumeOff;
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    /**
     * The methods are empty, so a subclass overrides only the callbacks it needs.
     */
    public static class Listener {
        public void onVolumeChange(int volume) {

        }

        public void onVolumeOff(boolean isVolumeOff, int volume) {

        }
    }
}
