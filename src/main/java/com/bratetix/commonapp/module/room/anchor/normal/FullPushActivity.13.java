package com.bratetix.commonapp.module.room.anchor.normal;

import android.view.View;

import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryMvpData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryReadyData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryStartData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkDangerData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkDieData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkEndData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkLevelData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkLiveData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkMicStatusData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkOverData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkSkillData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkTeamData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkTimeAddData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkValueData;
import com.bratetix.commonapp.module.room.extra.likeyy.TimeAddApplyData;
import com.bratetix.commonapp.module.room.extra.likeyy.dialog.PKAddTimeApplyTip;
import com.bratetix.commonapp.module.room.extra.likeyy.dialog.TeamPkFinishTip;
import com.bratetix.commonapp.module.room.extra.likeyy.view.LianMaiPkView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.MarryLoveView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.PKZhuanPanWebRL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.live.entity.MarryMvpInfo;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.PKTimeAddApplyInfo;
import com.bratetix.live.entity.TeamPKEndInfo;
import com.bratetix.live.entity.TeamPKLevellInfo;
import com.bratetix.live.entity.TeamPKSkillInfo;
import com.bratetix.live.entity.TeamPKUserDangerInfo;
import com.bratetix.live.entity.TeamPKUserDieInfo;
import com.bratetix.live.entity.TeamPKUserLiveInfo;
import com.bratetix.live.entity.TeamPKValueInfo;
import com.bratetix.live.entity.TeamPkStartInfo;
import com.bratetix.live.entity.TeamPkTeamMineInfo;
import com.bratetix.live.entity.TeamPkTeamNumInfo;
import com.bratetix.live.entity.TeamPkTimeChangeInfo;
import com.bratetix.live.entity.UserLianMaiApplyInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Anchor-side room that drives team PK and marry views. Each server callback stores its latest
 * payload in a field, then posts one reused marker event. The MAIN-thread subscriber reads the
 * field, not the event, so if two callbacks of one kind arrive before the main thread runs, both
 * deliveries render the newest payload.
 */
public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {
    private ArrayList<MicStatusInfo.User> mMicWaitUsers;
    private HashMap<Integer, String> mMicStatus;
    private ArrayList<UserLianMaiApplyInfo> mApplyLianMaiUsers;
    private TeamPkStartInfo mTeamPkStartInfo;
    private TeamPKValueInfo mTeamPKValueInfo;
    private TeamPKUserDangerInfo mTeamPKUserDangerInfo;
    private TeamPKUserDieInfo mTeamPKUserDieInfo;
    private TeamPKUserLiveInfo mTeamPKUserLiveInfo;
    private TeamPKLevellInfo mTeamPKLevellInfo;
    private TeamPKSkillInfo mTeamPKSkillInfo;
    private TeamPkTimeChangeInfo mTeamPkTimeChangeInfo;
    private TeamPkTeamNumInfo mTeamPkTeamNumInfo;
    private TeamPkTeamMineInfo mTeamPkTeamMineInfo;


    /**
     * 麦位禁止
     */
    @Override
    public void onMicMute(String pos, boolean mute) {
        super.onMicMute(pos, mute);
        if (lianmaiPkView != null || marryLoveView != null) {
            if (mMicStatus == null) {
                mMicStatus = new HashMap<Integer, String>();
            }
            if (teamPkMicStatusData == null) {
                teamPkMicStatusData = new TeamPkMicStatusData();
            }
            // "4" marks a muted mic position, "-4" an unmuted one
            if (mute) {
                int position = 0;
                if (lianmaiPkView != null) {
                    // Integer.valueOf throws NumberFormatException for a non-numeric pos. The
                    // outer check guarantees one of the two views exists, so position is always
                    // taken from a view's genFixIndex, never left at 0.
                    position = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    position = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                mMicStatus.put(position, "4");
                EventBus.getDefault().post(teamPkMicStatusData);
            } else {
                int position = 0;
                if (lianmaiPkView != null) {
                    position = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    position = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                // Mute and voice share one map keyed by the fixed index, so the last write wins
                // for a position. For example, muting pos "2" stores "4", and a later voice-off
                // for the same pos replaces it with "-2". The mute state for that seat is then no
                // longer held.
                mMicStatus.put(position, "-4");
                EventBus.getDefault().post(teamPkMicStatusData);
            }
        }
    }

    @Override
    public void onMicVoice(String pos, String usernumber, boolean voice) {
        super.onMicVoice(pos, usernumber, voice);
        if (lianmaiPkView != null || marryLoveView != null) {
            if (mMicStatus == null) {
                mMicStatus = new HashMap<Integer, String>();
            }
            if (teamPkMicStatusData == null) {
                teamPkMicStatusData = new TeamPkMicStatusData();
            }
            if (voice) {
                int position2 = 0;
                if (lianmaiPkView != null) {
                    position2 = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    position2 = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                // "2" marks voice on and "-2" voice off. These share a key space with the mute
                // codes "4"/"-4", so a position holds only one of the two states at a time.
                mMicStatus.put(position2, "2");
                EventBus.getDefault().post(teamPkMicStatusData);
            } else {
                int position2 = 0;
                if (lianmaiPkView != null) {
                    position2 = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    position2 = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                mMicStatus.put(position2, "-2");
                EventBus.getDefault().post(teamPkMicStatusData);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMicUsersChange(TeamPkMicStatusData data) {
        // Mic statuses reach the PK view only while a PK phase flag is set. After onTeamPKOver
        // clears the flags, updates still accumulate in mMicStatus but are not pushed.
        if (isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime) {
            if (lianmaiPkView != null) {
                lianmaiPkView.setMicStatuses(mMicStatus);
            }
        }
        if (isMarryReadyTime || isMarryStartTime || isMarryPubTime || isMarryEndTime) {
            if (marryLoveView != null) {
                marryLoveView.setMicStatuses(mMicStatus);
            }
        }

    }

    @Override
    public void onTeamPKValue(TeamPKValueInfo info) {
        super.onTeamPKValue(info);
        mTeamPKValueInfo = info;
        if (teamPkValueData == null) {
            teamPkValueData = new TeamPkValueData();
        }
        EventBus.getDefault().post(teamPkValueData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPkValueChange(TeamPkValueData data) {
        if (lianmaiPkView != null) {
            lianmaiPkView.notifyPKValue(mTeamPKValueInfo);
        }
    }

    @Override
    public void onTeamPKUserDangerChange(TeamPKUserDangerInfo info) {
        super.onTeamPKUserDangerChange(info);
        mTeamPKUserDangerInfo = info;
        if (teamPkDangerData == null) {
            teamPkDangerData = new TeamPkDangerData();
        }
        EventBus.getDefault().post(teamPkDangerData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPkDangerChange(TeamPkDangerData data) {
        if (lianmaiPkView != null) {
            // Status 0 marks the seat as in danger and 3 clears it. Any other status is ignored
            // and leaves the current danger display as it is.
            if (mTeamPKUserDangerInfo.status == 0) {
                lianmaiPkView.showDanger(lianmaiPkView.genFixIndex(mTeamPKUserDangerInfo.pos));
            } else if (mTeamPKUserDangerInfo.status == 3) {
                lianmaiPkView.cancelDanger();
            }
        }
    }

    @Override
    public void onTeamPKUserDie(TeamPKUserDieInfo info) {
        super.onTeamPKUserDie(info);
        mTeamPKUserDieInfo = info;
        if (teamPkDieData == null) {
            teamPkDieData = new TeamPkDieData();
        }
        EventBus.getDefault().post(teamPkDieData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKUserDie(TeamPkDieData data) {
        if (lianmaiPkView != null) {
            // The die/live pair toggles the tombstone on the seat given by genFixIndex of the
            // server position, matching the index used for mic statuses.
            lianmaiPkView.showMuBei(lianmaiPkView.genFixIndex(mTeamPKUserDieInfo.pos));
        }
    }

    @Override
    public void onTeamPKUserLive(TeamPKUserLiveInfo info) {
        super.onTeamPKUserLive(info);
        mTeamPKUserLiveInfo = info;
        if (teamPkLiveData == null) {
            teamPkLiveData = new TeamPkLiveData();
        }
        EventBus.getDefault().post(teamPkLiveData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPkLive(TeamPkLiveData data) {
        if (lianmaiPkView != null) {
            lianmaiPkView.hideMuBei(lianmaiPkView.genFixIndex(mTeamPKUserLiveInfo.pos));
        }
    }

    @Override
    public void onTeamPKLevelChange(TeamPKLevellInfo info) {
        super.onTeamPKLevelChange(info);
        mTeamPKLevellInfo = info;
        if (teamPkLevelData == null) {
            teamPkLevelData = new TeamPkLevelData();
        }
        EventBus.getDefault().post(teamPkLevelData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPkLevelChange(TeamPkLevelData data) {
        if (lianmaiPkView != null) {
            lianmaiPkView.notifyLevel(mTeamPKLevellInfo);
        }
    }

    @Override
    public void onTeamPKSkillChange(TeamPKSkillInfo info) {
        super.onTeamPKSkillChange(info);
        mTeamPKSkillInfo = info;
        if (teamPkSkillData == null) {
            teamPkSkillData = new TeamPkSkillData();
        }
        EventBus.getDefault().post(teamPkSkillData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKSkillChange(TeamPkSkillData data) {
        if (lianmaiPkView != null) {
            lianmaiPkView.showSkillInfo(mTeamPKSkillInfo);
        }
    }

    @Override
    public void onTeamPKTimeChange(TeamPkTimeChangeInfo info) {
        super.onTeamPKTimeChange(info);
        mTeamPkTimeChangeInfo = info;
        if (teamPkTimeAddData == null) {
            teamPkTimeAddData = new TeamPkTimeAddData();
        }
        EventBus.getDefault().post(teamPkTimeAddData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKTimeChange(TeamPkTimeAddData data) {
        if (lianmaiPkView != null) {
            // The PK countdown is replaced with the server's newtime, not extended by a delta.
            lianmaiPkView.renewPKTime(mTeamPkTimeChangeInfo.newtime);
        }
    }

    private TimeAddApplyData timeAddApplyData;
    private PKAddTimeApplyTip pkAddTimeApplyTip;

    @Override
    public void onTeamPKTimeAddApply(PKTimeAddApplyInfo info) {
        super.onTeamPKTimeAddApply(info);
        if (timeAddApplyData == null) {
            timeAddApplyData = new TimeAddApplyData();
        }
        // The single TimeAddApplyData instance is reused, and its info is overwritten by each
        // request.
        timeAddApplyData.info = info;
        EventBus.getDefault().post(timeAddApplyData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKTimeApply(TimeAddApplyData data) {
        // The dialog and its listener are built once and reused for every later request. Each new
        // request only shows it again.
        if (pkAddTimeApplyTip == null) {
            pkAddTimeApplyTip = new PKAddTimeApplyTip(this);
            pkAddTimeApplyTip.setListener(new PKAddTimeApplyTip.Listener() {
                @Override
                public void onAgree() {
                    super.onAgree();
                    // Without a started PK id there is nothing to agree to, so the click does
                    // nothing and the add-time control stays visible.
                    if (mTeamPkStartInfo == null) {
                        return;
                    }
                    // The request is sent only while the service is valid. The add-time control is
                    // hidden on agree either way.
                    if (RoomService.valied()) {
                        RoomService.getInstance().agreeAddTeamPKTime(mTeamPkStartInfo.id);
                    }
                    //点击同意后，隐藏
                    if (lianmaiPkView != null) {
                        lianmaiPkView.hideAddTime();
                    }
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    // Refusing leaves the add-time control visible, unlike agreeing.
                    if (mTeamPkStartInfo == null) {
                        return;
                    }
                    if (RoomService.valied()) {
                        RoomService.getInstance().refuseAddTeamPKTime(mTeamPkStartInfo.id);
                    }
                }
            });

        }
        pkAddTimeApplyTip.show();
    }

    @Override
    public void onTeamPKTeamInfo(TeamPkTeamNumInfo info) {
        super.onTeamPKTeamInfo(info);
        mTeamPkTeamNumInfo = info;
        if (teamPkTeamData == null) {
            teamPkTeamData = new TeamPkTeamData();
        }
        EventBus.getDefault().post(teamPkTeamData);
    }

    @Override
    public void onTeamPKTeamInfo(TeamPkTeamMineInfo info) {
        super.onTeamPKTeamInfo(info);
        mTeamPkTeamMineInfo = info;
        if (teamPkTeamData == null) {
            teamPkTeamData = new TeamPkTeamData();
        }
        EventBus.getDefault().post(teamPkTeamData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKTeamChange(TeamPkTeamData data) {
        if (lianmaiPkView != null) {
            // Both halves are re-applied on a message of either kind, so the view always receives
            // the latest "mine" and "num" info together. Either may still be the value from before
            // the other kind arrived.
            lianmaiPkView.setTeamInfo(mTeamPkTeamMineInfo);
            lianmaiPkView.setTeamInfo(mTeamPkTeamNumInfo);
        }
    }

    @Override
    public void onTeamPKEnd(TeamPKEndInfo teamPKEndInfo) {
        super.onTeamPKEnd(teamPKEndInfo);
        this.teamPKEndInfo = teamPKEndInfo;
        // Flags are switched before posting, so by the time the subscriber runs, mic statuses are
        // still forwarded during the end phase.
        isTeamPkStartTime = false;
        isTeamPkEndTime = true;
        if (teamPKEndData == null) {
            teamPKEndData = new TeamPkEndData();
        }
        EventBus.getDefault().post(teamPKEndData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKEnd(TeamPkEndData data) {
        if (lianmaiPkView != null) {
            lianmaiPkView.stopResult(teamPKEndInfo);
            lianmaiPkView.startPKEnd(teamPKEndInfo.time);
            // pk_type 1 ends with the add-time control hidden and possibly the wheel. Every other
            // type instead offers the finish dialog to start again or end.
            if (teamPKEndInfo.pk_type == 1) {
                lianmaiPkView.hideAddTime();
                // winner -1 means no winner: there is no wheel, and the over button goes to this
                // anchor unconditionally. With 0 or 1, only the anchor whose room number matches
                // the winning side gets the over button. Any other winner value shows the wheel
                // but no button.
                if (teamPKEndInfo.winner != -1) {
                    //有赢家，才有转盘
                    if (pkzhuanpanView != null) {
                        pkzhuanpanView.showZhuanPan(this, mTeamPkStartInfo.id);
                    }
                    if (teamPKEndInfo.winner == 0) {
                        //左侧赢
                        if (mRoomNumber.equals(teamPKEndInfo.left_roomnumber)) {
                            lianmaiPkView.showOverBtn();
                        }
                    } else if (teamPKEndInfo.winner == 1) {
                        //右侧赢
                        if (mRoomNumber.equals(teamPKEndInfo.right_roomnumber)) {
                            lianmaiPkView.showOverBtn();
                        }
                    }
                } else {
                    lianmaiPkView.showOverBtn();
                }
            } else {
                showTeamPkEndTip();
            }
        }
    }

    @Override
    public void onTeamPKOver() {
        super.onTeamPKOver();
        if (teamPkOverData == null) {
            teamPkOverData = new TeamPkOverData();
        }
        EventBus.getDefault().post(teamPkOverData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKOver(TeamPkOverData data) {
        // Clearing both flags stops onMicUsersChange from pushing to lianmaiPkView once the view
        // is being hidden.
        isTeamPkStartTime = false;
        isTeamPkEndTime = false;
        hideLianMaiPkView();
    }

    private TeamPkFinishTip teamPkFinishTip;

    private void showTeamPkEndTip() {
        // Built once, so the again/over listener is bound a single time and the same dialog is
        // reshown after each non-type-1 PK end.
        if (teamPkFinishTip == null) {
            teamPkFinishTip = new TeamPkFinishTip(this);
            teamPkFinishTip.setListener(new TeamPkFinishTip.Listener() {
                @Override
                public void onAgain() {
                    super.onAgain();
                    // Starting again goes back to PK preparation through the service, and only
                    // while the service is valid.
                    if (RoomService.valied()) {
                        RoomService.getInstance().prepareTeamPK();
                    }
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (RoomService.valied()) {
                        RoomService.getInstance().overTeamPK();
                    }
                }
            });
        }
        teamPkFinishTip.show();
    }

    private MicWaitUserRL micWaitUserRL;

    private void showMicWaitUser(String position) {
        if (micWaitUserRL != null) {
            // The anchor always opens the waiting list with both admin and anchor rights.
            micWaitUserRL.setAdmin(true);
            micWaitUserRL.setAnchor(true);
            micWaitUserRL.show(mMicWaitUsers);
        }
    }

    @Override
    public void onUserLianMaiApply(UserLianMaiApplyInfo info) {
        super.onUserLianMaiApply(info);
        if (mApplyLianMaiUsers == null) {
            mApplyLianMaiUsers = new ArrayList<>();
        }
        // Applications are de-duplicated by userid. The first entry from a user is kept, and later
        // ones from the same user are dropped rather than replacing it. The scan is linear in the
        // number of pending applications.
        boolean more = true;
        for (UserLianMaiApplyInfo otherinfo : mApplyLianMaiUsers) {
            if (otherinfo.userid.equals(info.userid)) {
                more = false;
                break;
            }
        }
        if (more) {
            mApplyLianMaiUsers.add(info);
        }
    }

    private boolean isMarryReadyTime = false;
    private boolean isMarryStartTime = false;
    private boolean isMarryPubTime = false;
    private boolean isMarryEndTime = false;

    @Override
    public void onMarryReady() {
        super.onMarryReady();
        // A new ready phase clears the end flag, so mic updates reach marryLoveView through the
        // ready flag.
        isMarryEndTime = false;
        isMarryReadyTime = true;
        if (marryReadyData == null) {
            marryReadyData = new MarryReadyData();
        }
        EventBus.getDefault().post(marryReadyData);
    }

    private MarryReadyData marryReadyData;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryReadyed(MarryReadyData data) {
        // Ready and start share changeMarryLoveStatus, which reads the phase flags set just before
        // the post.
        changeMarryLoveStatus();
    }

    private MarryMvpData marryMvpData;
    private MarryMvpInfo marryMvpInfo;

    @Override
    public void onMarryMvpInfo(MarryMvpInfo info) {
        super.onMarryMvpInfo(info);
        marryMvpInfo = info;
        if (marryMvpData == null) {
            marryMvpData = new MarryMvpData();
        }
        EventBus.getDefault().post(marryMvpData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryMvpChange(MarryMvpData data) {
        if (marryLoveView != null) {
            marryLoveView.showMvp(marryMvpInfo.mvps);
        }
    }

    @Override
    public void onMarryStart() {
        super.onMarryStart();
        // Moving to start clears the ready flag. The marry phase flags therefore advance one step
        // at a time rather than stacking.
        isMarryReadyTime = false;
        isMarryStartTime = true;
        if (marryStartData == null) {
            marryStartData = new MarryStartData();
        }
        EventBus.getDefault().post(marryStartData);
    }

    private MarryStartData marryStartData;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryStarted(MarryStartData data) {
        changeMarryLoveStatus();
    }


    private PKZhuanPanWebRL pkzhuanpanView;
    private MarryLoveView marryLoveView;
    private LianMaiPkView lianmaiPkView;
    private boolean isTeamPkStartTime = false;
    private boolean isTeamPkPrepareTime = false;
    private boolean isTeamPkEndTime = false;
    private TeamPKEndInfo teamPKEndInfo;
    private TeamPkEndData teamPKEndData;
    private TeamPkMicStatusData teamPkMicStatusData;
    private TeamPkValueData teamPkValueData;
    private TeamPkDangerData teamPkDangerData;
    private TeamPkDieData teamPkDieData;
    private TeamPkLiveData teamPkLiveData;
    private TeamPkLevelData teamPkLevelData;
    private TeamPkSkillData teamPkSkillData;
    private TeamPkTimeAddData teamPkTimeAddData;
    private TeamPkTeamData teamPkTeamData;
    private TeamPkOverData teamPkOverData;
}
