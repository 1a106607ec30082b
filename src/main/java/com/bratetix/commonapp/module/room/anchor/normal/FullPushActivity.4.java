package com.bratetix.commonapp.module.room.anchor.normal;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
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

/**
 * Anchor screen for a full-screen push. It lays out the split PK or lian mai video frame and
 * places mute, disconnect and tip controls over it.
 */
public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {

    /*推流参数*/
    private PushParamCache mPushParam;
    private boolean canBeauty;

    private RelativeLayout parentRL;
    private LinearLayout pointLL;
    private LinearLayout ll_haoma;
    private View v_pkv_topy;
    private View tv_duankai;
    private TextView tv_ready;
    private ImageView iv_screenbg;
    private Bitmap mScreenBGBM;
    private ImageView iv_push_above_top;
    private ImageView iv_push_above_bottom;
    private ImageView iv_pu_above_bottom_extra;
    private ImageView iv_pk_cf_help;
    private ImageView iv_pk_yuyanjia;
    private PkMuteView pkMuteView;
    private PkMuteView pkMuteView2;
    private ShouHuIconView shouhuIconView;
    private NormalFlyMsgView roomFlyMsgFL;
    private RoomGiftRL roomgiftRL;
    private LianMaiPkView lianmaiPkView;
    private int halfVideoWidth;
    private int halfVideoHeight;
    private int halfVideoY;
    private int halfVideoY_LePai;
    private int halfVideoHeight_LePai;
    private int duankaiTransY;
    private int pkViewBottomY;
    private int pkmuteTransY;

    private double halfWindowRate;
    private GuiZuListView guizuListView;
    private MixUserListView mixuserListView;
    private PKValueView pkValueView;
    private boolean isStartPush = false;
    private boolean isStopPush = false;
    private boolean isRtcOn = false;//rtc流是否已经启动
    private String pkChannel;//pk的channel
    private boolean is3pk = false;
    private boolean isPkStartTime = false;
    private boolean isPkEndTime = false;
    private boolean isLianMaiTime = false;
    private String mRemoteAnchorRoomNumber;//连麦或PK的 有主播房间号
    private String m3pkThreeNumber;//3PK第三人
    private PKEndInfo mPkEndInfo;
    private long mPkEndTime;//收到结束pk时的时间戳
    private PKStartInfo mPkStartInfo;
    private long mPkStartTime;//收到开始pk时的时间戳
    private PkHelpTip pkHelpTip;
    private PkChengFaTip pkChengFaTip;

    //控制台部分====================================================begin

    private void focusRoomer(String userid, String usernumber, String nickname) {
        if (RoomService.valied()) {
            RoomService.getInstance().focusRoomer(usernumber, nickname);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.anchorRL:
                showUserInfo(mRoomInfo.userid, null);
                break;
            case R.id.tv_duankai:
                // Disconnect only acts while the RTC stream is on. It ends the lian mai and/or
                // sends the PK end, depending on which phase flags are set.
                if (isRtcOn) {
                    if(isLianMaiTime){
                        if(RoomService.valied()){
                            RoomService.getInstance().finishLianMai();
                        }
                    }
                    if (isPkStartTime) {
                        sendOverPK();
                    }
                    if (isPkEndTime) {
                        sendOverPK();
                    }
                }
                break;
            case R.id.renqiLL:
                // The mixed user list takes precedence over the guizu list when both exist.
                if (mixuserListView != null) {
                    mixuserListView.showUserList(mRoomNumber);
                } else if (guizuListView != null) {
                    guizuListView.showUsers(mRoomNumber);
                }
                break;
            case R.id.iv_fansgroup:
                toJoinFansGroup();
                break;
            case R.id.iv_close:
                exitRoom();
                break;
            case R.id.tv_ready:
                // The ready view is removed and the field cleared before ready() runs, so the
                // prompt cannot be clicked again.
                parentRL.removeView(tv_ready);
                tv_ready = null;
                ready();
                break;
            case R.id.layoutGiftPlus:
                if (roomgiftRL != null) {
                    roomgiftRL.onClickGiftPlus();
                }
                break;
            case R.id.iv_choujiang:
                openChouJiangGame();
                break;
            case R.id.shouhuLL:
                if (mixuserListView != null) {
                    mixuserListView.showShouHuList(mRoomNumber);
                }else{
                    showShouHuList();
                }
                break;
            case R.id.shouhuIconView:
                showShouHuList();
                break;
            case R.id.lianmaiIconView:
                showUserLianMaiList();
                break;
            case R.id.iv_ys_mall:
                showYuShangMall();
                break;

            case R.id.pointLL:
                showRankList();
                break;

            case R.id.iv_pk_yuyanjia:
                showPkYuYanJiaGame();
                break;
            case R.id.iv_pk_cf_help:
                showPkChengFaTip();
                break;
            case R.id.pkMuteView:
                if(isRtcOn){
                    if(isPkStartTime || isPkEndTime){
                        // This needs mPkStartInfo, and it can be set while only end info exists.
                        // The mute state is read again after toggling so the view shows the actual
                        // state.
                        PKStartInfo pkStartInfo=mPkStartInfo;
                        String num=pkStartInfo.getCenterNumber(mRoomNumber);
                        boolean isMute=getAnchorMute(num);
                        mutePkUser(num,!isMute);
                        pkMuteView.changeStatus(getAnchorMute(num));
                    }
                }

                break;
            case R.id.pkMuteView2:
                if(is3pk){
                    if(isPkStartTime || isPkEndTime){
                        PKStartInfo pkStartInfo=mPkStartInfo;
                        // The second mute view controls the right-hand player in a three-way PK.
                        String num=pkStartInfo.getRightNumber(mRoomNumber);
                        boolean isMute=getAnchorMute(num);
                        mutePkUser(num,!isMute);
                        pkMuteView2.changeStatus(getAnchorMute(num));
                    }
                }
                break;
        }
    }

    private void setDayTaskTopY() {
        // Fly messages are limited to below the bottom of pointLL.
        int topy = (int) DisplayUtil.getViewBottomY(pointLL);
        if (roomFlyMsgFL != null) {
            roomFlyMsgFL.setTopY(topy);
        }
    }

    private void showPkChengFaTip(){
        if(pkChengFaTip==null){
            pkChengFaTip=new PkChengFaTip(this);
        }
        pkChengFaTip.show();
    }

    private void showChengFaResult(String result){
        if(lianmaiPkView!=null){
            runAbsHandler(new Runnable() {
                @Override
                public void run() {
                    lianmaiPkView.setChenFaResult(result);
                }
            });

        }
    }
    private void showPkHelpTip(){
        if(pkHelpTip==null){
            pkHelpTip=new PkHelpTip(this);
        }
        pkHelpTip.show();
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

    //控制台部分====================================================end

    private void initPush() {
        // Push parameters and the beauty flag must be loaded before initTxPush reads them.
        mPushParam = PushParamCache.getCache(getApplication());
        canBeauty = FlavorsConstant.BEAUTY_CAN_USE;
        String end = "";
        if (!StringUtil.isEmptyOrNull(end)) {
            long currentms = DateUtil.getCurrentDayMS();
            long endms = DateUtil.formatDate(end, "yyyy-MM-dd");
            if (currentms > endms) {
                canBeauty = false;
            }
        }
        initTxPush();
        // Mirroring is toggled only when it is off, so the push always ends up mirrored.
        if(!isMirror()){
            toggleMirror();
        }
    }


    private void startPush() {
        startRTCPusher();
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
        isStopPush = true;
    }

    private void releasePush() {
        releaseTxPush();
    }

    private void showScreenBg() {
        // A cached background bitmap is reused. Otherwise it is loaded, which happens only while
        // none is cached.
        if (mScreenBGBM != null) {
            iv_screenbg.setImageBitmap(mScreenBGBM);
        } else {
            loadScreenBgBitmap();
        }
    }



    private KeyboardHeightObserver keyboardHeightObserver;

    private void mesureHalfVideoPosition() {
        if (is3pk) {
            mesureHalfVideoPosition(3);
        } else {
            mesureHalfVideoPosition(2);
        }
    }

    private void mesureHalfVideoPosition(int pk_num) {
        // The layout is measured once and cached. It is recomputed only while halfVideoWidth or
        // halfVideoHeight is 0, so callers clear halfVideoHeight to force a new measurement.
        if (halfVideoWidth == 0 || halfVideoHeight == 0) {
            DisplayMetrics dm = DisplayUtil.getDisplayMetrics(this);
            halfVideoWidth = dm.widthPixels;

            halfVideoHeight = (int) (halfVideoWidth / halfWindowRate);
            if (pkValueView.isBUI()) {
                // Here the video is placed by screen height instead of by a view. For example,
                // screenHeight 2340, video 1200 and 2 players give a top of 570.
                halfVideoY = (ScreenCache.getCache(this.getApplication()).screenHeight - halfVideoHeight) / pk_num;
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
            if (pk_num == 3) {//乐拍的上下框
                // The three-way frame starts 12 dp below ll_haoma. With width 1080 its height is
                // 1080/(0.45126355*3) ≈ 797.
                halfVideoY_LePai = (int) DisplayUtil.getViewBottomY(ll_haoma) + DisplayUtil.dip2px(12.0f, this);
                halfVideoHeight_LePai = (int) (halfVideoWidth / (0.45126355f * pk_num));
            } else {
                if (v_pkv_topy != null) {
                    halfVideoY_LePai = (int) DisplayUtil.getViewBottomY(v_pkv_topy);
                } else {
                    // Without v_pkv_topy, the frame starts 10 px below pointLL.
                    halfVideoY_LePai = (int) DisplayUtil.getViewBottomY(pointLL) + 10;
                }
                // With width 1080 and 2 players the height is 1080/(0.64285713*2) ≈ 840.
                halfVideoHeight_LePai = (int) (halfVideoWidth / (0.64285713f * pk_num));
            }


            // This shifts the full video up by the height difference split per player. For
            // example, a video 1200 high, a frame 840 high and 2 players give a shift of 180 above
            // halfVideoY_LePai.
            halfVideoY = halfVideoY_LePai - (halfVideoHeight - halfVideoHeight_LePai) / pk_num;//微调视频范围

            // The result is measured against the screen height, so it is a negative translation
            // that lifts the button to the frame's top plus its own height.
            duankaiTransY = halfVideoY_LePai + tv_duankai.getHeight() - ScreenCache.getCache(App.getApp()).screenHeight;
            pkViewBottomY = halfVideoY_LePai + halfVideoHeight_LePai;
            if (pkMuteView != null) {
                pkmuteTransY = halfVideoY_LePai + pkMuteView.getHeight() - ScreenCache.getCache(App.getApp()).screenHeight;
            }

            if (iv_push_above_top != null) {
                iv_push_above_top.getLayoutParams().height = halfVideoY_LePai;
            }

            if (iv_push_above_bottom != null) {
                // The bottom overlay fills from the frame's bottom to the screen's bottom. For
                // example, 2340 - 300 - 840 = 1200.
                iv_push_above_bottom.getLayoutParams().height = ScreenCache.getCache(App.getApp()).screenHeight - halfVideoY_LePai - halfVideoHeight_LePai;
            }

            if(iv_pu_above_bottom_extra!=null){
                iv_pu_above_bottom_extra.setTranslationY(halfVideoY_LePai+halfVideoHeight_LePai);
            }

        }
        // Each player gets a column of width/pk_num. At 1080 px that is 540 for two players and
        // 360 for three.
        int pkMuteTransX = halfVideoWidth / pk_num;
        if (pkMuteView != null) {
            pkMuteView.setTranslationY(pkmuteTransY);
            if (is3pk) {
                // In a three-way PK the mute button is centred in the middle column. With width
                // 1080 and a 90 px button: (360-90)/2+360 = 495.
                pkMuteView.setTranslationX((pkMuteTransX-pkMuteView.getWidth())/2 + pkMuteTransX);
            } else {
                pkMuteView.setTranslationX(pkMuteTransX);
            }
        }

        if (is3pk) {
            if (pkMuteView2 != null) {
                pkMuteView2.setTranslationY(pkmuteTransY);
                if (is3pk) {
                    // This centres the button in the third column using pkMuteView's width. With
                    // width 1080 and a 90 px button: (360-90)/2+720 = 855.
                    pkMuteView2.setTranslationX((pkMuteTransX-pkMuteView.getWidth())/2 + pkMuteTransX * (pk_num - 1));
                } else {
                    pkMuteView2.setTranslationX(pkMuteTransX * (pk_num - 1));
                }
            }
        }
        tv_duankai.setTranslationY(duankaiTransY);
        if (pk_num == 2) {
            tv_duankai.setTranslationX(halfVideoWidth - tv_duankai.getWidth());
        } else {
            // Two players: the button is right-aligned to the screen edge. Three players: it is
            // centred in the first column.
            tv_duankai.setTranslationX((halfVideoWidth / 3 - tv_duankai.getWidth()) / 2);
        }

        if (iv_pk_cf_help != null) {
            iv_pk_cf_help.setTranslationY(pkViewBottomY - ScreenCache.getCache(App.getApp()).screenHeight);
        }

        if (iv_pk_yuyanjia != null) {
            // This places the button below the PK frame, offset by its own height plus the value
            // view's extra bottom height, measured against the screen height.
            iv_pk_yuyanjia.setTranslationY(pkViewBottomY + iv_pk_yuyanjia.getHeight() + pkValueView.getExtraBottomH() - ScreenCache.getCache(App.getApp()).screenHeight);
        }
    }

    private int pkvv_top = 0;
    private int pkvvy = 0;
    private int pkvv_left = 0;
    private int pkvv_right = 0;
    private int pkvv_bottom = 0;

    private int pkvvh = 0;
    private int pkvvstatush = 0;

    /**
     * Without an argument a two-player layout is always assumed.
     */
    private void mesurePkViewPosition() {
        mesurePkViewPosition(2);
    }

    /**
     * 测量 pkvv 的位置和高宽
     */
    private void mesurePkViewPosition(int pknum) {
        // This reads the frame computed by mesureHalfVideoPosition, so it must run after that
        // method, as changePkStatus does.
        pkvv_top = halfVideoY_LePai;
        pkvvy = halfVideoY_LePai;
        pkvvh = halfVideoHeight_LePai;
        pkvv_bottom = pkvv_top + pkvvh;
        pkvvstatush = pkvvh;

        DisplayMetrics dm = DisplayUtil.getDisplayMetrics(this);
        // The PK view's left edge starts after the first column. For example, 1080/2 = 540.
        pkvv_left = dm.widthPixels / pknum;
        pkvv_right = dm.widthPixels;
    }

    private void changePkStatus(String t, boolean is3pk) {
        if (isPkStartTime) {
            // Clearing the height defeats the cache in mesureHalfVideoPosition, so the frame is
            // re-measured for the new player count. The end branch keeps the cached values.
            halfVideoHeight = 0;
            if (is3pk) {
                mesureHalfVideoPosition(3);
                mesurePkViewPosition(3);
                pkValueView.changeUITagToG();
            } else {
                mesureHalfVideoPosition(2);
                mesurePkViewPosition(2);
                pkValueView.changeUITagToF();
            }
            //处理pk数据
            if (is3pk) {
                startRTC(pkChannel, 3);
                mRemoteAnchorRoomNumber = mPkStartInfo.getCenterNumber(mRoomNumber);
                m3pkThreeNumber = mPkStartInfo.getRightNumber(mRoomNumber);
            } else {
                startRTC(pkChannel, 2);
                // The "from" room is drawn on the left. Comparing it with our room number picks
                // our side and the remote anchor.
                if (mRoomNumber.equals(mPkStartInfo.from)) {//我方在左边
                    pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
                    mRemoteAnchorRoomNumber = mPkStartInfo.to;
                } else {//我方在右边
                    pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
                    mRemoteAnchorRoomNumber = mPkStartInfo.from;
                }
            }


            pkValueView.setUserNumbers(mPkStartInfo.from, mPkStartInfo.to);
            pkValueView.setUser(mPkStartInfo.from_nickname, mPkStartInfo.to_nickname);
            if (pkMuteView != null) {
                if (mRoomNumber.equals(mPkStartInfo.from)) {//我方在左边
                    pkMuteView.setPKRemote(mPkStartInfo.to_userid, mPkStartInfo.to_nickname);
                } else {//我方在右边
                    pkMuteView.setPKRemote(mPkStartInfo.from_userid, mPkStartInfo.from_nickname);
                }
            }
            if (is3pk) {
                if (pkMuteView2 != null) {
                    // When we are the third player, the second mute view controls the "to" anchor
                    // instead of "three".
                    if (mRoomNumber.equals(mPkStartInfo.three)) {//我方在第3
                        pkMuteView2.setPKRemote(mPkStartInfo.to_userid, mPkStartInfo.to_nickname);
                    } else {
                        pkMuteView2.setPKRemote(mPkStartInfo.three_userid, mPkStartInfo.three_nickname);
                    }
                }
            }

            pkValueView.setDoubleTime(mPkStartInfo.double_time);
            pkValueView.showUserPkImg(mPkStartInfo.from_level_image, mPkStartInfo.to_level_image);

            showPkView();

            long now = DateUtil.getCurrentMS();
            // The remaining time is the server seconds minus the time since the message arrived.
            // For example, "300" received 5000 ms ago gives 295000 ms. A null or non-numeric time
            // throws NumberFormatException.
            long limitMS = Long.valueOf(mPkStartInfo.time) * 1000 - (now - mPkStartTime);
            pkValueView.startPK(limitMS);
        } else {
            if (is3pk) {
                mesureHalfVideoPosition(3);
                mesurePkViewPosition(3);
            } else {
                mesureHalfVideoPosition(2);
                mesurePkViewPosition(2);
            }
            // This only runs when the PK view is not showing yet. A view shown at PK start keeps
            // the names and colours it was given then.
            if (!pkValueView.isVisiable()) {
                if (mRoomNumber.equals(mPkEndInfo.from)) {//我方在左边
                    pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
                    mRemoteAnchorRoomNumber = mPkEndInfo.to;
                } else {
                    pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
                    mRemoteAnchorRoomNumber = mPkEndInfo.from;
                }
                pkValueView.setUserNumbers(mPkEndInfo.from, mPkEndInfo.to);
                pkValueView.setUser(mPkEndInfo.from_nickname, mPkEndInfo.to_nickname);
                if (pkMuteView != null) {
                    if (mRoomNumber.equals(mPkEndInfo.from)) {//我方在左边
                        pkMuteView.setPKRemote(mPkEndInfo.to_userid, mPkEndInfo.to_nickname);
                    } else {//我方在右边
                        pkMuteView.setPKRemote(mPkEndInfo.from_userid, mPkEndInfo.from_nickname);
                    }
                }
                if (is3pk) {
                    if (pkMuteView2 != null) {
                        // This reads mPkStartInfo even when the PK is ending, so a three-way PK
                        // must have received its start info first.
                        if (mRoomNumber.equals(mPkStartInfo.three)) {//我方在第3
                            pkMuteView2.setPKRemote(mPkStartInfo.to_userid, mPkStartInfo.to_nickname);
                        } else {
                            pkMuteView2.setPKRemote(mPkStartInfo.three_userid, mPkStartInfo.three_nickname);
                        }
                    }
                }
                showPkView();
            }
            checkPkValueStatus(t);
            // The default is 120 s when the end message carries no time. Otherwise it is the given
            // seconds minus the time elapsed since mPkEndTime.
            long limitMS = 120 * 1000;
            if (!StringUtil.isEmptyOrNull(mPkEndInfo.time)) {
                long now = DateUtil.getCurrentMS();
                limitMS = Long.valueOf(mPkEndInfo.time) * 1000 - (now - mPkEndTime);
            }
            pkValueView.startPKEnd(limitMS);
        }

        if(iv_pk_cf_help!=null){
            iv_pk_cf_help.setVisibility(View.VISIBLE);
        }
        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.setVisibility(View.VISIBLE);
        }
    }
}
