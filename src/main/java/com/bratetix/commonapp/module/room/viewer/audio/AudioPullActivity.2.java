package com.bratetix.commonapp.module.room.viewer.audio;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.databinding.VAudioPullTopBinding;
import com.bratetix.commonapp.module.rank.room.view.RoomRankMiniView;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.RoomCloseView;
import com.bratetix.commonapp.module.room.extra.VideoPauseView;
import com.bratetix.commonapp.module.room.extra.audio.userview.OrderUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.SecretUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.ShouHuModeView;
import com.bratetix.commonapp.module.room.extra.audio.userview.VoiceMarryView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AudioAUserView;
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.pop.UserCardPop;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomedit.RoomEditView;
import com.bratetix.commonapp.widget.view.roomflymsg.FirstMarqueeFlyView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.roommsg.RoomHIndexView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgFullRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomrank.RoomRankFullRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.AudioRoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.GiftDisplayContainer;
import lib.util.StringUtil;

/**
 * Viewer screen for an audio room. Most views are optional per layout, so a null field means the
 * current layout has no such view.
 */
public class AudioPullActivity extends ViewerActivity implements View.OnTouchListener {

    private FrameLayout glViewFL;
    private RoomMsgRL roomMsgRL;
    private RoomMsgFullRL roomMsgFullRL;

    private RelativeLayout roomviewRL;
    private ImageView iv_bg;
    private RoomGiftRL roomgiftRL;
    private RoomBottomIconView bottomIconView;
    private RoomEditView roomEditView;
    private EditParentView editParentView;

    private FaHongBaoRL faHongBaoRL;
    private ImageView iv_setting;
    private View room_baseinfo_ll;

    private View touchView;

    private NormalFlyMsgView roomFlyMsgFL;
    private RoomHIndexView roomIndexView;
    private GiftDisplayContainer mGiftContainer;
    private LuxGiftView luxGiftView;//豪华礼物view
    private RelativeLayout parentRL;
    private RedPackFramLayout redpackFL;
    private ServiceRedPackFramLayout serviceredpackFL;
    private FirstMarqueeFlyView firstPaoDao;
    private FloatAdvFL floatAdvFL;
    private UserCardPop userCardRL;
    private ImageView iv_close;
    private ImageView iv_share;
    private AdminUserRL adminUserRL;
    private BlackUserRL blackUserRL;
    private RoomWebRL roomWebRL;
    private LinearLayout pointLL;
    private TextView tv_point;
    private TextView tv_pointname;

    private MicWaitUserRL micWaitUserRL;

    private ImageView iv_choujiang;
    private ImageView iv_shaizi;
    private ImageView iv_dtbq;
    private ChouJiangGameWebRL choujiangView;
    private MixUserListView mixuserListView;

    private AudioRoomUserListRL audioRoomUserListRL;

    private RoomCloseView roomCloseView;
    private VideoPauseView videoPauseView;
    private LinearLayout roompwdLL;
    private LinearLayout roompwdinLL;
    private TextView tv_roompwd;
    private TextView tv_room_type;

    private VAudioPullTopBinding mTopBinding;


    private ShouHuModeView shouhuModeView;
    private OrderUserView orderUserView;
    private AudioUserView audioUserView;
    private AudioAUserView audioAUserView;
    private VoiceMarryView voiceMarryView;


    private RoomRankMiniView roomMiniRankView;
    private View v_top_alpha;

    private PeriscopeLayout heartPL;
    private TextView tv_anchor_follow_status;//关注主播

    private PathImageTouchView pathImageTouchView;
    private PKValueView pkValueView;
    private RoomRankFullRL roomRankFullRL;
 private   TextView tv_time_1v1;
    private ImageView iv_order_edit;
    private TextView tv_order_list;

    private SecretUserView secretUserView;

    private UserCache mUserInfo;
    private String mSecretUserId;
    private String mSecretNick;

    /**
     * Binds every view by id. findViewById returns null for ids missing from the current content
     * view, so later code must null-check any view a layout may omit.
     */
    @Override
    protected void onFindView(Bundle savedInstanceState) {
        glViewFL = (FrameLayout) findViewById(R.id.glViewFL);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        roomgiftRL = (RoomGiftRL) findViewById(R.id.roomgiftRL);
        bottomIconView = (RoomBottomIconView) findViewById(R.id.bottomIconView);
        roomEditView = (RoomEditView) findViewById(R.id.roomEditView);
        editParentView = (EditParentView) findViewById(R.id.editParentView);
        roomWebRL = (RoomWebRL) findViewById(R.id.roomWebRL);
        roomviewRL = (RelativeLayout) findViewById(R.id.roomviewRL);
        touchView = findViewById(R.id.touchView);
        heartPL = (PeriscopeLayout) findViewById(R.id.heartPL);
        roomMsgRL = (RoomMsgRL) findViewById(R.id.roomMsgRL);
        roomIndexView = (RoomHIndexView) findViewById(R.id.roomIndexView);
        roomMsgFullRL = (RoomMsgFullRL) findViewById(R.id.roomMsgFullRL);
        iv_setting = findViewById(R.id.iv_setting);
        room_baseinfo_ll = findViewById(R.id.room_baseinfo_ll);
        roomFlyMsgFL = (NormalFlyMsgView) findViewById(R.id.roomFlyMsgFL);
        mGiftContainer = (GiftDisplayContainer) findViewById(R.id.giftContainer);
        luxGiftView = (LuxGiftView) findViewById(R.id.luxGiftView);
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
        audioUserView = (AudioUserView) findViewById(R.id.audioUserView);
        audioAUserView = (AudioAUserView) findViewById(R.id.audioAUserView);
        orderUserView = (OrderUserView) findViewById(R.id.orderUserView);
        shouhuModeView = (ShouHuModeView) findViewById(R.id.shouhuModeView);
        voiceMarryView = (VoiceMarryView) findViewById(R.id.voiceMarryView);
        micWaitUserRL = (MicWaitUserRL) findViewById(R.id.micWaitUserRL);
        adminUserRL = (AdminUserRL) findViewById(R.id.adminUserRL);
        firstPaoDao = (FirstMarqueeFlyView) findViewById(R.id.firstPaoDao);
        blackUserRL = (BlackUserRL) findViewById(R.id.blackUserRL);
        redpackFL = (RedPackFramLayout) findViewById(R.id.redpackFL);
        serviceredpackFL = (ServiceRedPackFramLayout) findViewById(R.id.serviceredpackFL);
        faHongBaoRL = (FaHongBaoRL) findViewById(R.id.faHongBaoRL);
        floatAdvFL = (FloatAdvFL) findViewById(R.id.floatAdvFL);
        pointLL = (LinearLayout) findViewById(R.id.pointLL);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_pointname = (TextView) findViewById(R.id.tv_pointname);
        audioRoomUserListRL = (AudioRoomUserListRL) findViewById(R.id.audioRoomUserListRL);
        roomCloseView = (RoomCloseView) findViewById(R.id.roomCloseView);
        videoPauseView = (VideoPauseView) findViewById(R.id.videoPauseView);
        choujiangView = (ChouJiangGameWebRL) findViewById(R.id.choujiangView);
        iv_choujiang = (ImageView) findViewById(R.id.iv_choujiang);
        iv_shaizi = (ImageView) findViewById(R.id.iv_shaizi);
        iv_dtbq = (ImageView) findViewById(R.id.iv_dtbq);
        roompwdLL = (LinearLayout) findViewById(R.id.roompwdLL);
        roompwdinLL = (LinearLayout) findViewById(R.id.roompwdinLL);
        tv_roompwd = (TextView) findViewById(R.id.tv_roompwd);
        tv_room_type = (TextView) findViewById(R.id.tv_room_type);
        mixuserListView = (MixUserListView) findViewById(R.id.mixuserListView);
        secretUserView = (SecretUserView) findViewById(R.id.secretUserView);
        tv_time_1v1 = (TextView) findViewById(R.id.tv_time_1v1);
        iv_order_edit = findViewById(R.id.iv_order_edit);
        tv_order_list = (TextView) findViewById(R.id.tv_order_list);
        roomMiniRankView = (RoomRankMiniView) findViewById(R.id.roomMiniRankView);
        v_top_alpha = findViewById(R.id.v_top_alpha);
        tv_anchor_follow_status = (TextView) findViewById(R.id.tv_anchor_follow_status);
        pathImageTouchView = (PathImageTouchView) findViewById(R.id.pathImageTouchView);
        pkValueView = (PKValueView) findViewById(R.id.pkValueView);
        roomRankFullRL = (RoomRankFullRL) findViewById(R.id.roomRankFullRL);
        // The user card is a popup built in code rather than found in the layout, so it is never
        // null after this point.
        userCardRL = new UserCardPop(this);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        // The base class initialises first; the code below reads mRoomNumber, which must already
        // hold its value here.
        super.onInitViews(savedInstanceState);
        TxtCache cache = TxtCache.getCache(getApplication());
        // The point label is optional in some layouts, so it is only filled when the view exists.
        if (tv_pointname != null) {
            tv_pointname.setText(cache.point_name);
        }

        // mTopBinding is dereferenced without a check, so it must be bound before this runs. For
        // example, a label "ID" and room number 1001 give "ID: 1001".
        mTopBinding.tvRoomnumber.setText(cache.usernumber_name + ": " + mRoomNumber);
        changeAnchorFollowStatus();
    }


    /**
     * Returns true only when the layout has no audioUserView.
     */
    private boolean useViewControl() {
        return audioUserView == null;
    }


    /**
     * Secret rooms with a known secret user get a combined title and a room type label. Every
     * other case, including a secret room whose secret user id is still null, falls through to the
     * normal title.
     */
    private void showRoomTitle() {
        if (isSecretRoom()) {//密信房，有特殊的标题显示规则
            if (mSecretUserId != null) {
                String title;
                // When the secret user is the room owner, the second name comes from the current
                // user's own cache. In that case mUserInfo must be non-null, and mRoomInfo must be
                // non-null throughout this branch.
                if (mSecretUserId.equals(mRoomInfo.userid)) {
                    title = String.format(getResources().getString(R.string.secretroom_room_name), mRoomInfo.nickname, mUserInfo.nickname);
                } else if (StringUtil.isEmptyOrNull(mSecretNick)) {
                    title = mRoomInfo.nickname;
                } else {
                    // The format takes the anchor nickname first and the secret user's nickname
                    // second.
                    title = String.format(getResources().getString(R.string.secretroom_room_name), mRoomInfo.nickname, mSecretNick);
                }

                mTopBinding.tvRoomname.setText(title);
                // The room type label is only set on the secret-room path.
                tv_room_type.setText(mRoomInfo.getRoomType());
                // Returning here keeps setRoomTitle from overwriting the secret-room title just
                // set.
                return;
            }

        }
        setRoomTitle();
    }

}
