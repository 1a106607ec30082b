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

public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {


    /**
     * Counts calls to onResumed while the room service is in use. The first resume is skipped and
     * later ones go through only when the service is valid. The count still grows while the
     * service is invalid.
     */
    private int realResumeCheck = 0;
    private TeamPkStartInfo mTeamPkStartInfo;//IM收到的开始数据
    private TeamPKEndInfo teamPKEndInfo;//结束数据
    private LianMaiPkView lianmaiPkView;//连麦PK界面
    private MarryEndInfo marryEndInfo;//IM收到的结束数据
    private MarryLoveResultInfo marryLoveResultInfo;//IM收到的公布数据
    private MarryLoveView marryLoveView;//真爱公布界面

    private PKValueView pkValueView;//pk
    private PkMuteView pkMuteView;
    private PkMuteView pkMuteView2;//三人PK时右边用户的
    private PKGoOnDialog pkGoOnDialog;//PK时可以继续PK的界面
    private Bitmap mScreenBGBM;
    private Bitmap mMarryBitmap;

    private boolean is3pk = false;//是否三人pk
    private int pkvvstatush;//pkvv的状态栏高度
    private int pkvvh;//pkvv的实际高度
    private int pkvvy;//pkvv的实际Y

    private RoomMsgRL roomMsgRL;
    private NormalFlyMsgView roomFlyMsgFL;
    private RoomWebRL roomWebRL;
    private RedPackFramLayout redpackFL;
    private ServiceRedPackFramLayout serviceredpackFL;
    private AlwaysMarqueeTextView roomMarqueeMsgView;
    private LuxGiftView luxGiftView;
    private AlwaysMarqueeTextView tv_send_gift_msg;
    private RoomBottomIconView bottomIconView;

    private ImageView iv_pk_cf_help;
    private ImageView iv_pk_yuyanjia;

    private ImageView iv_push_above_top;// 推流页最上层的View
    private ImageView iv_push_above_bottom;// 推流页最上层的View

    private PKStartInfo mPkStartInfo;//IM收到的开始命令对象
    private boolean isPkEndTime = false;//PK是否结束
    private PKEndInfo mPkEndInfo;//PK结束的对象
    private boolean isVideoOn = true;

    private boolean isTeamPkStartTime = false;//PK是否已开始
    private boolean isTeamPkPrepareTime = false;//PK是否处于准备阶段
    private boolean isTeamPkEndTime = false;//PK是否已结束

    private boolean isMarryReadyTime = false;//准备时间
    private boolean isMarryStartTime = false;//开始
    private boolean isMarryPubTime = false;//公布
    private boolean isMarryEndTime = false;//婚事成功


    /**
     * Fills the PK value view from mPkEndInfo, with this room's own value and top users always in
     * the first slot. For example, when this room is "to", the order becomes to, from, three, and
     * a winner equal to from sets secondWin. If mRoomNumber matches none of from, to or three in a
     * three-person PK, values are not updated and stop gets all false.
     */
    private void checkPkValueStatus(String endUserID) {
        pkValueView.setIs3pk(is3pk);
        if (is3pk) {
            String[] winners = mPkEndInfo.getWinners();
            // 顺序：自己、第二位、第三位
            boolean selfWin = false;
            boolean secondWin = false;
            boolean thirdWin = false;
            if (mRoomNumber.equals(mPkEndInfo.from)) {//我是发起者
                pkValueView.notifyValue(mPkEndInfo.fromvalue, mPkEndInfo.tovalue, mPkEndInfo.three_value);
                pkValueView.notifyTop3User(mPkEndInfo.usersfrom, mPkEndInfo.usersto, mPkEndInfo.three_topuserarr);
                if (!ListUtil.isEmptyOrNull(winners)) {
                    for (String s : winners) {
                        if (s.equals(mPkEndInfo.from)) {//赢的是发起者
                            selfWin = true;
                        } else if (s.equals(mPkEndInfo.to)) {//赢的是被邀请者
                            secondWin = true;
                        } else if (s.equals(mPkEndInfo.three)) {//赢的是第三方
                            thirdWin = true;
                        }
                    }
                }
            } else if (mRoomNumber.equals(mPkEndInfo.to)) {
                pkValueView.notifyValue(mPkEndInfo.tovalue, mPkEndInfo.fromvalue, mPkEndInfo.three_value);
                pkValueView.notifyTop3User(mPkEndInfo.usersto, mPkEndInfo.usersfrom, mPkEndInfo.three_topuserarr);
                if (!ListUtil.isEmptyOrNull(winners)) {
                    for (String s : winners) {
                        if (s.equals(mPkEndInfo.from)) {//赢的是发起者
                            secondWin = true;
                        } else if (s.equals(mPkEndInfo.to)) {//赢的是被邀请者
                            selfWin = true;
                        } else if (s.equals(mPkEndInfo.three)) {//赢的是第三方
                            thirdWin = true;
                        }
                    }
                }
            } else if (mRoomNumber.equals(mPkEndInfo.three)) {
                pkValueView.notifyValue(mPkEndInfo.three_value, mPkEndInfo.fromvalue, mPkEndInfo.tovalue);
                pkValueView.notifyTop3User(mPkEndInfo.three_topuserarr, mPkEndInfo.usersfrom, mPkEndInfo.usersto);
                if (!ListUtil.isEmptyOrNull(winners)) {
                    for (String s : winners) {
                        if (s.equals(mPkEndInfo.from)) {//赢的是发起者
                            secondWin = true;
                        } else if (s.equals(mPkEndInfo.to)) {//赢的是被邀请者
                            thirdWin = true;
                        } else if (s.equals(mPkEndInfo.three)) {//赢的是第三方
                            selfWin = true;
                        }
                    }
                }
            }
            pkValueView.stop(selfWin, secondWin, thirdWin);
        } else {
            // In a two-person PK the third value is sent as "0" and the third top-user list as
            // null. The winner comes from endUserID rather than mPkEndInfo.getWinners(). An
            // endUserID matching neither side shows no winner, as in a draw.
            pkValueView.notifyValue(mPkEndInfo.fromvalue, mPkEndInfo.tovalue, "0");
            pkValueView.notifyTop3User(mPkEndInfo.usersfrom, mPkEndInfo.usersto, null);
            if (endUserID.equals(mPkEndInfo.from)) {//赢的是发起者
                pkValueView.stop(true, false, false);
            } else if (endUserID.equals(mPkEndInfo.to)) {//赢的是被邀请者
                pkValueView.stop(false, true, false);
            } else {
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
            // mPkStartInfo must be non-null. The first mute view follows the center anchor. The
            // second is shown only in a three-person PK and follows the right anchor.
            pkMuteView.changeStatus(getAnchorMute(mPkStartInfo.getCenterNumber(mRoomNumber)));
            pkMuteView.setVisibility(View.VISIBLE);
        }
        if (is3pk) {
            if (pkMuteView2 != null) {
                pkMuteView2.changeStatus(getAnchorMute(mPkStartInfo.getRightNumber(mRoomNumber)));
                pkMuteView2.setVisibility(View.VISIBLE);
            }
        }
        showDuanKai();
        // The message height is recomputed after 500 ms, so the bottom Y read from the PK view
        // reflects its layout after being shown.
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                resizeMsgMaxHeight();
            }
        }, 500L);
    }

    private void hidePkView() {
        // Teardown of the PK, RTC and mute views happens only after the end signal has set
        // isPkEndTime. The help icons and the message height are reset on every call.
        if (this.isPkEndTime) {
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
            // Layout and room info are set only when the view is first shown. A repeat call while
            // it is already visible only re-prepares during the prepare phase.
            if (lianmaiPkView.getVisibility() != View.VISIBLE) {
                mesureHalfVideoPosition();
                mesurePkViewPosition();
                lianmaiPkView.setBaseHeight(pkvvy, pkvvh);
                lianmaiPkView.setStatusHeight(pkvvstatush);
                lianmaiPkView.setPKMode(isLuanDouPk());
                lianmaiPkView.prepareViews(true);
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
                }, 500L);
            } else {
                if (isTeamPkPrepareTime) {
                    lianmaiPkView.rePrepare(true);
                }
            }
        }
        showPkExtraBm();
        if (isLuanDouPk()) {
            // A mixed-fight PK joins an RTC channel named from both room numbers, such as
            // "101pk202", so both sides use the same name. mTeamPkStartInfo must be non-null here
            // whenever isLuanDouPk() is true.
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
        // Clearing the team PK info and all three stage flags returns the page to the non-PK
        // state. Video control is hidden and video is marked on again.
        mTeamPkStartInfo = null;
        isTeamPkPrepareTime = false;
        isTeamPkStartTime = false;
        isTeamPkEndTime = false;
        bottomIconView.showVideoControl(false);
        isVideoOn = true;
    }

    private void changeLianMaiPKStatus() {
        if (isTeamPkStartTime || isTeamPkPrepareTime) {
            showLianMaiPKView();
        }
        // mTeamPkStartInfo must be set before isTeamPkStartTime is true, because its time, weapon
        // levels and user info are read here.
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
                }, 500L);
            } else {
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
        // Only one stage is applied per call, in the order start, publish, wedding. The ready
        // stage only shows or re-prepares the view.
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

    /**
     * The dialog is built once and reused, so its listener always reads the current mPkStartInfo.
     */
    private void showGoOnPkDialog() {
        if (pkGoOnDialog == null) {
            pkGoOnDialog = new PKGoOnDialog(FullPushMprActivity.this);
            pkGoOnDialog.setListener(new PKGoOnDialog.Listener() {
                @Override
                public void onAgain() {//再来一次
                    super.onAgain();
                    if (mPkStartInfo != null) {
                        // "Again" invites whichever side of the last PK is not this room. "Next"
                        // below passes an empty room number.
                        String linkRoomNumber = "";
                        if (mRoomNumber.equals(mPkStartInfo.from)) {
                            linkRoomNumber = mPkStartInfo.to;
                        } else {
                            linkRoomNumber = mPkStartInfo.from;
                        }
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhuboPK(mRoomNumber, linkRoomNumber, String.valueOf(5L));
                        }
                    }
                }

                @Override
                public void onNext() {
                    super.onNext();
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyZhuboPK(mRoomNumber, "", String.valueOf(5L));
                    }
                }
            });
        }
        pkGoOnDialog.show();
    }


    private void showLianMaiView() {
        mesureHalfVideoPosition();
        mesurePkViewPosition();
        showLianMaiExtraBm();
    }

    private void hideLianMaiView() {
        hideLianMaiExtraBm();
    }

    private void showLianMaiExtraBm() {
        if (mScreenBGBM == null || mScreenBGBM.isRecycled()) {
            loadLianMaiExtraBitmap();
        } else {
            if (iv_push_above_bottom != null) {
                iv_push_above_bottom.setImageBitmap(mScreenBGBM);
                iv_push_above_bottom.setVisibility(View.VISIBLE);
            }
            if (iv_push_above_top != null) {
                iv_push_above_top.setImageBitmap(mScreenBGBM);
                iv_push_above_top.setVisibility(View.VISIBLE);
            }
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

    /**
     * The resource is decoded on the executor. The event brings display back to the main thread,
     * where showLianMaiExtraBm runs again and finds the bitmap loaded.
     */
    private void loadLianMaiExtraBitmap() {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mScreenBGBM = BitmapUtil.resToBitmap(getResources(), R.drawable.room_common_bg);
                EventBus.getDefault().post(new LianMaiExtraBmData());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(LianMaiExtraBmData event) {
        showLianMaiExtraBm();
    }


    /**
     * The marry background shares both overlay image views with the connected-mic background.
     * Whichever show call ran last decides the picture.
     */
    private void showMarryExtraBm() {
        if (mMarryBitmap == null || mMarryBitmap.isRecycled()) {
            loadMarryExtraBitmap();
        } else {
            if (iv_push_above_bottom != null) {
                iv_push_above_bottom.setImageBitmap(mMarryBitmap);
                iv_push_above_bottom.setVisibility(View.VISIBLE);
            }
            if (iv_push_above_top != null) {
                iv_push_above_top.setImageBitmap(mMarryBitmap);
                iv_push_above_top.setVisibility(View.VISIBLE);
            }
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
    public void onCloseBitmapData(MarryExtraBmData event) {
        showMarryExtraBm();
    }

    /**
     * Picks the message area's top from the first visible overlay: lianmaiPkView, then the marry
     * bottom view, then the PK bottom view. A maxHeight of 0 means "not set yet" and lets the next
     * overlay be tried. The chosen y also becomes the top of both red-pack layers.
     */
    private void resizeMsgMaxHeight() {
        int y = 0;
        int maxHeight = 0;
        if (lianmaiPkView != null && lianmaiPkView.getVisibility() == View.VISIBLE) {
            y = (int) DisplayUtil.getViewBottomY(lianmaiPkView);
            maxHeight = ScreenCache.getCache(getApplication()).screenHeight - y;
        }
        if (marryLoveView != null && maxHeight == 0) {
            if (marryLoveView.getVisibility() == View.VISIBLE) {
                y = (int) DisplayUtil.getViewBottomY(marryLoveView.getBottomView());
                maxHeight = ScreenCache.getCache(getApplication()).screenHeight - y;
            }
        }
        if (pkValueView != null && maxHeight == 0) {
            if (pkValueView.getVisibility() == View.VISIBLE) {
                // In B-UI mode, or before the PK view height has been measured, the PK view sets
                // no limit. y and maxHeight stay 0, so the one-third cap applies.
                if (pkValueView.isBUI() || pkvvh <= 0) {
                    y = 0;
                    maxHeight = 0;
                } else {
                    y = (int) DisplayUtil.getViewBottomY(pkValueView.getBottomView());
                    maxHeight = ScreenCache.getCache(getApplication()).screenHeight - y;
                }
            }
        }
        if (redpackFL != null) {
            redpackFL.reSizeTop(y);
        }
        if (serviceredpackFL != null) {
            serviceredpackFL.reSizeTop(y);
        }
        // Caps the message area at one third of the screen. With a screenHeight of 1920 the cap is
        // 639. An overlay ending at y = 1000 would give 920, which is cut to 639. An overlay
        // ending at y = 1500 keeps 420.
        int offmax = (int) (ScreenCache.getCache(getApplication()).screenHeight * 0.333f);
        if (maxHeight == 0 || maxHeight > offmax) {//消息区域高度不超过1/3屏幕
            maxHeight = offmax;
        }
        if (roomMsgRL != null) {
            roomMsgRL.setMaxHeight(maxHeight, true);
            if (roomFlyMsgFL != null) {
                roomFlyMsgFL.setBottomY(roomMsgRL.getMsgTop());
            }
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        if (RoomService.USE_SERVICE) {
            // With the service, the first resume never reaches realResumed, so opening the page
            // does not call resumePush or restartPlay. From the second resume on, that work runs
            // only if RoomService.valied() holds at that moment.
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
        // Playback is restarted only after the show has begun and the room service is valid.
        if (this.hasStartShow) {
            if (RoomService.valied()) {
                RoomService.getInstance().restartPlay();//重新播放
            }
        }
    }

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
}
