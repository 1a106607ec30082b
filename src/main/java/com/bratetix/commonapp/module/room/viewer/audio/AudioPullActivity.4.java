package com.bratetix.commonapp.module.room.viewer.audio;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.screen.ScreenCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.VAudioPullTopBinding;
import com.bratetix.commonapp.flavors.ShaiziSvgaHelper;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.anchor.finish.ExitPushTip;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.audio.ChangeRoomSettingData;
import com.bratetix.commonapp.module.room.extra.audio.ExitRoomClickData;
import com.bratetix.commonapp.module.room.extra.audio.OpenAdminClickData;
import com.bratetix.commonapp.module.room.extra.audio.OpenBlacklistClickData;
import com.bratetix.commonapp.module.room.extra.audio.RoomSettingChangedData;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.RoomVoiceTypeChangeData;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.module.shop.activity.fansgroup.ShowFGListEvent;
import com.bratetix.commonapp.widget.dialog.emoji.EmojiSvgaItem;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.edit.KeyboardHeightObserver;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomedit.RoomEditView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomrank.RoomRankFullRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.live.entity.RoomSettingInfo;
import com.bratetix.live.entity.VoiceTypeInfo;
import com.tencent.txcloud.model.TXAudioRoom;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPullActivity extends ViewerActivity implements View.OnTouchListener {
    private AudioUserView audioUserView;
    private VAudioPullTopBinding mTopBinding;
    private UserCache mUserInfo;
    private ImageView iv_bg;
    private TXAudioRoom mTxAudioRoom;
    private RoomSettingChangedData roomSettingChangedData;
    private RoomVoiceTypeChangeData roomVoiceTypeChangeData;
    private ExecutorService mExecutorService;
    /**
     * finish stops RoomService only while this is true. quickSkipPre clears it, so the service
     * survives the jump to another room.
     */
    private boolean stopRoomService = true;
    /**
     * Stays true only from moveToBack until finish or checkFloatView clears it. While it is true,
     * onDestroy skips stopRTC, txExitRoom, releasePush and the secret-room teardown, so the audio
     * room handed to RoomService keeps running after this activity is gone.
     */
    private boolean isHoldRoom = false;
    private RoomRankFullRL roomRankFullRL;
    private LinearLayout pointLL;

    private ChouJiangGameWebRL choujiangView;
    private RoomWebRL roomWebRL;
    private LuxGiftView luxGiftView;
    private MixUserListView mixuserListView;
    private NormalFlyMsgView roomFlyMsgFL;
    private int realResumeCheck = 0;
    private boolean isRtcOn = false;
    private ExitPushTip exitPushTip;
    private long viewAniTime = 150;
    private ExecutorService mOwtThread;
    private boolean hasTransViewRight = false;
    private KeyboardHeightObserver keyboardHeightObserver;
    private RoomEditView roomEditView;
    private RoomMsgRL roomMsgRL;
    private RoomBottomIconView bottomIconView;

    private String mSecretUserId;
    private String mSecretNick;
    private VoiceUserViewControl voiceUserViewControl;
    private boolean isOnMic = false;

    private PKValueView pkValueView;
    private ContentObserver mSettingObserver;
    private LinearLayout roompwdinLL;
    private TextView tv_roompwd;


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_share:
                showFloatView();
                break;
            case R.id.iv_close:
                showRoomTopMorePop(v);
                break;
            case R.id.tv_anchor_follow_status:
                // Toggles following based on the cached fav state of the room.
                if (mRoomInfo.isFav()) {
                    unFocusRoomer();
                } else {
                    focusRoomer(mRoomInfo.userid, mRoomNumber, mRoomInfo.nickname);
                }
                break;
            case R.id.vAnchorBg:
                showUserInfo(mRoomInfo.userid, null);
                break;
            case R.id.iv_choujiang:
                openChouJiangGame();
                break;
            case R.id.iv_dtbq:
                showEmojiSvgaList();
                break;
            case R.id.v_top_alpha:
                clickGiftTop();
                break;
            case R.id.viewerNumLL:
                if (mixuserListView != null) {
                    mixuserListView.showUserList(mRoomNumber);
                }
                break;
            case R.id.fanGroupLL:
                if (mixuserListView != null) {
                    mixuserListView.showFGList(mRoomNumber);
                }
                break;
            case R.id.iv_fansgroup:
                toJoinFansGroup();
                break;
            case R.id.pointLL:
                showRankList();
                break;
            case R.id.iv_shaizi:
                randomShaiZi();
                break;
        }
    }

    private void exitRoom() {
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
                    AudioPullActivity.this.finish();
                }
            });
        }
        exitPushTip.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallToShowFGList(ShowFGListEvent event) {
        if (mixuserListView != null) {
            mixuserListView.showFGList(mRoomNumber);
        }
    }

    private void clickGiftTop() {
        doneTransViewDown();
    }

    /**
     * The order matters. stopRoomService is cleared first, so that the finish which follows does
     * not stop the service this activity has just disconnected from.
     */
    private void quickSkipPre() {
        stopRoomService = false;
        if (RoomService.valied()) {
            RoomService.getInstance().disconnectFromService();
        }
        roomInitOK();
        stopVideo();
        releaseRoomViews();
    }

    /**
     * The next room is started 100 ms later through runAbsHandler, after this room's service link,
     * video and views are already released.
     */
    private void skipToRoom(String roomnubmer, String sid) {
        quickSkipPre();
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", roomnubmer);
        intent.putExtra("ROOMQUICKSKIP", true);
        intent.putExtra("parent_number", sid);
        intent.putExtra("VIEWERSOURCE", getResources().getString(R.string.viewer_source_flymsg));
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                WatchLiveActivity.startFrom(AudioPullActivity.this, intent);
                overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
            }
        }, 100);
    }

    private void checkKeyBoardObserver() {
        if (keyboardHeightObserver != null) {
            keyboardHeightObserver.setEditView(roomEditView.getEt_content());
        }
    }

    private void checkKeyBoard() {
        if (roomEditView.isEditShow()) {
            roomEditView.hideKeyBoard();
        }
    }

    /**
     * Caps the message list height. With a 1920 px screen, maxHeight is 639 (1920 * 0.333 =
     * 639.36). If the seats end at y = 1400, the target is 520 and is kept. If they end at y =
     * 1000, the target of 920 is cut to 639. voiceUserViewControl must be set before this runs,
     * because it is read without a null check.
     */
    private void resizeMsgMaxHeight() {
        int targetHeight = 0;
        if (useViewControl()) {
            if (voiceUserViewControl.getBottomView() == null) {
                targetHeight = 0;
            } else {
                int top = (int) DisplayUtil.getViewBottomY(voiceUserViewControl.getBottomView());
                targetHeight = ScreenCache.getCache(getApplication()).screenHeight - top;
            }
        } else {
            if (audioUserView == null || audioUserView.getVisibility() != View.VISIBLE) {
                targetHeight = 0;
            } else {
                int top = (int) DisplayUtil.getViewBottomY(audioUserView);
                targetHeight = ScreenCache.getCache(getApplication()).screenHeight - top;
            }

        }
        int maxHeight = (int) (ScreenCache.getCache(getApplication()).screenHeight * 0.333f);
        // A target of 0 means no seat view to measure, and it falls back to the same one-third
        // cap.
        if (targetHeight == 0 || targetHeight > maxHeight) {
            targetHeight = maxHeight;
        }
        int marginTop;
        int voiceMode = voiceUserViewControl.isDianTai() ? 1 : 0;
        if (voiceMode != 0) {
            int pkHeight = 0;
            if (pkValueView != null && pkValueView.getVisibility() == View.VISIBLE) {
                pkHeight = pkValueView.getHeight();

            }
            // In the isDianTai mode, the list fills the space between the bottom of pointLL and
            // the bottom icons, minus the PK bar when that bar is visible. For example, 1920 - 150
            // - 300 - 0 = 1470. bottomIconView and pointLL must be non-null here.
            marginTop = ScreenCache.getCache(getApplication()).screenHeight - bottomIconView.getViewHeight() - pointLL.getBottom() - pkHeight;
        } else {
            marginTop = targetHeight;
        }

        if (roomMsgRL != null) {
            roomMsgRL.setMaxHeight(marginTop, true);
            if (roomFlyMsgFL != null) {
                // This uses targetHeight, not marginTop, so in the isDianTai mode the fly messages
                // and the list can end at different heights.
                roomFlyMsgFL.setBottomY(targetHeight);
            }
        }
    }

    /**
     * On versions that support floating views, this either asks for overlay permission or moves
     * the room to the background. Otherwise it leaves the room.
     */
    private void showFloatView() {
        if (isBuildVersionFloat()) {
            if (!Settings.canDrawOverlays(this)) {
                requestFloatPer();
            } else {
                moveToBack();
            }
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureExitRoom(ExitRoomClickData event) {
        finish();
    }

    /**
     * Clears the hold on both sides and detaches this activity from the service before finishing.
     * The service is stopped only when stopRoomService is still true.
     */
    @Override
    public void finish() {
        isHoldRoom = false;
        if (RoomService.valied()) {
            RoomService.getInstance().setHoldRoom(false);
            RoomService.getInstance().setRoomActivity(mHashCode, null);
        }
        if (RoomService.valied() && stopRoomService) {
            stopService(new Intent(this, RoomService.class));
        }
        super.finish();

    }

    private void requestFloatPer() {
        // Request code 24 identifies this result in onActivityResult.
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 24);
    }

    /**
     * isHoldRoom must be set before realShowFloatView, which does nothing unless it is true.
     * super.finish is called directly because this class's finish would clear the hold and stop
     * the service.
     */
    private void moveToBack() {
        isHoldRoom = true;
        if (RoomService.valied()) {
            RoomService.getInstance().setHoldRoom(true);
        }
        realShowFloatView();
        super.finish();
    }

    /**
     * Hands the room over to RoomService: the cover, the name, the room number, the live
     * TXAudioRoom and clones of the seat and message views. Secret rooms also pass the secret user
     * id and nick. Nothing is handed over without overlay permission or a running service.
     */
    private void realShowFloatView() {//设置显示悬浮图标，链接后台服务
        if (isHoldRoom && isBuildVersionFloat() && Settings.canDrawOverlays(this)) {

            if (RoomService.valied()) {
                RoomService.getInstance().notifyRoomCover(NetConfig.getImageUrl(getRoomCover()));
                RoomService.getInstance().notifyRoomName(getRoomTitle());
                RoomService.getInstance().notifyExitRoom(mRoomNumber);
                RoomService.getInstance().setTxAudioRoom(mTxAudioRoom);

                RoomService.getInstance().setRoomActivity(mHashCode, null);
                if (useViewControl()) {
                    RoomService.getInstance().notifyHolder(voiceUserViewControl.cloneForHold());
                }

                if (roomMsgRL != null) {
                    RoomService.getInstance().notifyHolder(roomMsgRL.cloneForHold());
                }
                if (isSecretRoom()) {
                    RoomService.getInstance().setWatchliveMode2(6);
                    RoomService.getInstance().setSecretUserId(mSecretUserId);
                    RoomService.getInstance().setSecretUserName(mSecretNick);
                } else {
                    RoomService.getInstance().setWatchliveMode2(3);
                }
                RoomService.getInstance().startServer(getApplicationContext());
            }
        }
    }

    private String getRoomTitle() {
        if (StringUtil.isEmptyOrNull(mRoomInfo.getRoomTitle())) {//如果没有自定义的房间标题，那么使用房间名
            return mTopBinding.tvRoomname.getText().toString();
        }
        return mRoomInfo.getRoomTitle();
    }


    private void initPush() {
        if (!RoomService.valied())//服务还没有启动时不初始化
        {
            return;
        }
    }

    /**
     * Resumes audio 500 ms later on the looper of the calling thread.
     */
    private void resumePush() {
        if (mTxAudioRoom != null) {
            new Handler().postDelayed(() -> mTxAudioRoom.resumeAudioAfterFocusGain(), 500);

        }
    }

    /**
     * Audio is paused only when the activity is finishing and the user is not on mic. A plain stop
     * leaves it playing.
     */
    private void pausePush() {
        if (isFinishing()) {
            if (mTxAudioRoom != null && !isOnMic()) {
                mTxAudioRoom.pauseAudioWhenFocusLost();
            }
        }

    }

    /**
     * Reverse of realShowFloatView, run on every real resume. It takes the room back from the
     * service, exits and drops the audio room the service held, stops the floating server and
     * clears both held views.
     */
    private void checkFloatView() {
        //如果服务已经打开，那么直接取消
        isHoldRoom = false;
        if (RoomService.valied()) {
            RoomService.getInstance().setHoldRoom(false);
            RoomService.getInstance().notifyEnterRoom(mRoomNumber);
            if (RoomService.getInstance().getTxAudioRoom() != null) {
                RoomService.getInstance().getTxAudioRoom().exitRoom();
                RoomService.getInstance().setTxAudioRoom(null);
            }

            RoomService.getInstance().stopServer();
            RoomService.getInstance().notifyHolder((VoiceUserViewControl) null);
            RoomService.getInstance().notifyHolder((RoomMsgRL) null);
        }
    }


    /**
     * With the service in use, the first resume never counts, and later ones count only while the
     * service is running. Without the service, every resume runs realResumed.
     */
    @Override
    protected void onResumed() {
        super.onResumed();
        if (RoomService.USE_SERVICE) {
            realResumeCheck++;
            if (RoomService.valied()) {
                if (realResumeCheck > 1) {
                    realResumed();
                }
            }
        } else {
            realResumed();
        }
    }

    private void realResumed() {
        resumePush();
        roomWebRL.onResume();
        luxGiftView.onResume();
        checkFloatView();//判断是否需要继续停留
    }

    @Override
    protected void onStop() {
        super.onStop();

        pausePush();
        luxGiftView.onPause();
    }

    /**
     * Teardown that would end the audio room is skipped while the room is held by the service.
     */
    @Override
    protected void onDestroy() {
        if (keyboardHeightObserver != null) {
            keyboardHeightObserver.close();
        }
        releaseSettingChangeObserver();
        if (!isHoldRoom) {
            stopRTC();
            txExitRoom();
        }
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }

        if (roomRankFullRL != null) {
            roomRankFullRL.release();
        }
        if (mOwtThread != null) {
            mOwtThread.shutdown();
            mOwtThread.shutdownNow();
            mOwtThread = null;
        }

        clearBitmap();
        releaseRoomViews();


        if (!isHoldRoom) {
            releasePush();
        }
        // Only the anchor of a secret room that is not being held cancels the invite and ends the
        // secret room.
        if (!isHoldRoom && isSecretRoom() && isAnchor()) {
            cancelInvite();
            if (RoomService.valied()) {
                RoomService.getInstance().endSecretRoom();
            }
        }

        if (voiceUserViewControl != null) {
            voiceUserViewControl.releaseTimeTask();
        }

        super.onDestroy();
    }

    /**
     * Runs at most once until stopRTC clears isRtcOn. The user is muted unless the seat control
     * reports them as voicing.
     */
    private void startRTC(String rtcStr) {
        if (isRtcOn) {
            return;
        }
        showRemoteVideo();
        if (useViewControl()) {
            if (voiceUserViewControl.isVoicing()) {
                unMuteSelf();
            } else {
                muteSelf(true);
            }
        } else {
            muteSelf(true);
        }
        isRtcOn = true;

        registSettingChangeObserver();
    }

    private void registSettingChangeObserver() {
        if (mSettingObserver == null) {
            // Watches every Settings.System URI, including descendants. It is registered only
            // once, and removed by stopRTC or onDestroy.
            mSettingObserver = new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange) {
                }
            };
            getApplicationContext().getContentResolver().
                    registerContentObserver(Settings.System.CONTENT_URI, true, mSettingObserver);
        }
    }

    private void releaseSettingChangeObserver() {
        if (mSettingObserver != null) {
            getApplicationContext().getContentResolver().unregisterContentObserver(mSettingObserver);
            mSettingObserver = null;
        }
    }


    private void stopRTC() {
        if (isRtcOn) {
            isRtcOn = false;
            releaseSettingChangeObserver();
        }
        hideAnchorVideo();
    }

    private void showAnchorVideo() {
        iv_bg.setVisibility(View.INVISIBLE);
    }

    private void hideAnchorVideo() {
        iv_bg.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    private void showRankList() {
        if (roomRankFullRL != null) {
            roomRankFullRL.show();
            roomRankFullRL.animateViewX(roomRankFullRL.getWidth(), viewAniTime);
            hasTransViewRight = true;
        }
    }


    private void openChouJiangGame() {
        if (choujiangView != null) {
            choujiangView.showGame(this, mRoomNumber);
        }
    }

    private void openZaDanGame() {
        if (choujiangView != null) {
            choujiangView.showZaDan(this, mRoomNumber);
        }
    }

    /**
     * A positive ratio loads the game into the bottom web area. The same URL as the current one
     * triggers the icon click instead of reloading. A new URL clears game_url and stores the ratio
     * as text, so 0.75 becomes "0.75". A ratio of zero or less opens the game in the lottery view.
     */
    @Override
    protected void openUrlGame(String gameurl, float height_width) {
        super.openUrlGame(gameurl, height_width);
        if (height_width > 0) {
            String url = UrlHelper.paramUrlRoomGame(gameurl, mUserInfo.token, mRoomNumber);
            if (url.equals(mRoomInfo.bottom_url)) {
                iconGameClick();
            } else {
                mRoomInfo.game_url = "";
                mRoomInfo.bottom_url = url;
                mRoomInfo.bottom_url_height = String.valueOf(height_width);
                roomWebRL.setRoomInfo(mRoomInfo);
            }
        } else {
            if (choujiangView != null) {
                choujiangView.showUrlGame(this, mRoomNumber, gameurl);
            }
        }
    }

    /**
     * Picks one entry uniformly, with an index from 0 to size - 1. A null or empty list sends
     * nothing, and so does a service that is not running.
     */
    private void randomShaiZi() {
        ArrayList<EmojiSvgaItem> emojis = ShaiziSvgaHelper.loadEmojis(getResources());
        if (!ListUtil.isEmptyOrNull(emojis)) {
            Random random = new Random();
            int i = random.nextInt(emojis.size());
            if (RoomService.valied()) {
                RoomService.getInstance().sendMessage(emojis.get(i).tag);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureOpenAdminList(OpenAdminClickData event) {
        openAdminList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenBlackList(OpenBlacklistClickData event) {
        openBlackList();
    }

    /**
     * Runs on a background thread, so mRoomInfo.showercateid is written off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSureChangeRoomSetting(ChangeRoomSettingData event) {
        mRoomInfo.showercateid = event.cateid;
        if (RoomService.valied()) {
            RoomService.getInstance().changeRoomSetting(event);
        }
    }

    @Override
    public void onRoomBGChange(String bgurl) {
        super.onRoomBGChange(bgurl);

        mRoomInfo.room_bg = bgurl;
        loadBg();
    }

    /**
     * Fields are updated here, and the UI catches up on the main thread in onRoomSettingChanged
     * through a single reused event. The password changes only when pwdchanged is set. The anchor
     * caches the title only when it is non-empty.
     */
    @Override
    public void onRoomSettingChange(RoomSettingInfo info) {
        super.onRoomSettingChange(info);
        mRoomInfo.setRoomTitle(info.showtitle);
        mRoomInfo.room_intro = info.roomprofile;
        if (info.pwdchanged) {
            mRoomInfo.pwd = info.pwdnew;
        }
        if (roomSettingChangedData == null) {
            roomSettingChangedData = new RoomSettingChangedData();
        }
        EventBus.getDefault().post(roomSettingChangedData);

        if (isAnchor()) {
            if (!StringUtil.isEmptyOrNull(mRoomInfo.getRoomTitle())) {
                mUserInfo.cacheKaiboTitle = mRoomInfo.getRoomTitle();
                UserCache.getInstance().saveCache(mUserInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingChanged(RoomSettingChangedData event) {
        setRoomTitle();
        changeRoomPwd();
    }

    /**
     * An empty or null password hides the row with INVISIBLE, so its layout space is kept.
     */
    private void changeRoomPwd() {
        if (roompwdinLL == null || tv_roompwd == null) {
            return;
        }
        if (StringUtil.isEmptyOrNull(mRoomInfo.pwd)) {
            roompwdinLL.setVisibility(View.INVISIBLE);
        } else {
            roompwdinLL.setVisibility(View.VISIBLE);
            tv_roompwd.setText(mRoomInfo.pwd);
        }
    }

    /**
     * Secret rooms ignore voice type changes entirely.
     */
    @Override
    public void onVoiceTypeChange(VoiceTypeInfo info) {
        super.onVoiceTypeChange(info);
        if (isSecretRoom()) {
            return;
        }
        mRoomInfo.voice_type = info.type;
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setAuths(info.auths);//使用服务器发的权限,而不是mRoomInfo里面的
        }
        if (roomVoiceTypeChangeData == null) {
            roomVoiceTypeChangeData = new RoomVoiceTypeChangeData();
        }
        EventBus.getDefault().post(roomVoiceTypeChangeData);
    }

    /**
     * The mode must change before resizeMsgMaxHeight, which reads isDianTai. showAnchorAvatar
     * dereferences voiceUserViewControl without a check, so it must be non-null here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceTypeChanged(RoomVoiceTypeChangeData event) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.changeMode(mRoomInfo.voice_type);
        }
        showAnchorAvatar(voiceUserViewControl.isDianTai());
        setRoomTitle();
        resizeMsgMaxHeight();
    }

}
