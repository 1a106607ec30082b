package com.bratetix.commonapp.module.room.anchor.normal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.anchor.start.StartShowView;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.DianZanData;
import com.bratetix.commonapp.module.room.extra.MultiPkView;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.LianMaiPkView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.MarryLoveView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.PKZhuanPanWebRL;
import com.bratetix.commonapp.module.room.extra.pk.muteview.PkMuteView;
import com.bratetix.commonapp.module.room.extra.shouhu.ShouHuLuxView;
import com.bratetix.commonapp.module.room.extra.wan.anchor.WanEditView;
import com.bratetix.commonapp.module.room.extra.wan.viewer.WanListView;
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.module.yushang.view.product.RoomProductListView;
import com.bratetix.commonapp.util.NumUtils;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.lianmai.LianMaiIconView;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.room.MprView;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomedit.RoomEditView;
import com.bratetix.commonapp.widget.view.roomflymsg.FirstMarqueeFlyView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuIconView;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuListView;
import com.bratetix.commonapp.widget.view.roomlqadv.RoomLQAdvListView;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuIconView;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuListView;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.task.DayTaskFloatView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;
import com.tencent.txcloud.GenerateTestUserSig;
import com.tencent.txcloud.model.TXLiveRoomAnchor;

import java.util.ArrayList;
import java.util.HashMap;
import lib.textview.AlwaysMarqueeTextView;

/**
 * Full-screen anchor push screen; the start show panel is told it is in mpr mode. Setup runs in
 * stages: views are found, then the ready prompt is added, then the real setup runs once the room
 * service is ready.
 */
public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {

    private RelativeLayout parentRL;
    private ImageView iv_close;
    private TextView tv_roomnumber;
    private TextView tv_viewnum;
    private EditParentView editParentView;
    private NormalFlyMsgView roomFlyMsgFL;
    private AlwaysMarqueeTextView tv_send_gift_msg;

    private ImageView iv_screenbg;

    private PkMuteView pkMuteView;
    private PkMuteView pkMuteView2;


    private TXLiveRoomAnchor mTxLiveRoom;
    private StartShowView startShowView;
    private TextView tv_ready;
    /**
     * Read in onGetIntent. Decides between the start show panel and the plain ready text.
     */
    private boolean needStartShowView = false;
    private DayTaskFloatView dayTaskView;

    private ChouJiangGameWebRL choujiangView;
    private ImageView iv_choujiang;
    private ImageView iv_fansgroup;
    private ImageView iv_ys_mall;

    private LinearLayout ll_haoma;

    private AdminUserRL adminUserRL;
    private RelativeLayout anchorRL;
    private AvatarView avatarAnchor;
    private BlackUserRL blackUserRL;
    private RoomBottomIconView bottomIconView;
    private FaHongBaoRL faHongBaoRL;
    private FirstMarqueeFlyView firstPaoDao;
    private FloatAdvFL floatAdvFL;
    private GuiZuIconView guizuIconView;
    private GuiZuListView guizuListView;
    private PeriscopeLayout heartPL;
    private ImageView iv_avatar_rb;
    private ImageView iv_pk_cf_help;
    private ImageView iv_pk_yuyanjia;
    private ImageView iv_pu_above_bottom_extra;
    private ImageView iv_push_above_bottom;
    private ImageView iv_push_above_top;
    private View layoutGiftPlus;
    private LianMaiIconView lianmaiIconView;
    private LianMaiPkView lianmaiPkView;
    private LuxGiftView luxGiftView;
    private MarryLoveView marryLoveView;
    private MicWaitUserRL micWaitUserRL;
    private MixUserListView mixuserListView;
    private MprView mprView;
    private MultiPkView multiPkView;
    private PathImageTouchView pathImageTouchView;
    private PKValueView pkValueView;
    private PKZhuanPanWebRL pkzhuanpanView;
    private LinearLayout pointLL;
    private RedPackFramLayout redpackFL;
    private LinearLayout renqiLL;
    private RoomLQAdvListView roomLQAdvListView;
    private AlwaysMarqueeTextView roomMarqueeMsgView;
    private RoomMsgRL roomMsgRL;
    private RoomProductListView roomProductListView;
    private RoomUserListRL roomUserListRL;
    private RoomWebRL roomWebRL;
    private RoomGiftRL roomgiftRL;
    private LinearLayout roomnumberLL;
    private LinearLayout roompwdLL;
    private LinearLayout roompwdinLL;
    private RelativeLayout roomviewRL;
    private ServiceRedPackFramLayout serviceredpackFL;
    private ShouHuIconView shouhuIconView;
    private LinearLayout shouhuLL;
    private ShouHuListView shouhuListView;
    private ShouHuLuxView shouhuLuxView;
    private ShowingGiftRL showingGiftRL;
    private View touchView;
    private TextView tvGiftPlus;
    private TextView tv_anchorname;
    private View tv_duankai;
    private TextView tv_haomapre;
    private TextView tv_point;
    private TextView tv_pointname;
    private TextView tv_roompwd;
    private TextView tv_shouhunum;
    private UserCardRL userCardRL;
    private View vTopBg;
    private View v_pkv_topy;
    private View v_redpack_topy;
    private WanEditView wanEditView;
    private WanListView wanListView;
    /**
     * Counts readiness signals for realResumed; the work runs once the count passes 1.
     */
    private int realResumeCheck = 0;
    private float OFF_MOVE_Y = 150.0F;
    /**
     * True only while the start show panel has hidden the room views.
     */
    private boolean hasHideRoomViewForStartView = false;
    private boolean isLianMaiTime = false;
    private boolean isTeamPkStartTime = false;
    private boolean isTeamPkPrepareTime = false;
    private boolean isTeamPkEndTime = false;
    private boolean isMarryReadyTime = false;
    private boolean isMarryStartTime = false;
    private boolean isMarryPubTime = false;
    private boolean isMarryEndTime = false;
    private boolean isWanConfirmHanding = false;
    private DianZanData dianZanData = new DianZanData();
    /**
     * Room numbers as ints. The anchor's own number is added during setup.
     */
    private final ArrayList<Integer> lianMaiUsers = new ArrayList<>();
    private boolean canShowPushClose = false;
    private boolean mIsEnterRoom = false;
    private boolean mIsUseFrontCamera = true;
    private boolean isMirrorOn = false;
    private HashMap<String, Boolean> pkMuteList = new HashMap<>();
    private int mSelfMicPos = -1;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fullscreen_push_mpr);
    }

    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        // Measured after the layout is shown, when view sizes are known.
        mesureScreenHeight(editParentView);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        needStartShowView = intent.getBooleanExtra("NEED_STARTSHOW_VIEW", false);
    }

    /**
     * Reuses the caller's intent, so extras such as NEED_STARTSHOW_VIEW are kept; only the target
     * class is replaced. A null intent starts the screen with no extras, so needStartShowView
     * stays false.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, FullPushMprActivity.class);
        } else {
            intent.setClass(context, FullPushMprActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * Counts readiness signals for realAfterOnCreate; the work runs once the count passes 1.
     */
    private int realAOCreateCheck = 0;

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Keeps this instance's hash code in the inherited field before any setup work runs.
        mHashCode = hashCode();
        if (RoomService.USE_SERVICE) {
            // With the room service, the real setup waits until the service is also ready
            realAOCreateCheck++;
            if (realAOCreateCheck > 1) {
                realAfterOnCreate();
            }
        } else {
            realAfterOnCreate();
        }
    }

    @Override
    protected void onRoomServiceValied() {
        super.onRoomServiceValied();
        // Runs on the second of two signals, whichever order afterOnCreate and this callback
        // arrive in. Without the service, afterOnCreate runs the setup directly and this counter
        // is not used.
        realAOCreateCheck++;
        if (realAOCreateCheck > 1) {
            realAfterOnCreate();
        }
        // Resume work is gated the same way: realResumed runs only after both the service signal
        // and the other increment of realResumeCheck have happened.
        realResumeCheck++;
        if (realResumeCheck > 1) {
            realResumed();
        }
    }

    /**
     * Needs onFindView to have run first, because roomEditView and editParentView are used here.
     * mUserInfo is loaded before the service setters read its nickname, token and ids.
     */
    private void realAfterOnCreate() {
        mUserInfo = UserCache.getInstance().getCache();
        editParentView.setEditView(roomEditView.getEt_content());
        initPush();
        initRoomViews();
        // Passes identity to the service only when it is valid; otherwise these values are
        // skipped.
        if (RoomService.valied()) {
            RoomService.getInstance().setNick(mUserInfo.nickname);
            RoomService.getInstance().setRoomAddress(NetConfig.ROOM_SERVER);
            RoomService.getInstance().setRoomNumber(mRoomNumber);
            RoomService.getInstance().setToken(mUserInfo.token);
            RoomService.getInstance().setUserId(mUserInfo.userid);
            RoomService.getInstance().setUserNumber(mUserInfo.usernumber);
        }
        // Adds the anchor to the lianmai user list first, using the room number parsed as an int.
        // For example, room "10086" adds 10086.
        int selfid = NumUtils.str2Int(mRoomNumber);
        lianMaiUsers.add(selfid);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_roomnumber = (TextView) findViewById(R.id.tv_roomnumber);
        tv_viewnum = (TextView) findViewById(R.id.tv_viewnum);
        tv_haomapre = (TextView) findViewById(R.id.tv_haomapre);
        roomgiftRL = (RoomGiftRL) findViewById(R.id.roomgiftRL);
        bottomIconView = (RoomBottomIconView) findViewById(R.id.bottomIconView);
        roomEditView = (RoomEditView) findViewById(R.id.roomEditView);
        editParentView = (EditParentView) findViewById(R.id.editParentView);
        roomWebRL = (RoomWebRL) findViewById(R.id.roomWebRL);
        roomviewRL = (RelativeLayout) findViewById(R.id.roomviewRL);
        touchView = findViewById(R.id.touchView);
        heartPL = (PeriscopeLayout) findViewById(R.id.heartPL);
        roomMsgRL = (RoomMsgRL) findViewById(R.id.roomMsgRL);
        roomnumberLL = (LinearLayout) findViewById(R.id.roomnumberLL);
        renqiLL = (LinearLayout) findViewById(R.id.renqiLL);
        roomFlyMsgFL = (NormalFlyMsgView) findViewById(R.id.roomFlyMsgFL);
        tv_send_gift_msg = (AlwaysMarqueeTextView) findViewById(R.id.tv_send_gift_msg);
        showingGiftRL = (ShowingGiftRL) findViewById(R.id.showingGiftRL);
        luxGiftView = (LuxGiftView) findViewById(R.id.luxGiftView);
        shouhuLuxView = (ShouHuLuxView) findViewById(R.id.shouhuLuxView);
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
        userCardRL = (UserCardRL) findViewById(R.id.userCardRL);
        adminUserRL = (AdminUserRL) findViewById(R.id.adminUserRL);
        blackUserRL = (BlackUserRL) findViewById(R.id.blackUserRL);
        redpackFL = (RedPackFramLayout) findViewById(R.id.redpackFL);
        serviceredpackFL = (ServiceRedPackFramLayout) findViewById(R.id.serviceredpackFL);
        faHongBaoRL = (FaHongBaoRL) findViewById(R.id.faHongBaoRL);
        floatAdvFL = (FloatAdvFL) findViewById(R.id.floatAdvFL);
        pointLL = (LinearLayout) findViewById(R.id.pointLL);
        shouhuLL = (LinearLayout) findViewById(R.id.shouhuLL);
        tv_shouhunum = (TextView) findViewById(R.id.tv_shouhunum);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_pointname = (TextView) findViewById(R.id.tv_pointname);
        anchorRL = (RelativeLayout) findViewById(R.id.anchorRL);
        tv_anchorname = (TextView) findViewById(R.id.tv_anchorname);
        avatarAnchor = (AvatarView) findViewById(R.id.avatarAnchor);
        roomUserListRL = (RoomUserListRL) findViewById(R.id.roomUserListRL);
        guizuIconView = (GuiZuIconView) findViewById(R.id.guizuIconView);
        guizuListView = (GuiZuListView) findViewById(R.id.guizuListView);
        shouhuIconView = (ShouHuIconView) findViewById(R.id.shouhuIconView);
        shouhuListView = (ShouHuListView) findViewById(R.id.shouhuListView);
        iv_screenbg = (ImageView) findViewById(R.id.iv_screenbg);
        pkValueView = (PKValueView) findViewById(R.id.pkValueView);
        lianmaiPkView = (LianMaiPkView) findViewById(R.id.lianmaiPkView);
        marryLoveView = (MarryLoveView) findViewById(R.id.marryLoveView);
        tv_duankai = findViewById(R.id.tv_duankai);
        roompwdLL = (LinearLayout) findViewById(R.id.roompwdLL);
        roompwdinLL = (LinearLayout) findViewById(R.id.roompwdinLL);
        tv_roompwd = (TextView) findViewById(R.id.tv_roompwd);
        roomLQAdvListView = (RoomLQAdvListView) findViewById(R.id.roomLQAdvListView);
        pathImageTouchView = (PathImageTouchView) findViewById(R.id.pathImageTouchView);
        iv_pk_cf_help = (ImageView) findViewById(R.id.iv_pk_cf_help);
        iv_pk_yuyanjia = (ImageView) findViewById(R.id.iv_pk_yuyanjia);
        wanListView = (WanListView) findViewById(R.id.wanListView);
        wanEditView = (WanEditView) findViewById(R.id.wanEditView);
        roomMarqueeMsgView = (AlwaysMarqueeTextView) findViewById(R.id.roomMarqueeMsgView);
        iv_push_above_top = (ImageView) findViewById(R.id.iv_push_above_top);
        iv_push_above_bottom = (ImageView) findViewById(R.id.iv_push_above_bottom);
        iv_pu_above_bottom_extra = (ImageView) findViewById(R.id.iv_pu_above_bottom_extra);
        pkMuteView = (PkMuteView) findViewById(R.id.pkMuteView);
        pkMuteView2 = (PkMuteView) findViewById(R.id.pkMuteView2);
        mixuserListView = (MixUserListView) findViewById(R.id.mixuserListView);
        roomProductListView = (RoomProductListView) findViewById(R.id.roomProductListView);
        lianmaiIconView = (LianMaiIconView) findViewById(R.id.lianmaiIconView);
        firstPaoDao = (FirstMarqueeFlyView) findViewById(R.id.firstPaoDao);
        v_pkv_topy = findViewById(R.id.v_pkv_topy);
        v_redpack_topy = findViewById(R.id.v_redpack_topy);
        micWaitUserRL = (MicWaitUserRL) findViewById(R.id.micWaitUserRL);
        pkzhuanpanView = (PKZhuanPanWebRL) findViewById(R.id.pkzhuanpanView);
        dayTaskView = (DayTaskFloatView) findViewById(R.id.dayTaskView);
        choujiangView = (ChouJiangGameWebRL) findViewById(R.id.choujiangView);
        iv_choujiang = (ImageView) findViewById(R.id.iv_choujiang);
        iv_fansgroup = (ImageView) findViewById(R.id.iv_fansgroup);
        iv_ys_mall = (ImageView) findViewById(R.id.iv_ys_mall);
        iv_avatar_rb = (ImageView) findViewById(R.id.iv_avatar_rb);
        ll_haoma = (LinearLayout) findViewById(R.id.ll_haoma);
        layoutGiftPlus = findViewById(R.id.layoutGiftPlus);
        tvGiftPlus = (TextView) findViewById(R.id.tvGiftPlus);
        multiPkView = (MultiPkView) findViewById(R.id.multiPkView);
        vTopBg = findViewById(R.id.vTopBg);
        mprView = (MprView) findViewById(R.id.mprView);
    }

    /**
     * Starts the broadcast. In the code here it is called only from the start show panel's
     * callback. The tv_ready tap goes to this activity's click handling instead.
     */
    private void ready() {
        if (RoomService.valied()) {
            RoomService.getInstance().connectToService();
        }
        // The user sig comes back through a callback. The RTC room is entered with the room number
        // as both room id and user id.
        getUserSig((code, us) -> {
            mTxLiveRoom.enterRTCRoom(mRoomNumber, mRoomNumber, us, null, true);

            // For example, room 10086 with sig S gives
            // "sdkappid=<SDKAPPID>&userId=10086&usersig=S".
            String rtcEndUrl = "sdkappid=" + GenerateTestUserSig.SDKAPPID + "&userId=" + mRoomNumber + "&usersig=" + us;

            // These views are null if the layout has no matching id, so each is checked before
            // use.
            if (multiPkView != null) {
                multiPkView.setRtcEndTxt(rtcEndUrl);
            }
            if (mprView != null) {
                mprView.setUserSig(us);
            }
        });
        // Push starts right away, without waiting for the user sig callback, so it can run before
        // the RTC room is entered.
        startPush();
    }

    private void addReadyView() {
        // Comes from the NEED_STARTSHOW_VIEW extra and defaults to false. When it is false, only a
        // tappable ready text is shown.
        if (needStartShowView) {
            // Room views stay hidden while the start show panel covers the screen. The flag
            // records that they were hidden for this reason.
            hasHideRoomViewForStartView = true;
            hideRoomView();
            startShowView = new StartShowView(this);
            startShowView.setActivity(this);
            startShowView.isMpr(true);
            startShowView.setListener(new StartShowView.Listener() {
                @Override
                public void onStartShow(Intent intent) {
                    super.onStartShow(intent);
                    // Order matters here. The flag is cleared and the new intent read before the
                    // panel is released and dropped. The broadcast then starts, and only after
                    // that are the room views shown again.
                    hasHideRoomViewForStartView = false;
                    getStartShowIntent(intent);
                    startShowView.release();
                    parentRL.removeView(startShowView);
                    // Cleared so the released panel is not reused.
                    startShowView = null;
                    ready();
                    showRoomView();
                }
            });
            parentRL.addView(startShowView);
            // Location starts only after the panel is attached to parentRL.
            startShowView.startLocation();
        } else {
            // Passing parentRL with attachToRoot false gives the text its layout params. addView
            // then attaches it.
            tv_ready = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_ready_push_txt, parentRL, false);
            parentRL.addView(tv_ready);
            tv_ready.setOnClickListener(this);
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The ready view is added before the text fields are filled. mRoomNumber and mRoomInfo
        // must already be set by the time this runs.
        addReadyView();
        TxtCache txtCache = TxtCache.getCache(getApplication());
        tv_haomapre.setText(txtCache.usernumber_name);
        tv_pointname.setText(txtCache.point_name);
        tv_roomnumber.setText(mRoomNumber);
        tv_anchorname.setText(mRoomInfo.nickname);
        // The avatar URL is built from both the user id and update_avatar_time.
        avatarAnchor.setAvatarUrl(NetConfig.getAvatar(mRoomInfo.userid, mRoomInfo.update_avatar_time));
        avatarAnchor.setVip(mRoomInfo.vip_vailddate, mRoomInfo.viplevel);
        avatarAnchor.setGuiZuLevel(mRoomInfo.guizhu);
        avatarAnchor.setLotId(mRoomInfo.avatar_frame);
    }
}
