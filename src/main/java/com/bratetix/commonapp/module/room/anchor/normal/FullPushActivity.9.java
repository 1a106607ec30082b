package com.bratetix.commonapp.module.room.anchor.normal;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bratetix.commonapp.cache.txt.TipCache;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.anchor.start.StartShowView;
import com.bratetix.commonapp.module.room.extra.MultiPkView;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.LianMaiPkView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.MarryLoveView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.PKZhuanPanWebRL;
import com.bratetix.commonapp.module.room.extra.pk.muteview.PkMuteView;
import com.bratetix.commonapp.module.room.extra.shouhu.ShouHuLuxView;
import com.bratetix.commonapp.module.room.extra.wan.viewer.WanListView;
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.module.yushang.view.product.RoomProductListView;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomflymsg.FirstMarqueeFlyView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftInitOkEvent;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuListView;
import com.bratetix.commonapp.widget.view.roomlqadv.RoomLQAdvListView;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuListView;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.task.DayTaskFloatView;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;

import java.util.ArrayList;
import lib.textview.AlwaysMarqueeTextView;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.StringUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This is the anchor's full-screen push room. It also listens to touches so it can lock a swipe to
 * one axis and open a PK opponent's info when their video is tapped.
 */
public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {


    /**
     * True during a three-way PK. It makes a tap on the video band choose between two remote
     * anchors by horizontal thirds.
     */
    private boolean is3pk = false;
    /**
     * While true, the move flags stay fixed. It is cleared only by clearTouch().
     */
    private boolean lockXY = false;
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;

    private boolean hasTransViewRight = false;
    private boolean hasTransGameRight = false;

    private boolean isPkStartTime;
    private boolean isPkEndTime;
    private String mRemoteAnchorRoomNumber;
    private String m3pkThreeNumber;

    private int halfVideoWidth;
    /**
     * These are the remote PK video bounds that checkTouchInRemoteAnchor() tests against, after y
     * has been shifted by the status bar height.
     */
    private int pkvv_left;
    private int pkvv_top;
    private int pkvv_right;
    private int pkvv_bottom;

    private RelativeLayout roomviewRL;
    private LinearLayout roompwdinLL;
    private TextView tv_roompwd;

    private RoomGiftRL roomgiftRL;
    private PathImageTouchView pathImageTouchView;
    private RoomWebRL roomWebRL;
    private RoomMsgRL roomMsgRL;
    private AlwaysMarqueeTextView tv_send_gift_msg;
    private NormalFlyMsgView roomFlyMsgFL;
    private ShowingGiftRL showingGiftRL;
    private LuxGiftView luxGiftView;
    private BlackUserRL blackUserRL;
    private AdminUserRL adminUserRL;
    private UserCardRL userCardRL;
    private ServiceRedPackFramLayout serviceredpackFL;
    private RedPackFramLayout redpackFL;
    private RoomUserListRL roomUserListRL;
    private GuiZuListView guizuListView;
    private ShouHuListView shouhuListView;
    private MixUserListView mixuserListView;
    private RoomProductListView roomProductListView;
    private RoomLQAdvListView roomLQAdvListView;
    private WanListView wanListView;
    private RoomBottomIconView bottomIconView;
    private FloatAdvFL floatAdvFL;
    private AlwaysMarqueeTextView roomMarqueeMsgView;
    private TipCache mTipCache;
    private FirstMarqueeFlyView firstPaoDao;
    private ArrayList<Touch> mTouches;
    private PKValueView pkValueView;
    private StartShowView startShowView;
    private LianMaiPkView lianmaiPkView;
    private MicWaitUserRL micWaitUserRL;
    private PKZhuanPanWebRL pkzhuanpanView;
    private MarryLoveView marryLoveView;
    private ShouHuLuxView shouhuLuxView;
    private DayTaskFloatView dayTaskView;
    private ChouJiangGameWebRL choujiangView;
    private PkMuteView pkMuteView;
    private PkMuteView pkMuteView2;
    private MultiPkView multiPkView;
    private TextView tv_point;
    private ImageView iv_ys_mall;


    @Override
    protected void setRoomPwd(String roomPwd) {
        super.setRoomPwd(roomPwd);
        roompwdinLL.setVisibility(View.VISIBLE);
        tv_roompwd.setText(roomPwd);
    }


    /**
     * Optional views may be absent from the layout and are null-checked. Views without a check are
     * expected to be present.
     */
    private void initRoomViews() {

        showScreenBg();

        roomgiftRL.initView(this);
        roomgiftRL.setReceivers(mRoomInfo, null);
        pathImageTouchView.initGiftView(this, mRoomInfo);
        roomWebRL.setRoomView(this, roomviewRL);
        roomWebRL.setRoomInfo(mRoomInfo);
        roomMsgRL.setRoomUerId(mRoomInfo.userid);
        roomMsgRL.initView();
        // The message list margin must be set before getMsgTop() is read. The fly message view,
        // the showing-gift area and multiPkView below all take their positions from it.
        roomMsgRL.setMarginBottom(bottomIconView.getViewHeight());
        roomMsgRL.setRoomTemMsgs(getTempMsgs());
        roomFlyMsgFL.initView();
        roomFlyMsgFL.setBottomY(roomMsgRL.getMsgTop());
        setDayTaskTopY();


        showingGiftRL.initView();
        // The showing-gift area takes the larger of the message top and the gift panel height.
        // Example: a message top of 800 and a panel of 600 give 800.
        showingGiftRL.setGiftHeight(roomMsgRL.getMsgTop() > roomgiftRL.getViewShowHeight() ? roomMsgRL.getMsgTop() : roomgiftRL.getViewShowHeight());

        serviceredpackFL.initViews();
        redpackFL.initViews();
        // The ad banner needs a laid-out height, so it is set up on the first layout pass
        floatAdvFL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes that still report zero height are skipped and the listener stays
                // registered. Removing it afterwards makes the banner set up only once.
                if (floatAdvFL.getHeight() > 0) {
                    floatAdvFL.setActivity(FullPushActivity.this);
                    floatAdvFL.setUserInfo(mRoomNumber,mRoomInfo.userid);
                    floatAdvFL.setRoomShowId(mRoomInfo.showid);
                    floatAdvFL.showAdvBanner(mRoomInfo.img_list);
                    floatAdvFL.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        tv_point.setText(mRoomInfo.totalpoint);
        checkShowAvatarRB();
        roomUserListRL.initViews();
        roomUserListRL.setRoomNumber(mRoomNumber);
        roomUserListRL.firstGetUserList();
        if (guizuListView != null) {
            guizuListView.setActivity(this);
        }
        if (shouhuListView != null) {
            shouhuListView.setActivity(this);
            shouhuListView.setAnchor(true);
        }
        if (mixuserListView != null) {
            mixuserListView.setActivity(this);
            mixuserListView.setAnchor(true);
        }
        if (roomProductListView != null) {
            roomProductListView.setActivity(this);
        }
        if (roomLQAdvListView != null) {
            roomLQAdvListView.setActivity(this);
            roomLQAdvListView.setAnchor(true);
        }
        luxGiftView.initViews();
        luxGiftView.setLifecycleOwner(this);
        luxGiftView.enableLux(mUserInfo.isgift_ani_on);

        if (roomMarqueeMsgView != null) {
            // The tip cache is loaded only on first use. The marquee keeps its current text when
            // the cached message is empty or null.
            if (mTipCache == null) {
                mTipCache = TipCache.getCache(getApplication());
            }
            if (!StringUtil.isEmptyOrNull(mTipCache.room_marquee_msg)) {
                roomMarqueeMsgView.setText(mTipCache.room_marquee_msg);
            }
        }

        // The guard count is pushed to the room UI data right after it is set, so listeners see
        // the new value.
        thisRoomUIData().shouhunum = mRoomInfo.allGuardNum();
        thisRoomUIData().post();

        if (firstPaoDao != null) {
            firstPaoDao.initView();
        }

        if (pkValueView != null) {
            pkValueView.initViews();
        }

        if (lianmaiPkView != null) {
            lianmaiPkView.initActivity(this);
        }

        if (marryLoveView != null) {
            marryLoveView.initActivity(this);
        }

        if (dayTaskView != null) {
            dayTaskView.init(this);
            dayTaskView.setUserInfo(mRoomNumber, mRoomInfo.userid);
        }

        if (pkMuteView != null) {
            pkMuteView.setActivity(this);
        }

        if (pkMuteView2 != null) {
            pkMuteView2.setActivity(this);
        }
        checkShowYuShangMall();

        if (multiPkView != null) {
            multiPkView.setViewBottom(roomMsgRL.getMsgTop());
        }
    }

    /**
     * The gift panel height may only be known after it finishes init, so the showing-gift height
     * is worked out again here using the same rule as in initRoomViews().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomGiftInitOkEvent(RoomGiftInitOkEvent event) {
        showingGiftRL.setGiftHeight(roomMsgRL.getMsgTop() > roomgiftRL.getViewShowHeight() ? roomMsgRL.getMsgTop() : roomgiftRL.getViewShowHeight());
    }

    private void checkShowYuShangMall() {
        if (iv_ys_mall != null) {
            // The mall icon shows only when there is no start-show view. INVISIBLE keeps its
            // layout space, so neighbouring views do not move.
            if (startShowView == null) {
                iv_ys_mall.setVisibility(View.VISIBLE);
            } else {
                iv_ys_mall.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Every view is null-checked, so this can run even when some views were never bound.
     */
    private void releaseRoomViews() {
        if (roomgiftRL != null) {
            roomgiftRL.release();
        }
        if (pathImageTouchView != null) {
            pathImageTouchView.release();
        }
        if (roomWebRL != null) {
            roomWebRL.release();
        }
        if (roomMsgRL != null) {
            roomMsgRL.release();
        }
        if (roomFlyMsgFL != null) {
            roomFlyMsgFL.release();
        }
        if (showingGiftRL != null) {
            showingGiftRL.release();
        }
        if (luxGiftView != null) {
            luxGiftView.release();
        }
        if (blackUserRL != null) {
            blackUserRL.release();
        }

        if (adminUserRL != null) {
            adminUserRL.release();
        }
        if (userCardRL != null) {
            userCardRL.release();
        }
        if (serviceredpackFL != null) {
            serviceredpackFL.release();
        }
        if (redpackFL != null) {
            redpackFL.release();
        }
        if (roomUserListRL != null) {
            roomUserListRL.release();
        }
        if (guizuListView != null) {
            guizuListView.release();
        }
        if (shouhuListView != null) {
            shouhuListView.release();
        }
        if (mixuserListView != null) {
            mixuserListView.release();
        }
        if (roomProductListView != null) {
            roomProductListView.release();
        }
        if (roomLQAdvListView != null) {
            roomLQAdvListView.release();
        }
        if (wanListView != null) {
            wanListView.release();
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.release();
        }
        if (tv_send_gift_msg != null) {
            tv_send_gift_msg.release();
        }
        if (pkValueView != null) {
            pkValueView.release();
        }
        if (startShowView != null) {
            startShowView.release();
        }
        if (firstPaoDao != null) {
            firstPaoDao.release();
        }
        if (lianmaiPkView != null) {
            lianmaiPkView.release();
        }
        if (micWaitUserRL != null) {
            micWaitUserRL.release();
        }
        if (pkzhuanpanView != null) {
            pkzhuanpanView.release();
        }
        if (marryLoveView != null) {
            marryLoveView.release();
        }
        if (shouhuLuxView != null) {
            shouhuLuxView.release();
        }

        if (dayTaskView != null) {
            dayTaskView.release();
        }
        if (choujiangView != null) {
            choujiangView.release();
        }
        if (pkMuteView != null) {
            pkMuteView.release();
        }
        if (pkMuteView2 != null) {
            pkMuteView2.release();
        }
    }


    private Bitmap mScreenBGBM;
    private Bitmap mPkBGBitmap;
    private Bitmap mPkBGBitmapTop;
    private Bitmap mPkBGBitmapBottom;
    private Bitmap mMarryBitmap;
    private Bitmap mPkExtraBitmap;

    /**
     * Each bitmap is recycled at most once and its field is set to null, so a second call does
     * nothing.
     */
    private void releaseBitmaps() {
        if (mScreenBGBM != null) {
            if (!mScreenBGBM.isRecycled()) {
                mScreenBGBM.recycle();
            }
            mScreenBGBM = null;
        }
        if (mMarryBitmap != null) {
            if (!mMarryBitmap.isRecycled()) {
                mMarryBitmap.recycle();
            }
            mMarryBitmap = null;
        }
        if (mPkExtraBitmap != null) {
            if (!mPkExtraBitmap.isRecycled()) {
                mPkExtraBitmap.recycle();
            }
            mPkExtraBitmap = null;
        }
        if (mPkBGBitmap != null) {
            if (!mPkBGBitmap.isRecycled()) {
                mPkBGBitmap.recycle();
            }
            mPkBGBitmap = null;
        }

        if (mPkBGBitmapTop != null) {
            if (!mPkBGBitmapTop.isRecycled()) {
                mPkBGBitmapTop.recycle();
            }
            mPkBGBitmapTop = null;
        }

        if (mPkBGBitmapBottom != null) {
            if (!mPkBGBitmapBottom.isRecycled()) {
                mPkBGBitmapBottom.recycle();
            }
            mPkBGBitmapBottom = null;
        }
    }

    /**
     * Points are kept in order with a timestamp. lockXY() reads only the first and last of them.
     */
    private void addTouch(MotionEvent event) {
        if (mTouches == null) {
            mTouches = new ArrayList<>();
        }
        mTouches.add(new Touch(event.getX(), event.getY(), DateUtil.getCurrentMS()));
    }

    /**
     * This reopens the direction lock so the next gesture is judged afresh. The move flags
     * themselves are reset by the next lockXY() call.
     */
    private void clearTouch() {
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

    // Locks the gesture to one direction, from the first and last recorded touch points
    private void lockXY() {
        if (!lockXY) {
            moveLeft = false;
            moveRight = false;
            moveUp = false;
            moveDown = false;
            // Fewer than two recorded points give no direction, so all four flags stay false and
            // the lock stays open.
            if (mTouches == null || mTouches.size() < 2) {
                return;
            }
            float x = mTouches.get(mTouches.size() - 1).x - mTouches.get(0).x;
            float y = mTouches.get(mTouches.size() - 1).y - mTouches.get(0).y;
            // Movement under 10 px on both axes counts as no movement yet, so the next touch point
            // gets another chance to lock.
            if (Math.abs(x) < 10 && Math.abs(y) < 10) {
                return;
            }

            if (x == 0 && y != 0) {
                if (y < 0) {
                    moveLeft = false;
                    moveRight = false;
                    moveUp = true;
                    moveDown = false;
                } else {
                    moveLeft = false;
                    moveRight = false;
                    moveUp = false;
                    moveDown = true;
                }
                lockXY = true;
                return;
            }
            if (x != 0 && y == 0) {
                if (x < 0) {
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
                lockXY = true;
                return;
            }
            if (x != 0 && y != 0) {
                // The longer axis wins, and a tie goes vertical. Example: first point (100,200),
                // last (130,210) gives x=30, y=10, so the move locks to the right.
                if (Math.abs(x) > Math.abs(y)) {
                    if (x < 0) {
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
                    lockXY = true;
                } else {
                    if (y < 0) {
                        moveLeft = false;
                        moveRight = false;
                        moveUp = true;
                        moveDown = false;
                    } else {
                        moveLeft = false;
                        moveRight = false;
                        moveUp = false;
                        moveDown = true;
                    }
                    lockXY = true;
                }
            }
        }

    }

    private void transViewRight(float x) {
        // A bottom game slides together with the room view. A full-screen game slides on its own
        // first, and the room view follows only once hasTransGameRight is set. With no game, only
        // the room view slides.
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewRight) {
                transRoomViewX(x);
                roomWebRL.transGameX(x);
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransGameRight) {
                roomWebRL.transGameX(x);
            } else if (!hasTransViewRight) {
                transRoomViewX(x);
            }
        } else if (roomWebRL.isNoGame()) {
            if (!hasTransViewRight) {
                transRoomViewX(x);
            }
        }
    }

    // During a PK, a tap on the remote anchor's video area opens that anchor's info
    private void checkTouchInRemoteAnchor(MotionEvent event) {
        if (isPkStartTime || isPkEndTime) {
            float x = event.getX();
            // y is shifted down by the status bar height before it is compared with the pkvv_
            // bounds.
            float y = event.getY() + DisplayUtil.getStatusBarHeight(FullPushActivity.this);
            if (is3pk && y > pkvv_top && y < pkvv_bottom) {
                // In a three-way PK the band is split by integer thirds of halfVideoWidth.
                // Example: 540 gives 180 and 360. Taps between 180 and 360 open the remote anchor,
                // taps past 360 open the third anchor, and taps at or below 180, or exactly on a
                // boundary, do nothing.
                if (x > halfVideoWidth / 3 && x < halfVideoWidth / 3 * 2) {
                    showUserInfo(null, mRemoteAnchorRoomNumber);
                } else if (x > halfVideoWidth / 3 * 2) {
                    showUserInfo(null, m3pkThreeNumber);
                }
            } else if (x > pkvv_left && x < pkvv_right && y > pkvv_top && y < pkvv_bottom) {
                showUserInfo(null, mRemoteAnchorRoomNumber);
            }
        }
    }

}
