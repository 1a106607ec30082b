/*
 * Singleton that keeps a room or voice call alive after its screen is left, shown as a floating
 * window, and holds what that needs: the screen activity, the room service, the chat helper, the
 * voice helper, the mic-seat view control and the message view. Cover and name are stored first
 * and read by startServer, which marks the room as held and starts AudioRoomFloatService.
 * reOpenActivity brings back the room or call screen from the stored state, and closeRoom tears it
 * all down. The onMic*, onMarry* and onRoomMsg methods forward room event objects to the held seat
 * control and message view while the screen is gone.
 */
package com.bratetix.commonapp.module.room.viewer.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.flavors.ShaiziSvgaHelper;
import com.bratetix.commonapp.module.message.chat.helper.ChatHelper;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.onlyowt.VoiceCallActivity;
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
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.bratetix.live.entity.VoiceTypeInfo;
import com.bratetix.live.entity.WelcomInfo;
import com.bratetix.rtcowt.OWTHelper;

import java.util.ArrayList;
import java.util.Stack;

import lib.util.StringUtil;

public class FloatActionController {

    /**
     * The held room or call screen; closeRoom finishes it and clears this reference.
     */
    private Activity mActivity;

    private OWTHelper mOwtHelper;
    private RoomService roomService;
    private ChatHelper chatHelper;
    /**
     * Cleared and set to null by stopServer through clearActivityStack.
     */
    private Stack<Activity> mAfterActivitys;

    private FloatCallBack mFloatCallBack;

    private long mNowCallStartTimeMs;

    /**
     * Shared by mRoomMode as its default and by mHoldMode to pick room versus call behaviour.
     */
    public static final int MODE_HOLD_ROOM = 0;
    public static final int MODE_HOLD_CALL = 1;

    /**
     * Sent as the "MODE2" extra when a room is reopened; closeRoom ends the secret room only when
     * this is 6, then resets it to MODE_HOLD_ROOM.
     */
    private int mRoomMode = MODE_HOLD_ROOM;

    /**
     * Kept from startServer so stopServer stops the same service; until startServer runs,
     * stopServer neither stops a service nor saves the window position.
     */
    private Context serviceContext;

    /**
     * Room number of the room left for the float window; reused as "ROOMNUMBER" on reopen and in
     * the call invite from closeRoom.
     */
    private String mExitRoom;

    private String mEnterRoom;

    private VoiceUserViewControl userViewControl;

    private String mHoldViewerCount;

    private String mSecretRoomTicket;

    private String mName;

    private String mPicUrl;

    /**
     * True from startServer until stopServer; the seat-control and message-view getters return
     * null while it is false.
     */
    private boolean isHoldRoom = false;

    private Activity mTempActivity;
    private String mRemoteUserid;
    private User mRemoteUser;

    /**
     * Decides whether reOpenActivity opens the room or the call screen, and whether closeRoom
     * sends an invite.
     */
    private int mHoldMode = MODE_HOLD_ROOM;

    private RoomMsgRL roomMsgRL;//悬浮窗的消息处理

    private FloatActionController() {

    }

    private static FloatActionController instance;

    /**
     * Created on the first call; every caller shares this one instance and its fields.
     */
    public static FloatActionController getInstance() {
        if (instance == null) {
            instance = new FloatActionController();
        }
        return instance;
    }

    /**
     * Call notifyRoomCover and notifyRoomName before this, since their values are read here into
     * the "PICPATH" and "NAME" extras; unset values are passed as null.
     */
    public void startServer(Context context) {
        serviceContext = context;
        isHoldRoom = true;
        Intent intent = new Intent(serviceContext, AudioRoomFloatService.class);
        intent.putExtra("PICPATH", mPicUrl);
        intent.putExtra("NAME", mName);
        serviceContext.startService(intent);
    }

    public void notifyRoomCover(String picpath) {
        this.mPicUrl = picpath;
    }

    public void notifyRoomName(String name) {
        this.mName = name;
    }

    public void notifyExitRoom(String roomnumber) {
        this.mExitRoom = roomnumber;
    }

    public String getExitRoom() {
        return mExitRoom;
    }

    public void notifyEnterRoom(String roomnumber) {
        this.mEnterRoom = roomnumber;
    }

    /**
     * True only when a room was exited and the same number was then entered, e.g. exit "100",
     * enter "100" gives true; an exit of null always gives false.
     */
    public boolean isSamRoom() {
        return mExitRoom != null && mExitRoom.equals(mEnterRoom);
    }

    public Activity getHoldActivity() {
        return mActivity;
    }

    public void notifyHolder(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void notifyHolder(RoomService roomService) {

        this.roomService = roomService;
    }

    public void notifyHolder(ChatHelper chatHelper) {
        this.chatHelper = chatHelper;
    }

    public RoomService getHoldSocklet() {
        return roomService;
    }

    public long getNowCallStartTime() {
        return mNowCallStartTimeMs;
    }

    public void setNowCallStartTime(long mNowCallStartTimeMs) {
        this.mNowCallStartTimeMs = mNowCallStartTimeMs;
    }

    public void notifyHolder(OWTHelper otwHelper) {
        this.mOwtHelper = otwHelper;
    }

    public void setWatchliveMode2(int mode) {
        this.mRoomMode = mode;
    }

    public void setSecretRoomTicket(String ticketid) {
        this.mSecretRoomTicket = ticketid;
    }

    public String getSecretRoomTicket() {
        return mSecretRoomTicket;
    }

    public void xiaMaiSelf() { //下麦后取消发送
        if (mOwtHelper != null) {
            mOwtHelper.muteSelfVoice(true);
        }
    }

    public void muteSelf() {//静音，是本地不发送出声音，其他用户听不到
        if (mOwtHelper != null) {
            mOwtHelper.muteSelfVoice(true);
        }
    }

    public void notifyHolder(VoiceUserViewControl userViewControl) {
        this.userViewControl = userViewControl;
    }

    /**
     * Returns null whenever the room is not held, even if a control is still stored, so callers
     * can't reach it after stopServer.
     */
    public VoiceUserViewControl getHolderUserControl() {
        if (isHoldRoom) {
            return userViewControl;
        } else {
            return null;
        }
    }

    public void notifyHoldViewer(String count) {
        this.mHoldViewerCount = count;
    }

    public String getHoldViewerCount() {
        return mHoldViewerCount;
    }

    public void notifyHolder(RoomMsgRL roomMsgRL) {
        this.roomMsgRL = roomMsgRL;
    }

    public RoomMsgRL getHolderMsgRl() {
        if (isHoldRoom) {
            return roomMsgRL;
        } else {
            return null;
        }

    }

    /**
     * stopServer runs first so the float service stops and isHoldRoom is false before the held
     * objects go away; setHoldRoom(false) and the optional endSecretRoom happen before
     * disconnectFromService. In call mode the chat helper sends an invite built from the stored
     * ticket and exit room before it is dropped. roomMsgRL and mHoldMode keep their values.
     */
    public void closeRoom() {
        stopServer();
        if (roomService != null) {
            roomService.setHoldRoom(false);
            if (mRoomMode == 6) {
                roomService.endSecretRoom();
            }
            roomService.disconnectFromService();
            roomService = null;
        }
        if (chatHelper != null) {
            if (mHoldMode == MODE_HOLD_CALL) {
                chatHelper.mTicketId = mSecretRoomTicket;
                chatHelper.mRoomNumber = mExitRoom;
                chatHelper.mValied = "1";
                chatHelper.mInviteType = "2";
                chatHelper.sendInvite();
            }
            chatHelper = null;
        }
        userViewControl = null;
        if (mOwtHelper != null) {
            mOwtHelper.releaseClient();
        }
        if (mActivity != null) {
            mActivity.finish();
        }
        mActivity = null;
        mRoomMode = MODE_HOLD_ROOM;
    }

    @Deprecated
    public void bringToFront(Context context) {
    }

    @Deprecated
    public void addAfterActivitys(Activity activity) {
    }

    public void setTempActivity(Activity activity) {
        mTempActivity = activity;
    }

    @Deprecated
    public void removeAfterActivity(Activity activity) {
    }

    /**
     * In room mode nothing opens unless an exit room number is stored; in call mode the call
     * screen always opens with the stored remote user, ticket and room. FLAG_ACTIVITY_NEW_TASK is
     * needed because the context passed in may be the application context, not an activity.
     */
    public void reOpenActivity(Context appContext) {//回到activity
        if (mHoldMode == MODE_HOLD_ROOM) {
            if (!StringUtil.isEmptyOrNull(mExitRoom)) {
                Intent intent = new Intent();
                intent.putExtra("ROOMNUMBER", mExitRoom);
                intent.putExtra("MODE2", mRoomMode);
                intent.putExtra("is_reopen_room", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WatchLiveActivity.startFrom(appContext, intent);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("USERID", mRemoteUserid);
            intent.putExtra("USERINFO", mRemoteUser);
            intent.putExtra("TICKETID", mSecretRoomTicket);
            intent.putExtra("ROOMNUMBER", mExitRoom);
            intent.putExtra("MODE", VoiceCallActivity.MODE_ING);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            VoiceCallActivity.startFrom(appContext, intent);
        }
    }

    /**
     * The user object is stored even when null; the id comes from userid when it is non-empty,
     * else from user.id, and if both are missing the earlier id stays.
     */
    public void notifyRemoteUser(String userid, User user) {
        this.mRemoteUser = user;
        if (!StringUtil.isEmptyOrNull(userid)) {
            mRemoteUserid = userid;
        } else if (user != null) {
            mRemoteUserid = user.id;
        }
    }

    public boolean isHoldRoom() {
        return isHoldRoom;
    }

    private void newActivityStack() {
        if (mAfterActivitys == null) {
            mAfterActivitys = new Stack<>();
        }
    }

    private void clearActivityStack() {
        if (mAfterActivitys != null) {
            mAfterActivitys.clear();
            mAfterActivitys = null;
        }
    }

    /**
     * The window position is saved after the service is stopped, so the next createFloatWindow
     * puts the window back where it was.
     */
    public void stopServer() {
        isHoldRoom = false;
        mTempActivity = null;
        clearActivityStack();
        isSamRoom();
        if (serviceContext != null) {
            Intent intent = new Intent(serviceContext, AudioRoomFloatService.class);
            serviceContext.stopService(intent);
            FloatWindowManager.saveWindowXY(serviceContext);
        }
    }

    public void registerCallBack(FloatCallBack floatCallBack) {
        this.mFloatCallBack = floatCallBack;
    }

    /**
     * Does nothing until registerCallBack has supplied a callback.
     */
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

    /**
     * Use MODE_HOLD_ROOM or MODE_HOLD_CALL; any other value takes the call path in reOpenActivity.
     */
    public void setHoldMode(int mode) {
        this.mHoldMode = mode;
    }

    /**
     * Seat users, both waiting lists and statuses are all set before either notify call, so the
     * view redraws from a complete update.
     */
    public void onMicStatusChange(MicStatusInfo micStatusInfo) {
        if (userViewControl != null) {
            userViewControl.setUser(micStatusInfo.users, micStatusInfo.status);
            userViewControl.setNorWait(micStatusInfo.waitusers);
            userViewControl.setPosWait(micStatusInfo.waitspos);
            userViewControl.notifyUsers();
            userViewControl.notifyStatuses();
        }
    }

    public void onMicValueChange(MicValueInfo micValueInfo) {
        if (userViewControl != null) {
            userViewControl.setValues(micValueInfo.values);
            userViewControl.notifyValues();
        }
    }

    public void onVoiceTypeChange(VoiceTypeInfo voiceTypeInfo) {
        if (userViewControl != null) {
            userViewControl.changeMode(voiceTypeInfo.type);
            userViewControl.setAuths(voiceTypeInfo.auths);
        }
    }

    /**
     * Muting sets status "4" and unmuting sets "-4" on the given seat position, then the users and
     * statuses are redrawn.
     */
    public void onMicMute(String position, boolean isMute) {
        if (userViewControl != null) {
            if (isMute) {
                userViewControl.setMicStatus(position, "4");
            } else {
                userViewControl.setMicStatus(position, "-4");
            }
            userViewControl.notifyUsers();
            userViewControl.notifyStatuses();
        }
    }

    public void onMarryReady() {
        if (userViewControl != null) {
            userViewControl.readyMarryStatus();
        }
    }

    public void onMarryStart() {
        if (userViewControl != null) {
            userViewControl.startMarryStatus();
        }
    }

    public void onSelfLoverChange(MarryLoverInfo loverInfo) {
        if (userViewControl != null) {
            userViewControl.setMarrySelfLover(loverInfo);
        }
    }

    public void onMarryMvpInfo(MarryMvpInfo marryMvpInfo) {
        if (userViewControl != null) {
            userViewControl.setMarryMvp(marryMvpInfo);
        }
    }

    public void onMarryLoverResult(MarryLoveResultInfo marryLoveResultInfo) {
        if (userViewControl != null) {
            userViewControl.publicMarryStatus(marryLoveResultInfo);
        }
    }

    public void onMarryLoverValue(MarryLoverValueInfo marryLoverValueInfo) {
        if (userViewControl != null) {
            userViewControl.setMarryLoversValue(marryLoverValueInfo);
        }
    }

    public void onMarryEnd(MarryEndInfo marryEndInfo) {
        if (userViewControl != null) {
            userViewControl.endMarryStatus(marryEndInfo);
        }
    }

    public void onMarryOver() {
        if (userViewControl != null) {
            userViewControl.overMarryStatus();
        }
    }

    public void onMarryLoversStatus(ArrayList<Boolean> loverStatus) {
        if (userViewControl != null) {
            userViewControl.setMarryLoversChoose(loverStatus);
        }
    }

    /**
     * The onRoomMsg handlers use roomMsgRL directly, not through getHolderMsgRl, so they still
     * deliver while the room is not held as long as a view is stored.
     */
    public void onRoomMsg(WelcomInfo welcomInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.welcomUser(welcomInfo);
        }
    }

    public void onRoomMsg(ByeInfo byeInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.byeUser(byeInfo);
        }
    }

    /**
     * Only acts when the event's user id matches the cached current user; events about other users
     * are ignored.
     */
    public void onRoomMsg(AddAdmin addadmin) {
        if (roomMsgRL != null) {
            if (addadmin.getUserid().equals(UserCache.getInstance().getCache().userid)) {
                roomMsgRL.addAdmin();
            }
        }
    }

    public void onRoomMsg(DelAdmin delAdmin) {
        if (roomMsgRL != null) {
            if (delAdmin.getUserid().equals(UserCache.getInstance().getCache().userid)) {
                roomMsgRL.delAdmin();
            }
        }
    }

    /**
     * Alerts whose auth equals 1 are not shown.
     */
    public void onRoomMsg(AlertInfo alertInfo) {
        if (roomMsgRL != null && alertInfo.auth != 1) {
            roomMsgRL.alertInfo(alertInfo);
        }
    }

    public void onRoomMsg(SGGInfo sggInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.getGift(sggInfo);
        }
    }

    public void onRoomMsg(final VerboseInfo verboseInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.verboseInfo(verboseInfo);
        }
    }

    /**
     * Only messages for which isNeedTip is false reach the message view.
     */
    public void onRoomMsg(SYSInfo sysInfo) {
        if (roomMsgRL != null) {
            if (!sysInfo.isNeedTip()) {
                roomMsgRL.sysInfo(sysInfo);
            }
        }
    }

    public void onRoomMsg(SKKInfo skkInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.dianZan(skkInfo);
        }
    }

    /**
     * The emoji check runs before the isShaiziSvga check, so a message that passes both uses the
     * emoji item. When neither matches or no item is found for the content, the message is shown
     * as plain text through pubMsg.
     */
    public void onRoomMsg(final PublicMsg publicMsg) {
        if (roomMsgRL != null) {
            String formid = publicMsg.getFromid();
            EmojiSvgaItem svgaItem = null;
            if (publicMsg.isEmojiSvga()) {
                svgaItem = ShaiziSvgaHelper.getEmojiSvgaItem(App.getApp().getResources(), publicMsg.getContent());
            } else if (publicMsg.isShaiziSvga()) {
                svgaItem = ShaiziSvgaHelper.getShaiziSvgaItem(App.getApp().getResources(), publicMsg.getContent());
            }
            if (svgaItem != null) {
                // The asset paths are copied onto the message so that both svgaMsg and
                // playEmojiSvga get them from it.
                publicMsg.svga_assets_path = svgaItem.svgaassetspath;
                publicMsg.svga_assets_png = svgaItem.pngassetspath;
                // 麦上用户在麦位上播放，否则在消息区显示
                if (userViewControl != null && userViewControl.isOnMic(formid)) {
                    userViewControl.playEmojiSvga(formid, publicMsg.svga_assets_path);
                } else {
                    roomMsgRL.svgaMsg(publicMsg);
                }
            } else {
                roomMsgRL.pubMsg(publicMsg);
            }
        }
    }
}
