/*
 * Collects a numeric room password on an on-screen keypad and opens WatchLiveActivity once it is
 * accepted. In request mode the typed digits go to RoomHelper.queryRoomWithPwd, and a
 * RequestRoomData event on the default EventBus triggers the launch. In verify mode the digits are
 * compared with the password passed in the Intent, and the launch carries the RoomInfo that came
 * with it. Key presses flow through onClick to addNumber, deleteNumber and refreshNumber, then to
 * ok. A background executor decodes the backdrop bitmap and hands it to the main thread over
 * EventBus, holding the activity's monitor, which onDestroy also takes before recycling it.
 */
package com.bratetix.commonapp.module.room.pwdroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.WatchliveClearData;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.util.ImageUtil;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.StringUtil;
import lib.viewpager.VerticalViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入密码的界面。
 * 主界面用来显示键盘
 * 次级有上下2个界面显示2个封面，最终都跳转到WatchLiveActivity,但是多加了4个字段
 * ROOMNUMBER：跳转的房间号码
 * ROOMINFO：输入密码正确后已经获取了房间信息
 * PWDENTRY：需要先进入watchlive的密码输入界面
 * ROOMQUICKSKIP：快速跳转
 */
public class PasswordEntryActivity extends BaseTransActivity implements ViewPager.OnPageChangeListener {
    //是否用带上下的pager
    private boolean usePager = false;
    /**
     * Vertical pager with three pages: the top room cover at 0, the keypad at 1 and the bottom
     * room cover at 2.
     */
    private VerticalViewPager viewPager;
    /**
     * Cover paths indexed by pager position; index 1 is an empty placeholder because the keypad
     * page shows no cover.
     */
    private ArrayList<String> mCovers;
    /**
     * Created lazily by loadBitmap and shut down in onDestroy; a task checks isShutdown under the
     * activity lock before touching bitmapData.
     */
    private ExecutorService mExecutorService;
    private ViewAdapter mAdapter;

    public static final int MODE_REQUEST = 0;//访问请求
    public static final int MODE_VERIFY = 1;//利用房间信息，比如是否存在,该值有效

    /**
     * Overwritten in onGetIntent, where a missing MODE extra yields MODE_REQUEST rather than this
     * default.
     */
    private int mode = MODE_VERIFY;// 默认验证模式

    /**
     * Opens the keypad in request mode with no other extras, so passwordlen keeps its default of 4
     * and the typed digits are sent to the server to look up a room.
     */
    public static void startFrom(Context context) {
        Intent intent = new Intent(context, PasswordEntryActivity.class);
        intent.putExtra("MODE", MODE_REQUEST);
        context.startActivity(intent);
    }

    /**
     * Opens the keypad in verify mode. The expected password, room and cover are carried as extras
     * and forwarded to WatchLiveActivity on a match. The password's length sets how many digit
     * boxes are shown.
     */
    public static void startFrom(
            Activity context,
            String password,
            RoomInfo mRoomInfo,
            String thisCover,
            String mViewerSource,
            boolean mPaySure, int mode2) {
        Intent intent = new Intent(context, PasswordEntryActivity.class);
        intent.putExtra("MODE", MODE_VERIFY);
        intent.putExtra("MODE2", mode2);
        intent.putExtra("PASSWORD", password);
        intent.putExtra("ROOMINFO", mRoomInfo);
        intent.putExtra("THISCOVER", thisCover);
        intent.putExtra("VIEWERSOURCE", mViewerSource);
        intent.putExtra("PAYMODESURE", mPaySure);
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        if (mode == MODE_VERIFY) {
            setContentView(R.layout.activity_passwordentry_nopager);
            usePager = false;
        } else {
            setContentView(R.layout.activity_passwordentry_nopager);//普通模式，单页面
            usePager = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the @Subscribe handlers are in place before anything
        // the base class runs during creation can post a result.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Each extra has a default, so an Intent from either startFrom overload can be read. The
        // request overload sends no PASSWORD, so passwordlen stays 4.
        mode = intent.getIntExtra("MODE", MODE_REQUEST);
        mode2 = intent.getIntExtra("MODE2", 0);
        okPassward = intent.getStringExtra("PASSWORD");
        thisCover = intent.getStringExtra("THISCOVER");
        mViewerSource = intent.getStringExtra("VIEWERSOURCE");
        mPaySure = intent.getBooleanExtra("PAYMODESURE", false);
        mRoomInfo = (RoomInfo) intent.getSerializableExtra("ROOMINFO");

        // The box count follows the expected password, for example "123456" gives 6. The keypad
        // has only six boxes, so longer passwords are not displayed beyond the sixth digit.
        if (!StringUtil.isEmptyOrNull(okPassward)) {
            passwordlen = okPassward.length();
        }
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (usePager) {
            //初始化二级页面的信息
            mCovers = new ArrayList<String>();
            // Order must match the pager positions used in onPageSelected and
            // ViewAdapter.instantiateItem: top cover, keypad, bottom cover.
            mCovers.add(mRoomInfo.room_top_upload_cover);
            mCovers.add("");
            mCovers.add(mRoomInfo.room_bottom_upload_cover);

            mAdapter = new ViewAdapter(this, mCovers);
            viewPager.setAdapter(mAdapter);
            // Starts on the keypad page, so the user swipes up or down from the middle to reach a
            // neighbouring room.
            viewPager.setCurrentItem(1);//默认显示中间页面
        } else {
            loadBitmap();
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        if (usePager) {
            viewPager = (VerticalViewPager) findViewById(R.id.viewPager);
        } else {
            // Without the pager the keypad lives directly in the activity layout, so its views are
            // bound from the root RelativeLayout.
            RelativeLayout parentRL = (RelativeLayout) findViewById(R.id.parentRL);
            mainPagerFindView(parentRL);
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (!usePager) {
            initPwdView();
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (usePager) {
            viewPager.setOnPageChangeListener(this);
        } else {
            setPwdViewListener();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The first selections only arm the flag once the middle page has been selected. This
        // keeps an early selection of a cover page from launching a room.
        if (!isRoomReady) {
            if (position == 1) {
                isRoomReady = true;
            }
            return;
        }
        String roomnumber = null;
        String thisCover = null;
        // Position 0 leads to the top room and 2 to the bottom room. Position 1 leaves roomnumber
        // null, so selecting the keypad page never launches anything.
        if (position == 0) {
            roomnumber = mRoomInfo.room_top;
            thisCover = mRoomInfo.room_top_upload_cover;
        } else if (position == 2) {
            roomnumber = mRoomInfo.room_bottom;
            thisCover = mRoomInfo.room_bottom_upload_cover;
        }
        // A side with no room number configured does nothing. The user stays on the cover page and
        // can swipe back.
        if (!StringUtil.isEmptyOrNull(roomnumber)) {
            // The clear event is posted before WatchLiveActivity starts, and the launch uses
            // ROOMQUICKSKIP with the room number only, with no ROOMINFO or PWDENTRY.
            roomInitOK();
            Intent intent = new Intent();
            intent.putExtra("MODE2", mode2);
            intent.putExtra("ROOMNUMBER", roomnumber);
            intent.putExtra("ROOMQUICKSKIP", true);
            intent.putExtra("THISCOVER", thisCover);
            WatchLiveActivity.startFrom(this, intent);
            overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);//启动时候使用渐变动画
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Supplies the three fixed pages of the vertical pager. The keypad page rebinds the activity's
     * keypad fields to its own inflated view, so those fields point at the pager page while it
     * exists.
     */
    private class ViewAdapter extends PagerAdapter {
        private Context mContext;
        private ArrayList<String> mDatas;

        public ViewAdapter(Context context, ArrayList<String> datas) {
            mContext = context;
            mDatas = datas;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);//这个方法用来销毁视图
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {//将当前视图和instantiateItem()方法中关联的key比较
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {//这个方法用来表示从adaper中拿数据来显示
            View view = null;
            if (position == 0 || position == 2) {
                String cover = mDatas.get(position);
                // The placeholder drawable is shown first and replaced by the network image only
                // when a cover path exists. An empty path leaves the placeholder.
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_room_cover, null);
                ImageView iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
                ImageUtil.showRes(mContext, iv_cover, R.drawable.cover_pre);
                if (!StringUtil.isEmptyOrNull(cover)) {
                    ImageUtil.showUrl(mContext, iv_cover, NetConfig.getImageUrl(cover));
                }
            } else if (position == 1) {
                view = LayoutInflater.from(mContext).inflate(R.layout.activity_passwordentry_nopager, null);
                RelativeLayout parentRL = (RelativeLayout) view.findViewById(R.id.parentRL);
                // Binding, box visibility, listeners and bitmap loading repeat the non-pager
                // setup, but against this page's view instead of the activity layout.
                mainPagerFindView(parentRL);
                initPwdView();
                setPwdViewListener();
                loadBitmap();
            }
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // Fixed at three pages, matching the three entries added to mCovers.
            return 3;
        }
    }


    private RoomHelper roomHelper;
    private RoomInfo mRoomInfo;
    private String thisCover;

    //    -------------------------上面是viewpager相关    -----------------------------------------------
//    -------------------------开始是主界面------------------------------------------------------------
    /*界面相关*/
    private RelativeLayout parentRL, backRL;
    /**
     * One instance is reused for every post made by roomInitOK.
     */
    private WatchliveClearData watchliveClearData;
    /**
     * Set only by onPageSelected. It gates pager navigation and is not affected by bitmap loading.
     */
    private boolean isRoomReady = false;//房间是否加载ok
    private PwdBgBitmapData bitmapData;
    private ImageView iv_close, iv_ok;
    private ImageView iv_cover;
    private TextView tv_0, tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8, tv_9, tv_ok;
    private TextView tv_p_1, tv_p_2, tv_p_3, tv_p_4, tv_p_5, tv_p_6;
    /**
     * Five views pair with the first five digit boxes; the sixth box has no matching view.
     */
    private View v_p_1, v_p_2, v_p_3, v_p_4, v_p_5;

    /**
     * Null until the first key press; addNumber, refreshNumber and deleteNumber each turn null
     * into "" before using it.
     */
    private String inputPassword;//当前已输入的密码
    private String okPassward;//正确的密码
    /**
     * Caps both the boxes shown and the digits accepted. Example: with 4, a fifth digit press is
     * ignored and ok requires exactly four digits.
     */
    private int passwordlen = 4;//密码的长度
    private String mViewerSource;
    private boolean mPaySure = false;
    /**
     * Never used inside this class; it is forwarded unchanged as MODE2 on every WatchLiveActivity
     * launch.
     */
    private int mode2 = 1;

    /**
     * Must run before initPwdView, setPwdViewListener, refreshNumber or onLoadBitmap, because all
     * of them use the fields assigned here.
     */
    private void mainPagerFindView(RelativeLayout parentRL) {
        this.parentRL = parentRL;
        iv_close = (ImageView) parentRL.findViewById(R.id.iv_close);
        iv_cover = (ImageView) parentRL.findViewById(R.id.iv_cover);

        tv_p_1 = (TextView) parentRL.findViewById(R.id.tv_p_1); //显示密码字符的六个textview和五个view
        tv_p_2 = (TextView) parentRL.findViewById(R.id.tv_p_2);
        tv_p_3 = (TextView) parentRL.findViewById(R.id.tv_p_3);
        tv_p_4 = (TextView) parentRL.findViewById(R.id.tv_p_4);
        tv_p_5 = (TextView) parentRL.findViewById(R.id.tv_p_5);
        tv_p_6 = (TextView) parentRL.findViewById(R.id.tv_p_6);
        v_p_1 = parentRL.findViewById(R.id.v_p_1);
        v_p_2 = parentRL.findViewById(R.id.v_p_2);
        v_p_3 = parentRL.findViewById(R.id.v_p_3);
        v_p_4 = parentRL.findViewById(R.id.v_p_4);
        v_p_5 = parentRL.findViewById(R.id.v_p_5);

        tv_0 = (TextView) parentRL.findViewById(R.id.tv_0);
        tv_1 = (TextView) parentRL.findViewById(R.id.tv_1);
        tv_2 = (TextView) parentRL.findViewById(R.id.tv_2);
        tv_3 = (TextView) parentRL.findViewById(R.id.tv_3);
        tv_4 = (TextView) parentRL.findViewById(R.id.tv_4);
        tv_5 = (TextView) parentRL.findViewById(R.id.tv_5);
        tv_6 = (TextView) parentRL.findViewById(R.id.tv_6);
        tv_7 = (TextView) parentRL.findViewById(R.id.tv_7);
        tv_8 = (TextView) parentRL.findViewById(R.id.tv_8);
        tv_9 = (TextView) parentRL.findViewById(R.id.tv_9);
        tv_ok = (TextView) parentRL.findViewById(R.id.tv_ok);
        iv_ok = (ImageView) parentRL.findViewById(R.id.iv_ok);
        backRL = (RelativeLayout) parentRL.findViewById(R.id.backRL);
    }

    /**
     * Shows box i and its paired view for i below passwordlen and hides the rest. Example:
     * passwordlen 4 shows tv_p_1–4 and v_p_1–4, and hides tv_p_5, tv_p_6 and v_p_5.
     */
    private void initPwdView() {//利用密码长度来隐藏用不到的密码输入view
        for (int i = 0; i < 6; i++) {
            if (i < passwordlen) {
                if (i == 0) {
                    tv_p_1.setVisibility(View.VISIBLE);
                    v_p_1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    tv_p_2.setVisibility(View.VISIBLE);
                    v_p_2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    tv_p_3.setVisibility(View.VISIBLE);
                    v_p_3.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    tv_p_4.setVisibility(View.VISIBLE);
                    v_p_4.setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    tv_p_5.setVisibility(View.VISIBLE);
                    v_p_5.setVisibility(View.VISIBLE);
                } else if (i == 5) {
                    tv_p_6.setVisibility(View.VISIBLE);
                }
            } else {
                if (i == 0) {
                    tv_p_1.setVisibility(View.GONE);
                    v_p_1.setVisibility(View.GONE);
                } else if (i == 1) {
                    tv_p_2.setVisibility(View.GONE);
                    v_p_2.setVisibility(View.GONE);
                } else if (i == 2) {
                    tv_p_3.setVisibility(View.GONE);
                    v_p_3.setVisibility(View.GONE);
                } else if (i == 3) {
                    tv_p_4.setVisibility(View.GONE);
                    v_p_4.setVisibility(View.GONE);
                } else if (i == 4) {
                    tv_p_5.setVisibility(View.GONE);
                    v_p_5.setVisibility(View.GONE);
                } else if (i == 5) {
                    tv_p_6.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The activity itself is the listener, so every key is routed through onClick by view id.
     */
    private void setPwdViewListener() {
        iv_close.setOnClickListener(this);
        tv_0.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_5.setOnClickListener(this);
        tv_6.setOnClickListener(this);
        tv_7.setOnClickListener(this);
        tv_8.setOnClickListener(this);
        tv_9.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        iv_ok.setOnClickListener(this);
        backRL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first; the switch only handles the keypad ids, so any
        // other id falls through untouched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_0:
                addNumber("0");
                break;
            case R.id.tv_1:
                addNumber("1");
                break;
            case R.id.tv_2:
                addNumber("2");
                break;
            case R.id.tv_3:
                addNumber("3");
                break;
            case R.id.tv_4:
                addNumber("4");
                break;
            case R.id.tv_5:
                addNumber("5");
                break;
            case R.id.tv_6:
                addNumber("6");
                break;
            case R.id.tv_7:
                addNumber("7");
                break;
            case R.id.tv_8:
                addNumber("8");
                break;
            case R.id.tv_9:
                addNumber("9");
                break;
            case R.id.backRL:
                deleteNumber();
                break;
            // The text key and the image key both submit.
            case R.id.tv_ok:
            case R.id.iv_ok:
                ok();
                break;
        }
    }

    private void loadBitmap() {
        /*加载房间的背景图片bitmap,如果全局变量已经存在了就不用再次加载*/
        if (mExecutorService == null) {
            // A cached pool starts a thread per task when none is idle, so repeated calls, such as
            // from a re-created pager page, do not queue behind each other.
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                PwdBgBitmapData d;
                // The lock is shared with onDestroy. Either the task sees the executor shut down
                // and returns, or it finishes loading before onDestroy can recycle and clear
                // bitmapData.
                synchronized (PasswordEntryActivity.this) {
                    if (mExecutorService.isShutdown()) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new PwdBgBitmapData();
                    }
                    Bitmap b = bitmapData.bitmap;
                    // A held bitmap is reused unless it has been recycled; only then is the
                    // resource decoded again.
                    if (b == null || b.isRecycled()) {
                        b = BitmapUtil.resToBitmap(getResources(), R.drawable.passwardentrybg);
                        bitmapData.bitmap = b;
                    }
                    d = bitmapData;
                }
                // Posted outside the lock. The holder can be recycled before the main thread gets
                // it, so onLoadBitmap checks isRecycled again.
                EventBus.getDefault().post(d);
            }
        });
    }

    /**
     * Runs on the main thread, which is required because it sets an ImageView and is posted from a
     * pool thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//需要在主线程执行
    public void onLoadBitmap(PwdBgBitmapData d) {
        /*加载房间的背景图片*/
        if (d == null) {
            return;
        }
        Bitmap b = d.bitmap;
        if (b != null && !b.isRecycled()) {
            iv_cover.setImageBitmap(b);
        }
        // Runs whether or not a bitmap was shown, so the clear event follows every delivered load
        // result.
        roomInitOK();
    }

    private void addNumber(String n) {//添加密码数字
        if (inputPassword == null) {
            inputPassword = "";
        }
        // Extra digits beyond passwordlen are dropped silently rather than replacing earlier ones.
        if (inputPassword.length() >= passwordlen) {
            return;
        }
        inputPassword = inputPassword + n;
        refreshNumber();
    }

    /**
     * Redraws every box from inputPassword. Example: with passwordlen 4 and input "12", boxes 3
     * and 4 are cleared and boxes 1 and 2 show "1" and "2".
     */
    private void refreshNumber() {//刷新密码
        if(inputPassword==null){
            inputPassword = "";
        }
        int len = inputPassword.length();
        // Clearing the trailing boxes first is what erases the digit removed by deleteNumber.
        // Going from "123" to "12" blanks box 3 in this loop.
        for (int i = len; i < passwordlen; i++) {//先刷新剩余的密码框
            if (i == 0) {
                tv_p_1.setText("");
            } else if (i == 1) {
                tv_p_2.setText("");
            } else if (i == 2) {
                tv_p_3.setText("");
            } else if (i == 3) {
                tv_p_4.setText("");
            } else if (i == 4) {
                tv_p_5.setText("");
            } else if (i == 5) {
                tv_p_6.setText("");
            }
        }
        for (int i = 0; i < len; i++) {
            if (i == 0) {
                tv_p_1.setText(String.valueOf(inputPassword.charAt(i)));
            } else if (i == 1) {
                tv_p_2.setText(String.valueOf(inputPassword.charAt(i)));
            } else if (i == 2) {
                tv_p_3.setText(String.valueOf(inputPassword.charAt(i)));
            } else if (i == 3) {
                tv_p_4.setText(String.valueOf(inputPassword.charAt(i)));
            } else if (i == 4) {
                tv_p_5.setText(String.valueOf(inputPassword.charAt(i)));
            } else if (i == 5) {
                tv_p_6.setText(String.valueOf(inputPassword.charAt(i)));
            }
        }
    }

    private void deleteNumber() {
        if(inputPassword==null){
            inputPassword = "";
        }
        int len = inputPassword.length();
        // Backspace on an empty input does nothing.
        if (len < 1) {
            return;
        }
        inputPassword = inputPassword.substring(0, len - 1);
        refreshNumber();
    }

    private void ok() {
        // Null, empty and short input all give the same tip; only a full-length input is submitted
        // or checked.
        if (StringUtil.isEmptyOrNull(inputPassword)) {
            showToastShort(getResources().getString(R.string.room_pwd_no_tip));
            return;
        }
        if (inputPassword.length() < passwordlen) {
            showToastShort(getResources().getString(R.string.room_pwd_no_tip));
            return;
        }
        if (mode == MODE_REQUEST) {
            request();
        } else if (mode == MODE_VERIFY) {
            // A match opens WatchLiveActivity with the room passed in, marked PWDENTRY and
            // ROOMQUICKSKIP. This activity is not finished, so it stays on the back stack.
            if (verify()) {
                Intent intent = new Intent();
                intent.putExtra("MODE2", mode2);
                intent.putExtra("ROOMNUMBER", mRoomInfo.roomnumber);
                intent.putExtra("ROOMINFO", mRoomInfo);
                intent.putExtra("PAYMODESURE", mPaySure);
                intent.putExtra("PWDENTRY", true);
                intent.putExtra("ROOMQUICKSKIP", true);
                intent.putExtra("THISCOVER", thisCover);
                intent.putExtra("VIEWERSOURCE", mViewerSource);
                WatchLiveActivity.startFrom(this, intent);
                overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);//启动时候使用渐变动画
            } else {
                showToastShort(getResources().getString(R.string.room_pwd_error_tip));
            }
        }
    }

    private boolean verify() {
        // Exact string comparison; with no expected password every input fails, so verify mode
        // cannot succeed without a PASSWORD extra.
        if (okPassward == null || !okPassward.equals(inputPassword)) {
            return false;
        }
        return true;
    }

    protected void roomInitOK() {
        if (watchliveClearData == null) {
            watchliveClearData = new WatchliveClearData();
        }
        EventBus.getDefault().post(watchliveClearData);
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts a running load and drops queued ones; a task that has not yet
        // taken the lock then sees isShutdown and returns.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        // Recycling under the same lock as the loader, and setting bitmapData to null, ensures a
        // finished task never hands out a holder that onDestroy has already cleared.
        synchronized (this) {
            if (bitmapData != null) {
                Bitmap b = bitmapData.bitmap;
                if (b != null && !b.isRecycled()) {
                    b.recycle();
                }
                bitmapData = null;
            }
        }
        // Unregistered here to match the registration in onCreate. After this, results still in
        // flight on the bus are not delivered to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /*用密码查询房间，查到后跳转到WatchLive页面*/

    private void request() {
        if (roomHelper == null) {
            roomHelper = new RoomHelper(this);
        }
        // Sends the typed digits for lookup; the room is opened only when a RequestRoomData event
        // arrives in onRequestRoomResult.
        roomHelper.queryRoomWithPwd(inputPassword);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestRoomResult(RequestRoomData data) {
        Intent intent = new Intent();
        intent.putExtra("MODE2", mode2);
        intent.putExtra("ROOMNUMBER", data.roomnumber);
        intent.putExtra("PWDENTRY", true);
        intent.putExtra("ROOMQUICKSKIP", true);
        WatchLiveActivity.startFrom(PasswordEntryActivity.this, intent);
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);//启动时候使用渐变动画
    }


}
