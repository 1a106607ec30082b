/*
 * Stacks two inflated layouts in one frame, both full width. The top layout is pinned to the top
 * edge and the message list layout to the bottom. Callers reach the pieces through the getters
 * instead of looking views up. The user list comes from the top layout, not the message layout.
 */
package com.bratetix.commonapp.widget.view.roommsg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bratetix.commonapp.databinding.ItemMprRoomMsgVpListBinding;
import com.bratetix.commonapp.databinding.VLiveTopViewBinding;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;

/**
 * The room's information layer over the video: the top bar (anchor, viewers, counts) and the
 * message list at the bottom. The live screens hide and show it as one piece.
 */
public class RoomMsgVpView extends FrameLayout {

    private VLiveTopViewBinding topBinding;
    private ItemMprRoomMsgVpListBinding msgBinding;

    public RoomMsgVpView(Context context) {
        this(context, null);
    }

    public RoomMsgVpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomMsgVpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated unattached so that addView below can give it its own FrameLayout params with
        // top gravity.
        topBinding = VLiveTopViewBinding.inflate(inflater, this, false);
        addView(topBinding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Added second, so where the two layouts overlap, the message list draws above the top
        // bar.
        msgBinding = ItemMprRoomMsgVpListBinding.inflate(inflater, this, false);
        addView(msgBinding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public VLiveTopViewBinding getTopView() {
        return topBinding;
    }

    public RoomMsgRL getRoomMsgRL() {
        return msgBinding.roomMsgRL;
    }

    public RoomUserListRL getRoomUserListRL() {
        return topBinding.roomUserListRL;
    }
}
