package com.bratetix.commonapp.module.room.anchor.normal;

import android.view.View;

import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.NotifyMicUserData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkDangerData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkDieData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkEndData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkLevelData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkLiveData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkMicStatusData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkSkillData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkTeamData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkTimeAddData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkValueData;
import com.bratetix.commonapp.module.room.extra.likeyy.TimeAddApplyData;
import com.bratetix.commonapp.module.room.extra.likeyy.dialog.PKAddTimeApplyTip;
import com.bratetix.commonapp.module.room.extra.likeyy.view.LianMaiPkView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.MarryLoveView;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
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

import java.util.ArrayList;
import java.util.HashMap;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Anchor room activity that mirrors mic and team PK or marry state into LianMaiPkView or
 * MarryLoveView. Each server callback stores its payload in a field and posts a reused marker
 * event. The MAIN-thread subscriber then reads that field, so it sees the latest value at delivery
 * time, not the value at post time.
 */
public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {

    private ArrayList<MicStatusInfo.User> mMicWaitUsers;//上麦等待用户
    /**
     * Gift receivers: only this room's team during a LuanDou PK, otherwise every mic user.
     */
    private ArrayList<MicStatusInfo.User> mOnMicUsersz;//麦上用户
    /**
     * Keyed by the view's fixed slot index from genFixIndex, not by the server's list position.
     */
    private HashMap<Integer, MicStatusInfo.User> mOnMicUsers;//麦上用户
    /**
     * One status string per slot, so the latest lock, mute or voice event replaces the previous
     * one. For example, muting a locked slot turns "1" into "4".
     */
    private HashMap<Integer, String> mMicStatus;//麦上状态

    private boolean isTeamPkStartTime = false;//true表示已经进入时间段。
    private boolean isTeamPkPrepareTime = false;
    private boolean isTeamPkEndTime = false;
    private boolean isMarryReadyTime = false;
    private boolean isMarryStartTime = false;
    private boolean isMarryPubTime = false;
    private boolean isMarryEndTime = false;
    private TeamPkStartInfo mTeamPkStartInfo;
    private TeamPKValueInfo mTeamPKValueInfo;
    private TeamPkTeamNumInfo mTeamPkTeamNumInfo;
    private TeamPkTeamMineInfo mTeamPkTeamMineInfo;
    private TeamPKEndInfo teamPKEndInfo;
    private TeamPKUserDieInfo mTeamPKUserDieInfo;
    private TeamPKUserLiveInfo mTeamPKUserLiveInfo;
    private TeamPKUserDangerInfo mTeamPKUserDangerInfo;
    private TeamPKLevellInfo mTeamPKLevellInfo;
    private TeamPkTimeChangeInfo mTeamPkTimeChangeInfo;
    private TeamPKSkillInfo mTeamPKSkillInfo;

    private PKAddTimeApplyTip pkAddTimeApplyTip;

    //*实体************************************
    private NotifyMicUserData notifyMicUserData;
    private TeamPkMicStatusData teamPkMicStatusData;
    private TeamPkValueData teamPkValueData;
    private TeamPkTeamData teamPkTeamData;
    private TeamPkEndData teamPKEndData;
    private TeamPkDieData teamPkDieData;
    private TeamPkLiveData teamPkLiveData;
    private TeamPkDangerData teamPkDangerData;
    private TeamPkLevelData teamPkLevelData;

    private TimeAddApplyData timeAddApplyData;
    private TeamPkTimeAddData teamPkTimeAddData;
    private TeamPkSkillData teamPkSkillData;

    private LianMaiPkView lianmaiPkView;
    private MarryLoveView marryLoveView;
    private MicWaitUserRL micWaitUserRL;
    private RoomGiftRL roomgiftRL;

    @Override
    public void onMicStatusChange(MicStatusInfo info) {
        super.onMicStatusChange(info);
        // Mic bookkeeping runs only when a PK or marry view exists. Otherwise only the base class
        // handles the change.
        if (lianmaiPkView != null || marryLoveView != null) {
            mMicWaitUsers = info.waitusers;
            if (isLuanDouPk()) {
                if (mOnMicUsersz == null) {
                    mOnMicUsersz = new ArrayList<>();
                }
                mOnMicUsersz.clear();
                if (!ListUtil.isEmptyOrNull(info.users)) {

                    boolean isLeft = mTeamPkStartInfo.isLeft(mRoomNumber);
                    int size = info.users.size();
                    for (int i = 0; i < size; i++) {
                        if (isLeft) {
                            // In a LuanDou PK, info.users is read as eight slots where 0, 1, 4 and
                            // 5 belong to the left team and 2, 3, 6 and 7 to the right. Only this
                            // room's team is kept, so with 8 users a left-side room gets the users
                            // at 0, 1, 4 and 5. Indexes past 7 are never added.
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
                // Outside LuanDou this holds the same list object as info.users, and it may be
                // null or empty.
                mOnMicUsersz = info.users;
            }

            if (notifyMicUserData == null) {
                notifyMicUserData = new NotifyMicUserData();
            }
            if (mOnMicUsers == null) {
                mOnMicUsers = new HashMap<>();
            }
            // Slots are written by key and never cleared, so a slot missing from a shorter update
            // keeps its previous user. When both views exist, lianmaiPkView's genFixIndex wins.
            if (!ListUtil.isEmptyOrNull(info.users)) {
                int size = info.users.size();
                for (int i = 0; i < size; i++) {
                    if (lianmaiPkView != null) {
                        mOnMicUsers.put(lianmaiPkView.genFixIndex(i), info.users.get(i));
                    } else if (marryLoveView != null) {
                        mOnMicUsers.put(marryLoveView.genFixIndex(i), info.users.get(i));
                    }
                }
            }
            if (mMicStatus == null) {
                mMicStatus = new HashMap<>();
            }
            if (!ListUtil.isEmptyOrNull(info.status)) {
                int size = info.status.size();
                for (int i = 0; i < size; i++) {
                    if (lianmaiPkView != null) {
                        mMicStatus.put(lianmaiPkView.genFixIndex(i), info.status.get(i));
                    } else if (marryLoveView != null) {
                        mMicStatus.put(marryLoveView.genFixIndex(i), info.status.get(i));
                    }
                }
            }
            // Posted even when info.users and info.status are empty, so receivers and the wait
            // list are still refreshed.
            EventBus.getDefault().post(notifyMicUserData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMicUsersChange(NotifyMicUserData data) {
        // Receivers are refreshed on every mic change, whatever PK or marry phase is active.
        roomgiftRL.setReceivers(mRoomInfo, mOnMicUsersz);

        if (isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime) {
            if (lianmaiPkView != null) {
                lianmaiPkView.setUsers(mOnMicUsers, mMicStatus);
                lianmaiPkView.setMicStatuses(mMicStatus);
            }
        }

        // Unlike the status-only handler below, isMarryEndTime is not included here, so users are
        // not pushed to marryLoveView after the marry end phase.
        if (isMarryReadyTime || isMarryStartTime || isMarryPubTime) {
            if (marryLoveView != null) {
                marryLoveView.setUsers(mOnMicUsers, mMicStatus);
                marryLoveView.setMicStatuses(mMicStatus);
            }
        }

        if (micWaitUserRL != null) {
            micWaitUserRL.notify(mMicWaitUsers);
        }
    }

    @Override
    public void onMicLock(String pos) {
        super.onMicLock(pos);
        if (lianmaiPkView != null || marryLoveView != null) {
            if (mMicStatus == null) {
                mMicStatus = new HashMap<>();
            }
            if (teamPkMicStatusData == null) {
                teamPkMicStatusData = new TeamPkMicStatusData();
            }
            int istatus = 0;
            if (lianmaiPkView != null) {
                // pos must be a decimal integer string, or Integer.valueOf throws
                // NumberFormatException. istatus stays 0 only if neither view exists, which the
                // guard above rules out.
                istatus = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
            } else if (marryLoveView != null) {
                istatus = marryLoveView.genFixIndex(Integer.valueOf(pos));
            }
            mMicStatus.put(istatus, "1");//设置为锁麦
            EventBus.getDefault().post(teamPkMicStatusData);
        }
    }

    @Override
    public void onMicUnLock(String pos) {
        super.onMicUnLock(pos);
        if (lianmaiPkView != null || marryLoveView != null) {
            if (mMicStatus == null) {
                mMicStatus = new HashMap<>();
            }
            if (teamPkMicStatusData == null) {
                teamPkMicStatusData = new TeamPkMicStatusData();
            }
            int istatus = 0;
            if (lianmaiPkView != null) {
                istatus = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
            } else if (marryLoveView != null) {
                istatus = marryLoveView.genFixIndex(Integer.valueOf(pos));
            }
            mMicStatus.put(istatus, "-1");//取消锁麦
            EventBus.getDefault().post(teamPkMicStatusData);
        }
    }

    @Override
    public void onMicMute(String pos, boolean mute) {
        super.onMicMute(pos, mute);
        if (lianmaiPkView != null || marryLoveView != null) {
            if (mMicStatus == null) {
                mMicStatus = new HashMap<>();
            }
            if (teamPkMicStatusData == null) {
                teamPkMicStatusData = new TeamPkMicStatusData();
            }
            // Positive codes set a state and the matching negative code clears it, all on the same
            // slot key.
            if (mute) {
                int istatus = 0;
                if (lianmaiPkView != null) {
                    istatus = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    istatus = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                mMicStatus.put(istatus, "4");//设置为静音
                EventBus.getDefault().post(teamPkMicStatusData);
            } else {
                int istatus = 0;
                if (lianmaiPkView != null) {
                    istatus = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    istatus = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                mMicStatus.put(istatus, "-4");//取消静音
                EventBus.getDefault().post(teamPkMicStatusData);
            }
        }
    }

    @Override
    public void onMicVoice(String pos, String usernumber, boolean voice) {
        super.onMicVoice(pos, usernumber, voice);
        if (lianmaiPkView != null || marryLoveView != null) {
            if (mMicStatus == null) {
                mMicStatus = new HashMap<>();
            }
            if (teamPkMicStatusData == null) {
                teamPkMicStatusData = new TeamPkMicStatusData();
            }
            if (voice) {
                int istatus = 0;
                if (lianmaiPkView != null) {
                    istatus = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    istatus = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                mMicStatus.put(istatus, "2");//设置为禁言
                EventBus.getDefault().post(teamPkMicStatusData);
            } else {
                int istatus = 0;
                if (lianmaiPkView != null) {
                    istatus = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    istatus = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                mMicStatus.put(istatus, "-2");//取消禁言
                EventBus.getDefault().post(teamPkMicStatusData);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMicUsersChange(TeamPkMicStatusData data) {
        if (isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime) {
            if (lianmaiPkView != null) {
                lianmaiPkView.setMicStatuses(mMicStatus);
            }
        }
        // Status updates still reach marryLoveView in the end phase, while full user updates stop
        // after the pub phase.
        if (isMarryReadyTime || isMarryStartTime || isMarryPubTime || isMarryEndTime) {
            if (marryLoveView != null) {
                marryLoveView.setMicStatuses(mMicStatus);
            }
        }
    }

    /**
     * The PK value, danger, die, live, level, skill and time callbacks below follow the same
     * pattern: store the payload, then post a marker event that is created once and reused.
     */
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
            // Only status 0 shows the danger mark and 3 removes it. Any other status changes
            // nothing on screen.
            if (mTeamPKUserDangerInfo.status == 0) {//危险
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
    public void onTeamPKLevelChange(TeamPKLevellInfo onTeamPKLevelChange) {
        super.onTeamPKLevelChange(onTeamPKLevelChange);
        mTeamPKLevellInfo = onTeamPKLevelChange;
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
    public void onTeamPKSkillChange(TeamPKSkillInfo skillInfo) {
        super.onTeamPKSkillChange(skillInfo);
        mTeamPKSkillInfo = skillInfo;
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
            lianmaiPkView.renewPKTime(mTeamPkTimeChangeInfo.newtime);
        }
    }

    @Override
    public void onTeamPKTimeAddApply(PKTimeAddApplyInfo info) {
        super.onTeamPKTimeAddApply(info);
        if (timeAddApplyData == null) {
            timeAddApplyData = new TimeAddApplyData();
        }
        // Unlike the other events, this one carries its payload on the event object. The handler
        // below does not read it, though.
        timeAddApplyData.info = info;
        EventBus.getDefault().post(timeAddApplyData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKTimeApply(TimeAddApplyData data) {
        // The dialog and its listener are created once and reused for every later application.
        if (pkAddTimeApplyTip == null) {
            pkAddTimeApplyTip = new PKAddTimeApplyTip(this);
            pkAddTimeApplyTip.setListener(new PKAddTimeApplyTip.Listener() {
                @Override
                public void onAgree() {
                    super.onAgree();
                    // Agree and refuse are sent only while a PK start info is held, using its id.
                    // The add-time control is hidden only after agreeing.
                    if (mTeamPkStartInfo != null) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().agreeAddTeamPKTime(mTeamPkStartInfo.id);
                        }
                        if (lianmaiPkView != null) {
                            lianmaiPkView.hideAddTime();
                        }
                    }
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (mTeamPkStartInfo != null) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().refuseAddTeamPKTime(mTeamPkStartInfo.id);
                        }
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

    /**
     * Both overloads of onTeamPKTeamInfo post this same event. Whichever one arrived, both stored
     * team infos are pushed, mine first and then the counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKTeamChange(TeamPkTeamData data) {
        if (lianmaiPkView != null) {
            lianmaiPkView.setTeamInfo(mTeamPkTeamMineInfo);
            lianmaiPkView.setTeamInfo(mTeamPkTeamNumInfo);
        }
    }

    /**
     * Only the start and end flags change here. isTeamPkPrepareTime is left as it was.
     */
    @Override
    public void onTeamPKEnd(TeamPKEndInfo info) {
        super.onTeamPKEnd(info);
        teamPKEndInfo = info;
        isTeamPkStartTime = false;
        isTeamPkEndTime = true;
        if (teamPKEndData == null) {
            teamPKEndData = new TeamPkEndData();
        }
        EventBus.getDefault().post(teamPKEndData);
    }

}
