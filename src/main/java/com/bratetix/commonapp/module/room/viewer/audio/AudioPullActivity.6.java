package com.bratetix.commonapp.module.room.viewer.audio;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.screen.ScreenCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.databinding.VAudioPullTopBinding;
import com.bratetix.commonapp.module.rank.room.view.RoomRankMiniView;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.audio.userview.OrderUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.SecretUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.ShouHuModeView;
import com.bratetix.commonapp.module.room.extra.audio.userview.VoiceMarryView;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AudioAUserView;
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.widget.view.pop.UserCardPop;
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
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.AudioRoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.GiftDisplayContainer;
import java.util.ArrayList;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

/**
 * Viewer screen for audio rooms. It also listens to touches on the touch view and turns horizontal
 * and vertical swipes into slides of the room, message, rank and game panels.
 */
public class AudioPullActivity extends ViewerActivity implements View.OnTouchListener {

    private RoomBottomIconView bottomIconView;

    private ArrayList<Touch> mTouches;

    private VoiceUserViewControl voiceUserViewControl;

    private GiftDisplayContainer mGiftContainer;
    private LuxGiftView luxGiftView;

    private AdminUserRL adminUserRL;
    private BlackUserRL blackUserRL;
    private MicWaitUserRL micWaitUserRL;
    private NormalFlyMsgView roomFlyMsgFL;
    private FirstMarqueeFlyView firstPaoDao;
    private AudioAUserView audioAUserView;
    private OrderUserView orderUserView;
    private SecretUserView secretUserView;
    private ShouHuModeView shouhuModeView;
    private VoiceMarryView voiceMarryView;
    private MixUserListView mixuserListView;
    private ImageView iv_order_edit;
    private TextView tv_order_list;
    private PathImageTouchView pathImageTouchView;
    private ServiceRedPackFramLayout serviceredpackFL;
    private RedPackFramLayout redpackFL;
    private FloatAdvFL floatAdvFL;
    private LinearLayout pointLL;
    private TextView tv_point;
    private AudioRoomUserListRL audioRoomUserListRL;
    private RoomRankMiniView roomMiniRankView;
    private ChouJiangGameWebRL choujiangView;
    private PKValueView pkValueView;
    private RoomHIndexView roomIndexView;

    private boolean isHoldRoom = false;
    private boolean lockXY = false;
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;
    private boolean hasTransViewRight = false;
    private boolean hasTransViewLeft = false;
    private boolean hasTransGameRight = false;
    private View touchView;
    private RelativeLayout roomviewRL;

    private RoomMsgRL roomMsgRL;
    private RoomMsgFullRL roomMsgFullRL;
    private RoomRankFullRL roomRankFullRL;
    private RoomWebRL roomWebRL;
    private RoomGiftRL roomgiftRL;
    private UserCardPop userCardRL;
    private UserCache mUserInfo;
    private VAudioPullTopBinding mTopBinding;


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the touch view is handled, but every event is consumed. Returning true is what
        // keeps MOVE and UP events coming after DOWN.
        int id = view.getId();
        if (id == R.id.touchView) {
            // Until room info exists no touch is recorded. The whole event stream is swallowed so
            // no half gesture can start.
            if (mRoomInfo == null) {
                return true;
            }
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    checkKeyBoard();
                    // The DOWN sample becomes the gesture origin. Every later offset is measured
                    // from mTouches.get(0).
                    addTouch(motionEvent);
                    break;
                case MotionEvent.ACTION_MOVE:
                    addTouch(motionEvent);
                    // The direction is fixed once per gesture, so a swipe that starts left stays a
                    // left swipe even if it later bends vertical.
                    lockXY();
                    if (mTouches.size() < 2) {
                        break;
                    }
                    // Offsets are total distance from the first sample, not per-event deltas. A
                    // finger at x 300 that started at x 100 passes 200 to transViewRight.
                    Touch first = mTouches.get(0);
                    Touch latest = mTouches.get(mTouches.size() - 1);
                    if (moveRight) {
                        float x = latest.x - first.x;
                        transViewRight(x);
                    } else if (moveLeft) {
                        float x = latest.x - first.x;
                        transViewLeft(x);
                    } else if (moveDown) {
                        float y = latest.y - first.y;
                        transViewDown(y);
                    } else if (moveUp) {
                        float y = latest.y - first.y;
                        transViewUp(y);
                    }

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The UP or CANCEL position is recorded as the final sample. Release offsets
                    // and durations then include the last movement.
                    addTouch(motionEvent);
                    // A DOWN followed by UP already gives two samples. Fewer means the gesture
                    // began before this listener saw a DOWN.
                    if (mTouches.size() >= 2) {
                        Touch first2 = mTouches.get(0);
                        Touch latest2 = mTouches.get(mTouches.size() - 1);
                        if (moveRight) {
                            float x = latest2.x - first2.x;
                            // Gesture duration in milliseconds from the DOWN timestamp to the
                            // release timestamp. It is passed along with the full sample list so
                            // the release can judge speed as well as distance.
                            float offtime = latest2.time - first2.time;
                            doneTransViewRight(x, offtime, mTouches);
                        } else if (moveLeft) {
                            float x = latest2.x - first2.x;
                            float offtime = latest2.time - first2.time;
                            doneTransViewLeft(x, offtime, mTouches);
                        } else if (moveDown) {
                            float y = latest2.y - first2.y;
                            float offtime = latest2.time - first2.time;
                            doneTransViewDown(y, offtime, mTouches);
                        } else if (moveUp) {
                            float y = latest2.y - first2.y;
                            float offtime = latest2.time - first2.time;
                            doneTransViewUp(y, offtime, mTouches);
                        }

                        // The tap test runs after the direction handling and uses the same 10 px
                        // threshold that lockXY uses to start a drag.
                        float offx = latest2.x - first2.x;
                        float offy = latest2.y - first2.y;
                        // a short tap counts as a like
                        if (Math.abs(offx) < 10.0F && Math.abs(offy) < 10.0F) {
                            // The no-argument doneTransViewDown runs before the like. The like is
                            // only sent while RoomService is valid.
                            doneTransViewDown();
                            if (RoomService.valied()) {
                                RoomService.getInstance().dianZan(mRoomInfo.userid, mRoomNumber);
                            }
                        }
                    }
                    // Always runs on release so the next DOWN starts a fresh sample list and a
                    // fresh direction decision.
                    clearTouch();
                    break;
            }
        }
        return true;
    }

    /**
     * Wires all room widgets to the current room info, so mRoomInfo and mUserInfo must be set
     * first. Many optional widgets are null-checked because they may not exist in this layout.
     */
    private void initRoomViews() {
        voiceUserViewControl = new VoiceUserViewControl();
        voiceUserViewControl.setRoomTypeView(null);
        voiceUserViewControl.setAudioAUserView(audioAUserView);
        voiceUserViewControl.setOrderUserView(orderUserView);
        voiceUserViewControl.setShouHuModeView(shouhuModeView);
        voiceUserViewControl.setSecretUserView(secretUserView);
        voiceUserViewControl.setVoiceMarryView(voiceMarryView, mTopBinding.vRoomprofileBase);
        voiceUserViewControl.setOrderEditView(iv_order_edit);
        voiceUserViewControl.setOrderListBtn(tv_order_list);
        voiceUserViewControl.setPointView(pointLL);
        // The voice type picks the seat layout mode. The target views must be set above before
        // initMode runs.
        voiceUserViewControl.initMode(mRoomInfo.voice_type);

        if (roomgiftRL != null) {
            roomgiftRL.initView(this);
            roomgiftRL.setReceivers(mRoomInfo, null);
        }
        roomWebRL.setRoomView(this, roomviewRL);
        roomWebRL.setRoomInfo(mRoomInfo);

        //左下消息view
        roomMsgRL.setRoomUerId(mRoomInfo.userid);
        roomMsgRL.initView();
        // The message list sits just above the bottom icon bar, so the bar must report its height
        // by this point.
        roomMsgRL.setMarginBottom(bottomIconView.getViewHeight());
        roomMsgRL.setRoomTemMsgs(getTempMsgs());
        // Integer division: on a 1920 px screen the message list is capped at 640 px.
        roomMsgRL.setMaxHeight(DisplayUtil.getScreenHeight(this) / 3);
        if (roomMsgFullRL != null) {
            roomMsgRL.setRelativeView(roomMsgFullRL.getRecyclerView());
        }
        //飞屏消息view
        roomFlyMsgFL.initView();
        // Fly messages must stay above one third of the screen height: 1920 * 0.333 = 639.36,
        // truncated to 639.
        int bY = (int) (ScreenCache.getCache(getApplication()).screenHeight * 0.333f);
        roomFlyMsgFL.setBottomY(bY);
        // pointLL has no position until layout. The listener waits for a bottom above 0, then
        // removes itself so the top bound is set only once.
        pointLL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { //监听积分view布局
            @Override
            public void onGlobalLayout() {
                int bot = pointLL.getBottom();
                if (bot > 0) {
                    roomFlyMsgFL.setTopY(bot);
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
        // Depends on roomMsgRL having been initialised and given its margin above, since the gift
        // animation base is the message list top.
        mGiftContainer.setGiftHeight(roomMsgRL.getMsgTop());//设置礼物动画的基础高度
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
        bottomIconView.changeMicOnMic(false);

        if (luxGiftView != null) {
            luxGiftView.initViews();
            luxGiftView.setLifecycleOwner(this);
            luxGiftView.enableLux(mUserInfo.isgift_ani_on);
        }
        changeRoomPwd();
        if (mixuserListView != null) {
            mixuserListView.setActivity(this);
            mixuserListView.setAnchor(false);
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
        // Runs after 500 ms. The room intro is shown only when it is non-empty and the room was
        // not reopened.
        runAbsHandler(() -> {
            resizeMsgMaxHeight();
            if (!StringUtil.isEmptyOrNull(mRoomInfo.room_intro)) {
                if (!isReopenRoom) {
                    showRoomProfile();
                }
            }
        }, 500);
        hideForSecret();
        showAnchorAvatar(voiceUserViewControl.isDianTai());
        pathImageTouchView.initGiftView(this, mRoomInfo);
        if (pkValueView != null) {
            pkValueView.initViews();
        }
        mTopBinding.roomUserListRL.initViews();
        mTopBinding.roomUserListRL.setRoomNumber(mRoomNumber);
        mTopBinding.roomUserListRL.firstGetUserList();
    }


    /**
     * No-op when this layout has no index view.
     */
    private void setRoomHIndex(int index) {
        if (roomIndexView != null) {
            roomIndexView.setIndex(index);
        }
    }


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
        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.release();
        }
        if (choujiangView != null) {
            choujiangView.release();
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
            // The seat view is told whether the room is being held, so its release can behave
            // differently in that case.
            voiceMarryView.release(isHoldRoom);
        }

        if (secretUserView != null) {
            secretUserView.release();
        }

        if (mixuserListView != null) {
            mixuserListView.release();

        }

        if (roomMiniRankView != null) {
            roomMiniRankView.release();
        }

        if (pkValueView != null) {
            pkValueView.release();
        }

        mTopBinding.roomUserListRL.release();
    }


    /**
     * The list is created lazily. Each sample stores view-relative x and y plus a millisecond
     * timestamp for the release speed.
     */
    private void addTouch(MotionEvent event) {
        if (mTouches == null) {
            mTouches = new ArrayList<Touch>();
        }
        mTouches.add(new Touch(event.getX(), event.getY(), DateUtil.getCurrentMS()));
    }

    private void clearTouch() {
        // Unlocking here lets the next gesture choose its own direction.
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

    /**
     * Chooses one direction per gesture. The flags are cleared on each attempt. While total
     * movement stays under 10 px on both axes nothing is locked, so the decision is retried on
     * later MOVE events.
     */
    private void lockXY() {
        if (!lockXY) {
            moveLeft = false;
            moveRight = false;
            moveUp = false;
            moveDown = false;
            if (mTouches == null) {
                return;
            }
            if (mTouches.size() < 2) {
                return;
            }
            float diffX = mTouches.get(mTouches.size() - 1).x - mTouches.get(0).x;
            float diffY = mTouches.get(mTouches.size() - 1).y - mTouches.get(0).y;
            if (Math.abs(diffX) < 10.0F && Math.abs(diffY) < 10.0F) {
                return;
            }
            // Screen y grows downward, so a negative diffY is an upward swipe.
            if (diffX == 0 && diffY != 0) { //上下
                if (diffY < 0) {
                    moveDown = false;
                    moveUp = true;
                    moveLeft = false;
                    moveRight = false;
                } else {
                    moveDown = true;
                    moveUp = false;
                    moveLeft = false;
                    moveRight = false;
                }
            } else if (diffX != 0 && diffY == 0) { //左右
                if (diffX < 0) {
                    moveDown = false;
                    moveUp = false;
                    moveLeft = true;
                    moveRight = false;
                } else {
                    moveDown = false;
                    moveUp = false;
                    moveLeft = false;
                    moveRight = true;
                }
            } else if (diffX != 0 && diffY != 0) {
                // The dominant axis wins. Ties go vertical: diffX -30, diffY 12 gives left, while
                // diffX 20, diffY 20 gives down.
                if (Math.abs(diffX) > Math.abs(diffY)) { //更佳水平
                    if (diffX < 0) {
                        moveDown = false;
                        moveUp = false;
                        moveLeft = true;
                        moveRight = false;
                    } else {
                        moveDown = false;
                        moveUp = false;
                        moveLeft = false;
                        moveRight = true;
                    }
                } else {//更接近垂直
                    if (diffY < 0) {
                        moveDown = false;
                        moveUp = true;
                        moveLeft = false;
                        moveRight = false;
                    } else {
                        moveDown = true;
                        moveUp = false;
                        moveLeft = false;
                        moveRight = false;
                    }
                }
            }
            // Reached only past the threshold, where at least one branch above has set a
            // direction.
            lockXY = true;
        }
    }

    /**
     * x is the rightward offset since DOWN. What moves depends on the game mode: bottom game,
     * full-screen game or no game.
     */
    private void transViewRight(float x) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewLeft) {
                if (roomMsgFullRL != null) {
                    // Panels already shifted left are pulled back by x. The game keeps one view
                    // width behind them at x - width.
                    roomMsgFullRL.transViewX(x);
                    roomWebRL.transGameX(x - touchView.getWidth());
                }
            } else if (!hasTransViewRight) {
                transRoomViewX(x);
                roomWebRL.transGameX(x);
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransGameRight) {
                roomWebRL.transGameX(x);

            } else if (!hasTransViewRight) {
                transRoomViewX(x);
            }
        } else if (roomWebRL.isNoGame()) { //当前无游戏
            if (hasTransViewLeft) {
                if (roomMsgFullRL != null) {
                    roomMsgFullRL.transViewX(x);
                }
                transRoomViewX(x);
            } else if (!hasTransViewRight) {
                transRoomRankX(x);
            }
        }
    }

    /**
     * x is negative here. Adding the touch view width turns it into a position measured from a
     * panel one width off screen. With width 1080 and x -200 the panel sits at 880.
     */
    private void transViewLeft(float x) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewRight) {
                transRoomViewX(x + touchView.getWidth());
                roomWebRL.transGameX(x + touchView.getWidth());
            } else if (!hasTransViewLeft) {
                if (roomMsgFullRL != null) {
                    roomMsgFullRL.transViewX(x + touchView.getWidth());
                    roomWebRL.transGameX(x);
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewRight) {
                transRoomViewX(x + touchView.getWidth());
            } else if (hasTransGameRight) {

                // The full-screen game moved right earlier is drawn back left from its one-width
                // offset.
                roomWebRL.transGameX(x + touchView.getWidth());
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewRight) {
                transRoomRankX(x + touchView.getWidth());
            } else if (!hasTransViewLeft) {
                if (roomMsgFullRL != null) {
                    // With no game, a left swipe brings the full message panel in from the right
                    // edge, and the room view moves with it.
                    roomMsgFullRL.transViewX(x + touchView.getWidth());
                }
                transRoomViewX(x + touchView.getWidth());
            }
        }
    }
}
