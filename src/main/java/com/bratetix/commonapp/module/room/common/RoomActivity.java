/*
 * Abstract base screen for a live room: it reads the room identity from the launching Intent,
 * registers with EventBus in onCreate and unregisters in onDestroy, and exposes many mostly empty
 * public hooks that subclasses override. When isAudioRoom is set and RoomService.USE_SERVICE
 * holds, it starts RoomService and waits for a RoomServiceStatus event carrying its own hash code
 * before binding itself and querying admins. Without the service it queries admins directly in
 * onCreate. The admin and black-admin id lists are handed to RoomService by reference, so they are
 * cleared and refilled in place rather than replaced. It also keeps per-user visibility state, a
 * three-minute throttle for car animations and favourite toggling through three HTTP calls, plus
 * helpers that open share, permission, game and picture screens.
 */
package com.bratetix.commonapp.module.room.common;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.FavAddApi;
import com.bratetix.commonapp.api.FavExistApi;
import com.bratetix.commonapp.api.FavRemoveApi;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.network.WifiStatusTip;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.controller.RoomServiceStatus;
import com.bratetix.commonapp.module.room.dialog.MsgRecordDialog;
import com.bratetix.commonapp.module.room.extra.KickOutTipActivity;
import com.bratetix.commonapp.module.room.extra.audio.RoomInfoData;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.pojo.room.Admin;
import com.bratetix.commonapp.pojo.room.RoomAdv;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.pojo.room.mpr.InviteMicPcInfo;
import com.bratetix.commonapp.pojo.room.mpr.UpdateMicPcInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkEndInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkMuteInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkStartInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkValueInfo;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.util.NumberFixUtil;
import com.bratetix.commonapp.widget.activity.largepic.PicItem;
import com.bratetix.commonapp.widget.activity.share.ShareChooseActivity;
import com.bratetix.commonapp.widget.dialog.MprInviteDialog;
import com.bratetix.commonapp.widget.view.roomedit.RoomEditView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgItem;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminListData;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.live.entity.AddAdmin;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.BeginPayInfo;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.DelAdmin;
import com.bratetix.live.entity.GameWinInfo;
import com.bratetix.live.entity.GetTopAllInfo;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.HBQInfo;
import com.bratetix.live.entity.KaiShouHuInfo;
import com.bratetix.live.entity.KickOutInfo;
import com.bratetix.live.entity.LianMaiRequestInfo;
import com.bratetix.live.entity.MarryEndInfo;
import com.bratetix.live.entity.MarryLoveResultInfo;
import com.bratetix.live.entity.MarryLoverInfo;
import com.bratetix.live.entity.MarryLoverValueInfo;
import com.bratetix.live.entity.MarryMvpInfo;
import com.bratetix.live.entity.MicApplyInfo;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.MicValueInfo;
import com.bratetix.live.entity.OTOStartInfo;
import com.bratetix.live.entity.OTOTimeTipInfo;
import com.bratetix.live.entity.OTOVideoStatusInfo;
import com.bratetix.live.entity.PKApplyInfo;
import com.bratetix.live.entity.PKEndInfo;
import com.bratetix.live.entity.PKStartInfo;
import com.bratetix.live.entity.PKTimeAddApplyInfo;
import com.bratetix.live.entity.PKValueInfo;
import com.bratetix.live.entity.PkOverInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.RichTxtInfo;
import com.bratetix.live.entity.RoomSettingInfo;
import com.bratetix.live.entity.RoomTopUser;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.live.entity.ShangMaiInfo;
import com.bratetix.live.entity.ShowPaySuccessInfo;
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
import com.bratetix.live.entity.UAAInfo;
import com.bratetix.live.entity.ULTInfo;
import com.bratetix.live.entity.UserLianMaiApplyInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.bratetix.live.entity.VideoCoverInfo;
import com.bratetix.live.entity.VoiceTypeInfo;
import com.bratetix.live.entity.WanApplyInfo;
import com.bratetix.live.entity.WanRefuseInfo;
import com.bratetix.live.entity.WelcomInfo;
import com.bratetix.live.entity.XiaMaiInfo;
import com.bratetix.live.entity.ZhuChiApplyInfo;
import com.bratetix.live.entity.ZhuChiInfo;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Subclasses set isVideoRoom, isOtoRoom and isAudioRoom. onCreate reads isAudioRoom only after
 * super.onCreate returns, so any value set before that point decides whether RoomService is
 * started.
 */
public abstract class RoomActivity extends BaseRouterActivity {

    /**
     * A plain class rather than an interface, so a caller overrides only onDestroy. The activity
     * calls it from its own onDestroy, after unregistering from EventBus and before releasing the
     * edit view.
     */
    public static class LifeCycleListener {
        public void onDestroy() {

        }
    }

    /**
     * Room number from the ROOMNUMBER extra. It is used for admin and game queries, for sharing,
     * and as the fallback favourite key.
     */
    protected String mRoomNumber;
    protected RoomInfo mRoomInfo;
    protected String mViewerSource;
    /**
     * Identity hash of this activity, captured in onCreate. It is sent to RoomService and compared
     * with each RoomServiceStatus event, so events meant for another room instance are ignored.
     */
    protected int mHashCode;
    protected RoomHelper roomHelper;
    protected RoomEditView roomEditView;
    protected LifeCycleListener mLifeCycleListener;
    protected boolean isVideoRoom = false;
    protected boolean isOtoRoom = false;
    protected boolean isAudioRoom = false;
    protected String mAgentParentNumber;//代理根房间号，收藏代理房间时用到
    protected boolean isOtoCall = false;
    protected boolean isSysMsgOn = true;

    protected boolean isMprRoom = false;

    protected boolean isReopenRoom;//恢复房间界面时使用的
    private MsgRecordDialog msgRecordDialog;//拉取的历史信息
    /**
     * Created lazily by getTempMsgs and kept for the life of the activity.
     */
    private ArrayList<RoomMsgItem> mTempMsgs;
    private WifiStatusTip wifiStatusTip;

    /**
     * Never returns null. The field itself is returned, not a copy, so messages added by callers
     * appear the next time the history dialog is shown.
     */
    public ArrayList<RoomMsgItem> getTempMsgs() {
        if (mTempMsgs == null) {
            mTempMsgs = new ArrayList<>();
        }
        return mTempMsgs;
    }

    private MprInviteDialog mprInviteDialog;

    /**
     * The dialog is built once and keeps the room owner id from the first call; later calls only
     * refresh its list before showing it. mRoomInfo must be set, because its userid is read on
     * first use.
     */
    protected void showMsgHistory() {
        if (msgRecordDialog == null) {
            msgRecordDialog = new MsgRecordDialog(this);
            msgRecordDialog.setRoomUerId(mRoomInfo.userid);
        }
        msgRecordDialog.setList(getTempMsgs());
        msgRecordDialog.show();
    }

    private HashMap<String, String> mRoomUsersState = new HashMap<>();//房间内用户的状态

    /**
     * Overwrites any earlier state for the same user id.
     */
    public void saveUserState(String userid, String stat) {
        mRoomUsersState.put(userid, stat);
    }

    /**
     * Only the exact state "hide" counts. An empty or null id, an unknown user or any other state
     * returns false.
     */
    public boolean isHideUser(String userid) {
        if (StringUtil.isEmptyOrNull(userid)) {
            return false;
        }
        String stat = mRoomUsersState.get(userid);
        return stat == null ? false : "hide".equals(stat);
    }

    protected ArrayList<String> mAdminList;
    protected ArrayList<String> mAdminListBlack;
    protected UserCache mUserInfo;
    protected boolean isResumeFromFloat = false;

    /**
     * mRoomInfo comes only from the ROOMINFO extra. showRoomShare, getRoomCover, showMsgHistory
     * and onRoomInfoResult dereference it directly, so they rely on that extra being present.
     */
    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mRoomInfo = (RoomInfo) intent.getSerializableExtra("ROOMINFO");
        mRoomNumber = intent.getStringExtra("ROOMNUMBER");
        mViewerSource = intent.getStringExtra("VIEWERSOURCE");
        isMprRoom = intent.getBooleanExtra("is_mpr_room", false);
        mAgentParentNumber = intent.getStringExtra("parent_number");
        isReopenRoom = intent.getBooleanExtra("is_reopen_room", false);
        // A reopened room starts out treated as resumed from the floating window.
        // onRoomServiceStatus later replaces the flag with the service's own resumed value.
        if (isReopenRoom) {
            isResumeFromFloat = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mHashCode = this.hashCode();
        // Pairs with the unregister at the start of onDestroy. The @Subscribe methods below
        // receive events only between these two calls.
        EventBus.getDefault().register(this);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//防锁屏
        // roomHelper exists before super.onCreate runs. getGames recreates it if it is ever null.
        roomHelper = new RoomHelper(this);
        super.onCreate(savedInstanceState);
        // On the service path, admins are queried only after RoomService answers with
        // STATUS_START_COMMAND. On the other path they are queried right away below.
        if (isAudioRoom) {
            startService();
        }

        if (!RoomService.USE_SERVICE) {
            queryAdmins();
        }

        // Does nothing if the current layout has no ivCollectRoom view.
        checkCollectBtnShow();
    }

    /**
     * Video rooms never start the service. The hash code extra is the same value that
     * onRoomServiceStatus expects back in each RoomServiceStatus event.
     */
    protected void startService() {
        if (!isVideoRoom && RoomService.USE_SERVICE) {
            Intent service = new Intent(this, RoomService.class);
            service.putExtra("HASHCODE", mHashCode);
            startService(service);
            LogUtils.d("startService");
        }
    }

    /**
     * Copies only showercateid from the posted room info into the current mRoomInfo; every other
     * field keeps its Intent value. mRoomInfo must be non-null when this event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomInfoResult(RoomInfoData roomInfoData) {
        mRoomInfo.showercateid = roomInfoData.roomInfo.showercateid;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomInfo(RoomInfo roomInfo) {

    }

    /**
     * Events with another hash are dropped; for example, with mHashCode 123 an event carrying 456
     * changes nothing. For a matching event the OTO flags are pushed to the service every time.
     * Binding this activity, taking the resumed flag, querying admins and calling
     * onRoomServiceValied happen only on STATUS_START_COMMAND.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomServiceStatus(RoomServiceStatus event) {
        if (event.hashCode != mHashCode) {
            return;
        }
        RoomService.getInstance().setOtoRoom(isOtoRoom);
        RoomService.getInstance().setOtoCall(isOtoCall);

        if (event.status == RoomServiceStatus.STATUS_START_COMMAND) {
            isResumeFromFloat = event.resumed;
            RoomService.getInstance().setRoomActivity(mHashCode, this);
            queryAdmins();//查询一下房间管理列表
            onRoomServiceValied();
        }
    }

    /**
     * Hook run right after the service holds this activity and the admin query has been sent.
     * Admin results may not have arrived yet.
     */
    protected void onRoomServiceValied() {
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Starts the unread-message query on every resume, not only the first.
        MessageHelper.startQueryUnread();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // 离开房间时调用此方法
    @Override
    protected void onDestroy() {
        // Unregistering first stops event delivery while the listener and the edit view are torn
        // down.
        EventBus.getDefault().unregister(this);
        if (mLifeCycleListener != null) {
            mLifeCycleListener.onDestroy();
        }
        if (roomEditView != null) {
            roomEditView.release();
        }
        super.onDestroy();
    }

    /**
     * 查询房间权限
     */
    private void queryAdmins() {
        mAdminList = new ArrayList<>();
        mAdminListBlack = new ArrayList<>();
        if (RoomService.valied()) {
            RoomService.getInstance().setAdminList(mAdminList);
        }
        if (RoomService.valied()) {
            RoomService.getInstance().setAdminListBlack(mAdminListBlack);
        }
        roomHelper.queryRoomAdmins(mRoomNumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdminListResult(AdminListData event) {
        if (mAdminList != null) {
            mAdminList.clear();
        } else {
            mAdminList = new ArrayList<>();
        }

        if (mAdminListBlack != null) {
            mAdminListBlack.clear();
        } else {
            mAdminListBlack = new ArrayList<>();
        }

        if (ListUtil.isEmptyOrNull(event.admins)) {
            return;
        }

        for (Admin admin : event.admins) {
            if (admin.guard.isBlackAdmin()) {
                mAdminListBlack.add(admin.guard.id);
            } else {
                mAdminList.add(admin.guard.id);
            }
        }

    }

    /**
     * 只查自定义的房管列表
     */
    protected final boolean isAdmin(String userid) {
        boolean isAdmin = mAdminList != null && mAdminList.contains(userid);
        boolean isAdminBlack = mAdminListBlack != null && mAdminListBlack.contains(userid);
        return isAdmin || isAdminBlack;
    }

    /**
     * Compares against the room owner's userid. If mRoomInfo or its userid is null, the exception
     * is swallowed and the result is false.
     */
    protected final boolean isAnchor(String userid) {
        try {
            return mRoomInfo.userid.equals(userid);
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Both no-argument forms check the logged-in user from UserCache.
     */
    protected final boolean isAdmin() {
        return isAdmin(UserCache.getInstance().getCache().userid);
    }

    protected final boolean isAnchor() {
        return isAnchor(UserCache.getInstance().getCache().userid);
    }

    /**
     * Opens the share chooser through the router with the room number, title, owner nickname and a
     * full cover URL. MODE is always 2 here, and the audio-room marker is added only for audio
     * rooms.
     */
    protected final void showRoomShare() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("SHOWTITLE", mRoomInfo.showtitle);
        intent.putExtra("SHAREPIC", NetConfig.getImageUrl(getRoomCover()));
        intent.putExtra("NICKNAME", mRoomInfo.nickname);
        intent.putExtra("ISAUDIOROOM", isAudioRoom);
        intent.putExtra("MODE", 2);
        if (isAudioRoom) {
            intent.putExtra("SHARE_ACTIVITY_NAME", ShareChooseActivity.SHARE_FROM_ACTIVITY_AUDIOROOM);//语音房间
        }
        RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(this, intent);
    }

    /**
     * Falls back to the owner's avatar when no cover was uploaded or the cover path ends in
     * default.jpg; otherwise the uploaded cover is returned unchanged. Example: upload_cover
     * "a/default.jpg" yields the avatar path for mRoomInfo.userid and update_avatar_time.
     */
    protected String getRoomCover() {
        if (StringUtil.isEmptyOrNull(mRoomInfo.upload_cover)) {
            return NetConfig.getAvatar(mRoomInfo.userid, mRoomInfo.update_avatar_time);
        } else {
            if (mRoomInfo.upload_cover.endsWith("default.jpg")) {
                return NetConfig.getAvatar(mRoomInfo.userid, mRoomInfo.update_avatar_time);
            }
            return mRoomInfo.upload_cover;
        }
    }

    /**
     * The mobile-data tip appears only when not on Wi-Fi and the user cache says it is due.
     * Confirming records the time through notify4GTipTime, and declining closes the room.
     */
    protected final void checkNetIs4G() {
        if (!SysUtil.isWifi(this)) {
            if (UserCache.getInstance().getCache().shouldShow4GTip()) {
                show4GTip();
            }
        }
    }

    /**
     * The tip and its listener are built on the first call and reused afterwards.
     */
    private void show4GTip() {
        if (wifiStatusTip == null) {
            wifiStatusTip = new WifiStatusTip(this);
            wifiStatusTip.setListener(new WifiStatusTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    UserCache.getInstance().getCache().notify4GTipTime();
                }

                @Override
                public void onNo() {
                    super.onNo();
                    finish();

                }
            });
        }
        wifiStatusTip.show();
    }

    /**
     * getUserSig passes callstatus 0 and the signature string. Failure paths show an error and do
     * not call back.
     */
    public interface RoomCallback {
        void onCallback(int callstatus, String sig);
    }

    /**
     * 获取房间sig
     */
    protected void getUserSig(RoomCallback callback) {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("token", UserCache.getInstance().getCache().token);
        HttpUtils httpUtils = HttpUtils.getInstance(App.getApp());
        httpUtils.get(NetConfig.HOST + "v5/trtc/getKey", params, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable throwable) {
                super.onException(call, throwable);
                showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                super.onHttpSuccess(call, result);
                try {
                    JSONObject object = new JSONObject(result);
                    String apiCode = object.optString("api_code");
                    String apiMsg = object.optString("api_msg");
                    String data = object.optString("data");
                    if (apiCode.equals("200")) {
                        // runOnUiThread makes the callback run on the main thread whatever thread
                        // the HTTP listener uses.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onCallback(0, data);
                                }
                            }
                        });

                    } else {
                        showApiError(apiMsg);
                    }
                } catch (Exception e) {
                    showJsonError();
                    HttpUtils.getInstance(App.getApp()).sendJsonErrorLog(call, result);
                }
            }
        });
    }

    /**
     * Opens the fan-group screen through the router with the room number and the owner id.
     */
    protected void toJoinFansGroup() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("USERID", mRoomInfo.userid);
        RouterManager.getActivityRouter("JOINFGACTIVITY").startActivity(this, intent);
    }

    /**
     * 有人连接进房间，其中包括自己
     */
    public void onSomeOneConnected(WelcomInfo welcomInfo) {
        if (UserCache.getInstance().getCache().userid.equals(welcomInfo.getUserinfo().getUserid())) {
            onSelfConnected();
        } else if (mRoomNumber.equals(welcomInfo.getUserinfo().getUsernumber())) {
            onAnchorEnter();
        }
    }

    /**
     * 有人从房间断开，其中包括自己
     */
    public void onSomeOneDisConnected(ByeInfo byeInfo) {
        if (UserCache.getInstance().getCache().userid.equals(byeInfo.getUserid())) {
            onSelfBye();
        } else {
            onOtherBye(byeInfo);
        }
    }

    protected void onOtherBye(ByeInfo byeInfo) {

    }

    /**
     * 自己成功进入房间
     */
    protected void onSelfConnected() {

    }

    /**
     * 主播成功进入房间
     */
    protected void onAnchorEnter() {

    }

    /**
     * 自己从房间断开
     */
    protected void onSelfBye() {

    }

    /**
     * 主播从房间断开
     */
    protected void onAnchorLeave() {

    }

    public void onRoomConnectClosed() {

    }

    public void onTopUserChange(ArrayList<RoomTopUser> roomTopUsers) {

    }

    public void onCutOff(UAAInfo uaaInfo) {

    }

    /**
     * A non-zero tag opens the kick-out tip screen with the full info, while a zero tag only shows
     * the message as a toast. When needFinishSuperKickOut returns true, the calling thread sleeps
     * 500 ms, ignoring interruption, and then finishes.
     */
    public void onKickOut(final KickOutInfo kickOutInfo) {
        if (kickOutInfo.getTag() != 0) {
            Intent intent = new Intent();
            intent.putExtra("KICKOUTINFO", kickOutInfo);
            KickOutTipActivity.startFrom(this, intent);
        } else {
            showToastLong(kickOutInfo.getMsg());
        }
        if (needFinishSuperKickOut()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {

            }
            finish();
        }
    }

    /**
     * Subclasses return false to keep the room open after a kick-out.
     */
    protected boolean needFinishSuperKickOut() {
        return true;
    }

    //强制房间关闭
    public void onForceClose() {
        showToastLong(getResources().getString(R.string.room_tip_force_close));
        finish();
    }

    /**
     * Creates the list, and shares it with RoomService, only if it is missing. The id is then
     * added once, so repeated events leave no duplicates.
     */
    public void onAddAdmin(AddAdmin addAdmin) {
        if (mAdminList == null) {
            mAdminList = new ArrayList<>();
            if (RoomService.valied()) {
                RoomService.getInstance().setAdminList(mAdminList);
            }
        }
        if (!mAdminList.contains(addAdmin.getUserid())) {
            mAdminList.add(addAdmin.getUserid());
        }
    }

    /**
     * ArrayList.remove(Object) drops only the first occurrence of the id. An unknown id or a null
     * list is ignored.
     */
    public void onDelAdmin(DelAdmin delAdmin) {
        if (mAdminList != null && mAdminList.contains(delAdmin.getUserid())) {
            mAdminList.remove(delAdmin.getUserid());
        }
    }

    /**
     * Same rules as onAddAdmin, applied to the black-admin list.
     */
    public void onAddAdminBlack(AddAdmin addAdmin) {
        if (mAdminListBlack == null) {
            mAdminListBlack = new ArrayList<>();
            if (RoomService.valied()) {
                RoomService.getInstance().setAdminListBlack(mAdminListBlack);
            }
        }
        if (!mAdminListBlack.contains(addAdmin.getUserid())) {
            mAdminListBlack.add(addAdmin.getUserid());
        }
    }

    /**
     * Same rules as onDelAdmin, applied to the black-admin list.
     */
    public void onDelAdminBlack(DelAdmin delAdmin) {
        if (mAdminListBlack != null && mAdminListBlack.contains(delAdmin.getUserid())) {
            mAdminListBlack.remove(delAdmin.getUserid());
        }
    }

    /**
     * Mic hooks; each is an empty default here.
     */
    public void onMicLock(String pos) {

    }

    public void onMicUnLock(String pos) {

    }

    /**
     * @param from_userid 来源用户ID
     */
    public void onMicRoomInvite(String from_userid) {

    }

    public void onUpdateMicList() {

    }

    public void onMicStatusChange(MicStatusInfo info) {

    }

    public void onLianmaiWaitUpdate(List<MicStatusInfo.User> waitArray) {

    }

    public void onUpdateMicPc(UpdateMicPcInfo info) {

    }

    public void onApplyViewPrivateMic(InviteMicPcInfo info) {

    }

    public void onAgreeViewPrivateMic(InviteMicPcInfo info) {

    }

    public void onClosePrivateMic(String code) {

    }

    public void onUpPrivateMic() {

    }

    /**
     * Posts the dialog to the UI thread. If already on it, runOnUiThread runs it immediately.
     */
    public void onInviteMic(InviteMicPcInfo info) {
        runOnUiThread(() -> showMprInviteDialog(info));
    }

    /**
     * The dialog is reused but its listener is replaced on every call, so accepting or declining
     * answers the most recent inviter. Both answers are sent only while RoomService is valid;
     * otherwise they are dropped.
     */
    private void showMprInviteDialog(InviteMicPcInfo info) {
        if (mprInviteDialog == null) {
            mprInviteDialog = new MprInviteDialog(this);
        }
        mprInviteDialog.setUserInfo(info.userid, info.nickname);
        mprInviteDialog.setListener(new MprInviteDialog.Listener() {
            @Override
            public void onOk() {
                super.onOk();
                if (RoomService.valied()) {
                    RoomService.getInstance().agreeInviteMic(info.userid);
                }
            }

            @Override
            public void onNo() {
                super.onNo();
                if (RoomService.valied()) {
                    RoomService.getInstance().disagreeInviteMic(info.userid);
                }
            }
        });
        mprInviteDialog.show();
    }

    public void onMicVoice(String pos, String usernumber, boolean voice) {

    }

    public void onMicMute(String pos, boolean mute) {

    }

    public void onAgreeLianMaiSuccess() {

    }

    /**
     * Each of these two differently cased methods posts the matching showMultiPkInviteDialog
     * overload to the UI thread. Only the second passes pkHash on.
     */
    public void onPkFromzhuboMulti(final ArrayList<MultiPkItem> list) {
        runOnUiThread(() -> showMultiPkInviteDialog(list));
    }

    protected void showMultiPkInviteDialog(ArrayList<MultiPkItem> list) {

    }

    public void onPkFromZhuBoMulti(ArrayList<MultiPkItem> list, String pkHash) {
        runOnUiThread(() -> showMultiPkInviteDialog(list, pkHash));
    }

    protected void showMultiPkInviteDialog(ArrayList<MultiPkItem> list, String pkHash) {

    }

    /**
     * Routes to the two-argument onMultiPkAgree. Nothing in this class calls the pkHash overload.
     */
    public void onPkAgreeMulti(final String userid, final String number) {
        runOnUiThread(() -> onMultiPkAgree(userid, number));
    }

    public void onPkStartMulti(final MultiPkStartInfo info) {
        runOnUiThread(() -> onMultiPkStart(info));
    }

    public void onPkMuteMulti(MultiPkMuteInfo info) {

    }

    public void onPkValueMulti(MultiPkValueInfo info) {

    }

    public void onPkEndMulti(MultiPkEndInfo info) {

    }

    public void onMultiPkOver() {

    }

    public void onPkStatusMulti(MultiPkValueInfo info) {

    }

    protected void onMultiPkAgree(String userid, String number) {

    }

    protected void onMultiPkAgree(String userid, String number, String pkHash) {

    }

    protected void onMultiPkStart(MultiPkStartInfo info) {

    }

    public void onGetAnnounceMessage(String msg) {

    }

    public void onShouHuCountChanged(String count) {

    }

    public void onGuiBinCountChanged(String count) {

    }

    public void onGetRoomPushAdd(String pushAdd) {

    }

    /**
     * The default reaction shows the speak-restriction toast from room_check_jinyan.
     */
    public void onSwitchChat() {
        showToastLong(getResources().getString(R.string.room_check_jinyan));
    }

    public void onGetSysMsg(SYSInfo sysinfo) {

    }

    public void onGetServiceMsg(SANInfo sanInfo) {

    }

    public void onGetVerboseMsg(VerboseInfo verboseInfo) {

    }

    public void onGetFlyMsg(SFMInfo info) {

    }

    public void onGetSFMGiftSGGInfo(SGGInfo giftinfo) {

    }

    public void onGetPKApply(PKApplyInfo info) {

    }

    public void onGetPKStart(PKStartInfo pkstartinfo) {

    }

    public void onGetPKValue(PKValueInfo pkvalueinfo) {

    }

    public void onGetPKEnd(PKEndInfo pkEndInfo) {

    }

    public void onGetPKOver(PkOverInfo pkOverInfo) {

    }

    public void onGetAlertMsg(AlertInfo alertInfo) {

    }

    public void onGetRichMessage(RichTxtInfo richtxtinfo) {

    }

    public void onGetPublicMessage(PublicMsg publicmsg) {

    }

    public void onGetPrivateMessage(PublicMsg privatemsg) {

    }

    public void onGetGift(SGGInfo sgginfo) {

    }

    public void onBlockOut(String msg) {

    }


    /////////----倒计时
    public void onOTOTimeTip(OTOTimeTipInfo info) {

    }

    public void onOTOStart(OTOStartInfo info) {

    }

    public void onOTOUserVideoStatus(OTOVideoStatusInfo info) {

    }

    public void onGetWanApply(WanApplyInfo wanApplyInfo) {

    }

    public void onGetWanRefuse(WanRefuseInfo wanRefuseInfo) {

    }

    public void onDianZanFailure() {

    }

    public void onSomeOneDianZan(SKKInfo skkInfo) {

    }

    public void onSendGiftFail(String toUserId) {

    }

    public void onCheckRedPackageInfo(boolean isSuccess) {

    }

    /**
     * Delegates to NumberFixUtil, so subclasses can override the display format.
     */
    protected String formatViewNum(String viewnum) {
        return NumberFixUtil.formatViewNum(viewnum);
    }

    public void onMoveTo(String gotoshownumber) {

    }

    public void onTakeRedPackResult(HBQInfo hbqInfo) {

    }

    public void onGetTopAll(GetTopAllInfo getTopAllInfo) {

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setListener(LifeCycleListener lifeCycleListener) {
        mLifeCycleListener = lifeCycleListener;
    }

    public void onGetRedPack(HBFInfo info) {

    }

    public void onGetServiceRedPack(HBFInfo info) {

    }

    public void onSecretRoomCreated(String id) {

    }

    /**
     * Its View parameter lets it serve as a layout click handler. It does nothing when the service
     * is not valid.
     */
    public void testMsg(View view) {
        if (RoomService.valied()) {
            RoomService.getInstance().testMsg();
        }
    }

    /////////--房间信息变化

    public void onRoomBGChange(String bg) {

    }

    public void onRoomAvatarRBChange(String RB) {

    }

    public void onSetSpeakStatus(String status) {

    }

    public void onRoomSettingChange(RoomSettingInfo info) {

    }

    public void onRoomAdvChange(ArrayList<RoomAdv> advs) {

    }

    /////麦
    public void onMicValueChange(MicValueInfo info) {

    }

    /**
     * 需要重新推流
     */
    public void onNeedRepublishStreamUrl(String url) {

    }

    public void onBeginPayMode(BeginPayInfo beginPayInfo) {

    }

    public void onEndPayMode() {

    }

    public void onShowPaySuccess(ShowPaySuccessInfo showPaySuccessInfo) {

    }

    public void onLianmaiUserDown() {

    }

    public void onGameWin(GameWinInfo info) {

    }

    public void onGetZhuChiApply(ZhuChiApplyInfo info) {

    }

    public void onVoiceTypeChange(VoiceTypeInfo type) {

    }

    public void onZhuChiChange(ZhuChiInfo info) {

    }

    public void onSomeOneShangMai(ShangMaiInfo info) {

    }

    public void onMicApply(MicApplyInfo info) {

    }

    /**
     * 礼物类引擎结果
     *
     * @param info 礼物信息
     */
    public void onTuYaGiftResult(SGGInfo info) {

    }

    public void onLianMaiRequest(LianMaiRequestInfo applyInfo) {

    }

    public void onSomeOneXiaMai(XiaMaiInfo info) {

    }

    public void onSomeOneKaiShouhu() {

    }

    public void onSomeOneKaiShouhu(KaiShouHuInfo info) {

    }

    public void onZhuChiXiaMai() {

    }

    public void onUserLianMaiApply(UserLianMaiApplyInfo info) {

    }

    public void onOtoRemoteUser(String userid) {

    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {

    }

    public void onUlt(ULTInfo info) {

    }

    protected void onOpenXingJiGame(GameItem game) {
    }

    public void onViewerCountChanged(String totalnum) {

    }

    private HashMap<String, Long> userCarTimeMap = new HashMap<>();//上次显示汽车动画的时间

    /**
     * Allows a user's car animation at most once per 180000 ms (three minutes). Expired entries
     * are pruned first, so the map only holds users seen within that window. Example: shown at
     * t=0, a call at t=120000 returns false and keeps the old time. At t=180001 the entry is
     * pruned, so the call returns true and records the new time.
     */
    protected boolean checkCarAniShow(String userid) {//返回true表示要显示
        long timeNow = DateUtil.getCurrentMS();
        //先清除过期的记录
        cleanExpiredCarRecords(timeNow);
        Long oldTime = userCarTimeMap.get(userid);
        if (oldTime != null) {
            if ((timeNow - oldTime) <= 180000L) {//没有过期
                return false;
            }
        }
        userCarTimeMap.put(userid, timeNow);
        return true;
    }


    /**
     * removeIf on the entry set removes entries from the map itself. An entry exactly 180000 ms
     * old is kept.
     */
    private void cleanExpiredCarRecords(long timeNow) {
        userCarTimeMap.entrySet().removeIf(entry -> (timeNow - entry.getValue()) > 180000L);
    }

    private View ivCollectRoom;

    /**
     * The favourite button is hidden for the anchor, but its state is still fetched and the click
     * handler is still set. Selected means favourited, so a click removes the favourite; otherwise
     * it adds one.
     */
    protected void checkCollectBtnShow() {
        ivCollectRoom = findViewById(R.id.ivCollectRoom);
        if (ivCollectRoom != null) {
            ivCollectRoom.setVisibility(isAnchor() ? View.GONE : View.VISIBLE);
            checkFavExist();
            ivCollectRoom.setOnClickListener(v -> {
                if (ivCollectRoom.isSelected()) {//取消收藏
                    onFavRemove();
                } else {//收藏
                    onFavAdd();
                }
            });

        }
    }

    /**
     * 检查房间是否已收藏
     */
    protected void checkFavExist() {
        EasyHttp.get(this)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .api(new FavExistApi(getCollectRoomNumber()))
                .request(new HttpCallback<FavExistApi.Response>(onHttpListener) {
                    @Override
                    public void onSucceed(FavExistApi.Response result) {
                        super.onSucceed(result);
                        ivCollectRoom.setSelected(result.isExist());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }


    /**
     * 收藏房间
     */
    protected void onFavAdd() {
        EasyHttp.get(this)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .api(new FavAddApi(getCollectRoomNumber()))
                .request(new HttpCallback<FavAddApi.Response>(onHttpListener) {
                    @Override
                    public void onSucceed(FavAddApi.Response result) {
                        super.onSucceed(result);
                        if ("200".equals(result.getCode())) {
                            checkFavExist();
                        } else {
                            showToastShort(result.getApi_msg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Mirrors onFavAdd: success re-reads the state, and any other code shows api_msg.
     */
    protected void onFavRemove() {
        EasyHttp.get(this)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .api(new FavRemoveApi(getCollectRoomNumber()))
                .request(new HttpCallback<FavRemoveApi.Response>(onHttpListener) {
                    @Override
                    public void onSucceed(FavRemoveApi.Response result) {
                        super.onSucceed(result);
                        if ("200".equals(result.getCode())) {
                            checkFavExist();
                        } else {
                            showToastShort(result.getApi_msg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Example: an agent room with parent_number P and room number R stores favourites under P;
     * with no parent number it uses R.
     */
    private String getCollectRoomNumber() {
        if (!StringUtil.isEmptyOrNull(mAgentParentNumber)) {
            return mAgentParentNumber;//代理房间收藏根号
        }
        return mRoomNumber;
    }

    /**
     * Passed into each HttpCallback in this class. Its methods do nothing, so the per-request
     * overrides hold all the handling.
     */
    protected OnHttpListener onHttpListener = new OnHttpListener<Object>() {

        @Override
        public void onSucceed(Object result) {

        }

        @Override
        public void onFail(Exception e) {

        }
    };

    /**
     * Requests RECORD_AUDIO through PermissionX. For a permanently denied permission, a dialog
     * offers to open system settings. The callback runs only when the permission is granted; a
     * denial shows a toast instead.
     */
    protected void checkAudioPermission(AudioPermissionCallback callback) {
        String[] permissions = {
                Manifest.permission.RECORD_AUDIO
        };
        PermissionX.init(this)
                .permissions(permissions)
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
                    }
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        if (callback != null) {
                            callback.onPermissionOk();
                        }
                    } else {
                        showToastLong(getResources().getString(R.string.Permission_tip_audio_failure));
                    }

                });
    }

    /**
     * Wraps the path as the large image of a PicItem and opens the large-picture screen through
     * the router.
     */
    protected void goCheckPic(String pic) {
        Intent intent = new Intent();
        PicItem pictem = new PicItem();
        pictem.large = pic;
        intent.putExtra("PICPATH", pictem);
        RouterManager.getActivityRouter("LARGEPICACTIVITY").startActivity(RoomActivity.this, intent);
    }

    public interface AudioPermissionCallback {
        void onPermissionOk();
    }

    public void onVideoPause() {

    }

    public void onVideoRestart() {

    }

    public void onZhuBoFanAdd() {

    }

    /**
     * Team PK hooks; each is an empty default. The two onTeamPKTeamInfo overloads are chosen by
     * the info type.
     */
    public void onTeamPKValue(TeamPKValueInfo info) {

    }

    public void onTeamPKUserDie(TeamPKUserDieInfo info) {

    }

    public void onTeamPKReady() {

    }

    public void onTeamPKStart(TeamPkStartInfo info) {

    }

    public void onTeamPKOver() {

    }

    public void onTeamPKTimeChange(TeamPkTimeChangeInfo info) {

    }

    public void onTeamPKLevelChange(TeamPKLevellInfo info) {

    }

    public void onTeamPKTimeAddApply(PKTimeAddApplyInfo info) {

    }

    public void onTeamPKUserLive(TeamPKUserLiveInfo info) {

    }

    public void onTeamPKSkillChange(TeamPKSkillInfo info) {

    }

    public void onTeamPKUserDangerChange(TeamPKUserDangerInfo info) {

    }

    public void onTeamPKEnd(TeamPKEndInfo info) {

    }

    public void onUserJoin(String s) {

    }

    /**
     * The default only logs the user id under the tag AbsActivity.
     */
    public void onUserLeave(String s) {
        Log.i("AbsActivity", "onUserLeave: " + s);
    }

    public void onTeamPKTeamInfo(TeamPkTeamMineInfo info) {

    }

    public void onTeamPKTeamInfo(TeamPkTeamNumInfo info) {

    }

    public void onRoomVideoCover(VideoCoverInfo info) {

    }

    /**
     * With a cached list, every entry whose gameid matches opens through openUrlGame with the
     * user's token, id and number plus the room number. An id not found in the cache does nothing.
     * With no cache, games are fetched and the check is retried when they arrive. mUserInfo is
     * read without a null check once a match is found.
     */
    protected void checkGameOpen(String gameid) {
        if (StringUtil.isEmptyOrNull(gameid)) {
            return;
        }
        ArrayList<GameItem> list = SaveCache.getGamesCache();
        if (ListUtil.isEmptyOrNull(list)) {
            getGames(gameid);
            return;
        }
        for (GameItem item : list) {
            if (gameid.equals(item.gameid)) {
                openUrlGame(item.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber), item.getGameHW());
            }
        }
    }

    /**
     * Empty default. scale is passed from item.getGameHW().
     */
    protected void openUrlGame(String url, float scale) {

    }

    /**
     * The callback re-enters checkGameOpen only when the cache is now non-empty. An empty server
     * result therefore ends the chain instead of fetching again and again.
     */
    protected void getGames(String gameid) {
        if (roomHelper == null) {
            roomHelper = new RoomHelper(this);
        }
        roomHelper.getGames(mRoomNumber, new RoomHelper.GameCallBack() {
            @Override
            public void onGetGames(ArrayList<GameItem> gameItems) {
                if (!StringUtil.isEmptyOrNull(gameid) && !ListUtil.isEmptyOrNull(SaveCache.getGamesCache())) {
                    checkGameOpen(gameid);
                }
            }
        });
    }

    /**
     * Marry hooks; each is an empty default for subclasses.
     */
    public void onMarryStart() {

    }

    public void onMarryReady() {

    }

    public void onMarryOver() {

    }

    public void onMarryEnd(MarryEndInfo info) {

    }

    public void onSelfLoverChange(MarryLoverInfo info) {

    }

    public void onMarryLoversStatus(ArrayList<Boolean> list) {

    }

    public void onMarryLoverValue(MarryLoverValueInfo info) {

    }

    public void onMarryLoverResult(MarryLoveResultInfo info) {

    }

    public void onMarryMvpInfo(MarryMvpInfo info) {

    }
}
