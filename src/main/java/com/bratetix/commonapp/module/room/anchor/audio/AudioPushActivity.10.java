package com.bratetix.commonapp.module.room.anchor.audio;

import android.view.View;

import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.flavors.ShaiziSvgaHelper;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.event.OnGetGiftEvent;
import com.bratetix.commonapp.module.room.extra.DianZanData;
import com.bratetix.commonapp.module.room.extra.NotifyMicUserData;
import com.bratetix.commonapp.module.room.extra.NotifyMicValueData;
import com.bratetix.commonapp.module.room.extra.SysInfoData;
import com.bratetix.commonapp.module.room.extra.audio.dialog.VoiceChangerDialog;
import com.bratetix.commonapp.module.room.extra.audio.dialog.VoiceChangerParam;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryChooserStatusData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryLoverValueData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryMvpData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarrySelfLoveData;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonapp.widget.dialog.emoji.EmojiSvgaItem;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.AudioRoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.GiftDisplayContainer;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.MarryLoverInfo;
import com.bratetix.live.entity.MarryLoverValueInfo;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.MicValueInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.RichTxtInfo;
import com.bratetix.live.entity.RoomTopUser;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.bratetix.live.entity.WelcomInfo;
import java.util.ArrayList;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Anchor-side screen of an audio room. Seats are drawn one of two ways: through
 * voiceUserViewControl when useViewControl() is true, otherwise through audioUserView from the
 * local mOnMicUsers and mMicStatus lists.
 */
public class AudioPushActivity extends AnchorActivity implements View.OnTouchListener{

    private boolean isRtcOn = false;
    private boolean isVoicing;
    private ArrayList<MicStatusInfo.User> mWaitMicUsers;
    private ArrayList<MicStatusInfo.User> mOnMicUsers;
    private ArrayList<String> mMicStatus;
    private ArrayList<String> mMicValues;
    private UserCache mUserInfo;
    private String mViewerCount;

    private RoomUserListRL roomUserListRL;
    private MicWaitUserRL micWaitUserRL;
    private AudioUserView audioUserView;
    private AudioRoomUserListRL audioRoomUserListRL;
    private RoomGiftRL roomgiftRL;
    private RoomMsgRL roomMsgRL;
    private RoomBottomIconView bottomIconView;
    private VoiceChangerDialog voiceChangerDialog;
    private NotifyMicValueData notifyMicValueData;
    private SysInfoData sysInfoData;
    private VoiceUserViewControl voiceUserViewControl;
    private MarrySelfLoveData marrySelfLoveData;
private MarryChooserStatusData MarryChooserStatusData;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryMvpChange(MarryMvpData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.showMarryMvp();
        }
    }

    @Override
    public void onSelfLoverChange(MarryLoverInfo marryLoverInfo) {
        super.onSelfLoverChange(marryLoverInfo);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarrySelfLover(marryLoverInfo);
        }
        // A single marker instance is reused for every post. It carries no data; the MAIN-thread
        // subscriber reads the state already stored in voiceUserViewControl.
        if (marrySelfLoveData == null) {
            marrySelfLoveData = new MarrySelfLoveData();
        }
        EventBus.getDefault().post(marrySelfLoveData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfLover(MarrySelfLoveData marrySelfLoveData) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.showMarrySelfLover();
        }
    }

    @Override
    public void onMarryLoversStatus(ArrayList<Boolean> changeUsers) {
        super.onMarryLoversStatus(changeUsers);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarryLoversChoose(changeUsers);
        }
        // The same reuse pattern applies here: the marker is created once, and the state was
        // already handed to voiceUserViewControl above.
        if (MarryChooserStatusData == null) {
            MarryChooserStatusData = new MarryChooserStatusData();
        }
        EventBus.getDefault().post(MarryChooserStatusData);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoversStatusChange(MarryChooserStatusData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.showMarryChoose();
        }
    }

    @Override
    public void onMarryLoverValue(MarryLoverValueInfo valueInfo) {
        super.onMarryLoverValue(valueInfo);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarryLoversValue(valueInfo);
        }
        // The marker is created once and reused; the value itself was already passed to
        // voiceUserViewControl above.
        if (marryLoverValueData == null) {
            marryLoverValueData = new MarryLoverValueData();
        }
        EventBus.getDefault().post(marryLoverValueData);
    }

    private MarryLoverValueData marryLoverValueData;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoverValueChanged(MarryLoverValueData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.showMarryValue();
        }
    }


    private Boolean isCarGiftLuxOn;

    private boolean isDtAnchor;

    private void showVoiceChanger() {
        // Voice changing needs RTC, so this is a no-op until isRtcOn is set.
        if (!isRtcOn) {
            return;
        }
        // The dialog is built once and reused on later calls.
        if (voiceChangerDialog == null) {
            voiceChangerDialog = new VoiceChangerDialog(this);
            voiceChangerDialog.setListener(new VoiceChangerDialog.Listener() {
                @Override
                public void onSelecteChanger(VoiceChangerParam param) {
                    super.onSelecteChanger(param);

                }
            });
        }
        voiceChangerDialog.show();
    }


    private void showMicWaitUser() {
        micWaitUserRL.setAdmin(true);
        micWaitUserRL.setAnchor(true);
        // List mode 0 is the ordinary queue, opened with anchor and admin rights.
        micWaitUserRL.setListMode(0);
        micWaitUserRL.show(mWaitMicUsers);
    }

    private void showBossWaitUser() {
        micWaitUserRL.setAnchor(false);
        micWaitUserRL.setAdmin(true);
        // List mode 1 is the boss queue, taken from the view control and opened as admin but not
        // as anchor.
        micWaitUserRL.setListMode(1);
        micWaitUserRL.show(voiceUserViewControl.getBossWaits());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyMicUserView(NotifyMicUserData data) {
        boolean fullmic = false;
        if (useViewControl()) {
            fullmic = voiceUserViewControl.isFullMic();
        }
        // A null or empty wait list shows a count of 0.
        if (ListUtil.isEmptyOrNull(mWaitMicUsers)) {
            bottomIconView.changeWaitNum(0, fullmic);
        } else {
            bottomIconView.changeWaitNum(mWaitMicUsers.size(), fullmic);
        }
        micWaitUserRL.notify(mWaitMicUsers);

        // Type 0 comes only from a full mic-status update. Lock, unlock, mute and voice changes
        // post types 2, 3, 4 and 1, which redraw the seats but leave the gift panel's receivers as
        // they are.
        if (data.type == 0) {//真正的更新坑位数据的时候。通知更新送礼面版使用
            if (roomgiftRL != null) {
                roomgiftRL.setReceivers(mRoomInfo, mOnMicUsers);
            }
        }
        if (useViewControl()) {
            micWaitUserRL.notifyBoss(voiceUserViewControl.getBossWaits());
            voiceUserViewControl.notifyUsers();
            voiceUserViewControl.notifyStatuses();
        } else {
            audioUserView.removeAllUser();
            if (mOnMicUsers != null && mOnMicUsers.size() != 0) {
                int pos = 0;
                for (MicStatusInfo.User user : mOnMicUsers) {
                    String status = null;
                    // Index 8 of the on-mic list is the host seat, drawn separately from the
                    // ordinary seats. A null user there shows "-" placeholders instead of being
                    // skipped.
                    if (pos == 8) {
                        if (user != null) {
                            // The status list may be shorter than the user list. A missing index
                            // leaves status null, so the seat is drawn as neither voicing, muted
                            // nor locked.
                            try {
                                status = mMicStatus.get(pos);
                            } catch (Exception e) {

                            }
                            audioUserView.setZhuChi(user.userid, user.usernumber);
                            audioUserView.showZhuChiInfo(user.getAvatar(), user.nickname);

                            if (MicStatusInfo.isVoice(status)) {//音浪
                                audioUserView.startShengBo(user.userid);
                            } else {
                                audioUserView.stopShengBo(user.userid);
                            }

                        } else {
                            audioUserView.setZhuChi("-", "-");
                            audioUserView.showZhuChiInfo("", "");
                            audioUserView.stopShengBo("-");
                        }
                    } else {
                        try {
                            status = mMicStatus.get(pos);
                        } catch (Exception e) {

                        }
                        if (user != null && !StringUtil.isEmptyOrNull(user.userid)) {
                            audioUserView.addUser(user.userid, user.usernumber, user.getAvatar(), user.nickname);
                            if (MicStatusInfo.isMute(status)) {
                                audioUserView.noVoiceUser(user.userid);
                            } else {
                                audioUserView.voiceUser(user.userid);
                            }
                            if (MicStatusInfo.isVoice(status)) {//音浪
                                audioUserView.startShengBo(user.userid);
                            } else {
                                audioUserView.stopShengBo(user.userid);
                            }
                        } else {
                            // An empty or id-less seat is still added so that later seats keep
                            // their positions; only its lock flag is taken from the status.
                            audioUserView.addNullUser(MicStatusInfo.isLock(status));
                        }
                    }
                    pos++;
                }
            }


        }

    }

    private boolean isOnMic() {
        // Returns true, so muting is always allowed, for a DT anchor, when view control is off, or
        // when the control has not been created.
        if (!isDtAnchor && useViewControl()) {
            if (voiceUserViewControl != null) {
                return voiceUserViewControl.isOnMic();
            }
        }
        return true;
    }

    private void muteSelf(boolean send) {
        // The UI state and the server notice change only while on mic, but txMuteSelf(true) runs
        // in every case.
        if (isOnMic()) {
            if (useViewControl()) {
                voiceUserViewControl.setVoicing(false);
            }
            isVoicing = false;
            bottomIconView.changeMic(false);
            if (send) {
                // The stop-voice notice is sent only if RoomService is valid; lastSpeakStatus is
                // updated only together with it.
                if (RoomService.valied()) {
                    RoomService.getInstance().micStopVoice(mUserInfo.usernumber, getUserPositionWiNumber(mUserInfo.usernumber));
                    RoomService.getInstance().lastSpeakStatus = false;
                }
            }
        }
        txMuteSelf(true);
    }

    private boolean isCanMic() {
        // Unlike isOnMic, this path has no null check on voiceUserViewControl.
        if (!isDtAnchor && useViewControl()) {
            return voiceUserViewControl.isCanMic();
        }
        return true;
    }

    private boolean isVoicing() {
        if (!isDtAnchor && useViewControl()) {
            return voiceUserViewControl.isVoicing();
        }
        return isVoicing;
    }

    private void unMuteSelf() {
        // The voicing state changes only when a mic is allowed, but txMuteSelf(false) runs in
        // every case.
        if (isCanMic()) {
            if (useViewControl()) {
                voiceUserViewControl.setVoicing(true);
            }
            isVoicing = true;
            bottomIconView.changeMic(true);
        }
        txMuteSelf(false);
    }

    @Override
    public void onMicStatusChange(MicStatusInfo micStatusInfo) {
        super.onMicStatusChange(micStatusInfo);
        mOnMicUsers = micStatusInfo.users;//在麦用户列表
        mMicStatus = micStatusInfo.status;//麦盘坑位状态列表
        mWaitMicUsers = micStatusInfo.waitusers;//排队用户队列
        if (useViewControl()) {
            voiceUserViewControl.setUser(mOnMicUsers, mMicStatus);
            voiceUserViewControl.setNorWait(mWaitMicUsers);
            voiceUserViewControl.setPosWait(micStatusInfo.waitspos);
            // When the control says the wait list may not be shown, the queue is emptied after
            // being handed over, so the bottom icon's count and the wait panel show no one.
            if (!voiceUserViewControl.canShowMicWait()) {
                if (mWaitMicUsers != null) {
                    mWaitMicUsers.clear();
                }
            }
        }
        // Seat redraws are posted through EventBus rather than called directly, so they run in the
        // MAIN-mode subscriber on the UI thread.
        EventBus.getDefault().post(new NotifyMicUserData(0));

    }

    @Override
    public void onMicValueChange(MicValueInfo micValueInfo) {
        super.onMicValueChange(micValueInfo);
        mMicValues = micValueInfo.values;
        if (useViewControl()) {
            voiceUserViewControl.setValues(mMicValues);
        }
        EventBus.getDefault().post(notifyMicValueData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMicValueChanged(NotifyMicValueData data) {
        if (useViewControl()) {
            voiceUserViewControl.notifyValues();
        }
    }

    @Override
    public void onMicLock(String pos) {
        super.onMicLock(pos);
        if (useViewControl()) {
            voiceUserViewControl.setMicStatus(pos, "1");
        } else {
            if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                // Integer.valueOf is unboxed into a primitive int, so remove(posid) removes by
                // index rather than by value; together with add(posid, ...) this replaces the
                // slot's status in place. A non-numeric pos throws NumberFormatException, and a
                // pos outside the list throws IndexOutOfBoundsException.
                int posid = Integer.valueOf(pos);
                mMicStatus.remove(posid);
                mMicStatus.add(posid, "1");
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(2));

    }

    @Override
    public void onMicUnLock(String pos) {
        super.onMicUnLock(pos);
        if (useViewControl()) {
            voiceUserViewControl.setMicStatus(pos, "-1");
        } else {
            if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                int posid = Integer.valueOf(pos);
                mMicStatus.remove(posid);
                mMicStatus.add(posid, "");
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(3));

    }

    @Override
    public void onMicMute(String pos, boolean mute) {
        super.onMicMute(pos, mute);
        if (useViewControl()) {
            if (mute) {
                voiceUserViewControl.setMicStatus(pos, "4");
            } else {
                voiceUserViewControl.setMicStatus(pos, "-4");
            }
        } else {
            if (mute) {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int posid = Integer.valueOf(pos);
                    mMicStatus.remove(posid);
                    mMicStatus.add(posid, "4");
                }
            } else {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int posid = Integer.valueOf(pos);
                    mMicStatus.remove(posid);
                    mMicStatus.add(posid, "");
                }
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(4));

    }

    @Override
    public void onMicVoice(String pos, String userno, boolean voice) {
        super.onMicVoice(pos, userno, voice);
        if (useViewControl()) {
            if (voice) {
                voiceUserViewControl.setMicStatus(pos, "2");
            } else {
                voiceUserViewControl.setMicStatus(pos, "-2");
            }
        } else {
            if (voice) {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int posid = Integer.valueOf(pos);
                    mMicStatus.remove(posid);
                    mMicStatus.add(posid, "2");
                }
            } else {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int posid = Integer.valueOf(pos);
                    String cstatus = mMicStatus.get(posid);
                    // Ending a voice state must not clear a mute: a slot whose status is "4" keeps
                    // it, and only other statuses are reset to "".
                    if (!"4".equals(cstatus)) {
                        mMicStatus.remove(posid);
                        mMicStatus.add(posid, "");
                    }

                }
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(1));

    }


    @Override
    public void onSomeOneConnected(WelcomInfo welcomInfo) {
        super.onSomeOneConnected(welcomInfo);
        // Balances are refreshed only from the current user's own welcome, and only when it
        // carries a non-empty balance.
        if (mUserInfo.userid.equals(welcomInfo.getUserinfo().getUserid())) {//更新自己信息
            if (!StringUtil.isEmptyOrNull(welcomInfo.getUserinfo().getBalance())) {
                mUserInfo.balance = welcomInfo.getUserinfo().getBalance();//更新余额
                mUserInfo.balance2 = welcomInfo.getUserinfo().getBalance2();
                EventBus.getDefault().post(thisNotifyUserData());
            }
        }
        WelcomInfo.Car car = welcomInfo.getCar();
        isCarGiftLuxOn = UserCache.getInstance().getCache().isCargift_ani_on;
        if (car != null) {
            // The mount animation plays only when the cached setting is on, checkCarAniShow allows
            // it for this user, and the mount has a name.
            if (isCarGiftLuxOn && checkCarAniShow(welcomInfo.getUserinfo().getUserid())) {
                String carName = car.getGiftname();
                if (!StringUtil.isEmptyOrNull(carName)) {//如果设置了坐骑名称，就显示坐骑动画
                    luxGiftView.onGetGift(car.getGiftid(), true, true);
                }
            }
        }
        roomMsgRL.welcomUser(welcomInfo);
        if (roomUserListRL != null) {
            roomUserListRL.welcomUser(welcomInfo);
        }

    }


    @Override
    public void onSomeOneDisConnected(ByeInfo byeInfo) {
        super.onSomeOneDisConnected(byeInfo);
        roomMsgRL.byeUser(byeInfo);
        if (roomUserListRL != null) {
            roomUserListRL.removeUser(byeInfo.getUserid());
        }
    }

    @Override
    public void onTopUserChange(ArrayList<RoomTopUser> changeUsers) {
        super.onTopUserChange(changeUsers);
        if (roomUserListRL != null) {
            roomUserListRL.onTopUserChange(changeUsers);
        }
    }

    @Override
    public void onViewerCountChanged(String viewerCount) {
        super.onViewerCountChanged(viewerCount);
        mViewerCount = viewerCount;
        // The count is also written to the inherited anchaor_viewer_count field, besides the room
        // UI data and the online list.
        anchaor_viewer_count = viewerCount;
        thisRoomUIData().viewnum = mViewerCount;
        thisRoomUIData().post();
        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.refreshViewNum(viewerCount);
        }
    }

    @Override
    public void onSomeOneDianZan(SKKInfo skkInfo) {
        super.onSomeOneDianZan(skkInfo);

        roomMsgRL.dianZan(skkInfo);
        EventBus.getDefault().post(dianZanData);
    }

    private CommonTip mSysTip;

    private void showSysTip(String content) {
        // One CommonTip is reused, so a new tip replaces the text of the previous one.
        if (mSysTip == null) {
            mSysTip = new CommonTip(this);
        }
        mSysTip.setTip(content);
        mSysTip.show();
    }

    @Override
    public void onGetSysMsg(SYSInfo sysinfo) {
        super.onGetSysMsg(sysinfo);
        // Tips that need a dialog are posted so that the dialog is shown by the MAIN-thread
        // subscriber. All other system messages go to the chat list.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSysInfoData(SysInfoData data) {
        showSysTip(data.tip);
    }

    @Override
    public void onGetRichMessage(RichTxtInfo sysinfo) {
        super.onGetRichMessage(sysinfo);
        roomMsgRL.richTxt(sysinfo);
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

    private DianZanData dianZanData;

    @Override
    public void onGetPublicMessage(PublicMsg publicMsg) {
        super.onGetPublicMessage(publicMsg);
        // The admin flag is set before any rendering path uses the message.
        publicMsg.isadmin = isAdmin(publicMsg.getFromid());//判断是否是房管

        String fromuserid = publicMsg.getFromid();
        EmojiSvgaItem item = null;
        if (publicMsg.isEmojiSvga()) {
            item = ShaiziSvgaHelper.getEmojiSvgaItem(getResources(), publicMsg.getContent());
        } else if (publicMsg.isShaiziSvga()) {
            item = ShaiziSvgaHelper.getShaiziSvgaItem(getResources(), publicMsg.getContent());
        }
        // Content that maps to no emoji or dice animation is shown as an ordinary chat line.
        if (item == null) {
            roomMsgRL.pubMsg(publicMsg);
        } else {
            publicMsg.svga_assets_path = item.svgaassetspath;
            publicMsg.svga_assets_png = item.pngassetspath;
            // A sender who is on a seat gets the animation over the seat; anyone else gets it as a
            // chat message.
            if (useViewControl()) {
                if (voiceUserViewControl.isOnMic(fromuserid)) {
                    //svga动画
                    voiceUserViewControl.playEmojiSvga(fromuserid, publicMsg.svga_assets_path);
                } else {
                    roomMsgRL.svgaMsg(publicMsg);//发表聊天消息
                }
            } else {
                if (audioUserView.isOnSeat(fromuserid)) {
                    //svga动画
                    audioUserView.playEmojiSvga(fromuserid, publicMsg.svga_assets_path);
                } else {
                    roomMsgRL.svgaMsg(publicMsg);//发表聊天消息
                }
            }

        }
    }

    private GiftDisplayContainer mGiftContainer;

    private LuxGiftView luxGiftView;

    @Override
    public void onGetGift(SGGInfo giftinfo) {//更新用户余额
        super.onGetGift(giftinfo);
        // Balances and points are refreshed for every gift message, including ones that fail
        // isValiedGift.
        checkRefreshInfo(giftinfo.getFromid(), giftinfo.getFromyue(), giftinfo.getFrombalance2(), giftinfo.getToid(), giftinfo.getToyue(), giftinfo.getRoomuserpoint());
        if (giftinfo.isValiedGift()) {
            mGiftContainer.onGetGift(giftinfo);
            if (giftinfo.isLuxGift()) {
                luxGiftView.onGetGift(giftinfo);
            }

            // The gift line appears in chat only when the cached setting enables it.
            if (SaveCache.getGiftMsgEnable()) {
                roomMsgRL.getGift(giftinfo);
            }

        }

        // Listeners receive every gift message, valid or not.
        OnGetGiftEvent event = new OnGetGiftEvent();
        event.giftinfo = giftinfo;
        EventBus.getDefault().post(event);
    }
}
