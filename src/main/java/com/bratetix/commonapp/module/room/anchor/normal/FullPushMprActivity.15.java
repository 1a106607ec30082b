package com.bratetix.commonapp.module.room.anchor.normal;

import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.animation.Animation;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.anchor.start.StartShowView;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.redpack.HongBaoQiangTip;
import com.bratetix.commonapp.module.room.extra.DianZanData;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.extra.SysInfoData;
import com.bratetix.commonapp.module.room.extra.shouhu.ShouHuLuxView;
import com.bratetix.commonapp.module.room.roomconnection.event.RepushStatusData;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.util.NumUtils;
import com.bratetix.commonapp.widget.activity.share.RedPackShareResult;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roomflymsg.FirstMarqueeFlyView;
import com.bratetix.commonapp.widget.view.roomflymsg.FlyMsgItem;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuIconView;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.task.DayTaskFloatView;
import com.bratetix.live.entity.AddAdmin;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.DelAdmin;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.HBQInfo;
import com.bratetix.live.entity.KaiShouHuInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.RichTxtInfo;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.live.entity.VerboseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import lib.textview.AlwaysMarqueeTextView;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {

    private StartShowView startShowView;
    private RoomGiftRL roomgiftRL;
    private ShowingGiftRL showingGiftRL;
    private RoomMsgRL roomMsgRL;
    private LuxGiftView luxGiftView;
    private ServiceRedPackFramLayout serviceredpackFL;
    private RedPackFramLayout redpackFL;
    private NormalFlyMsgView roomFlyMsgFL;
    private FloatAdvFL floatAdvFL;
    private ShouHuIconView shouhuIconView;
    private ShouHuLuxView shouhuLuxView;
    private AlwaysMarqueeTextView tv_send_gift_msg;


    private View v_redpack_topy;
    private DayTaskFloatView dayTaskView;
    private FirstMarqueeFlyView firstPaoDao;
    private boolean isPkStartTime;
    private boolean isPkEndTime;
    private boolean isLianMaiTime = false;
    private final ArrayList<Integer> lianMaiUsers = new ArrayList<>();

    // region 通知的恢复
    private CommonTip mSysTip;
    private SysInfoData sysInfoData;
    private AlertInfo mAlertInfo;
    private VerboseInfo mVerboseInfo;
    private NotifyUserData notifyUserData;
    private RoomUIInfoChangeData roomUIInfoChangeData;
    //endregion


    private HongBaoQiangTip hongBaoQiangTip;
    private HBQInfo mHoldHBQInfo;

    private RoomWebRL roomWebRL;

    // region 点赞
    private DianZanData dianZanData = new DianZanData();

    //endregion

    // region rtmp 推流
    /**
     * true 显示推流已关闭，否则显示推流网络不好
     **/
    private boolean canShowPushClose = false;

    // endregion

    @Override
    public void onSomeOneKaiShouhu(KaiShouHuInfo info) {
        super.onSomeOneKaiShouhu();
        if (shouhuLuxView != null) {
            shouhuLuxView.addShouHuLux(info);
            // The lux entry is added on the calling thread, while playback is started on the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shouhuLuxView.startPlay();
                }
            });

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouHuListResult(GuardListData event) {
        // Guard list results for other rooms are ignored.
        if (event.roomnumber.equals(mRoomNumber)) {
            thisRoomUIData().shouhunum = event.listNum();
            thisRoomUIData().post();
        }
    }

    //region  点赞相关

    @Override
    public void onSomeOneDianZan(SKKInfo skkInfo) {
        super.onSomeOneDianZan(skkInfo);
        roomMsgRL.dianZan(skkInfo);
        EventBus.getDefault().post(dianZanData);
    }


    //endregion

    // region 系统通知相关

    private void showSysTip(String tip) {
        // The tip dialog is created once and reused for every system message.
        if (mSysTip == null) {
            mSysTip = new CommonTip(this);
        }
        mSysTip.setTip(tip);
        mSysTip.show();
    }

    @Override
    public void onGetSysMsg(SYSInfo sysinfo) {
        super.onGetSysMsg(sysinfo);
        // When system messages are switched off, the message is dropped entirely and neither a tip
        // nor a list entry appears.
        if (!isSysMsgOn) {
            return;
        }
        if (sysinfo.isNeedTip()) {
            // A single SysInfoData instance is reused, so each post overwrites the previous tip.
            // The event returns on the main thread to onSysInfoData, which shows the dialog.
            if (sysInfoData == null) {
                sysInfoData = new SysInfoData();
            }
            sysInfoData.tip = sysinfo.getMsg();
            EventBus.getDefault().post(sysInfoData);
        } else {
            roomMsgRL.sysInfo(sysinfo);
        }

    }

    @Override
    public void onGetRichMessage(RichTxtInfo sysinfo) {
        super.onGetRichMessage(sysinfo);
        roomMsgRL.richTxt(sysinfo);
    }

    @Override
    public void onZhuBoFanAdd() {// 涨粉
        super.onZhuBoFanAdd();
        if (dayTaskView != null) {
            dayTaskView.fanTaskAdd();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSysInfoData(SysInfoData event) {
        showSysTip(event.tip);
    }

    //endregion

    @Override
    public void onGetAlertMsg(AlertInfo alertInfo) {
        super.onGetAlertMsg(alertInfo);
        roomMsgRL.alertInfo(alertInfo);
    }

    @Override
    public void onGetVerboseMsg(VerboseInfo alertInfo) {
        super.onGetVerboseMsg(alertInfo);
        roomMsgRL.verboseInfo(alertInfo);
    }

    @Override
    public void onGetPublicMessage(PublicMsg publicMsg) {
        super.onGetPublicMessage(publicMsg);
        // The admin flag must be set before the message list renders it.
        publicMsg.isadmin = isAdmin(publicMsg.getFromid());
        roomMsgRL.pubMsg(publicMsg);
    }

    @Override
    public void onGetGift(SGGInfo giftinfo) {
        super.onGetGift(giftinfo);
        // Balances are refreshed for every gift, including ones that fail isValiedGift().
        checkRefreshInfo(giftinfo.getFromid(), giftinfo.getFromyue(), giftinfo.getFrombalance2(), giftinfo.getToid(), giftinfo.getToyue(), giftinfo.getTopoint());
        if (giftinfo.isValiedGift()) {
            showingGiftRL.onGetGift(giftinfo);
            if (giftinfo.isLuxGift() && !giftinfo.isTuYaGift()) {//土豪礼物显示大图，涂鸦礼物另行展示，所以这里做了个排除
                luxGiftView.onGetGift(giftinfo);
            }

            roomMsgRL.getGift(giftinfo);
        }
        if (dayTaskView != null) {
            dayTaskView.notifyGiftTask(giftinfo);
        }
        if (floatAdvFL != null) {
            floatAdvFL.checkGiftWish(giftinfo);
        }
    }


    @Override
    public void onTuYaGiftResult(SGGInfo giftinfo) {
        super.onTuYaGiftResult(giftinfo);
        if (giftinfo.isLuxGift()) {
            luxGiftView.onGetGift(giftinfo);
        }
    }

    /**
     * 自定义礼物接口
     *
     * @param giftinfo
     */
    @Override
    public void onGetSFMGiftSGGInfo(SGGInfo giftinfo) {
        super.onGetSFMGiftSGGInfo(giftinfo);
        if (giftinfo.isValiedGift()) {
            if (giftinfo.isLuxGift()) {
                luxGiftView.onGetGift(giftinfo);
            }

        }
    }

    @Override
    public void onGetFlyMsg(SFMInfo sfmInfo) {
        super.onGetFlyMsg(sfmInfo);
        String touid = "";
        // The anchor is credited as receiver only when the message belongs to this room; otherwise
        // touid stays empty.
        if (mRoomNumber.equals(sfmInfo.getRoomnumber())) {
            touid = mRoomInfo.userid;
        }
        checkRefreshInfo(sfmInfo.getFromid(), sfmInfo.getFromyue(), null, touid, sfmInfo.getToyue(), sfmInfo.getTopoint());
        operateSFMInfo(sfmInfo);
        roomMsgRL.flyMsg(sfmInfo);
    }

    @Override
    public void onGetServiceMsg(SANInfo sanInfo) {
        super.onGetServiceMsg(sanInfo);
        String touid = "";
        if (mRoomNumber.equals(sanInfo.getRoomnumber())) {
            touid = mRoomInfo.userid;
        }
        checkRefreshInfo(sanInfo.getFromid(), sanInfo.getFromyue(), null, touid, sanInfo.getToyue(), sanInfo.getTopoint());
        operateSANInfo(sanInfo);
        roomMsgRL.flyMsg(sanInfo);
    }

    @Override
    public void onAddAdmin(AddAdmin admin) {
        super.onAddAdmin(admin);
        if (admin.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.addAdmin();
        }
    }

    @Override
    public void onDelAdmin(DelAdmin admin) {
        super.onDelAdmin(admin);
        if (admin.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.delAdmin();
        }
    }

    @Override
    public void onGetRedPack(HBFInfo hbfInfo) {
        super.onGetRedPack(hbfInfo);
        // Red packs only update the sender's balance, so all receiver arguments are empty.
        checkRefreshInfo(hbfInfo.getFromid(), hbfInfo.getFromyue(), null, "", "", "");
        // The red pack layout is anchored to v_redpack_topy when it exists, and otherwise to the
        // guard icon.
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
        // Service red packs from other rooms are still turned into fly items, but only packs for
        // this room are added to the layout and the message list.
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


    //region 抢红包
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
                    RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(FullPushMprActivity.this, intent);
                }
            });

        }
        hongBaoQiangTip.setHBQInfo(mHoldHBQInfo);
        hongBaoQiangTip.show();
    }

    /**
     * This runs on a background thread. Status 0 reports the share as successful, status 1 shows
     * the grab result again, and any other status is ignored. Both branches rely on mHoldHBQInfo
     * being set.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRedPackShared(RedPackShareResult event) {
        if (event.status == 0) {
            roomHelper.shareRedPackSuccess(mHoldHBQInfo.sid);
        } else if (event.status == 1) {// 失败
            showHBQInfo(mHoldHBQInfo);
        }

    }

    /**
     * Only the grabber's own balance changes here. The grabbed amount is added to the cached
     * balance, and a value that fails to parse counts as 0. For example, a balance of "120" and a
     * get of "30" yields "150", while an unparseable balance yields just "30".
     */
    private void showHBQInfo(HBQInfo hbqInfo) {
        if (hbqInfo.getUserid().equals(mUserInfo.userid)) {// 更新自己的剩余
            long old = 0;
            long get = 0;
            try {
                old = Long.parseLong(mUserInfo.balance);
            } catch (Exception e) {
            }
            try {
                get = Long.parseLong(hbqInfo.getGet());
            } catch (Exception e) {
            }
            // The user is passed as the sender so that checkRefreshInfo takes its first branch and
            // stores the new total as balance.
            checkRefreshInfo(hbqInfo.getUserid(), String.valueOf(old + get), null, "", "", "");
        }
        // The single VerboseInfo instance is reused, so its message is overwritten on every grab.
        thisVerboseInfo().setMsg(String.format(getResources().getString(R.string.qianghongbao_tip_format), hbqInfo.getUsername(), hbqInfo.getGet(), TxtCache.getCache(getApplication()).balance_name));
        roomMsgRL.verboseInfo(thisVerboseInfo());
    }

    //endregion


    /**
     * 当和服务器的 连接断开时，会回调此方法
     */
    @Override
    public void onRoomConnectClosed() {
        super.onRoomConnectClosed();
        // Cleanup runs only while a PK is starting or ending. The PK view is hidden on the UI
        // thread because this callback may arrive on another thread.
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
     * 视频流状态发生变化的时候回调
     *
     * @param uid
     * @param state
     * @param reason
     * @param elapsed
     */
    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        LogUtils.d("cj..." + uid + "..." + state);
    }

    /**
     * 有人加入群聊的时候回调
     *
     * @param unid
     */
    @Override
    public void onUserJoin(String unid) {
        LogUtils.d("pk..." + unid);
        // The lianMaiUsers list is only changed inside runOnUiThread, here and in onUserLeave, so
        // joins and leaves never modify the ArrayList at the same time.
        runOnUiThread(()->{
            if (isLianMaiTime) {
                int uid = NumUtils.str2Int(unid);
                // A parsed uid of 0 is treated as no user and ignored.
                if (uid != 0) {
                    // Keeps only the first entry and replaces everything after it with the new
                    // uid. For example, [a, b, c] followed by a join of d becomes [a, d], so after
                    // a join the list never holds more than two entries.
                    lianMaiUsers.subList(1, lianMaiUsers.size()).clear();
                    lianMaiUsers.add(uid);
                }
            }
        });
    }

    /**
     * 有人离开群聊的时候回调
     *
     * @param unid
     */
    @Override
    public void onUserLeave(String unid) {
        super.onUserLeave(unid);
        runOnUiThread(()->{
            if (isLianMaiTime) {
                int uid = NumUtils.str2Int(unid);
                if (uid != 0) {
                    // The cast to Integer selects remove(Object), so the uid is removed by value.
                    // Without it, remove(int) would treat the uid as a list index.
                    lianMaiUsers.remove((Integer) uid);
                    // 移除连麦窗口
                    removeLianMaiItemView(uid);
                }
            }
        });
    }

    //region 推流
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
     * 推流连接断开
     */
    private void onPushDisConnected() {
        // Push is stopped before deciding the message. When canShowPushClose is false, a repush is
        // scheduled by resetting the repush timer to now and switching repush on, but only while
        // RoomService is valid. When it is true, the "closed" message is shown and no repush is
        // scheduled.
        stopPush();
        if (canShowPushClose) {
            thisAlertInfo().setMsg(getResources().getString(R.string.rtmp_connect_close));
        } else {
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
        // The flag is stored before restarting the push because it decides which message the next
        // disconnect shows.
        canShowPushClose = event.canShowClose;
        startPush();
    }

    /**
     * 设备发生错误
     */
    private void onDeviceError(String msg) {
        thisAlertInfo().setMsg(msg);
        roomMsgRL.alertInfo(thisAlertInfo());
    }

    //endregion

    private NotifyUserData thisNotifyUserData() {
        if (notifyUserData == null) {
            notifyUserData = new NotifyUserData();
        }
        // userCache is reassigned on every call so that each posted event carries the current
        // mUserInfo.
        notifyUserData.userCache = mUserInfo;
        return notifyUserData;
    }

    private RoomUIInfoChangeData thisRoomUIData() {
        if (roomUIInfoChangeData == null) {
            roomUIInfoChangeData = new RoomUIInfoChangeData();
        }
        return roomUIInfoChangeData;
    }


    /**
     * 处理余额数据
     *
     * @param fromuserid  送方
     * @param frombalance 送方余额
     * @param touserid    被送方
     * @param tobalance   被送方余额
     * @param topoint     受赠积分（主播收到的积分）
     */
    private void checkRefreshInfo(String fromuserid, String frombalance, String frombalance2, String touserid, String tobalance, String topoint) {
        // The sender branch is checked first, so when the current user is both sender and
        // receiver, only the sender values are applied and balance3 is refreshed. The room point
        // update below runs independently of both branches.
        if (fromuserid.equals(mUserInfo.userid)) {
            mUserInfo.balance = frombalance;//刷新余额
            // A null or empty frombalance2 keeps the previous balance2. Fly, service and red pack
            // messages always pass null here.
            if (!StringUtil.isEmptyOrNull(frombalance2)) {
                mUserInfo.balance2 = frombalance2;//刷新 新的余额  充值币余额。 如果为空，则使用老的
            }
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
            roomgiftRL.refreshBalance3();
        } else if (touserid.equals(mUserInfo.userid)) {
            mUserInfo.balance = tobalance;//刷新余额
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
        }
        if (touserid.equals(mRoomInfo.userid)) {
            // An empty or null topoint leaves the room points unchanged.
            if (!StringUtil.isEmptyOrNull(topoint)) {
                mRoomInfo.totalpoint = topoint;
                thisRoomUIData().roompoint = topoint;
                thisRoomUIData().post();
            }
        }
    }

    private void operateHBFInfo(final HBFInfo hbfInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                // formatFlyItem runs on the executor at background priority. The marquee text
                // reaches the UI only through the event posted below, which is delivered on the
                // main thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // The mode becomes flyMsgItem.type: 2 for red packs, 0 for fly messages, 1 for
                // service messages.
                formatFlyItem(hbfInfo.getExtra(), 2, hbfInfo.getWord(), hbfInfo.getFromid(), "");
            }
        });

    }

    private void operateSFMInfo(final SFMInfo sfmInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(sfmInfo.getExtra(), 0, sfmInfo.getMsg(), sfmInfo.getFromid(), sfmInfo.getState());
            }
        });
    }

    private void operateSANInfo(final SANInfo sanInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(sanInfo.getExtra(), 1, sanInfo.getMsg(), sanInfo.getFromid(), sanInfo.getState());
            }
        });
    }

    private void formatFlyItem(CostumFlyMsgExtra extra, int mode, String msg, String fromid, String state) {
        FlyMsgItem flyMsgItem = new FlyMsgItem();
        flyMsgItem.msg = msg;
        flyMsgItem.type = mode;
        flyMsgItem.state = state;

        // A non-numeric, zero or negative fromid gives no avatar instead of a lookup.
        try {
            long uid = Long.valueOf(fromid);
            if (uid <= 0) {
                flyMsgItem.avatar = null;
            } else {
                flyMsgItem.avatar = getUserAvatar(fromid);
            }
        } catch (Exception e) {
            flyMsgItem.avatar = null;
        }

        runAbsHandler(this::setDayTaskTopY);
        roomFlyMsgFL.onGetFlyMsg(extra, flyMsgItem);
        if (firstPaoDao != null) {
            firstPaoDao.onGetFlyMsg(extra, flyMsgItem);
        }
        // Only an extra whose textscroll is exactly "1" also scrolls the message in
        // tv_send_gift_msg.
        if ("1".equals(extra.getTextscroll())) {
            SendGiftEvent event = new SendGiftEvent();
            event.txt = msg;
            EventBus.getDefault().post(event);
        }

    }

    private AlwaysMarqueeTextView.MyAnimationListener giftTxtAniListener;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGift(SendGiftEvent event) {
        if (tv_send_gift_msg != null) {
            // The listener is created once and reused for every gift text.
            if (giftTxtAniListener == null) {
                giftTxtAniListener = new AlwaysMarqueeTextView.MyAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        // At the end of the animation the view is hidden only when checkTakeTxt()
                        // returns false.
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

    private HashMap<String, String> mAvatars;

    /**
     * The anchor's avatar is keyed by the room's avatar update time. Every other user's URL is
     * built once with the current time and then cached, so the same user keeps the same URL for
     * the life of this activity.
     */
    private String getUserAvatar(String fromid) {
        String avatar = "";
        if (mRoomInfo.userid.equals(fromid)) {
            avatar = NetConfig.getAvatar(fromid, mRoomInfo.update_avatar_time);
        } else {
            if (mAvatars == null) {
                mAvatars = new HashMap<>();
            }
            avatar = mAvatars.get(fromid);
            if (StringUtil.isEmptyOrNull(avatar)) {
                avatar = NetConfig.getAvatar(fromid, String.valueOf(DateUtil.getCurrentMS()));
            }
            mAvatars.put(fromid, avatar);
        }
        return avatar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // startShowView may be null, in which case the result is not forwarded.
        if (startShowView != null) {
            startShowView.onActivityResult(requestCode, resultCode, data);
        }
    }

}
