/*
 * Takes the viewer layout's views and hands them to the view fields that FullLiveMicActivity works
 * on. It then fills an anchor bar from the room info and sends viewer counts and gifts to this
 * layout's own views. onSetContentView must run before initRoomViews, because the bar and the gift
 * strip are reached through the binding and the fields set there. The gift strip is released
 * before the parent's own teardown runs.
 */
package com.bratetix.commonapp.module.room.viewer.normal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.ActivityFullscreenpullBinding;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.live.entity.SGGInfo;

/**
 * The viewer's screen of a normal video room (router key FULLSCREENPULLACTIVITY, layout
 * activity_fullscreenpull): the live room of FullLiveMicActivity with the anchor bar (avatar,
 * name, room number, viewers, points) and the showing-gift strip of FullPushActivity.
 */
public class FullPullActivity extends FullLiveMicActivity {

    private ActivityFullscreenpullBinding binding;
    private ShowingGiftRL showingGiftRL;
    private AvatarView avatarAnchor;
    private TextView tv_viewnum;

    /**
     * The caller's intent is reused, with only its target changed to this class, so its extras
     * reach the room; a null intent starts the screen with no extras.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, FullPullActivity.class);
        } else {
            intent.setClass(context, FullPullActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        // The binding is kept in a field because initRoomViews later reaches the anchor bar texts
        // through it.
        binding = ActivityFullscreenpullBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // These fields belong to the parent, which works on them after this method returns.
        videoView = binding.videoView;
        ivCover = binding.ivCover;
        ivClose = binding.ivClose;
        roomMsgRL = binding.roomMsgRL;
        roomUserListRL = binding.roomUserListRL;
        roomEditView = binding.roomEditView;
        roomgiftRL = binding.roomgiftRL;
        luxGiftView = binding.luxGiftView;
        bottomIconView = binding.bottomIconView;
        editParentView = binding.editParentView;
        showingGiftRL = binding.showingGiftRL;
        avatarAnchor = binding.avatarAnchor;
        tv_viewnum = binding.tvViewnum;
    }

    @Override
    protected void initRoomViews() {
        // The parent's setup runs first; the texts below read mRoomNumber and mRoomInfo, which
        // must already be filled by then.
        super.initRoomViews();
        // The user number and point labels come from the text cache, not from the room info.
        TxtCache txtCache = TxtCache.getCache(getApplication());
        binding.tvHaomapre.setText(txtCache.usernumber_name);
        binding.tvPointname.setText(txtCache.point_name);
        binding.tvRoomnumber.setText(mRoomNumber);
        binding.tvAnchorname.setText(mRoomInfo.nickname);
        binding.tvPoint.setText(mRoomInfo.totalpoint);
        avatarAnchor.setAvatarUrl(NetConfig.getAvatar(mRoomInfo.userid, mRoomInfo.update_avatar_time));
        avatarAnchor.setVip(mRoomInfo.vip_vailddate, mRoomInfo.viplevel);
        avatarAnchor.setGuiZuLevel(mRoomInfo.guizhu);
        avatarAnchor.setLotId(mRoomInfo.avatar_frame);
        showingGiftRL.initView();
        // The strip height is the larger of the message list's top and the gift view's shown
        // height; for example, 600 and 450 give 600.
        showingGiftRL.setGiftHeight(Math.max(roomMsgRL.getMsgTop(), roomgiftRL.getViewShowHeight()));
    }

    /**
     * The parent hands over the count as ready text, and it goes to this layout's counter.
     */
    @Override
    protected void showViewerCount(String text) {
        tv_viewnum.setText(text);
    }

    @Override
    protected void showGift(SGGInfo giftinfo) {
        showingGiftRL.onGetGift(giftinfo);
    }

    @Override
    protected void onDestroy() {
        // The strip is released before super.onDestroy, while the parent's views are still in
        // place.
        showingGiftRL.release();
        super.onDestroy();
    }
}
