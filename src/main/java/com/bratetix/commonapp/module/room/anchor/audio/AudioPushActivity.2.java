package com.bratetix.commonapp.module.room.anchor.audio;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.rank.room.view.RoomRankMiniView;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.audio.userview.OrderUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.ShouHuModeView;
import com.bratetix.commonapp.module.room.extra.audio.userview.VoiceMarryView;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AudioAUserView;
import com.bratetix.commonapp.module.room.extra.pk.muteview.PkMuteView;
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.module.room.viewer.audio.FloatActionController;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;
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
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.AudioRoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.GiftDisplayContainer;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;
import com.bratetix.live.entity.MicStatusInfo;
import java.util.ArrayList;

import lib.textview.AlwaysMarqueeTextView;
import lib.util.ListUtil;
import lib.util.StringUtil;

public class AudioPushActivity extends AnchorActivity implements View.OnTouchListener {
    private TextView tv_ready;

    private RoomBottomIconView bottomIconView;
    private RoomEditView roomEditView;
    private EditParentView editParentView;
    private RoomGiftRL roomgiftRL;

    private View room_baseinfo_ll;
    private ImageView iv_bg;
    private ImageView iv_close;
    private LiveTitleView tv_roomname;
    private TextView tv_roomnumber;
    private TextView tv_viewnum;
    private TextView tv_haomapre;
    private ImageView iv_share;
    private RoomWebRL roomWebRL;
    private RelativeLayout roomviewRL;
    private View touchView;
    private PeriscopeLayout heartPL;
    private RoomMsgRL roomMsgRL;
    private ImageView iv_setting;
    private RoomHIndexView roomIndexView;
    private RoomMsgFullRL roomMsgFullRL;

    private NormalFlyMsgView roomFlyMsgFL;
    private MixUserListView mixuserListView;
    private GiftDisplayContainer mGiftContainer;
    private LuxGiftView luxGiftView;

    private RelativeLayout parentRL;
    private AudioUserView audioUserView;
    private AudioAUserView audioAUserView;
    private OrderUserView orderUserView;
    private ShouHuModeView shouhuModeView;
    private VoiceMarryView voiceMarryView;
    private UserCardRL userCardRL;
    private MicWaitUserRL micWaitUserRL;
    private AdminUserRL adminUserRL;
    private BlackUserRL blackUserRL;

    private FirstMarqueeFlyView firstPaoDao;

    private RedPackFramLayout redpackFL;
    private ServiceRedPackFramLayout serviceredpackFL;
    private FaHongBaoRL faHongBaoRL;
    private FloatAdvFL floatAdvFL;

    private LinearLayout roompwdLL;
    private LinearLayout roompwdinLL;
    private TextView tv_roompwd;

    private ChouJiangGameWebRL choujiangView;
    private ImageView iv_choujiang;
    private ImageView iv_shaizi;
    private ImageView iv_dtbq;

    private RelativeLayout room_profileRL;
    private TextView tv_room_type;
    private ImageView iv_order_edit;
    private TextView tv_order_list;

    private RoomRankMiniView roomMiniRankView;
    private RoomRankFullRL roomRankFullRL;
    private RoomUserListRL roomUserListRL;

    private View v_top_alpha;
    private AvatarView ivAnchorAvatar;
    private PathImageTouchView pathImageTouchView;
    private TextView tvLiveTime;
    private PKValueView pkValueView;
    private PkMuteView pkMuteView;
    private AlwaysMarqueeTextView room_profileView;
    private View v_roomprofile_base;
    private ImageView iv_roomprofile;

    /**
     * These are filled from voiceUserViewControl in restoreUserControl and can stay null if
     * nothing was held.
     */
    private ArrayList<MicStatusInfo.User> mOnMicUsers;
    private ArrayList<MicStatusInfo.User> mWaitMicUsers;
    private ArrayList<String> mMicStatus;
    private boolean isVoicing;
    private VoiceUserViewControl voiceUserViewControl;
    private LinearLayout pointLL;
    private TextView tv_point;
    private TextView tv_pointname;
    private AudioRoomUserListRL audioRoomUserListRL;

    /**
     * True only when the layout has no audioUserView. In that case VoiceUserViewControl drives the
     * mic seats and the full-mic check.
     */
    private boolean useViewControl(){
        return audioUserView==null;
    }


    /**
     * Rebuilds mic and message state held while the room ran without this screen. RoomService is
     * preferred; FloatActionController is the fallback. voiceUserViewControl and roomMsgRL must
     * already be set, because they are dereferenced without null checks.
     */
    private void restoreUserControl() {
        VoiceUserViewControl control = null;
        if (RoomService.valied()) {
            control = RoomService.getInstance().getHolderUserControl();
        } else {
            control = FloatActionController.getInstance().getHolderUserControl();
        }
        if (control != null) {
            // The held control is given this activity's control. Its users are read back only
            // after restoreUsers, so keep this order.
            control.cloneFromHold(voiceUserViewControl);
            voiceUserViewControl.restoreUsers();
            mWaitMicUsers = voiceUserViewControl.getWaitUses();
            mOnMicUsers = voiceUserViewControl.getOnMicUsers();
            // When not resuming from the float window, isVoicing and the mic icon keep their
            // current values.
            if (isResumeFromFloat){//仅当从悬浮窗恢复时再恢复
                isVoicing = voiceUserViewControl.isVoicing();
                if (bottomIconView != null) {
                    bottomIconView.changeMic(isVoicing);
                }
            }
        }
        // This block also runs when no held control was found, using whatever lists the fields
        // already hold.
        if (isResumeFromFloat){//仅当从悬浮窗恢复时再恢复
            restoreMicStatusInfo();
            // setUser is skipped unless both the on-mic list and mMicStatus are non-null.
            if (useViewControl()) {//使用view的控制
                if (mOnMicUsers != null && mMicStatus != null) {
                    voiceUserViewControl.setUser(mOnMicUsers, mMicStatus);
                }
            }
            // The wait list is applied whether or not the view control is in use.
            if (mWaitMicUsers != null) {
                voiceUserViewControl.setNorWait(mWaitMicUsers);
            }
        }
        if (bottomIconView != null) {
            // wanShang stays false when audioUserView handles the seats, so the full-mic flag is
            // only reported in view-control mode.
            boolean wanShang = false;
            if (useViewControl()) {//使用view的控制
                wanShang = voiceUserViewControl.isFullMic();
            }
            // A null or empty wait list both show a count of 0.
            if (ListUtil.isEmptyOrNull(mWaitMicUsers)) {
                bottomIconView.changeWaitNum(0, wanShang);
            } else {
                bottomIconView.changeWaitNum(mWaitMicUsers.size(), wanShang);
            }
        }

        // The message list and viewer count come from the same holder source as the user control
        // above.
        RoomMsgRL msgRL = null;
        if (RoomService.valied()) {
            msgRL = RoomService.getInstance().getHolderMsgRl();
            onViewerCountChanged(RoomService.getInstance().getHoldViewerCount());
        } else {
            msgRL = FloatActionController.getInstance().getHolderMsgRl();
            onViewerCountChanged(FloatActionController.getInstance().getHoldViewerCount());
        }
        if (msgRL != null) {
            msgRL.cloneFromHold(roomMsgRL);
            roomMsgRL.restoreMsgs();
        }
        // This runs after the mic users are restored so the gift panel lists the current on-mic
        // users. The list may still be null if nothing was held.
        if (roomgiftRL != null) {
            roomgiftRL.setReceivers(mRoomInfo, mOnMicUsers);
        }
    }


    /**
     * Views missing from the current layout come back null. Fields such as tv_pointname,
     * room_profileView and bottomIconView are null-checked later for that reason.
     */
    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_bg = findViewById(R.id.iv_bg);
        iv_close = findViewById(R.id.iv_close);
        tv_roomname = findViewById(R.id.tv_roomname);
        tv_roomnumber = findViewById(R.id.tv_roomnumber);
        tv_viewnum = findViewById(R.id.tv_viewnum);
        tv_haomapre = findViewById(R.id.tv_haomapre);
        iv_share = findViewById(R.id.iv_share);
        roomgiftRL = findViewById(R.id.roomgiftRL);
        bottomIconView = findViewById(R.id.bottomIconView);
        roomEditView = findViewById(R.id.roomEditView);
        editParentView = findViewById(R.id.editParentView);
        roomWebRL = findViewById(R.id.roomWebRL);
        roomviewRL = findViewById(R.id.roomviewRL);
        touchView = findViewById(R.id.touchView);
        heartPL = findViewById(R.id.heartPL);
        roomMsgRL = findViewById(R.id.roomMsgRL);
        iv_setting = findViewById(R.id.iv_setting);
        room_baseinfo_ll = findViewById(R.id.room_baseinfo_ll);
        roomFlyMsgFL = findViewById(R.id.roomFlyMsgFL);
        mGiftContainer = findViewById(R.id.giftContainer);
        luxGiftView = findViewById(R.id.luxGiftView);
        parentRL = findViewById(R.id.parentRL);
        audioUserView = findViewById(R.id.audioUserView);
        audioAUserView = findViewById(R.id.audioAUserView);
        orderUserView = findViewById(R.id.orderUserView);
        shouhuModeView = findViewById(R.id.shouhuModeView);
        voiceMarryView = findViewById(R.id.voiceMarryView);
        userCardRL = findViewById(R.id.userCardRL);
        micWaitUserRL = findViewById(R.id.micWaitUserRL);
        adminUserRL = findViewById(R.id.adminUserRL);
        roomIndexView = findViewById(R.id.roomIndexView);
        roomMsgFullRL = findViewById(R.id.roomMsgFullRL);
        firstPaoDao = findViewById(R.id.firstPaoDao);
        blackUserRL = findViewById(R.id.blackUserRL);

        redpackFL = findViewById(R.id.redpackFL);
        serviceredpackFL = findViewById(R.id.serviceredpackFL);
        faHongBaoRL = findViewById(R.id.faHongBaoRL);
        floatAdvFL = findViewById(R.id.floatAdvFL);
        pointLL = findViewById(R.id.pointLL);
        tv_point = findViewById(R.id.tv_point);
        tv_pointname = findViewById(R.id.tv_pointname);
        audioRoomUserListRL = findViewById(R.id.audioRoomUserListRL);

        roompwdLL = findViewById(R.id.roompwdLL);
        roompwdinLL = findViewById(R.id.roompwdinLL);
        tv_roompwd = findViewById(R.id.tv_roompwd);

        choujiangView = findViewById(R.id.choujiangView);
        iv_choujiang = findViewById(R.id.iv_choujiang);
        iv_shaizi = findViewById(R.id.iv_shaizi);
        iv_dtbq = findViewById(R.id.iv_dtbq);
        room_profileView = findViewById(R.id.room_profileView);
        v_roomprofile_base = findViewById(R.id.v_roomprofile_base);
        iv_roomprofile = findViewById(R.id.iv_roomprofile);
        room_profileRL = findViewById(R.id.room_profileRL);
        tv_room_type = findViewById(R.id.tv_room_type);
        mixuserListView = findViewById(R.id.mixuserListView);

        iv_order_edit = findViewById(R.id.iv_order_edit);
        tv_order_list = findViewById(R.id.tv_order_list);
        roomMiniRankView = findViewById(R.id.roomMiniRankView);
        v_top_alpha = findViewById(R.id.v_top_alpha);
        ivAnchorAvatar = findViewById(R.id.ivAnchorAvatar);
        pathImageTouchView = findViewById(R.id.pathImageTouchView);

        tvLiveTime = findViewById(R.id.tvLiveTime);

        pkValueView = findViewById(R.id.pkValueView);
        pkMuteView = findViewById(R.id.pkMuteView);
        roomRankFullRL = findViewById(R.id.roomRankFullRL);
        roomUserListRL = findViewById(R.id.roomUserListRL);

    }

    /**
     * Inflated with attachToRoot false and then added explicitly, so parentRL's layout params
     * apply. parentRL must already be found in onFindView. Clicks go to this activity's
     * OnClickListener.
     */
    private void addReadyView() {
        tv_ready = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_ready_push_txt, parentRL, false);
        parentRL.addView(tv_ready);
        tv_ready.setOnClickListener(this);
    }


    /**
     * super runs first, and mRoomInfo must be non-null here. ivAnchorAvatar, tv_haomapre and
     * tv_roomnumber are used without null checks.
     */
    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        ImageUtil.showUrl(this,ivAnchorAvatar.getAvatarIV(mRoomInfo.avatar_frame),NetConfig.getAvatar(mRoomInfo.userid,mRoomInfo.update_avatar_time));
        setRoomTitle();

        TxtCache cache = TxtCache.getCache(getApplication());
        // The label is the cached user-number name followed by ": ".
        tv_haomapre.setText(cache.usernumber_name + ": ");
        if (tv_pointname != null) {
            tv_pointname.setText(cache.point_name);
        }
        tv_roomnumber.setText(mRoomNumber);
        if(room_profileView!=null){
            // An empty or null intro leaves the view's existing text unchanged.
            if(!StringUtil.isEmptyOrNull(mRoomInfo.room_intro)){
                room_profileView.setText(mRoomInfo.room_intro);
            }
        }
    }


}
