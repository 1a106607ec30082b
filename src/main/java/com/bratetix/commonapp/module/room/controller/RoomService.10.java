package com.bratetix.commonapp.module.room.controller;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import com.bratetix.commonapp.cache.music.MusicPlayCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.flavors.ShaiziSvgaHelper;
import com.bratetix.commonapp.module.message.chat.helper.ChatHelper;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicLocalSelectData;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicPlayItem;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.PlayListChangeData;
import com.bratetix.commonapp.module.room.onlyowt.VoiceCallActivity;
import com.bratetix.commonapp.module.room.roomconnection.RoomTaskImp;
import com.bratetix.commonapp.module.room.viewer.audio.AudioRoomFloatService;
import com.bratetix.commonapp.module.room.viewer.audio.FloatCallBack;
import com.bratetix.commonapp.module.room.viewer.audio.FloatWindowManager;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.dialog.emoji.EmojiSvgaItem;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.live.entity.AddAdmin;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.DelAdmin;
import com.bratetix.live.entity.MarryEndInfo;
import com.bratetix.live.entity.MarryLoveResultInfo;
import com.bratetix.live.entity.MarryLoverInfo;
import com.bratetix.live.entity.MarryLoverValueInfo;
import com.bratetix.live.entity.MarryMvpInfo;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.MicValueInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.RichTxtInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.bratetix.live.entity.VoiceTypeInfo;
import com.bratetix.live.entity.WelcomInfo;
import com.bratetix.rtcowt.OWTClientObserver;
import com.bratetix.rtcowt.OWTHelper;
import com.bratetix.rtcowt.OWTPublishListener;
import com.bratetix.rtcowt.OwtMusicStatus;
import com.tencent.txcloud.model.TXAudioRoom;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Started service that keeps a voice room running outside its activity. It routes room and mic
 * events to the held view controls and owns the OWT worker thread.
 */
public class RoomService extends Service implements RoomTaskImp {

    public String mSecretUserId;
    public String mSecretUserName;
    private FloatCallBack mFloatCallBack;
    private Context serviceContext;
    private VoiceUserViewControl userViewControl;
    private RoomMsgRL roomMsgRL;// 公屏
    private VoiceUserViewControl mUsingViewControl;
    private String mEnterRoom;
    private String mExitRoom;

    protected RoomActivity mActivity;
    private int mRoomMode = 0;
    private int mHoldMode = 0;
    private UserCache mUserInfo;
    private String mSecretRoomTicket;
    private TXAudioRoom mTxAudioRoom;

    private String mHoldViewerCount;
    private ChatHelper chatHelper;
    private boolean isHoldRoom = false;
    private OWTHelper mOwtHelper;
    private ExecutorService mOwtThread;
    private RoomInfo mRoomInfo;
    private long mNowCallStartTimeMs;
    private String mRemoteUserid;
    private User mRemoteUser;
    private PlayListChangeData playListChangeData;
    public MusicPlayItem mPlayIngMusicBG;
    public boolean lastSpeakStatus = false;
    public int mNowMusicIndex = -1;

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void notifyEnterRoom(String enterRoom) {
        this.mEnterRoom = enterRoom;
    }

    /**
     * False whenever mExitRoom is null, even if mEnterRoom is also null.
     */
    public boolean isSamRoom() {
        return mExitRoom != null && mExitRoom.equals(mEnterRoom);
    }

    public void notifyHolder(ChatHelper chatHelper) {
        this.chatHelper = chatHelper;
    }

    public void setWatchliveMode2(int mode2) {
        mRoomMode = mode2;
    }

    public void setSecretUserId(String otherUserID) {
        mSecretUserId = otherUserID;
    }

    public void setSecretUserName(String username) {
        mSecretUserName = username;
    }

    public void setSecretRoomTicket(String secretTicketId) {
        mSecretRoomTicket = secretTicketId;
    }

    public String getSecretRoomTicket() {
        return mSecretRoomTicket;
    }


    public void xiaMaiSelf() {
        if (mOwtHelper != null) {
            mOwtHelper.muteSelfVoice(true);
        }
    }

    public void muteSelf() {
        if (mOwtHelper != null) {
            mOwtHelper.muteSelfVoice(true);
        }
    }


    public String getHoldViewerCount() {
        return mHoldViewerCount;
    }

    /**
     * A non-null holder control clears mUsingViewControl, so isOnMic and seat lookups fall back to
     * this control. Passing null keeps the current mUsingViewControl.
     */
    public void notifyHolder(VoiceUserViewControl userViewControl) {
        this.userViewControl = userViewControl;
        if (this.userViewControl != null) {
            this.mUsingViewControl = null;
        }
    }

    /**
     * Returns the control only while isHoldRoom is true. stopServer resets the flag, after which
     * this returns null.
     */
    public VoiceUserViewControl getHolderUserControl() {
        if (isHoldRoom) {
            return userViewControl;
        }
        return null;
    }

    public void notifyHolder(RoomMsgRL msgRl) {
        this.roomMsgRL = msgRl;
    }

    /**
     * Same rule as getHolderUserControl: null unless isHoldRoom is true.
     */
    public RoomMsgRL getHolderMsgRl() {
        if (isHoldRoom) {
            return roomMsgRL;
        }
        return null;
    }

    public void setTxAudioRoom(TXAudioRoom txAudioRoom) {
        this.mTxAudioRoom = txAudioRoom;
    }

    public TXAudioRoom getTxAudioRoom(){
        return mTxAudioRoom;
    }

    /**
     * The TX room is exited and the reference dropped before the service stops, so getTxAudioRoom
     * returns null afterwards.
     */
    public void closeRoom() {
        if (mTxAudioRoom != null) {
            mTxAudioRoom.exitRoom();
            mTxAudioRoom = null;
        }
        stopServer();
        stopSelf();
    }

    private void blockIP() {
    }

    /**
     * In hold mode 0, the live room reopens only when an exit room number is known. Any other mode
     * always reopens the voice call with MODE 2. FLAG_ACTIVITY_NEW_TASK is required because the
     * caller may be a non-activity context.
     */
    public void reOpenActivity(Context context) {
        if (mHoldMode == 0) {
            if (!StringUtil.isEmptyOrNull(mExitRoom)) {
                Intent intent = new Intent();
                intent.putExtra("ROOMNUMBER", mExitRoom);
                intent.putExtra("MODE2", mRoomMode);
                intent.putExtra("is_reopen_room", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WatchLiveActivity.startFrom(context, intent);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("USERID", mRemoteUserid);
            intent.putExtra("USERINFO", mRemoteUser);
            intent.putExtra("TICKETID", mSecretRoomTicket);
            intent.putExtra("ROOMNUMBER", mExitRoom);
            intent.putExtra("MODE", 2);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            VoiceCallActivity.startFrom(context, intent);
        }
    }

    private int genFixMic_No(int i) {
        int micNo = i - 1;
        return micNo;
    }

    /**
     * An explicit friendid wins over friend.id. If both are empty or null, mRemoteUserid keeps its
     * previous value while mRemoteUser is still replaced.
     */
    public void notifyRemoteUser(String friendid, User friend) {
        mRemoteUser = friend;
        if (!StringUtil.isEmptyOrNull(friendid)) {
            mRemoteUserid = friendid;
        } else if (friend != null) {
            mRemoteUserid = friend.id;
        }

    }

    public void setHoldMode(int mode) {
        mHoldMode = mode;
    }

    /**
     * Each hold handler does nothing until a holder control has been registered.
     */
    public void hold_onMicStatusChange(MicStatusInfo micStatusInfo) {
        if (userViewControl != null) {
            userViewControl.setUser(micStatusInfo.users, micStatusInfo.status);
            userViewControl.setNorWait(micStatusInfo.waitusers);
            userViewControl.setPosWait(micStatusInfo.waitspos);
            userViewControl.notifyUsers();
            userViewControl.notifyStatuses();
        }
    }

    public void hold_onMicValueChange(MicValueInfo micValueInfo) {
        if (userViewControl != null) {
            userViewControl.setValues(micValueInfo.values);
            userViewControl.notifyValues();
        }

    }

    public void hold_onVoiceTypeChange(VoiceTypeInfo voiceTypeInfo) {
        if (userViewControl != null) {
            userViewControl.changeMode(voiceTypeInfo.type);
            userViewControl.setAuths(voiceTypeInfo.auths);
        }

    }

    /**
     * Status "4" marks the seat muted and "-4" unmuted. Both the users and the statuses are then
     * refreshed.
     */
    public void hold_onMicMute(String pos, boolean isMute) {
        if (userViewControl != null) {
            if (isMute) {
                userViewControl.setMicStatus(pos, "4");
            } else {
                userViewControl.setMicStatus(pos, "-4");
            }
            userViewControl.notifyUsers();
            userViewControl.notifyStatuses();
        }
    }

    public void hold_onMarryReady() {
        if (userViewControl != null) {
            userViewControl.readyMarryStatus();
        }

    }

    public void hold_onMarryStart() {
        if (userViewControl != null) {
            userViewControl.startMarryStatus();
        }

    }

    public void hold_onSelfLoverChange(MarryLoverInfo loverInfo) {
        if (userViewControl != null) {
            userViewControl.setMarrySelfLover(loverInfo);
        }
    }

    public void hold_onMarryMvpInfo(MarryMvpInfo marryMvpInfo) {
        if (userViewControl != null) {
            userViewControl.setMarryMvp(marryMvpInfo);
        }
    }

    public void hold_onMarryLoverResult(MarryLoveResultInfo loveResultInfo) {
        if (userViewControl != null) {
            userViewControl.publicMarryStatus(loveResultInfo);
        }
    }

    public void hold_onMarryLoverValue(MarryLoverValueInfo loverValueInfo) {
        if (userViewControl != null) {
            userViewControl.setMarryLoversValue(loverValueInfo);
        }
    }

    public void hold_onMarryEnd(MarryEndInfo marryEndInfo) {
        if (userViewControl != null) {
            userViewControl.endMarryStatus(marryEndInfo);
        }
    }

    public void hold_onMarryOver() {
        if (userViewControl != null) {
            userViewControl.overMarryStatus();
        }
    }

    public void hold_onMarryLoversStatus(ArrayList<Boolean> loversStatus) {
        if (userViewControl != null) {
            userViewControl.setMarryLoversChoose(loversStatus);
        }
    }

    public void hold_onRoomMsg(WelcomInfo welcomInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.welcomUser(welcomInfo);
        }
    }

    public void hold_onRoomMsg(ByeInfo byeInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.byeUser(byeInfo);
        }
    }

    /**
     * The admin change is shown only when it targets the current user.
     */
    public void hold_onRoomMsg(AddAdmin addAdmin) {
        if (roomMsgRL != null) {
            if (addAdmin.getUserid().equals(UserCache.getInstance().getCache().userid)) {
                roomMsgRL.addAdmin();
            }
        }

    }

    public void hold_onRoomMsg(DelAdmin delAdmin) {
        if (roomMsgRL != null) {
            if (delAdmin.getUserid().equals(UserCache.getInstance().getCache().userid)) {
                roomMsgRL.delAdmin();
            }
        }

    }

    /**
     * Alerts with auth 1 are not shown in the message list.
     */
    public void hold_onRoomMsg(AlertInfo alertInfo) {
        if (roomMsgRL != null) {
            if (alertInfo.auth != 1) {
                roomMsgRL.alertInfo(alertInfo);
            }
        }

    }

    public void hold_onRoomMsg(SGGInfo sggInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.getGift(sggInfo);
        }
    }

    public void hold_onRoomMsg(VerboseInfo verboseInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.verboseInfo(verboseInfo);
        }
    }

    public void hold_onRoomMsg(SYSInfo sysInfo) {
        if (roomMsgRL != null) {
            // Only system messages that need no tip are shown here.
            if (!sysInfo.isNeedTip()) {
                roomMsgRL.sysInfo(sysInfo);
            }
        }
    }

    public void hold_onRoomMsg(SKKInfo skkInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.dianZan(skkInfo);
        }

    }

    public void hold_onRoomMsg(RichTxtInfo richTxtInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.richTxt(richTxtInfo);
        }
    }

    /**
     * An emoji or dice SVGA from a sender on a mic seat plays on that seat. From anyone else it
     * goes into the message list as an SVGA message. Messages with no matching SVGA item are shown
     * as plain public messages.
     */
    public void hold_onRoomMsg(PublicMsg publicMsg) {
        if (roomMsgRL != null) {
            String fromid = publicMsg.getFromid();
            //公屏评论
            EmojiSvgaItem emojiSvgaItem = null;
            if (publicMsg.isEmojiSvga()) {
                emojiSvgaItem = ShaiziSvgaHelper.getEmojiSvgaItem(getResources(), publicMsg.getContent());
            } else if (publicMsg.isShaiziSvga()) {
                emojiSvgaItem = ShaiziSvgaHelper.getShaiziSvgaItem(getResources(), publicMsg.getContent());
            }
            if (emojiSvgaItem != null) {
                publicMsg.svga_assets_path = emojiSvgaItem.svgaassetspath;
                publicMsg.svga_assets_png = emojiSvgaItem.pngassetspath;
                //playSvga
                if (userViewControl.isOnMic(fromid)) {
                    userViewControl.playEmojiSvga(fromid, publicMsg.svga_assets_path);
                } else {
                    roomMsgRL.svgaMsg(publicMsg);
                }
            } else {
                roomMsgRL.pubMsg(publicMsg);
            }
        }
    }

    private void onSocketOpen() {
    }

    private void onRedPackageUpdate(String info, boolean status) {
    }

    private void giftAnnounce(String content) {
    }

    /**
     * Advances the background-music playlist. The previous index goes into old_index before it
     * changes. An empty or missing cache returns without posting anything. Mode 0 (sequential)
     * wraps around: with 3 items, -1 becomes 0 and 2 becomes 0. Mode 2 keeps the index and only
     * lifts -1 to 0. Mode 1 may pick the same index again. Any other mode leaves the index as it
     * is.
     */
    private void changeMusicBG() {
        ArrayList<MusicPlayItem> cache = MusicPlayCache.getCache(getmApplication());
        if (ListUtil.isEmptyOrNull(cache)) {
            return;
        }
        int size = cache.size();
        if (playListChangeData == null) {
            playListChangeData = new PlayListChangeData();
        }
        playListChangeData.old_index = mNowMusicIndex;
        MusicPlayCache playMode = MusicPlayCache.getPlayMode(getmApplication());
        if (playMode.playmode == 0) {//顺序
            mNowMusicIndex = (mNowMusicIndex + 1) % size;
        } else if (playMode.playmode == 2) {//单曲循环
            if (mNowMusicIndex < 0) {
                mNowMusicIndex = 0;
            }
        } else if (playMode.playmode == 1) {//随机
            mNowMusicIndex = new Random().nextInt(size);
        }
        playListChangeData.new_index = mNowMusicIndex;
        for (int i = 0; i < size; i++) {
            MusicPlayItem item = cache.get(i);
            if (i == mNowMusicIndex) {
                item.isplaying = true;
                MusicLocalSelectData selectData = new MusicLocalSelectData();
                selectData.index = i;
                selectData.item = item;
                // With no room activity attached, the selection is applied directly on the OWT
                // thread. Otherwise it is posted through EventBus for the activity to handle.
                if (mActivity == null) {
                    owtThreadInstance().submit(new Runnable() {
                        @Override
                        public void run() {
                            onMusicBGSelected(selectData);
                        }
                    });
                } else {
                    EventBus.getDefault().post(selectData);
                }
            } else {
                item.isplaying = false;
            }
        }
        // Posted after isplaying has been set on every item, so listeners see the final flags. The
        // saved cache keeps the same flags.
        EventBus.getDefault().post(playListChangeData);
        MusicPlayCache.saveCache(getmApplication(), cache);
    }

    public void registerCallBack(FloatCallBack callLittleMonk) {
        mFloatCallBack = callLittleMonk;
    }

    public void show() {
        if (mFloatCallBack == null) {
            return;
        }
        mFloatCallBack.show();
    }

    public void hide() {
        if (mFloatCallBack == null) {
            return;
        }
        mFloatCallBack.hide();
    }

    public void setUsingViewControl(VoiceUserViewControl mUsingViewControl) {
        this.mUsingViewControl = mUsingViewControl;
    }

    /**
     * Stops the floating-window service and saves its position before the context is dropped. With
     * no context, only the flag and the field are reset.
     */
    public void stopServer() {
        isHoldRoom = false;
        isSamRoom();
        if (serviceContext != null) {
            Intent intent = new Intent(serviceContext, AudioRoomFloatService.class);
            serviceContext.stopService(intent);
            FloatWindowManager.saveWindowXY(serviceContext);
        }
        serviceContext = null;
    }

    /**
     * Created lazily as a single thread, so OWT tasks run one at a time in submission order. A
     * publish queued after a join therefore runs after it.
     */
    private ExecutorService owtThreadInstance() {
        if (mOwtThread == null) {
            mOwtThread = Executors.newSingleThreadExecutor();
        }
        return mOwtThread;
    }

    /**
     * The application context is handed to OWTHelper before the shared instance is fetched.
     */
    public OWTHelper initOwt() {
        OWTHelper.initApplicationConetxt(getmApplication());

        OWTHelper instance = OWTHelper.getInstance();
        mOwtHelper = instance;
        return mOwtHelper;
    }

    public void joinOwtRoom(String rtcroom, String usernumber) {
        RoomInfo info = new RoomInfo();
        info.rtcroom = rtcroom;
        info.usernumber = usernumber;
        this.joinOwtRoom(info);
    }

    /**
     * The client is created and the server URL is set on the calling thread before the join is
     * queued. The queued task reads mRoomInfo only when it runs, so a second call before then
     * makes it join the newer room.
     */
    public void joinOwtRoom(RoomInfo roomInfo) {
        this.mRoomInfo = roomInfo;
        OWTHelper.getInstance().createNewClient(getApplicationContext());
        OWTHelper.getInstance().setServerUrl(NetConfig.ROOM_OWT_SERVER);
        owtThreadInstance().execute(new Runnable() {
            @Override
            public void run() {
                OWTHelper.getInstance().joinRoom(mRoomInfo.rtcroom, mRoomInfo.usernumber, null);
            }
        });
    }

    /**
     * mUsingViewControl takes priority over the holder control. The result is false when neither
     * is set.
     */
    private boolean isOnMic() {
        if (mUsingViewControl != null) {
            return mUsingViewControl.isOnMic();
        }

        if (userViewControl != null) {
            return userViewControl.isOnMic();
        }
        return false;
    }

    /**
     * Same priority as isOnMic. Returns null when no control is set, which makes
     * onSelfVolumnChange skip the speaking notifications.
     */
    private String getUserPositionWiNumber(String usernumber) {
        if (mUsingViewControl != null) {
            return mUsingViewControl.getPositionWiNumber(usernumber);
        }
        if (userViewControl != null) {
            return userViewControl.getPositionWiNumber(usernumber);
        }
        return null;
    }

    /**
     * Edge-triggered. micStartVoice fires only on the change from silent to speaking, and
     * micStopVoice only on the reverse. A volume of exactly 0.0 counts as silent. While off mic,
     * lastSpeakStatus is not updated.
     */
    private void onSelfVolumnChange(double volum) {

        if (isOnMic()){
            if (volum > 0.0) {
                if (!lastSpeakStatus){
                    if (getUserPositionWiNumber(mUserInfo.usernumber) != null) {
                        micStartVoice(mUserInfo.usernumber, getUserPositionWiNumber(mUserInfo.usernumber));
                    }
                }
                lastSpeakStatus = true;
            }else{
                if (lastSpeakStatus){
                    if (getUserPositionWiNumber(mUserInfo.usernumber) != null) {
                        micStopVoice(mUserInfo.usernumber, getUserPositionWiNumber(mUserInfo.usernumber));
                    }
                }
                lastSpeakStatus = false;
            }
        }
    }

    /**
     * A null item leaves mNowMusicIndex unchanged. Otherwise the index follows the selection, so
     * the next changeMusicBG continues from it.
     */
    public void onMusicBGSelected(MusicLocalSelectData event) {
        MusicPlayItem item = event.item;
        mPlayIngMusicBG = item;
        if (mPlayIngMusicBG != null) {
            String file = mPlayIngMusicBG.file;
            mNowMusicIndex = event.index;

        }
    }

    public void initOwtCallback() {
        mOwtHelper = OWTHelper.getInstance();
        OWTHelper.getInstance().setClientCallback(new OWTClientObserver() {
            @Override
            public boolean callBackVolum() {
                return isOnMic();
            }

            @Override
            public void onVoiceVolum(double volum) {
                onSelfVolumnChange(volum);
            }

            @Override
            public void onMusicMixStatus(OwtMusicStatus status) {
                // Statuses 2 and 3 both advance to the next track. Every other status is ignored.
                if (status.status == 2) {
                    changeMusicBG();
                } else if (status.status == 3) {
                    changeMusicBG();
                }
            }
        });
    }

    /**
     * Queued on the OWT thread behind any pending join. Once publishing succeeds, the own voice is
     * muted straight away, so publishing starts silent.
     */
    public void owtStartRtc() {
        owtThreadInstance().execute(new Runnable() {
            @Override
            public void run() {
                OWTHelper.getInstance().publish(new OWTPublishListener() {
                    @Override
                    public void onSuccess(SuccessInfo info) {
                        super.onSuccess(info);
                        OWTHelper.getInstance().muteSelfVoice(true);
                    }
                });
            }
        });
    }

    public long getNowCallStartTime() {
        return mNowCallStartTimeMs;
    }

    public void setNowCallStartTime(long mNowCallStartTimeMs) {
        this.mNowCallStartTimeMs = mNowCallStartTimeMs;
    }

    /**
     * 检测该字符是否是表情
     */
    private boolean isEmojiCharacter(int codePoint) {
        return (codePoint >= 0x2600 && codePoint <= 0x27bf)
                || codePoint == 0x303d
                || codePoint == 0x2049
                || codePoint == 0x203C
                || (codePoint >= 0x2000 && codePoint <= 0x200F)
                || (codePoint >= 0x2028 && codePoint <= 0x202F)
                || codePoint == 0x205F
                || (codePoint >= 0x2065 && codePoint <= 0x206f)
                || (codePoint >= 0x2100 && codePoint <= 0x214f)
                || (codePoint >= 0x2300 && codePoint <= 0x23ff)
                || (codePoint >= 0x2b00 && codePoint <= 0x2bff)
                || (codePoint >= 0x2900 && codePoint <= 0x297f)
                || (codePoint >= 0x3200 && codePoint <= 0x32ff)
                || (codePoint >= 0xd800 && codePoint <= 0xdfff)
                || (codePoint >= 0xe000 && codePoint <= 0xf8ff)
                || (codePoint >= 0xfe00 && codePoint <= 0xfe0f)
                || codePoint >= 0x10000;
    }

}
