// Stand-in for the alpha video gift view (com.alphavideoplayer, not served on Maven Central; plays
// video through native decoders): an empty FrameLayout that plays nothing. Each startVideoGift
// reports a failed play to the monitor and then ends, so a queue waiting on endAction goes on.
package com.alphavideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;

public class VideoGiftView extends FrameLayout {

    private IPlayerAction mPlayerAction;
    private IMonitor mMonitor;

    public VideoGiftView(Context context) {
        super(context);
    }

    public VideoGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean checkPlayerControllerNull() {
        return mPlayerAction == null;
    }

    public void initPlayerController(Context context, LifecycleOwner owner, IPlayerAction playerAction, IMonitor monitor) {
        mPlayerAction = playerAction;
        mMonitor = monitor;
    }

    public void attachView() {
    }

    public void startVideoGift(String basePath, String fileName) {
        IPlayerAction action = mPlayerAction;
        IMonitor monitor = mMonitor;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (monitor != null) {
                monitor.monitor(false, "stand-in", 0, 0, "no video player: " + basePath + fileName);
            }
            if (action != null) {
                action.endAction();
            }
        });
    }

    public void releasePlayerController() {
        mPlayerAction = null;
        mMonitor = null;
    }
}
