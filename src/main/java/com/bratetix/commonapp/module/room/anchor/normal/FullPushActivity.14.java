package com.bratetix.commonapp.module.room.anchor.normal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.anchor.finish.ExitPushTip;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.DianZanData;
import com.bratetix.commonapp.module.room.extra.SysInfoData;
import com.bratetix.commonapp.module.room.extra.audio.RoomSettingChangedData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryEndData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryLoverResultData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryLoverValueData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryOverData;
import com.bratetix.commonapp.module.room.extra.likeyy.VideoCoverChangeData;
import com.bratetix.commonapp.module.room.extra.likeyy.view.LianMaiPkView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.MarryLoveView;
import com.bratetix.commonapp.module.room.extra.shouhu.ShouHuLuxView;
import com.bratetix.commonapp.module.room.extra.wan.anchor.WanApplyDialog;
import com.bratetix.commonapp.module.room.extra.wan.anchor.WanApplyStatus;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuListView;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuListView;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.task.DayTaskFloatView;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.KaiShouHuInfo;
import com.bratetix.live.entity.MarryEndInfo;
import com.bratetix.live.entity.MarryLoveResultInfo;
import com.bratetix.live.entity.MarryLoverValueInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.RichTxtInfo;
import com.bratetix.live.entity.RoomSettingInfo;
import com.bratetix.live.entity.RoomTopUser;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.live.entity.TeamPkStartInfo;
import com.bratetix.live.entity.UAAInfo;
import com.bratetix.live.entity.UserLianMaiApplyInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.bratetix.live.entity.VideoCoverInfo;
import com.bratetix.live.entity.WanApplyInfo;
import com.bratetix.live.entity.WelcomInfo;

import java.util.ArrayList;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Anchor-side full-screen push room. Room callbacks store their payload in a field and post a
 * reused, data-less event object; the matching MAIN-thread subscriber then reads the field. If two
 * callbacks arrive before the main thread runs, the subscriber sees only the latest stored value.
 */
public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {
    private CommonTip mSysTip;
    private String mViewerCount;
    private LinearLayout roompwdinLL;
    private TextView tv_roompwd;
    private ExitPushTip exitPushTip;
    private ArrayList<WanApplyInfo> mWanApplays;
    private WanApplyDialog wanRefusedDialog;
    private WanApplyStatus wanApplyStatus;
    private GuiZuListView guizuListView;
    private RoomMsgRL roomMsgRL;// 大厅消息
    private RoomUserListRL roomUserListRL;// 用户列表
    private ShouHuListView shouhuListView; // 用户列表之守护列表
    private ShouHuLuxView shouhuLuxView; // 开守护列表
    private ShowingGiftRL showingGiftRL;// 正在显示的礼物
    private LuxGiftView luxGiftView;//豪华礼物显示
    private SysInfoData sysInfoData;
    private FloatAdvFL floatAdvFL;
    private DayTaskFloatView dayTaskView;

    private LianMaiPkView lianmaiPkView;
    private MarryLoveView marryLoveView;
    private VideoCoverInfo videoCoverInfo;
    private VideoCoverChangeData videoCoverChangeData;
    private TeamPkStartInfo mTeamPkStartInfo;
    private MixUserListView mixuserListView;
    private boolean isTeamPkStartTime = false;
    private boolean isTeamPkPrepareTime = false;
    private boolean isTeamPkEndTime = false;

    private boolean isMarryReadyTime = false;
    private boolean isMarryStartTime = false;
    private boolean isMarryPubTime = false;
    private boolean isMarryEndTime = false;
    /**
     * Waiting co-host applicants; entries are matched by userid when a user leaves.
     */
    private ArrayList<UserLianMaiApplyInfo> mApplyLianMaiUsers;//当前场上连麦等待用户
    private RoomSettingChangedData roomSettingChangedData;
    /**
     * True while a play-request dialog is open or queued. Later requests are only appended to
     * mWanApplays until the current one is answered.
     */
    private boolean isWanConfirmHanding = false;


    private DianZanData dianZanData = new DianZanData();



    //++++++++++++++++++++++++++++++++++++心动告白+++++++++++++++++++++++++++++++++++++++++++++++++++

    private MarryLoveResultInfo marryLoveResultInfo;
    private MarryLoverResultData marryLoverResultData;
    /**
     * Result phase: the start flag is cleared and the publish flag set. The cover handler treats
     * any of the four marry flags as "marry view active".
     */
    @Override
    public void onMarryLoverResult(MarryLoveResultInfo info) {
        super.onMarryLoverResult(info);
        isMarryStartTime=false;
        isMarryPubTime=true;
        marryLoveResultInfo=info;
        if (marryLoverResultData==null){
            marryLoverResultData=new MarryLoverResultData();
        }
        EventBus.getDefault().post(marryLoverResultData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoverResulted(MarryLoverResultData event){
        changeMarryLoveStatus();
    }


    private MarryLoverValueInfo marryLoverValueInfo;

    private MarryLoverValueData marryLoverValueData;

    @Override
    public void onMarryLoverValue(MarryLoverValueInfo info) {
        super.onMarryLoverValue(info);
        marryLoverValueInfo=info;
        if (marryLoverValueData==null){
            marryLoverValueData=new MarryLoverValueData();
        }
        EventBus.getDefault().post(marryLoverValueData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoverValueChanged(MarryLoverValueData event){
        if (marryLoveView!=null){
            marryLoveView.setTeamValue(marryLoverValueInfo);
        }
    }

    private MarryEndInfo marryEndInfo;

    private MarryEndData marryEndData;
    @Override
    public void onMarryEnd(MarryEndInfo info) {
        super.onMarryEnd(info);
        isMarryPubTime = false;
        isMarryEndTime = true;
        marryEndInfo = info;
        if (marryEndData==null){
            marryEndData=new MarryEndData();
        }
        EventBus.getDefault().post(marryEndData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryEnded(MarryEndData event){
        changeMarryLoveStatus();
    }


    private MarryOverData marryOverData;
    @Override
    public void onMarryOver() {
        super.onMarryOver();
        if (marryOverData==null){
            marryOverData=new MarryOverData();
        }
        EventBus.getDefault().post(marryOverData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryOvered(MarryOverData event){
        hideMarryLoveView();
    }

    //++++++++++++++++++++++++++++++++++++端点ID换封面+++++++++++++++++++++++++++++++++++++++++++++++++++
    @Override
    public void onRoomVideoCover(VideoCoverInfo info) {
        super.onRoomVideoCover(info);
        this.videoCoverInfo = info;
        if (ListUtil.isEmptyOrNull(info.covers)) {
            return;
        }
        checkCoverStatus();
    }

    private void checkCoverStatus() {
        if (videoCoverChangeData==null){
            videoCoverChangeData=new VideoCoverChangeData();
        }
        EventBus.getDefault().post(videoCoverChangeData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCoverChange(VideoCoverChangeData event){
        if (isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime) {
            if (lianmaiPkView != null) {
                // pk_type 1 shows two sides matched by left/right room numbers and blanks the
                // single cover. Other types show only this room's cover and blank both sides.
                if (mTeamPkStartInfo != null && mTeamPkStartInfo.pk_type == 1) {
                    for (VideoCoverInfo.VideoCover cover : videoCoverInfo.covers) {
                        if (!StringUtil.isEmptyOrNull(cover.roomnumber)) {
                            if (mTeamPkStartInfo.left_roomnumber.equals(cover.roomnumber)) {
                                lianmaiPkView.setLeftCover(cover.coverpath);
                            }
                            if (mTeamPkStartInfo.right_roomnumber.equals(cover.roomnumber)) {
                                lianmaiPkView.setRightCover(cover.coverpath);
                            }
                        }
                    }
                    lianmaiPkView.setCover("");
                } else {
                    for (VideoCoverInfo.VideoCover cover : videoCoverInfo.covers) {
                        if (!StringUtil.isEmptyOrNull(cover.roomnumber)) {
                            if (mRoomNumber.equals(cover.roomnumber)) {
                                lianmaiPkView.setCover(cover.coverpath);
                            }
                        }
                    }
                    lianmaiPkView.setLeftCover("");
                    lianmaiPkView.setRightCover("");
                }
            }
        }
        if (isMarryReadyTime||isMarryStartTime||isMarryPubTime||isMarryEndTime){
            if (marryLoveView!=null){
                for (VideoCoverInfo.VideoCover cover : videoCoverInfo.covers) {
                    if (!StringUtil.isEmptyOrNull(cover.roomnumber)) {
                        if (mRoomNumber.equals(cover.roomnumber)) {
                            marryLoveView.setCover(cover.coverpath);
                        }
                    }
                }
            }
        }

    }

    private void removeLianMaiWaitUser(String userid,String usernumber) {
        // The loop breaks right after the remove. Continuing to iterate a list changed inside a
        // for-each throws ConcurrentModificationException. Only the first matching entry is
        // removed.
        if (mApplyLianMaiUsers!=null){
            for (UserLianMaiApplyInfo info:mApplyLianMaiUsers){
                if (info.userid.equals(userid)){
                    mApplyLianMaiUsers.remove(info);
                    break;
                }
            }
        }

    }

    @Override
    public void onRoomSettingChange(RoomSettingInfo info) {
        super.onRoomSettingChange(info);
        // Only a changed password overwrites mRoomInfo.pwd. The posted refresh then reads the
        // field on the main thread.
        if (info.pwdchanged) {
            mRoomInfo.pwd = info.pwdnew;
        }
        if (roomSettingChangedData==null){
            roomSettingChangedData=new RoomSettingChangedData();
        }
        EventBus.getDefault().post(roomSettingChangedData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingChanged(RoomSettingChangedData event){
        changeRoomPwd();
    }

    private void changeRoomPwd() {
        // INVISIBLE, not GONE, so the password row keeps its layout space when there is no
        // password.
        if (StringUtil.isEmptyOrNull(mRoomInfo.pwd)) {
            roompwdinLL.setVisibility(View.INVISIBLE);
        } else {
            roompwdinLL.setVisibility(View.VISIBLE);
            tv_roompwd.setText(mRoomInfo.pwd);
            showPwdShare(mRoomInfo.pwd);
        }
    }

    @Override
    public void onCutOff(UAAInfo info) {
        // Losing this account's session ends the push screen after a toast.
        super.onCutOff(info);
        showToastLong(getString(R.string.live_self_account_tip_2));
        finish();
    }

    @Override
    protected void onSelfConnected() {
        super.onSelfConnected();
    }

    @Override
    public void onSomeOneConnected(WelcomInfo welcomInfo) {
        super.onSomeOneConnected(welcomInfo);
        // Only the anchor's own welcome updates the cached balances, and only when a balance is
        // present. Other users' welcomes never touch mUserInfo.
        if (mUserInfo.userid.equals(welcomInfo.getUserinfo().getUserid())){
            if (!StringUtil.isEmptyOrNull(welcomInfo.getUserinfo().getBalance())) {
                mUserInfo.balance = welcomInfo.getUserinfo().getBalance();
                mUserInfo.balance2 = welcomInfo.getUserinfo().getBalance2();
                EventBus.getDefault().post(thisNotifyUserData());
            }
        }
        WelcomInfo.Car car = welcomInfo.getCar();
        // An entry car with a gift name plays through the luxury gift view, keyed by the car's
        // gift id.
        if (car != null && !StringUtil.isEmptyOrNull(car.getGiftname())) {
            luxGiftView.onGetGift(car.getGiftid(), true);
        }

        roomMsgRL.welcomUser(welcomInfo);
        roomUserListRL.welcomUser(welcomInfo);
    }

    @Override
    public void onSomeOneDisConnected(ByeInfo byeInfo) {
        super.onSomeOneDisConnected(byeInfo);
        // A departing user is also dropped from the co-host waiting list, so a stale applicant is
        // not left queued.
        removeLianMaiWaitUser(byeInfo.getUserid(),byeInfo.getUsernumber());
        roomMsgRL.byeUser(byeInfo);
        roomUserListRL.removeUser(byeInfo.getUserid());
    }

    @Override
    public void onViewerCountChanged(String count) {
        super.onViewerCountChanged(count);
        this.mViewerCount = count;
        // The count goes to three places: this field, anchaor_viewer_count and the shared room UI
        // data, which is then posted.
        anchaor_viewer_count=count;
        thisRoomUIData().viewnum=mViewerCount;
        thisRoomUIData().post();
        if (shouhuListView != null) {
            shouhuListView.refresh();
        }
        if (mixuserListView != null) {
            mixuserListView.refresh();
        }
    }

    @Override
    public void onGuiBinCountChanged(String count) {
        super.onGuiBinCountChanged(count);
        thisRoomUIData().guizunum=count;
        thisRoomUIData().post();
        if (guizuListView != null) {
            guizuListView.refresh();
        }
    }

    @Override
    public void onShouHuCountChanged(String count) {
        super.onShouHuCountChanged(count);
        thisRoomUIData().shouhunum=count;
        thisRoomUIData().post();
    }

    @Override
    public void onTopUserChange(ArrayList<RoomTopUser> users) {
        super.onTopUserChange(users);
        if (roomUserListRL != null) {
            roomUserListRL.onTopUserChange(users);
        }
    }

    private void exitRoom() {
        // A resource flag decides whether leaving asks for confirmation or finishes at once.
        if (getResources().getBoolean(R.bool.flav_live_exitwith_confirm)) {
            showExitConfirm();
        } else {
            finish();
        }
    }

    private void showExitConfirm() {
        // The tip and its listener are created once and reused on every exit attempt.
        if (exitPushTip == null) {
            exitPushTip = new ExitPushTip(this);
            exitPushTip.setListener(new ExitPushTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    FullPushActivity.this.finish();
                }
            });
        }
        exitPushTip.show();
    }

    @Override
    public void onGetWanApply(WanApplyInfo wanifo) {
        super.onGetWanApply(wanifo);
        // Requests are queued in arrival order. Only the first one starts the dialog chain; the
        // rest wait for newWanApplyTip.
        if (mWanApplays == null) {
            mWanApplays = new ArrayList<>();
        }
        mWanApplays.add(wanifo);
        if (isWanConfirmHanding) {
            return;
        }
        isWanConfirmHanding = true;
        newWanApplyTip();
    }

    private void newWanApplyTip() {
        // An empty queue ends the chain and lets the next request open a dialog again.
        if (mWanApplays.size() <= 0) {
            isWanConfirmHanding = false;
            return;
        }
        // Takes the oldest request, so requests are answered in FIFO order.
        WanApplyInfo info = mWanApplays.remove(0);
        if (info == null) {
            return;
        }
        if (wanApplyStatus==null){
            wanApplyStatus=new WanApplyStatus();
        }
        wanApplyStatus.info=info;
        EventBus.getDefault().post(wanApplyStatus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowWanApplyTip(WanApplyStatus event){
        // One dialog and one listener serve every request; each show replaces the displayed info.
        if (wanRefusedDialog == null) {
            wanRefusedDialog = new WanApplyDialog(this);
            wanRefusedDialog.setListener(new WanApplyDialog.Listener() {
                @Override
                public void onReceive(WanApplyInfo info) {
                    // Accepting echoes the request id; refusing sends "0" in its place. Either way
                    // the next queued request is shown, and the reply is sent only while
                    // RoomService is valid.
                    if (RoomService.valied()) {
                        RoomService.getInstance().returnZhuboPlay(info.getId(), info.getUserid(), info.getTitle(), info.getMoney());
                    }
                    newWanApplyTip();
                }

                @Override
                public void onRefuse(WanApplyInfo info) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().returnZhuboPlay("0", info.getUserid(), info.getTitle(), info.getMoney());
                    }
                    newWanApplyTip();
                }
            });
        }
        wanRefusedDialog.setInfo(event.info);
        wanRefusedDialog.show();
    }

    @Override
    public void onSomeOneKaiShouhu() {
        super.onSomeOneKaiShouhu();
        if (shouhuListView != null) {
            shouhuListView.refresh();
        }
        if (mixuserListView != null) {
            mixuserListView.refreshShouHu();
        }
    }

    @Override
    public void onSomeOneKaiShouhu(KaiShouHuInfo info) {
        super.onSomeOneKaiShouhu();
        if (shouhuLuxView != null) {
            shouhuLuxView.addShouHuLux(info);
            // The entry is added on the calling thread. Playback is started on the UI thread
            // because the view animates.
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
        // Guard list results for other rooms share this event type and are ignored.
        if (event.roomnumber.equals(mRoomNumber)) {
            thisRoomUIData().shouhunum=event.listNum();
            thisRoomUIData().post();
        }

    }

    @Override
    public void onSomeOneDianZan(SKKInfo skkInfo) {
        super.onSomeOneDianZan(skkInfo);
        roomMsgRL.dianZan(skkInfo);
        EventBus.getDefault().post(dianZanData);
    }

    private void showSysTip(String tip) {
        if (mSysTip == null) {
            mSysTip = new CommonTip(this);
        }
        mSysTip.setTip(tip);
        mSysTip.show();
    }

    @Override
    public void onGetSysMsg(SYSInfo sysinfo) {
        super.onGetSysMsg(sysinfo);
        // System messages are dropped entirely while isSysMsgOn is false.
        if (!isSysMsgOn) {
            return;
        }
        // Messages flagged for a tip appear in a dialog through the main-thread event. All others
        // go inline into the message list.
        if (sysinfo.isNeedTip()) {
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
    public void onZhuBoFanAdd() {
        super.onZhuBoFanAdd();
        if (dayTaskView != null) {
            dayTaskView.fanTaskAdd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSysInfoData(SysInfoData event) {
        showSysTip(event.tip);
    }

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
        // Admin status is resolved from the sender id before the message is rendered.
        publicMsg.isadmin=isAdmin(publicMsg.getFromid());
        roomMsgRL.pubMsg(publicMsg);
    }

    @Override
    public void onGetGift(SGGInfo giftinfo) {
        super.onGetGift(giftinfo);
        // Balances and points refresh before the validity check, so they update even for gifts
        // that are not displayed.
        checkRefreshInfo(giftinfo.getFromid(), giftinfo.getFromyue(), giftinfo.getFrombalance2(), giftinfo.getToid(), giftinfo.getToyue(), giftinfo.getTopoint());
        if (giftinfo.isValiedGift()) {
            showingGiftRL.onGetGift(giftinfo);
            // Doodle gifts are kept out of the luxury view here; onTuYaGiftResult shows them
            // instead.
            if (giftinfo.isLuxGift() && !giftinfo.isTuYaGift()) {
                luxGiftView.onGetGift(giftinfo);
            }
            roomMsgRL.getGift(giftinfo);
        }
        // Daily task progress and gift wishes are checked for every gift, valid or not.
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


    @Override
    public void onGetSFMGiftSGGInfo(SGGInfo giftinfo) {
        super.onGetSFMGiftSGGInfo(giftinfo);
        if (giftinfo.isValiedGift() && giftinfo.isLuxGift()) {
            luxGiftView.onGetGift(giftinfo);
        }
    }

    @Override
    public void onGetFlyMsg(SFMInfo sfmInfo) {
        super.onGetFlyMsg(sfmInfo);
        String toUserId = "";
        // The recipient is this room's owner only when the fly message belongs to this room.
        // Otherwise an empty id is passed, so no receiver refresh is tied to this anchor.
        if (mRoomNumber.equals(sfmInfo.getRoomnumber())) {
            toUserId = mRoomInfo.userid;
        }
        checkRefreshInfo(sfmInfo.getFromid(), sfmInfo.getFromyue(), null, toUserId, sfmInfo.getToyue(), sfmInfo.getTopoint());
        operateSFMInfo(sfmInfo);
        roomMsgRL.flyMsg(sfmInfo);
    }

}
