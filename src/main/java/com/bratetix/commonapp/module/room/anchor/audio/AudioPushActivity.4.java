package com.bratetix.commonapp.module.room.anchor.audio;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.screen.ScreenCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.flavors.ShaiziSvgaHelper;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.anchor.finish.ExitPushTip;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.NotifyMicUserData;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.audio.ExitRoomClickData;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.module.shop.activity.fansgroup.ShowFGListEvent;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.AntiShake;
import com.bratetix.commonapp.widget.dialog.emoji.EmojiSvgaItem;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.edit.KeyboardHeightObserver;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomedit.RoomEditView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomrank.RoomRankFullRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.live.entity.MicStatusInfo;
import com.tencent.txcloud.model.TXAudioRoom;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;

import lib.textview.AlwaysMarqueeTextView;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Anchor-side audio room screen. Leaving through the share button can hand the live room to
 * RoomService as a floating window instead of ending it. isHoldRoom records which path was taken.
 */
public class AudioPushActivity extends AnchorActivity implements View.OnTouchListener {

    private TextView tv_ready;
    private AudioUserView audioUserView;
    private LinearLayout pointLL;
    private RoomMsgRL roomMsgRL;
    private RoomBottomIconView bottomIconView;
    private LuxGiftView luxGiftView;
    private RoomWebRL roomWebRL;
    private PKValueView pkValueView;
    private LiveTitleView tv_roomname;
    private TextView tv_roompwd;
    private KeyboardHeightObserver keyboardHeightObserver;
    private RoomEditView roomEditView;
    private NormalFlyMsgView roomFlyMsgFL;
    private AlwaysMarqueeTextView room_profileView;
    private RoomRankFullRL roomRankFullRL;
    private ChouJiangGameWebRL choujiangView;
    private MixUserListView mixuserListView;
    private UserCache mUserInfo;

    private boolean isPkStartTime;
    private boolean isPkEndTime;

    private VoiceUserViewControl voiceUserViewControl;

    private TXAudioRoom mTxAudioRoom;
    private RelativeLayout parentRL;

    private boolean isHoldRoom = false;
    private int realResumeCheck = 0;

    private boolean isRtcOn = false;
    private ContentObserver mSettingObserver;

    private long viewAniTime;
    private boolean hasTransViewRight;

    private ExecutorService mExecutorService;
    private ExitPushTip exitPushTip;
    private ArrayList<MicStatusInfo.User> mOnMicUsers;
    private ArrayList<String> mMicStatus;
    private ArrayList<MicStatusInfo.User> mWaitMicUsers;

    private Handler mLiveTimeHandler;
    private Runnable mLiveTimeRunnable;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pointLL:
                showRankList();
                break;
            case R.id.tv_ready:
                // The ready label is removed on its first tap, so the service connect and
                // startPush run once per tap of a visible label.
                parentRL.removeView(tv_ready);
                if (RoomService.valied()) {
                    RoomService.getInstance().connectToService();
                }
                startPush();
                break;
            case R.id.iv_choujiang:
                openChouJiangGame();
                break;


            case R.id.iv_shaizi:
                randomShaiZi();
                break;
            case R.id.iv_fansgroup:
                toJoinFansGroup();
                break;
            case R.id.fanGroupLL:
                if (mixuserListView != null) {
                    mixuserListView.showFGList(mRoomNumber);
                }
                break;
            case R.id.viewerNumLL:
                if (mixuserListView != null) {
                    mixuserListView.showUserList(mRoomNumber);
                }
                break;
            case R.id.viewnumLL:
                showRoomUserList();
                break;
            case R.id.iv_setting:
                // A quick repeat tap on the same view is ignored.
                if (AntiShake.check(v.getId())) {
                    return;
                } else {
                    // Only the anchor or an admin opens room settings; any other user gets the
                    // admin list.
                    if (isAdmin() || isAnchor()) {
                        //主播或者是管理员
                        Intent intent = new Intent();
                        intent.putExtra("SHOWTITLE", mRoomInfo.getRoomTitle());
                        intent.putExtra("ROOMPROFILE", mRoomInfo.room_intro);
                        intent.putExtra("ROOMTYPE", mRoomInfo.voice_type);// 直播的类型
                        intent.putExtra("CATEID", mRoomInfo.showercateid);// 直播分类ID
                        intent.putExtra("ROOMNUMBER", mRoomNumber);
                        intent.putExtra("ROOM_HAS_PWD", !StringUtil.isEmptyOrNull(mRoomInfo.pwd));
                        // The password is taken from the text on screen, not from mRoomInfo.pwd.
                        intent.putExtra("PASSWORD", tv_roompwd.getText().toString());
                        RouterManager.getActivityRouter("ROOMSETTINGACTIVITY").startActivity(this, intent);
                    } else {
                        openAdminList();
                    }
                }
                break;
            case R.id.iv_share:
                showFloatView();
                break;
            case R.id.iv_dtbq:
                showEmojiSvgaList();
                break;
            case R.id.vAnchorBg:
                showUserInfo(mRoomInfo.userid, null);
                break;
            case R.id.v_top_alpha:
                clickGiftTop();
                break;

            case R.id.iv_close:
                showRoomTopMorePop(v);
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallToShowFGList(ShowFGListEvent event) {
        if (mixuserListView != null) {
            mixuserListView.showFGList(mRoomNumber);
        }
    }

    private void exitRoom() {
        if (getResources().getBoolean(R.bool.flav_live_exitwith_confirm)) {
            //有退出确认框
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
                    AudioPushActivity.this.finish();
                }
            });
        }
        exitPushTip.show();
    }

    private void clickGiftTop() {
        doneTransViewDown();
    }

    /**
     * Limits the chat list to the space below the user views, at most a third of the screen. For
     * example, on a 1920 px screen with the views ending at 900 px, the space is 1020, which is
     * capped to 639. With no view the space is 1920, which is also capped to 639.
     */
    private void resizeMsgMaxHeight() {
        int chatRoomBottom;
        if (useViewControl()) {
            chatRoomBottom = voiceUserViewControl.getBottomView() == null ? 0 : ((int) DisplayUtil.getViewBottomY(voiceUserViewControl.getBottomView()));
            chatRoomBottom = ScreenCache.getCache(getApplication()).screenHeight - chatRoomBottom;
        } else {
            chatRoomBottom = audioUserView == null || audioUserView.getVisibility() != View.VISIBLE ? 0 : ((int) DisplayUtil.getViewBottomY(audioUserView));
            chatRoomBottom = ScreenCache.getCache(getApplication()).screenHeight - chatRoomBottom;
        }
        int max_height = (int) (ScreenCache.getCache(getApplication()).screenHeight * 0.333f);

        if (chatRoomBottom == 0 || chatRoomBottom > max_height) {
            chatRoomBottom = max_height;
        }

        int msgMaxHeight = chatRoomBottom;
        // In DianTai mode the message height is the screen minus the bottom icon bar, the bottom
        // of pointLL and a visible PK bar. The fly messages still use the capped value.
        if (voiceUserViewControl.isDianTai()) {
            // 判断数值Layout
            int pkValueViewHeight = pkValueView == null ? 0 : pkValueView.getVisibility() == View.VISIBLE ? pkValueView.getHeight() : 0;
            msgMaxHeight = ScreenCache.getCache(getApplication()).screenHeight - bottomIconView.getViewHeight() - pointLL.getBottom() - pkValueViewHeight;
        }
        if (roomMsgRL != null) {
            roomMsgRL.setMaxHeight(msgMaxHeight, true);
            if (roomFlyMsgFL != null) {
                roomFlyMsgFL.setBottomY(chatRoomBottom);
            }
        }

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
    // 常量定义
    private static final String MIC_STATUS_CACHE_FILE = "mic_status_cache";
    private static final String KEY_ON_MIC_USERS = "on_mic_users";
    private static final String KEY_MIC_STATUS = "mic_status";
    private static final String KEY_WAIT_MIC_USERS = "wait_mic_users";




    private void requestFloatPer() {
        startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName())), 24);
    }

    private void showFloatView() {
        // When the overlay check is not needed by the build, the share button ends the room.
        // Without overlay permission only the permission screen opens and the room stays.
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
    public void onSureExitRoom(ExitRoomClickData data) {
        Log.d("CrashReport", "finish: ");
        finish();
    }

    @Override
    public void finish() {
        // Clears the hold flag before super.finish so that onDestroy tears the room down, then
        // detaches this activity from the service and stops it.
        isHoldRoom = false;
        if (RoomService.valied()) {
            RoomService.getInstance().setHoldRoom(isHoldRoom);
            RoomService.getInstance().setRoomActivity(mHashCode, null);
            stopService(new Intent(this, RoomService.class));
        }
        super.finish();
    }

    private void moveToBack() {
        // Must be set before realShowFloatView, which does nothing unless isHoldRoom is true.
        isHoldRoom = true;
        if (RoomService.valied()) {
            RoomService.getInstance().setHoldRoom(isHoldRoom);
        }
        // Hands the room, title, cover and held views to the service before the activity closes.
        realShowFloatView();
        finishNoEndShow();
    }

    /**
     * 显示真正的浮窗
     */
    private void realShowFloatView() {
        // Nothing is handed over without overlay permission or a live service, even though
        // moveToBack still closes the activity.
        if (isHoldRoom && isBuildVersionFloat()) {
            if (Settings.canDrawOverlays(this)) {
                if (RoomService.valied()) {
                    RoomService.getInstance().notifyRoomCover(NetConfig.getImageUrl(getRoomCover()));
                    RoomService.getInstance().notifyRoomName(getRoomTitle());
                    RoomService.getInstance().notifyExitRoom(mRoomNumber);
                    RoomService.getInstance().setTxAudioRoom(mTxAudioRoom);
                    RoomService.getInstance().setRoomActivity(mHashCode, null);
                    if (useViewControl()) {
                        RoomService.getInstance().notifyHolder(voiceUserViewControl.cloneForHold());
                    }
                    if(roomMsgRL!=null){
                        RoomService.getInstance().notifyHolder(roomMsgRL.cloneForHold());
                    }
                    RoomService.getInstance().setWatchliveMode2(3);

                    RoomService.getInstance().startServer(getApplicationContext());

                    // 保存麦位信息
                    saveMicStatusInfo();
                }
            }
        }
    }

    private String getRoomTitle() {
        if (StringUtil.isEmptyOrNull(mRoomInfo.getRoomTitle())) {
            if (tv_roomname != null) {
                return tv_roomname.getText().toString();
            }
        }
        // The title view text is used only when the room title is empty and the view exists;
        // otherwise the title is returned as is, even if empty.
        return mRoomInfo.getRoomTitle();
    }

    /**
     * 保存麦位信息到SharedPreferences
     */
    private void saveMicStatusInfo() {
        try {
            SharedPreferences sp = getSharedPreferences(MIC_STATUS_CACHE_FILE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            Gson gson = new Gson();

            // 保存上麦用户列表
            if (mOnMicUsers != null) {
                String onMicUsersJson = gson.toJson(mOnMicUsers);
                editor.putString(KEY_ON_MIC_USERS, onMicUsersJson);
            } else {
                // An empty string is written for a null list so that a value left from an earlier
                // hold is overwritten. Restore reads an empty value as nothing saved.
                editor.putString(KEY_ON_MIC_USERS, "");
            }

            // 保存麦位状态
            if (mMicStatus != null) {
                String micStatusJson = gson.toJson(mMicStatus);
                editor.putString(KEY_MIC_STATUS, micStatusJson);
            } else {
                editor.putString(KEY_MIC_STATUS, "");
            }

            // 保存等待上麦用户列表
            if (mWaitMicUsers != null) {
                String waitMicUsersJson = gson.toJson(mWaitMicUsers);
                editor.putString(KEY_WAIT_MIC_USERS, waitMicUsersJson);
            } else {
                editor.putString(KEY_WAIT_MIC_USERS, "");
            }

            // apply writes in the background, so the data may not be on disk yet when the activity
            // closes.
            editor.apply();
        } catch (Exception e) {
            // A failed save is only logged and the handover to the floating window still goes
            // ahead.
            Log.e("AudioPushActivity", "保存麦位信息失败", e);
        }
    }

    private void restoreMicStatusInfo() {

        try {
            SharedPreferences sp = getSharedPreferences(MIC_STATUS_CACHE_FILE, Context.MODE_PRIVATE);
            Gson gson = new Gson();


            // 恢复上麦用户列表
            String onMicUsersJson = sp.getString(KEY_ON_MIC_USERS, "");
            if (!StringUtil.isEmptyOrNull(onMicUsersJson)) {
                ArrayList<MicStatusInfo.User> onMicUsers = gson.fromJson(onMicUsersJson, new TypeToken<ArrayList<MicStatusInfo.User>>() {
                }.getType());
                // Gson can yield null, for example for the text "null". The current list is then
                // kept rather than cleared.
                if (onMicUsers != null) {
                    mOnMicUsers = onMicUsers;
                }
            }

            // 恢复麦位状态
            String micStatusJson = sp.getString(KEY_MIC_STATUS, "");
            if (!StringUtil.isEmptyOrNull(micStatusJson)) {
                ArrayList<String> micStatus = gson.fromJson(micStatusJson, new TypeToken<ArrayList<String>>() {
                }.getType());
                if (micStatus != null) {
                    mMicStatus = micStatus;
                }
            }

            // 恢复等待上麦用户列表
            String waitMicUsersJson = sp.getString(KEY_WAIT_MIC_USERS, "");
            if (!StringUtil.isEmptyOrNull(waitMicUsersJson)) {
                ArrayList<MicStatusInfo.User> waitMicUsers = gson.fromJson(waitMicUsersJson, new TypeToken<ArrayList<MicStatusInfo.User>>() {
                }.getType());
                if (waitMicUsers != null) {
                    mWaitMicUsers = waitMicUsers;
                }
            }

            // 通知麦位视图更新
            if (mOnMicUsers != null && !mOnMicUsers.isEmpty() ||
                    mMicStatus != null && !mMicStatus.isEmpty() ||
                    mWaitMicUsers != null && !mWaitMicUsers.isEmpty()) {
                // Posted on the UI thread because the restore may run elsewhere and subscribers
                // update views.
                runOnUiThread(() -> {
                    NotifyMicUserData data = new NotifyMicUserData(0);
                    EventBus.getDefault().post(data);
                });
            }
        } catch (Exception e) {
            Log.e("AudioPushActivity", "恢复麦位信息失败", e);
        }
    }

    private void resumePush() {
        if (mTxAudioRoom != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTxAudioRoom.resumeAudioAfterFocusGain();
                }
            }, 500);
        }
    }

    private void pausePush() {
        // Pausing happens only while the activity is finishing, not when it was resumed from the
        // floating window, and not while the anchor is on a mic.
        if (!isFinishing()) {
            return;
        }
        if (isResumeFromFloat) {
            return;
        }

        if (mTxAudioRoom != null) {
            if (!isOnMic()) {
                // 不在麦位上才可以暂停流
                mTxAudioRoom.pauseAudioWhenFocusLost();
            }

        }
    }

    /**
     * Takes the room back from the floating window. Any room the service holds is exited and
     * cleared, its server stopped, and the held user and message views detached.
     */
    private void checkFloatView() {
        isHoldRoom = false;
        if (RoomService.valied()) {
            RoomService.getInstance().setHoldRoom(isHoldRoom);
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

    @Override
    protected void onResumed() {
        super.onResumed();
        if (RoomService.USE_SERVICE) {
            realResumeCheck++;
            // With the service in use, the first onResumed is skipped and only later ones run
            // realResumed. For example, the resume right after creation counts 1 and is skipped,
            // and coming back from another screen counts 2 and runs it.
            if (RoomService.valied() && realResumeCheck > 1) {
                realResumed();
            }
        } else {
            realResumed();
        }
    }

    private void realResumed() {
        // Coming back from the floating window resumes audio after 300 ms; every other resume goes
        // through resumePush with a 500 ms delay.
        if (isResumeFromFloat && mTxAudioRoom != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //浮窗返回时的处理
                    if (mTxAudioRoom != null) {
                        mTxAudioRoom.resumeAudioAfterFocusGain();
                    }
                }
            }, 300);
        } else {
            resumePush();
        }

        roomWebRL.onResume();
        if (luxGiftView != null) {
            luxGiftView.onResume();
        }
        if (hasStartShow) {
            if (RoomService.valied()) {
                RoomService.getInstance().restartPlay();
            }
        }
        // Runs on every real resume, so the service never keeps a held room while this screen is
        // showing.
        checkFloatView();
        if (room_profileView != null) {
            room_profileView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (room_profileView != null) {
            room_profileView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        pausePush();
        if (luxGiftView != null) {
            luxGiftView.onPause();
        }
        if (hasStartShow) {
            if (RoomService.valied()) {
                RoomService.getInstance().pausePlay();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (keyboardHeightObserver != null) {
            keyboardHeightObserver.close();
        }

        releaseSettingChangeObserver();
        // While the room is held by the floating window, RTC, the room and the push are left
        // running, because RoomService now owns mTxAudioRoom.
        if (!isHoldRoom) {
            stopRTC();
            txExitRoom();
            stopPush();
        }
        // 释放线程池
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        if (roomRankFullRL != null) {
            roomRankFullRL.release();
        }
        releaseRoomViews();
        releaseBitmaps();

        // Same hold rule as above: the push is released only when the room is not handed over.
        if (!isHoldRoom) {
            releasePush();
        }


        if(mLiveTimeHandler!=null){
            // Drops any pending tick so it cannot run after the activity is destroyed.
            mLiveTimeHandler.removeCallbacks(mLiveTimeRunnable);
            // 清空引用
            mLiveTimeHandler = null;
        }

        super.onDestroy();
    }

    private void startRTC(String url) {
        // Repeat calls are no-ops until stopRTC clears isRtcOn.
        if (isRtcOn) {
            return;
        }
        isRtcOn = true;

        registSettingChangeObserver();
    }

    private void registSettingChangeObserver() {
        if (mSettingObserver == null) {
            // With a null handler, onChange is delivered on a binder thread, not the UI thread.
            mSettingObserver = new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange) {
                }
            };
            ContentResolver resolver = getApplicationContext().getContentResolver();
            // true also covers URIs under Settings.System, so every system setting change is
            // reported.
            resolver.registerContentObserver(Settings.System.CONTENT_URI, true, mSettingObserver);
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
            isPkStartTime = false;
            isPkEndTime = false;
            releaseSettingChangeObserver();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void showRankList() {
        if (roomRankFullRL != null) {
            roomRankFullRL.show();
            // Slides the rank list in from its own width to the left edge. hasTransViewRight marks
            // it as shown.
            roomRankFullRL.animateViewX(roomRankFullRL.getWidth(), viewAniTime);
            hasTransViewRight = true;
        }
    }

    //抽奖
    private void openChouJiangGame() {
        if (choujiangView != null) {
            choujiangView.showGame(this, mRoomNumber);
        }
    }

    //砸蛋
    private void openZaDanGame() {
        if (choujiangView != null) {
            choujiangView.showZaDan(this, mRoomNumber);
        }
    }

    @Override
    protected void openUrlGame(String url, float h_w) {
        super.openUrlGame(url, h_w);
        // A positive height ratio means a game docked at the bottom; otherwise the URL opens in
        // the lottery view.
        if (h_w > 0) {
            //底部的游戏
            String surl = UrlHelper.paramUrlRoomGame(url,mUserInfo.token,mRoomNumber);
            // Opening the game that is already docked only repeats the icon click. A new URL
            // replaces the room game and sets the bottom URL, and its ratio is stored as text.
            if(surl.equals(mRoomInfo.bottom_url)){
                iconGameClick();
            }else{
                mRoomInfo.game_url = "";
                mRoomInfo.bottom_url = surl;
                mRoomInfo.bottom_url_height = String.valueOf(h_w);
                roomWebRL.setRoomInfo(mRoomInfo);
            }
        } else {
            if (choujiangView != null) {
                choujiangView.showUrlGame(this, mRoomNumber, url);
            }
        }
    }

    //骰子
    private void randomShaiZi() {
        ArrayList<EmojiSvgaItem> emojis = ShaiziSvgaHelper.loadEmojis(getResources());
        if (!ListUtil.isEmptyOrNull(emojis)) {
            // Picks an index from 0 to size minus 1. The tag is sent only when the service is
            // live, so nothing happens otherwise.
            int i = new Random().nextInt(emojis.size());

            if (RoomService.valied()) {
                RoomService.getInstance().sendMessage(emojis.get(i).tag);
            }

        }


    }
}
