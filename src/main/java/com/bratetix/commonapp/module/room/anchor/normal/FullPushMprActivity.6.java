package com.bratetix.commonapp.module.room.anchor.normal;
import android.content.Intent;
import android.database.ContentObserver;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.game.GameListDialog;
import com.bratetix.commonapp.module.room.dialog.game.GameListListener;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.LianMaiPkView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.MarryLoveView;
import com.bratetix.commonapp.module.room.extra.wan.viewer.WanListView;
import com.bratetix.commonapp.module.shop.activity.fansgroup.ShowFGListEvent;
import com.bratetix.commonapp.module.yushang.view.product.RoomProductListView;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.widget.dialog.ExplainTipDialog;
import com.bratetix.commonapp.widget.dialog.SaveTipCache;
import com.bratetix.commonapp.widget.view.edit.KeyboardHeightObserver;
import com.bratetix.commonapp.widget.view.room.MprView;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuListView;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuListView;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.live.entity.TeamPkStartInfo;
import com.tencent.txcloud.GenerateTestUserSig;
import java.util.concurrent.ExecutorService;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {

    private MprView mprView;
    private RoomBottomIconView bottomIconView;
    private KeyboardHeightObserver keyboardHeightObserver;
    private LianMaiPkView lianmaiPkView;
    private LuxGiftView luxGiftView;
    private MarryLoveView marryLoveView;
    private MixUserListView mixuserListView;
    private PKValueView pkValueView;
    private LinearLayout pointLL;
    private RoomWebRL roomWebRL;
    private View tv_duankai;
    private ExecutorService mExecutorService;
    private boolean isPkStartTime;
    private boolean isPkEndTime;
    private boolean isRtcOn = false;
    private boolean is3pk = false;
    private long pkStartTime = -1l;

    private boolean isLianMaiTime = false;
    private boolean isTeamPkStartTime = false;
    private boolean isTeamPkPrepareTime = false;
    private boolean isTeamPkEndTime = false;
    private boolean isMarryReadyTime = false;
    private boolean isMarryStartTime = false;
    private boolean isMarryPubTime = false;
    private boolean isMarryEndTime = false;
    private TeamPkStartInfo mTeamPkStartInfo;

    private GameListDialog mGameDialog;

    @Override
    protected void onStop() {
        super.onStop();
        pausePush();
        if (luxGiftView != null) {
            luxGiftView.onPause();
        }
        // Service playback is paused only once the show has started.
        if (hasStartShow && RoomService.valied()) {
            RoomService.getInstance().pausePlay();
        }
    }

    @Override
    public void finish() {
        // Multi PK and the room service are stopped before super.finish so they end with this
        // screen.
        stopTxPkMulti(true);
        if (RoomService.valied()) {
            Intent stopIntent = new Intent(this, RoomService.class);
            stopService(stopIntent);
        }
        stopCameraPreview();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (keyboardHeightObserver != null) {
            keyboardHeightObserver.close();
        }
        releaseSettingChangeObserver();
        stopTxPkMulti(true);
        // stopRTC clears isLianMaiTime whenever RTC was on, so the finishLianMai branch below only
        // runs if lianmai was flagged without RTC. Reordering these steps changes when
        // finishLianMai is called.
        stopRTC();
        stopPush();
        if (isLianMaiTime) {
            if (RoomService.valied()) {
                RoomService.getInstance().finishLianMai();
            }
        }
        if (mExecutorService != null) {
            // shutdownNow also interrupts running tasks; the field is nulled so a later destroy
            // skips this block.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        releaseRoomViews();
        releaseBitmaps();
        releasePush();
        saveBeauty();
        super.onDestroy();
    }


    /**
     * True if the lianmai PK view or marry view is visible, or any team PK or marry phase flag is
     * set. Plain PK and lianmai flags are not counted here, unlike isInRTCTime.
     */
    private boolean isLianMaiPkRtc() {
        boolean isLianMaiRtc = false;
        if (lianmaiPkView != null && lianmaiPkView.getVisibility() == View.VISIBLE) {
            isLianMaiRtc = true;
        }
        if (marryLoveView != null && !isLianMaiRtc) {
            if (marryLoveView.getVisibility() == View.VISIBLE) {
                isLianMaiRtc = true;
            }
        }
        if (!isLianMaiRtc) {
            isLianMaiRtc = isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime
                    || isMarryReadyTime || isMarryStartTime || isMarryPubTime
                    || isMarryEndTime;
        }
        return isLianMaiRtc;
    }

    private boolean isLuanDouPk() {
        if (mTeamPkStartInfo == null) {
            return false;
        }
        // Only pk_type 1 counts; no team PK info means false.
        return mTeamPkStartInfo.pk_type == 1 ? true : false;
    }

    /**
     * Defaults to a two-party PK.
     */
    private void startRTC(String server) {
        startRTC(server, 2);
    }

    private int mPkNum;

    private void startRTC(String server, int pk_num) {
        // Skip only when RTC is already on, the PK has started and the participant count is
        // unchanged. A new pk_num (say 2 to 3) re-measures the layout and restarts remote play.
        if (isRtcOn && isPkStartTime && mPkNum == pk_num) {
            return;
        }
        this.mPkNum = pk_num;
        if (!isLianMaiTime) {
            mesureHalfVideoPosition(pk_num);
        }
        isRtcOn = true;
        startPlayOtherUser();
        if (!isLianMaiTime) {//连麦时禁用
            // -1 means no PK start recorded yet. The time and the 3pk icon are set once per RTC
            // session, and stopRTC resets it to -1.
            if (pkStartTime == -1l) {
                pkStartTime = DateUtil.getCurrentMS();
                bottomIconView.show3pkIcon();
            }
        }
        registSettingChangeObserver();
    }

    private void startRTCPusher() {
        // Set before getUserSig is called, so the static field already holds this room's stream id
        // when the signature request runs.
        GenerateTestUserSig.STREAM_ID = RoomHelper.getStreamId(mRoomInfo);
        getUserSig((code, msg) -> {
            startTxPush(mUserInfo.push_video_add);
            setTxMirror(isMirrorOn);
        });
        if (isMprRoom) {
            int marin = pointLL.getBottom() + DisplayUtil.dip2px(10, this);
            // Integer math, multiply before divide: a 1080 px wide screen gives 1080 * 278 / 375 =
            // 800, added to the margin.
            int bottom = marin + ScreenUtils.getAppScreenWidth() * 278 / 375;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mprView.getLayoutParams();
            lp.topMargin = marin;
            lp.bottomMargin = bottom;
            mprView.setLayoutParams(lp);
            mprView.setVisibility(View.VISIBLE);
        }
    }

    private ContentObserver mSettingObserver;

    private void registSettingChangeObserver() {
        // Registered at most once on the application context's resolver. It must be unregistered
        // on that same resolver, as releaseSettingChangeObserver does.
        if (mSettingObserver == null) {
            mSettingObserver = new ContentObserver(null) {
                public void onChange(boolean selfChange) {

                }
            };

            getApplicationContext().getContentResolver().
                    registerContentObserver(Settings.System.CONTENT_URI, true, mSettingObserver);
        }
    }

    /**
     * Safe to call repeatedly: stopRTC and onDestroy both call it, and the null check keeps the
     * unregister to one.
     */
    private void releaseSettingChangeObserver() {
        if (mSettingObserver != null) {
            getApplicationContext().getContentResolver().unregisterContentObserver(mSettingObserver);
            mSettingObserver = null;
        }
    }

    private boolean isInRTCTime() {
        return isPkStartTime || isPkEndTime || isLianMaiTime
                || isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime
                || isMarryReadyTime || isMarryPubTime || isMarryStartTime
                || isMarryEndTime;
    }

    private void stopRTC() {
        hideDuanKai();
        // The flags, timer and observer are reset only if RTC was on; the disconnect hint is
        // hidden on every call.
        if (isRtcOn) {
            isRtcOn = false;
            is3pk = false;
            check3pkMirror();
            isLianMaiTime = false;
            isPkStartTime = false;
            isPkEndTime = false;
            pkStartTime = -1l;
            bottomIconView.hide3pkIcon();
            releaseSettingChangeObserver();
            // onDestroy reaches here through stopRTC, so remote playback is only stopped while the
            // activity is still alive.
            if (!isDestroyed() && !isFinishing()) {
                stopPlayRemote();
            }
        }
    }

    private void showDuanKai() {
        // The disconnect hint is never shown during lianmai.
        if (!isLianMaiTime) {
            if (tv_duankai != null) {
                tv_duankai.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideDuanKai() {
        if (tv_duankai != null) {
            tv_duankai.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return super.onKeyDown(keyCode, keyEvent);
    }

    private ShouHuListView shouhuListView;

    private void showShouHuList() {
        if (shouhuListView != null) {
            shouhuListView.show(mRoomNumber);
        }
    }

    private GuiZuListView guizuListView;

    private void showGuiZuList() {
        if (guizuListView != null) {
            guizuListView.showGuiZu(mRoomNumber);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallToShowFGList(final ShowFGListEvent event) {
        if (mixuserListView != null) {
            mixuserListView.showFGList(mRoomNumber);
        }
    }

    private RoomProductListView roomProductListView;

    private void showYuShangMall() {
        if (roomProductListView != null) {
            roomProductListView.setNowModule(77);
            roomProductListView.setRoomShowId(mRoomInfo.showid);
            roomProductListView.show(mRoomInfo.userid);
        }
    }

    private FloatAdvFL floatAdvFL;

    @Override
    protected void setFloatAdvShowId() {
        super.setFloatAdvShowId();
        floatAdvFL.setRoomShowId(mRoomInfo.showid);
    }

    private WanListView wanListView;

    private void showWanList() {
        if (wanListView != null) {
            wanListView.show(true, mRoomNumber);
        }
    }

    private ExplainTipDialog explainTipDialog;

    private void showExTip() {
        // Built once; the OK button stores false for the game tip and then opens the game list.
        if (explainTipDialog == null) {
            explainTipDialog = new ExplainTipDialog(this);
            explainTipDialog.setWebHelpId(182);
            explainTipDialog.setListener(new ExplainTipDialog.Listener() {
                @Override
                public void onDialogBack() {
                    super.onDialogBack();
                }

                @Override
                public void onOkClick() {
                    super.onOkClick();
                    SaveTipCache.saveShowGameTip(getApplication(), false);
                    showGameList();
                }
            });
        }
        explainTipDialog.show();
    }

    private void showGameList() {
        // Created once and reused, so the listener is bound only here.
        if (mGameDialog == null) {
            mGameDialog = new GameListDialog(this);
            mGameDialog.setListener(new GameListListener() {
                @Override
                public void onSelected(GameItem gi) {
                    // Only one web area is filled at a time: a full-screen game clears bottom_url,
                    // any other game clears game_url. touch_height is updated only for full-screen
                    // games.
                    if (gi.isFullScreenGame()) {
                        mRoomInfo.game_url = gi.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url = "";
                        mRoomInfo.bottom_url_height = gi.height;
                        mRoomInfo.touch_height = gi.touch_height;
                    } else {
                        mRoomInfo.game_url = "";
                        mRoomInfo.bottom_url = gi.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url_height = gi.height;
                    }
                    roomWebRL.setRoomInfo(mRoomInfo);
                    mGameId = gi.gameid;
                }
            });
        }
        // Set on every show because the dialog instance is reused.
        mGameDialog.setRoomNumber(mRoomNumber);
        mGameDialog.show();
    }

    private void showPkYuYanJiaGame() {
        // Acts as a toggle: if this game is already shown, hand off to the game icon click,
        // otherwise load it into the bottom area.
        if (roomWebRL.isNowPKYuYanJia()) {
            iconGameClick();
        } else {
            roomWebRL.setPkValueView(pkValueView);
            mRoomInfo.game_url = "";
            mRoomInfo.bottom_url = RoomWebRL.getPKYuYanJiaUrl(mRoomNumber, mUserInfo.token);
            mRoomInfo.bottom_url_height = RoomWebRL.getPKYuYanJiaHeight();
            roomWebRL.setRoomInfo(mRoomInfo);
        }
    }

    private void deletePkYuYanJiaGame() {
        mRoomInfo.game_url = "";
        mRoomInfo.bottom_url = "";
        roomWebRL.setRoomInfo(mRoomInfo);
    }

    private boolean isMirrorOn = false;

}
