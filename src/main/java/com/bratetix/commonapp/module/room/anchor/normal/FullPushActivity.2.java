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

import java.util.ArrayList;
import java.util.HashMap;
import lib.textview.AlwaysMarqueeTextView;

public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {
    private RedPackFramLayout redpackFL;
    private RelativeLayout parentRL;
    private ImageView iv_screenbg;
    private ImageView iv_close;
    private TextView tv_roomnumber;
    private TextView tv_viewnum;
    private TextView tv_haomapre;
    private ImageView iv_push_above_top;
    private ImageView iv_push_above_bottom;
    private ImageView iv_pu_above_bottom_extra;
    private TextView tv_pointname;
    private TextView tv_point;
    private LinearLayout shouhuLL;
    private TextView tv_shouhunum;
    private RoomBottomIconView bottomIconView;
    private EditParentView editParentView;
    private UserCardRL userCardRL;
    private StartShowView startShowView;
    private RoomGiftRL roomgiftRL;
    private RoomWebRL roomWebRL;
    private AvatarView avatarAnchor;
    private TextView tv_anchorname;
    private RoomUserListRL roomUserListRL;
    private GuiZuIconView guizuIconView;
    private GuiZuListView guizuListView;

    private ShouHuIconView shouhuIconView;
    private ShouHuListView shouhuListView;
    private ShouHuLuxView shouhuLuxView;

    private NormalFlyMsgView roomFlyMsgFL;
    private PeriscopeLayout heartPL;
    private View touchView;
    private PathImageTouchView pathImageTouchView;
    private RoomMsgRL roomMsgRL;
    private AlwaysMarqueeTextView tv_send_gift_msg;
    private ShowingGiftRL showingGiftRL;
    private RoomLQAdvListView roomLQAdvListView;
    private TextView tv_ready;

    private boolean needStartShowView = false;
    private boolean hasHideRoomViewForStartView = false;

    private RelativeLayout anchorRL;
    private LinearLayout pointLL;
    private LuxGiftView luxGiftView;

    private LinearLayout renqiLL;
    private LinearLayout roomnumberLL;
    private RelativeLayout roomviewRL;

    private FaHongBaoRL faHongBaoRL;
    private FloatAdvFL floatAdvFL;
    private TextView tv_roompwd;
    private LinearLayout roompwdLL;
    private LinearLayout roompwdinLL;
    private LinearLayout ll_haoma;
    private int realAOCreateCheck = 0;  //检查oncreate 业务完成我们自己的业务+RoomService的准备完成 才开始执行下一步
    private int realResumeCheck = 0;  //检查onresume 业务完成我们自己的业务+RoomService的准备完成 才开始执行下一步
    private float OFF_MOVE_X = 150.0F;
    private float OFF_MOVE_Y = 150.0F;
    private PKValueView pkValueView;
    private LianMaiPkView lianmaiPkView;
    private View tv_duankai;
    private ImageView iv_pk_cf_help;
    private ImageView iv_pk_yuyanjia;
    private WanListView wanListView;
    private WanEditView wanEditView;
    private AlwaysMarqueeTextView roomMarqueeMsgView;
    private PkMuteView pkMuteView;
    private PkMuteView pkMuteView2;
    private MixUserListView mixuserListView;
    private BlackUserRL blackUserRL;
    private AdminUserRL adminUserRL;
    private RoomProductListView roomProductListView;
    private LianMaiIconView lianmaiIconView;
    private FirstMarqueeFlyView firstPaoDao;
    private MicWaitUserRL micWaitUserRL;
    private PKZhuanPanWebRL pkzhuanpanView;
    private DayTaskFloatView dayTaskView;
    private ChouJiangGameWebRL choujiangView;
    private ImageView iv_choujiang;
    private ImageView iv_fansgroup;
    private ImageView iv_ys_mall;
    private ServiceRedPackFramLayout serviceredpackFL;
    private MarryLoveView marryLoveView;
    private ImageView iv_avatar_rb;
    private View layoutGiftPlus;
    private MultiPkView multiPkView;
    private TextView tvGiftPlus;
    private View vTopBg;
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
    private final ArrayList<Integer> lianMaiUsers = new ArrayList();
    private boolean canShowPushClose = false;
    private View v_pkv_topy;
    private View v_redpack_topy;
    private boolean mIsEnterRoom = false;
    private boolean mIsUseFrontCamera = true;
    private boolean isMirrorOn = false;
    private HashMap<String, Boolean> pkMuteList = new HashMap<>();

    /**
     * Reuses the caller's intent so its extras, such as NEED_STARTSHOW_VIEW, reach onGetIntent.
     * setClass only redirects it to this activity. A null intent starts the activity with no
     * extras, so the ready text is shown.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, FullPushActivity.class);
        } else {
            intent.setClass(context, FullPushActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fullscreenpush);
    }

    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        // Runs after the base layout callback, once editParentView is laid out.
        mesureScreenHeight(editParentView);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // The default false means a caller that sets nothing gets the tap-to-start text, not
        // StartShowView.
        needStartShowView = intent.getBooleanExtra("NEED_STARTSHOW_VIEW", false);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Set before the service gate so it holds this instance's hash even while
        // realAfterOnCreate is still waiting for RoomService.
        mHashCode = hashCode();
        // With the service in use, the real setup waits for two events: this method and
        // onRoomServiceValied. Each adds one to realAOCreateCheck, and the one that lifts it past
        // 1 runs the setup, whichever comes first.
        if (RoomService.USE_SERVICE) {
            realAOCreateCheck++;
            if (realAOCreateCheck > 1) {
                realAfterOnCreate();
            }
        } else {
            // Without the service nothing else is awaited, so the setup runs at once.
            realAfterOnCreate();
        }
    }

    @Override
    protected void onRoomServiceValied() {
        super.onRoomServiceValied();
        // This is the second half of the create gate; it pairs with the increment in
        // afterOnCreate.
        realAOCreateCheck++;
        if (realAOCreateCheck > 1) {
            realAfterOnCreate();
        }

        // The same pairing for resume: realResumed runs only once both the resume side and this
        // callback have counted.
        realResumeCheck++;
        if (realResumeCheck > 1) {
            realResumed();
        }
    }

    /**
     * Runs only after both create-side preconditions are met. The views from onFindView and the
     * room number from the intent must already be set.
     */
    private void realAfterOnCreate() {
        // Loaded first because the RoomService setters below read nickname, token, userid and
        // usernumber from it.
        mUserInfo = UserCache.getInstance().getCache();
        editParentView.setEditView(roomEditView.getEt_content());
        initPush();
        initRoomViews();

        // RoomService may not be usable here, so the connection details are pushed only when it
        // reports valid.
        if (RoomService.valied()) {
            RoomService.getInstance().setNick(mUserInfo.nickname);
            RoomService.getInstance().setRoomAddress(NetConfig.ROOM_SERVER);
            RoomService.getInstance().setRoomNumber(mRoomNumber);
            RoomService.getInstance().setToken(mUserInfo.token);
            RoomService.getInstance().setUserId(mUserInfo.userid);
            RoomService.getInstance().setUserNumber(mUserInfo.usernumber);
        }

        // The room number is parsed as the anchor's user id, so the anchor is always the first
        // entry in lianMaiUsers.
        int userid = NumUtils.str2Int(mRoomNumber);
        lianMaiUsers.add(userid);//把房间号加进去
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_send_gift_msg = (AlwaysMarqueeTextView) findViewById(R.id.tv_send_gift_msg);
        roomFlyMsgFL = (NormalFlyMsgView) findViewById(R.id.roomFlyMsgFL);
        showingGiftRL = (ShowingGiftRL) findViewById(R.id.showingGiftRL);
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
        iv_screenbg = (ImageView) findViewById(R.id.iv_screenbg);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_roomnumber = (TextView) findViewById(R.id.tv_roomnumber);
        tv_viewnum = (TextView) findViewById(R.id.tv_viewnum);
        tv_haomapre = (TextView) findViewById(R.id.tv_haomapre);
        bottomIconView = (RoomBottomIconView) findViewById(R.id.bottomIconView);
        roomMsgRL = (RoomMsgRL) findViewById(R.id.roomMsgRL);
        heartPL = (PeriscopeLayout) findViewById(R.id.heartPL);
        touchView = findViewById(R.id.touchView);
        roomEditView = (RoomEditView) findViewById(R.id.roomEditView);
        editParentView = (EditParentView) findViewById(R.id.editParentView);
        userCardRL = (UserCardRL) findViewById(R.id.userCardRL);
        roomgiftRL = (RoomGiftRL) findViewById(R.id.roomgiftRL);
        roomWebRL = (RoomWebRL) findViewById(R.id.roomWebRL);
        avatarAnchor = (AvatarView) findViewById(R.id.avatarAnchor);
        tv_anchorname = (TextView) findViewById(R.id.tv_anchorname);
        roomUserListRL = (RoomUserListRL) findViewById(R.id.roomUserListRL);
        guizuIconView = (GuiZuIconView) findViewById(R.id.guizuIconView);
        guizuListView = (GuiZuListView) findViewById(R.id.guizuListView);

        shouhuIconView = (ShouHuIconView) findViewById(R.id.shouhuIconView);
        shouhuListView = (ShouHuListView) findViewById(R.id.shouhuListView);
        shouhuLL = (LinearLayout) findViewById(R.id.shouhuLL);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_pointname = (TextView) findViewById(R.id.tv_pointname);
        tv_shouhunum = (TextView) findViewById(R.id.tv_shouhunum);
        anchorRL = (RelativeLayout) findViewById(R.id.anchorRL);
        pointLL = (LinearLayout) findViewById(R.id.pointLL);
        luxGiftView = (LuxGiftView) findViewById(R.id.luxGiftView);
        renqiLL = (LinearLayout) findViewById(R.id.renqiLL);
        roomnumberLL = (LinearLayout) findViewById(R.id.roomnumberLL);
        roomviewRL = (RelativeLayout) findViewById(R.id.roomviewRL);
        redpackFL = (RedPackFramLayout) findViewById(R.id.redpackFL);
        serviceredpackFL = (ServiceRedPackFramLayout) findViewById(R.id.serviceredpackFL);
        faHongBaoRL = (FaHongBaoRL) findViewById(R.id.faHongBaoRL);
        floatAdvFL = (FloatAdvFL) findViewById(R.id.floatAdvFL);
        pathImageTouchView = (PathImageTouchView) findViewById(R.id.pathImageTouchView);
        tv_roompwd = (TextView) findViewById(R.id.tv_roompwd);
        roompwdLL = (LinearLayout) findViewById(R.id.roompwdLL);
        roompwdinLL = (LinearLayout) findViewById(R.id.roompwdinLL);
        ll_haoma = (LinearLayout) findViewById(R.id.ll_haoma);
        roomLQAdvListView = (RoomLQAdvListView) findViewById(R.id.roomLQAdvListView);
        shouhuLuxView = (ShouHuLuxView) findViewById(R.id.shouhuLuxView);
        pkValueView = (PKValueView) findViewById(R.id.pkValueView);
        lianmaiPkView = (LianMaiPkView) findViewById(R.id.lianmaiPkView);
        marryLoveView = (MarryLoveView) findViewById(R.id.marryLoveView);
        tv_duankai = findViewById(R.id.tv_duankai);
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
        adminUserRL = (AdminUserRL) findViewById(R.id.adminUserRL);
        blackUserRL = (BlackUserRL) findViewById(R.id.blackUserRL);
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
        layoutGiftPlus = findViewById(R.id.layoutGiftPlus);
        tvGiftPlus = (TextView) findViewById(R.id.tvGiftPlus);
        multiPkView = (MultiPkView) findViewById(R.id.multiPkView);
        vTopBg = findViewById(R.id.vTopBg);
    }


    /**
     * Connects to the room service, then starts pushing. startPush is called right away; it does
     * not wait for the user sig callback.
     */
    private void ready() {
        if (RoomService.valied()) {
            RoomService.getInstance().connectToService();
        }

        //需要获取usersig
        getUserSig((result, usersig) -> {
            String txtCS = "sdkappid=" + GenerateTestUserSig.SDKAPPID + "&userId=" + mRoomNumber + "&usersig=" + usersig;
            // The callback may arrive later, so the view is checked before use.
            if (multiPkView != null) {
                multiPkView.setRtcEndTxt(txtCS);
            }
        });
        startPush();
    }

    /**
     * Chooses one of two start modes from needStartShowView. Only one is ever added, so either
     * startShowView or tv_ready stays null.
     */
    private void addReadyView() {
        if (needStartShowView) {
            // The room views stay hidden while StartShowView covers the screen. This flag records
            // that state until onStartShow clears it.
            hasHideRoomViewForStartView = true;
            hideRoomView();
            startShowView = new StartShowView(this);
            startShowView.setActivity(this);
            startShowView.setListener(new StartShowView.Listener() {
                @Override
                public void onStartShow(Intent data) {
                    // Order matters here. The intent data is read first, then the view is
                    // released, removed and dropped, so it can't fire again. Only after that do
                    // ready() and the room views start.
                    super.onStartShow(data);
                    hasHideRoomViewForStartView = false;
                    getStartShowIntent(data);
                    startShowView.release();
                    parentRL.removeView(startShowView);
                    startShowView = null;
                    ready();
                    showRoomView();
                }
            });
            parentRL.addView(startShowView);
            // The start view is added to parentRL before startLocation is called on it.
            startShowView.startLocation();
        } else {
            // parentRL is passed as the parent so the inflated root gets its layout params.
            // Because attachToRoot is false, it must then be added by hand.
            tv_ready = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_ready_push_txt, parentRL, false);
            parentRL.addView(tv_ready);
            // Taps go to this activity's click handler, which starts the show.
            tv_ready.setOnClickListener(this);
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        // super runs first so the base class can set up its own views. addReadyView then places
        // the start view above the room views.
        super.onInitViews(savedInstanceState);
        addReadyView();

        TxtCache txtCache = TxtCache.getCache(getApplication());
        tv_haomapre.setText(txtCache.usernumber_name);
        tv_pointname.setText(txtCache.point_name);

        tv_roomnumber.setText(mRoomNumber);
        // mRoomInfo must be set before this point; this reads the anchor's name, avatar, VIP,
        // GuiZu level and avatar frame from it.
        tv_anchorname.setText(mRoomInfo.nickname);
        avatarAnchor.setAvatarUrl(NetConfig.getAvatar(mRoomInfo.userid,mRoomInfo.update_avatar_time));
        avatarAnchor.setVip(mRoomInfo.vip_vailddate,mRoomInfo.viplevel);
        avatarAnchor.setGuiZuLevel(mRoomInfo.guizhu);
        avatarAnchor.setLotId(mRoomInfo.avatar_frame);
    }
}
