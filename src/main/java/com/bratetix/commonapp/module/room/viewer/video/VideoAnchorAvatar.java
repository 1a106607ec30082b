/*
 * A compound view that shows a room anchor's avatar with a follow button beside it. Each of the
 * four constructors inflates the layout and wires both children to this view's click handler,
 * which forwards avatar and follow taps to an optional Listener. setUserInfo fills the avatar from
 * either a User or a RoomInfo, and hides the follow button once the viewer already follows.
 */
package com.bratetix.commonapp.module.room.viewer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public class VideoAnchorAvatar extends RelativeLayout implements View.OnClickListener {

    private View parentLL;
    private ImageView iv_follow;
    private AvatarView avatarView;
    private Listener listener;


    public VideoAnchorAvatar(Context context) {
        super(context);
        init();
    }

    public VideoAnchorAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoAnchorAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VideoAnchorAvatar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a child of this view.
        parentLL = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_anchoravatar, this, false);
        addView(parentLL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        iv_follow = (ImageView) parentLL.findViewById(R.id.iv_follow);
        avatarView = (AvatarView) parentLL.findViewById(R.id.avatarView);

        iv_follow.setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked child's id; clicks are dropped while no listener has been set.
        switch (v.getId()) {
            case R.id.avatarView:
                if (listener != null) {
                    listener.onClickAvatar();
                }
                break;
            case R.id.iv_follow:
                if (listener != null) {
                    listener.onClickFollow();
                }
                break;
        }
    }

    /**
     * Expects a non-null user; unlike the RoomInfo overload, it clears VIP state by passing null
     * for both VIP values.
     */
    public void setUserInfo(User userinfo) {
        if (userinfo.isFollow()) {
            iv_follow.setVisibility(GONE);
        } else {
            iv_follow.setVisibility(VISIBLE);
        }
        avatarView.setAvatarUrl(NetConfig.getAvatar(userinfo.getUserId(),userinfo.update_avatar_time));
        avatarView.setGuiZuLevel(userinfo.guizhu);
        avatarView.setVip(null, null);
    }

    /**
     * Same flow as the User overload, but isFav decides the follow button and the room's VIP
     * expiry and level are passed to the avatar.
     */
    public void setUserInfo(RoomInfo roominfo) {
        if (roominfo.isFav()) {
            iv_follow.setVisibility(GONE);
        } else {
            iv_follow.setVisibility(VISIBLE);
        }
        avatarView.setAvatarUrl(NetConfig.getAvatar(roominfo.userid,roominfo.update_avatar_time));
        avatarView.setGuiZuLevel(roominfo.guizhu);
        avatarView.setVip(roominfo.vip_vailddate, roominfo.viplevel);
    }

    /**
     * A class with empty method bodies rather than an interface, so a caller can override only the
     * callback it needs.
     */
    public static class Listener {
        public void onClickFollow() {
        }

        public void onClickAvatar() {
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
