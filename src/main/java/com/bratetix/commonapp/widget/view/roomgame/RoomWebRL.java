/*
 * Hosts an in-room web game in a WebView that sits over a room view. It picks one of four layout
 * modes from the RoomInfo URLs and routes touches between the game, the room view and its own
 * swipe detector. The host calls setRoomView with the activity first, then setRoomInfo. The
 * WebView is set up once, after the first layout, and checkGame sizes the game from the measured
 * touch view width. JavaScript callbacks from the page arrive through the JsActImp methods and go
 * on to a Listener subclass, the user cache or the EventBus, and release must unregister the
 * EventBus subscription.
 */
package com.bratetix.commonapp.widget.view.roomgame;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.js.DefaultUrlCheck;
import com.bratetix.commonapp.module.js.JsNativeCallBack;
import com.bratetix.commonapp.module.room.event.OnGetGiftEvent;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.activity.web.H5JsonObject;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.js.JavaScriptMethod;
import com.bratetix.commonbase.js.JsActImp;
import com.bratetix.tbs.WebView;
import com.bratetix.tbs.js.UrlCheckHeper;
import com.bratetix.tbs.listener.WebViewListener;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RoomWebRL extends RelativeLayout implements View.OnClickListener, View.OnTouchListener, JsActImp {

    /**
     * Modes set by checkGame. NORMAL hides the game and BOTTOMGAME shows only a strip loaded from
     * bottom_url. FULLGAME covers the view with game_url, and FULLBOTTOMGAME also covers it with
     * game_url but lets only its bottom strip take touches.
     */
    public static final int MODE1_NORMAL = 0;
    public static final int MODE1_BOTTOMGAME = 1;
    public static final int MODE1_FULLGAME = 2;
    public static final int MODE1_FULLBOTTOMGAME = 3;

    private View parentView;

    private FrameLayout gameFL;
    private LayoutParams gameFLLP;
    private WebView wv_game;
    private FrameLayout.LayoutParams wv_gameLP;
    private View touchView;

    private Listener listener;
    /**
     * Read from XML before init runs, so init can pin the game frame to the top instead of the
     * bottom; the one-argument constructor leaves it false.
     */
    private boolean isTopToBottom;
    private boolean otherTransTogether = true;
    /**
     * Set on the first onLayout. setRoomInfo only sizes the game once this is true, because
     * checkGame reads touchView's measured width and height.
     */
    private boolean isLayouted = false;
    /**
     * Set by gameRoomInit; onTouch then still records points but sends no move or done callbacks.
     */
    private boolean isGameRoom = false;

    private ImageView iv_more;
    private View moreLL;
    private TextView tv_chat;
    private TextView tv_gift;
    private View v_line_gift;
    private TextView tv_close;

    /**
     * True once lockXY has picked a direction for the current gesture; clearTouch resets it at the
     * end of each gesture so the next one is judged anew.
     */
    private boolean lockXY = false;
    /**
     * At most one of these is true after lockXY; moveLeft can be set, but onTouch sends no
     * callback for it.
     */
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;

    /**
     * Points of the current gesture, with the first at index 0. The list is created on first use
     * and emptied, not replaced, on UP or CANCEL, and the list object itself is handed to the done
     * callbacks.
     */
    private ArrayList<Touch> mTouches;

    private RoomInfo mRoomInfo;

    private BaseActivity mActivity;
    private JsNativeCallBack jsNativeInterface;
    private WebViewListener mWebListener;
    private UrlCheckHeper mUrlCheckHeper;

    private int mMode1 = MODE1_NORMAL;

    private View roomView;
    /**
     * Pixel height of the bottom game strip, touchView width × bottom_url_height; animateGameY
     * also treats it as the fully hidden offset.
     */
    private int mBottomGameHeight;
    /**
     * Pixel height of the bottom band in full-game mode where DOWN and MOVE go only to the game; 0
     * when touch_height is empty.
     */
    private int mFullGameTouchHeight;

    private PKValueView mPkValueView;
    private NotifyUserData notifyUserData;
    /**
     * Gift id from the page's last xj_buy request, kept until a matching gift event arrives.
     */
    private String mGiftId;
    /**
     * Guards initWebView so the WebView is configured only once.
     */
    private boolean webInited = false;

    public RoomWebRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styled attributes are read before init in every attribute-taking constructor, because
        // init applies isTopToBottom to the game frame's layout rules.
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public RoomWebRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public RoomWebRL(Context context) {
        super(context);
        // No attributes here, so isTopToBottom stays false and otherTransTogether keeps its field
        // default of true.
        init();
    }


    public RoomWebRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Defaults: the frame is not moved to the top, and other views move together with it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoomWebRL, defStyleAttr, defStyleRes);
        isTopToBottom = typedArray.getBoolean(R.styleable.RoomWebRL_roomwebrl_is_top_to_bottom, false);
        otherTransTogether = typedArray.getBoolean(R.styleable.RoomWebRL_roomwebrl_other_trans_together, true);
        typedArray.recycle();
    }

    public boolean otherViewTransTogether() {
        return otherTransTogether;
    }

    public boolean isTopToBottom() {
        return isTopToBottom;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every layout sets this flag, but WebView setup and the first checkGame run only on the
        // first layout after setRoomView has supplied the activity; later layouts do not re-run
        // checkGame.
        isLayouted = true;
        if (!webInited && mActivity != null) {
            initWebView();
            checkGame();
        }
    }

    private void init() {
        // The registration lasts until release unregisters it; onOnGetGiftEvent only fires while
        // it is held.
        EventBus.getDefault().register(this);
        // Inflated without attaching and then added, so the layout's root becomes this
        // RelativeLayout's child.
        parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_roomweb, this, false);
        addView(parentView);

        gameFL = (FrameLayout) parentView.findViewById(R.id.gameFL);

        // The cast needs gameFL to carry RelativeLayout params in the layout file.
        gameFLLP = (LayoutParams) gameFL.getLayoutParams();
        // Swaps bottom alignment for top alignment so the game frame hangs from the top edge.
        if (isTopToBottom) {
            gameFLLP.removeRule(ALIGN_PARENT_BOTTOM);
            gameFLLP.addRule(ALIGN_PARENT_TOP);
        }

        wv_game = (WebView) parentView.findViewById(R.id.wv_game);
        wv_gameLP = (FrameLayout.LayoutParams) wv_game.getLayoutParams();

        touchView = parentView.findViewById(R.id.touchView);

        iv_more = (ImageView) parentView.findViewById(R.id.iv_gamemore);
        moreLL = parentView.findViewById(R.id.moreLL);
        tv_chat = (TextView) parentView.findViewById(R.id.tv_chat);
        tv_gift = (TextView) parentView.findViewById(R.id.tv_gift);
        v_line_gift = parentView.findViewById(R.id.v_line_gift);
        tv_close = (TextView) parentView.findViewById(R.id.tv_close);

        // The menu starts hidden; iv_gamemore shows it, and any touch or menu click hides it
        // again.
        moreLL.setVisibility(INVISIBLE);
        iv_more.setOnClickListener(this);
        tv_chat.setOnClickListener(this);
        tv_gift.setOnClickListener(this);
        tv_close.setOnClickListener(this);

        // Only touchView gets this listener, and checkGame shows or hides touchView per mode,
        // which decides whether onTouch runs at all.
        touchView.setOnTouchListener(this);

    }

    /**
     * Must come before the first layout for onLayout to set up the WebView. The view given here
     * receives touches above the bottom strip in FULLBOTTOMGAME.
     */
    public void setRoomView(BaseActivity act, View view) {
        this.roomView = view;
        this.mActivity = act;
    }

    public void setPkValueView(PKValueView pkValueView) {
        this.mPkValueView = pkValueView;
    }

    /**
     * Before layout this only stores the info and onLayout does the rest. After layout it sets up
     * the WebView if needed and re-picks the mode, which loads the game URL again on each call.
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        this.mRoomInfo = roomInfo;
        if (isLayouted) {
            initWebView();
            checkGame();
        }
    }

    /**
     * Reloads the current page on every resume, whatever the mode.
     */
    public void onResume() {
        wv_game.reload();
    }

    public void gameRoomInit() {
        // Besides hiding the gift entry, this turns off the swipe callbacks in onTouch.
        isGameRoom = true;
        tv_gift.setVisibility(GONE);
        v_line_gift.setVisibility(GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch hides the menu, and with no room info every event is consumed and ignored.
        moreLL.setVisibility(INVISIBLE);
        if (mRoomInfo == null) {
            return true;
        }
        // The split is by Y: with a touch view 1920 high and a 540 strip, y < 1380 goes to
        // roomView and the rest to gameFL.
        if (mMode1 == RoomWebRL.MODE1_FULLBOTTOMGAME) {
            if (event.getY() < touchView.getHeight() - this.mBottomGameHeight) {
                roomView.dispatchTouchEvent(event);
            } else {
                gameFL.dispatchTouchEvent(event);
            }
            return true;
        }
        // FULLGAME sends every event to gameFL and then also runs swipe tracking below; the
        // remaining modes just consume the event.
        if (mMode1 == RoomWebRL.MODE1_FULLGAME) {
            gameFL.dispatchTouchEvent(event);
            // In the bottom band, DOWN and MOVE reach the game only. With a touch view 1920 high
            // and a 216 band that means y > 1704, while an UP there still reaches the switch below
            // and ends the gesture.
            if (mFullGameTouchHeight > 0 && event.getY() > touchView.getHeight() - mFullGameTouchHeight) {
                if ((event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
                    return true;
                }
            }
        } else {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onActionDown();
                }
                // DOWN starts a new gesture, and the list was emptied at the end of the previous
                // one.
                addTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                addTouch(event);
                // lockXY fixes the direction once the finger is 10 px away. After that, each move
                // reports the total offset from the first point, not the step since the previous
                // event.
                lockXY();
                if (isGameRoom) {
                    return true;
                }
                if (mTouches.size() < 2) {
                    return true;
                }
                Touch firstTouch = mTouches.get(0);
                Touch lastTouch = mTouches.get(mTouches.size() - 1);
                // Right swipes slide the game frame here, and vertical swipes are left to the
                // listener.
                if (moveRight) {
                    transGameX(lastTouch.x - firstTouch.x);
                } else if (moveDown) {
                    if (listener != null) {
                        listener.onMoveDown(lastTouch.y - firstTouch.y);
                    }
                } else if (moveUp) {
                    if (listener != null) {
                        listener.onMoveUp(lastTouch.y - firstTouch.y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final point is added first, so the reported offset and duration include it.
                // Duration is the difference of two DateUtil.getCurrentMS readings.
                addTouch(event);
                if (!isGameRoom && mTouches.size() >= 2) {
                    firstTouch = mTouches.get(0);
                    lastTouch = mTouches.get(mTouches.size() - 1);
                    if (moveRight) {
                        if (listener != null) {
                            listener.onDoneRight(lastTouch.x - firstTouch.x, lastTouch.time - firstTouch.time, mTouches);
                        }
                    } else if (moveDown) {
                        if (listener != null) {
                            listener.onDoneDown(lastTouch.y - firstTouch.y, lastTouch.time - firstTouch.time, mTouches);
                        }
                    } else if (moveUp) {
                        if (listener != null) {
                            listener.onDoneUp(lastTouch.y - firstTouch.y, lastTouch.time - firstTouch.time, mTouches);
                        }
                    }
                }
                // Must run after the done callbacks, because they receive mTouches itself rather
                // than a copy.
                clearTouch();
                break;
        }
        return true;
    }

    private void addTouch(MotionEvent event) {
        if (mTouches == null) {
            mTouches = new ArrayList<>();
        }
        Touch touch = new Touch(event.getX(), event.getY(), DateUtil.getCurrentMS());
        mTouches.add(touch);
    }

    private void clearTouch() {
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

    /**
     * Picks one direction from the first and last points and then holds it. Below 10 px on both
     * axes it clears the flags and stays unlocked, so the next move tries again. For example,
     * offsets (30, 10) give moveRight and (5, 3) give nothing yet. Screen Y grows downward, so a
     * negative offy is up.
     */
    private void lockXY() {
        if (lockXY) {
            return;
        }
        moveLeft = false;
        moveRight = false;
        moveDown = false;
        moveUp = false;

        if (mTouches == null) {
            return;
        }
        if (mTouches.size() < 2) {
            return;
        }
        Touch firstTouch = mTouches.get(0);
        Touch lastTouch = mTouches.get(mTouches.size() - 1);
        float offx = lastTouch.x - firstTouch.x;
        float offy = lastTouch.y - firstTouch.y;
        if (Math.abs(offx) < 10 && Math.abs(offy) < 10) {
            return;
        }
        if (offx == 0 && offy != 0) { // 上下
            if (offy < 0) {
                moveLeft = false;
                moveRight = false;
                moveDown = false;
                moveUp = true;
            } else {
                moveLeft = false;
                moveRight = false;
                moveDown = true;
                moveUp = false;
            }
        } else if (offx != 0 && offy == 0) {  // 左右
            if (offx < 0) {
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
        } else if (offx != 0 && offy != 0) {// 斜滑
            if (Math.abs(offx) > Math.abs(offy)) { // x 滑动过程中变化更大
                if (offx < 0) {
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
            } else { // y 变化更大
                if (offy < 0) {
                    moveLeft = false;
                    moveRight = false;
                    moveDown = false;
                    moveUp = true;
                } else {
                    moveLeft = false;
                    moveRight = false;
                    moveDown = true;
                    moveUp = false;
                }
            }
        }
        lockXY = true;
    }


    /**
     * Pixel height of the bottom strip from the last checkGame in a bottom mode, and 0 until one
     * has run.
     */
    public int getGameHeight() {
        return mBottomGameHeight;
    }

    /**
     * A non-empty bottom_url wins, then game_url with or without bottom_url_height, else no game.
     * Heights are ratios of touchView's width, so the view must already be laid out. Each game
     * branch resets the frame's translation and ends with one listener callback.
     */
    private void checkGame() {
        if (hasBottomGame()) {
            mMode1 = MODE1_BOTTOMGAME;
            disableTouchView();
            iv_more.setVisibility(INVISIBLE);
            gameFL.setVisibility(VISIBLE);
            wv_game.setVisibility(VISIBLE);
            // This branch expects bottom_url_height to hold a number, and an empty or non-numeric
            // value makes Float.valueOf throw NumberFormatException. For example, width 1080 with
            // "0.5" gives 540, and the int cast drops any fraction.
            float y = Float.valueOf(mRoomInfo.bottom_url_height);
            mBottomGameHeight = (int) (touchView.getWidth() * y);
            // Frame and WebView are sized to the strip only, and touchView is hidden in this mode,
            // so the page receives its touches directly.
            ViewGroup.LayoutParams screenParams = gameFL.getLayoutParams();
            screenParams.width = touchView.getWidth();
            screenParams.height = mBottomGameHeight;
            gameFL.setLayoutParams(screenParams);


            ViewGroup.LayoutParams webParams = wv_game.getLayoutParams();
            webParams.width = touchView.getWidth();
            webParams.height = mBottomGameHeight;
            wv_game.setLayoutParams(webParams);
            wv_game.loadUrlWithReferer(mRoomInfo.bottom_url);
            gameFL.setTranslationX(0);
            gameFL.setTranslationY(0);

            if (listener != null) {
                listener.onCheckedBottom();
            }
        } else if (hasFullGame()) {
            String bottom_url_height = mRoomInfo.bottom_url_height;
            // game_url with no height ratio means the game takes the whole view.
            if (TextUtils.isEmpty(bottom_url_height)) {
                mMode1 = MODE1_FULLGAME;
                enableTouchView();
                iv_more.setVisibility(VISIBLE);
                gameFL.setVisibility(VISIBLE);
                wv_game.setVisibility(VISIBLE);

                String touch_height = mRoomInfo.touch_height;
                if (TextUtils.isEmpty(touch_height)) {
                    mFullGameTouchHeight = 0;
                } else {
                    // For example, width 1080 with touch_height "0.2" gives a 216 px band.
                    float y = Float.valueOf(touch_height);
                    mFullGameTouchHeight = (int) (touchView.getWidth() * y);
                }

                ViewGroup.LayoutParams screenParams = gameFL.getLayoutParams();
                screenParams.width = touchView.getWidth();
                screenParams.height = touchView.getHeight();
                gameFL.setLayoutParams(screenParams);

                ViewGroup.LayoutParams webParams = wv_game.getLayoutParams();
                webParams.width = touchView.getWidth();
                webParams.height = touchView.getHeight();
                wv_game.setLayoutParams(webParams);
                wv_game.loadUrlWithReferer(mRoomInfo.game_url);
                gameFL.setTranslationX(0);
                gameFL.setTranslationY(0);

                if (listener != null) {
                    listener.onCheckedFull();
                }
            } else {
                // game_url with a height ratio: the page fills the view, but onTouch lets only the
                // bottom mBottomGameHeight pixels reach it, and the listener hears onCheckedBottom
                // as it would for a strip game.
                mMode1 = MODE1_FULLBOTTOMGAME;
                enableTouchView();
                iv_more.setVisibility(INVISIBLE);
                gameFL.setVisibility(VISIBLE);
                wv_game.setVisibility(VISIBLE);

                float y = Float.valueOf(bottom_url_height);
                mBottomGameHeight = (int) (touchView.getWidth() * y);
                ViewGroup.LayoutParams screenParams = gameFL.getLayoutParams();
                screenParams.width = touchView.getWidth();
                screenParams.height = touchView.getHeight();
                gameFL.setLayoutParams(screenParams);


                ViewGroup.LayoutParams webParams = wv_game.getLayoutParams();
                webParams.width = touchView.getWidth();
                webParams.height = touchView.getHeight();
                wv_game.setLayoutParams(webParams);
                wv_game.loadUrlWithReferer(mRoomInfo.game_url);
                gameFL.setTranslationY(0);
                gameFL.setTranslationX(0);
                if (listener != null) {
                    listener.onCheckedBottom();
                }
            }
        } else {
            mMode1 = MODE1_NORMAL;
            disableTouchView();
            gameFL.setVisibility(INVISIBLE);
            wv_game.setVisibility(INVISIBLE);
            iv_more.setVisibility(INVISIBLE);
            // Loads empty content in place of any earlier game page.
            wv_game.loadNullData();
            if (listener != null) {
                listener.onCheckedNoGame();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The three menu items hide the menu before forwarding to the listener.
        switch (v.getId()) {
            case R.id.iv_gamemore:
                moreLL.setVisibility(VISIBLE);
                break;
            case R.id.tv_chat:
                moreLL.setVisibility(INVISIBLE);
                if (listener != null) {
                    listener.onChatClick();
                }
                break;
            case R.id.tv_gift:
                moreLL.setVisibility(INVISIBLE);
                if (listener != null) {
                    listener.onGiftClick();
                }
                break;
            case R.id.tv_close:
                moreLL.setVisibility(INVISIBLE);
                if (listener != null) {
                    listener.onCloseClick();
                }
                break;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * Only tests that bottom_url is non-empty; the height ratio is not checked here.
     */
    private boolean hasBottomGame() {
        if (mRoomInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(mRoomInfo.bottom_url)) {
            return false;
        }
        return true;
    }


    private boolean hasFullGame() {
        if (mRoomInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(mRoomInfo.game_url)) {
            return false;
        }
        return true;
    }

    /**
     * True for both strip modes, since in each only a bottom strip of the view takes game touches.
     */
    public boolean isBottomGame() {
        if (mMode1 == MODE1_FULLBOTTOMGAME) {
            return true;
        }
        return mMode1 == MODE1_BOTTOMGAME;
    }

    public boolean isFullGame() {
        return mMode1 == MODE1_FULLGAME;
    }

    public boolean isNoGame() {
        return mMode1 == MODE1_NORMAL;
    }


    /**
     * A plain class with empty bodies, so callers override only the callbacks they need and every
     * other event does nothing.
     */
    public static class Listener {

        /**
         * Called on each move after the direction locks as vertical, with the total Y offset since
         * the gesture began, negative when moving up.
         */
        public void onMoveUp(float offy) {
        }

        public void onMoveDown(float offy) {
        }

        /**
         * 触摸事件确定后 向右滑动
         *
         * @param alloffx
         * @param alltime
         * @param touches
         */
        public void onDoneRight(float alloffx, float alltime, ArrayList<Touch> touches) {

        }

        /**
         * 触摸事件确定后 向下滑动
         *
         * @param alloffy
         * @param alltime
         * @param touches
         */
        public void onDoneDown(float alloffy, float alltime, ArrayList<Touch> touches) {

        }

        /**
         * 触摸事件确定后 向上滑动
         *
         * @param alloffy
         * @param alltime
         * @param touches
         */
        public void onDoneUp(float alloffy, float alltime, ArrayList<Touch> touches) {

        }

        /**
         * Sent on each DOWN in full-game mode, before the point is recorded.
         */
        public void onActionDown() {
        }

        public void onCheckedBottom() {
        }

        public void onCheckedFull() {
        }

        public void onCloseClick() {
        }

        public void onGiftClick() {
        }

        public void onChatClick() {
        }

        public void onCheckedNoGame() {
        }

        /**
         * Sent when the page asks to close, and also just before onGiftClick when the page opens a
         * jscallnative_pay URL.
         */
        public void onCloseGame() {
        }

        public void onCallSendGift(String giftid) {

        }

        public void onCallShowGift(String giftid) {

        }

        /**
         * Sent for the page's xj_buy action with the giftid and num from its data object.
         */
        public void onBuyXj(String giftid, int num) {

        }
    }


    /**
     * Share and navigation requests from the page are accepted and ignored here.
     */
    @Override
    public void onGetShareUrlFromWeb(String from) {

    }

    @Override
    public void onGetShareUrlFromWeb(String from, String message, String share_cfg) {

    }

    @Override
    public void onGoToActivity(int actag, Intent extras) {

    }

    /**
     * Hands the JS bridge (with the name "liveapp"), the activity, the URL checker and the
     * listener to the WebView. It must run after setRoomView, because both the WebView and the URL
     * checker take mActivity.
     */
    private void initWebView() {
        if (webInited) {
            return;
        }
        webInited = true;
        jsNativeInterface = new JsNativeCallBack(this);
        wv_game.initSettings(jsNativeInterface, "liveapp");
        wv_game.setActivity(mActivity);
        wv_game.setUrlCheckHeper(newUrlCheckHeper());
        wv_game.setListener(newWebListener());
    }

    /**
     * Created once and cached, so repeated calls share one listener. The user agent is rebuilt on
     * each request from the current UTC time and the WebView version constant.
     */
    private com.bratetix.tbs.listener.WebViewListener newWebListener() {
        if (mWebListener == null) {
            mWebListener = new com.bratetix.tbs.listener.WebViewListener() {

                @Override
                public String onGenUserAgent() {
                    long start = DateUtil.getCurrentUtcMS();
                    return HttpUtils.genUserAgent(String.valueOf(start), HttpUtils.WEBVIEW_APK_VERSION);
                }

                @Override
                public void onLoadDone() {
                    super.onLoadDone();
                }

                @Override
                public void onReceiveTitle(String s) {
                    super.onReceiveTitle(s);
                }
            };
        }
        return mWebListener;
    }

    /**
     * Any URL containing jscallnative_pay closes the game, opens the gift panel and returns true,
     * so the default check does not run. Other URLs fall through to DefaultUrlCheck, and
     * isFromGame marks this checker as belonging to a game view.
     */
    private UrlCheckHeper newUrlCheckHeper() {
        if (mUrlCheckHeper == null) {
            mUrlCheckHeper = new DefaultUrlCheck(mActivity, this) {
                @Override
                public boolean isFromGame() {
                    return true;
                }

                @Override
                public boolean check(String url) {
                    if (!StringUtil.isEmptyOrNull(url) && url.contains("jscallnative_pay")) {
                        if (RoomWebRL.this.listener != null) {
                            RoomWebRL.this.listener.onCloseGame();
                            RoomWebRL.this.listener.onGiftClick();
                        }
                        return true;
                    }
                    return super.check(url);
                }
            };
        }
        return mUrlCheckHeper;
    }


    /**
     * Forwarded to the listener on the calling thread, unlike onWebCloseClick, which switches to
     * the UI thread first.
     */
    @Override
    public void onWebGameCallSendGift(String giftid) {
        if (listener != null) {
            listener.onCallSendGift(giftid);
        }
    }

    /**
     * Only the gift id is passed on; the second argument is dropped.
     */
    @Override
    public void onWebGameCallShowGift(String giftid, String zhuangtai) {
        if (listener != null) {
            listener.onCallShowGift(giftid);
        }
    }

    @Override
    public void onWebGameRefreshBalance(String balance) {
        refreshBalance(balance);
    }

    @Override
    public void onWebGameShowResult(String result) {

    }

    /**
     * Only for the pkyuyanjia game, and only when a PKValueView is set, the remaining PK time in
     * seconds is pushed into the page once it has loaded.
     */
    @Override
    public void onWebGameLoadComplete() {
        if (isNowPKYuYanJia()) {
            if (mPkValueView != null) {
                wv_game.loadJs(JavaScriptMethod.setTime(String.valueOf(mPkValueView.getPKTimeLeftedS())));
            }
        }
    }

    /**
     * Writes the balance into the shared user cache object and posts it. The same NotifyUserData
     * instance is reused for every post and is pointed at the current cache each time.
     */
    private void refreshBalance(String balance) {
        // 更新本地缓存中的用户余额并通知
        UserCache userCache = UserCache.getInstance().getCache();
        userCache.balance = balance;
        if (notifyUserData == null) {
            notifyUserData = new NotifyUserData();
        }
        notifyUserData.userCache = userCache;
        EventBus.getDefault().post(notifyUserData);
    }

    /**
     * Does nothing before setRoomView; otherwise onCloseGame is delivered on the UI thread through
     * runOnUiThread.
     */
    @Override
    public void onWebCloseClick() {
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCloseGame();
                }
            }
        });
    }

    private void loadWebGameBg() {
        wv_game.loadJs("jsNotifyTs()");
    }

    /**
     * Asks the page to run refreshBalanceFromNative, and any exception from the call is swallowed.
     */
    public void callGameRefreshBalance() {
        try {
            wv_game.loadJs("refreshBalanceFromNative()");
        } catch (Exception e) {
        }
    }

    /**
     * Last call for this view. It stops gift events and destroys the WebView, so no method that
     * uses wv_game may run afterwards.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        wv_game.clearHistory();
        wv_game.destroy();
    }


    /**
     * Moves the game frame and the more button together without animation; touchView stays where
     * it is.
     */
    public void transGameX(float offx) {
        gameFL.setTranslationX(offx);
        iv_more.setTranslationX(offx);
    }

    /**
     * The animation starts at once, and only in the two full modes it also toggles touchView.
     * Reaching 0 enables it and exactly the view width disables it. The change is applied when the
     * animation starts, not when it ends.
     */
    public void animateGameX(float offx, long viewanitime) {
        gameFL.animate().translationX(offx).setDuration(viewanitime);
        iv_more.animate().translationX(offx).setDuration(viewanitime);
        if (mMode1 == MODE1_FULLGAME || mMode1 == MODE1_FULLBOTTOMGAME) {
            if (offx == 0) {
                enableTouchView();
            } else if (offx == touchView.getWidth()) {
                disableTouchView();
            }
        }
    }


    public void transGameY(float offy) {
        gameFL.setTranslationY(offy);
    }

    /**
     * Vertical counterpart of animateGameX, with getGameHeight as the hidden position, and in
     * FULLBOTTOMGAME the frame's visibility follows too. For example, with a 540 strip an offy of
     * 540 hides it, 0 shows it, and any other value leaves visibility alone.
     */
    public void animateGameY(float offy, long viewanitime) {
        gameFL.animate().translationY(offy).setDuration(viewanitime);
        if (mMode1 == MODE1_FULLGAME || mMode1 == MODE1_FULLBOTTOMGAME) {
            if (offy == 0) {
                enableTouchView();
                if (mMode1 == MODE1_FULLBOTTOMGAME) {
                    gameFL.setVisibility(VISIBLE);
                }
            } else if (offy == getGameHeight()) {
                disableTouchView();
                if (mMode1 == MODE1_FULLBOTTOMGAME) { // 底部游戏移出后彻底隐藏
                    gameFL.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * An invisible touchView gets no touches, so onTouch stops and the views beneath it receive
     * them.
     */
    private void disableTouchView() {
        touchView.setVisibility(INVISIBLE);
    }

    private void enableTouchView() {
        touchView.setVisibility(VISIBLE);
    }


    /**
     * Builds the game URL by appending roomnumber, token and fixed flags to NetConfig.HOST.
     */
    public static String getPKYuYanJiaUrl(String roomnumber, String token) {
        String url = NetConfig.HOST;
        url += "game/pkyuyanjia/index.php?roomnumber=" + roomnumber;
        url += "&token=" + token;
        url += "&from=android";
        url += "&refresh_balance=1";
        return url;
    }

    /**
     * 当前游戏是否是PK娱样系列游戏
     *
     * @return
     */
    public boolean isNowPKYuYanJia() {
        if (mRoomInfo == null) {
            return false;
        }
        // String concatenation turns a null field into "null" instead of throwing, and the test
        // matches when either URL contains pkyuyanjia.
        String url = mRoomInfo.game_url + mRoomInfo.bottom_url;
        return url.contains("pkyuyanjia");
    }

    /**
     * A fixed string in the decimal form that checkGame parses for height ratios.
     */
    public static String getPKYuYanJiaHeight() {
        return "1.176";
    }

    public void setPKYuYanJiaWinner(String winner) {
        // The winner is sent into the page only when the current game is pkyuyanjia.
        if (isNowPKYuYanJia()) {
            wv_game.loadJs(JavaScriptMethod.win(winner));
        }
    }

    @Override
    public void onWebCallApp(String action) {
        LogUtils.d("onWebCallApp..." + action);
        // Only xj_buy is handled: its giftid is kept in mGiftId for onOnGetGiftEvent and passed
        // with num to onBuyXj. Bad JSON or a missing data object throws inside the try and is only
        // logged.
        if (StringUtil.isEmptyOrNull(action)) {
            return;
        }
        try {
            H5JsonObject jsonobj = new H5JsonObject(action);
            if ("xj_buy".equals(jsonobj.getAction())) {
                JSONObject data = jsonobj.optJSONObject("data");
                mGiftId = data.optString("giftid");
                int num = data.optInt("num");
                if (listener != null) {
                    listener.onBuyXj(mGiftId, num);
                }
            }
        } catch (Exception e) {
            LogUtils.e("onWebCallApp..." + e.toString());
        }
    }

    /**
     * EventBus delivers this on the main thread. Gifts from other users or with other ids are
     * ignored, and clearing mGiftId after a match means one purchase asks the page for its balance
     * only once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnGetGiftEvent(OnGetGiftEvent event) {
        if (UserCache.getInstance().getCache().userid.equals(event.giftinfo.getFromid())) {
            if (!StringUtil.isEmptyOrNull(mGiftId)) {
                if (mGiftId.equals(event.giftinfo.getGiftid())) { // 充值者是我并且礼物id是需要的，才调用游戏内刷新
                    wv_game.loadJs("getBalance()");
                    mGiftId = null;
                }
            }
        }
    }

}
