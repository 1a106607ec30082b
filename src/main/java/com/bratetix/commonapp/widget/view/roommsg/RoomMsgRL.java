/*
 * A bottom-anchored live-room chat panel: public methods such as pubMsg, getGift, welcomUser and
 * sysInfo each build a RoomMsgItem with styled text on a background executor and pass it to
 * notifyMsg, which queues it in mMsgPool. One drain task at a time moves pooled items out in
 * order, marks a like that repeats a recent one, and delivers each as a MsgListChangeData, through
 * EventBus to onCallNotifyAdapter on the main thread, or by a direct call for a hold instance that
 * has no views. onCallNotifyAdapter caps mMsgs, appends and scrolls, and MsgAdapter binds each
 * item to a layout chosen by its type, adding badges, recolored backgrounds, SVGA emoji and click
 * routing to the Listener. initView registers the view with EventBus before messages can arrive,
 * release unregisters it and stops the executor, and cloneForHold and cloneFromHold let a
 * view-less instance keep collecting into the same lists.
 */
package com.bratetix.commonapp.widget.view.roommsg;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Process;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.gift.GiftCache;
import com.bratetix.commonapp.cache.level.LevelCache;
import com.bratetix.commonapp.cache.level.UserLevel;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.flavors.RoomMsgRLHelper;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.room.mpr.FaceCache;
import com.bratetix.commonapp.pojo.room.mpr.FaceItem;
import com.bratetix.commonapp.util.ImageUrlUtil;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.htmlspanner.generater.HtmlImage;
import com.bratetix.htmlspanner.generater.HtmlString;
import com.bratetix.htmlspanner.generater.HtmlText;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.RichTxtInfo;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.bratetix.live.entity.WelcomInfo;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.recyclerview.LinearLayoutManager;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomMsgRL extends RelativeLayout {

    /**
     * Values for mUI; UI_AMI switches sender names in pubMsg to the noble-rank colors of
     * getGuiZuColor and colors the whole plain-text gift line with one span in getGift.
     */
    private static final int UI_NORMAL = 0;
    private static final int UI_AMI = 1;
    private final boolean ISREVERSEMSG = false;
    private RelativeLayout.LayoutParams lpRL;
    private RelativeLayout.LayoutParams lpRV;

    private RelativeLayout msgRL;
    private MyRecyclerView rv_msg;

    /**
     * Click listeners cached by user id so one listener object is reused across binds; emptied on
     * each appended message and on release.
     */
    private HashMap<String, MsgClick> mMsgClick;
    /**
     * Only the main-thread event handler (or the worker, for a hold instance) trims and appends to
     * this list; the worker's scan of it runs under the same monitor as that handler.
     */
    private ArrayList<RoomMsgItem> mMsgs;// 用于做展示使用的对象的参照数据
    /**
     * Items waiting for delivery, appended by notifyMsg and removed from the head by the drain
     * task; every access is synchronized on this view.
     */
    private ArrayList<RoomMsgItem> mMsgPool;
    /**
     * Optional list owned by the caller; each gift message is also appended here.
     */
    private ArrayList<RoomMsgItem> mRoomTempMsgs;
    private ArrayList<Gift> mAllGifts;
    private MsgAdapter mMsgAdapter;
    /**
     * Height cap for the message area after the bottom margin is subtracted; it is applied to the
     * layouts in onCallNotifyAdapter, or at once when setMaxHeight is called with change set.
     */
    private int mMaxHeight;
    private boolean isReleased;
    private String mRoomUserId;
    /**
     * Message text size in pixels; inline images (levels, gifts, faces, the like heart) are sized
     * as multiples of it.
     */
    private int baseTH;

    private LinearLayoutManager mLM;
    /**
     * Per SVGA view parse state, so a recycled view reuses its completion and callback objects
     * instead of creating new ones each bind.
     */
    private HashMap<SVGAImageView, SvgaParCall> mEmojiParCalls;

    private ExecutorService mExecutorService;

    /**
     * Tag stamped on every MsgListChangeData this instance creates; onCallNotifyAdapter drops
     * events whose tag differs, so instances sharing a code (0 by default) also take each other's
     * events.
     */
    private int mHashCode;
    /**
     * True while a drain task is scheduled or running; notifyMsg starts a new one only when it is
     * false.
     */
    private boolean isOpMsg = false;
    /**
     * Background the layout gave each view type, captured on first bind so a recolored item can be
     * restored when its view is reused.
     */
    private HashMap<Integer, Drawable> mOrItemDrawables;
    /**
     * Recolored copies keyed by the background color value.
     */
    private HashMap<Integer, GradientDrawable> mNewItemDrawables;
    private SVGAParser mSVGAParser;
    /**
     * Size above which the oldest items are dropped before a new one is appended.
     */
    private int maxMsgSize = 20;
    /**
     * Set for an instance built without views; view and layout methods then return early and
     * delivery skips EventBus.
     */
    private boolean isHold = false;
    private RoomMsgFullRL mReParent;
    /**
     * False while the user drags or a fling settles, so new messages do not yank the list to the
     * bottom mid-scroll.
     */
    private boolean listidle = true;

    /**
     * Builds a view-less instance that shares this instance's message and pool list objects, so
     * messages delivered to it land in the same lists this view's adapter reads.
     */
    public RoomMsgRL cloneForHold() {
        RoomMsgRL rl = new RoomMsgRL(getContext(), false);
        rl.mMsgs = mMsgs;
        rl.mMsgPool = mMsgPool;
        rl.mRoomUserId = mRoomUserId;
        rl.useImageSpan = useImageSpan;
        rl.isReleased = false;
        return rl;
    }

    /**
     * Hands the held state back; when the target already has a list its contents are replaced in
     * place so an adapter built over that list keeps the same object, while the pool is shared by
     * reference.
     */
    public void cloneFromHold(RoomMsgRL to) {
        if (to.mMsgs == null) {
            to.mMsgs = mMsgs;
        } else {
            to.mMsgs.clear();
            to.mMsgs.addAll(mMsgs);
        }
        to.mMsgPool = mMsgPool;
        to.mRoomUserId = mRoomUserId;
        to.useImageSpan = useImageSpan;
    }

    public RoomMsgRL(Context context) {
        super(context);
        // Read before init because init and every message builder size images from it.
        baseTH = getResources().getDimensionPixelSize(R.dimen.room_msg_txt_size);
        init();
    }

    public RoomMsgRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseTH = getResources().getDimensionPixelSize(R.dimen.room_msg_txt_size);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public RoomMsgRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseTH = getResources().getDimensionPixelSize(R.dimen.room_msg_txt_size);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public RoomMsgRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        baseTH = getResources().getDimensionPixelSize(R.dimen.room_msg_txt_size);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * With init false no child views, adapter or lists are created; mMsgs stays null until
     * cloneForHold assigns it, and isHold makes the layout methods skip the missing views.
     */
    public RoomMsgRL(Context context, boolean init) {
        super(context);
        baseTH = getResources().getDimensionPixelSize(R.dimen.room_msg_txt_size);
        if (init) {
            init();
        } else {
            isHold = true;
        }
    }

    /**
     * Runs after the field initializers below, so XML values override them; without an
     * AttributeSet isMpr keeps true and useImageSpan false, while the XML defaults here are false
     * and true.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoomMsgRL, defStyleAttr, defStyleRes);

        lpRV_Right = a.getFloat(R.styleable.RoomMsgRL_roommsgrl_lp_rv_right, 0);
        mUI = a.getInteger(R.styleable.RoomMsgRL_roommsgrl_ui, UI_NORMAL);

        editTransTogether = a.getBoolean(R.styleable.RoomMsgRL_roommsgrl_edit_trans_together, true);
        useImageSpan = a.getBoolean(R.styleable.RoomMsgRL_roommsgrl_use_image_span, true);
        spanGiftShowName = a.getBoolean(R.styleable.RoomMsgRL_roommsgrl_span_gift_show_name, false);
        isMpr = a.getBoolean(R.styleable.RoomMsgRL_roommsgrl_is_mpr, false);

        a.recycle();
    }

    /**
     * A fraction of the screen width used as the list's right margin; 0 means use the
     * room_msg_right dimension.
     */
    private float lpRV_Right = 0;
    private int mUI = UI_NORMAL;
    private boolean editTransTogether = true;
    private boolean isMpr = true;
    private boolean spanGiftShowName = false;


    public boolean editTransTogether() {
        return editTransTogether;
    }


    /**
     * Builds a bottom-aligned container holding the RecyclerView with a 28 dp fading edge, wires
     * the adapter, and for non-MPR layouts caps the height at a quarter of the screen.
     */
    private void init() {
        isHold = false;
        msgRL = new RelativeLayout(getContext());
        lpRL = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpRL.addRule(ALIGN_PARENT_BOTTOM);
        msgRL.setLayoutParams(lpRL);
        addView(msgRL);

        rv_msg = new MyRecyclerView(getContext());
        lpRV = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: lpRV_Right 0.25 on a 1080 px wide screen gives a 270 px right margin.
        if (lpRV_Right == 0) {
            lpRV.rightMargin = getResources().getDimensionPixelSize(R.dimen.room_msg_right);
        } else {
            lpRV.rightMargin = (int) (DisplayUtil.getDisplayMetrics(getContext()).widthPixels * lpRV_Right);
        }
        lpRV.addRule(ALIGN_PARENT_BOTTOM);
        msgRL.addView(rv_msg);

        rv_msg.setLayoutParams(lpRV);
        rv_msg.setVerticalFadingEdgeEnabled(true);
        rv_msg.setFadingEdgeLength(DisplayUtil.dip2px(28, getContext()));
        initMsgList();
        if (!isMpr) {
            setMaxHeight((int) (DisplayUtil.getScreenHeight(getContext()) / 4f));
        }

        // Tracks whether the list is at rest; onCallNotifyAdapter auto-scrolls to the newest item
        // only when it is.
        rv_msg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    listidle = true;
                }else {
                    listidle = false;
                }
            }
        });
    }

    /**
     * Replaces the shown messages, keeping the existing list object when there is one so the
     * adapter still reads it; nothing is redrawn until notifyShowAdapter is called, and a null
     * argument is ignored.
     */
    public void setShowMsg(ArrayList<RoomMsgItem> msg){
        if(msg != null){
            if(mMsgs == null){
                mMsgs = msg;
            }else {
                mMsgs.clear();
                mMsgs.addAll(msg);
            }
        }
    }

    public void notifyShowAdapter(){
        if(mMsgAdapter != null){
            mMsgAdapter.notifyDataSetChanged();
        }
    }

    public void scrollShowLast(){
        if(rv_msg!= null){
            rv_msg.scrollToLast();
        }
    }

    /**
     * The adapter is built over mMsgs itself, so any change to that list must be followed by an
     * adapter notification on the main thread.
     */
    private void initMsgList() {
        if (mMsgs == null) {
            mMsgs = new ArrayList<>();
        }
        if (mMsgPool == null) {
            mMsgPool = new ArrayList<>();
        }
        mMsgAdapter = new MsgAdapter(getContext(), mMsgs);
        mLM = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv_msg.setLayoutManager(mLM);
        rv_msg.setAdapter(mMsgAdapter);
        // No item animator, so inserts and removals during rapid message bursts are drawn without
        // animation.
        rv_msg.setItemAnimator(null);
    }


    /**
     * Called from the builder tasks on executor threads; the monitor makes the add and the isOpMsg
     * check atomic, so only one drain task is started per burst.
     */
    private synchronized void notifyMsg(RoomMsgItem msgItem) {
        if (msgItem == null) {
            LogUtils.e("notifyMsg 空消息");
            return;
        }

        mMsgPool.add(msgItem);
        if (!isOpMsg) {
            isOpMsg = true;
            submitNotifyMsg();
        }
    }

    /**
     * Number of earlier items, besides the newest, scanned for a repeated like from the same user.
     */
    private int showsize = 8;

    /**
     * Drains mMsgPool on the executor in arrival order; after release the pool is discarded, and
     * with no executor the flag is reset so a later notifyMsg can retry while the items stay
     * pooled.
     */
    private void submitNotifyMsg() {
        if (isReleased) {
            mMsgPool.clear();
            isOpMsg = false;
            return;
        }
        // Only the message builders create the executor; release sets it back to null.
        if (mExecutorService == null) {
            isOpMsg = false;
            return;
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                try {
                    // Each pass takes the head item, classifies it, delivers it, and only then
                    // removes it, so the pool's head is always the item in flight; the loop ends
                    // once the pool is empty.
                    while (true) {
                        RoomMsgItem rmi;
                        synchronized (RoomMsgRL.this) {
                            if (mMsgPool.size() == 0) {
                                isOpMsg = false;
                                break;
                            }
                            // The head is read but not yet removed, so a notifyMsg running now
                            // appends behind it and sees isOpMsg still true.
                            rmi = mMsgPool.get(0);
                        }
                        if (rmi == null) {
                            synchronized (RoomMsgRL.this) {
                                mMsgPool.remove(0);
                            }
                            LogUtils.e("第一个msgItem为null");
                            continue;
                        }
                        // Stamped with this instance's code so onCallNotifyAdapter can reject
                        // events meant for other panels.
                        MsgListChangeData alc = new MsgListChangeData(mHashCode);
                        synchronized (RoomMsgRL.this) {
                            // Like (type 3): status becomes 2 when the same user already has a
                            // like among the last items. Example: with 20 shown items start is 11
                            // and end 19, so nine items are checked; with 5 items start clamps to
                            // 0.
                            if (rmi.type == 3) {
                                // 更新点赞消息
                                int start = mMsgs.size() - 1 - showsize;
                                if (start < 0) {
                                    start = 0;
                                }
                                int end = mMsgs.size() - 1;
                                try {
                                    for (int i = start; i <= end; i++) {
                                        RoomMsgItem s = mMsgs.get(i);
                                        if (s.type == 3 && s.userid.equals(rmi.userid)) {
                                            alc.notifyStatus = 2;
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    LogUtils.e(e.toString());
                                }
                            } else {
                                int actype = rmi.type;
                                if (mMsgs.size() > 1) {
                                    int bctype = mMsgs.get(mMsgs.size() - 1).type;
                                }
                                // Every non-like message is always appended as a new row.
                                alc.notifyStatus = 0;
                            }
                        }
                        alc.roomMsgItem = rmi;
                        // A hold instance has no EventBus registration, so it applies the change
                        // directly on this worker thread.
                        if (isHold) {
                            onCallNotifyAdapter(alc);
                        } else {
                            EventBus.getDefault().post(alc);
                        }
                        // Removing only after delivery keeps the pool's size nonzero while an item
                        // is being handled, which keeps notifyMsg from starting a second drain.
                        synchronized (RoomMsgRL.this) {
                            mMsgPool.remove(0);
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends this drain and clears the flag, leaving unsent items in
                    // the pool until the next notifyMsg starts a new drain.
                    LogUtils.e(e.toString());
                    synchronized (RoomMsgRL.this) {
                        isOpMsg = false;
                    }
                }
            }
        });
    }

    /**
     * 设置消息列表在包含它的父布局中的最大高度
     *
     * @param height
     */
    public void setMaxHeight(int height) {
        setMaxHeight(height, false);
    }

    /**
     * Stores the cap minus the current bottom margin and returns the list to WRAP_CONTENT; with
     * change set the container is resized now, otherwise onCallNotifyAdapter applies it on the
     * next message.
     */
    public void setMaxHeight(int height, boolean change) {
        if (isHold) {
            return;
        }
        if (lpRL != null) {

            // Example: height 500 with a 100 px bottom margin stores 400, and getMsgTop then
            // reports 500 again.
            height -= lpRL.bottomMargin;
            lpRV.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mMaxHeight = height;
        if (change) {
            int rrh = msgRL.getHeight();
            if (rrh != mMaxHeight) {
                if (lpRL != null) {
                    lpRL.height = mMaxHeight;
                    msgRL.setLayoutParams(lpRL);
                }
            }
        }
    }

    /**
     * Distance from the bottom edge to the top of the message area: the cap plus the bottom
     * margin.
     */
    public int getMsgTop() {
        if (isHold) {
            return 0;
        }
        return mMaxHeight + lpRL.bottomMargin;
    }

    /**
     * Shifts the message container up by the given margin; call before setMaxHeight, which
     * subtracts the margin current at that time.
     */
    public void setMarginBottom(int bottom) {
        if (isHold) {
            return;
        }
        lpRL.bottomMargin = bottom;
        msgRL.setLayoutParams(lpRL);
    }

    public void setRoomUerId(String roomUserId) {
        setRoomUerId(0, roomUserId);
    }

    /**
     * The room owner's id must be set before messages arrive, because mesureMsgItemSpace and the
     * adapter call equals on it; code becomes this instance's event tag.
     */
    public void setRoomUerId(int code, String roomUserId) {
        mHashCode = code;
        mRoomUserId = roomUserId;
    }

    public void setRoomUerId(int code, String roomUserId, boolean isPrivate) {
        mHashCode = code;
        mRoomUserId = roomUserId;
        isPrivateMsg = isPrivate;
    }

    /**
     * Entry message (type 7); skipped when ConfigCache says the sender's wealth level may not show
     * a welcome.
     */
    public void welcomUser(final WelcomInfo welcomInfo) {
        if (isReleased) {
            return;
        }
        // Every builder creates a cached thread pool on first use, so the first message after
        // initView or release works without separate setup.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                float costumImgh = 0;
                String costumImg = "";
                if (!StringUtil.isEmptyOrNull(welcomInfo.getImg())) {
                    costumImg = welcomInfo.getImg();
                    costumImgh = Float.valueOf(welcomInfo.getImgh());
                }
                String fromlevel = String.valueOf(welcomInfo.getUserinfo().getRichlevel());

                String fromlevelanchor = String.valueOf(welcomInfo.getUserinfo().getStarlevel());// 魅力等级
                // The gate runs on the worker, before any item is built, so a rejected welcome
                // never reaches the pool.
                if (!ConfigCache.getCache(App.getApp()).canShowWelcome(fromlevel)) {
                    return;
                }
                String fromname = welcomInfo.getUserinfo().getNickname();
                String fromid = welcomInfo.getUserinfo().getUserid();
                RoomMsgItem rmi = new RoomMsgItem();
                rmi.type = 7;// 欢迎消息
                rmi.costumImg = costumImg;
                rmi.costumImgh = costumImgh;
                rmi.level = fromlevel;
                rmi.levelanchor = fromlevelanchor;
                rmi.userid = fromid;
                rmi.addImg(welcomInfo.guizhu_img);
                rmi.addImg(welcomInfo.tietiao_img);
                Spannable ss;
                WelcomInfo.Car car = welcomInfo.getCar();
                boolean ishide = false;
                if (car != null) {
                    String giftname = car.getGiftname();
                    ishide = car.isHideUser();
                }
                // A hidden car entry strips badges and levels and shows a fixed anonymous line,
                // which is not clickable.
                if (ishide) {
                    rmi.ishide = true;
                    rmi.costumImg = "";
                    rmi.costumImgh = 0;
                    rmi.level = "";
                    rmi.levelanchor = "";
                    mesureMsgItemSpace(rmi);
                    ss = new SpannableString("咻的一下,有人窜进房间");
                } else {
                    rmi.ishide = false;
                    if(!StringUtil.isEmptyOrNull(welcomInfo.chat_bg_color)){
                        try {
                            rmi.bg_color = Color.parseColor(welcomInfo.chat_bg_color);
                        }catch (Exception e){
                            LogUtils.e(e.toString());
                        }
                    }
                    if(!StringUtil.isEmptyOrNull(welcomInfo.chat_border_color)){
                        try {
                            rmi.chat_border_color = Color.parseColor(welcomInfo.chat_border_color);
                        }catch (Exception e){
                            LogUtils.e(e.toString());
                        }
                    }
                    // In image-span mode only the text of the helper's result is kept and
                    // re-parsed as HTML by HtmlString, so its spans are dropped; otherwise the
                    // helper's spans are used as they are.
                    if (useImageSpan) {
                        HtmlString html = new HtmlString();
                        String txt = RoomMsgRLHelper.genWelcomeString("", welcomInfo,getContext().getResources()).toString();
                        html.appendString(txt);
                        ss = html.toSpannable();
                    } else {
                        ss = RoomMsgRLHelper.genWelcomeString("", welcomInfo,getContext().getResources());
                    }
                }
                rmi.canclick = !ishide;
                rmi.content1 = ss;
                notifyMsg(rmi);
            }
        });
    }

    /**
     * Leave message (type 8); a null nickname drops the message.
     */
    public void byeUser(final ByeInfo byeInfo) {
        if (isReleased) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            String fromname = byeInfo.getNickname();
            if (fromname == null) {
                return;
            }
            String fromid = byeInfo.getUserid();
            RoomMsgItem rmi = new RoomMsgItem();
            rmi.type = 8;// 离开消息
            rmi.costumImg = "";
            rmi.costumImgh = 0;
            rmi.userid = fromid;
            String space = mesureMsgItemSpace(rmi);
            SpannableString ss = new SpannableString(space + fromname + " 离开了房间");
            // The span starts after the badge spacing, so only the nickname is colored; example:
            // four spacing characters and name "Ann" color indexes 4 to 7.
            ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.room_message_1)), space.length(), space.length() + fromname.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            rmi.content = ss;
            rmi.canclick = true;
            notifyMsg(rmi);
        });
    }

    /**
     * 公聊
     *
     * @param publicMsg
     */
    public void pubMsg(final PublicMsg publicMsg) {
        // Public chat: the content is classified as image (type 12), channel jump (type 11) or
        // plain text (type 0), and the sender name and message body are built as separate spans.
        if (isReleased) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            float costumImgh = 0;
            String costumImg = "";
            if (!StringUtil.isEmptyOrNull(publicMsg.getImg())) {
                costumImg = publicMsg.getImg();
                costumImgh = Float.valueOf(publicMsg.getImgh());
            }
            String fromlevel = publicMsg.getFromlevel();
            String fromlevelanchor = publicMsg.getFromlevelanchor();
            String fromname = publicMsg.getFromname();
            String fromid = publicMsg.getFromid();

            Pattern pattern = Pattern.compile("^dd://pd-\\[sid=(\\d+)&subid=(\\d+)&title=([^&\\]]+)\\]$");
            Matcher matcher = pattern.matcher(publicMsg.getContent());
            boolean isJump = matcher.matches();

            // When the URL cannot be extracted, the message falls back to plain text.
            boolean isImage = ImageUrlUtil.isImageMessage(publicMsg.getContent());
            String imageUrl = null;
            if (isImage) {
                imageUrl = ImageUrlUtil.extractImageUrl(publicMsg.getContent());
                if (imageUrl == null) {
                    isImage = false;
                }
            }

            RoomMsgItem rmi = new RoomMsgItem();

            // Image takes priority over the jump pattern, which takes priority over plain text.
            if (isImage) {
                rmi.type = 12;// 图片消息
                rmi.imageUrl = imageUrl;
            } else if (isJump) {
                rmi.type = 11;// 频道跳转消息
            } else {
                rmi.type = 0;// 普通聊天消息
            }

            rmi.costumImg = costumImg;
            rmi.costumImgh = costumImgh;
            rmi.level = fromlevel;
            rmi.levelanchor = fromlevelanchor;
            rmi.userid = fromid;
            if(publicMsg.userImg != null) {
                rmi.addImg(publicMsg.userImg.guizhu_img);
                rmi.addImg(publicMsg.userImg.tietiao_img);
            }
            rmi.addUImgNew(publicMsg.uimgNew);
            rmi.starlevel = publicMsg.starlevel;
            // A missing or non-numeric height leaves uimgH at its default instead of failing the
            // message.
            try {
                rmi.uimgH = Float.parseFloat(publicMsg.getImgh());
            }catch (Exception e){

            }
            rmi.isadmin = publicMsg.isadmin;
            rmi.remoteName = publicMsg.getRemoteName();
            rmi.remoteId = publicMsg.getRemoteId();
            // Hidden senders lose badges, levels and the admin mark, are shown under a fixed
            // alias, and cannot be clicked.
            if (publicMsg.isHideUser()) {
                rmi.ishide = true;
                rmi.costumImg = "";
                rmi.costumImgh = 0;
                rmi.level = "";
                rmi.levelanchor = "";
                rmi.isadmin = false;

                fromname = "神秘人";
            } else {
                rmi.ishide = false;
                if(!StringUtil.isEmptyOrNull(publicMsg.chat_bg_color)){
                    try {
                        rmi.bg_color = Color.parseColor(publicMsg.chat_bg_color);
                    }catch (Exception e){
                        LogUtils.e(e.toString());
                    }
                }
                if(!StringUtil.isEmptyOrNull(publicMsg.chat_border_color)){
                    try {
                        rmi.chat_border_color = Color.parseColor(publicMsg.chat_border_color);
                    }catch (Exception e){
                        LogUtils.e(e.toString());
                    }
                }
            }
            String space = "";
            // Private chats prefix who spoke to whom; public messages addressed to a named user
            // get an @name prefix, and those to ALL get none.
            if (publicMsg.isPrivateMsg) {
                String userId = UserCache.getInstance().getCache().userid;
                String fromid2 = publicMsg.getFromid();
                if (userId.equals(fromid2)) {
                    space = String.format("您对 %s 说：", publicMsg.getToname());
                } else {
                    space = "对 您 说：";
                }
            } else {
                if (!"ALL".equals(publicMsg.getToname())) {
                    space = "@" + publicMsg.getToname() + " ";
                }
            }

            Spannable ssname;
            Spannable ss;
            // Name color precedence: the message's own title color, then the noble color under
            // UI_AMI, then the default resource color.
            if (useImageSpan) {
                HtmlText htmlTextName = new HtmlText();
                if (publicMsg.isHideUser()) {
                    htmlTextName.text = fromname;
                } else {
                    htmlTextName.text = fromname +"("+ publicMsg.getFromNumber()+")";
                }
                if (!StringUtil.isEmptyOrNull(publicMsg.chat_title_color)) {
                    htmlTextName.setColor(publicMsg.chat_title_color);
                } else if (mUI == UI_AMI) {
                    htmlTextName.setColor(getGuiZuColor(Integer.valueOf(publicMsg.getGuizhu())));
                } else {
                    htmlTextName.setColor(getContext().getResources().getColor(R.color.room_message_8));
                }
                HtmlString htmlname = new HtmlString();
                htmlname.appendString(htmlTextName.toString());
                ssname = htmlname.toSpannable();

                HtmlString html = new HtmlString();
                // Space and content are HTML-encoded before face codes are swapped for image tags,
                // so user text cannot inject markup while the inserted tags stay live.
                html.appendString(TextUtils.htmlEncode(space) + checkFaceTxt(TextUtils.htmlEncode(publicMsg.getContent())));
                ss = html.toSpannable();
            } else {
                // The color span covers the name plus one character. Example: "Tom" with number 42
                // gives "Tom(42)", and min(4, 7) colors "Tom("; a hidden three-character alias
                // gives min(4, 3) = 3, the whole alias.
                ssname = publicMsg.isHideUser() ? new SpannableString("" + fromname) : new SpannableString(fromname +"("+ publicMsg.getFromNumber()+")");
                ss = new SpannableString(space + publicMsg.getContent());
                if (!StringUtil.isEmptyOrNull(publicMsg.chat_title_color)) {
                    ssname.setSpan(new ForegroundColorSpan(Color.parseColor(publicMsg.chat_title_color)), 0, Math.min(fromname.length() + 0 + 1, ssname.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else if (mUI == UI_AMI) {
                    int guizhu = Integer.valueOf(publicMsg.getGuizhu());
                    int colorId = getGuiZuColor(guizhu);
                    ssname.setSpan(new ForegroundColorSpan(colorId), 0, Math.min(fromname.length() + 0 + 1, ssname.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    ssname.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.room_message_10)), 0, Math.min(fromname.length() + 0 + 1, ssname.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }

            rmi.canclick = !publicMsg.isHideUser();
            rmi.font = publicMsg.font;
            rmi.content1 = ssname;
            // Jump messages show only the title; sid and subid are kept for the click handler.
            if(isJump){
                rmi.content = new SpannableString(matcher.group(3));
                rmi.sid = matcher.group(1);
                rmi.subid = matcher.group(2);
            }else {
                rmi.content = ss;
            }
            notifyMsg(rmi);
        });
    }

    /**
     * 检测文本中的表情
     *
     * @param content
     * @return
     */
    private String checkFaceTxt(String content) {
        // Replaces each bracketed face name found in the HTML-encoded text with an image tag twice
        // the text size; returns the input when either the text or the face list is empty.
        if (StringUtil.isEmptyOrNull(content)) {
            return content;
        }
        ArrayList<FaceItem> faceCache = FaceCache.getFaceCache();
        if (ListUtil.isEmptyOrNull(faceCache)) {
            return content;
        }
        for (FaceItem item : faceCache) {
            // The name is encoded the same way the content was, so the search matches encoded
            // text.
            String name = TextUtils.htmlEncode(String.format("[%s]", item.name));
            if (content.contains(name)) {
                HtmlImage htmlimage = new HtmlImage();
                htmlimage.type = "url";
                htmlimage.width = String.valueOf(baseTH * 2);
                htmlimage.height = String.valueOf(baseTH * 2);
                htmlimage.src = NetConfig.HOST + "img/face/" + item.path;
                String tagstr = htmlimage.toString();
                content = content.replace(name, tagstr);
            }
        }
        return content;
    }


    /**
     * Shares a caller-owned list that receives every gift item as it is built.
     */
    public void setRoomTemMsgs(ArrayList<RoomMsgItem> msgs) {
        mRoomTempMsgs = msgs;
    }

    private void addRoomTemMsg(RoomMsgItem rmi) {
        if (mRoomTempMsgs != null) {
            mRoomTempMsgs.add(rmi);
        }
    }

    /**
     * SVGA emoji message (type 10); the asset path and PNG fallback travel on the item for
     * playEmojiSvga at bind time.
     */
    public void svgaMsg(final PublicMsg publicMsg) {
        if (isReleased) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            float costumImgh = 0;
            String costumImg = "";
            if (!StringUtil.isEmptyOrNull(publicMsg.getImg())) {
                costumImg = publicMsg.getImg();
                costumImgh = Float.valueOf(publicMsg.getImgh());
            }
            String fromlevel = publicMsg.getFromlevel();
            String fromlevelanchor = publicMsg.getFromlevelanchor();
            String fromname = publicMsg.getFromname();
            String fromid = publicMsg.getFromid();
            RoomMsgItem rmi = new RoomMsgItem();
            rmi.type = 10;// svga表情消息
            rmi.costumImg = costumImg;
            rmi.costumImgh = costumImgh;
            rmi.level = fromlevel;
            rmi.levelanchor = fromlevelanchor;
            rmi.userid = fromid;
            rmi.svga_assets_path = publicMsg.svga_assets_path;
            rmi.svga_assets_png = publicMsg.svga_assets_png;

            // Dice animations are flagged non-looping and all others looping.
            if (publicMsg.isShaiziSvga()) {
                rmi.svga_loop = false;
            } else {
                rmi.svga_loop = true;
            }
            if (publicMsg.isHideUser()) {
                rmi.ishide = true;
                rmi.costumImg = "";
                rmi.costumImgh = 0;
                rmi.level = "";
                rmi.levelanchor = "";

                fromname = "神秘人";
            } else {
                rmi.ishide = false;
            }

            // Badge spacing is computed after hiding is applied, so hidden senders get no leading
            // space.
            String space = mesureMsgItemSpace(rmi);
            String body = "";
            if (!"ALL".equals(publicMsg.getToname())) {
                body = "@" + publicMsg.getToname() + " ";
            }

            Spannable ssname;
            Spannable ss;
            if (useImageSpan) {
                HtmlText htmlTextName = new HtmlText();
                htmlTextName.text = fromname;
                if (!StringUtil.isEmptyOrNull(publicMsg.chat_title_color)) {
                    htmlTextName.setColor(publicMsg.chat_title_color);
                } else {
                    htmlTextName.setColor(getContext().getResources().getColor(R.color.room_message_3));
                }
                HtmlString htmlname = new HtmlString();
                htmlname.appendString(space);
                htmlname.appendString(htmlTextName.toString());
                ssname = htmlname.toSpannable();

                HtmlString html = new HtmlString();
                html.appendString(TextUtils.htmlEncode(body));
                ss = html.toSpannable();
            } else {
                ssname = new SpannableString(space + fromname);
                ss = new SpannableString(body);
                if (!StringUtil.isEmptyOrNull(publicMsg.chat_title_color)) {
                    ssname.setSpan(new ForegroundColorSpan(Color.parseColor(publicMsg.chat_title_color)), space.length(), space.length() + fromname.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    ssname.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.room_message_3)), space.length(), space.length() + fromname.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            rmi.canclick = !publicMsg.isHideUser();
            rmi.content1 = ssname;
            rmi.content = ss;
            notifyMsg(rmi);
        });
    }

    /**
     * Like message (type 3); the drain task may mark it as a repeat, which adds no new row.
     */
    public void dianZan(final SKKInfo skkInfo) {
        if (isReleased) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                float costumImgh = 0;
                String costumImg = "";
                if (!StringUtil.isEmptyOrNull(skkInfo.getImg())) {
                    costumImg = skkInfo.getImg();
                    costumImgh = Float.valueOf(skkInfo.getImgh());
                }
                String fromname = skkInfo.getName();
                String fromid = skkInfo.getUserid();
                String fromlevel = skkInfo.getLevel();
                String fromlevelanchor = skkInfo.getLevelanchor();
                RoomMsgItem rmi = new RoomMsgItem();
                rmi.type = 3;// 点赞消息
                rmi.costumImg = costumImg;
                rmi.costumImgh = costumImgh;
                rmi.level = fromlevel;
                rmi.levelanchor = fromlevelanchor;
                rmi.userid = fromid;

                if (skkInfo.isHideUser()) {
                    rmi.ishide = true;
                    rmi.costumImg = "";
                    rmi.costumImgh = 0;
                    rmi.level = "";
                    rmi.levelanchor = "";

                    fromname = "神秘人";
                } else {
                    rmi.ishide = false;
                }

                // Spacing reserves room in front of the name for badges drawn by the item layout.
                String space = mesureMsgItemSpace(rmi);
                String body = getResources().getString(R.string.ROOM_tip_23);


                Spannable ssname;
                Spannable ss;
                if (useImageSpan) {
                    HtmlText htmlTextName = new HtmlText();
                    htmlTextName.text = fromname;
                    htmlTextName.setColor(getContext().getResources().getColor(R.color.room_message_3));
                    HtmlString htmlname = new HtmlString();
                    htmlname.appendString(space);
                    htmlname.appendString(htmlTextName.toString());
                    ssname = htmlname.toSpannable();

                    HtmlString html = new HtmlString();
                    html.appendString(body);
                    HtmlImage img = new HtmlImage();
                    img.type = "res";
                    img.width = String.valueOf(baseTH);
                    img.height = String.valueOf(baseTH);
                    img.src = String.valueOf(R.drawable.room_msg_heart);
                    html.appendImg(img);
                    ss = html.toSpannable();
                } else {
                    ssname = new SpannableString(space + fromname);
                    // "heart" is a five-character placeholder replaced by the heart image span.
                    // Example: a six-character body puts the image over indexes 6 to 11.
                    ss = new SpannableString(body + "heart");
                    ss.setSpan(new VerticalImageSpan(getContext(), R.drawable.room_msg_heart), body.length(), body.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssname.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.room_message_3)), space.length(), space.length() + fromname.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                rmi.canclick = !skkInfo.isHideUser();
                rmi.content1 = ssname;
                rmi.content = ss;
                notifyMsg(rmi);
            }
        });
    }

    /**
     * Gift message (type 4): resolves the gift name from the cached gift list, adds badge spacing
     * and an optional points suffix, and records the item in the temp list.
     */
    public void getGift(final SGGInfo sggInfo) {
        if (isReleased) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // The gift list is loaded once per instance and reused for later gifts.
            if (mAllGifts == null) {
                mAllGifts = GiftCache.getGiftCache(App.getApp());
            }

            for (Gift gift : mAllGifts) {
                if (gift.id.equals(sggInfo.getGiftid())) {
                    sggInfo.setGiftname(gift.name);
                    break;
                }
            }

            float costumImgh = 0;
            String costumImg = "";
            if (!StringUtil.isEmptyOrNull(sggInfo.getImg())) {
                costumImg = sggInfo.getImg();
                costumImgh = Float.valueOf(sggInfo.getImgh());
            }
            String fromname = sggInfo.getFromname();
            String fromid = sggInfo.getFromid();
            String fromlevel = sggInfo.getFromlevel();
            String fromlevelanchor = sggInfo.getFromlevelanchor();

            RoomMsgItem rmi = new RoomMsgItem();
            rmi.showtime = DateUtil.getCurrentMS();
            rmi.type = 4;// 礼物消息
            rmi.costumImg = costumImg;
            rmi.costumImgh = costumImgh;
            rmi.level = fromlevel;
            rmi.levelanchor = fromlevelanchor;
            rmi.userid = fromid;
            rmi.touserid = sggInfo.getToid();// 礼物接收者

            rmi.giftid = sggInfo.getGiftid();

            // Points are shown only when the gift with the original id is found in the cache and
            // its category id equals "124"; otherwise pointAdd keeps its default.
            String giftOriId = sggInfo.getGiftOriId();
            ArrayList<Gift> giftCache = GiftCache.getGiftCache();
            Gift neededgift = null;
            if (!ListUtil.isEmptyOrNull(giftCache)) {
                Iterator<Gift> iterator = giftCache.iterator();
                while (iterator.hasNext()) {
                    Gift next = iterator.next();
                    if (giftOriId != null && giftOriId.equals(next.id)) {
                        if ("124".equals(next.giftcateid)) {
                            neededgift = next;
                            break;
                        }
                    }
                }
            }
            if (neededgift != null) {
                rmi.pointAdd = sggInfo.getPointAdd();
            }
            if (sggInfo.isHideUser()) {
                rmi.ishide = true;
                rmi.costumImg = "";
                rmi.costumImgh = 0;
                rmi.level = "";
                rmi.levelanchor = "";

                fromname = "神秘人";
            } else {
                rmi.ishide = false;
            }

            String space = mesureMsgItemSpace(rmi);

            String body = "";
            Spannable sp = null;
            // Image mode shows sender, recipient and an optional name, then the gift image at text
            // size, then xCount.
            if (useImageSpan) {
                body = "x" + sggInfo.getGiftcount();
                HtmlString html = new HtmlString();
                String giftName = "";
                if(spanGiftShowName){
                    giftName = sggInfo.getGiftname();
                }
                HtmlText htmlText = new HtmlText();
                htmlText.text = fromname + " 送给 " + sggInfo.getToname() + " "+giftName;
                htmlText.setColor(getContext().getResources().getColor(R.color.room_message_4));
                html.appendString(htmlText.toString());
                HtmlImage img = new HtmlImage();
                img.type = "url";
                img.width = String.valueOf(baseTH);
                img.height = String.valueOf(baseTH);
                img.src = NetConfig.getGift(sggInfo.getGiftimg());
                html.appendImg(img);
                HtmlText other = new HtmlText();
                other.text = body;
                other.setColor(getContext().getResources().getColor(R.color.room_message_4));
                html.appendString(other.toString());
                sp = html.toSpannable();
            } else {
                // The span offsets count two characters for "送给" and one for "个". Example: empty
                // space, "A", "B", count "10", "Rose" gives "A送给B10个Rose": the name spans 0 to 1,
                // the recipient 3 to 4, the gift name 7 to 11, and under UI_AMI one span covers 0
                // to 11.
                body = space + fromname + "送给" + sggInfo.getToname() + sggInfo.getGiftcount() + "个" + sggInfo.getGiftname();
                SpannableString tempSp = new SpannableString(body);
                if (mUI == UI_AMI) {
                    tempSp.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.room_message_9)), space.length(), space.length() + fromname.length() + 2 + sggInfo.getToname().length() + sggInfo.getGiftcount().length() + 1 + sggInfo.getGiftname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    tempSp.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.room_message_1)), space.length(), space.length() + fromname.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tempSp.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.room_message_1)), space.length() + fromname.length() + 2, space.length() + fromname.length() + 2 + sggInfo.getToname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    tempSp.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.room_message_2)), space.length() + fromname.length() + 2 + sggInfo.getToname().length() + sggInfo.getGiftcount().length() + 1, tempSp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                }
                sp = tempSp;
            }

            // The points suffix is appended in full-width parentheses at half of
            // room_msg_txt_size2. Example: a 28 px size gives 14 px text.
            if (rmi.getPointAdd() > 0) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(sp);
                String str = "（" + TxtCache.getCache().point_name + "+" + rmi.getPointAdd() + "）";
                SpannableString pointSp = new SpannableString(str);
                float txtSize = getContext().getResources().getDimension(R.dimen.room_msg_txt_size2);
                pointSp.setSpan(new AbsoluteSizeSpan((int) (txtSize * 0.5f)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                pointSp.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.room_message_4)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(pointSp);
                sp = ssb;
            }

            rmi.canclick = !sggInfo.isHideUser();
            rmi.content = sp;
            addRoomTemMsg(rmi);
            notifyMsg(rmi);
        });
    }

    public void onHBFInfo(HBFInfo hbfInfo) {
    }

    /**
     * System notice (type 1) with the whole text in one color.
     */
    public void sysInfo(final SYSInfo sysInfo) {
        if (isReleased) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                SpannableString ss = new SpannableString(sysInfo.getMsg());
                ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.room_message_7)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                RoomMsgItem rmi = new RoomMsgItem();
                rmi.type = 1;// 系统提示
                rmi.content = ss;
                rmi.costumImgh = 0;
                notifyMsg(rmi);
            }
        });
    }

    /**
     * Rich system notice (type 1): each content piece adds its image at text size, then its text
     * in its own color when given, in list order.
     */
    public void richTxt(final RichTxtInfo richTxtInfo) {
        if (isReleased) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            HtmlString html = new HtmlString();
            for (CostumFlyMsgExtra.Content content : richTxtInfo.content) {
                if (!StringUtil.isEmptyOrNull(content.img_url)) {
                    HtmlImage img = new HtmlImage();
                    img.width = String.valueOf(baseTH);
                    img.height = String.valueOf(baseTH);
                    img.type = "url";
                    img.src = NetConfig.getImageUrl(content.img_url);
                    html.appendImg(img);
                }
                if (!StringUtil.isEmptyOrNull(content.text)) {
                    HtmlText sendHtmlText = new HtmlText();
                    sendHtmlText.text = content.text;
                    if (!StringUtil.isEmptyOrNull(content.text_color)) {
                        sendHtmlText.color = content.text_color;
                    }
                    html.appendTxt(sendHtmlText);
                }
            }
            Spannable msg = html.toSpannable();
            RoomMsgItem rmi = new RoomMsgItem();
            rmi.type = 1;// 系统提示
            rmi.content = msg;
            rmi.costumImgh = 0;
            notifyMsg(rmi);

        });
    }

    public void flyMsg(SFMInfo sfmInfo){

    }


    public void flyMsg(SANInfo sfmInfo){

    }

    /**
     * Fixed notice from a string resource, sent as a system item.
     */
    public void addAdmin() {
        if (isReleased) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                SpannableString ss = new SpannableString(getResources().getString(R.string.ROOM_tip_21));
                ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.room_message_6)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                RoomMsgItem rmi = new RoomMsgItem();
                rmi.type = 1;// 系统提示
                rmi.content = ss;
                rmi.costumImgh = 0;
                notifyMsg(rmi);
            }
        });
    }

    public void delAdmin() {
        if (isReleased) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                SpannableString ss = new SpannableString(getResources().getString(R.string.ROOM_tip_22));
                ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.room_message_6)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                RoomMsgItem rmi = new RoomMsgItem();
                rmi.type = 1;// 系统提示
                rmi.content = ss;
                rmi.costumImgh = 0;
                notifyMsg(rmi);
            }
        });
    }

    /**
     * Warning notice (type 2) using the same system layout as types 1 and 9.
     */
    public void alertInfo(final AlertInfo alertInfo) {
        if (isReleased) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                SpannableString ss = new SpannableString(alertInfo.getMsg());
                ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.room_message_6)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                RoomMsgItem rmi = new RoomMsgItem();
                rmi.type = 2;// 警告提示
                rmi.content = ss;
                rmi.costumImgh = 0;
                notifyMsg(rmi);
            }
        });
    }

    /**
     * Detailed notice (type 9), built the same way as alertInfo.
     */
    public void verboseInfo(final VerboseInfo alertInfo) {
        if (isReleased) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                SpannableString ss = new SpannableString(alertInfo.getMsg());
                ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.room_message_6)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                RoomMsgItem rmi = new RoomMsgItem();
                rmi.type = 9;// 详细提示
                rmi.content = ss;
                rmi.costumImgh = 0;
                notifyMsg(rmi);
            }
        });
    }

    /**
     * Returns what goes in front of the sender name: HTML image tags for level, anchor level and
     * custom tag in image-span mode, or runs of spacing characters sized to the badges otherwise;
     * hidden items get an empty string.
     */
    private String mesureMsgItemSpace(RoomMsgItem rmi) {
        StringBuilder sb = new StringBuilder();

        if (rmi.ishide) {
            return sb.toString();
        }

        float pixel = 0;

        // Each badge adds its width in units of the spacing string: 2.5 for the room owner, 2.5
        // for a wealth level, 2.5 for an anchor level, and the custom tag's width ratio.
        if (mRoomUserId.equals(rmi.userid)) {
            pixel += 2.5;
        }
        if (!StringUtil.isEmptyOrNull(rmi.level)) {
            pixel += 2.5;
            if(useImageSpan) {
                UserLevel level = LevelCache.getInstance().getLevel(rmi.level);
                if (level != null) {
                    // Level badges are drawn five times the text size wide and anchor badges 2.5
                    // times, both one text size high.
                    int w = baseTH * 5;
                    HtmlImage img = new HtmlImage();
                    img.type = "url";
                    img.width = String.valueOf(w);
                    img.height = String.valueOf(baseTH);
                    img.src = NetConfig.getImageUrl(level.realimg);
                    sb.append(img.toString());
                }
            }
        }
        if (LevelCache.getInstance().hasAnchorLevel(rmi.levelanchor)) {
            pixel += 2.5;
            if(useImageSpan) {
                UserLevel level = LevelCache.getInstance().getLevelAnchor(rmi.levelanchor);
                if (level != null) {
                    int w = (int) (baseTH * 2.5);
                    HtmlImage img = new HtmlImage();
                    img.type = "url";
                    img.width = String.valueOf(w);
                    img.height = String.valueOf(baseTH);
                    img.src = NetConfig.getImageUrl(level.realimg);
                    sb.append(img.toString());
                }
            }
        }

        // A width ratio below 0.1 counts as no custom tag, matching the adapter, which hides the
        // tag view in that case.
        if (!StringUtil.isEmptyOrNull(rmi.costumImg)) {
            if (rmi.costumImgh < 0.1) {
                // do nothing
            } else {
                pixel += rmi.costumImgh;
                if(useImageSpan) {
                    int w = (int) (rmi.costumImgh * baseTH);
                    HtmlImage img = new HtmlImage();
                    img.type = "url";
                    img.width = String.valueOf(w);
                    img.height = String.valueOf(baseTH);
                    img.src = NetConfig.getCostumTag(rmi.costumImg);
                    sb.append(img.toString());
                }
            }
        }
        // The fraction picks the tail: above .5 rounds up with one half space, otherwise full
        // units plus three half spaces. Example: 7.5 gives 7 spaces and 3 half spaces, 2.7 gives 3
        // and 1, and 5.0 gives 5 and 1.
        if(!useImageSpan) {
            float last = pixel % 1;
            int space = 0;
            int falfspace = 1;
            if (last > 0.5) {
                space = Math.round(pixel);
            } else if (last > 0) {
                space = (int)Math.floor(pixel);
                falfspace = 3;
            } else {
                space = (int) pixel;
            }
            for (int i = 0; i < space; i++) {
                sb.append(getResources().getString(R.string.txt_space_exact));
            }
            for (int i = 0; i < falfspace; i++) {
                sb.append(getResources().getString(R.string.txt_halfspace_exact));
            }
        }
        return sb.toString();
    }

    /**
     * Redraws all rows and, after 500 ms so the list has laid out, scrolls to the newest unless
     * the view was released meanwhile.
     */
    public void restoreMsgs() {
        if (isHold) {
            return;
        }
        if (mMsgAdapter != null) {
            mMsgAdapter.notifyDataSetChanged();
        }
        if (rv_msg != null && !ListUtil.isEmptyOrNull(mMsgs)) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isReleased) {
                        return;
                    }
                    rv_msg.scrollToPosition(mMsgs.size() - 1);
                }
            }, 500);
        }
    }

    /**
     * Must run before messages are delivered: until this view is registered, the worker's posted
     * events reach no subscriber here.
     */
    public void initView() {
        if (isHold) {
            return;
        }
        EventBus.getDefault().register(this);
        isReleased = false;
    }

    /**
     * After this, every builder returns early and a running drain discards the pool; calling
     * initView again re-enables delivery, and a new executor is created by the next message.
     */
    public void release() {
        if (isHold) {
            return;
        }
        EventBus.getDefault().unregister(this);
        isReleased = true;

        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }

        clearMsgClick();
    }

    /**
     * Runs on the main thread for EventBus deliveries, and on the worker for a hold instance; the
     * monitor keeps it from overlapping the worker's scan of mMsgs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onCallNotifyAdapter(MsgListChangeData event) {
        if (mHashCode != event.hashCode) {
            return;
        }
        // Caps the list height once its content outgrows the limit, and keeps the container at the
        // cap; MPR layouts and hold instances skip sizing.
        if (!isMpr && !isHold) {
            if (rv_msg.getHeight() > mMaxHeight && lpRV.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                lpRV.height = mMaxHeight;
                rv_msg.setLayoutParams(lpRV);
            }

            int rh = msgRL.getHeight();
            if (rh != mMaxHeight) {
                lpRL.height = mMaxHeight;
                msgRL.setLayoutParams(lpRL);
            }
        }

        // Trimming happens before the append, so the list can hold maxMsgSize + 1. Example: 20
        // items, nothing removed, 21 after the add; the next message first drops one back to 20.
        while (mMsgs.size() > maxMsgSize) {
            mMsgs.remove(0);
            if (!isHold) {
                mMsgAdapter.notifyItemRemoved(0);
            }
        }
        if (event.notifyStatus == 0) {
            // Cached listeners are dropped before each append, so a user's listener is rebuilt on
            // the next bind; views already holding one keep it.
            clearMsgClick();
            mMsgs.add(event.roomMsgItem);
            if (!isHold) {
                mMsgAdapter.notifyItemInserted(mMsgs.size() - 1);
                if(listidle){
                    rv_msg.scrollToPosition(mMsgs.size() - 1);
                }
            }
        } else if (event.notifyStatus == 1) {
            // Status 1 refreshes one row in place; status 2, a repeated like, adds nothing to the
            // list.
            if (!isHold) {
                mMsgAdapter.notifyItemChanged(event.notifyIndex);
                if(listidle) {
                    rv_msg.scrollToPosition(mMsgs.size() - 1);
                }
            }
        }
    }

    /**
     * Sends a row click to the Listener: in private-message mode with the stored id and name,
     * otherwise with the user id only.
     */
    private class MsgClick implements OnClickListener {
        public String mUserId;
        public String mName;

        public MsgClick(String userid, String name) {
            mUserId = userid;
            mName = name;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                if(isPrivateMsg){
                    listener.onClickPrivateMsg(mUserId,mName);
                }else {
                    listener.onClickMsg(mUserId);
                }
            }
        }
    }

    /**
     * Keyed by message type, since each type has its own layout and default background.
     */
    private void addOrDrawable(int type, Drawable drawable) {
        if (mOrItemDrawables == null) {
            mOrItemDrawables = new HashMap<>();
        }
        mOrItemDrawables.put(type, drawable);
    }

    public Drawable getOrDrawable(int type) {
        if (mOrItemDrawables == null) {
            return null;
        }
        return mOrItemDrawables.get(type);
    }

    /**
     * Keyed only by background color, so the stroke chosen when a color is first seen is reused by
     * later items with that color.
     */
    private void addNewDrawable(int bgcolor, GradientDrawable drawable) {
        if (mNewItemDrawables == null) {
            mNewItemDrawables = new HashMap<>();
        }
        mNewItemDrawables.put(bgcolor, drawable);
    }

    public GradientDrawable getNewDrawable(int bgcolor) {
        if (mNewItemDrawables == null) {
            return null;
        }
        return mNewItemDrawables.get(bgcolor);
    }

    /**
     * 将文本中的[gamebtn id=x]文字[/gamebtn]替换为可点击的游戏按钮
     */
    private Spannable checkGameBtnJump(Context context, TextView textView, Spannable content) {
        // Works on a copy, so the item's stored content is never altered. Each match of [gamebtn
        // id=N]text[/gamebtn] becomes an underlined clickable text that passes N to the Listener.
        SpannableStringBuilder ssb = content != null ? new SpannableStringBuilder(content) : new SpannableStringBuilder("");
        String txt = ssb.toString();
        Matcher matcher = Pattern.compile("\\[gamebtn\\s*id=(\\d+)\\](.*?)\\[/gamebtn\\]").matcher(txt);
        boolean hasGameBtn = false;
        int offset = 0;
        while (matcher.find()) {
            hasGameBtn = true;
            String gameId = matcher.group(1);
            String btnTxt = matcher.group(2);
            // Match positions come from the unedited string, so each is shifted by the characters
            // already removed. Example: "ab[gamebtn id=7]Go[/gamebtn]cd" matches 2 to 28, becomes
            // "abGocd", and later matches shift by 24.
            int start = matcher.start() - offset;
            ssb.replace(start, matcher.end() - offset, btnTxt);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClickGame(gameId);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(context.getColor(R.color.room_message_6));
                    ds.setUnderlineText(true);
                }
            }, start, start + btnTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 替换后原文本缩短的长度
            offset += matcher.end() - matcher.start() - btnTxt.length();
        }
        // Link movement is set only when a button exists, so ordinary rows keep normal touch
        // handling.
        if (hasGameBtn) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return ssb;
    }

    /**
     * Uses the item's type as the view type, so each recycled view is only bound to items of its
     * own type.
     */
    private class MsgAdapter extends BaseAdapter<MsgHolder, RoomMsgItem> {

        public MsgAdapter(Context context, ArrayList<RoomMsgItem> datas) {
            super(context, datas);
        }

        @Override
        public int getItemViewType(int position) {
            // A null item is treated as a plain chat row.
            if (getItem(position) == null) {
                return 0;
            }
            return getItem(position).type;
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            // Types 1, 2 and 9 share the system layout, and 4 and 8 share the public layout.
            View view = null;
            switch (viewType) {
                case 0:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_room_msg_msg, parent, false);
                    break;
                case 1:
                case 2:
                case 9:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_room_msg_sys, parent, false);
                    break;
                case 3:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_room_msg_skk, parent, false);
                    break;
                case 4:
                case 8:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_room_msg_pub, parent, false);
                    break;
                case 7:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_room_msg_welcome, parent, false);
                    break;
                case 10:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_room_msg_svga, parent, false);
                    break;
                case 11:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_room_msg_channel_jump, parent, false);
                    break;
                case 12:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_room_msg_image, parent, false);
                    break;
            }
            return view;
        }

        @Override
        protected MsgHolder createViewHolder(ViewGroup parent, View v, int viewType) {
            return new MsgHolder(v);
        }

        @Override
        protected void afterBindViewHolder(MsgHolder holder, int position) {
            // Each holder field is null when its layout lacks that view, so every step below first
            // checks its view and one holder class serves all layouts.
            RoomMsgItem rmi = getItem(position);
            if (holder.iv_costum != null) {
                if (StringUtil.isEmptyOrNull(rmi.costumImg)) {
                    holder.iv_costum.setVisibility(View.GONE);
                } else {
                    if (rmi.costumImgh < 0.1) {
                        holder.iv_costum.setVisibility(View.GONE);
                    } else {
                        // The tag keeps the layout height and widens by the ratio. Example: a 40
                        // px high view with ratio 2.5 becomes 100 px wide.
                        holder.iv_costum.getLayoutParams().width = (int) (holder.iv_costum.getLayoutParams().height * rmi.costumImgh);
                        ImageUtil.showUrl(getContext(), holder.iv_costum, NetConfig.getCostumTag(rmi.costumImg));
                        holder.iv_costum.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (holder.iv_anchor != null) {
                // Owner and admin marks are exclusive: the owner's rows show only the owner mark.
                if (mRoomUserId.equals(rmi.userid)) {
                    holder.iv_anchor.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_anchor.setVisibility(View.GONE);
                }
            }
            if (holder.iv_admin != null) {
                if (mRoomUserId.equals(rmi.userid)) {
                    holder.iv_admin.setVisibility(View.GONE);
                } else if (rmi.isadmin) {
                    holder.iv_admin.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_admin.setVisibility(View.GONE);
                }
            }
            // The background goes on the first of vBottom, tvContent1 or bgitemView present in the
            // layout.
            if (holder.vBottom != null) {
                checkBgDrawable(rmi, holder.vBottom);
            }else if(holder.tvContent1 != null){
                checkBgDrawable(rmi, holder.tvContent1);
            }else if (holder.bgitemView != null) {
                checkBgDrawable(rmi, holder.bgitemView);
            }
            if (holder.levelView != null) {
                holder.levelView.setLevel(rmi.level);
            }
            if (holder.levelViewAnchor != null) {
                holder.levelViewAnchor.setLevel(rmi.levelanchor);
            }
            if (holder.svgaview != null) {
                // The animation plays only on the first bind; marking the item parsed makes later
                // binds show the static PNG instead.
                playEmojiSvga(holder.svgaview, rmi.svga_assets_path, rmi.svga_loop, holder.svgapng, rmi.svga_assets_png, rmi.svga_parsed);
                rmi.svga_parsed = true;
            }
            if (holder.tv_content != null) {
                if (rmi.font != null) {
                    if (!StringUtil.isEmptyOrNull(rmi.font.color)) {
                        // When a font color is present, plain chat text is forced to white and
                        // other types use the font color.
                        if (rmi.type == 0) {
                            holder.tv_content.setTextColor(Color.WHITE);//做特殊处理，将发布消息的颜色获取到后全部用白色
                        } else {
                            holder.tv_content.setTextColor(Color.parseColor(rmi.font.getColor()));
                        }
                    }
                }

                // Rows with a tag bar show name, a full-width colon and content in one text; the
                // colon is omitted when the content is empty.
                Spannable ss = checkGameBtnJump(getContext(),holder.tv_content,rmi.content);
                if (holder.adapter == null) {
                    holder.tv_content.setText(ss);
                    holder.tv_content.setTag(ss);
                } else {
                    // The unpadded text is stored as the view's tag so padding is rebuilt from it
                    // on every layout pass instead of accumulating.
                    SpannableStringBuilder content1 = new SpannableStringBuilder(rmi.content1);
                    if(ss.length()>0){
                        content1.append("：").append(ss);
                    }
                    holder.tv_content.setText(content1);
                    holder.tv_content.setTag(content1);
                }


            }

            if (holder.adapter != null) {
                holder.adapter.setListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    // Pads the text with spaces so it starts after the tag bar. Example: the bar's
                    // right edge at 120 px with a 6 px space width gives 20 spaces plus one
                    // leading space.
                    int spaceCount = (int) (right / holder.tv_content.getPaint().measureText(" "));

                    Object tag = holder.tv_content.getTag();
                    SpannableStringBuilder ssb;
                    if (tag instanceof CharSequence) {
                        ssb = new SpannableStringBuilder(" ");
                        for (int i = 0; i < spaceCount; i++) {
                            ssb.append(" ");
                        }
                        ssb.append((CharSequence) tag);
                        holder.tv_content.setText(ssb);
                    }
                });
                holder.adapter.setDataArr(rmi.getItemTags());
            }

            if (holder.tvTitle != null) {
                holder.tvTitle.setText(rmi.content);
            }
            if (holder.tvDes != null) {
                holder.tvDes.setText(rmi.subid);
            }
            if (holder.iv_image != null && rmi.type == 12) {
                if (!StringUtil.isEmptyOrNull(rmi.imageUrl)) {
                    ImageUtil.showUrl(holder.iv_image, rmi.imageUrl);
                }
            }
            // The separate name line is used only by layouts without a tag bar, and is hidden when
            // the item has no name text.
            if (holder.mTagArr == null && holder.tvContent1 != null) {
                if (rmi.content1 == null || rmi.content1.length() == 0) {
                    holder.tvContent1.setVisibility(View.GONE);
                } else {
                    holder.tvContent1.setVisibility(View.VISIBLE);
                    holder.tvContent1.setText(rmi.content1);
                    if (rmi.font != null) {
                        if (!StringUtil.isEmptyOrNull(rmi.font.color)) {
                            holder.tvContent1.setTextColor(Color.parseColor(rmi.font.getColor()));
                        }
                    }
                }

            }
            // Sender rows open the user on click when allowed, picture rows open the picture, and
            // jump rows switch channels; a row made unclickable has its listener cleared because
            // views are reused.
            switch (rmi.type) {
                case 0:
                case 7:
                case 3:
                case 4:
                case 10:
                    if (rmi.canclick) {
                        if(isPrivateMsg){
                            holder.itemView.setOnClickListener(addMsgClick(rmi.remoteId,rmi.remoteName));
                        }else {
                            holder.itemView.setOnClickListener(addMsgClick(rmi.userid,null));
                        }
                    } else {
                        holder.itemView.setOnClickListener(null);
                    }
                    break;
                case 12:
                    holder.itemView.setOnClickListener(view -> {
                        if(listener != null){
                            listener.onCheckPic(rmi.imageUrl);
                        }
                    });
                    break;
                case 11:
                    holder.itemView.setOnClickListener(view -> {
                        if(listener != null){
                            listener.skipRoomChannel(rmi.sid,rmi.subid);
                        }
                    });
                    break;
            }
        }

        /**
         * A custom color clones the layout's GradientDrawable, recolors it, adds a 1 px border
         * when a border color is set, and caches it by color; items without a custom color get the
         * layout's original back, since a reused view may still show a previous color.
         */
        private void checkBgDrawable(RoomMsgItem rmi, View bgitemView) {
            Drawable drawable = getOrDrawable(rmi.type);
            if(rmi.bg_color != 0){
                Drawable bgdrawable = bgitemView.getBackground();
                if(drawable == null){
                    if(bgdrawable != null) {
                        addOrDrawable(rmi.type, bgdrawable);
                        drawable = bgdrawable;
                    }
                }
                GradientDrawable newdrawable = getNewDrawable(rmi.bg_color);
                if(newdrawable == null){
                    if(drawable instanceof GradientDrawable){
                        // mutate keeps the recoloring from reaching the layout's original
                        // drawable, which shares its constant state.
                        newdrawable = (GradientDrawable) drawable.getConstantState().newDrawable();
                        newdrawable.mutate();
                        newdrawable.setColor(rmi.bg_color);
                        if(rmi.chat_border_color != 0){
                            newdrawable.setStroke(1,rmi.chat_border_color);
                        }
                        addNewDrawable(rmi.bg_color,newdrawable);
                    }
                }
                if( newdrawable != null){
                    bgitemView.setBackground(newdrawable.getConstantState().newDrawable());
                }
            }else {
                // Each view receives its own instance created from the cached one's constant
                // state.
                if (drawable != null) {
                    bgitemView.setBackground(drawable.getConstantState().newDrawable());
                }
            }
        }
    }

    /**
     * Looks up every view any row layout may contain; absent ones stay null. When a layout has a
     * tag bar, it is set up as a wrapping horizontal flexbox with its own adapter.
     */
    private class MsgHolder extends RecyclerView.ViewHolder {
        public TextView tv_content;
        public TextView tvContent1;
        public ImageView iv_costum;
        public ImageView iv_anchor;
        public ImageView iv_admin;
        public LevelView levelView;
        public LevelView levelViewAnchor;
        public SVGAImageView svgaview;
        public ImageView svgapng;
        public View bgitemView;
        public View vBottom;
        public TextView tvTitle;
        public TextView tvDes;
        public ImageView iv_image;
        private RecyclerView mTagArr;
        private MsgTagViewAdapter adapter;

        public MsgHolder(View itemView) {
            super(itemView);
            tvContent1 = itemView.findViewById(R.id.tvContent1);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_costum = itemView.findViewById(R.id.iv_costum);
            iv_anchor = itemView.findViewById(R.id.iv_anchor);
            iv_admin = itemView.findViewById(R.id.iv_admin);
            levelView = itemView.findViewById(R.id.levelView);
            levelViewAnchor = itemView.findViewById(R.id.levelViewAnchor);
            svgaview = itemView.findViewById(R.id.svgaview);
            svgapng = itemView.findViewById(R.id.svgapng);
            bgitemView = itemView.findViewById(R.id.bgitemView);
            vBottom = itemView.findViewById(R.id.vBottom);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDes = itemView.findViewById(R.id.tvDes);
            iv_image = itemView.findViewById(R.id.iv_image);
            mTagArr = itemView.findViewById(R.id.rcy_msg_title);
            if (mTagArr != null) {
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
                // 设置flexbox布局为水平方向
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                // 拆行显示
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                // 子项在交叉轴方向拉伸
                flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                mTagArr.setLayoutManager(flexboxLayoutManager);
                adapter = new MsgTagViewAdapter();
                mTagArr.setAdapter(adapter);
            }
        }
    }

    /**
     * Whether messages are composed as HTML with inline images or as plain spans padded with
     * spacing characters; the XML attribute overrides this default.
     */
    private boolean useImageSpan = false;

    /**
     * Per SVGA view state: the parse completion and finish callback, the decoded video until
     * playback ends, and the PNG view and asset shown afterwards.
     */
    private class SvgaParCall implements Serializable {
        public SvgaParseCompletion par;
        public SVGACallback call;
        public SVGAVideoEntity video;
        public ImageView pngview;
        public String pngassets;
    }

    private Listener listener;
    boolean isPrivateMsg;

    /**
     * Every callback has an empty default, so a host overrides only the events it handles.
     */
    public static class Listener{
        public void onClickMsg(String userid){

        }

        public void onClickPrivateMsg(String userid, String name){

        }

        public void onClickGame(String gameId){

        }
        public void onOpenHBF(String uid) {
        }
        public void skipRoom(String roomNumber){

        }
        public void skipRoomChannel(String sid,String subid){

        }

        public void onCheckPic(String url) {

        }
    }

    /**
     * Plays a Lottie asset, endlessly when loop is set, otherwise once with no repeats.
     */
    public void playEmojiLot(LottieAnimationView animlot,String assets,boolean loop,ImageView pngview,String pngassets,boolean parsed){
        animlot.setAnimation(assets);
        if(loop) {
            animlot.setRepeatCount(LottieDrawable.INFINITE);
        }else {
            animlot.setRepeatCount(0);
        }
        animlot.playAnimation();
    }

    /**
     * The PNG fallback is always loaded; a parsed item shows it and hides the animation, while an
     * unparsed one hides it and decodes the asset, with the parser created once per instance.
     */
    public void playEmojiSvga(SVGAImageView svgai, String assets, boolean loop, ImageView pngview, String pngassets, boolean parsed) {
        if (pngview != null) {
            if (!StringUtil.isEmptyOrNull(pngassets)) {
                ImageUtil.showAssets(getContext(), pngview, pngassets);
            }
        }
        if (parsed) {
            if (pngview != null) {
                pngview.setVisibility(VISIBLE);
            }
            svgai.setVisibility(INVISIBLE);
        } else {
            if (pngview != null) {
                pngview.setVisibility(INVISIBLE);
            }
            svgai.setVisibility(VISIBLE);
            if (mSVGAParser == null) {
                mSVGAParser = new SVGAParser(getContext());
            }

            mSVGAParser.decodeFromAssets(assets, newSvgaParse(svgai, loop, pngview, pngassets));
        }
    }

    /**
     * Returns the completion kept for this view, creating its state on first use; only the PNG
     * asset is updated on reuse, and the PNG view from the first call is kept.
     */
    private SvgaParseCompletion newSvgaParse(SVGAImageView svgai, boolean loop, ImageView pngview, String pngassets) {
        if (mEmojiParCalls == null) {
            mEmojiParCalls = new HashMap<>();
        }
        SvgaParCall svgaParCall = mEmojiParCalls.get(svgai);
        if (svgaParCall == null) {
            svgaParCall = new SvgaParCall();
            svgaParCall.par = new SvgaParseCompletion(svgai, loop);
            svgaParCall.call = new MSVGACallback(svgai);
            svgaParCall.pngview = pngview;
            mEmojiParCalls.put(svgai, svgaParCall);
        }
        svgaParCall.pngassets = pngassets;
        return svgaParCall.par;
    }

    /**
     * Starts playback once decoding finishes; neither constructor sets needloop to true, so each
     * decoded animation plays one loop.
     */
    private class SvgaParseCompletion implements SVGAParser.ParseCompletion {

        private SVGAImageView mSvgaView;
        private boolean needloop = false;

        public SvgaParseCompletion(SVGAImageView svga) {
            mSvgaView = svga;
        }

        public SvgaParseCompletion(SVGAImageView svga, boolean loop) {
            mSvgaView = svga;

            needloop = false;
        }

        @Override
        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
            // svga asset返回
            SvgaParCall svgaParCall = mEmojiParCalls.get(mSvgaView);
            // The video is stored so the finish callback can release it, and the callback is
            // attached before playback starts.
            if (svgaParCall != null) {
                svgaParCall.video = svgaVideoEntity;
                if (svgaParCall.call != null) {
                    mSvgaView.setCallback(svgaParCall.call);
                }
            }

            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
            mSvgaView.setImageDrawable(drawable);
            if (needloop) {
                mSvgaView.setLoops(0);
            } else {
                mSvgaView.setLoops(1);
            }
            // The view clears its frames once playback stops, leaving the PNG shown by the finish
            // callback.
            mSvgaView.setClearsAfterStop(true);
            mSvgaView.startAnimation();
        }

        @Override
        public void onError() {

        }
    }

    /**
     * Swaps the finished animation for the PNG fallback and frees the decoded video.
     */
    private class MSVGACallback implements SVGACallback {

        private SVGAImageView mSvgaView;

        public MSVGACallback(SVGAImageView svga) {
            mSvgaView = svga;
        }

        @Override
        public void onFinished() {
            // Looked up by view, so the state reached is the one last registered for that view.
            SvgaParCall svgaParCall = mEmojiParCalls.get(mSvgaView);
            if (svgaParCall != null) {
                if (svgaParCall.pngview != null) {
                    svgaParCall.pngview.setVisibility(VISIBLE);
                }
                mSvgaView.setVisibility(INVISIBLE);
                if (svgaParCall.video != null) {
                    svgaParCall.video.release();
                    svgaParCall.video = null;
                }
            }
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int frame, double percentage) {

        }
    }

    // 存储的消息点击事件,会回收
    private MsgClick addMsgClick(String userid,String name){
        // The first name given for a user id is kept until the cache is cleared.
        if(mMsgClick == null){
            mMsgClick = new HashMap<>();
        }
        MsgClick msgClick = mMsgClick.get(userid);
        if(msgClick == null){
            msgClick = new MsgClick(userid,name);
            mMsgClick.put(userid,msgClick);
        }
        return msgClick;
    }
    // 回收消息点击事件
    private void clearMsgClick(){
        if(mMsgClick != null){
            mMsgClick.clear();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Moves the message container sideways without animation.
     */
    public void transRVX(float translationX) {
        msgRL.setTranslationX(translationX);
    }

    public void animateRVX(float translationX, long viewanitime) {
        msgRL.animate().translationX(translationX).setDuration(viewanitime);
    }

    /**
     * Sets the offset directly and cancels any running animation of the container.
     */
    public void transRVY(float translationY) {
        msgRL.setTranslationY(translationY);
        msgRL.animate().cancel();
    }

    public void animateRVY(float translationY, long viewanitime) {
        msgRL.animate().translationY(translationY).setDuration(viewanitime);
    }

    /**
     * 获取贵族等级对应的颜色
     *
     * @return
     */
    private int getGuiZuColor(int guizhu) {
        // Ranks 1 to 6 get their own colors; any other value falls back to room_message_2.
        int color = R.color.room_message_2;
        switch (guizhu) {
            case 1:
                color = R.color.room_message_guizu_1;
                break;
            case 2:
                color = R.color.room_message_guizu_2;
                break;
            case 3:
                color = R.color.room_message_guizu_3;
                break;
            case 4:
                color = R.color.room_message_guizu_4;
                break;
            case 5:
                color = R.color.room_message_guizu_5;
                break;
            case 6:
                color = R.color.room_message_guizu_6;
                break;
        }
        return getContext().getResources().getColor(color);
    }

    /**
     * Stores the full-screen counterpart; it is not read anywhere in this code.
     */
    public void setRelativeView(RoomMsgFullRL relativeView) {
        mReParent = relativeView;
    }

    /**
     * Shows the same adapter in another list, so every notification from this view also updates
     * that list; ignored before the adapter exists.
     */
    public void setRelativeView(MyRecyclerView relativeView) {
        if (mMsgAdapter != null) {
            if (relativeView != null) {
                relativeView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                relativeView.setAdapter(mMsgAdapter);
                relativeView.setItemAnimator(null);
            }
        }
    }
}
