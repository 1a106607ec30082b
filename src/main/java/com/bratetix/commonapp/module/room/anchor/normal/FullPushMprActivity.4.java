package com.bratetix.commonapp.module.room.anchor.normal;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.pushvideo.PushParamCache;
import com.bratetix.commonapp.cache.screen.ScreenCache;
import com.bratetix.commonapp.config.FlavorsConstant;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.LianMaiPkView;
import com.bratetix.commonapp.module.room.extra.pk.muteview.PkMuteView;
import com.bratetix.commonapp.widget.dialog.web.PkChengFaTip;
import com.bratetix.commonapp.widget.dialog.web.PkHelpTip;
import com.bratetix.commonapp.widget.view.edit.KeyboardHeightObserver;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuListView;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuIconView;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.live.entity.PKEndInfo;
import com.bratetix.live.entity.PKStartInfo;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {

    private PushParamCache mPushParam;

    private View tv_duankai;
    private TextView tv_ready;
    private RelativeLayout parentRL;

    private boolean canBeauty;

    private PKValueView pkValueView;

    private LinearLayout pointLL;
    private LinearLayout ll_haoma;// 3人PK时显示的号码
    private String pkChannel;
    private String mRemoteAnchorRoomNumber;// PK对方（3人PK时为中间位置）的房间号
    private PkMuteView pkMuteView;
    private PkMuteView pkMuteView2;// 第3个位置的麦克风
    private ImageView iv_screenbg;
    private Bitmap mScreenBGBM;
    private ImageView iv_pk_cf_help;
    private ImageView iv_pk_yuyanjia;

    private RoomGiftRL roomgiftRL;
    private PkChengFaTip pkChengFaTip;
    private boolean isPkStartTime;
    private boolean isPkEndTime;
    private long mPkStartTime;
    private long mPkEndTime;
    private PKStartInfo mPkStartInfo;
    private PKEndInfo mPkEndInfo;
    private int pkmuteTransY;
    private int pkvv_top;
    private int pkvv_left;
    private int pkvvh;
    private int pkvvy;
    private LianMaiPkView lianmaiPkView;

    private ImageView iv_push_above_top;

    private ImageView iv_pu_above_bottom_extra;
    private ImageView iv_push_above_bottom;

    private boolean isRtcOn = false;
    private boolean is3pk = false;
    private boolean isLianMaiTime = false;// 是否处于连麦时间中

    private KeyboardHeightObserver keyboardHeightObserver;
    private NormalFlyMsgView roomFlyMsgFL;
    private GuiZuListView guizuListView;
    private MixUserListView mixuserListView;
    private ShouHuIconView shouhuIconView;// 守护图标

    private boolean isStartPush = false;// 已开始推流
    private boolean isStopPush = false;// 已停止推流

    private void setDayTaskTopY() {
        // Flying messages start below the bottom edge of pointLL.
        int y = (int) DisplayUtil.getViewBottomY(pointLL);
        if (roomFlyMsgFL != null) {
            roomFlyMsgFL.setTopY(y);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_close:
                exitRoom();
                break;
            case R.id.iv_fansgroup:
                toJoinFansGroup();
                break;
            case R.id.anchorRL:
                showUserInfo(mRoomInfo.userid, null);
                break;
            case R.id.iv_ys_mall:
                showYuShangMall();
                break;
            case R.id.iv_pk_yuyanjia:
                showPkYuYanJiaGame();
                break;
            case R.id.lianmaiIconView:// 连麦列表
                showUserLianMaiList();
                break;
            case R.id.shouhuIconView:// 守护列表
                showShouHuList();
                break;
            case R.id.shouhuLL:// 守护列表
                // This falls back to the plain guard list when there is no mixed list view.
                if (mixuserListView != null) {
                    mixuserListView.showShouHuList(mRoomNumber);
                } else {
                    showShouHuList();
                }

                break;
            case R.id.renqiLL:// 人气列表
                // The mixed list view is preferred. If neither list view exists, the tap is
                // ignored.
                if (mixuserListView != null) {
                    mixuserListView.showUserList(mRoomNumber);
                } else if (guizuListView != null) {
                    guizuListView.showUsers(mRoomNumber);
                }
                break;
            case R.id.pointLL:
                showRankList();
                break;
            case R.id.iv_choujiang:// 抽奖游戏按钮
                openChouJiangGame();
                break;
            case R.id.iv_pk_cf_help:
                showPkChengFaTip();
                break;
            case R.id.layoutGiftPlus:
                if (roomgiftRL != null) {
                    roomgiftRL.onClickGiftPlus();
                }
                break;
            // The ready button is removed and its field cleared before ready() runs, so it can
            // only be used once.
            case R.id.tv_ready:
                parentRL.removeView(tv_ready);
                tv_ready = null;
                ready();
                break;
            case R.id.tv_duankai:
                // Disconnect does nothing unless RTC is on. The same PK-over request is sent
                // during the PK and during the punishment.
                if (isRtcOn) {
                    if (isLianMaiTime) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().finishLianMai();
                        }
                    }
                    if (isPkStartTime) {// 在PK中点了断开
                        sendOverPK();
                    }
                    if (isPkEndTime) {// 在PK惩罚中点了断开
                        sendOverPK();
                    }
                }
                break;
            case R.id.pkMuteView:// 中间位置的麦克风
                // The mute state is read back after toggling, so the icon shows the state
                // mutePkUser actually left.
                if (isRtcOn && (isPkStartTime || isPkEndTime)) {
                    String anchor = mPkStartInfo.getCenterNumber(mRoomNumber);
                    mutePkUser(anchor, !getAnchorMute(anchor));
                    pkMuteView.changeStatus(getAnchorMute(anchor));
                }
                break;
            case R.id.pkMuteView2:
                // The third-slot mute only responds in a three-anchor PK.
                if (is3pk && (isPkStartTime || isPkEndTime)) {
                    String anchor = mPkStartInfo.getRightNumber(mRoomNumber);
                    mutePkUser(anchor, !getAnchorMute(anchor));
                    pkMuteView2.changeStatus(getAnchorMute(anchor));
                }
                break;
        }
    }

    private PkHelpTip pkHelpTip;

    private void showPkChengFaTip() {
        // The tip dialog is created on first use and then reused.
        if (pkChengFaTip == null) {
            pkChengFaTip = new PkChengFaTip(this);
        }
        pkChengFaTip.show();
    }

    private void showChengFaResult(String text) {
        if (lianmaiPkView != null) {
            this.runAbsHandler(new Runnable() {
                @Override
                public void run() {
                    lianmaiPkView.setChenFaResult(text);
                }
            });
        }
    }

    private void showPkHelpTip() {
        // The help tip is created on first use and then reused.
        if (pkHelpTip == null) {
            pkHelpTip = new PkHelpTip(this);
        }
        pkHelpTip.show();
    }

    private void focusRoomer(String userid, String usernumber, String nickname) {
        if (RoomService.valied()) {
            RoomService.getInstance().focusRoomer(usernumber, nickname);
        }
    }

    private String m3pkThreeNumber;

    private void checkKeyBoardObserver() {
        if (keyboardHeightObserver != null) {
            keyboardHeightObserver.setEditView(this.roomEditView.getEt_content());
        }
    }

    private void checkKeyBoard() {
        if (roomEditView.isEditShow()) {
            roomEditView.hideKeyBoard();
        }
    }

    private void initPush() {
        mPushParam = PushParamCache.getCache(getApplication());
        canBeauty = FlavorsConstant.BEAUTY_CAN_USE;
        String beautyDate = "";
        if (!StringUtil.isEmptyOrNull(beautyDate)) {
            long date = DateUtil.getCurrentDayMS();
            long beautyDateLong = DateUtil.formatDate(beautyDate, "yyyy-MM-dd");
            if (date > beautyDateLong) {
                canBeauty = false;
            }
        }

        initTxPush();

        // 默认开启镜像
        boolean mirror = isMirror();
        if (!mirror) {
            toggleMirror();
        }

    }


    private void startPush() {
        startRTCPusher();
        // The flag is set after startRTCPusher returns, so it stays false if that call throws.
        isStartPush = true;
    }


    private void resumePush() {
        resumeTxPush();
    }


    private void pausePush() {
        pauseTxPush();
    }

    private void stopPush() {
        stopTxPush();
        // The flag is set after stopTxPush returns.
        isStopPush = true;
    }

    private void releasePush() {
        releaseTxPush();
    }

    private void showScreenBg() {
        // The cached bitmap is reused when present. Otherwise it is loaded.
        if (mScreenBGBM != null) {
            iv_screenbg.setImageBitmap(mScreenBGBM);
        } else {
            loadScreenBgBitmap();
        }
    }

    private int halfVideoWidth;
    private int halfVideoHeight;
    private int halfVideoY;
    private int duankaiTransY;
    private int pkvv_right;
    private int halfVideoY_LePai;
    private int halfVideoHeight_LePai;
    private int pkViewBottomY;
    private int pkvv_bottom;
    private int pkvvstatush;
    private View v_pkv_topy;
    private double halfWindowRate;

    // 计算PK时半屏视频的位置
    private void mesureHalfVideoPosition() {
        // The slot count follows the is3pk field: 3 or 2.
        if (is3pk) {
            mesureHalfVideoPosition(3);
        } else {
            mesureHalfVideoPosition(2);
        }
    }

    private void mesureHalfVideoPosition(int pk_num) {
        // 尺寸未计算过时才重新计算
        if (halfVideoWidth == 0 || halfVideoHeight == 0) {
            halfVideoWidth = DisplayUtil.getDisplayMetrics(this).widthPixels;

            // Height comes from the screen width and halfWindowRate, e.g. width 1080 and rate 0.75
            // give 1440.
            halfVideoHeight = (int) (halfVideoWidth / halfWindowRate);
            if (pkValueView.isBUI()) {
                halfVideoY = (ScreenCache.getCache(getApplication()).screenHeight - halfVideoHeight) / pk_num;
            } else {
                if (v_pkv_topy != null) {
                    halfVideoY = (int) DisplayUtil.getViewBottomY(v_pkv_topy);
                } else {
                    halfVideoY = (int) DisplayUtil.getViewBottomY(shouhuIconView);
                }
            }
            duankaiTransY = halfVideoY + tv_duankai.getHeight() - ScreenCache.getCache(App.getApp()).screenHeight;
            pkViewBottomY = halfVideoY + halfVideoHeight;

            if (pkMuteView != null) {
                pkmuteTransY = halfVideoY + pkMuteView.getHeight() - ScreenCache.getCache(App.getApp()).screenHeight;
            }

            if (pk_num == 3) {// 3人PK
                halfVideoY_LePai = (int) DisplayUtil.getViewBottomY(ll_haoma) + DisplayUtil.dip2px(12.0F, this);
                // Visible band height for three anchors, e.g. 1080 / (3 * 0.45126355) gives 797.
                halfVideoHeight_LePai = (int) (halfVideoWidth / (pk_num * 0.45126355F));
            } else {
                if (v_pkv_topy != null) {
                    halfVideoY_LePai = (int) DisplayUtil.getViewBottomY(v_pkv_topy);
                } else {
                    halfVideoY_LePai = (int) DisplayUtil.getViewBottomY(pointLL) + 10;
                }
                // Visible band height for two anchors, e.g. 1080 / (2 * 0.64285713) gives 840.
                halfVideoHeight_LePai = (int) (halfVideoWidth / (pk_num * 0.64285713F));
            }
            // Shifts the full-height video up by a share of its excess over the visible band. E.g.
            // a visible top of 200, full height 1440, visible height 840 and 2 anchors give 200 -
            // 300 = -100.
            halfVideoY = halfVideoY_LePai - (halfVideoHeight - halfVideoHeight_LePai) / pk_num;
            // These translations are offsets from the screen height, so they come out negative,
            // e.g. 200 + 60 - 1920 = -1660. Recomputing them here replaces the values set above.
            duankaiTransY = halfVideoY_LePai + tv_duankai.getHeight() - ScreenCache.getCache(App.getApp()).screenHeight;
            pkViewBottomY = halfVideoY_LePai + halfVideoHeight_LePai;

            if (pkMuteView != null) {
                pkmuteTransY = halfVideoY_LePai + pkMuteView.getHeight() - ScreenCache.getCache(App.getApp()).screenHeight;
            }
            if (iv_push_above_top != null) {
                iv_push_above_top.getLayoutParams().height = halfVideoY_LePai;
            }
            if (iv_push_above_bottom != null) {
                // The bottom overlay fills what is left under the band, e.g. 1920 - 200 - 840 =
                // 880.
                iv_push_above_bottom.getLayoutParams().height = ScreenCache.getCache(App.getApp()).screenHeight - halfVideoY_LePai - halfVideoHeight_LePai;
            }
            if (iv_pu_above_bottom_extra != null) {
                iv_pu_above_bottom_extra.setTranslationY(halfVideoY_LePai + halfVideoHeight_LePai);
            }
        }
        // Column width per anchor, e.g. 1080 / 3 = 360.
        int video_width = halfVideoWidth / pk_num;
        if (pkMuteView != null) {
            pkMuteView.setTranslationY(pkmuteTransY);
            if (is3pk) {
                // With three anchors the mute button sits centred in the middle column, e.g. (360
                // - 60) / 2 + 360 = 510. With two it sits at the left edge of the right half.
                pkMuteView.setTranslationX((video_width - pkMuteView.getWidth()) / 2 + video_width);
            } else {
                pkMuteView.setTranslationX(video_width);
            }

        }
        if (is3pk && pkMuteView2 != null) {
            pkMuteView2.setTranslationY(pkmuteTransY);
            if (is3pk) {
                // Centres the second mute button in the last column. It uses pkMuteView's width
                // for that.
                pkMuteView2.setTranslationX((video_width * (pk_num - 1) + (video_width - pkMuteView.getWidth()) / 2));
            } else {
                pkMuteView2.setTranslationX(video_width * (pk_num - 1));
            }
        }
        tv_duankai.setTranslationY(duankaiTransY);
        if (pk_num == 2) {
            // With two anchors the disconnect button is aligned to the right screen edge. With
            // three it is centred in the left column.
            tv_duankai.setTranslationX(halfVideoWidth - tv_duankai.getWidth());
        } else {
            tv_duankai.setTranslationX((halfVideoWidth / 3 - tv_duankai.getWidth()) / 2);
        }
        if (iv_pk_cf_help != null) {
            // The help icon is placed at the bottom of the PK video, given as an offset from the
            // screen height.
            iv_pk_cf_help.setTranslationY(pkViewBottomY - ScreenCache.getCache(App.getApp()).screenHeight);
        }

        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.setTranslationY(pkViewBottomY + iv_pk_yuyanjia.getHeight() + pkValueView.getExtraBottomH() - ScreenCache.getCache(App.getApp()).screenHeight);

        }
    }

    // 计算PK视图区域
    private void mesurePkViewPosition() {
        mesurePkViewPosition(2);
    }

    /**
     * The PK area starts at the visible band and covers the columns after the first, e.g. 1080 / 2
     * = 540 to 1080.
     */
    private void mesurePkViewPosition(int pk_num) {
        pkvvy = halfVideoY_LePai;

        pkvv_top = pkvvy;
        pkvvh = halfVideoHeight_LePai;
        pkvv_bottom = pkvvy + halfVideoHeight_LePai;
        pkvvstatush = halfVideoHeight_LePai;
        int w = DisplayUtil.getDisplayMetrics(this).widthPixels;
        pkvv_left = w / pk_num;
        pkvv_right = w;
    }

    /**
     * The parameter is3pk shadows the field of the same name, so every is3pk inside this method,
     * including the mute-view checks further down, reads the argument and not the field.
     */
    private void changePkStatus(String winner, boolean is3pk) {
        if (isPkStartTime) {// 切换到PK中
            // Zeroing only the height is enough, because mesureHalfVideoPosition recomputes every
            // cached size whenever either halfVideoWidth or halfVideoHeight is 0.
            halfVideoHeight = 0;// 强制重新计算半屏视频位置
            if (is3pk) {
                mesureHalfVideoPosition(3);
                mesurePkViewPosition(3);
                pkValueView.changeUITagToG();
            } else {
                mesureHalfVideoPosition(2);
                mesurePkViewPosition(2);
                pkValueView.changeUITagToF();
            }
            if (is3pk) {
                startRTC(pkChannel, 3);
                // In a three-anchor PK the centre and right slots are resolved relative to this
                // room's number.
                mRemoteAnchorRoomNumber = mPkStartInfo.getCenterNumber(mRoomNumber);
                m3pkThreeNumber = mPkStartInfo.getRightNumber(mRoomNumber);
            } else {
                startRTC(pkChannel, 2);
                // The colour side and the remote room depend on whether this room is the one that
                // started the PK.
                if (mRoomNumber.equals(mPkStartInfo.from)) {
                    pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
                    mRemoteAnchorRoomNumber = mPkStartInfo.to;
                } else {
                    pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
                    mRemoteAnchorRoomNumber = mPkStartInfo.from;
                }
            }

            pkValueView.setUserNumbers(mPkStartInfo.from, mPkStartInfo.to);
            pkValueView.setUser(mPkStartInfo.from_nickname, mPkStartInfo.to_nickname);
            if (pkMuteView != null) {
                if (mRoomNumber.equals(mPkStartInfo.from)) {
                    pkMuteView.setPKRemote(mPkStartInfo.to_userid, mPkStartInfo.to_nickname);
                } else {
                    pkMuteView.setPKRemote(mPkStartInfo.from_userid, mPkStartInfo.from_nickname);
                }
            }
            if (is3pk && pkMuteView2 != null) {
                if (mRoomNumber.equals(mPkStartInfo.three)) {
                    pkMuteView2.setPKRemote(mPkStartInfo.to_userid, mPkStartInfo.to_nickname);
                } else {
                    pkMuteView2.setPKRemote(mPkStartInfo.three_userid, mPkStartInfo.three_nickname);
                }
            }
            pkValueView.setDoubleTime(mPkStartInfo.double_time);
            pkValueView.showUserPkImg(mPkStartInfo.from_level_image, mPkStartInfo.to_level_image);

            showPkView();

            // Time left is the PK length in seconds minus the time elapsed since mPkStartTime,
            // e.g. "300" with 20000 ms elapsed gives 280000 ms. Long.valueOf throws if time is
            // null or not numeric.
            long passTime = DateUtil.getCurrentMS() - mPkStartTime;
            long startTime = Long.valueOf(mPkStartInfo.time) * 1000 - passTime;
            pkValueView.startPK(startTime);
        } else {// PK结束，进入惩罚时间
            if (is3pk) {
                mesureHalfVideoPosition(3);
                mesurePkViewPosition(3);
            } else {
                mesureHalfVideoPosition(2);
                mesurePkViewPosition(2);
            }

            // The names and colours are filled in from the end message only when the PK view is
            // not already showing.
            if (!pkValueView.isVisiable()) {
                if (mRoomNumber.equals(mPkEndInfo.from)) {
                    pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
                    mRemoteAnchorRoomNumber = mPkEndInfo.to;
                } else {
                    pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
                    mRemoteAnchorRoomNumber = mPkEndInfo.from;
                }
                pkValueView.setUserNumbers(mPkEndInfo.from, mPkEndInfo.to);
                pkValueView.setUser(mPkEndInfo.from_nickname, mPkEndInfo.to_nickname);
                if (pkMuteView != null) {
                    if (mRoomNumber.equals(mPkEndInfo.from)) {
                        pkMuteView.setPKRemote(mPkEndInfo.to_userid, mPkEndInfo.to_nickname);
                    } else {
                        pkMuteView.setPKRemote(mPkEndInfo.from_userid, mPkEndInfo.from_nickname);
                    }
                }
                if (is3pk && pkMuteView2 != null) {
                    if (mRoomNumber.equals(mPkStartInfo.three)) {
                        pkMuteView2.setPKRemote(mPkStartInfo.to_userid, mPkStartInfo.to_nickname);
                    } else {
                        pkMuteView2.setPKRemote(mPkStartInfo.three_userid, mPkStartInfo.three_nickname);
                    }
                }
                showPkView();
            }
            checkPkValueStatus(winner);
            // Used only when the end message carries no time. Otherwise the remaining punishment
            // time is taken off the server value, the same way as for the PK start.
            long chengFaTime = 120000;// 默认120秒
            if (!StringUtil.isEmptyOrNull(mPkEndInfo.time)) {
                long passTime = DateUtil.getCurrentMS() - mPkEndTime;
                chengFaTime = Long.valueOf(mPkEndInfo.time) * 1000 - passTime;
            }
            pkValueView.startPKEnd(chengFaTime);
        }
        if (iv_pk_cf_help != null) {
            iv_pk_cf_help.setVisibility(View.VISIBLE);
        }
        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.setVisibility(View.VISIBLE);
        }
    }

}
