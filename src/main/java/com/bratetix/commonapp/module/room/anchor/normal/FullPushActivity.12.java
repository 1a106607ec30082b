package com.bratetix.commonapp.module.room.anchor.normal;

import android.view.View;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.MultiPkView;
import com.bratetix.commonapp.module.room.extra.NotifyMicUserData;
import com.bratetix.commonapp.module.room.extra.PKFromZhuBoData;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.PkEndData;
import com.bratetix.commonapp.module.room.extra.PkOverData;
import com.bratetix.commonapp.module.room.extra.PkStartData;
import com.bratetix.commonapp.module.room.extra.PkValueData;
import com.bratetix.commonapp.module.room.extra.ShangMaiData;
import com.bratetix.commonapp.module.room.extra.XiaMaiData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPKReadyData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPKStartData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkMicStatusData;
import com.bratetix.commonapp.module.room.extra.likeyy.view.LianMaiPkView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.MarryLoveView;
import com.bratetix.commonapp.module.room.extra.pk.PKFromZhuBoDialog;
import com.bratetix.commonapp.module.room.extra.pk.PKGoOnDialog;
import com.bratetix.commonapp.pojo.room.RoomAdv;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.commonapp.widget.view.task.DayTaskFloatView;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.PKApplyInfo;
import com.bratetix.live.entity.PKEndInfo;
import com.bratetix.live.entity.PKStartInfo;
import com.bratetix.live.entity.PKValueInfo;
import com.bratetix.live.entity.PkOverInfo;
import com.bratetix.live.entity.ShangMaiInfo;
import com.bratetix.live.entity.TeamPkStartInfo;
import com.bratetix.live.entity.XiaMaiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import lib.util.DateUtil;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {

    private String pkChannel;

    private String pkWinner;

    private DayTaskFloatView dayTaskView;

    private PKFromZhuBoData pkFromZhuBoData;

    private PKFromZhuBoDialog pkFromZhuBoDialog;

    private ShangMaiInfo shangMaiInfo;

    private PKGoOnDialog pkGoOnDialog;

    private NotifyMicUserData notifyMicUserData;

    private ShangMaiData shangMaiData;
    private XiaMaiData xiaMaiData;
    private PkStartData pkStartData;
    private PkEndData pkEndData;
    private PkOverData pkOverData;
    private PkValueData pkValueData;

    private TeamPKReadyData teamPKReadyData;
    private TeamPKStartData teamPKStartData;
    private TeamPkMicStatusData teamPkMicStatusData;

    private boolean isPkStartTime;
    private long mPkStartTime;
    private boolean isPkEndTime;
    private long mPkEndTime;
    private PKStartInfo mPkStartInfo;
    private PKEndInfo mPkEndInfo;
    private PKValueInfo mPkValueInfo;

    private boolean is3pk = false;
    private boolean is3pkEnd = true;

    private boolean isLianMaiTime = false; //是否在连麦中

    private TeamPkStartInfo mTeamPkStartInfo;

    private boolean isTeamPkStartTime = false; //是否在连麦PK中
    private boolean isTeamPkPrepareTime = false; //是否在连麦PK准备阶段
    private boolean isTeamPkEndTime = false;

    private boolean isMarryReadyTime = false;
    private boolean isMarryStartTime = false;
    private boolean isMarryPubTime = false;

    private LianMaiPkView lianmaiPkView;
    private MarryLoveView marryLoveView;
    private HashMap<Integer, MicStatusInfo.User> mOnMicUsers;
    private HashMap<Integer, String> mMicStatus;

    private ArrayList<MicStatusInfo.User> mOnMicUsersz;

    private RoomWebRL roomWebRL;
    private RoomGiftRL roomgiftRL;
    private MicWaitUserRL micWaitUserRL;

    @Override
    public void onRoomAdvChange(ArrayList<RoomAdv> advs) {
        super.onRoomAdvChange(advs);
        thisRoomUIData().roomadvs = advs;
        thisRoomUIData().post();
    }

    private MultiPkView multiPkView;

    private PKValueView pkValueView;
    private ArrayList<MicStatusInfo.User> mMicWaitUsers;

    private boolean isProductPk;

    @Override
    public void onGetPKStart(PKStartInfo info) {
        super.onGetPKStart(info);
        if (info.getIsProductPk()) {
            isProductPk = true;
        } else {
            isProductPk = false;
        }
        // isProductPk is set before this check, so it changes even for a PK that does not include
        // this room; everything after this line runs only if this room is from, to or three.
        if (!mRoomNumber.equals(info.from) && !mRoomNumber.equals(info.to) && !mRoomNumber.equals(info.three)) {
            return;
        }
        mPkStartTime = DateUtil.getCurrentMS();
        isPkStartTime = true;
        isPkEndTime = false;
        mPkStartInfo = info;
        // Only from and to form the channel, never three. For example, from "1001" and to "1002"
        // give "1001pk1002".
        pkChannel = info.from + "pk" + info.to;
        LogUtils.d("pk...channel..." + pkChannel);

        if (pkStartData == null) {
            // Created once and reused; carries this activity's mHashCode.
            pkStartData = new PkStartData(mHashCode);
        }
        pkStartData.is3pk = info.is3PK;
        is3pk = info.is3PK;
        EventBus.getDefault().post(pkStartData); //主页面发送通知
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkStarted(PkStartData event) {
        check3pkMirror();
        changePkStatus(null, event.is3pk);

        if (pkGoOnDialog != null) {
            if (pkGoOnDialog.isShowing()) {
                pkGoOnDialog.cancel();
            }
        }
    }

    @Override
    public void onGetPKEnd(PKEndInfo info) {
        super.onGetPKEnd(info);

        // Drops repeat end notices. The flag is cleared only by an onGetPKStart that passes the
        // room check, and super.onGetPKEnd has already run above.
        if (isPkEndTime) { //防止重复通知
            return;
        }

        mPkEndTime = DateUtil.getCurrentMS();
        mPkEndInfo = info;
        isPkEndTime = true;
        isPkStartTime = false;

        is3pkEnd = info.is3pkEnd();
        // onPkEnded reads this field rather than the event, so it must be set before the post
        // below.
        pkWinner = info.winner;

        if (pkEndData == null) {
            pkEndData = new PkEndData(mHashCode);
        }
        EventBus.getDefault().post(pkEndData); //主页面发送通知

        if (dayTaskView != null) {
            // A null winner never matches, so a draw or missing winner adds no task progress.
            if (mRoomNumber.equals(pkWinner)) {
                dayTaskView.pkTaskAdd();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkEnded(PkEndData event) {
        // Ignores end events posted by another instance, since they carry a different hash code.
        if (event.hashCode != mHashCode) {
            return;
        }
        changePkStatus(pkWinner, is3pk);
        if (roomWebRL != null) {
            roomWebRL.setPKYuYanJiaWinner(pkWinner);
        }
    }

    @Override
    public void onGetPKOver(PkOverInfo info) {
        super.onGetPKOver(info);
        // Only a running PK is switched to ended; if it already ended, the flags stay as they are.
        if (isPkStartTime) {
            isPkStartTime = false;
            isPkEndTime = true;
        }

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
        // The event carries no data. If several updates arrive before the handler runs, each run
        // shows only the latest value.
        mPkValueInfo = info;

        if (pkValueData == null) {
            pkValueData = new PkValueData();
        }
        EventBus.getDefault().post(pkValueData); //pk值变化时,更新显示区
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkValueChange(PkValueData event) {
        pkValueView.setIs3pk(is3pk);

        // In a three-way PK this room's own value comes first, then the other two in from/to/three
        // order. If this room is "to", the order is to, from, three. A room matching none of the
        // three updates nothing. mPkStartInfo must already be set here.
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
            // A two-way PK always puts "from" first whichever side this room is, with "0" and null
            // filling the third slot.
            pkValueView.notifyValue(mPkValueInfo.from, mPkValueInfo.to, "0");
            pkValueView.notifyTop3User(mPkValueInfo.usersfrom, mPkValueInfo.usersto, null);
        }
    }

    @Override
    public void onGetPKApply(PKApplyInfo info) { //不在连麦中且不在多人pk中时显示申请，否则自动拒绝对方pk
        super.onGetPKApply(info);

        // Show the application only when not in RTC and no multi PK is running; otherwise refuse
        // it automatically below.
        if (!isInRTCTime()) {
            if (multiPkView == null || !multiPkView.isOnPk()) {
                if (pkFromZhuBoData == null) {
                    pkFromZhuBoData = new PKFromZhuBoData();
                }
                pkFromZhuBoData.info = info;
                EventBus.getDefault().post(pkFromZhuBoData);
                return;
            }
        }

        if (info.pk_type != 3) { //不是多人pk，向对方拒绝pk
            // Every reply is sent only while RoomService is valid; otherwise it is dropped without
            // retry.
            if (RoomService.valied()) {
                RoomService.getInstance().refuseZhuboPK(info.from, mRoomNumber, info.time);
            }
        } else { //为多人PK
            if (RoomService.valied()) {
                RoomService.getInstance().refuseZhuboPKMulti(info.from, mRoomNumber, info.time);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPkApply(PKFromZhuBoData event) {
        // Dialog and listener are created once; later applications reuse them through setFrom.
        if (pkFromZhuBoDialog == null) {
            pkFromZhuBoDialog = new PKFromZhuBoDialog(this);
            pkFromZhuBoDialog.setListener(new PKFromZhuBoDialog.Listener() {
                @Override
                public void onAgree(PKApplyInfo from) {
                    super.onAgree(from);
                    // RTC state is checked again at answer time because linking may have started
                    // while the dialog was open. pk_type 1, 2 and 3 each have their own call; any
                    // other value uses the plain PK call.
                    if (isInRTCTime()) {
                        if (from.pk_type == 1) {//连麦中不允许再pk
                            if (RoomService.valied()) {
                                RoomService.getInstance().refusePKLuanDou(from.from, mRoomNumber, from.time);
                            }
                        } else if (from.pk_type == 2) {
                            //向对方发送不同意pk申请
                            if (RoomService.valied()) {
                                RoomService.getInstance().refuseZhuboProductPK(from.from, mRoomNumber, from.time);
                            }
                        } else if (from.pk_type == 3) {//连麦中不允许再pk
                            if (RoomService.valied()) {
                                RoomService.getInstance().refuseZhuboPKMulti(from.from, mRoomNumber, from.time);
                            }
                        } else {
                            if (RoomService.valied()) {
                                RoomService.getInstance().refuseZhuboPK(from.from, mRoomNumber, from.time);
                            }
                        }
                    } else {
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
                    // Refusal has no type-2 branch, so pk_type 2 reaches refuseZhuboPK.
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
        // shangMaiInfo is stored for anyone, but RTC starts only when a user other than the anchor
        // goes on mic.
        if (!info.getUsernumber().equals(mUserInfo.usernumber)) {
            isLianMaiTime = true;
            if (shangMaiData == null) {
                shangMaiData = new ShangMaiData();
            }
            EventBus.getDefault().post(shangMaiData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShangMai(ShangMaiData evnet) {
        startRTC(mRoomNumber);
    }

    @Override
    public void onSomeOneXiaMai(XiaMaiInfo info) {
        super.onSomeOneXiaMai(info);
        // A leave-mic notice is ignored unless an on-mic notice from another user set this flag.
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
        // RTC is stopped before the link is closed and the view hidden.
        stopRTC();
        stopTxLianMai();
        hideLianMaiView();
    }

    @Override
    public void onTeamPKReady() {
        super.onTeamPKReady();
        // The prepare and start phases are mutually exclusive.
        isTeamPkPrepareTime = true;
        isTeamPkStartTime = false;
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

        // Leaves the prepare phase when the start arrives.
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

    @Override
    public void onMicStatusChange(MicStatusInfo info) {
        super.onMicStatusChange(info);
        // Without either view there are no seats to map, so mic status is ignored.
        if (lianmaiPkView == null && marryLoveView == null) { //没显示连麦pk 秀场或专业直播间主播也是收到
            return;
        }

        mMicWaitUsers = info.waitusers;

        // In this PK mode only this room's seats become gift receivers. The left side takes
        // indices 0, 1, 4 and 5 and the right side takes 2, 3, 6 and 7, so with 8 seats each side
        // gets 4. mTeamPkStartInfo must be set whenever users is non-empty.
        if (isLuanDouPk()) {
            if (mOnMicUsersz == null) {
                mOnMicUsersz = new ArrayList<>();
            }
            // The same list object is cleared and refilled, so earlier holders of it see the new
            // content.
            mOnMicUsersz.clear();
            if (!ListUtil.isEmptyOrNull(info.users)) {

                boolean isLeft = mTeamPkStartInfo.isLeft(mRoomNumber); //本房间是否在左侧

                //只取本方的麦位
                int column = info.users.size();
                for (int i = 0; i < column; i++) {
                    if (isLeft) {
                        if (i == 0 || i == 1 || i == 4 || i == 5) {
                            mOnMicUsersz.add(info.users.get(i));
                        }
                    } else {
                        if (i == 2 || i == 3 || i == 6 || i == 7) {
                            mOnMicUsersz.add(info.users.get(i));
                        }
                    }
                }
            }
        } else {
            // Other modes use the server list itself, and it may be null.
            mOnMicUsersz = info.users;
        }

        if (notifyMicUserData == null) {
            notifyMicUserData = new NotifyMicUserData();
        }

        // Seats are keyed by genFixIndex(i), not the raw index. Entries are only overwritten,
        // never removed, so seats missing from a shorter list keep their old user.
        if (mOnMicUsers == null) {
            mOnMicUsers = new HashMap<>();
        }
        if (!ListUtil.isEmptyOrNull(info.users)) {
            int column = info.users.size();
            for (int i = 0; i < column; i++) {
                // lianmaiPkView takes precedence when both views exist.
                if (lianmaiPkView != null) { //连麦pk
                    mOnMicUsers.put(lianmaiPkView.genFixIndex(i), info.users.get(i));
                } else if (marryLoveView != null) { //连麦love
                    mOnMicUsers.put(marryLoveView.genFixIndex(i), info.users.get(i));
                }
            }
        }

        if (mMicStatus == null) {
            mMicStatus = new HashMap<>();
        }
        if (!ListUtil.isEmptyOrNull(info.status)) {
            int column = info.status.size();
            for (int i = 0; i < column; i++) {
                if (lianmaiPkView != null) { //连麦pk
                    mMicStatus.put(lianmaiPkView.genFixIndex(i), info.status.get(i));
                } else if (marryLoveView != null) { //连麦love
                    mMicStatus.put(marryLoveView.genFixIndex(i), info.status.get(i));
                }

            }
        }
        EventBus.getDefault().post(notifyMicUserData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMicUsersChange(NotifyMicUserData event) {
        // Receivers are refreshed in every phase; roomgiftRL must already be set.
        roomgiftRL.setReceivers(mRoomInfo, mOnMicUsersz);

        // The seat views are updated only during their own phase.
        if (isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime) { //连麦pk显示的头像
            if (lianmaiPkView != null) {
                lianmaiPkView.setUsers(mOnMicUsers, mMicStatus);
                lianmaiPkView.setMicStatuses(mMicStatus);
            }
        }
        if (isMarryReadyTime || isMarryStartTime || isMarryPubTime) { //连麦love显示的头像
            if (marryLoveView != null) {
                marryLoveView.setUsers(mOnMicUsers, mMicStatus);
                marryLoveView.setMicStatuses(mMicStatus);
            }
        }

        if (micWaitUserRL != null) { //申请排麦的用户
            micWaitUserRL.notify(mMicWaitUsers);
        }
    }

    @Override
    public void onMicLock(String pos) {
        super.onMicLock(pos);
        if (lianmaiPkView == null && marryLoveView == null) { //没显示连麦pk 秀场或专业直播间主播也是收到
            return;
        }

        if (mMicStatus == null) {
            mMicStatus = new HashMap<>();
        }
        if (teamPkMicStatusData == null) {
            teamPkMicStatusData = new TeamPkMicStatusData();
        }

        // One view is non-null past the guard, so 0 is never the final value. A non-numeric pos
        // makes Integer.valueOf throw NumberFormatException.
        int position = 0;
        if (lianmaiPkView != null) { //连麦pk
            position = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
        } else if (marryLoveView != null) { //连麦love
            position = marryLoveView.genFixIndex(Integer.valueOf(pos));
        }
        // Uses the same genFixIndex key and map as onMicStatusChange, so a later status list
        // overwrites this.
        mMicStatus.put(position, "1"); //关闭是1
        EventBus.getDefault().post(teamPkMicStatusData); //mic 位置状态发生变化,此时更新界面为关闭状态
    }

    @Override
    public void onMicUnLock(String pos) {
        super.onMicUnLock(pos);
        if (lianmaiPkView == null && marryLoveView == null) { //没显示连麦pk 秀场或专业直播间主播也是收到
            return;
        }

        if (mMicStatus == null) {
            mMicStatus = new HashMap<>();
        }
        if (teamPkMicStatusData == null) {
            teamPkMicStatusData = new TeamPkMicStatusData();
        }

        int position = 0;
        if (lianmaiPkView != null) { //连麦pk
            position = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
        } else if (marryLoveView != null) { //连麦love
            position = marryLoveView.genFixIndex(Integer.valueOf(pos));
        }
        mMicStatus.put(position, "-1"); //打开是-1
        EventBus.getDefault().post(teamPkMicStatusData); //mic 位置状态发生变化,此时更新界面为打开状态
    }
}
