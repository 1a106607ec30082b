package com.bratetix.commonapp.module.room.anchor.audio;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bratetix.commonapp.cache.screen.ScreenCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.rank.room.view.RoomRankMiniView;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.audio.userview.OrderUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.ShouHuModeView;
import com.bratetix.commonapp.module.room.extra.audio.userview.VoiceMarryView;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AudioAUserView;
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomflymsg.FirstMarqueeFlyView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.roommsg.RoomHIndexView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgFullRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomrank.RoomRankFullRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.AudioRoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.GiftDisplayContainer;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;
import java.util.ArrayList;

import lib.textview.AlwaysMarqueeTextView;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

/**
 * Anchor side of an audio room. Views checked for null here may be absent from the layout; the
 * others are used without a check and must exist.
 */
public class AudioPushActivity extends AnchorActivity implements View.OnTouchListener {
    private ImageView iv_order_edit;
    private TextView tv_order_list;
    private RelativeLayout room_profileRL;
    private AlwaysMarqueeTextView room_profileView;
    private View v_roomprofile_base;
    private ChouJiangGameWebRL choujiangView;
    private AudioRoomUserListRL audioRoomUserListRL;
    private AudioAUserView audioAUserView;
    private OrderUserView orderUserView;
    private ShouHuModeView shouhuModeView;
    private VoiceMarryView voiceMarryView;
    private MixUserListView mixuserListView;
    private RoomRankMiniView roomMiniRankView;
    private PathImageTouchView pathImageTouchView;

    private AdminUserRL adminUserRL;
    private BlackUserRL blackUserRL;
    private RoomBottomIconView bottomIconView;
    private FirstMarqueeFlyView firstPaoDao;
    private FloatAdvFL floatAdvFL;
    private LuxGiftView luxGiftView;
    private GiftDisplayContainer mGiftContainer;
    private UserCache mUserInfo;
    private MicWaitUserRL micWaitUserRL;
    private LinearLayout pointLL;
    private RedPackFramLayout redpackFL;
    private NormalFlyMsgView roomFlyMsgFL;
    private RoomHIndexView roomIndexView;
    private RoomMsgFullRL roomMsgFullRL;
    private RoomMsgRL roomMsgRL;
    private RoomRankFullRL roomRankFullRL;
    private RoomWebRL roomWebRL;
    private RoomGiftRL roomgiftRL;
    private RelativeLayout roomviewRL;
    private ServiceRedPackFramLayout serviceredpackFL;
    private View touchView;
    private TextView tv_point;
    private UserCardRL userCardRL;

    private VoiceUserViewControl voiceUserViewControl;
    private RoomUserListRL roomUserListRL;


    /**
     * Views wrapped in a null check are optional. roomWebRL, roomMsgRL, roomFlyMsgFL, pointLL,
     * mGiftContainer, both red pack layouts, floatAdvFL, bottomIconView and pathImageTouchView are
     * used directly and must be present.
     */
    private void initRoomViews() {
        if (roomgiftRL != null) {
            roomgiftRL.initView(this);
            roomgiftRL.setReceivers(mRoomInfo, null);
        }
        roomWebRL.setRoomView(this, roomviewRL);
        roomWebRL.setRoomInfo(mRoomInfo);

        roomMsgRL.setRoomUerId(mRoomInfo.userid);
        roomMsgRL.initView();
        // Keeps the message list clear of the bottom icon bar by that bar's height.
        roomMsgRL.setMarginBottom(bottomIconView.getViewHeight());
        roomMsgRL.setRoomTemMsgs(getTempMsgs());
        // Caps the message list at a third of the screen, e.g. 1920 px screen height gives 640 px.
        roomMsgRL.setMaxHeight(DisplayUtil.getScreenHeight(this) / 3);
        if (roomMsgFullRL != null) {
            roomMsgRL.setRelativeView(roomMsgFullRL.getRecyclerView());
        }

        roomFlyMsgFL.initView();

        // The fly-message lower bound sits at a third of the cached screen height, truncated to
        // int, e.g. 1920 * 0.333 = 639.36, so 639.
        int bottomY0 = (int) (ScreenCache.getCache(getApplication()).screenHeight * 0.333f);
        roomFlyMsgFL.setBottomY(bottomY0);

        // pointLL reports a bottom of 0 until it has been laid out, so the fly-message top is set
        // from the first layout pass with a positive bottom.
        pointLL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (pointLL.getBottom() > 0) {
                    roomFlyMsgFL.setTopY(pointLL.getBottom());
                    // Removed right after use, so the top is set only once and later layouts do
                    // not move it.
                    pointLL.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        if (firstPaoDao != null) {
            firstPaoDao.initView();
        }

        if (audioAUserView != null) {
            audioAUserView.setRoomInfo(mRoomInfo);
        }

        mGiftContainer.initView();
        mGiftContainer.setGiftHeight(pointLL.getBottom());

        serviceredpackFL.initViews();
        redpackFL.initViews();


        floatAdvFL.setActivity(this);
        floatAdvFL.showAdvBanner(mRoomInfo.img_list);

        if (tv_point != null) {
            tv_point.setText(mRoomInfo.getRoom_totalpoint());
        }

        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.initViews();
            audioRoomUserListRL.setActivity(this);
            audioRoomUserListRL.setRoomnumber(mRoomNumber);
            audioRoomUserListRL.setRoomUserid(mRoomInfo.userid);
        }

        if (roomRankFullRL != null) {
            roomRankFullRL.setData(this, mRoomInfo.userid, mRoomNumber);
        }

        // Starts the bottom icons in the on-mic state.
        bottomIconView.changeMicOnMic(true);
        if (luxGiftView != null) {
            luxGiftView.initViews();
            luxGiftView.setLifecycleOwner(this);

            luxGiftView.enableLux(mUserInfo.isgift_ani_on);
        }

        if (mixuserListView != null) {
            mixuserListView.setActivity(this);
            mixuserListView.setAnchor(true);
        }


        if (voiceMarryView != null) {
            voiceMarryView.initActivity(this);
        }
        if (audioAUserView != null) {
            audioAUserView.initActivity(this);
        }
        if (shouhuModeView != null) {
            shouhuModeView.initActivity(this);
        }
        if (orderUserView != null) {
            orderUserView.initActivity(this);
        }
        if (roomMiniRankView != null) {
            roomMiniRankView.regist(this);
            roomMiniRankView.refreshData(mRoomNumber);
        }
        setRoomHIndex(1);

        thisRoomUIData().shouhunum = mRoomInfo.allGuardNum();
        thisRoomUIData().post();

        // Runs 500 ms later. The message height is resized then, and the profile is shown only
        // when the intro is non-empty and the room is not being reopened.
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                resizeMsgMaxHeight();
                if (!StringUtil.isEmptyOrNull(mRoomInfo.room_intro)) {
                    if (!isReopenRoom) {
                        showRoomProfile();
                    }
                }
            }
        }, 500);

        // All views are handed to the control before initMode, so the mode chosen from voice_type
        // can act on every one of them. A null view is passed through as it is.
        voiceUserViewControl = new VoiceUserViewControl();
        voiceUserViewControl.setRoomTypeView(null);
        voiceUserViewControl.setAudioAUserView(audioAUserView);
        voiceUserViewControl.setOrderUserView(orderUserView);
        voiceUserViewControl.setShouHuModeView(shouhuModeView);
        // first available profile view serves as the marry view's background anchor
        View viewBack = room_profileRL;
        if (viewBack == null) {
            viewBack = room_profileView;
        }
        if (viewBack == null) {
            viewBack = v_roomprofile_base;
        }
        voiceUserViewControl.setVoiceMarryView(voiceMarryView, viewBack);
        voiceUserViewControl.setOrderEditView(iv_order_edit);
        voiceUserViewControl.setOrderListBtn(tv_order_list);
        voiceUserViewControl.setPointView(pointLL);
        voiceUserViewControl.initMode(mRoomInfo.voice_type);

        // The control is registered with the room service only while that service is valid.
        // Otherwise it stays local to this screen.
        if (RoomService.valied()) {
            RoomService.getInstance().setUsingViewControl(voiceUserViewControl);
        }
        // The anchor avatar is shown only when the control is in DianTai mode.
        if (voiceUserViewControl.isDianTai()) {
            showAnchorAvatar(true);
        } else {
            showAnchorAvatar(false);
        }
        pathImageTouchView.initGiftView(this, mRoomInfo);

        if (roomUserListRL != null) {
            roomUserListRL.initViews();
            roomUserListRL.setRoomNumber(mRoomNumber);
            roomUserListRL.firstGetUserList();
        }
    }

    private void setRoomHIndex(int index) {
        if (roomIndexView != null) {
            roomIndexView.setIndex(index);
        }
    }

    /**
     * Releases each room view. Optional views are skipped when null, but luxGiftView, blackUserRL,
     * adminUserRL, micWaitUserRL and userCardRL are released without a check.
     */
    private void releaseRoomViews() {
        if (roomgiftRL != null) {
            roomgiftRL.release();
        }
        if (pathImageTouchView != null) {
            pathImageTouchView.release();
        }
        roomWebRL.release();
        roomMsgRL.release();
        roomFlyMsgFL.release();

        if (firstPaoDao != null) {
            firstPaoDao.release();
        }

        mGiftContainer.release();
        luxGiftView.release();


        blackUserRL.release();
        adminUserRL.release();
        micWaitUserRL.release();
        userCardRL.release();

        serviceredpackFL.release();

        redpackFL.release();

        if (choujiangView != null) {
            choujiangView.release();
        }
        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.release();
        }
        if (room_profileView != null) {
            room_profileView.release();
        }
        if (audioAUserView != null) {
            audioAUserView.release();
        }
        if (orderUserView != null) {
            orderUserView.release();
        }
        if (shouhuModeView != null) {
            shouhuModeView.release();
        }
        if (voiceMarryView != null) {
            voiceMarryView.release();
        }
        if (mixuserListView != null) {
            mixuserListView.release();
        }
        if (roomMiniRankView != null) {
            roomMiniRankView.release();
        }
        if (roomUserListRL != null) {
            roomUserListRL.release();
        }
    }

    /**
     * Touch points of the current gesture, oldest first. Created on first use and emptied by
     * clearTouch.
     */
    private ArrayList<Touch> mTouches;

    private void addTouch(MotionEvent event) {
        if (mTouches == null) {
            mTouches = new ArrayList<Touch>();
        }
        // Each point also carries its capture time in milliseconds.
        Touch t = new Touch(event.getX(), event.getY(), DateUtil.getCurrentMS());
        mTouches.add(t);
    }

    private void clearTouch() {
        // Unlocking lets the next gesture pick its direction afresh. The direction flags
        // themselves are cleared on the next lockXY call.
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

    private boolean lockXY;
    private boolean moveLeft;
    private boolean moveRight;
    private boolean moveUp;
    private boolean moveDown;
    private boolean hasTransViewRight;
    private boolean hasTransViewLeft;
    private boolean hasTransGameRight;
    private boolean hasTransViewDown;

    /**
     * Fixes one swipe direction per gesture by comparing the last recorded point with the first.
     * Once locked, later moves in the same gesture cannot change it.
     */
    private void lockXY() {
        if (lockXY) {
            return;
        }
        moveLeft = false;
        moveRight = false;
        moveUp = false;
        moveDown = false;

        if (mTouches == null) {
            return;
        }
        // Needs at least two points. With fewer, all flags stay false and nothing is locked.
        if (mTouches.size() >= 2) {
            float dx = mTouches.get(mTouches.size() - 1).x - mTouches.get(0).x;
            float dy = mTouches.get(mTouches.size() - 1).y - mTouches.get(0).y;

            // Dead zone: if both offsets are under 10 px, no direction is set and the lock stays
            // open, so a later move can still decide.
            if (Math.abs(dx) < 10 && Math.abs(dy) < 10) {
                return;
            }

            if (dx == 0 && dy != 0) {
                //只有上下滑动
                if (dy < 0) {
                    moveUp = true;
                    moveDown = false;
                    moveLeft = false;
                    moveRight = false;
                } else {
                    moveUp = false;
                    moveDown = true;
                    moveLeft = false;
                    moveRight = false;
                }
            } else if (dx != 0 && dy == 0) {
                //只有左右滑动
                if (dx < 0) {
                    moveLeft = true;
                    moveRight = false;
                    moveUp = false;
                    moveDown = false;
                } else {
                    moveLeft = false;
                    moveRight = true;
                    moveUp = false;
                    moveDown = false;
                }
            } else if (dx != 0 && dy != 0) {
                // The larger offset wins, e.g. dx = -30, dy = 12 gives moveLeft. When |dx| equals
                // |dy|, the vertical branch decides.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) {
                        moveLeft = true;
                        moveRight = false;
                        moveUp = false;
                        moveDown = false;
                    } else {
                        moveLeft = false;
                        moveRight = true;
                        moveUp = false;
                        moveDown = false;
                    }
                } else {
                    if (dy < 0) {
                        moveUp = true;
                        moveLeft = false;
                        moveRight = false;
                        moveDown = false;
                    } else {
                        moveUp = false;
                        moveDown = true;
                        moveLeft = false;
                        moveRight = false;
                    }
                }
            }
            lockXY = true;
        }
    }

    /**
     * Right swipe. What moves depends on the game mode and on which views were shifted earlier.
     */
    private void transViewRight(float x) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewLeft) {
                if (roomMsgFullRL != null) {
                    roomMsgFullRL.transViewX(x);
                    // The game is kept one touchView width left of the full message panel, e.g.
                    // width 1080 and x = 300 puts the game at -780.
                    roomWebRL.transGameX(x - touchView.getWidth());
                }
            } else {
                if (!hasTransViewRight) {
                    transRoomViewX(x);
                    roomWebRL.transGameX(x);
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransGameRight) {
                roomWebRL.transGameX(x);
            } else {
                if (!hasTransViewRight) {
                    transRoomViewX(x);
                }
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewLeft) {
                if (roomMsgFullRL != null) {
                    roomMsgFullRL.transViewX(x);
                }
                transRoomViewX(x);
            } else {
                if (!hasTransViewRight) {
                    transRoomRankX(x);
                }
            }
        }
    }

    /**
     * Left swipe. x is added to the touchView width, so for a negative x the view ends that far
     * short of one full width, e.g. 1080 + (-200) = 880.
     */
    private void transViewLeft(float x) {

        if (roomWebRL.isBottomGame()) {
            if (hasTransViewRight) {
                transRoomViewX(touchView.getWidth() + x);
                roomWebRL.transGameX(touchView.getWidth() + x);
            } else {
                if (!hasTransViewLeft) {
                    if (roomMsgFullRL != null) {
                        roomMsgFullRL.transViewX(touchView.getWidth() + x);
                        // The game takes x alone while the full message panel is offset by a full
                        // width, keeping them one width apart as in transViewRight.
                        roomWebRL.transGameX(x);
                    }
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewRight) {
                transRoomViewX(touchView.getWidth() + x);
            } else if (hasTransGameRight) {
                roomWebRL.transGameX(touchView.getWidth() + x);
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewRight) {
                transRoomRankX(touchView.getWidth() + x);
            } else {
                if (!hasTransViewLeft) {
                    if (roomMsgFullRL != null) {
                        roomMsgFullRL.transViewX(touchView.getWidth() + x);
                    }
                    transRoomViewX(touchView.getWidth() + x);
                }
            }
        }
    }

    private void transViewDown(float y) {
        // Receivers are reset before anything moves down.
        resetReceivers();
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewDown) {//没有向下移动
                // The icon bar and the message list are lowered only when the game says other
                // views move with it.
                if (bottomIconView.isGiftIcon()) {//GiftICOn在游戏的下面，需要游戏和IconView一起移动
                    if (roomWebRL.otherViewTransTogether()) {
                        // Icons and messages end one game height above the game, e.g. y = 500 with
                        // a game height of 400 puts them at 100.
                        float transHoldY = y - roomWebRL.getGameHeight();
                        bottomIconView.transIconsY(transHoldY);
                        roomMsgRL.transRVY(transHoldY);
                    }
                    roomWebRL.transGameY(y);
                } else if (bottomIconView.isGameIcon()) {//GiftIcon在游戏的上面
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            // Same rule with the gift panel: the icons and messages stay one panel
                            // height above it.
                            float hideY = y - roomgiftRL.getViewHeight();
                            bottomIconView.transIconsY(hideY);
                            roomMsgRL.transRVY(hideY);
                        }
                        roomgiftRL.transGiftY(y);
                    }
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        float hideY = y - roomgiftRL.getViewHeight();
                        bottomIconView.transIconsY(hideY);
                        roomMsgRL.transRVY(hideY);
                    }
                    roomgiftRL.transGiftY(y);
                }
            }
        } else if (roomWebRL.isNoGame()) {
            if (!hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        float hideY = y - roomgiftRL.getViewHeight();
                        bottomIconView.transIconsY(hideY);
                        roomMsgRL.transRVY(hideY);
                    }
                    roomgiftRL.transGiftY(y);
                }
            }
        }
    }

    /**
     * Reverses transViewDown and only acts after a downward move. The icons and messages take y,
     * and the game or gift panel takes y plus its own height, so the gap between them is the same
     * as on the way down.
     */
    private void transViewUp(float y) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewDown) { //向下移动过
                if (bottomIconView.isGiftIcon()) {//GiftICOn在游戏的下面，需要游戏和IconView一起移动
                    if (roomWebRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(y);
                        roomMsgRL.transRVY(y);
                    }
                    roomWebRL.transGameY(y + roomWebRL.getGameHeight());
                } else if (bottomIconView.isGameIcon()) {//GiftIcon在游戏的上面
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.transIconsY(y);
                            roomMsgRL.transRVY(y);
                        }
                        roomgiftRL.transGiftY(y + roomgiftRL.getViewHeight());
                    }
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(y);
                        roomMsgRL.transRVY(y);
                    }
                    roomgiftRL.transGiftY(y + roomgiftRL.getViewHeight());
                }
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(y);
                        roomMsgRL.transRVY(y);
                    }
                    roomgiftRL.transGiftY(y + roomgiftRL.getViewHeight());
                }
            }
        }
    }

}
