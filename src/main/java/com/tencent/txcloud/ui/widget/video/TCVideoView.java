/*
 * A link-mic window built in code rather than from a layout: a TXCloudVideoView filling the frame
 * and a small close button above it in the top-end corner. Players render the remote user into
 * getPlayerVideo. The button starts hidden; showKickoutBtn reveals it for the anchor, and a tap is
 * passed to the listener set with setOnRoomViewListener.
 */
package com.tencent.txcloud.ui.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A link-mic window: the remote user's video, and a button with which the anchor ends the link.
 * used marks a window that is showing someone.
 */
public class TCVideoView extends FrameLayout {

    /**
     * Told when the anchor taps the close button to end this link.
     */
    public interface OnRoomViewListener {
        void onKickout();
    }

    private final TXCloudVideoView mPlayerVideo;
    private final ImageView mKickoutBtn;
    private boolean mUsed;
    private OnRoomViewListener mListener;

    public TCVideoView(Context context) {
        this(context, null);
    }

    public TCVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerVideo = new TXCloudVideoView(context);
        addView(mPlayerVideo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mKickoutBtn = new ImageView(context);
        mKickoutBtn.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // 24 dp to pixels, truncated; at density 3.0 that is 72 px.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // Added after the video, so the FrameLayout draws the button above it.
        addView(mKickoutBtn, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        mKickoutBtn.setVisibility(View.GONE);
        mKickoutBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any listener is set is ignored.
                if (mListener != null) {
                    mListener.onKickout();
                }
            }
        });
    }

    public TXCloudVideoView getPlayerVideo() {
        return mPlayerVideo;
    }

    public void setUsed(boolean used) {
        mUsed = used;
    }

    public void showKickoutBtn(boolean show) {
        // GONE rather than INVISIBLE, so the hidden button takes no space.
        mKickoutBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnRoomViewListener(OnRoomViewListener listener) {
        mListener = listener;
    }
}
