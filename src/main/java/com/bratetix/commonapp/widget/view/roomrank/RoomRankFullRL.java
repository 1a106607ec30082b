/*
 * A full-screen room ranking panel slides in from the left edge. Its content is kept shifted left
 * by the view width, and a touch overlay classifies each drag by direction, reporting leftward
 * drags and closes to a Listener. The layout is inflated on the first show or translate. Each show
 * either refreshes existing pages or asks a helper for top-list data, which comes back as
 * RankTopData events on the main thread and builds a tab header and a ViewPager2 of rank fragments
 * once. setData must come before the first show, and release unregisters from EventBus.
 */
package com.bratetix.commonapp.widget.view.roomrank;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ScreenUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.rank.fragment.roomco.RoomCoRankFragment;
import com.bratetix.commonapp.module.rank.fragment.roommeili.RoomMeiliRankFragment;
import com.bratetix.commonapp.module.rank.topview.ItemSelectData;
import com.bratetix.commonapp.module.rank.topview.RankTopData;
import com.bratetix.commonapp.module.rank.topview.RankTopListHelper;
import com.bratetix.commonapp.module.rank.topview.RankTopRoomView;
import com.bratetix.commonapp.pojo.rank.top.RankTopItem;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomRankFullRL extends RelativeLayout implements View.OnTouchListener {

    private View rootView;
    private AppCompatImageView ivThemeBackground;
    private Bitmap mThemeBitmap;

    private Listener listener;
    /**
     * When true, init leaves the panel INVISIBLE until show makes it visible.
     */
    private boolean lazyLoad = true;
    private int screenW;
    private long viewAniTime = 150;

    private View touchView;
    private ConstraintLayout contentRL;
    /**
     * Points of the current gesture; only the first and last are compared, and the list is cleared
     * when the gesture ends.
     */
    private ArrayList<Touch> mTouches;
    /**
     * Once a direction is chosen for a gesture it stays fixed until clearTouch, so later jitter
     * cannot flip it.
     */
    private boolean lockXY = false;
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;
    private Animator.AnimatorListener showListener;
    private Animator.AnimatorListener hideListener;
    /**
     * Guards show against running twice and lets canBackPress decide whether back should close the
     * panel.
     */
    private boolean isShow;
    private FragmentActivity mActivity;
    private String mRoomNumber;
    private String mUserid;
    private RankTopRoomView rankTopView;
    private RankTopListHelper rankTopListHelper;
    private ViewPager2 vp2;
    private CbAdapter mAdapter;
    private ArrayList<BaseFragment> mFragments;
    /**
     * Index of the item flagged selected; if several are flagged, the last one wins.
     */
    private int mIndex;
    /**
     * Kept so queryTopList can refresh these two pages on later shows; the plain "room_co"
     * fragment is not retained.
     */
    RoomCoRankFragment fragment2;
    RoomMeiliRankFragment fragment1;

    public RoomRankFullRL(Context context) {
        super(context);
    }

    public RoomRankFullRL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomRankFullRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoomRankFullRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflation happens only while rootView is null, so repeated show and translate calls reuse
     * the same views; any exception from init is swallowed.
     */
    private void loadRealView() {
        if (rootView == null) {
            try {
                init();
            } catch (Exception e) {

            }
        }
    }

    private void init() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_rank_full, this, true);
        ivThemeBackground = rootView.findViewById(R.id.ivThemeBackground);
        contentRL = rootView.findViewById(R.id.contentRL);
        touchView = rootView.findViewById(R.id.touchView);
        rankTopView = rootView.findViewById(R.id.rankTopView);
        vp2 = rootView.findViewById(R.id.vp2);
        screenW = ScreenUtils.getAppScreenWidth();
        // Starts the content one screen width off to the left, hidden until transViewX or
        // animateViewX moves it in.
        contentRL.setTranslationX(-screenW);
        LogUtils.d("transViewX: -" + screenW);
        if (lazyLoad) {
            setVisibility(View.INVISIBLE);
        }
        touchView.setOnTouchListener(this);
        try {
            // Registration is wrapped so a failure, such as registering an already registered
            // subscriber, does not abort init.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    /**
     * Before inflation the bitmap is only stored; show applies it later through updateTheme.
     */
    public void setBgBm(Bitmap bm) {
        mThemeBitmap = bm;
        if (rootView != null) {
            updateTheme();
        }
    }

    /**
     * Crops the theme bitmap so its visible part lines up with the content panel. The panel's top
     * margin as a fraction of the screen height is applied to the bitmap height, then the status
     * bar height is added. Example: margin 400 on a 2000px screen gives 0.2; a 1080x1920 bitmap
     * gives 384 + 60 = 444, so rows 444 to 1920 are kept. y must stay below the bitmap height,
     * since createBitmap rejects a non-positive height.
     */
    private void updateTheme() {
        if (mThemeBitmap != null) {
            double portion = 0f;
            RelativeLayout.LayoutParams params = (LayoutParams) contentRL.getLayoutParams();
            portion = (double) params.topMargin / getResources().getDisplayMetrics().heightPixels;

            //去掉状态栏的高度
            int statusBarHeight = DisplayUtil.getStatusBarHeight(getContext());

            int bg_w = mThemeBitmap.getWidth();
            int bg_h = mThemeBitmap.getHeight();
            int y = (int) (bg_h * portion) + statusBarHeight;

            Bitmap bmNew = Bitmap.createBitmap(mThemeBitmap, 0, y, bg_w, bg_h - y);
            if (bmNew != null) {
                ivThemeBackground.setImageBitmap(bmNew);
            }
        } else {
            ivThemeBackground.setImageBitmap(null);
        }
    }

    /**
     * While shown, back asks the listener to close and returns false so the caller treats the
     * press as consumed; otherwise it returns true.
     */
    public boolean canBackPress() {
        if (isShow) {
            if (listener != null) {
                listener.onClose();
            }
            return false;
        } else {
            return true;
        }
    }

    public void setData(BaseActivity activity, String userid, String roomnumber) {
        mActivity = activity;
        mUserid = userid;
        mRoomNumber = roomnumber;
    }

    public void show() {
        if (isShow) {// 当前显示就不操作了
            return;
        }
        // Views must exist before updateTheme and queryTopList touch them.
        loadRealView();
        updateTheme();
        isShow = true;
        setVisibility(View.VISIBLE);
        queryTopList();
        LogUtils.d("show");
    }

    /**
     * Only visibility changes; the content's translation is left where it was.
     */
    public void hide() {
        isShow = false;
        setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * x is how far the panel has been pulled in from the left, so translation is x minus the
     * width. Example: width 1080 and x 300 give -780; x 0 is fully hidden and x 1080 fully in
     * place. Any nonzero x calls show, which returns early if already shown.
     */
    public void transViewX(float x) {
        loadRealView();
        if (x != 0) {
            show();
        }
        contentRL.setTranslationX(x - getWidth());
        LogUtils.d("transViewX: " + x);
    }

    /**
     * Animating to x 0 slides the content out and hides the view when the animation ends; any
     * other x slides it in and reports onShow at the end.
     */
    public void animateViewX(float x, long dur) {
        loadRealView();
        if (x == 0) {
            contentRL.animate().translationX(x - getWidth()).setDuration(dur).setListener(newHideListener());
        } else {
            contentRL.animate().translationX(x - getWidth()).setDuration(dur).setListener(newShowListener());
        }
        LogUtils.d("animateViewX: " + x);
    }

    //false 代表本次不拦截，后面的touch自己处理
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.touchView) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    addTouch(event);
                    contentRL.dispatchTouchEvent(event);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    addTouch(event);
                    lockXY();
                    contentRL.dispatchTouchEvent(event);
                    if (mTouches.size() < 2) {
                        return true;
                    }
                    Touch t1 = mTouches.get(0);
                    Touch t2 = mTouches.get(mTouches.size() - 1);
                    if (moveLeft) {
                        if (listener != null) {
                            listener.onMoveLeft(t2.x - t1.x);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    addTouch(event);
                    if (mTouches.size() < 2) {
                        break;
                    }
                    Touch t3 = mTouches.get(0);
                    Touch t4 = mTouches.get(mTouches.size() - 1);
                    // 点击事件
                    if (Math.abs(t4.x - t3.x) < 10 && Math.abs(t4.y - t3.y) < 10) {
                        contentRL.dispatchTouchEvent(event);
                    } else {
                        if (moveLeft) {
                            if (listener != null) {
                                listener.onClose();
                            }
                        }
                    }
                    break;
                default:
                    return true;
            }
            // Reached only from UP or CANCEL, so each finished gesture starts the next one with an
            // empty point list and an unlocked direction.
            clearTouch();
            // For a vertical drag the final event is forwarded, and false tells the caller this
            // overlay did not consume it.
            if (moveDown || moveUp) {
                contentRL.dispatchTouchEvent(event);
                return false;
            }
        }

        return true;
    }

    private void addTouch(MotionEvent event) {
        if (mTouches == null) {
            mTouches = new ArrayList<>();
        }
        // Coordinates are relative to touchView; the timestamp is recorded with each point.
        mTouches.add(new Touch(event.getX(), event.getY(), DateUtil.getCurrentMS()));
    }

    private void clearTouch() {
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

    /**
     * Chooses one direction from the first and last points. The flags are reset on every call
     * until a choice is locked, and while movement stays inside the 10px dead zone nothing is
     * locked, so a later move can still decide. The larger axis wins, and a tie goes to the
     * vertical flags.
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
        float x = mTouches.get(mTouches.size() - 1).x - mTouches.get(0).x;
        float y = mTouches.get(mTouches.size() - 1).y - mTouches.get(0).y;

        if (Math.abs(x) < 10 && Math.abs(y) < 10) {//不能判断方向的触摸
            return;
        }

        if (x == 0 && y != 0) {// 上下滑动
            if (y < 0) {//up
                moveUp = true;
            } else {//down
                moveDown = true;
            }
        } else if (x != 0 && y == 0) {//左右滑动
            if (x < 0) {//left
                moveLeft = true;
            } else {//right
                moveRight = true;
            }
        } else if (x != 0 && y != 0) {
            if (Math.abs(x) > Math.abs(y)) {//x移动更大一些
                if (x < 0) {//left
                    moveLeft = true;
                } else {//right
                    moveRight = true;
                }
            } else {//y移动更大一些
                if (y < 0) {//up
                    moveUp = true;
                } else {//down
                    moveDown = true;
                }
            }
        }
        lockXY = true;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * No-op defaults, so a caller overrides only the callbacks it needs.
     */
    public static class Listener {
        public void onShow() {

        }

        public void onMoveLeft(float moveX) {

        }

        public void onMoveRight(float moveX) {

        }

        public void onClose() {

        }
    }

    /**
     * Created once and reused by every slide-in animation, so onShow always goes to the listener
     * current at that moment.
     */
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

    /**
     * Created once and reused; when the slide-out ends, hide() drops visibility and the shown
     * flag.
     */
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

    public boolean isShowFromTouch() {
        return true;
    }

    /**
     * Once the adapter has pages, later shows only refresh the retained fragments and skip the
     * query. The first query needs mActivity from setData and builds the helper only once.
     */
    private void queryTopList() {
        if (mAdapter != null && mAdapter.getItemCount() > 0) {//平常跟切换显示
            if (fragment1 != null) {
                fragment1.refreshData();
            }
            if (fragment2 != null) {
                fragment2.refreshData();
            }
            return;
        }
        if (rankTopListHelper == null) {
            rankTopListHelper = new RankTopListHelper(mActivity.getApplication(), mActivity);
        }
        rankTopListHelper.queryRoomTop();
    }

    /**
     * Runs on the main thread; the header is filled first, then the pages are built or updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(RankTopData data) {
        rankTopView.setIsRoomRank(true);
        rankTopView.initData(mActivity, data.items, false);
        initRankBanner(data.items);
    }

    /**
     * Swiping is disabled on the pager, so page changes come from this event after the initial
     * setCurrentItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData data) {
        vp2.setCurrentItem(data.position);
    }

    /**
     * Pages are built only on the first result, one fragment per item whose type is one of the
     * three known strings; other types get no page. Later results only notify the existing
     * adapter.
     */
    private void initRankBanner(ArrayList<RankTopItem> items) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                RankTopItem item = items.get(i);
                if (item.selected) {
                    mIndex = i;
                }
                if ("room_co".equals(item.type)) {
                    RoomCoRankFragment fragment = new RoomCoRankFragment(mRoomNumber);
                    fragment.setIsRoomRank(true);
                    mFragments.add(fragment);
                } else if ("room_co_new".equals(item.type)) {
                    fragment2 = new RoomCoRankFragment(mRoomNumber);
                    fragment2.setIsRoomRank(true);
                    mFragments.add(fragment2);
                } else if ("room_meili".equals(item.type)) {
                    fragment1 = new RoomMeiliRankFragment(mUserid);
                    fragment1.setIsRoomRank(true);
                    mFragments.add(fragment1);
                }
            }
            mAdapter = new CbAdapter(mActivity);
            ViewPager2 view_pager = (ViewPager2) rootView.findViewById(R.id.vp2);
            view_pager.setAdapter(mAdapter);
            view_pager.setUserInputEnabled(false);
            // Keeps every page alive so refreshData on the retained fragments reaches built views.
            view_pager.setOffscreenPageLimit(mFragments.size());
            view_pager.setCurrentItem(mIndex);
            // vp2 already sits in the inflated layout, so it is added to contentRL only if it has
            // been detached.
            if (view_pager.getParent() == null) {
                contentRL.addView(view_pager);
            }

        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the prebuilt fragment instances instead of creating new ones, with item ids left to
     * the default position-based scheme.
     */
    private class CbAdapter extends FragmentStateAdapter {
        public CbAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public BaseFragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }
    }


    /**
     * Clears the background image if the layout is inflated, then stops receiving rank events.
     */
    public void release() {
        setBgBm(null);
        EventBus.getDefault().unregister(this);
    }
}
