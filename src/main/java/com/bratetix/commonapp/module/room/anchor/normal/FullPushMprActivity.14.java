package com.bratetix.commonapp.module.room.anchor.normal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.anchor.finish.ExitPushTip;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.audio.RoomSettingChangedData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryEndData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryLoverResultData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryLoverValueData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryMvpData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryOverData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryReadyData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryStartData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkEndData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkOverData;
import com.bratetix.commonapp.module.room.extra.likeyy.VideoCoverChangeData;
import com.bratetix.commonapp.module.room.extra.likeyy.dialog.TeamPkFinishTip;
import com.bratetix.commonapp.module.room.extra.likeyy.view.LianMaiPkView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.MarryLoveView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.PKZhuanPanWebRL;
import com.bratetix.commonapp.module.room.extra.wan.anchor.WanApplyDialog;
import com.bratetix.commonapp.module.room.extra.wan.anchor.WanApplyStatus;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.room.mpr.MprMicInfoResponse;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuListView;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuListView;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.MarryEndInfo;
import com.bratetix.live.entity.MarryLoveResultInfo;
import com.bratetix.live.entity.MarryLoverValueInfo;
import com.bratetix.live.entity.MarryMvpInfo;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.RoomSettingInfo;
import com.bratetix.live.entity.RoomTopUser;
import com.bratetix.live.entity.TeamPKEndInfo;
import com.bratetix.live.entity.TeamPkStartInfo;
import com.bratetix.live.entity.UAAInfo;
import com.bratetix.live.entity.UserLianMaiApplyInfo;
import com.bratetix.live.entity.VideoCoverInfo;
import com.bratetix.live.entity.WanApplyInfo;
import com.bratetix.live.entity.WelcomInfo;

import java.util.ArrayList;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {

    private RoomUserListRL roomUserListRL;
    private RoomMsgRL roomMsgRL;
    private LuxGiftView luxGiftView;
    private GuiZuListView guizuListView;
    private ShouHuListView shouhuListView;
    private MixUserListView mixuserListView;
    private PKZhuanPanWebRL pkzhuanpanView;
    private LinearLayout roompwdinLL;
    private TextView tv_roompwd;

    private String mViewerCount;

    private MicWaitUserRL micWaitUserRL;
    private ArrayList<WanApplyInfo> mWanApplays;
    private WanApplyDialog wanRefusedDialog;
    /**
     * True while one play request dialog is open. Further requests only queue in mWanApplays until
     * it is answered.
     */
    private boolean isWanConfirmHanding = false;//是否正在确认完成
    private WanApplyStatus wanApplyStatus;
    private RoomSettingChangedData roomSettingChangedData;

    private ArrayList<UserLianMaiApplyInfo> mApplyLianMaiUsers;
    private ArrayList<MicStatusInfo.User> mMicWaitUsers;

    private LianMaiPkView lianmaiPkView;
    private TeamPkFinishTip teamPkFinishTip;
    private TeamPkOverData teamPkOverData;
    private TeamPkStartInfo mTeamPkStartInfo;
    private TeamPKEndInfo teamPKEndInfo;
    private VideoCoverChangeData videoCoverChangeData;
    private VideoCoverInfo videoCoverInfo;

    /**
     * The three team PK flags gate onVideoCoverChange. While any of them is set, cover updates go
     * to lianmaiPkView.
     */
    private boolean isTeamPkPrepareTime = false;//PK是否正在准备中
    private boolean isTeamPkStartTime = false;//PK是否正在进行中
    private boolean isTeamPkEndTime = false;//PK完成了是否正在倒计时中

    private MarryReadyData marryReadyData;
    private MarryStartData marryStartData;
    private MarryLoverResultData marryLoverResultData;
    private MarryLoverValueData marryLoverValueData;
    private MarryMvpData marryMvpData;
    private MarryEndData marryEndData;
    private MarryOverData marryOverData;
    private MarryLoveView marryLoveView;
    private MarryLoveResultInfo marryLoveResultInfo;
    private MarryMvpInfo marryMvpInfo;
    private MarryLoverValueInfo marryLoverValueInfo;
    private MarryEndInfo marryEndInfo;

    /**
     * Marriage phases run ready, start, publish, end. Each transition clears the previous flag and
     * sets the next, so normally at most one is true.
     */
    private boolean isMarryReadyTime = false;//结婚是否在准备中
    private boolean isMarryStartTime = false;//结婚是否在拜天地
    private boolean isMarryPubTime = false;//结婚是否在公布中
    private boolean isMarryEndTime = false;//结婚是否在结束中

    private ExitPushTip exitPushTip;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKEnd(TeamPkEndData data) {
        // All fields here come from teamPKEndInfo, not from the posted event.
        if (lianmaiPkView != null) {
            lianmaiPkView.stopResult(teamPKEndInfo);
            lianmaiPkView.startPKEnd(teamPKEndInfo.time);
            // The winner sign comes from teamPKEndInfo.winner: -1 is a draw, 0 the left room, 1
            // the right room.
            if (teamPKEndInfo.pk_type == 1) {// 连麦
                lianmaiPkView.hideAddTime();
                if (teamPKEndInfo.winner != -1) {// 区分胜负
                    // The wheel appears only when there is a winner. It is keyed by the PK id from
                    // mTeamPkStartInfo.
                    if (pkzhuanpanView != null) {
                        pkzhuanpanView.showZhuanPan(this, mTeamPkStartInfo.id);
                    }
                    if (teamPKEndInfo.winner == 0) {
                        // Only the winning room's anchor gets the over button. On a draw both
                        // sides get it.
                        if (mRoomNumber.equals(teamPKEndInfo.left_roomnumber)) {
                            lianmaiPkView.showOverBtn();
                        }
                    } else if (teamPKEndInfo.winner == 1) {
                        if (mRoomNumber.equals(teamPKEndInfo.right_roomnumber)) {
                            lianmaiPkView.showOverBtn();
                        }
                    }
                } else {// 平局
                    lianmaiPkView.showOverBtn();
                }
            } else {
                // For a non-link-mic PK the anchor picks between another round and ending it.
                showTeamPkEndTip();
            }
        }
    }

    @Override //组队PK结束
    public void onTeamPKOver() {
        super.onTeamPKOver();
        if (teamPkOverData == null) {
            teamPkOverData = new TeamPkOverData();
        }
        EventBus.getDefault().post(teamPkOverData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKOver(TeamPkOverData overData) {
        // Clearing these flags stops later cover updates from reaching the PK view.
        isTeamPkStartTime = false;
        isTeamPkEndTime = false;
        hideLianMaiPkView();
    }

    private void showTeamPkEndTip() {
        // The dialog and its listener are built once and reused for every end of a team PK.
        if (teamPkFinishTip == null) {
            teamPkFinishTip = new TeamPkFinishTip(this);
            teamPkFinishTip.setListener(new TeamPkFinishTip.Listener() {
                @Override
                public void onAgain() {
                    super.onAgain();
                    // Both choices are sent only while RoomService reports valid. Otherwise the
                    // dialog just closes without notifying the room.
                    if (RoomService.valied()) {
                        RoomService.getInstance().prepareTeamPK();
                    }
                    //重新准备
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (RoomService.valied()) {
                        RoomService.getInstance().overTeamPK();
                    }
                    //结束当前操作
                }
            });
        }
        teamPkFinishTip.show();
    }

    private void showMicWaitUser(String pre_userid) {
        if (micWaitUserRL != null) {
            // The anchor sees the wait list with admin rights.
            micWaitUserRL.setAdmin(true);
            micWaitUserRL.setAnchor(true);
            micWaitUserRL.show(mMicWaitUsers);
        }
    }

    @Override//申请连麦
    public void onUserLianMaiApply(UserLianMaiApplyInfo userInfo) {
        super.onUserLianMaiApply(userInfo);
        if (mApplyLianMaiUsers == null) {
            mApplyLianMaiUsers = new ArrayList<>();
        }
        // Applications are deduplicated by userid. A repeat application from the same user keeps
        // the first entry and drops the new one.
        boolean isOk = true;
        for (UserLianMaiApplyInfo m : mApplyLianMaiUsers) {
            if (m.userid.equals(userInfo.userid)) {
                isOk = false;
                break;
            }
        }
        if (isOk) {
            mApplyLianMaiUsers.add(userInfo);
        }
    }

    @Override //结婚准备阶段消息
    public void onMarryReady() {
        super.onMarryReady();
        // Clearing the end flag lets a new round start after a previous one ended.
        isMarryEndTime = false;
        isMarryReadyTime = true;

        if (marryReadyData == null) {
            marryReadyData = new MarryReadyData();
        }
        EventBus.getDefault().post(marryReadyData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryReadyed(MarryReadyData data) {
        changeMarryLoveStatus();
    }

    @Override //结婚MVP信息
    public void onMarryMvpInfo(MarryMvpInfo mvpInfo) {
        super.onMarryMvpInfo(mvpInfo);
        marryMvpInfo = mvpInfo;
        if (marryMvpData == null) {
            marryMvpData = new MarryMvpData();
        }
        EventBus.getDefault().post(marryMvpData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryMvpChange(MarryMvpData data) {
        if (marryLoveView != null) {
            // The list comes from the last stored marryMvpInfo.
            marryLoveView.showMvp(marryMvpInfo.mvps);
        }
    }

    @Override //结婚开始
    public void onMarryStart() {
        super.onMarryStart();
        isMarryReadyTime = false;
        isMarryStartTime = true;
        if (marryStartData == null) {
            marryStartData = new MarryStartData();
        }
        EventBus.getDefault().post(marryStartData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryStarted(MarryStartData data) {
        changeMarryLoveStatus();
    }

    @Override //结婚结果公布
    public void onMarryLoverResult(MarryLoveResultInfo result) {
        super.onMarryLoverResult(result);
        isMarryStartTime = false;
        isMarryPubTime = true;
        marryLoveResultInfo = result;
        if (marryLoverResultData == null) {
            marryLoverResultData = new MarryLoverResultData();
        }
        EventBus.getDefault().post(marryLoverResultData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoverResulted(MarryLoverResultData data) {
        changeMarryLoveStatus();
    }

    @Override//结婚 个人送礼
    public void onMarryLoverValue(MarryLoverValueInfo valueInfo) {
        super.onMarryLoverValue(valueInfo);
        marryLoverValueInfo = valueInfo;
        if (marryLoverValueData == null) {
            marryLoverValueData = new MarryLoverValueData();
        }
        EventBus.getDefault().post(marryLoverValueData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoverValueChanged(MarryLoverValueData data) {
        if (marryLoveView != null) {
            marryLoveView.setTeamValue(marryLoverValueInfo);
        }

    }

    @Override//结婚 结束
    public void onMarryEnd(MarryEndInfo info) {
        super.onMarryEnd(info);
        isMarryPubTime = false;
        isMarryEndTime = true;

        marryEndInfo = info;
        if (marryEndData == null) {
            marryEndData = new MarryEndData();
        }
        EventBus.getDefault().post(marryEndData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryEnded(MarryEndData data) {
        changeMarryLoveStatus();
    }

    @Override
    public void onMarryOver() {
        super.onMarryOver();
        if (marryOverData == null) {
            marryOverData = new MarryOverData();
        }
        EventBus.getDefault().post(marryOverData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryOvered(MarryOverData data) {
        hideMarryLoveView();
    }

    @Override
    public void onRoomVideoCover(VideoCoverInfo info) {
        super.onRoomVideoCover(info);
        videoCoverInfo = info;
        // The info is stored even when it has no covers, but no update is posted for it.
        if (ListUtil.isEmptyOrNull(info.covers)) {
            return;
        }
        checkCoverStatus();

    }

    private void checkCoverStatus() {
        if (videoCoverChangeData == null) {
            videoCoverChangeData = new VideoCoverChangeData();
        }
        EventBus.getDefault().post(videoCoverChangeData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCoverChange(VideoCoverChangeData data) {
        // Covers are routed by the current activity. In a link-mic PK only the PK view gets them,
        // and the early return skips the marriage view.
        if (isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime) {//组队pk的安排
            if (lianmaiPkView != null) {
                if (mTeamPkStartInfo != null && mTeamPkStartInfo.pk_type == 1) {//连麦pk
                    // Each cover is matched to a side by room number. Entries without a room
                    // number are skipped, and a side with no match keeps its previous cover.
                    for (VideoCoverInfo.VideoCover cover : videoCoverInfo.covers) {
                        if (StringUtil.isEmptyOrNull(cover.roomnumber)) {
                            continue;
                        }
                        if (mTeamPkStartInfo.left_roomnumber.equals(cover.roomnumber)) {
                            lianmaiPkView.setLeftCover(cover.coverpath);
                        }
                        if (mTeamPkStartInfo.right_roomnumber.equals(cover.roomnumber)) {
                            lianmaiPkView.setRightCover(cover.coverpath);
                        }
                    }
                    // The single cover is cleared so only the two side covers show in a link-mic
                    // PK.
                    lianmaiPkView.setCover("");
                    return;
                } else {//组队pk
                    for (VideoCoverInfo.VideoCover cover : videoCoverInfo.covers) {
                        if (StringUtil.isEmptyOrNull(cover.roomnumber)) {
                            continue;
                        }
                        if (mRoomNumber.equals(cover.roomnumber)) {
                            lianmaiPkView.setCover(cover.coverpath);
                        }
                    }
                    // In a team PK only this room's cover is shown, so both side covers are
                    // cleared.
                    lianmaiPkView.setLeftCover("");
                    lianmaiPkView.setRightCover("");
                }
            }
        }

        if (isMarryReadyTime || isMarryStartTime || isMarryPubTime || isMarryEndTime) {//表白pk的安排
            if (marryLoveView != null) {
                for (VideoCoverInfo.VideoCover cover : videoCoverInfo.covers) {
                    if (StringUtil.isEmptyOrNull(cover.roomnumber)) {
                        continue;
                    }
                    if (mRoomNumber.equals(cover.roomnumber)) {
                        marryLoveView.setCover(cover.coverpath);
                    }
                }
            }
        }
    }

    private void removeLianMaiWaitUser(String userid, String usernumber) {
        if (mApplyLianMaiUsers != null) {
            // The match is removed after the loop. Removing inside the for-each would throw
            // ConcurrentModificationException.
            UserLianMaiApplyInfo willRemove = null;
            for (UserLianMaiApplyInfo applyInfo : mApplyLianMaiUsers) {
                if (applyInfo.userid.equals(userid)) {
                    willRemove = applyInfo;
                    break;
                }
            }
            if (willRemove != null) {
                mApplyLianMaiUsers.remove(willRemove);
            }
        }
    }

    @Override
    public void onRoomSettingChange(RoomSettingInfo info) {
        super.onRoomSettingChange(info);
        // The stored password changes only when the setting says it changed. Other setting changes
        // still post the refresh.
        if (info.pwdchanged) {
            mRoomInfo.pwd = info.pwdnew;
        }
        if (roomSettingChangedData == null) {
            roomSettingChangedData = new RoomSettingChangedData();
        }
        EventBus.getDefault().post(roomSettingChangedData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingChanged(RoomSettingChangedData data) {
        changeRoomPwd();

    }

    private void changeRoomPwd() {//如果有密码显示密码
        if (StringUtil.isEmptyOrNull(mRoomInfo.pwd)) {
            // INVISIBLE keeps the password row's layout space, so the surrounding views don't
            // shift.
            roompwdinLL.setVisibility(View.INVISIBLE);
        } else {
            roompwdinLL.setVisibility(View.VISIBLE);
            tv_roompwd.setText(mRoomInfo.pwd);
            // The share text is refreshed on every non-empty password.
            showPwdShare(mRoomInfo.pwd);
        }
    }

    @Override
    public void onCutOff(UAAInfo info) {
        super.onCutOff(info);
        // Shows the account tip, then closes the push screen.
        showToastLong(getString(R.string.live_self_account_tip_2));
        finish();
    }

    @Override
    protected void onSelfConnected() {
        super.onSelfConnected();
        //自己连接
        roomHelper.mprAjaxMicOpt(mRoomNumber, mRoomNumber, new RoomHelper.ResultCallback() {
            @Override
            public void onResult(ResponseResult user) {
            }
        });
    }

    @Override
    public void onSomeOneConnected(WelcomInfo welcomInfo) {
        super.onSomeOneConnected(welcomInfo);
        // Balance is updated only for this user's own welcome, and only when it carries a balance.
        // balance2 is copied with it even if empty.
        if (mUserInfo.userid.equals(welcomInfo.getUserinfo().getUserid())) {
            if (!StringUtil.isEmptyOrNull(welcomInfo.getUserinfo().getBalance())) {
                mUserInfo.balance = welcomInfo.getUserinfo().getBalance();
                mUserInfo.balance2 = welcomInfo.getUserinfo().getBalance2();
                EventBus.getDefault().post(thisNotifyUserData());
            }
        }
        WelcomInfo.Car car = welcomInfo.getCar();
        if (car != null) {
            // An entry car with a gift name plays its gift animation by id.
            if (!StringUtil.isEmptyOrNull(car.getGiftname())) {
                luxGiftView.onGetGift(car.getGiftid(), true);
            }
        }
        roomMsgRL.welcomUser(welcomInfo);
        roomUserListRL.welcomUser(welcomInfo);
    }

    @Override
    public void onSomeOneDisConnected(ByeInfo byeInfo) {
        super.onSomeOneDisConnected(byeInfo);
        // A user who leaves drops out of the link-mic apply list. The mic layout is then fetched
        // again, so seat info follows the server.
        removeLianMaiWaitUser(byeInfo.getUserid(), byeInfo.getUsernumber());
        roomMsgRL.byeUser(byeInfo);
        roomUserListRL.removeUser(byeInfo.getUserid());
        roomHelper.mprPcGetMic(mRoomNumber, new RoomHelper.MicInfoCallback() {
            @Override
            public void onResult(MprMicInfoResponse rs) {
                onMicInfo(rs);
            }

        });
    }

    @Override
    public void onViewerCountChanged(String viewer_count) {
        super.onViewerCountChanged(viewer_count);
        mViewerCount = viewer_count;
        // The count is kept in both fields, and the room UI data is re-posted so its views pick it
        // up.
        anchaor_viewer_count = viewer_count;
        thisRoomUIData().viewnum = mViewerCount;
        thisRoomUIData().post();
        if (shouhuListView != null) {
            shouhuListView.refresh();
        }

        if (mixuserListView != null) {
            mixuserListView.refresh();
        }
    }

    @Override
    public void onGuiBinCountChanged(String guibin_count) {
        super.onGuiBinCountChanged(guibin_count);
        thisRoomUIData().guizunum = guibin_count;
        thisRoomUIData().post();
        if (guizuListView != null) {
            guizuListView.refresh();
        }

    }

    @Override
    public void onShouHuCountChanged(String shouhu_count) {
        super.onShouHuCountChanged(shouhu_count);
        thisRoomUIData().shouhunum = shouhu_count;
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
        // A resource flag decides between a confirm dialog and closing at once.
        if (getResources().getBoolean(R.bool.flav_live_exitwith_confirm)) {
            showExitConfirm();
        } else {
            finish();
        }
    }

    private void showExitConfirm() {
        if (exitPushTip == null) {
            exitPushTip = new ExitPushTip(this);
            exitPushTip.setListener(new ExitPushTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    FullPushMprActivity.this.finish();
                }
            });
        }

        exitPushTip.show();
    }

    @Override
    public void onGetWanApply(WanApplyInfo wanifo) {
        super.onGetWanApply(wanifo);
        if (mWanApplays == null) {
            mWanApplays = new ArrayList<>();
        }
        // Every request is queued. Only the first one while no dialog is open starts the chain.
        // Later ones are shown one by one as each dialog is answered.
        mWanApplays.add(wanifo);
        if (isWanConfirmHanding) {//已经开启了确认流程
            return;
        }
        isWanConfirmHanding = true;
        newWanApplyTip();
    }

    private void newWanApplyTip() {//从数组中取出第一个进行弹窗
        // An empty queue ends the chain, so the next request can open a dialog again.
        if (mWanApplays.size() <= 0) {//如果数组中没有值了
            isWanConfirmHanding = false;
            return;
        }
        // FIFO order: the oldest request is shown first.
        WanApplyInfo info = mWanApplays.remove(0);
        if (info == null) {
            return;
        }
        // One status object is reused. Its info is overwritten before each post.
        if (wanApplyStatus == null) {
            wanApplyStatus = new WanApplyStatus();
        }
        wanApplyStatus.info = info;
        EventBus.getDefault().post(wanApplyStatus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowWanApplyTip(WanApplyStatus status) {
        // The dialog is created once and reused. setInfo below swaps in each request.
        if (wanRefusedDialog == null) {
            wanRefusedDialog = new WanApplyDialog(this);
            wanRefusedDialog.setListener(new WanApplyDialog.Listener() {
                @Override
                public void onReceive(WanApplyInfo info) {
                    if (RoomService.valied()) {
                        // Accepting sends the request's own id back. Either answer then moves on
                        // to the next queued request.
                        RoomService.getInstance().returnZhuboPlay(info.getId(), info.getUserid(), info.getTitle(), info.getMoney());
                    }
                    newWanApplyTip();
                }

                @Override
                public void onRefuse(WanApplyInfo info) {
                    if (RoomService.valied()) {
                        // Refusing sends "0" where accepting sends the request id. Other fields
                        // are passed through unchanged.
                        RoomService.getInstance().returnZhuboPlay("0", info.getUserid(), info.getTitle(), info.getMoney());
                    }
                    newWanApplyTip();
                }


            });
        }
        wanRefusedDialog.setInfo(status.info);
        wanRefusedDialog.show();
    }

    @Override
    public void onSomeOneKaiShouhu() {
        super.onSomeOneKaiShouhu();
        // A new guard refreshes both the guard list and the guard part of the mixed list.
        if (shouhuListView != null) {
            shouhuListView.refresh();
        }
        if (mixuserListView != null) {
            mixuserListView.refreshShouHu();
        }

    }

}
