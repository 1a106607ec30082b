package com.bratetix.commonapp.module.room.anchor.normal;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bratetix.commonapp.R;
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
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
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

public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {
    private ImageView iv_ys_mall;
    private AdminUserRL adminUserRL;
    private BlackUserRL blackUserRL;
    private RoomBottomIconView bottomIconView;
    private ChouJiangGameWebRL choujiangView;
    private DayTaskFloatView dayTaskView;
    private FirstMarqueeFlyView firstPaoDao;
    private FloatAdvFL floatAdvFL;
    private GuiZuListView guizuListView;
    private PeriscopeLayout heartPL;
    private boolean isPkEndTime;
    private boolean isPkStartTime;
    private LianMaiPkView lianmaiPkView;
    private LuxGiftView luxGiftView;
    private String m3pkThreeNumber;
    private Bitmap mMarryBitmap;
    private Bitmap mPkBGBitmap;
    private Bitmap mPkBGBitmapBottom;
    private Bitmap mPkBGBitmapTop;
    private Bitmap mPkExtraBitmap;
    private String mRemoteAnchorRoomNumber;
    private Bitmap mScreenBGBM;
    private TipCache mTipCache;
    private MarryLoveView marryLoveView;
    private MicWaitUserRL micWaitUserRL;
    private MixUserListView mixuserListView;
    private MultiPkView multiPkView;
    private PathImageTouchView pathImageTouchView;
    private PkMuteView pkMuteView;
    private PkMuteView pkMuteView2;
    private PKValueView pkValueView;
    private PKZhuanPanWebRL pkzhuanpanView;
    private RedPackFramLayout redpackFL;
    private NormalFlyMsgView roomFlyMsgFL;
    private RoomLQAdvListView roomLQAdvListView;
    private AlwaysMarqueeTextView roomMarqueeMsgView;
    private RoomMsgRL roomMsgRL;
    private RoomProductListView roomProductListView;
    private RoomUserListRL roomUserListRL;
    private RoomWebRL roomWebRL;
    private RoomGiftRL roomgiftRL;
    private LinearLayout roompwdinLL;
    private RelativeLayout roomviewRL;
    private ServiceRedPackFramLayout serviceredpackFL;
    private ShouHuListView shouhuListView;
    private ShouHuLuxView shouhuLuxView;
    private ShowingGiftRL showingGiftRL;
    private StartShowView startShowView;
    private TextView tv_roompwd;
    private AlwaysMarqueeTextView tv_send_gift_msg;
    private UserCardRL userCardRL;
    private WanListView wanListView;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event is consumed, even for views other than touchView. Until mRoomInfo is set,
        // touches are swallowed without being recorded.
        if (v.getId() == R.id.touchView) {
            if (mRoomInfo == null) {
                return true;
            }
            // mTouches holds the whole gesture from DOWN to UP/CANCEL. Distances are always
            // measured from the first recorded point to the latest one, not between consecutive
            // events.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    checkKeyBoard();
                    addTouch(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    addTouch(event);
                    // Runs after the new point is added, so the direction check sees the current
                    // position. clearTouch resets the lockXY field between gestures.
                    lockXY();
                    if (mTouches.size() >= 2) {
                        Touch first = mTouches.get(0);
                        Touch last = mTouches.get(mTouches.size() - 1);
                        // The four direction flags are checked in a fixed order (right, left,
                        // down, up), so only the first flag that is set moves the view.
                        if (moveRight) {
                            transViewRight(last.x - first.x);
                        } else if (moveLeft) {
                            transViewLeft(last.x - first.x);
                        } else if (moveDown) {
                            transViewDown(last.y - first.y);
                        } else if (moveUp) {
                            transViewUp(last.y - first.y);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The final UP/CANCEL position is recorded before measuring, so a gesture of
                    // DOWN then UP still has two points.
                    addTouch(event);
                    if (mTouches.size() >= 2) {
                        Touch first = mTouches.get(0);
                        Touch last = mTouches.get(mTouches.size() - 1);

                        // The last.time - first.time duration is in milliseconds, because each
                        // point is stamped with DateUtil.getCurrentMS().
                        if (moveRight) {
                            doneTransViewRight(last.x - first.x, last.time - first.time, mTouches);
                        } else if (moveLeft) {
                            doneTransViewLeft(last.x - first.x, last.time - first.time, mTouches);
                        } else if (moveDown) {
                            doneTransViewDown(last.y - first.y, last.time - first.time, mTouches);
                        } else if (moveUp) {
                            doneTransViewUp(last.y - first.y, last.time - first.time, mTouches);
                        }
                        // These offsets are measured independently of the direction flags. A swipe
                        // that barely moved can finish its direction handling above and then also
                        // count as a tap below.
                        float offX = last.x - first.x;
                        float offY = last.y - first.y;
                        // almost no movement: treat as a tap
                        if (Math.abs(offX) < 10 && Math.abs(offY) < 10) {
                            // Both axes must stay under 10 px. For example, offX 6 and offY -8 is
                            // a tap, but offX 12 is not.
                            doneTransViewDown();
                            heartPL.addHeart();
                            checkTouchInRemoteAnchor(event);
                        }
                    }
                    // Always runs on UP/CANCEL, even with fewer than two points, so the next
                    // gesture starts from an empty list. The move flags are not reset here.
                    clearTouch();
                    break;
            }
        }

        return true;
    }

    /**
     * Only acts while a PK start or end phase is active. A tap on a remote anchor's video area
     * opens that anchor's user info.
     */
    private void checkTouchInRemoteAnchor(MotionEvent event) {
        if (isPkStartTime || isPkEndTime) {
            float x = event.getX();
            // The status bar height is added to y before comparing it with the
            // pkvv_top/pkvv_bottom bounds.
            float y = event.getY() + DisplayUtil.getStatusBarHeight(this);
            // In 3-way PK only the vertical bounds are checked. The horizontal split uses thirds
            // of halfVideoWidth, and pkvv_left/pkvv_right are ignored.
            if (is3pk && y > pkvv_top && y < pkvv_bottom) {
                // Example: halfVideoWidth 540 gives startX 180. Then x in (180, 360) is the remote
                // anchor, x > 360 is the third anchor, and x <= 180 or exactly 360 matches
                // nothing.
                int startX = halfVideoWidth / 3;
                if (x > startX && x < startX * 2) {
                    showUserInfo(null, mRemoteAnchorRoomNumber);
                } else if (x > startX * 2) {
                    showUserInfo(null, m3pkThreeNumber);
                }
            } else if (x > pkvv_left && x < pkvv_right && y > pkvv_top && y < pkvv_bottom) {
                showUserInfo(null, mRemoteAnchorRoomNumber);
            }
        }
    }

    private TextView tv_point;

    @Override
    protected void setRoomPwd(String roomPwd) {
        super.setRoomPwd(roomPwd);
        roompwdinLL.setVisibility(View.VISIBLE);
        tv_roompwd.setText(roomPwd);
    }

    /**
     * Order matters: roomMsgRL needs the bottom icon height before getMsgTop() is read by the fly
     * messages, showing gifts and multiPkView.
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
        roomMsgRL.setMarginBottom(bottomIconView.getViewHeight());
        roomMsgRL.setRoomTemMsgs(getTempMsgs());
        roomFlyMsgFL.initView();
        roomFlyMsgFL.setBottomY(roomMsgRL.getMsgTop());
        setDayTaskTopY();
        showingGiftRL.initView();
        // Gift display height is the larger of the message top and the gift panel height. For
        // example, msgTop 900 and gift 600 gives 900.
        showingGiftRL.setGiftHeight(roomMsgRL.getMsgTop() > roomgiftRL.getViewShowHeight() ? roomMsgRL.getMsgTop() : roomgiftRL.getViewShowHeight());

        serviceredpackFL.initViews();
        redpackFL.initViews();
        // The ad banner is configured only once floatAdvFL has a real height. While the height is
        // 0 the listener stays attached and runs on every layout pass; after the first non-zero
        // pass it removes itself.
        floatAdvFL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (floatAdvFL.getHeight() > 0) {
                    floatAdvFL.setActivity(FullPushMprActivity.this);
                    floatAdvFL.setUserInfo(mRoomNumber, mRoomInfo.userid);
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

        // These views may be null, so each is configured only if present.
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
            // The tip cache is fetched lazily, once, and reused. The marquee keeps its existing
            // text when the cached message is empty or null.
            if (mTipCache == null) {
                mTipCache = TipCache.getCache(getApplication());
            }
            if (!StringUtil.isEmptyOrNull(mTipCache.room_marquee_msg)) {
                roomMarqueeMsgView.setText(mTipCache.room_marquee_msg);
            }
        }

        // Guard count is written into the shared room UI data and then posted.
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
     * Recomputes the showing-gift height with the same max rule once the gift panel reports it is
     * ready.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomGiftInitOkEvent(RoomGiftInitOkEvent event) {
        showingGiftRL.setGiftHeight(roomMsgRL.getMsgTop() > roomgiftRL.getViewShowHeight() ? roomMsgRL.getMsgTop() : roomgiftRL.getViewShowHeight());
    }

    private void checkShowYuShangMall() {
        // The mall icon is visible only when there is no startShowView. Otherwise it is INVISIBLE,
        // which keeps its layout space.
        if (iv_ys_mall != null) {
            if (startShowView == null) {
                iv_ys_mall.setVisibility(View.VISIBLE);
            } else {
                iv_ys_mall.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Every view is null-checked, so this can run even if some views were never bound.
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

    private void releaseBitmaps() {
        // isRecycled() guards against recycling twice. Nulling the field makes repeated calls
        // no-ops.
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

    // ********************** view move or touch *********************
    private int halfVideoWidth;
    private int pkvv_top, pkvv_left, pkvv_right, pkvv_bottom;
    private boolean is3pk = false;
    private ArrayList<Touch> mTouches;

    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;
    private boolean lockXY = false;

    /**
     * The list is created lazily on the first touch. Each point stores x, y and a millisecond
     * timestamp.
     */
    private void addTouch(MotionEvent event) {
        if (mTouches == null) {
            mTouches = new ArrayList<>();
        }
        mTouches.add(new Touch(event.getX(), event.getY(), DateUtil.getCurrentMS()));
    }

    private void clearTouch() {
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

}
