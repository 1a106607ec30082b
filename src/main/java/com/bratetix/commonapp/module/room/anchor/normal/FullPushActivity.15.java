package com.bratetix.commonapp.module.room.anchor.normal;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.faceunity.nama.ui.FaceUnityView;
import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.anchor.start.ShowBeautyOpEvent;
import com.bratetix.commonapp.module.room.anchor.start.StartShowView;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.redpack.HongBaoQiangTip;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.roomconnection.event.RepushStatusData;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.util.NumUtils;
import com.bratetix.commonapp.widget.activity.share.RedPackShareResult;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roomflymsg.FirstMarqueeFlyView;
import com.bratetix.commonapp.widget.view.roomflymsg.FlyMsgItem;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuIconView;
import com.bratetix.live.entity.AddAdmin;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.DelAdmin;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.HBQInfo;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.txcloud.model.BaseTXLiveRoom;
import com.tencent.txcloud.model.TXLiveRoomAnchor;
import com.tencent.txcloud.ui.widget.video.TCVideoView;

import java.util.ArrayList;
import java.util.HashMap;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.textview.AlwaysMarqueeTextView;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {

    private boolean canBeauty;
    private FaceUnityView faceUnityView;
    private ConstraintLayout mRootView;
    private TXCloudVideoView mPusherView;// 推流渲染View
    private View mPKContainer;
    private TXCloudVideoView mPKRight;
    private TXLiveRoomAnchor mTxLiveRoom;
    private StartShowView startShowView;
    private View v_redpack_topy;
    private AlertInfo mAlertInfo;
    private VerboseInfo mVerboseInfo;
    private boolean canShowPushClose = false;// 是否显示推流结束
    private NotifyUserData notifyUserData;
    private RoomUIInfoChangeData roomUIInfoChangeData;
    private HBQInfo mHoldHBQInfo;
    private HongBaoQiangTip hongBaoQiangTip;
    private boolean isPkStartTime;
    private boolean isPkEndTime;
    private AlwaysMarqueeTextView.MyAnimationListener giftTxtAniListener;
    private AlwaysMarqueeTextView tv_send_gift_msg;
    private HashMap<String, String> mAvatars;// 缓存头像信息
    private FirstMarqueeFlyView firstPaoDao;
    private NormalFlyMsgView roomFlyMsgFL;
    private FloatAdvFL floatAdvFL;
    private RoomMsgRL roomMsgRL;
    private RoomWebRL roomWebRL;
    private RoomGiftRL roomgiftRL;
    private ShouHuIconView shouhuIconView;

    /////////////接受到礼物或者各种飞屏事件/////////////////////////////
    private void checkRefreshInfo(String fromuserid, String frombalance, String frombalance2, String touserid, String tobalance, String topoint) {
        // Sender wins. If the current user is both sender and receiver, only the sender branch
        // runs. fromuserid and touserid must not be null; callers pass an empty string when there
        // is no receiver.
        if (fromuserid.equals(mUserInfo.userid)) {
            mUserInfo.balance = frombalance;
            // A null or empty second balance keeps the old balance2 rather than clearing it.
            if (!StringUtil.isEmptyOrNull(frombalance2)) {
                mUserInfo.balance2 = frombalance2;
            }
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
            roomgiftRL.refreshBalance3();
        } else if (touserid.equals(mUserInfo.userid)) {
            mUserInfo.balance = tobalance;
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
        }
        // This check is separate from the branches above, so the anchor's room points update even
        // when the anchor is also the sender or the receiver.
        if (touserid.equals(mRoomInfo.userid)) {
            if (!StringUtil.isEmptyOrNull(topoint)) {
                mRoomInfo.totalpoint = topoint;
                thisRoomUIData().roompoint = topoint;
                thisRoomUIData().post();
            }
        }
    }

    /**
     * One shared instance is reused. userCache is set again on every call, so subscribers always
     * get the current mUserInfo reference.
     */
    private NotifyUserData thisNotifyUserData() {
        if (notifyUserData == null) {
            notifyUserData = new NotifyUserData();
        }
        notifyUserData.userCache = mUserInfo;
        return notifyUserData;
    }

    /**
     * One shared instance; roompoint stays set between posts.
     */
    private RoomUIInfoChangeData thisRoomUIData() {
        if (roomUIInfoChangeData == null) {
            roomUIInfoChangeData = new RoomUIInfoChangeData();
        }
        return roomUIInfoChangeData;
    }

    private AlertInfo thisAlertInfo() {
        if (mAlertInfo == null) {
            mAlertInfo = new AlertInfo();
        }
        return mAlertInfo;
    }

    private VerboseInfo thisVerboseInfo() {
        if (mVerboseInfo == null) {
            mVerboseInfo = new VerboseInfo();
        }
        return mVerboseInfo;
    }

    /**
     * Type code 2 marks a red pack fly message. Formatting runs on the executor at background
     * priority so the avatar lookup stays off the UI thread.
     */
    private void operateHBFInfo(final HBFInfo hbfInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);//降低优先级
                formatFlyItem(hbfInfo.getExtra(), 2, hbfInfo.getWord(), hbfInfo.getFromid(), "");
            }
        });
    }

    /**
     * Type code 0 is used for SFM fly messages.
     */
    private void operateSFMInfo(final SFMInfo sfmInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);//降低优先级
                formatFlyItem(sfmInfo.getExtra(), 0, sfmInfo.getMsg(), sfmInfo.getFromid(), sfmInfo.getState());
            }
        });
    }

    /**
     * Type code 1 is used for SAN fly messages.
     */
    private void operateSANInfo(final SANInfo sanInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);//降低优先级
                formatFlyItem(sanInfo.getExtra(), 1, sanInfo.getMsg(), sanInfo.getFromid(), sanInfo.getState());
            }
        });
    }

    /**
     * Runs on an executor thread. A fromid that is null, not numeric, or not above 0 gives no
     * avatar; for example "0" or "abc" both leave avatar null.
     */
    private void formatFlyItem(CostumFlyMsgExtra extra, int type, String msg, String fromid, String state) {
        FlyMsgItem item = new FlyMsgItem();
        item.msg = msg;
        item.type = type;
        item.state = state;
        try {
            long from_id = Long.valueOf(fromid);
            if (from_id <= 0) {
                item.avatar = null;
            } else {
                item.avatar = getUserAvatar(fromid);
            }
        } catch (Exception e) {
            item.avatar = null;
        }

        // setDayTaskTopY touches views, so it is posted to the handler instead of running on this
        // worker thread.
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                setDayTaskTopY();
            }
        });
        roomFlyMsgFL.onGetFlyMsg(extra, item);
        if (firstPaoDao != null) {
            firstPaoDao.onGetFlyMsg(extra, item);
        }
        // The constant goes first so a null textscroll never throws; extra itself must not be
        // null. The marquee text is posted as an event so onSendGift shows it on the main thread.
        if ("1".equals(extra.getTextscroll())) {
            SendGiftEvent sendGiftEvent = new SendGiftEvent();
            sendGiftEvent.txt = msg;
            EventBus.getDefault().post(sendGiftEvent);
        }
    }

    /**
     * The animation listener is created once and reused. When an animation ends, the view is
     * hidden only if checkTakeTxt() returns false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGift(SendGiftEvent event) {
        if (tv_send_gift_msg != null) {
            if (giftTxtAniListener == null) {
                giftTxtAniListener = new AlwaysMarqueeTextView.MyAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        if (!tv_send_gift_msg.checkTakeTxt()) {
                            tv_send_gift_msg.setVisibility(View.INVISIBLE);
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        super.onAnimationRepeat(animation);
                    }
                };
            }
            tv_send_gift_msg.setAnimListener(giftTxtAniListener);
            tv_send_gift_msg.setText(event.txt, 1);
            tv_send_gift_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The room owner's URL is keyed by update_avatar_time. Other users get the current time in
     * milliseconds the first time they are seen, and that URL is cached, so later messages from
     * them reuse the same URL.
     */
    private String getUserAvatar(String uid) {
        String avatar;
        if (mRoomInfo.userid.equals(uid)) {
            avatar = NetConfig.getAvatar(uid, mRoomInfo.update_avatar_time);
        } else {
            if (mAvatars == null) {
                mAvatars = new HashMap<>();
            }
            avatar = mAvatars.get(uid);
            if (StringUtil.isEmptyOrNull(avatar)) {
                avatar = NetConfig.getAvatar(uid, String.valueOf(DateUtil.getCurrentMS()));
            }
            mAvatars.put(uid, avatar);
        }
        return avatar;
    }

    @Override
    public void onGetServiceMsg(SANInfo sanInfo) {
        super.onGetServiceMsg(sanInfo);
        String toUserid = "";
        // The receiver is the anchor only for messages of this room, so receiver balance and room
        // points are applied only then.
        if (mRoomNumber.equals(sanInfo.getRoomnumber())) {
            toUserid = mRoomInfo.userid;
        }
        checkRefreshInfo(sanInfo.getFromid(), sanInfo.getFromyue(), null, toUserid, sanInfo.getToyue(), sanInfo.getTopoint());

        operateSANInfo(sanInfo);
        roomMsgRL.flyMsg(sanInfo);
    }

    @Override
    public void onAddAdmin(AddAdmin msg) {
        super.onAddAdmin(msg);
        if (msg.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.addAdmin();
        }
    }

    @Override
    public void onDelAdmin(DelAdmin msg) {
        super.onDelAdmin(msg);
        if (msg.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.delAdmin();
        }
    }

    /**
     * 收到红包
     **/
    @Override
    public void onGetRedPack(HBFInfo hbfInfo) {
        super.onGetRedPack(hbfInfo);
        // Only the sender's balance is refreshed; the receiver arguments are empty.
        checkRefreshInfo(hbfInfo.getFromid(), hbfInfo.getFromyue(), null, "", "", "");
        // The red pack layer is placed below v_redpack_topy when that view exists, otherwise below
        // the guard icon.
        if (v_redpack_topy != null) {
            redpackFL.setTopView(v_redpack_topy);
        } else {
            redpackFL.setTopView(shouhuIconView);
        }
        redpackFL.addPack(hbfInfo);
        roomMsgRL.onHBFInfo(hbfInfo);
    }

    @Override
    public void onGetServiceRedPack(HBFInfo hbfInfo) {
        super.onGetServiceRedPack(hbfInfo);
        checkRefreshInfo(hbfInfo.getFromid(), hbfInfo.getFromyue(), null, "", "", "");
        operateHBFInfo(hbfInfo);

        // The fly message goes out for any room, but the pack view and chat entry appear only for
        // this room's packs.
        if (mRoomNumber.equals(hbfInfo.getRoomnumber())) {
            serviceredpackFL.setTopView(shouhuIconView);
            serviceredpackFL.addPack(hbfInfo);
            roomMsgRL.onHBFInfo(hbfInfo);

        }

    }

    @Override
    public void onTakeRedPackResult(HBQInfo hbqInfo) {
        super.onTakeRedPackResult(hbqInfo);
        showHBQInfo(hbqInfo);
    }

    /**
     * The dialog is built once. Each call shows whatever mHoldHBQInfo holds at that moment.
     * Confirm opens the share chooser with MODE 5.
     */
    private void showHBQDialog() {
        if (hongBaoQiangTip == null) {
            hongBaoQiangTip = new HongBaoQiangTip(this);
            hongBaoQiangTip.setListener(new HongBaoQiangTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    Intent intent = new Intent();
                    intent.putExtra("ROOMNUMBER", mRoomNumber);
                    intent.putExtra("SHOWTITLE", mRoomInfo.showtitle);
                    intent.putExtra("NICKNAME", mRoomInfo.nickname);
                    intent.putExtra("MODE", 5);
                    RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(FullPushActivity.this, intent);
                }
            });
        }
        hongBaoQiangTip.setHBQInfo(mHoldHBQInfo);
        hongBaoQiangTip.show();
    }

    /**
     * ASYNC mode, so this runs on a background thread. mHoldHBQInfo must be set before a share
     * result arrives.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRedPackShared(RedPackShareResult event) {
        if (event.status == 0) {//分享成功
            roomHelper.shareRedPackSuccess(mHoldHBQInfo.sid);
        } else if (event.status == 1) {
            showHBQInfo(mHoldHBQInfo);
        }
    }

    /**
     * An unparseable balance or amount counts as 0. For example, balance "120" plus get "30"
     * becomes "150" and is pushed through the sender branch. The chat line uses the raw get
     * string.
     */
    private void showHBQInfo(HBQInfo hbqInfo) {
        if (hbqInfo.getUserid().equals(mUserInfo.userid)) {
            long myold = 0;
            try {
                myold = Long.parseLong(mUserInfo.balance);
            } catch (Exception e) {

            }
            long get = 0;
            try {
                get = Long.parseLong(hbqInfo.getGet());
            } catch (Exception e) {

            }
            myold += get;
            checkRefreshInfo(hbqInfo.getUserid(), String.valueOf(myold), null, "", "", "");
        }
        thisVerboseInfo().setMsg(String.format(getResources().getString(R.string.qianghongbao_tip_format), hbqInfo.getUsername(), hbqInfo.getGet(), TxtCache.getCache(getApplication()).balance_name));
        roomMsgRL.verboseInfo(thisVerboseInfo());
    }

    @Override
    public void onRoomConnectClosed() {
        super.onRoomConnectClosed();
        // PK cleanup happens only while a PK is running or ending. The view is hidden on the UI
        // thread because this callback can arrive on another thread.
        if (isPkStartTime || isPkEndTime) {
            sendOverPK();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hidePkView();
                }
            });
        }
    }

    /**
     * canShowPushClose true means an expected close, and only a message is shown. False means an
     * abnormal drop, which turns auto-repush on with its timer reset to now. That happens only
     * while RoomService exists.
     */
    private void onPushDisConnected() {
        stopPush();
        if (canShowPushClose) {
            thisAlertInfo().setMsg(getResources().getString(R.string.rtmp_connect_close));
        } else {
            // 推流异常断开时打开重推
            if (RoomService.valied()) {
                RoomService.getInstance().getRoomExecutorTask().resetRePushTime(DateUtil.getCurrentMS());
                RoomService.getInstance().getRoomExecutorTask().setRePushOn(true);
            }
            thisAlertInfo().setMsg(getResources().getString(R.string.rtmp_connect_error));
        }
        roomMsgRL.alertInfo(thisAlertInfo());
        LogUtils.e(thisAlertInfo().getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRepush(RepushStatusData event) {
        // Stored before startPush so the next disconnect takes the matching branch in
        // onPushDisConnected.
        canShowPushClose = event.canShowClose;
        startPush();
    }

    private void onDeviceError(String message) {
        thisAlertInfo().setMsg(message);
        roomMsgRL.alertInfo(thisAlertInfo());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (startShowView != null) {
            startShowView.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void clickAnchorAvatar(View view) {
        showUserInfo(mRoomInfo.userid, null);
    }

    private void goRoomRank() {
        Intent intent = new Intent();
        intent.putExtra("USERID", mRoomInfo.userid);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("ROOMRANKACTIVITY").startActivity(this, intent);
    }

    @Override
    public void onCheckRedPackageInfo(boolean isReconnect) {
        super.onCheckRedPackageInfo(isReconnect);
    }

    @Override
    protected void onStartShowSuccess() {
        super.onStartShowSuccess();
        // Room info is fetched again once the show has started.
        getRoomInfo();
    }

    public void getRoomInfo() {
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("get_room_info");
        param.add("roomnumber", mRoomNumber);
        // gameid is sent only when one is set.
        if (!StringUtil.isEmptyOrNull(mGameId)) {
            param.add("gameid", mGameId);
        }
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "iumobile/apis/index.php?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String msg) {
                dismissProgress();
                try {
                    Gson g = new Gson();
                    RoomInfo roomInfo = g.fromJson(msg, RoomInfo.class);
                    // mRoomInfo is replaced as a whole. A response that fails to parse finishes
                    // the activity.
                    mRoomInfo = roomInfo;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The banner touches views, so it is posted to the UI thread from the
                            // HTTP callback.
                            floatAdvFL.showAdvBanner(mRoomInfo.img_list);
                        }
                    });
                } catch (Exception e) {
                    showJsonError();
                    HttpUtils.getInstance(getApplication()).sendJsonErrorLog(call, msg);
                    FullPushActivity.this.finish();
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {

            }
        });
    }

    /**
     * The view is looked up once, but the listener is set again on every call. mTxLiveRoom must
     * already be initialised, because the renderer comes from it.
     */
    private void initBeauty() {
        if (faceUnityView == null) {
            faceUnityView = findViewById(R.id.faceUnityView);
        }
        faceUnityView.setListener(new FaceUnityView.Listener() {
            @Override
            public void onViewHide() {
                super.onViewHide();
                // Hiding the panel tells other listeners that the beauty dialog is closed.
                ShowBeautyOpEvent showBeautyOpEvent = new ShowBeautyOpEvent();
                showBeautyOpEvent.isDialogShow = false;
                EventBus.getDefault().post(showBeautyOpEvent);
            }
        });
        faceUnityView.bindDataFactory(mTxLiveRoom.createBeautyRenderer());
    }

    private void saveBeauty() {
        mTxLiveRoom.saveBeauty();
    }

    private void initTxPush() {
        mRootView = findViewById(R.id.mRootView);
        mPKContainer = findViewById(R.id.mPKContainer);
        mPKRight = findViewById(R.id.mPKRight);
        mPusherView = findViewById(R.id.mPushView);
        mLianMaiVideo1 = findViewById(R.id.video_view_link_mic_1);

        // The pusher must be initialised before startPreview, which calls initBeauty and uses
        // mTxLiveRoom.
        mTxLiveRoom = TXLiveRoomAnchor.getInstance(this);

        mTxLiveRoom.initPusher(canBeauty, isMprRoom);

        // Closing the link-mic view ends link-mic through RoomService, only if the service exists.
        mLianMaiVideo1.setOnRoomViewListener(() -> {
            if (RoomService.valied()) {
                RoomService.getInstance().finishLianMai();
            }
        });
        hideLinkView();

        startPreview();
    }

    protected void startPreview() {
        initBeauty();
        mTxLiveRoom.startPreview(mPusherView, mIsUseFrontCamera, canBeauty, new BaseTXLiveRoom.TxCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    if (!isDestroyed() && !isFinishing()) {
                        if (isRtcOn) {
                        }
                    }
                }
            }
        });
    }

    private final ArrayList<Integer> lianMaiUsers = new ArrayList<>();// 用户ID列表
    private boolean isRtcOn = false;
    private boolean isLianMaiTime = false;// 是否处于"连麦"状态
    private boolean mIsUseFrontCamera = true;//当前是否是前置摄像头
    private RedPackFramLayout redpackFL;
    private ServiceRedPackFramLayout serviceredpackFL;
    private TCVideoView mLianMaiVideo1;

    @Override
    public void onUserJoin(String nid) {
        LogUtils.d("pk..." + nid);
        runOnUiThread(() -> {
            // Joins are ignored outside link-mic, and a uid of 0 is skipped. The list is only
            // touched on the UI thread.
            if (isLianMaiTime) {// 当前处于"连麦"中
                int uid = NumUtils.str2Int(nid);
                if (uid != 0) {
                    // 只保留第一个，清除其余数据
                    lianMaiUsers.subList(1, lianMaiUsers.size()).clear();
                    lianMaiUsers.add(uid);
                }
            }
        });
    }

    @Override
    public void onUserLeave(String nid) {
        super.onUserLeave(nid);
        runOnUiThread(() -> {
            if (isLianMaiTime) {
                int uid = NumUtils.str2Int(nid);
                if (uid != 0) {
                    // Boxing makes this remove by value; remove(int) would remove by index
                    // instead.
                    lianMaiUsers.remove(Integer.valueOf(uid));
                    removeLianMaiItemView(uid);
                }
            }
        });
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        LogUtils.d("cj..." + uid + "..." + state);
    }

}
