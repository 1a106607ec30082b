package com.bratetix.commonapp.module.room.anchor.normal;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.screen.ScreenCache;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.lianmai.LianMaiExtraBmData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryExtraBmData;
import com.bratetix.commonapp.module.room.extra.likeyy.view.LianMaiPkView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.MarryLoveView;
import com.bratetix.commonapp.module.room.extra.pk.PKGoOnDialog;
import com.bratetix.commonapp.module.room.extra.pk.muteview.PkMuteView;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.live.entity.MarryEndInfo;
import com.bratetix.live.entity.MarryLoveResultInfo;
import com.bratetix.live.entity.PKEndInfo;
import com.bratetix.live.entity.PKStartInfo;
import com.bratetix.live.entity.TeamPKEndInfo;
import com.bratetix.live.entity.TeamPkStartInfo;
import lib.textview.AlwaysMarqueeTextView;
import lib.util.BitmapUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {

    private PKValueView pkValueView;
    private ImageView iv_pk_cf_help;
    private ImageView iv_pk_yuyanjia;
    private LianMaiPkView lianmaiPkView;
    private MarryLoveView marryLoveView;

    private PKGoOnDialog pkGoOnDialog;
    private PkMuteView pkMuteView;
    private PkMuteView pkMuteView2;

    private PKStartInfo mPkStartInfo;
    private PKEndInfo mPkEndInfo;
    private boolean isPkEndTime;

    private TeamPkStartInfo mTeamPkStartInfo;
    private TeamPKEndInfo teamPKEndInfo;
    private boolean isTeamPkStartTime = false;
    private boolean isTeamPkPrepareTime = false;
    private boolean isTeamPkEndTime = false;

    private boolean isMarryReadyTime = false;
    private boolean isMarryStartTime = false;
    private boolean isMarryPubTime = false;
    private boolean isMarryEndTime = false;

    private RoomBottomIconView bottomIconView;//直播底部按钮状态
    private RedPackFramLayout redpackFL;
    private ServiceRedPackFramLayout serviceredpackFL;

    private RoomMsgRL roomMsgRL;
    private NormalFlyMsgView roomFlyMsgFL;

    private RoomWebRL roomWebRL;
    private LuxGiftView luxGiftView;
    private AlwaysMarqueeTextView roomMarqueeMsgView;
    private AlwaysMarqueeTextView tv_send_gift_msg;

    private boolean is3pk = false;
    private boolean isVideoOn = true;

    /**
     * Puts the local room's score in the first slot. For a three-way PK the win flags follow slot
     * order, not the from/to/three fields. Needs mPkEndInfo to be set before it is called.
     */
    private void checkPkValueStatus(String fromroom) {
        pkValueView.setIs3pk(is3pk);
        if (is3pk) {
            boolean fromw = false;
            boolean tow = false;
            boolean threeww = false;
            String[] winners = mPkEndInfo.getWinners();
            // Local room is "from", so the slots follow the field order (from, to, three) and each
            // winner sets the flag of its own slot.
            if (mRoomNumber.equals(mPkEndInfo.from)) {
                pkValueView.notifyValue(mPkEndInfo.fromvalue, mPkEndInfo.tovalue, mPkEndInfo.three_value);
                pkValueView.notifyTop3User(mPkEndInfo.usersfrom, mPkEndInfo.usersto, mPkEndInfo.three_topuserarr);
                if (!ListUtil.isEmptyOrNull(winners)) {
                    int length = winners.length;
                    for (int i = 0; i < length; i++) {
                        String one = winners[i];
                        if (one.equals(mPkEndInfo.from)) {
                            fromw = true;
                        } else if (one.equals(mPkEndInfo.to)) {
                            tow = true;
                        } else if (one.equals(mPkEndInfo.three)) {
                            threeww = true;
                        }
                    }
                }
            } else if (mRoomNumber.equals(mPkEndInfo.to)) {
                pkValueView.notifyValue(mPkEndInfo.tovalue, mPkEndInfo.fromvalue, mPkEndInfo.three_value);
                pkValueView.notifyTop3User(mPkEndInfo.usersto, mPkEndInfo.usersfrom, mPkEndInfo.three_topuserarr);
                if (!ListUtil.isEmptyOrNull(winners)) {
                    int length = winners.length;
                    for (int i = 0; i < length; i++) {
                        String one = winners[i];
                        if (one.equals(mPkEndInfo.from)) {
                            tow = true;
                        } else if (one.equals(mPkEndInfo.to)) {
                            fromw = true;
                        } else if (one.equals(mPkEndInfo.three)) {
                            threeww = true;
                        }
                    }
                }
            } else if (mRoomNumber.equals(mPkEndInfo.three)) {
                pkValueView.notifyValue(mPkEndInfo.three_value, mPkEndInfo.fromvalue, mPkEndInfo.tovalue);
                pkValueView.notifyTop3User(mPkEndInfo.three_topuserarr, mPkEndInfo.usersfrom, mPkEndInfo.usersto);
                if (!ListUtil.isEmptyOrNull(winners)) {
                    int length = winners.length;
                    for (int i = 0; i < length; i++) {
                        String one = winners[i];
                        if (one.equals(mPkEndInfo.from)) {
                            tow = true;
                        } else if (one.equals(mPkEndInfo.to)) {
                            threeww = true;
                        } else if (one.equals(mPkEndInfo.three)) {
                            fromw = true;
                        }
                    }
                }
            }
            // If the local room matches none of from, to or three, no flag is set and every slot
            // shows as not winning.
            pkValueView.stop(fromw, tow, threeww);
        } else {
            // In a two-way PK the third value is fixed at "0" and there is no third top-user list.
            // Here the winner comes from fromroom, not from the winners array.
            pkValueView.notifyValue(mPkEndInfo.fromvalue, mPkEndInfo.tovalue, "0");
            pkValueView.notifyTop3User(mPkEndInfo.usersfrom, mPkEndInfo.usersto, null);
            if (fromroom.equals(mPkEndInfo.from)) {//pk赢了
                pkValueView.stop(true, false, false);
            } else if (fromroom.equals(mPkEndInfo.to)) {//pk赢了
                pkValueView.stop(false, true, false);
            } else {//pk平局
                pkValueView.stop(false, false, false);
            }
        }
        pkValueView.showUserPkImg(mPkEndInfo.from_level_image, mPkEndInfo.to_level_image);
    }

    private void showPkView() {
        pkValueView.setBaseHeight(pkvvy, pkvvh);
        pkValueView.setStatusHeight(pkvvstatush);
        showPkExtraBm();
        if (pkMuteView != null) {
            // The first mute toggle shows the state of the anchor picked by getCenterNumber for
            // this room. The second toggle, used only in a three-way PK, shows the one picked by
            // getRightNumber.
            boolean m = getAnchorMute(mPkStartInfo.getCenterNumber(mRoomNumber));
            pkMuteView.changeStatus(m);
            pkMuteView.setVisibility(View.VISIBLE);
        }
        if (is3pk) {
            if (pkMuteView2 != null) {
                boolean m = getAnchorMute(mPkStartInfo.getRightNumber(mRoomNumber));
                pkMuteView2.changeStatus(m);
                pkMuteView2.setVisibility(View.VISIBLE);
            }
        }
        showDuanKai();
        // The message area is resized after a 500 ms delay. It reads the PK view's bottom edge, so
        // it must wait until that view has been laid out.
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                resizeMsgMaxHeight();
            }
        }, 500);
    }

    private void hidePkView() {
        // The PK session, its streams and its views are torn down only once the end phase is
        // flagged. The help icons and the message height below are reset on every call.
        if (isPkEndTime) {
            mPkStartInfo = null;
            stopTxPK();
            stopRTC();
            isPkEndTime = false;
            pkValueView.hide();
            hidePkExtraBm();
            if (pkMuteView != null) {
                pkMuteView.setVisibility(View.INVISIBLE);
            }
            if (pkMuteView2 != null) {
                pkMuteView2.setVisibility(View.INVISIBLE);
            }
        }

        if (iv_pk_cf_help != null) {
            iv_pk_cf_help.setVisibility(View.INVISIBLE);
        }
        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.setVisibility(View.INVISIBLE);
        }
        resizeMsgMaxHeight();
    }

    private void showLianMaiPKView() {
        if (lianmaiPkView != null) {
            // Full setup (measure, size, mode, views) runs only on the first show. While the view
            // is already visible, only the prepare phase re-prepares it, and the start or end info
            // is not applied again.
            if (lianmaiPkView.getVisibility() != View.VISIBLE) {
                mesureHalfVideoPosition();
                mesurePkViewPosition();
                lianmaiPkView.setBaseHeight(pkvvy, pkvvh);
                lianmaiPkView.setStatusHeight(pkvvstatush);
                lianmaiPkView.setPKMode(isLuanDouPk());
                lianmaiPkView.prepareViews(true);
                // Team info is taken from the start info while running and from the end info after
                // the end. In any other phase no room info is set.
                if (isLuanDouPk()) {
                    if (isTeamPkStartTime) {
                        lianmaiPkView.setRoomInfo(mTeamPkStartInfo);
                    } else if (isTeamPkEndTime) {
                        lianmaiPkView.setRoomInfo(teamPKEndInfo);
                    }
                }
                runAbsHandler(new Runnable() {
                    @Override
                    public void run() {
                        resizeMsgMaxHeight();
                    }
                }, 500);
            } else {
                if (isTeamPkPrepareTime) {
                    lianmaiPkView.rePrepare(true);
                }
            }
        }
        showPkExtraBm();
        // In luandou mode the RTC channel is built from both rooms, e.g. "1001pk1002". This needs
        // mTeamPkStartInfo to be non-null. Otherwise the channel is the local room number.
        if (isLuanDouPk()) {
            startRTC(mTeamPkStartInfo.left_roomnumber + "pk" + mTeamPkStartInfo.right_roomnumber);
        } else {
            startRTC(mRoomNumber);
        }
        bottomIconView.showVideoControl(true);
    }

    private void hideLianMaiPkView() {
        if (lianmaiPkView != null) {
            lianmaiPkView.hide();
            resizeMsgMaxHeight();
        }
        stopRTC();
        hidePkExtraBm();
        // All team-PK phase flags are cleared together, so the next start message must set them
        // again. Video is marked on again because the video control is hidden.
        mTeamPkStartInfo = null;
        isTeamPkPrepareTime = false;
        isTeamPkStartTime = false;
        isTeamPkEndTime = false;
        bottomIconView.showVideoControl(false);
        isVideoOn = true;
    }

    private void changeLianMaiPKStatus() {
        // The view is shown in both the prepare and the start phase. The countdown, weapon levels
        // and user states are applied only in the start phase.
        if (isTeamPkStartTime || isTeamPkPrepareTime) {
            showLianMaiPKView();
        }
        if (isTeamPkStartTime) {
            if (lianmaiPkView != null) {
                lianmaiPkView.startPK(mTeamPkStartInfo.time);
                lianmaiPkView.setCurrentLeftLevel(mTeamPkStartInfo.wuqileft);
                lianmaiPkView.setCurrentRightLevel(mTeamPkStartInfo.wuqiright);
                lianmaiPkView.initUserStatus(mTeamPkStartInfo.userinfo);
            }
        }
    }

    private void showMarryLoveView() {
        if (marryLoveView != null) {
            if (marryLoveView.getVisibility() != View.VISIBLE) {
                mesureHalfVideoPosition();
                mesurePkViewPosition();
                marryLoveView.setBaseHeight(pkvvy, pkvvh);
                marryLoveView.prepareViews(true);
                runAbsHandler(new Runnable() {
                    @Override
                    public void run() {
                        resizeMsgMaxHeight();
                    }
                }, 500);
            } else {
                // Same first-show rule as the team PK view: when already visible, only the ready
                // phase re-prepares it.
                if (isMarryReadyTime) {
                    marryLoveView.rePrepare(true);
                }
            }
        }
        showMarryExtraBm();
        startRTC(mRoomNumber);
        bottomIconView.showVideoControl(true);
    }

    private void hideMarryLoveView() {
        if (marryLoveView != null) {
            marryLoveView.hide();
            resizeMsgMaxHeight();
        }
        stopRTC();
        hideMarryExtraBm();
        isMarryReadyTime = false;
        isMarryStartTime = false;
        isMarryPubTime = false;
        isMarryEndTime = false;
        bottomIconView.showVideoControl(false);
        isVideoOn = true;
    }

    private void changeMarryLoveStatus() {
        if (isMarryReadyTime || isMarryStartTime || isMarryPubTime || isMarryEndTime) {
            showMarryLoveView();
        }
        // Only one marry step runs per call, by priority start, then publish, then end. The
        // publish and end steps hand over the last stored result or end info.
        if (marryLoveView != null) {
            if (isMarryStartTime) {
                marryLoveView.startMarryLove();
            } else if (isMarryPubTime) {
                marryLoveView.publicMarryLove(marryLoveResultInfo);
            } else if (isMarryEndTime) {
                marryLoveView.startWedding(marryEndInfo);
            }
        }
    }

    private void showGoOnPkDialog() {
        // The dialog and its listener are created once and reused. The listener reads mPkStartInfo
        // when a button is pressed, not when the dialog is built.
        if (pkGoOnDialog == null) {
            pkGoOnDialog = new PKGoOnDialog(FullPushActivity.this);
            pkGoOnDialog.setListener(new PKGoOnDialog.Listener() {
                @Override
                public void onAgain() {
                    super.onAgain();
                    if (mPkStartInfo != null) {
                        // "Again" asks for a new PK with whichever side of the last PK is not this
                        // room. Nothing is sent if that start info has already been cleared.
                        String another = mRoomNumber.equals(mPkStartInfo.from) ? mPkStartInfo.to : mPkStartInfo.from;
                        int delayTime = 5;
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhuboPK(mRoomNumber, another, String.valueOf(delayTime));
                        }
                    }
                }

                @Override
                public void onNext() {
                    super.onNext();
                    int delayTime = 5;
                    if (RoomService.valied()) {
                        // "Next" sends an empty opponent, with the same delay of 5 passed as a
                        // string.
                        RoomService.getInstance().applyZhuboPK(mRoomNumber, "", String.valueOf(delayTime));
                    }
                }
            });
        }
        pkGoOnDialog.show();
    }

    private int pkvvh;
    private int pkvvstatush;
    private int pkvvy;

    private MarryEndInfo marryEndInfo;
    private MarryLoveResultInfo marryLoveResultInfo;

    private void showLianMaiView() {
        mesureHalfVideoPosition();
        mesurePkViewPosition();
        showLianMaiExtraBm();
    }

    private void hideLianMaiView() {
        hideLianMaiExtraBm();
    }

    private Bitmap mScreenBGBM;//默认无固定背景的背景图
    private ImageView iv_push_above_bottom;
    private ImageView iv_push_above_top;

    /**
     * The marry background uses these same two image views, so hiding either background also
     * clears the other.
     */
    private void showLianMaiExtraBm() {
        if (mScreenBGBM != null && !mScreenBGBM.isRecycled()) {
            if (iv_push_above_bottom != null) {
                iv_push_above_bottom.setImageBitmap(mScreenBGBM);
                iv_push_above_bottom.setVisibility(View.VISIBLE);
            }
            if (iv_push_above_top != null) {
                iv_push_above_top.setImageBitmap(mScreenBGBM);
                iv_push_above_top.setVisibility(View.VISIBLE);
            }
        } else {
            // When the bitmap is not ready, it is decoded on a worker thread. The event then
            // brings control back here on the main thread to attach it.
            loadLianMaiExtraBitmap();
        }
    }

    private void hideLianMaiExtraBm() {
        if (iv_push_above_bottom != null) {
            iv_push_above_bottom.setImageBitmap(null);
            iv_push_above_bottom.setVisibility(View.INVISIBLE);
        }
        if (iv_push_above_top != null) {
            iv_push_above_top.setImageBitmap(null);
            iv_push_above_top.setVisibility(View.INVISIBLE);
        }
    }

    private Bitmap mMarryBitmap;

    private void loadLianMaiExtraBitmap() {
        // The decode runs off the main thread. Views are touched only in the main-thread
        // subscriber that receives the posted event.
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mScreenBGBM = BitmapUtil.resToBitmap(getResources(), R.drawable.room_common_bg);
                EventBus.getDefault().post(new LianMaiExtraBmData());
            }
        });

    }

    /**
     * The two onCloseBitmapData overloads are told apart only by event type, so each event type
     * must keep its own class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(LianMaiExtraBmData data) {
        showLianMaiExtraBm();
    }

    private void showMarryExtraBm() {
        if (mMarryBitmap != null && !mMarryBitmap.isRecycled()) {
            if (iv_push_above_bottom != null) {
                iv_push_above_bottom.setImageBitmap(mMarryBitmap);
                iv_push_above_bottom.setVisibility(View.VISIBLE);
            }
            if (iv_push_above_top != null) {
                iv_push_above_top.setImageBitmap(mMarryBitmap);
                iv_push_above_top.setVisibility(View.VISIBLE);
            }
        } else {
            loadMarryExtraBitmap();
        }
    }

    private void hideMarryExtraBm() {
        if (iv_push_above_bottom != null) {
            iv_push_above_bottom.setImageBitmap(null);
            iv_push_above_bottom.setVisibility(View.INVISIBLE);
        }
        if (iv_push_above_top != null) {
            iv_push_above_top.setImageBitmap(null);
            iv_push_above_top.setVisibility(View.INVISIBLE);
        }
    }

    private void loadMarryExtraBitmap() {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mMarryBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_room_bg);
                EventBus.getDefault().post(new MarryExtraBmData());
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(MarryExtraBmData data) {
        showMarryExtraBm();
    }

    private void resizeMsgMaxHeight() {
        int top = 0;
        int msgSuitHeight = 0;
        // The area below the first visible overlay limits the message list, in this order: team PK
        // view, then marry view, then PK bar. A msgSuitHeight of 0 means nothing has matched yet.
        if (lianmaiPkView != null && lianmaiPkView.getVisibility() == View.VISIBLE) {
            top = (int) DisplayUtil.getViewBottomY(lianmaiPkView);
            msgSuitHeight = ScreenCache.getCache(getApplication()).screenHeight - top;
        }
        if (marryLoveView != null && msgSuitHeight == 0 && marryLoveView.getVisibility() == View.VISIBLE) {
            top = (int) DisplayUtil.getViewBottomY(marryLoveView.getBottomView());
            msgSuitHeight = ScreenCache.getCache(getApplication()).screenHeight - top;
        }
        if (pkValueView != null && msgSuitHeight == 0 && pkValueView.getVisibility() == View.VISIBLE) {
            // This PK bar layout, or a bar height that is not positive, leaves top at 0, so the
            // height falls back to the default cap.
            if (pkValueView.isBUI() || pkvvh <= 0) {
                top = 0;
                msgSuitHeight = 0;
            } else {
                top = (int) DisplayUtil.getViewBottomY(pkValueView.getBottomView());
                msgSuitHeight = ScreenCache.getCache(getApplication()).screenHeight - top;
            }
        }
        if (redpackFL != null) {
            // The red packet layers are moved to the same top edge, or to 0 when no overlay is
            // visible.
            redpackFL.reSizeTop(top);
        }
        if (serviceredpackFL != null) {
            serviceredpackFL.reSizeTop(top);
        }
        // The message list may use at most a third of the screen. For example, on a 1920 px screen
        // the cap is 639 px. An overlay ending at 1500 px leaves 420 px, which is kept, and 0
        // falls back to 639.
        int maxh = (int) (ScreenCache.getCache(getApplication()).screenHeight * 0.333f);
        if (msgSuitHeight == 0 || msgSuitHeight > maxh) {
            msgSuitHeight = maxh;
        }
        if (roomMsgRL != null) {
            roomMsgRL.setMaxHeight(msgSuitHeight, true);
            if (roomFlyMsgFL != null) {
                // The fly message line is set after setMaxHeight so that it uses the message
                // list's new top.
                roomFlyMsgFL.setBottomY(roomMsgRL.getMsgTop());

            }
        }

    }

    private int realResumeCheck = 0;

    /**
     * 使用服务时跳过首次onResumed，之后服务可用时才真正恢复
     */
    @Override
    protected void onResumed() {
        super.onResumed();
        if (RoomService.USE_SERVICE) {
            // The counter is never reset, so only the first call is skipped. Every later resume
            // runs realResumed while the service is valid.
            realResumeCheck++;
            if (RoomService.valied() && realResumeCheck > 1) {
                realResumed();
            }
        } else {
            realResumed();
        }
    }

    private void realResumed() {
        resumePush();
        if (roomWebRL != null) {
            roomWebRL.onResume();
        }
        if (luxGiftView != null) {
            luxGiftView.onResume();
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.onResume();
        }
        if (tv_send_gift_msg != null) {
            tv_send_gift_msg.onResume();
        }
        // Playback is restarted only after the show has started and only while the service is
        // valid.
        if (hasStartShow) {
            if (RoomService.valied()) {
                RoomService.getInstance().restartPlay();
            }
        }
    }
}
