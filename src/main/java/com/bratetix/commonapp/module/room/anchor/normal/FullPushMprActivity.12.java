package com.bratetix.commonapp.module.room.anchor.normal;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.DianZanData;
import com.bratetix.commonapp.module.room.extra.MultiPkView;
import com.bratetix.commonapp.module.room.extra.PKFromZhuBoData;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.PkEndData;
import com.bratetix.commonapp.module.room.extra.PkOverData;
import com.bratetix.commonapp.module.room.extra.PkStartData;
import com.bratetix.commonapp.module.room.extra.PkTimeDownData;
import com.bratetix.commonapp.module.room.extra.PkValueData;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.extra.ShangMaiData;
import com.bratetix.commonapp.module.room.extra.XiaMaiData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPKReadyData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPKStartData;
import com.bratetix.commonapp.module.room.extra.pk.PKFromZhuBoDialog;
import com.bratetix.commonapp.module.room.extra.pk.PKGoOnDialog;
import com.bratetix.commonapp.pojo.room.RoomAdv;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuIconView;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuListView;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.task.DayTaskFloatView;
import com.bratetix.live.entity.PKApplyInfo;
import com.bratetix.live.entity.PKEndInfo;
import com.bratetix.live.entity.PKStartInfo;
import com.bratetix.live.entity.PKValueInfo;
import com.bratetix.live.entity.PkOverInfo;
import com.bratetix.live.entity.ShangMaiInfo;
import com.bratetix.live.entity.TeamPkStartInfo;
import com.bratetix.live.entity.XiaMaiInfo;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {

    private boolean hasTransViewDown = false;// 平移Viewdown

    private String pkChannel;// pk通道
    private PKStartInfo mPkStartInfo;
    private long mPkStartTime;// pk开始的时间
    private boolean isPkStartTime;// 开始pk的时间
    private PKEndInfo mPkEndInfo;// pk结束
    private long mPkEndTime;
    private boolean isPkEndTime;// 开始pk结束的时间
    private PKValueInfo mPkValueInfo;

    private PkStartData pkStartData;
    private PkEndData pkEndData;
    private PkValueData pkValueData;
    private PKFromZhuBoData pkFromZhuBoData;
    private PkOverData pkOverData;

    private String pkWinner;
    private boolean is3pk = false;// 是否三方PK
    private boolean is3pkEnd = true;// 是否三方PK结束,和上面配合
    private boolean isProductPk;// 是否是自定义PK

    private ShangMaiInfo shangMaiInfo;
    private boolean isLianMaiTime = false;
    private ShangMaiData shangMaiData;
    private XiaMaiData xiaMaiData;

    private TeamPKReadyData teamPKReadyData;
    private TeamPKStartData teamPKStartData;
    private boolean isTeamPkStartTime = false;
    private boolean isTeamPkPrepareTime = false;
    private TeamPkStartInfo mTeamPkStartInfo;
    private ExecutorService mExecutorService;
    private GuiZuIconView guizuIconView;
    private GuiZuListView guizuListView;
    private RoomBottomIconView bottomIconView;
    private DayTaskFloatView dayTaskView;
    private FloatAdvFL floatAdvFL;
    private PeriscopeLayout heartPL;
    private ImageView iv_avatar_rb;
    private MixUserListView mixuserListView;
    private PKFromZhuBoDialog pkFromZhuBoDialog;
    private PKGoOnDialog pkGoOnDialog;
    private PKValueView pkValueView;
    private RoomWebRL roomWebRL;
    private TextView tv_point;
    private TextView tv_shouhunum;
    private TextView tv_viewnum;


    // ====================主播连接主播
    private MultiPkView multiPkView;

    private void iconArrowClick() {
        if (hasTransViewDown) {
            doneTransViewUp();
        } else {
            doneTransViewDown();
        }
    }

    private void iconGiftClick() {
        // When the panel is already moved down, the bottom icons are switched only if a game
        // occupies the bottom area, and then the panel moves back up.
        if (hasTransViewDown) {//游戏与礼物合并
            //直接打开礼物
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGame();
            }
            doneTransViewUp();
        } else {
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGame();
                doneTransViewUp();//因为是游戏时，点击礼物，展开完体验不好，直接打开礼物聊天
            }
        }
    }

    private void iconGameClick() {
        if (hasTransViewDown) {
            //游戏与礼物合并
            //直接打开游戏
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGift();
            }
            doneTransViewUp();
        } else {
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGift();
                doneTransViewUp();
            }
        }
    }

    /**
     * The pool is created on first use and the same pool is returned afterwards.
     */
    private ExecutorService thisExeService() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData event) {
        if (bottomIconView != null) {
            bottomIconView.changeUnread(event.unread);
        }
    }

    @Override
    public void onRoomAvatarRBChange(String picurl) {
        super.onRoomAvatarRBChange(picurl);
        // The new avatar is stored, and the UI data is reposted so onRoomUIChange runs
        // checkShowAvatarRB.
        mRoomInfo.avatar_rb = picurl;
        thisRoomUIData().post();
    }

    private void checkShowAvatarRB() {
        if (iv_avatar_rb != null) {
            // INVISIBLE keeps the avatar's layout space while hiding it.
            if (StringUtil.isEmptyOrNull(mRoomInfo.avatar_rb)) {
                iv_avatar_rb.setVisibility(View.INVISIBLE);
            } else {
                ImageUtil.showUrl(this, iv_avatar_rb, NetConfig.getImageUrl(mRoomInfo.avatar_rb));
                iv_avatar_rb.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomUIChange(RoomUIInfoChangeData event) {
        // An empty view count shows "0" instead of being formatted.
        if (StringUtil.isEmptyOrNull(event.viewnum)) {
            tv_viewnum.setText("0");
        } else {
            tv_viewnum.setText(formatViewNum(event.viewnum));
        }
        if (tv_shouhunum != null) {
            tv_shouhunum.setText(event.shouhunum);
        }
        if (mixuserListView != null) {
            mixuserListView.setShouHuNum(event.shouhunum);
            mixuserListView.setUserNum(event.viewnum);
            mixuserListView.setGuiZuNum(event.guizunum);
        }

        if (guizuIconView != null) {
            guizuIconView.setCount(event.guizunum);
        }
        if (guizuListView != null) {
            guizuListView.setUserCount(event.viewnum, event.guizunum);
        }
        // The adverts are cleared after showing, so a later delivery of this event object does not
        // show the banner again.
        if (!ListUtil.isEmptyOrNull(event.roomadvs)) {
            floatAdvFL.showAdvBanner(event.roomadvs);
            event.roomadvs = null;
        }
        // An empty point value keeps the text already shown instead of blanking it.
        if (!StringUtil.isEmptyOrNull(event.roompoint)) {
            tv_point.setText(event.roompoint);

        }
        checkShowAvatarRB();
    }

    private void sendFinishPK() {
        if (RoomService.valied()) {
            RoomService.getInstance().finishZhuboPK();
        }
    }

    private void sendOverPK() {
        // The start phase is switched to the end phase before asking the service to close the PK,
        // so a later end message is skipped by onGetPKEnd.
        if (isPkStartTime) {
            isPkStartTime = false;
            isPkEndTime = true;
        }
        if (RoomService.valied()) {
            RoomService.getInstance().overZhuboPK();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHeart(DianZanData event) {
        heartPL.addHeart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkTimeDone(PkTimeDownData evnet) {
        // A single countdown event may carry both flags; the finish is then sent before the over.
        if (evnet.isStartTime) {
            sendFinishPK();
        }
        if (evnet.isEndTime) {
            sendOverPK();
            hidePkView();
        }
    }

    @Override
    public void onRoomAdvChange(ArrayList<RoomAdv> advs) {
        super.onRoomAdvChange(advs);
        // The adverts ride on the shared UI data and are shown by onRoomUIChange.
        thisRoomUIData().roomadvs = advs;
        thisRoomUIData().post();
    }

    /**
     * The service callbacks below only store state and post an event. View work runs in the
     * matching MAIN-thread subscriber.
     */
    @Override
    public void onGetPKStart(PKStartInfo info) {
        super.onGetPKStart(info);
        // The product flag is updated on every start message, even when this room is not one of
        // the rooms in it.
        if (info.getIsProductPk()) {
            isProductPk = true;
        } else {
            isProductPk = false;
        }
        // Only a start message that names this room as from, to or three is acted on. For a start
        // from "1001" to "1002", pkChannel becomes "1001pk1002"; the third room never appears in
        // the channel name.
        if (mRoomNumber.equals(info.from) || mRoomNumber.equals(info.to) || mRoomNumber.equals(info.three)) {
            mPkStartTime = DateUtil.getCurrentMS();
            isPkStartTime = true;
            isPkEndTime = false;
            mPkStartInfo = info;
            pkChannel = info.from + "pk" + info.to;
            LogUtils.d("pk...channel..." + pkChannel);
            if (pkStartData == null) {
                pkStartData = new PkStartData(this.mHashCode);
            }
            pkStartData.is3pk = info.is3PK;
            is3pk = info.is3PK;
            EventBus.getDefault().post(pkStartData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkStarted(PkStartData event) {
        check3pkMirror();
        changePkStatus(null, event.is3pk);
        if (pkGoOnDialog != null && pkGoOnDialog.isShowing()) {// 同意pk，并且已经开始链接了，才取消
            pkGoOnDialog.cancel();
        }
    }

    @Override
    public void onGetPKEnd(PKEndInfo info) {
        super.onGetPKEnd(info);
        // Duplicate end messages are dropped here. This flag is also set by sendOverPK and
        // onGetPKOver, so a late end message after either of those is ignored. Only a new start
        // clears it.
        if (isPkEndTime) {
            return;
        }
        mPkEndTime = DateUtil.getCurrentMS();
        mPkEndInfo = info;
        isPkEndTime = true;
        isPkStartTime = false;
        // The 3-way end state comes from the end message itself.
        is3pkEnd = info.is3pkEnd();
        pkWinner = info.winner;
        if (pkEndData == null) {
            pkEndData = new PkEndData(this.mHashCode);
        }
        EventBus.getDefault().post(pkEndData);
        // The daily PK task counts only when the winner equals this room number.
        if (dayTaskView != null && mRoomNumber.equals(pkWinner)) {
            dayTaskView.pkTaskAdd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkEnded(PkEndData event) {
        // The start, end and value payloads are single instances reused for every post. The end
        // event carries this activity's hash code, so an end posted by another instance is
        // ignored.
        if (event.hashCode != this.mHashCode) {
            return;
        }
        // The winner and the 3-way flag come from fields written in onGetPKEnd and onGetPKStart,
        // not from the event.
        changePkStatus(pkWinner, is3pk);
        if (roomWebRL != null) {
            roomWebRL.setPKYuYanJiaWinner(pkWinner);
        }
    }

    @Override
    public void onGetPKOver(PkOverInfo info) {
        super.onGetPKOver(info);
        if (isPkStartTime) {
            isPkStartTime = false;
            isPkEndTime = true;
        }
        // The over event is posted even when no start phase was active, so the PK view is hidden
        // anyway.
        if (pkOverData == null) {
            pkOverData = new PkOverData();
        }
        EventBus.getDefault().post(pkOverData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkOvered(PkOverData event) {
        hidePkView();
        deletePkYuYanJiaGame();
    }

    @Override
    public void onGetPKValue(PKValueInfo info) {
        super.onGetPKValue(info);
        mPkValueInfo = info;
        if (pkValueData == null) {
            pkValueData = new PkValueData();
        }
        EventBus.getDefault().post(pkValueData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkValueChange(PkValueData event) {
        // This assumes a start for this room was stored before any value arrives. mPkStartInfo and
        // mPkValueInfo are dereferenced without null checks.
        pkValueView.setIs3pk(is3pk);
        // In 3-way PK the values are reordered so this room's score and top users come first. If
        // this room matches none of the three, only the 3-way flag is updated.
        if (is3pk) {
            if (mRoomNumber.equals(mPkStartInfo.from)) {
                pkValueView.notifyValue(mPkValueInfo.from, mPkValueInfo.to, mPkValueInfo.three);
                pkValueView.notifyTop3User(mPkValueInfo.usersfrom, mPkValueInfo.usersto, mPkValueInfo.usersthree);
            } else if (mRoomNumber.equals(mPkStartInfo.to)) {
                pkValueView.notifyValue(mPkValueInfo.to, mPkValueInfo.from, mPkValueInfo.three);
                pkValueView.notifyTop3User(mPkValueInfo.usersto, mPkValueInfo.usersfrom, mPkValueInfo.usersthree);
            } else if (mRoomNumber.equals(mPkStartInfo.three)) {
                pkValueView.notifyValue(mPkValueInfo.three, mPkValueInfo.from, mPkValueInfo.to);
                pkValueView.notifyTop3User(mPkValueInfo.usersthree, mPkValueInfo.usersfrom, mPkValueInfo.usersto);
            }
        } else {
            // In a 2-way PK, values pass in from/to order with "0" and null for the unused third
            // slot.
            pkValueView.notifyValue(mPkValueInfo.from, mPkValueInfo.to, "0");
            pkValueView.notifyTop3User(mPkValueInfo.usersfrom, mPkValueInfo.usersto, null);
        }
    }

    @Override
    public void onGetPKApply(PKApplyInfo info) {
        super.onGetPKApply(info);
        // While a mic link (RTC) or a multi PK is running, applies are refused automatically and
        // never shown. pk_type 3 uses the multi refusal and every other type uses refuseZhuboPK.
        if (isInRTCTime() || (multiPkView != null && multiPkView.isOnPk())) {
            if (info.pk_type != 3) {
                if (RoomService.valied()) {
                    RoomService.getInstance().refuseZhuboPK(info.from, mRoomNumber, info.time);
                }
            } else {
                if (RoomService.valied()) {
                    RoomService.getInstance().refuseZhuboPKMulti(info.from, mRoomNumber, info.time);
                }
            }
            return;
        }
        if (pkFromZhuBoData == null) {
            pkFromZhuBoData = new PKFromZhuBoData();
        }
        pkFromZhuBoData.info = info;
        EventBus.getDefault().post(pkFromZhuBoData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPkApply(PKFromZhuBoData event) {
        // The dialog and its listener are created once. Later applies reuse it, and setFrom
        // replaces the apply it answers.
        if (pkFromZhuBoDialog == null) {
            pkFromZhuBoDialog = new PKFromZhuBoDialog(FullPushMprActivity.this);
            pkFromZhuBoDialog.setListener(new PKFromZhuBoDialog.Listener() {
                @Override
                public void onAgree(PKApplyInfo from) {
                    super.onAgree(from);
                    // RTC is checked again at accept time, because a mic link may have begun while
                    // the dialog was open. In that case the apply is refused with the call
                    // matching its pk_type instead of agreed.
                    if (isInRTCTime()) {
                        if (from.pk_type == 1) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().refusePKLuanDou(from.from, mRoomNumber, from.time);
                            }
                        } else if (from.pk_type == 2) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().refuseZhuboProductPK(from.from, mRoomNumber, from.time);
                            }
                        } else if (from.pk_type == 3) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().refuseZhuboPKMulti(from.from, mRoomNumber, from.time);
                            }
                        } else {
                            if (RoomService.valied()) {
                                RoomService.getInstance().refuseZhuboPK(from.from, mRoomNumber, from.time);
                            }
                        }
                    } else {
                        // pk_type 1 goes to LuanDou, 2 to product PK, 3 to the 3-way/multi call,
                        // and anything else to the plain anchor PK.
                        if (from.pk_type == 1) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().agreePKLuanDou(from.from, mRoomNumber, from.time);
                            }
                        } else if (from.pk_type == 2) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().agreeZhuboProductPK(from.from, mRoomNumber, from.time);
                            }
                        } else if (from.pk_type == 3) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().agreeZhubo3PK(from.from, mRoomNumber, from.time);
                            }
                        } else {
                            if (RoomService.valied()) {
                                RoomService.getInstance().agreeZhuboPK(from.from, mRoomNumber, from.time);
                            }
                        }
                    }
                }

                @Override
                public void onRefuse(PKApplyInfo from) {
                    super.onRefuse(from);
                    // Types other than 1 and 3 are refused through refuseZhuboPK.
                    if (from.pk_type == 1) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().refusePKLuanDou(from.from, mRoomNumber, from.time);
                        }
                    } else if (from.pk_type == 3) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().refuseZhuboPKMulti(from.from, mRoomNumber, from.time);
                        }
                    } else {
                        if (RoomService.valied()) {
                            RoomService.getInstance().refuseZhuboPK(from.from, mRoomNumber, from.time);
                        }
                    }
                }
            });
        }
        pkFromZhuBoDialog.setFrom(event.info);
        pkFromZhuBoDialog.show();
    }

    @Override
    public void onSomeOneShangMai(ShangMaiInfo info) {
        super.onSomeOneShangMai(info);
        shangMaiInfo = info;
        // Your own mic-up is ignored; only another user's mic-up starts RTC and marks a link as
        // active.
        if (!info.getUsernumber().equals(mUserInfo.usernumber)) {// 不是自己上麦
            isLianMaiTime = true;
            if (shangMaiData == null) {
                shangMaiData = new ShangMaiData();
            }
            EventBus.getDefault().post(shangMaiData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShangMai(ShangMaiData evnet) {
        // The own room number serves as the RTC channel.
        startRTC(mRoomNumber);
    }

    @Override
    public void onSomeOneXiaMai(XiaMaiInfo info) {
        super.onSomeOneXiaMai(info);
        // A mic-down is acted on only after a mic-up by someone else was seen here.
        if (!isLianMaiTime) {
            return;
        }
        if (xiaMaiData == null) {
            xiaMaiData = new XiaMaiData();
        }
        EventBus.getDefault().post(xiaMaiData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXiaMai(XiaMaiData evnet) {
        // The RTC session is stopped before the TX link and before the link view is hidden.
        stopRTC();
        stopTxLianMai();
        hideLianMaiView();
    }

    @Override
    public void onTeamPKReady() {
        super.onTeamPKReady();
        // The ready and started flags for team PK are kept mutually exclusive.
        isTeamPkStartTime = false;
        isTeamPkPrepareTime = true;
        if (teamPKReadyData == null) {
            teamPKReadyData = new TeamPKReadyData();
        }
        EventBus.getDefault().post(teamPKReadyData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPkReadyed(TeamPKReadyData event) {
        changeLianMaiPKStatus();
    }

    @Override
    public void onTeamPKStart(TeamPkStartInfo info) {
        super.onTeamPKStart(info);
        // Entering the start phase clears the prepare phase set by onTeamPKReady.
        isTeamPkStartTime = true;
        isTeamPkPrepareTime = false;
        mTeamPkStartInfo = info;
        if (teamPKStartData == null) {
            teamPKStartData = new TeamPKStartData();
        }
        EventBus.getDefault().post(teamPKStartData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPkStarted(TeamPKStartData event) {
        changeLianMaiPKStatus();
    }

}
