/*
 * Shows a room's online users in a panel that slides in from the right, built only when first
 * shown and moved by translating its content view along X. show() builds the layout, applies a
 * cropped theme background, marks the panel shown and asks RoomUserListHelper for page 1. Results
 * arrive as RoomOnlineListData events on the main thread and go to UserListViewHelper, which fills
 * the shared mUserList. Pull-to-refresh and the adapter's load-more listener request further
 * pages. A touch view over the content sorts each drag by its main direction: a rightward drag
 * reports progress and closes on release, and a downward drag refreshes. initViews() registers
 * with EventBus so results are delivered, and release() unregisters.
 */
package com.bratetix.commonapp.widget.view.roomuser.onlineuser;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.userlist.roomuser.RoomOnlineListData;
import com.bratetix.commonapp.module.userlist.roomuser.RoomUserListHelper;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DateUtil;
import lib.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioRoomUserListRL extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    private Bitmap mThemeBitmap;
    private UserClickListener listener;

    private View realView;
    private View parentView;

    private View contentRL;
    private ImageView iv_bg;
    private TextView tv_title;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private View touchView;

    /**
     * True between show() and hide(). While false, list results are dropped and back presses pass
     * through.
     */
    private boolean isShow;

    /**
     * Never changed from true, so the constructors skip init() and the layout is built on the
     * first show() or query.
     */
    private boolean lazyLoad = true;

    private RoomUserListHelper listHelper;
    private ArrayList<RoomUser> mUserList;
    private UserListViewHelper userListViewHelper;
    private String mRoomnumber;
    private String mRoomUserId;
    private String mViewNum;

    /**
     * Read from XML and only exposed by isShowFromTouch(). Nothing in this class acts on it.
     */
    private boolean showFromTouch = true;
    private int screenW;
    private final int STARTPAGE = 1;
    /**
     * Page size: each request asks for up to 100 users.
     */
    private final int pageNum = 100;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Page last requested. onUserResult passes it with each result, so a late result is matched
     * against the current value, not the one it was requested with.
     */
    private int pageNo = 1;
    private BaseActivity mActivity;
    /**
     * Never changed from true. If it were false, transViewX and animateViewX would do nothing.
     */
    private boolean needTrans = true;
    private long viewAniTime = 150;

    /**
     * Both animator listeners are created once and reused for every animation.
     */
    private Animator.AnimatorListener hideListener;
    private Animator.AnimatorListener showListener;
    /**
     * Set once a drag direction is decided, so the direction stays fixed for the rest of the
     * gesture; clearTouch() resets it.
     */
    private boolean lockXY = false;
    /**
     * Points of the current gesture, from ACTION_DOWN to ACTION_UP or ACTION_CANCEL; cleared after
     * each gesture.
     */
    private ArrayList<Touch> mTouches;
    /**
     * Direction flags set by lockXY(); at most one of them is true.
     */
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;

    /**
     * This constructor reads no attributes, so showFromTouch keeps its default of true.
     */
    public AudioRoomUserListRL(Context context) {
        super(context);
    }

    public AudioRoomUserListRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before the lazyLoad check, so showFromTouch is set even though
        // init() is postponed.
        obtainStyledAttributes(context, attrs, 0, 0);
        if (lazyLoad) {
            return;
        }
        init();
    }

    public AudioRoomUserListRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        if (lazyLoad) {
            return;
        }
        init();
    }

    public AudioRoomUserListRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        if (lazyLoad) {
            return;
        }
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AudioRoomUserListRL, defStyleAttr, defStyleRes);
        // Reads the audioroomuserlistrl_show_from_touch attribute and defaults to true when it is
        // absent.
        showFromTouch = array.getBoolean(R.styleable.AudioRoomUserListRL_audioroomuserlistrl_show_from_touch, true);
        // A TypedArray must be recycled after reading; none of its values are used after this.
        array.recycle();
    }


    public boolean isShowFromTouch() {
        return showFromTouch;
    }

    /**
     * Runs init() only while realView is null. An exception thrown by init() is caught and ignored
     * here.
     */
    private void loadRealView() {
        if (realView == null) {
            try {
                init();
            } catch (Exception e) {

            }
        }
    }

    private void init() {
        // Guards against adding the layout twice. The setup below it runs again on every call.
        if (parentView == null) {
            realView = LayoutInflater.from(getContext()).inflate(R.layout.layout_audioroom_userlist, this, false);
            parentView = realView;
            addView(parentView);
            contentRL = parentView.findViewById(R.id.contentRL);
            touchView = parentView.findViewById(R.id.touchView);
            rv_list = parentView.findViewById(R.id.rv_list);
            pullView = parentView.findViewById(R.id.pullView);
            iv_bg = parentView.findViewById(R.id.iv_bg);
            tv_title = parentView.findViewById(R.id.tv_title);
        }
        screenW = ScreenUtils.getAppScreenWidth();
        // Starts the content one full screen width to the right, off-screen, until transViewX or
        // animateViewX moves it to 0.
        contentRL.setTranslationX(screenW);
        LogUtils.d("transViewX: " + screenW);
        if (lazyLoad) {
            // The panel stays invisible until show() makes it visible.
            this.setVisibility(INVISIBLE);
        }
        // The touch view takes every gesture first; onTouch passes some events on to contentRL.
        touchView.setOnTouchListener(this);

        pullView.setPullableView(rv_list);
        pullView.setCanPullHead(true);
        // Only the head pull is on, so onFooting is not reached through pulling; more pages come
        // through the load-more listener.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150.0F);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshFriendData();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                loadmoreFriendData();
            }
        });

    }

    /**
     * The bitmap is stored even before the layout exists; show() passes it in again once the views
     * are built.
     */
    public void setBgBm(Bitmap bm) {
        mThemeBitmap = bm;
        if (realView != null && bm != null && !bm.isRecycled()) {
            updateTheme();
        }
    }

    /**
     * Only reached with a non-null bitmap, because setBgBm checks it first.
     */
    private void updateTheme() {
        if (mThemeBitmap != null) {
            int topmargin = ((LayoutParams) contentRL.getLayoutParams()).topMargin;
            // Crops the theme bitmap so the part behind the content lines up with its top margin.
            // Example: topMargin 600 and heightPixels 2000 give 0.3. With a 1000px bitmap and a
            // 60px status bar, offy is 330 and the crop is 670px high. createBitmap requires offy
            // to be less than the bitmap height.
            double percent = (double) topmargin / (getResources().getDisplayMetrics().heightPixels);

            int statusHeight = DisplayUtil.getStatusBarHeight(getContext());
            int mThemeBitmapWidth = mThemeBitmap.getWidth();
            int hight = mThemeBitmap.getHeight();
            int offy = (int) (hight * (percent + (double) statusHeight / getResources().getDisplayMetrics().heightPixels));
            Bitmap bitmap = Bitmap.createBitmap(mThemeBitmap, 0, offy, mThemeBitmapWidth, hight - offy);

            if (bitmap != null) {
                iv_bg.setImageBitmap(bitmap);
            }
        } else {
            iv_bg.setImageBitmap(null);
        }

    }


    /**
     * Must be set before the first query, because initFriendList() creates UserListViewHelper with
     * this activity.
     */
    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Without this registration onUserResult never runs and the list stays empty.
     */
    public void initViews() {
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
    }

    public void setRoomnumber(String roomnumber) {
        mRoomnumber = roomnumber;
    }

    public void setRoomUserid(String roomuserid) {
        mRoomUserId = roomuserid;
    }

    /**
     * While shown, this asks the listener to close and returns false to consume the back press. It
     * does not hide the panel itself.
     */
    public boolean canBackPress() {
        if (isShow) {
            if (listener != null) {
                listener.onClose();
            }
            return false;
        }
        return true;
    }

    public void show() {

        // A second call while shown does nothing, so repeated transViewX calls do not trigger
        // repeated queries.
        if (isShow) return;

        loadRealView();

        // Applies the stored bitmap now that the views exist.
        setBgBm(mThemeBitmap);

        isShow = true;
        // Each time the panel opens it reloads from page 1.
        refreshFriendData();
        this.setVisibility(VISIBLE);
    }

    public void hide() {
        // Cleared first so RoomOnlineListData events that arrive after this are ignored. The
        // helper then gets a STARTPAGE call with a null list.
        isShow = false;
        if (userListViewHelper != null) {
            userListViewHelper.operateGetList(pullView, mUserList, STARTPAGE, pageNum, STARTPAGE, null);
        }
        this.setVisibility(INVISIBLE);
    }

    private void refreshFriendData() {
        loadRealView();
        // Resets paging so the next result counts as the first page.
        pageNo = STARTPAGE;
        queryUserList();
    }

    private void loadmoreFriendData() {
        // Returns early until the first query has created listHelper.
        if (listHelper == null) return;
        // The next page number is derived by RoomUserListHelper from the loaded list and the page
        // size.
        pageNo = RoomUserListHelper.getNextOnlinePageNo(mUserList, pageNum);
        queryUserList();
    }

    private void queryUserList() {
        initFriendList();
        if (listHelper == null) {
            listHelper = new RoomUserListHelper(App.getApp());
        }
        // The return value is not used; the list is applied when onUserResult receives the
        // matching RoomOnlineListData.
        listHelper.getRoomAllUserList(pageNo, pageNum, mRoomnumber);
    }

    private void initFriendList() {
        loadRealView();
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        // The helper is built once and bound to this mUserList instance. The listener and room
        // user id are captured here, so calling setListener or setRoomUserid after the first query
        // does not reach the helper.
        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(mActivity);
            userListViewHelper.setNowModule(AdapterConstant.MODULE_AUDIO_ONLINE);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list);
            userListViewHelper.setListener(listener);
            userListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            userListViewHelper.setRoomUserId(mRoomUserId);
            userListViewHelper.initAdapter();
        }
    }


    private ListLoadMoreListener newLoadMoreListener() {
        if (listLoadMoreListener == null) {
            listLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreFriendData();
                }
            };
        }
        return listLoadMoreListener;
    }

    /**
     * Only stored here; it appears in the title when the next list result arrives.
     */
    public void refreshViewNum(String viewnumber) {
        mViewNum = viewnumber;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserResult(RoomOnlineListData event) {
        // Results that arrive while hidden are dropped, including late replies to earlier queries.
        if (!isShow) return;
        if (tv_title != null) {
            // A null view count shows as an empty string in the title.
            tv_title.setText(String.format(getResources().getString(R.string.room_user_online_title), mViewNum == null ? "" : mViewNum));
        }
        // Results for other rooms are ignored, so several rooms can share the event bus.
        if (event.roomnumber.equals(mRoomnumber)) {
            userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, STARTPAGE, event.list);
        }
    }

    public void setListener(UserClickListener listener) {
        this.listener = listener;
    }

    public void transViewX(float transX) {
        if (!needTrans) return;
        // Any non-zero offset shows the panel first; show() returns early if it is already shown.
        // Zero means fully on-screen.
        if (transX != 0) {
            show();
        }
        contentRL.setTranslationX(transX);
        LogUtils.d("transViewX: " + transX);
    }

    public void animateViewX(float transX, long duration) {
        if (!needTrans) return;
        if (transX != 0) {
            show();
        }

        if (contentRL == null) {
            return;
        }

        // Sliding to 0 reports onShow when it ends. Any other target calls hide() when it ends, so
        // the panel becomes invisible after sliding out.
        if (transX == 0) {
            contentRL.animate().translationX(transX).setDuration(duration).setListener(newShowListener());
        } else {
            contentRL.animate().translationX(transX).setDuration(duration).setListener(newHideListener());
        }
        LogUtils.d("animateViewX: " + transX);
    }

    public Animator.AnimatorListener newShowListener() {
        if (showListener == null) {
            showListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (listener != null) {
                        listener.onShow();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
        }
        return showListener;
    }

    public Animator.AnimatorListener newHideListener() {
        if (hideListener == null) {
            hideListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    hide();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
        }
        return hideListener;
    }

    /**
     * Always returns true, so touchView consumes every event it receives.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.touchView) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    addTouch(event);
                    // Runs on every move, but once lockXY is set the direction from the first
                    // large enough move is kept.
                    lockXY();
                    // Forwards the move to contentRL so the list under the touch view still
                    // scrolls.
                    contentRL.dispatchTouchEvent(event);
                    // During a rightward drag, reports the total X movement since ACTION_DOWN, not
                    // the change since the last move.
                    if (mTouches.size() >= 2) {
                        Touch first = mTouches.get(0);
                        Touch last = mTouches.get(mTouches.size() - 1);
                        if (moveRight) {
                            if (listener != null) {
                                listener.onMoveRight(last.x - first.x);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    addTouch(event);
                    if (mTouches.size() >= 2) {
                        Touch first = mTouches.get(0);
                        Touch last = mTouches.get(mTouches.size() - 1);
                        // Example: a start at (100,200) and an end at (105,206) is within 10
                        // pixels on both axes, so it counts as a tap and the UP is forwarded so
                        // the children can take the click. In a swipe the UP is not forwarded.
                        if (Math.abs(last.x - first.x) < 10 && Math.abs(last.y - first.y) < 10) {//当成一次点击
                            contentRL.dispatchTouchEvent(event);
                        } else {//当成滑动
                            if (moveRight) {
                                if (listener != null) {
                                    listener.onClose();
                                }
                            } else if (moveDown) {
                                // A downward swipe reloads page 1, the same as a head pull.
                                refreshFriendData();
                            }
                        }
                    }
                    // Resets the points and the lock, so the next gesture starts with no
                    // direction.
                    clearTouch();
                    break;
                case MotionEvent.ACTION_DOWN:
                    addTouch(event);
                    // ACTION_DOWN is always forwarded, so contentRL sees the start of every
                    // gesture.
                    contentRL.dispatchTouchEvent(event);
                    break;
            }
        }
        return true;
    }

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


    /**
     * Example: a start at (100,200) and a latest point at (160,180) gives moveX 60 and moveY -20.
     * Since |60| > |20| and moveX is positive, moveRight is set and the direction locks. When
     * |moveX| equals |moveY|, the vertical branch wins, so (30,30) gives moveDown.
     */
    private void lockXY() {
        if (lockXY) {
            return;
        }
        moveLeft = false;
        moveRight = false;
        moveUp = false;
        moveDown = false;
        if (mTouches == null || mTouches.size() < 2) {
            return;
        }

        float moveX = mTouches.get(mTouches.size() - 1).x - mTouches.get(0).x;
        float moveY = mTouches.get(mTouches.size() - 1).y - mTouches.get(0).y;
        // Moves under 10 pixels on both axes leave the flags cleared and do not lock, so the next
        // move is judged again from the first point.
        if (Math.abs(moveX) < 10 && Math.abs(moveY) < 10) {//当成一次点击
            return;
        }
        if (moveX == 0 && moveY != 0) {//y移动
            if (moveY < 0) {//向上移动
                moveUp = true;
                moveDown = false;
                moveLeft = false;
                moveRight = false;
            } else {//向下移动
                moveDown = true;
                moveUp = false;
                moveLeft = false;
                moveRight = false;
            }
        } else if (moveX != 0 && moveY == 0) {//x移动
            if (moveX < 0) {//向左移动
                moveLeft = true;
                moveRight = false;
                moveUp = false;
                moveDown = false;
            } else {//向右移动
                moveRight = true;
                moveLeft = false;
                moveUp = false;
                moveDown = false;
            }
        } else if (moveX != 0 && moveY != 0) {
            if (Math.abs(moveX) > Math.abs(moveY)) {//左右移动
                if (moveX < 0) {//向左移动
                    moveLeft = true;
                    moveRight = false;
                    moveUp = false;
                    moveDown = false;
                } else {//向右移动
                    moveRight = true;
                    moveLeft = false;
                    moveUp = false;
                    moveDown = false;
                }
            } else {//上下移动
                if (moveY < 0) {//向上移动
                    moveUp = true;
                    moveDown = false;
                    moveLeft = false;
                    moveRight = false;
                } else {//向下移动
                    moveDown = true;
                    moveUp = false;
                    moveLeft = false;
                    moveRight = false;
                }
            }
        }
        lockXY = true;
    }

}
