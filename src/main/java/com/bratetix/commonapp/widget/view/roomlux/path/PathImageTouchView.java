/*
 * Lets the user stamp copies of a gift icon onto a touch area and then send them as one gift.
 * show() stores the gift and the recipients, resets the points and makes the view visible. Each
 * touch on touchRL, at most one every 100 ms, adds a point to touchPaths, puts a 60dp icon image
 * at the touch position and updates the total price. The send button passes the points through
 * Listener to each selected receiver, or else to the default user, and then hides the view.
 * Closing, sending or clearing wipes the points and icons.
 */
package com.bratetix.commonapp.widget.view.roomlux.path;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.room.DrawData;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.roomgift.GiftReceUser;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;

public class PathImageTouchView extends LinearLayout implements View.OnTouchListener, View.OnClickListener {


    private LinearLayout parentLL;
    private RelativeLayout touchRL;
    private ImageView iv_clear;
    private ImageView iv_close;
    private TextView tv_send;
    private TextView tv_money;

    /**
     * Both start as INVALID, and show() sets them back to INVALID, so the first touch after
     * showing is always added.
     */
    private float lastX = -1;
    private float lastY = -1;
    /**
     * Time in ms of the last accepted touch event, whatever its action; events closer than
     * SETPTIME to it are dropped.
     */
    private long lastTime = 0;
    private static final long SETPTIME = 100;//两个坐标之间间隔最小时间(ms)
    private static final float INVALID = -1;//初始无效坐标


    public PathImageTouchView(Context context) {
        super(context);
        init();
    }

    public PathImageTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PathImageTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    public PathImageTouchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns the root passed in, so parentLL is this view
        // itself; the cast holds because this class extends LinearLayout.
        parentLL = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_pathimage_touch, this, true);
        touchRL = (RelativeLayout) parentLL.findViewById(R.id.touchRL);
        tv_send = (TextView) parentLL.findViewById(R.id.tv_sendgift);
        tv_money = (TextView) parentLL.findViewById(R.id.tv_money);
        iv_clear = (ImageView) parentLL.findViewById(R.id.iv_clear);
        iv_close = (ImageView) parentLL.findViewById(R.id.iv_close);

        // Stays hidden until show() supplies a gift.
        setVisibility(GONE);

        touchRL.setOnTouchListener(this);
        iv_close.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        tv_send.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            hide();
        } else if (id == R.id.iv_clear) {
            clear(true);
        } else if (id == R.id.tv_sendgift) {
            send();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // touchPaths and mGift are both null until the first show(), so touches before that are
        // ignored.
        if (touchPaths == null) {
            return false;
        }
        if (mGift == null) {
            return false;
        }
        // Example: events at 1000, 1050 and 1100 ms: 1000 is kept, 1050 is dropped with false (the
        // event is left unconsumed), 1100 is kept.
        long nowTime = DateUtil.getCurrentMS();
        if (nowTime - lastTime < SETPTIME) {
            return false;
        }
        lastTime = nowTime;

        float nowX = event.getX();
        float nowY = event.getY();
        // A point equal to the previous one is skipped. lastX and lastY are still updated, so only
        // consecutive repeats are filtered.
        if (lastX == INVALID && lastY == INVALID) {
            addPath(nowX, nowY);
        } else {
            if (lastX == nowX && lastY == nowY) {
                //和上一个点是重合的，不做处理
            } else {
                addPath(nowX, nowY);
            }
        }
        lastX = nowX;
        lastY = nowY;
        return true;
    }

    private void addPath(float nowX, float nowY) {
        // When the heap is over 85% used, no point and no icon are added, and the price is left
        // unchanged.
        if (isMemoryLow()) {
            ToastUtils.showShort("内存不足，无法绘制更多啦");
            return;
        }
        ArrayList<Float> p = new ArrayList<>();
        // Stored as fractions of this view's size, e.g. x=270 on a 540 px wide view gives 0.5.
        p.add(nowX / getWidth());
        p.add(nowY / getHeight());
        touchPaths.add(p);

        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

        int size = DisplayUtil.dip2px(60, getContext());
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(size, size);
        // Centres the icon on the touch point: with size 180 px, a touch at x=300 gives
        // translationX 210. size/2 is integer division.
        iv.setTranslationX(nowX - size / 2);
        iv.setTranslationY(nowY - size / 2);
        touchRL.addView(iv, param);
        String url = NetConfig.getImageUrl(mGift.icon);
        ImageUtil.showUrl(getContext(), iv, url);
        tv_send.setEnabled(true);
        // Total equals unit price times the point count, e.g. price "10" with 3 points shows 30. A
        // price that is not numeric makes Long.valueOf throw.
        long price = Long.valueOf(mGift.price);
        price = price * touchPaths.size();

        tv_money.setText(String.valueOf(price));
    }

    /**
     * Keeps the same list instance and only empties it, so a reference already handed out sees it
     * emptied.
     */
    private void clear(boolean giftc) {
        if (touchPaths != null) {
            touchPaths.clear();
        }
        touchRL.removeAllViews();
        tv_send.setEnabled(false);
        tv_money.setText("0");
    }

    private void send() {
        // Nothing is sent and the view stays open when there are no points.
        if (ListUtil.isEmptyOrNull(touchPaths)) {
            return;
        }
        if (listener != null) {
            boolean needSendToAnchor = true;
            // Each selected receiver gets its own callback with the same list, and the point count
            // is passed as both piece and combo. If no receiver is selected, or the list is null
            // or empty, only mUserid gets one.
            if (!ListUtil.isEmptyOrNull(mReceUsers)) {
                for (GiftReceUser u : mReceUsers) {
                    if (u.isSelected) {
                        needSendToAnchor = false;//不需要给主播发送了
                        listener.onSendGift(u.userid, u.nickname, mGift.id, touchPaths.size(), touchPaths.size(), touchPaths);
                    }
                }
            }
            if (needSendToAnchor) {
                listener.onSendGift(mUserid, mNickName, mGift.id, touchPaths.size(), touchPaths.size(), touchPaths);
            }


        }
        // hide() calls clear(), which empties this same touchPaths list after the callbacks
        // return, so a listener that keeps the points must copy them.
        hide();
    }

    private String mUserid;
    private String mNickName;
    private ArrayList<ArrayList<Float>> touchPaths;
    private Gift mGift;
    private ArrayList<GiftReceUser> mReceUsers;

    public void show(Gift g, String userid, String nickName, ArrayList<GiftReceUser> receUsers) {
        mGift = g;
        mUserid = userid;
        mNickName = nickName;
        mReceUsers = receUsers;
        // The list is created once and then reused by later shows.
        if (touchPaths == null) {
            touchPaths = new ArrayList<>();
        }
        lastX = INVALID;
        lastY = INVALID;
        // Removes icons and points left from an earlier show, and resets the send button and
        // price.
        clear(false);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
        // Runs for close and for send. onHide is called only after the state is wiped.
        clear(false);
        if (listener != null) {
            listener.onHide();
        }
    }

    /**
     * 当前可用内存消耗太多
     */
    private boolean isMemoryLow() {
        Runtime r = Runtime.getRuntime();
        // Used heap (total minus free) as a percent of max, e.g. total 200 MB, free 20 MB, max 200
        // MB gives 90, which returns true.
        float percent = ((r.totalMemory() - r.freeMemory()) * 100f / r.maxMemory());
        return percent > 85;
    }


    /**
     * Its methods have empty bodies, so a caller overrides only the callbacks it needs.
     */
    public static class Listener {

        public void onSendGiftNew(String userid, String nickname, List<DrawData> resultDraw) {
        }

        public void onSendGift(String userid, String nickname, String giftId, int piece, int combo, ArrayList<ArrayList<Float>> touchPaths) {
        }

        public void onHide() {
        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void initGiftView(BaseActivity activity,RoomInfo roomInfo) {

    }

    public void release() {

    }
}
