package com.bratetix.commonapp.module.room.anchor.normal;
import android.content.Intent;
import android.database.ContentObserver;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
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
import lib.textview.AlwaysMarqueeTextView;
import lib.util.DateUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Anchor room screen that pushes the anchor's stream full screen and switches into RTC playback of
 * other users for PK, lian mai, team PK and marry phases.
 */
public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {

    private RoomBottomIconView bottomIconView;


    private AlwaysMarqueeTextView roomMarqueeMsgView;// 跑马灯消息View
    private AlwaysMarqueeTextView tv_send_gift_msg;// 送礼跑到消息View

    private GuiZuListView guizuListView;
    private ShouHuListView shouhuListView;
    private ExecutorService mExecutorService;

    private RoomProductListView roomProductListView;
    private LianMaiPkView lianmaiPkView;
    private WanListView wanListView;
    private MixUserListView mixuserListView;
    private MarryLoveView marryLoveView;

    private LuxGiftView luxGiftView;
    private KeyboardHeightObserver keyboardHeightObserver;
    private ExplainTipDialog explainTipDialog;
    private PKValueView pkValueView;
    private RoomWebRL roomWebRL;
    private FloatAdvFL floatAdvFL;
    private GameListDialog mGameDialog;
    private View tv_duankai;
    private boolean isRtcOn = false;
    private boolean is3pk = false;
    /**
     * Holds -1 while no PK is timed; startRTC records the start time only from -1, and stopRTC
     * resets it to -1.
     */
    private long pkStartTime = -1;
    private int mPkNum;
    private boolean isPkStartTime;
    private boolean isPkEndTime;

    private boolean isLianMaiTime = false;

    private boolean isTeamPkStartTime = false;
    private boolean isTeamPkPrepareTime = false;
    private boolean isTeamPkEndTime = false;

    private boolean isMarryReadyTime = false;
    private boolean isMarryStartTime = false;
    private boolean isMarryPubTime = false;
    private boolean isMarryEndTime = false;

    private TeamPkStartInfo mTeamPkStartInfo;
    private boolean isMirrorOn = false;


    @Override
    protected void onPause() {
        super.onPause();

        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.onPause();
        }

        if (tv_send_gift_msg != null) {
            tv_send_gift_msg.onPause();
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
    public void finish() {
        stopTxPkMulti(true);
        if (RoomService.valied()) {
            Intent intent = new Intent(this, RoomService.class);
            stopService(intent);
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
        stopRTC();
        stopPush();
        // Lian mai is closed on the service only when it was active and the service is still
        // valid.
        if (isLianMaiTime && RoomService.valied()) {
            RoomService.getInstance().finishLianMai();
        }
        if (mExecutorService != null) {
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
     * True when the lian mai PK or marry view is visible, or any team PK or marry phase flag is
     * set. The chained checks act as one OR. Plain PK start and end flags are not counted here.
     */
    private boolean isLianMaiPkRtc() {
        boolean isRtcTime = false;
        if (lianmaiPkView != null && lianmaiPkView.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (marryLoveView != null && !isRtcTime) {
            if (marryLoveView.getVisibility() == View.VISIBLE) {
                isRtcTime = true;
            }
        }

        if (!isRtcTime) {
            if (isTeamPkPrepareTime) {//准备时间
                isRtcTime = true;
            }
            if (!isRtcTime && isTeamPkStartTime) {
                isRtcTime = true;
            }
            if (!isRtcTime && isTeamPkEndTime) {//结束阶段开启
                isRtcTime = true;
            }
            if (!isRtcTime && isMarryReadyTime) {
                isRtcTime = true;
            }
            if (!isRtcTime && isMarryStartTime) {
                isRtcTime = true;
            }
            if (!isRtcTime && isMarryPubTime) {
                isRtcTime = true;
            }
            if (!isRtcTime && isMarryEndTime) {//结束阶段开启
                isRtcTime = true;
            }
        }
        return isRtcTime;
    }

    private boolean isLuanDouPk() {
        if (mTeamPkStartInfo == null) {
            return false;
        }
        // False when no team PK info has been received.
        return mTeamPkStartInfo.pk_type == 1;
    }

    private void startRTC(String channelName) {
        // Defaults to two participants.
        startRTC(channelName, 2);
    }

    private void startRTC(String channelName, int pk_num) {
        // Repeated calls for a PK that is already running with the same participant count are
        // ignored, so the layout and start time are not redone.
        if (isRtcOn && isPkStartTime && mPkNum == pk_num) {
            return;
        }
        mPkNum = pk_num;
        // The video layout is measured for the PK count only outside lian mai. Lian mai also never
        // sets the PK start time or shows the 3pk icon.
        if (!isLianMaiTime) {
            mesureHalfVideoPosition(pk_num);
        }

        isRtcOn = true;
        startPlayOtherUser();

        if (!isLianMaiTime) {
            // Only the first start sets the time, so a restart with a new count keeps the original
            // PK start time.
            if (pkStartTime == -1) {
                pkStartTime = DateUtil.getCurrentMS();
                bottomIconView.show3pkIcon();
            }
        }

        registSettingChangeObserver();
    }

    private void startRTCPusher() {
        // The stream id is stored before the signature request. Pushing starts in its callback,
        // and the mirror setting is applied after the push starts.
        GenerateTestUserSig.STREAM_ID = RoomHelper.getStreamId(mRoomInfo);
        getUserSig((code, userSign) -> {
            startTxPush(mUserInfo.push_video_add);
            setTxMirror(isMirrorOn);
        });
    }


    private ContentObserver mSettingObserver;

    private void registSettingChangeObserver() {
        // The null check keeps the observer from being registered twice. It stays registered until
        // stopRTC or onDestroy releases it.
        if (mSettingObserver == null) {
            mSettingObserver = new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange) {
                }
            };
            getApplicationContext()
                    .getContentResolver()
                    .registerContentObserver(
                            Settings.System.CONTENT_URI, true,
                            mSettingObserver);
        }
    }


    private void releaseSettingChangeObserver() {
        if (mSettingObserver != null) {
            getApplicationContext().getContentResolver().unregisterContentObserver(this.mSettingObserver);
            mSettingObserver = null;
        }
    }

    /**
     * True during any PK, lian mai, team PK or marry phase.
     */
    private boolean isInRTCTime() {
        boolean rs = false;
        if (isPkStartTime || isPkEndTime) {
            rs = true;
        } else if (isLianMaiTime
                || isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime
                || isMarryReadyTime || isMarryPubTime || isMarryStartTime || isMarryEndTime
        ) {
            rs = true;
        }
        return rs;
    }


    private void stopRTC() {
        // The disconnect view is hidden even when RTC is already off.
        hideDuanKai();
        if (isRtcOn) {
            isRtcOn = false;
            // is3pk is cleared before check3pkMirror so the mirror check sees the 3pk state as
            // ended.
            is3pk = false;
            check3pkMirror();
            isLianMaiTime = false;
            isPkStartTime = false;
            isPkEndTime = false;
            pkStartTime = -1;
            bottomIconView.hide3pkIcon();
            releaseSettingChangeObserver();
            // Remote playback is stopped here only while the activity is still alive. The
            // onDestroy teardown handles it otherwise.
            if (!isDestroyed() && !isFinishing()) {
                stopPlayRemote();

            }
        }
    }

    private void showDuanKai() {
        // The disconnect hint is never shown during lian mai.
        if (!isLianMaiTime) {
            if (tv_duankai != null) {
                tv_duankai.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideDuanKai() {
        if (tv_duankai != null) {
            // INVISIBLE keeps the view's layout space.
            tv_duankai.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    private void showShouHuList() {
        if (shouhuListView != null) {
            shouhuListView.show(mRoomNumber);
        }
    }

    private void showGuiZuList() {
        if (guizuListView != null) {
            guizuListView.showGuiZu(mRoomNumber);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallToShowFGList(ShowFGListEvent event) {
        if (mixuserListView != null) {
            mixuserListView.showFGList(mRoomNumber);
        }
    }

    private void showYuShangMall() {
        if (roomProductListView != null) {
            roomProductListView.setNowModule(77);
            roomProductListView.setRoomShowId(mRoomInfo.showid);
            roomProductListView.show(mRoomInfo.userid);
        }
    }

    @Override
    protected void setFloatAdvShowId() {
        super.setFloatAdvShowId();
        floatAdvFL.setRoomShowId(mRoomInfo.showid);
    }

    private void showWanList() {
        if (wanListView != null) {
            wanListView.show(true, mRoomNumber);
        }
    }


    private void showExTip() {
        // The dialog is built once and reused. Pressing OK turns the game tip off and opens the
        // game list.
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
        // The dialog and its listener are built once. The room number is set again on every show.
        if (mGameDialog == null) {
            mGameDialog = new GameListDialog(this);
            mGameDialog.setListener(new GameListListener() {
                @Override
                public void onSelected(GameItem game) {
                    // Only one of the two URLs is set at a time. A full-screen game uses game_url
                    // and clears bottom_url, and any other game does the opposite. touch_height
                    // changes only for full-screen games.
                    if (game.isFullScreenGame()) {
                        mRoomInfo.game_url = game.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url = "";
                        mRoomInfo.bottom_url_height = game.height;
                        mRoomInfo.touch_height = game.touch_height;
                    } else {
                        mRoomInfo.game_url = "";
                        mRoomInfo.bottom_url = game.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url_height = game.height;
                    }
                    roomWebRL.setRoomInfo(mRoomInfo);
                    mGameId = game.gameid;
                }
            });
        }
        mGameDialog.setRoomNumber(mRoomNumber);
        mGameDialog.show();
    }


    private void showPkYuYanJiaGame() {
        // This acts as a toggle: when the game is already shown, the game icon handler runs.
        // Otherwise the PK value view is attached before the room info is applied.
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
        // Both URLs are cleared so that no game view remains.
        mRoomInfo.game_url = "";
        mRoomInfo.bottom_url = "";
        roomWebRL.setRoomInfo(mRoomInfo);
    }

}
