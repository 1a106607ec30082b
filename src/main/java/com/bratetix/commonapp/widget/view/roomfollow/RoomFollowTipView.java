/*
 * Follow prompt showing a room owner's avatar, nickname and signature, with a follow button.
 * Clicks go to an optional Listener: the follow button fires onFollow, and then any click on the
 * button or on the tip itself fires onHide. The actual hiding is left to the listener.
 */
package com.bratetix.commonapp.widget.view.roomfollow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.SummaryView;

public class RoomFollowTipView extends RelativeLayout implements View.OnClickListener {


    private AvatarView avatarView;
    private TextView tv_follow;
    private TextView tv_nick;
    private SummaryView tv_sumary;
    private RoomInfo mRoomInfo;
    private Listener listener;

    public RoomFollowTipView(Context context) {
        super(context);
        init();
    }

    public RoomFollowTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomFollowTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RoomFollowTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // With attachToRoot true, the children are added to this view and the returned view is
        // this view itself, so the click listener set below covers the whole tip.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_followtip, this, true);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        avatarView = (AvatarView) view.findViewById(R.id.avatarView);
        tv_nick = (TextView) view.findViewById(R.id.tv_nick);
        tv_sumary = view.findViewById(R.id.tv_sumary);
        tv_follow = view.findViewById(R.id.tv_follow);
        tv_follow.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_follow) {
            if (listener != null) {
                listener.onFollow();
            }
        }
        hide();
    }

    private void hide() {
        if (listener != null) {
            listener.onHide();
        }
    }

    /**
     * Needs a non-null roomInfo; fields are bound only if init found the avatar view.
     */
    public void setInfo(RoomInfo roomInfo) {
        mRoomInfo = roomInfo;
        if (avatarView != null) {
            avatarView.setAvatarUrl(NetConfig.getAvatar(roomInfo.userid, mRoomInfo.update_avatar_time));
            avatarView.setVip(mRoomInfo.vip_vailddate, mRoomInfo.viplevel);
            avatarView.setGuiZuLevel(mRoomInfo.guizhu);
            tv_nick.setText(mRoomInfo.nickname);
            // An empty or null signature uses INVISIBLE rather than GONE, so the row keeps its
            // space.
            if(TextUtils.isEmpty(mRoomInfo.gxqm)){
                tv_sumary.setVisibility(INVISIBLE);
            }else {
                tv_sumary.setVisibility(VISIBLE);
                tv_sumary.setSummary(mRoomInfo.gxqm);
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with empty methods rather than an interface, so callers override only the callbacks
     * they need.
     */
    public static class Listener {
        public void onFollow() {

        }

        public void onHide() {

        }
    }
}
