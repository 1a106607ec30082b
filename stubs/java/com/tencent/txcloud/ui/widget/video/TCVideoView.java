// Stand-in for the Tencent demo link-mic view TCVideoView (com.tencent.txcloud.ui.widget.video,
// sample code of the Tencent video SDK, not served): a video view with a kick-out button.
package com.tencent.txcloud.ui.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCVideoView extends FrameLayout {

    public interface OnRoomViewListener {
        void onKickUser();
    }

    private final TXCloudVideoView mPlayerVideo;
    private final ImageView mKickoutBtn;
    private OnRoomViewListener mListener;

    public TCVideoView(Context context) {
        this(context, null);
    }

    public TCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerVideo = new TXCloudVideoView(context);
        addView(mPlayerVideo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mKickoutBtn = new ImageView(context);
        mKickoutBtn.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mKickoutBtn.setVisibility(GONE);
        mKickoutBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onKickUser();
            }
        });
        addView(mKickoutBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public TXCloudVideoView getPlayerVideo() {
        return mPlayerVideo;
    }

    public void setOnRoomViewListener(OnRoomViewListener listener) {
        mListener = listener;
    }

    public void showKickoutBtn(boolean show) {
        mKickoutBtn.setVisibility(show ? VISIBLE : GONE);
    }

    /** A view given back (not used) hides its kick-out button. */
    public void setUsed(boolean used) {
        if (!used) {
            showKickoutBtn(false);
        }
    }
}
