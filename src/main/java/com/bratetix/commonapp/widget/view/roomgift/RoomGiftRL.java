/*
 * Slide-up gift panel for a live room. The constructor reads XML attributes, inflates one of three
 * layouts and wires the panel's buttons to one click dispatcher; initView then builds the
 * categories, a paged horizontal gift grid and the quantity list from cached config. Each category
 * owns a consecutive range of 8-cell pages in one flat list, mAllShowGifts, whose entries are
 * reordered so the two-row grid reads left to right. Backpack items are fetched when the panel
 * animates up and spliced in as their own category, at the end in layout version 1 and at the
 * start in version 2. The selected gift, count and receivers feed the send paths, which call the
 * Listener and start a three-second combo countdown on a scheduled executor. Ticks, backpack
 * refreshes, balances and an extra currency amount come back through EventBus to main-thread
 * subscribers; the view registers at construction and release unregisters it.
 */
package com.bratetix.commonapp.widget.view.roomgift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.gift.GiftCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.pojo.gift.BagGiftData;
import com.bratetix.commonapp.pojo.gift.BagListResponse;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.gift.GiftCateItem;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.util.NumUtils;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonapp.util.TextFormat;
import com.bratetix.commonapp.widget.dialog.SubmitTipDialog;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.CustomToast;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.live.entity.MicStatusInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.recyclerview.AutoMeasureLinearLayoutManager;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.helper.PagingScrollHelper;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 直播间礼物界面
* */
public class RoomGiftRL extends RelativeLayout implements View.OnClickListener {

    /**
     * Sentinel category ids: BAGCATE marks the synthetic backpack category that initView adds and
     * reAddBags stamps onto every bag gift, and ALLCATE marks the catch-all category that admits
     * every listable gift in initAllShowingGifts.
     */
    private static final String BAGCATE = "-2";
    private static final String ALLCATE = "-1";
    /**
     * Cells per grid page. With spanCount 2 rows this gives 4 columns, so init sets mGiftWidth to
     * a quarter of the screen width in layout version 1, and every category range is counted in
     * whole pages of 8 entries.
     */
    private final int pageSize = 8;
    /**
     * bagPage is the backpack page count from the latest reAddBags, at least 1; lastBagPage is the
     * count the category ranges were last built for, and notifyBagAdapter shifts the ranges by
     * their difference before making the two equal.
     */
    private int bagPage = 1;//需要展示的背包页数，默认为1页
    private int lastBagPage = 1;
    /**
     * Set by notifyCateIndex when the first cell of the selected category's first page is a
     * balance3 gift; refreshBalance3 and onWanNengHuiPoint do nothing while it is false.
     */
    private boolean isWanNengHuiCate = false;//是否是玩能回cate

    private View parentView;//最底层的父View
    private View bottomLL;//底部背景
    private MyRecyclerView rv_cate;
    private MyRecyclerView rv_gifts;
    private LinearLayout balanceLL;
    private LinearLayout hongbaoLL;
    private LinearLayout wannenghuiLL;
    private TextView tv_money;
    private TextView tv_wannenghui;
    private TextView tv_hongbao;
    private View giftplusRL;
    private RelativeLayout plus_new_RL;
    private RelativeLayout plus_1;   //礼物增加
    private RelativeLayout plus_10;  //礼物增加
    private RelativeLayout plus_30;  //礼物增加
    private RelativeLayout plus_50;  //礼物增加
    private RelativeLayout plus_100;  //礼物增加
    private TextView tv_sendgift;
    private TextView tv_input_ok;  //输入框的确认按钮
    private boolean needTuYa = true;//能处理涂鸦礼物
    private AutofitTextView tv_giftdes;//出现的礼物说明


    /**
     * Receives sends, purchases, hide requests and combo ticks; while it is null the send paths
     * return without sending anything.
     */
    private RoomGiftRL.Listener listener;

    private MyRecyclerView rv_receivers;

    /**
     * mCateWidth is a fifth of the screen width and is applied to category labels only in layout
     * version 1. mGiftWidth is set only in version 1: a 1080 px wide screen gives 1080 / (8 / 2) =
     * 270 px square cells and a 540 px tall grid.
     */
    private int mCateWidth;
    private int mGiftWidth;
    private int spanCount = 2;//每一页的行数

    /**
     * Quantity choices for the current category or gift, shown by the quantity list and cycled by
     * getNextQuantity; setGiftCateSelected and setGiftSelected read its first element, so an empty
     * list makes them throw.
     */
    private List<Integer> mDefaultGiftArray = new ArrayList<>();//默认的礼物数量


    /**
     * mAllGiftCates keeps the categories in page order, with startindex and endindex filled in by
     * initAllShowingGifts. mAllShowGifts is the flat list the grid shows, padded with null cells
     * and reordered per page. mAllGifts is the cached gift list plus spliced-in backpack gifts;
     * getSelectedGift and the category filter read it.
     */
    private ArrayList<GiftCateItem> mAllGiftCates; //礼物分类列表
    private ArrayList<Gift> mAllShowGifts;//当前礼物的显示列表
    private ArrayList<Gift> mAllGifts;
    /**
     * Candidate receivers whose isSelected flags decide who a send goes to; it is cleared and
     * refilled in place, and each change is followed by notifyDataSetChanged on mReceAdapter.
     */
    private ArrayList<GiftReceUser> mReceiverUsers;

    private GiftAdapter mGiftAdapter;
    private CateAdapter mGiftCateAdapter;
    private PagingScrollHelper mGiftPagingHelper;
    private ReceiverAdapter mReceAdapter;
    private boolean needBag = true;//是否需要显示背包
    private String hongbao;
    /**
     * False until the first successful backpack fetch. reAddBags removes the previous bag block
     * from mAllGifts only when it is true, because before that fetch the bag cells exist only as
     * padding in mAllShowGifts.
     */
    private boolean isBagAdd = false;
    private TextView tvGiftInto;

    /**
     * Index, relative to the selected category, of the highlighted page dot; -1 means none is
     * highlighted, so setGiftPage has nothing to clear.
     */
    private int lastGiftPage = -1;

    private LinearLayout giftinde;
    private BaseActivity mActivity;

    private LinearLayout chargeLL;
    private TextView tv_giftplus;
    private TextView tv_giftplus_z;
    private AvatarView avatarView;
    private AppCompatTextView tvNickname;
    /**
     * Time of the latest send; TimeTask counts the combo window down from 3000 ms after it, so
     * each new send restarts the window.
     */
    private long startTime;
    private RelativeLayout scrollRL;

    private LinearLayout countLL;
    private View mViewOtherQuantity;
    private TextView tv_selectedcount;
    private TextView tv_count_all;
    private TextView tv_receivername;
    private LinearLayout receiverLL;//接收对象
    private RelativeLayout receiverselectRL;// 收礼对象
    private View rece_sel_allLL;
    private ImageView iv_rece_sel_all;
    private ConstraintLayout numinputCL;//输入数量
    private TextView tv_input_num;
    private TextView tv_input_0;
    private TextView tv_input_1;
    private TextView tv_input_2;
    private TextView tv_input_3;
    private TextView tv_input_4;
    private TextView tv_input_5;
    private TextView tv_input_6;
    private TextView tv_input_7;
    private TextView tv_input_8;
    private TextView tv_input_9;
    private ImageView iv_input_back;
    private TextView tv_send_all;
    private TextView tvGiftToWhat;
    private TextView tvPoint;

    //收礼对象
    private String mToId;
    /**
     * mToId and mToNick name the current target; checkShowToUser sets them to the first selected
     * receiver, and the host fallback in both send paths uses them when nobody is selected.
     */
    private String mToNick;

    /**
     * One dot view per page of the selected category, rebuilt by notifyCateIndex whenever the
     * category or page changes.
     */
    private View[] mGiftPageIndes;

    /**
     * Quantity used by every send and shown in tv_selectedcount; selectCount is its only setter
     * and also refreshes the send button, info line and grid.
     */
    private int selectedCount = 1;//选择的单次赠送礼物数量
    /**
     * Value passed as attach to onSendGift. onClickSendGift resets it to selectedCount and each
     * combo click adds its quantity, so with a count of 10 a send passes 10 and two combo clicks
     * then pass 20 and 30; sendAllBagGift passes it unchanged.
     */
    private int currentAttach = 1;//接口配合使用，用于区别两次赠送
    /**
     * Guards whenGiftInited so the init event is posted and the panel is moved off-screen only
     * once.
     */
    private boolean isGiftInit = false; //礼物是否初始化完成
    /**
     * Adapter position of the previously selected cell, used to clear its selected flag and redraw
     * it when another gift is picked.
     */
    private int lastSelectedPosition = 0;

    /**
     * timeData is reused for combo start (tag 0) and stop (tag 1) events, while TimeTask posts a
     * fresh TimeData with tag 2 for each tick. bagData is posted after a backpack fetch so
     * onBagChange runs on the main thread.
     */
    private TimeData timeData = new TimeData();
    private BagData bagData = new BagData();
    private ConfigCache mConfigCache;
    /**
     * Digits typed on the number pad, kept clamped by checkInputNum; null or empty means nothing
     * was typed, and the OK button then leaves the count unchanged.
     */
    private String temCountS;//临时的礼物单次数量
    /**
     * True while the panel is hidden. animateGiftY sets it false when the panel slides to 0 and
     * true when it slides to its full height; canBackPress() and isShowed() report it.
     */
    private boolean canBackPress = true;
    /**
     * Category whose quantities are loaded; countLL taps are ignored for id "107", and repeat taps
     * on a gift do not cycle the quantity for id "124".
     */
    private GiftCateItem mSelectedGiftCate;//当前选中的Cate

    private boolean isAnchor;
    /**
     * layoutVersion decides whether cells are sized from the screen width (1) or left to their
     * item layouts (2), where the backpack sits in the page order and whether countLL is used;
     * layoutType picks the inflated layout. Both come from XML attributes.
     */
    private int layoutVersion = 1;  //默认礼物资源的宽度根据版本而定
    private int layoutType = 1;  //默认显示详细礼物界面
    private static final int LAYOUT_VERSION_1 = 1;   //礼物资源宽度根据屏幕宽度而定
    private static final int LAYOUT_VERSION_2 = 2;   //礼物资源按自身尺寸显示
    private static final int LAYOUT_TYPE_NORMAL = 1;  //详细礼物界面
    private static final int LAYOUT_TYPE_AUDIO = 2;   //语音直播间礼物
    private static final int LAYOUT_TYPE_CHAT = 3;   //聊天室礼物
    private static final int LAYOUT_TYPE_MPR = 4;   //多人房
    private static final String TAG = "RoomGiftRL";

    /**
     * Exposed through otherViewTransTogether() for callers; nothing else in this class reads it.
     */
    private boolean otherTransTogether = true;//是否其他的View跟随滑动

    /**
     * Runs TimeTask every 100 ms during a combo; non-null means a combo is running, and
     * stopTimeTask shuts it down and nulls it so the next startTimeTask creates a new one.
     */
    private ScheduledExecutorService mExecutorService;

    /**
     * Pulsing scale animation of the selected gift's icon, created in GiftAdapter's bind and
     * cancelled on rebind or release.
     */
    private AnimatorSet mSelectedGiftAnimator;//选中的动画
    private ObjectAnimator mmSelectedGiftAnimatorX;//选中的动画
    private ObjectAnimator mmSelectedGiftAnimatorY;//选中的动画

    /**
     * Maintained by checkShowToUser: hasReceivers is true when at least one receiver is selected
     * and isSelectedOne when exactly one is; enableSendGift and reAddBags read them.
     */
    private boolean hasReceivers = false;//是否有收礼人
    private boolean isSelectedOne = false;//是否只选中了一个收礼人

    private View llReceiverFull;
    private View llReceiver;
    private View layoutOptions;
    private View layoutWhat;
    private View layoutShape1;
    private View layoutShape2;
    private WanNengHuiPointData wanNengHuiPointData;
    private ImageView mIvGiftDesc;//新增礼物解释页面显示
    private ImageView mIvGiftDescIcon;
    private SubmitTipDialog allSendTip;
    private AppCompatTextView tvChoseHint;
    /**
     * When true, a send with no selected receiver falls back to mToId and the send button may
     * enable without any receiver; when false, a selected receiver is required.
     */
    private boolean receiver_de_roomer = true;//送给主播


    /**
     * Quantity of a quick button (10, 30, 50 or 100) for the next combo click; zero means use
     * selectedCount.
     */
    private int tempPlusCount = 0;  //快捷数量按钮点击时候赋值


    /**
     * Quantity list tap: any running combo is stopped first, so the new quantity starts a fresh
     * send instead of adding to the old attach sequence.
     */
    private final OnItemClickListener mOnItemClickListener = (BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
        int giftCount = (int) adapter.getItem(position);
        stopTimeTask();
        selectCount(giftCount);
    };


    /**
     * Without attributes, layoutType and layoutVersion keep their defaults of 1, so init inflates
     * the audio layout through its fallback branch and sizes cells from the screen width.
     */
    public RoomGiftRL(Context context) {
        super(context);
        init();
    }

    public RoomGiftRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, which chooses the layout, cell sizing and backpack
        // placement from them.
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public RoomGiftRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public RoomGiftRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 获取下一个的数量
     *
     * @param lastQuantity
     * @return
     */
    private int getNextQuantity(int lastQuantity) {
        // Returns the option after lastQuantity, wrapping to the start. With options [1, 10, 66]
        // and 66 the index becomes (2 + 1) % 3 = 0, giving 1; a quantity not in the list yields -1
        // + 1 = 0, the first option. An empty list makes the modulo divide by zero.
        int index = mDefaultGiftArray.indexOf(lastQuantity);

        int count = mDefaultGiftArray.size();
        index = (index + 1) % count;

        return mDefaultGiftArray.get(index);
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Reads six styleable values with their defaults: normal layout type, version 1, following
        // translation, scribble gifts handled, fallback to mToId, and not an anchor. The
        // TypedArray is recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoomGiftRL, defStyleAttr, defStyleRes);
        layoutType = typedArray.getInteger(R.styleable.RoomGiftRL_roomgiftrl_layout_type, LAYOUT_TYPE_NORMAL);
        layoutVersion = typedArray.getInteger(R.styleable.RoomGiftRL_roomgiftrl_layout_version, LAYOUT_VERSION_1);
        otherTransTogether = typedArray.getBoolean(R.styleable.RoomGiftRL_roomgiftrl_other_trans_together, true);
        needTuYa = typedArray.getBoolean(R.styleable.RoomGiftRL_roomgiftrl_need_tu_ya, true);
        receiver_de_roomer = typedArray.getBoolean(R.styleable.RoomGiftRL_roomgiftrl_receiver_de_roomer, true);
        isAnchor = typedArray.getBoolean(R.styleable.RoomGiftRL_roomgiftrl_is_anchor, false);
        typedArray.recycle();
    }

    public boolean otherViewTransTogether() {
        return otherTransTogether;
    }

    private void init() {
        // Registered for the @Subscribe handlers below; release() must be called to unregister,
        // otherwise the bus keeps a reference to this view.
        EventBus.getDefault().register(this);
        String NAME = getResources().getString(R.string.roomgift_hongbao_name);
        this.hongbao = NAME;
        // The normal type and any unknown value share the audio layout. The views below are looked
        // up in whichever layout was inflated, and several exist only in some layouts, hence the
        // null checks further down.
        if (layoutType == LAYOUT_TYPE_AUDIO) {
            parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_roomgift_audio, this, false);
        } else if (layoutType == LAYOUT_TYPE_CHAT) {
            parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_roomgift_chat, this, false);
        } else if (layoutType == LAYOUT_TYPE_MPR) {
            parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_roomgift_mpr, this, false);
        } else {
            parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_roomgift_audio, this, false);
        }

        // Footer for the quantity list that opens the number pad; it stops any combo first, and
        // checkInputNum redraws whatever digits were typed before.
        mViewOtherQuantity = LayoutInflater.from(getContext()).inflate(R.layout.qn_item_room_gift_num, null);
        ((AppCompatTextView) mViewOtherQuantity.findViewById(R.id.tvText)).setText(getResources().getText(R.string.Gift_txt_zidingyi));
        mViewOtherQuantity.setOnClickListener(v -> {
            stopTimeTask();
            numinputCL.setVisibility(View.VISIBLE);
            checkInputNum();
        });
        addView(parentView);
        // The panel stays invisible until GiftAdapter binds one of the trigger positions checked
        // at the end of its bind, when whenGiftInited moves it below its own height and shows it.
        parentView.setVisibility(View.INVISIBLE); //一直隐藏，在礼物初始化完成后显示
        parentView.setOnClickListener(this);
        mCateWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / 5;
        if (layoutVersion == LAYOUT_VERSION_1) {
            mGiftWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / (pageSize / spanCount);
        }

        bottomLL = parentView.findViewById(R.id.bottomLL);
        rv_cate = parentView.findViewById(R.id.rv_cate);
        rv_gifts = parentView.findViewById(R.id.rv_gifts);
        balanceLL = parentView.findViewById(R.id.balanceLL);
        hongbaoLL = parentView.findViewById(R.id.hongbaoLL);
        wannenghuiLL = parentView.findViewById(R.id.wannenghuiLL);
        tv_money = parentView.findViewById(R.id.tv_money);
        tv_hongbao = parentView.findViewById(R.id.tv_hongbao);
        tv_wannenghui = parentView.findViewById(R.id.tv_wannenghui);
        giftplusRL = parentView.findViewById(R.id.giftplusRL);
        plus_new_RL = parentView.findViewById(R.id.plus_new_RL);
        plus_1 = parentView.findViewById(R.id.plus_1);
        plus_10 = parentView.findViewById(R.id.plus_10);
        plus_30 = parentView.findViewById(R.id.plus_30);
        plus_50 = parentView.findViewById(R.id.plus_50);
        plus_100 = parentView.findViewById(R.id.plus_100);
        tv_sendgift = parentView.findViewById(R.id.tv_sendgift);

        tv_giftdes = parentView.findViewById(R.id.tv_giftdes);
        tvGiftInto = parentView.findViewById(R.id.tvGiftInto);
        giftinde = parentView.findViewById(R.id.giftinde);
        chargeLL = parentView.findViewById(R.id.chargeLL);
        tv_giftplus = parentView.findViewById(R.id.tv_giftplus);
        tv_giftplus_z = parentView.findViewById(R.id.tv_giftplus_z);
        scrollRL = parentView.findViewById(R.id.scrollRL);

        countLL = parentView.findViewById(R.id.countLL);
        tv_selectedcount = parentView.findViewById(R.id.tv_selectedcount);
        RecyclerView recyclerGiftNums = parentView.findViewById(R.id.recyclerGiftNums);
        recyclerGiftNums.setLayoutManager(new LinearLayoutManager(getContext()));
        mQnRoomGiftNumAdapter = new QnRoomGiftNumAdapter();
        recyclerGiftNums.setAdapter(mQnRoomGiftNumAdapter);
        mQnRoomGiftNumAdapter.setOnItemClickListener(mOnItemClickListener);
        tv_count_all = parentView.findViewById(R.id.tv_count_all);
        tv_receivername = parentView.findViewById(R.id.tv_receivername);
        receiverLL = parentView.findViewById(R.id.receiverLL);
        receiverselectRL = parentView.findViewById(R.id.receiverselectRL);
        rv_receivers = parentView.findViewById(R.id.rv_receivers);
        rece_sel_allLL = parentView.findViewById(R.id.rece_sel_allLL);
        iv_rece_sel_all = parentView.findViewById(R.id.iv_rece_sel_all);
        numinputCL = parentView.findViewById(R.id.numinputCL);

        tv_input_num = parentView.findViewById(R.id.tv_input_num);
        tv_input_ok = parentView.findViewById(R.id.tv_input_ok);
        tv_input_0 = parentView.findViewById(R.id.tv_input_0);
        tv_input_1 = parentView.findViewById(R.id.tv_input_1);
        tv_input_2 = parentView.findViewById(R.id.tv_input_2);
        tv_input_3 = parentView.findViewById(R.id.tv_input_3);
        tv_input_4 = parentView.findViewById(R.id.tv_input_4);
        tv_input_5 = parentView.findViewById(R.id.tv_input_5);
        tv_input_6 = parentView.findViewById(R.id.tv_input_6);
        tv_input_7 = parentView.findViewById(R.id.tv_input_7);
        tv_input_8 = parentView.findViewById(R.id.tv_input_8);
        tv_input_9 = parentView.findViewById(R.id.tv_input_9);
        iv_input_back = parentView.findViewById(R.id.iv_input_back);
        tv_send_all = parentView.findViewById(R.id.tv_send_all);
        tvGiftToWhat = parentView.findViewById(R.id.tvGiftToWhat);
        tvPoint = parentView.findViewById(R.id.tvPoint);

        llReceiverFull = parentView.findViewById(R.id.llReceiverFull);
        llReceiver = parentView.findViewById(R.id.llReceiver);
        layoutOptions = parentView.findViewById(R.id.layoutOptions);
        layoutWhat = parentView.findViewById(R.id.layoutWhat);
        layoutShape1 = parentView.findViewById(R.id.layoutShape1);
        tvChoseHint = parentView.findViewById(R.id.tvChoseHint);

        layoutShape2 = parentView.findViewById(R.id.layoutShape2);
        avatarView = parentView.findViewById(R.id.avatarView);
        tvNickname = parentView.findViewById(R.id.tvNickname);

        mIvGiftDescIcon = parentView.findViewById(R.id.llGiftDesc);
        mIvGiftDesc = parentView.findViewById(R.id.iv_desc_top);

        // The number pad exists only in some layouts; its own click falls to the dispatcher's
        // default branch, which hides the description image or asks for the panel to hide.
        if (numinputCL != null) {
            numinputCL.setVisibility(View.INVISIBLE);
            numinputCL.setOnClickListener(this);
        }

        // The quantity picker starts hidden; countLL opens it, and any choice closes it through
        // selectCount.
        scrollRL.setVisibility(View.INVISIBLE);


        if (layoutVersion == LAYOUT_VERSION_1) {
            ViewGroup.LayoutParams params = parentView.getLayoutParams();
            int topHeight = 0;
            if (layoutType == LAYOUT_TYPE_AUDIO) {
                topHeight = getResources().getDimensionPixelSize(R.dimen.roomgift_top_h);
            }
            int bottomHeight = getResources().getDimensionPixelSize(R.dimen.roomgift_bottom_h);
            int desh = getResources().getDimensionPixelSize(R.dimen.roomgift_des_h);


            // needBag follows the config only in layout version 1; in version 2 it keeps its
            // default of true.
            if (mConfigCache == null) {
                mConfigCache = ConfigCache.getCache(App.getApp());
            }
            if (mConfigCache.needGiftBag()) {
                needBag = true;
            } else {
                needBag = false;
            }

            if (mConfigCache.needGiftCate()) {
                int cateh = getResources().getDimensionPixelSize(R.dimen.roomgift_cate_h);
            } else {
                // With categories disabled the category bar is collapsed to zero height instead of
                // being hidden.
                ViewGroup.LayoutParams cateParams = rv_cate.getLayoutParams();
                cateParams.height = 0;
                rv_cate.setLayoutParams(cateParams);
            }
        }


        parentView.setOnClickListener(this);
        tv_sendgift.setOnClickListener(this);
        giftplusRL.setOnClickListener(this);
        // The quick buttons exist only in layouts that contain plus_new_RL, and all of them route
        // through plus_1's click.
        if (this.plus_new_RL != null) {
            plus_1.setOnClickListener(this);
            plus_10.setOnClickListener(this);
            plus_30.setOnClickListener(this);
            plus_50.setOnClickListener(this);
            plus_100.setOnClickListener(this);
        }
        chargeLL.setOnClickListener(this);
        countLL.setOnClickListener(this);
        scrollRL.setOnClickListener(this);
        if (tv_count_all != null) tv_count_all.setOnClickListener(this);
        if (receiverLL != null) receiverLL.setOnClickListener(this);
        if (receiverselectRL != null) receiverselectRL.setOnClickListener(this);
        if (rece_sel_allLL != null) rece_sel_allLL.setOnClickListener(this);
        if (tv_input_ok != null) tv_input_ok.setOnClickListener(this);
        if (iv_input_back != null) iv_input_back.setOnClickListener(this);
        if (tv_input_0 != null) tv_input_0.setOnClickListener(this);
        if (tv_input_1 != null) tv_input_1.setOnClickListener(this);
        if (tv_input_2 != null) tv_input_2.setOnClickListener(this);
        if (tv_input_3 != null) tv_input_3.setOnClickListener(this);
        if (tv_input_4 != null) tv_input_4.setOnClickListener(this);
        if (tv_input_5 != null) tv_input_5.setOnClickListener(this);
        if (tv_input_6 != null) tv_input_6.setOnClickListener(this);
        if (tv_input_7 != null) tv_input_7.setOnClickListener(this);
        if (tv_input_8 != null) tv_input_8.setOnClickListener(this);
        if (tv_input_9 != null) tv_input_9.setOnClickListener(this);
        if (tv_send_all != null) tv_send_all.setOnClickListener(this);
        // The icon's tag holds the description drawable id set by dispatchSelectGift; a tag of any
        // other type is ignored.
        if (mIvGiftDescIcon != null) {
            mIvGiftDescIcon.setOnClickListener(v -> {
                Object tag = v.getTag();
                if (tag instanceof Integer) {
                    int i = (int) tag;
                    mIvGiftDesc.setImageResource(i);
                    mIvGiftDesc.setVisibility(View.VISIBLE);
                }
            });
        }
        // Making the description image clickable lets it consume its own taps, so tapping the
        // image keeps it open while a tap elsewhere on parentView reaches the default branch that
        // hides it.
        mIvGiftDesc.setClickable(true);

        // 拦截点击，防止穿透到父View
        bottomLL.setOnClickListener(v -> {
        });

        // layoutWhat opens the full-screen receiver overlay and positions the list under
        // layoutOptions; tapping the overlay outside the list closes it, and the empty listener on
        // llReceiver keeps taps inside the list from reaching the overlay.
        if (layoutWhat != null) {
            layoutWhat.setOnClickListener(v -> {
                llReceiverFull.setVisibility(VISIBLE);
                setReceiverListParams();
            });
        }
        if (llReceiverFull != null) {
            llReceiverFull.setOnClickListener(v -> {
                llReceiverFull.setVisibility(GONE);
            });
        }
        if (llReceiver != null) {
            llReceiver.setOnClickListener(v -> {
            });
        }

        // mReceiverUsers and its adapter are created here only when the layout has rv_receivers;
        // without it setReceivers(list) returns early.
        initReceivers();
    }

    /**
     * Single dispatcher for the panel's buttons. Ids not listed, including parentView's backdrop,
     * fall to the default branch, which first dismisses an open description image and otherwise
     * asks the listener to hide the panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_input_back:
                deleteInput();
                break;
            case R.id.tv_input_0:
                inputNum(0);
                break;
            case R.id.tv_input_1:
                inputNum(1);
                break;
            case R.id.tv_input_2:
                inputNum(2);
                break;
            case R.id.tv_input_3:
                inputNum(3);
                break;
            case R.id.tv_input_4:
                inputNum(4);
                break;
            case R.id.tv_input_5:
                inputNum(5);
                break;
            case R.id.tv_input_6:
                inputNum(6);
                break;
            case R.id.tv_input_7:
                inputNum(7);
                break;
            case R.id.tv_input_8:
                inputNum(8);
                break;
            case R.id.tv_input_9:
                inputNum(9);
                break;
            case R.id.tv_count_all:
                stopTimeTask();
                // Selects the whole owned count of the selected bag gift, or 0 for anything else,
                // and shows the button's own label instead of the number.
                this.selectCount(this.getSingleBagGiftCount(), tv_count_all.getText().toString());
                break;

            case R.id.tv_send_all:
                showAllSendTip();
                break;
            // The pad hides even when nothing was typed. The typed value is already clamped to at
            // most 99999 by checkInputNum, so parsing it cannot overflow.
            case R.id.tv_input_ok: //输入数量后的确认按钮
                numinputCL.setVisibility(View.INVISIBLE);
                if (StringUtil.isEmptyOrNull(temCountS)) {
                    return;
                }
                this.selectCount(Integer.valueOf(temCountS));
                break;
            case R.id.receiverselectRL:
                receiverselectRL.setVisibility(View.INVISIBLE);
                break;
            case R.id.rece_sel_allLL:
                selectedAll();
                break;
            case R.id.receiverLL:
                showReceivers();
                break;
            case R.id.countLL:
                // The quantity picker is not opened for category "107".
                if (mSelectedGiftCate != null && "107".equals(mSelectedGiftCate.giftcateid)) {
                    return;
                }
                scrollRL.setVisibility(View.VISIBLE);
                break;
            // The combo button and plus_1 share onClickGiftPlus. The other quick buttons store
            // their quantity and then run plus_1's listener synchronously through callOnClick, so
            // they pass through the same throttle and send path.
            case R.id.giftplusRL:
            case R.id.plus_1:
                onClickGiftPlus();
                break;
            case R.id.plus_10:
                tempPlusCount = 10;
                plus_1.callOnClick();
                break;
            case R.id.plus_30:
                tempPlusCount = 30;
                plus_1.callOnClick();
                break;
            case R.id.plus_50:
                tempPlusCount = 50;
                plus_1.callOnClick();
                break;
            case R.id.plus_100:
                tempPlusCount = 100;
                plus_1.callOnClick();
                break;
            case R.id.tv_sendgift:  //发送礼物
                onClickSendGift();
                break;
            case R.id.chargeLL:
                // The balance screen needs the activity passed to initView; before that the tap
                // does nothing.
                if (mActivity != null){
                    Intent intent = new Intent();
                    RouterManager.getActivityRouter("BALANCEACTIVITY").startActivity(mActivity, intent);
                }
                break;
            case R.id.scrollRL:
                scrollRL.setVisibility(View.INVISIBLE);
                break;
            default:
                if (mIvGiftDesc != null && mIvGiftDesc.isShown()) {//收起礼物详情页面
                    mIvGiftDesc.setVisibility(View.GONE);
                    return;
                }
                if (listener != null) {
                    listener.onHideGift();
                }
                break;

        }
    }

    /**
     * Places the receiver list 8 dp below layoutOptions using its on-screen position: with options
     * at y = 600 px, 120 px tall and a density of 3, the top margin becomes 600 + 24 + 120 = 744
     * px. It relies on layoutOptions being measured and llReceiver having LinearLayout params.
     */
    private void setReceiverListParams() {
        int margin = DisplayUtil.dp2px(getContext(), 8);
        int height = layoutOptions.getMeasuredHeight();
        int[] ints = new int[2];
        layoutOptions.getLocationOnScreen(ints);
        int x = ints[0];
        int y = ints[1] + margin + height;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llReceiver.getLayoutParams();
        layoutParams.topMargin = y;
        llReceiver.setLayoutParams(layoutParams);
    }

    public void onClickGiftPlus() {
        // clickCount is shared with onClickSendGift and is reset to 0 each second by mTimeTask
        // once startTimer has run, so at most 8 clicks get through between resets; the counter
        // rises even when the click is then rejected.
        if (++clickCount > maxCount) {
            Log.i(TAG, "onClickGiftPlus: 超出次数");
            return;
        }
        if (listener == null) {
            return;
        }
        // Reads the selected flags in mAllGifts rather than the selectedGift field.
        Gift selectedGift = getSelectedGift();
        boolean sended = false;
        if (selectedGift != null) {

            if (!ListUtil.isEmptyOrNull(mReceiverUsers)) {
                boolean first = true;
                // Every selected receiver gets the gift; purchase-type gifts go to onBuyGift with
                // the price, once per receiver, and do not start a combo.
                for (GiftReceUser e : mReceiverUsers) {
                    if (e.isSelected) {
                        sended = true;
                        if (selectedGift.isRmbGift()) {//如果是人民币的
                            //收礼对象，收礼ID
                            listener.onBuyGift(e.userid, e.nickname, selectedGift.id, selectedGift.getPrice());
                        } else {
                            int tempQuantity = selectedCount;
                            // A quick button (10, 30, 50 or 100) overrides selectedCount for this
                            // click. tempPlusCount is cleared once every selected receiver got it.
                            if (tempPlusCount != 0) tempQuantity = tempPlusCount;
                            // attach grows once per click, not per receiver, so every receiver of
                            // one click gets the same attach value.
                            if (first) {
                                currentAttach += tempQuantity;
                                first = false;
                            }
                            listener.onSendGift(e.userid, e.nickname, selectedGift.id, tempQuantity, currentAttach, selectedGift.name, selectedGift.icon);
                            startTimeTask();
                            // Bag counts drop per receiver. With 25 items and quantity 10 the
                            // first receiver leaves 15, still enough; the second leaves 5, below
                            // 10, so sending is disabled and the combo stopped. checkNotifyBag
                            // rebuilds the bag pages once a count reaches 0.
                            if (selectedGift.isBagGift()) {
                                selectedGift.itemnum -= tempQuantity;
                                if (selectedGift.itemnum < tempQuantity) {
                                    disableSendGift();
                                    stopTimeTask();
                                }
                                checkNotifyBag(selectedGift);
                            }
                        }
                    }
                }
            }
            // The quick quantity is consumed only once it was actually sent to a selected
            // receiver; otherwise the host fallback below consumes it.
            if (sended) {
                tempPlusCount = 0;
            }
            if (!sended) { //没有选择的用户就发给主播
                // No receiver selected: the gift goes to mToId, but only when receiver_de_roomer
                // allows it; otherwise the click sends nothing.
                if (receiver_de_roomer) {
                    if (selectedGift.isRmbGift()) {//如果是人民币的
                        listener.onBuyGift(mToId, mToNick, selectedGift.id, selectedGift.getPrice());
                    } else {
                        int tempQuantity = selectedCount;
                        if (tempPlusCount != 0) tempQuantity = tempPlusCount;
                        tempPlusCount = 0;
                        currentAttach += tempQuantity;
                        listener.onSendGift(mToId, mToNick, selectedGift.id, tempQuantity, currentAttach, selectedGift.name, selectedGift.icon);
                        startTimeTask();
                        if (selectedGift.isBagGift()) {
                            selectedGift.itemnum -= tempQuantity;
                            if (selectedGift.itemnum < tempQuantity) {
                                disableSendGift();
                                stopTimeTask();
                            }
                            checkNotifyBag(selectedGift);
                        }
                    }
                }

            }
        }
    }

    public void onClickSendGift() {
        //判断收礼人中是否包含自己
        if (!ListUtil.isEmptyOrNull(mReceiverUsers)) {
            // The whole send is blocked when any selected receiver is the current user, compared
            // against the cached user's getId().
            for (GiftReceUser e : mReceiverUsers) {
                if (e.isSelected && e.userid.equals(UserCache.getInstance().getCache().getId())) {
                    ToastUtils.showShort("自己不能给自己送礼");
                    return;
                }
            }

        }
        // Same 8-click throttle as onClickGiftPlus; the self-check above runs before it and does
        // not count as a click.
        if (++clickCount > maxCount) {
            Log.i(TAG, "onClickSendGift: 超出次数");
            return;
        }
        if (listener == null) {
            return;
        }
        Gift selectedGift = getSelectedGift();
        boolean haveToUser = false;
        if (selectedGift != null) {
            //处理涂鸦礼物
            if (selectedGift.isTuYaGift() && needTuYa) {
                // Scribble gifts are handed to the listener together with the receiver list and
                // are not sent here; this branch applies only when needTuYa is set.
                listener.onShowTuYa(selectedGift, mToId, mToNick, mReceiverUsers);
                return;
            }

            if (!ListUtil.isEmptyOrNull(mReceiverUsers)) {
                for (GiftReceUser e : mReceiverUsers) {
                    if (e.isSelected) {
                        haveToUser = true;
                        if (selectedGift.isRmbGift()) {//如果是人民币的
                            //收礼对象，收礼ID
                            listener.onBuyGift(e.userid, e.nickname, selectedGift.id, selectedGift.getPrice());
                        } else {
                            // A plain send restarts the attach sequence at selectedCount, which
                            // later combo clicks add to; onSendGift receives the same value as
                            // count and attach.
                            currentAttach = selectedCount;
                            listener.onSendGift(e.userid, e.nickname, selectedGift.id, selectedCount, currentAttach, selectedGift.name, selectedGift.icon);
                            startTimeTask();
                            // Same bag bookkeeping as the combo path, using selectedCount as the
                            // amount taken per receiver.
                            if (selectedGift.isBagGift()) {
                                selectedGift.itemnum -= selectedCount;
                                if (selectedGift.itemnum < selectedCount) {
                                    disableSendGift();
                                    stopTimeTask();
                                }
                                checkNotifyBag(selectedGift);
                            }
                        }
                    }
                }
            }
            if (!haveToUser) { //没有选择的用户就发给主播
                // Host fallback, as in onClickGiftPlus, but with selectedCount and a reset attach.
                if (receiver_de_roomer) {
                    if (selectedGift.isRmbGift()) {//如果是人民币的
                        listener.onBuyGift(mToId, mToNick, selectedGift.id, selectedGift.getPrice());
                    } else {
                        currentAttach = selectedCount;
                        listener.onSendGift(mToId, mToNick, selectedGift.id, selectedCount, currentAttach, selectedGift.name, selectedGift.icon);
                        startTimeTask();
                        if (selectedGift.isBagGift()) {
                            selectedGift.itemnum -= selectedCount;
                            if (selectedGift.itemnum < selectedCount) {
                                disableSendGift();
                                stopTimeTask();
                            }
                            checkNotifyBag(selectedGift);
                        }
                    }
                }

            }
        }
    }

    /**
     * Owned count of the selected gift when it is a bag gift, else 0; the long count is cast to
     * int.
     */
    private int getSingleBagGiftCount() {

        Gift selectedGift = getSelectedGift();
        if (selectedGift != null && selectedGift.isBagGift()) {
            return (int) selectedGift.itemnum;
        }
        return 0;
    }

    private void showAllSendTip() {
        // The dialog is created once and its listener replaced on each show, so confirming runs
        // sendAllBagGift with the state at confirm time.
        if (allSendTip == null) {
            allSendTip = new SubmitTipDialog(getContext());
        }
        allSendTip.setTip(getContext().getString(R.string.Gift_txt_9_tip));
        allSendTip.setListener(new SubmitTipDialog.Listener() {
            @Override
            public void onOkClick() {
                super.onOkClick();
                sendAllBagGift();
            }
        });
        allSendTip.show();
    }

    private void sendAllBagGift() {
        //全部发送的时候，仅考虑单个收礼人
        if (listener == null) {
            // Sends every backpack gift in the grid, each with its full count, to the first
            // selected receiver only; without a listener, receivers or a selected one nothing is
            // sent.
            return;
        }

        if (ListUtil.isEmptyOrNull(mReceiverUsers)) {
            return;
        }
        GiftReceUser user = null;
        for (GiftReceUser g : mReceiverUsers) {
            if (g.isSelected) {
                user = g;
                break;
            }
        }
        if (user == null) {
            return;
        }
        if (ListUtil.isEmptyOrNull(mAllShowGifts)) {
            return;
        }
        // Bag gifts are copied out first because checkNotifyBag can call reAddBags, which removes
        // and re-adds entries of mAllShowGifts; iterating that list directly would then throw
        // ConcurrentModificationException.
        ArrayList<Gift> bags = new ArrayList<>();
        for (Gift e : mAllShowGifts) {
            if (e != null && e.isBagGift()) {
                bags.add(e);
            }
        }

        for (Gift e : bags) {
            if (e != null) {
                listener.onSendGift(user.userid, user.nickname, e.id, (int) e.itemnum, currentAttach, e.name, e.icon);
                // Subtracting the int-cast count leaves 0 for counts within int range, so
                // checkNotifyBag triggers a rebuild that drops the gift.
                e.itemnum -= (int) e.itemnum;
                checkNotifyBag(e);
            }
        }
    }

    private void checkNotifyBag(Gift selectedGift) {
        // A gift that ran out triggers a rebuild from the current bag list, which drops emptied
        // entries and can shrink the page count; notifyBagAdapter then shifts ranges or redraws
        // only the bag cells.
        if (selectedGift.itemnum <= 0) {
            reAddBags(null, true);//刷新背包数据
        }
        notifyBagAdapter();
    }

    private void notifyBagAdapter() {
        // When the number of backpack pages changes, the backpack range and every range after it
        // shift by the difference; in version 1 the backpack is last, so only its end index moves.
        // Going from 1 to 2 bag pages with the backpack first, [0,0] becomes [0,1] and
        // the next category's [1,2] becomes [2,3]. The first category keeps its start index.
        // lastBagPage is then brought level so the shift is applied only once.
        if (lastBagPage != bagPage) {
            for (int i = 0; i < mAllGiftCates.size(); i++) {
                GiftCateItem giftCateItem = mAllGiftCates.get(i);
                if (layoutVersion == LAYOUT_VERSION_1 && i != mAllGiftCates.size() - 1) {
                    continue;
                }
                if (i != 0 && layoutVersion != LAYOUT_VERSION_1) {
                    giftCateItem.startindex += (bagPage - lastBagPage);
                }
                giftCateItem.endindex += (bagPage - lastBagPage);
            }
            lastBagPage = bagPage;
            // Positions moved, so the whole grid is redrawn and notifyGiftPages scrolls back to
            // the selected category's first page and rebuilds its dots.
            mGiftAdapter.notifyDataSetChanged();
            notifyGiftPages();
        } else {
            // Page count unchanged: only the bag block is redrawn. In version 1 it is the tail, so
            // with 40 entries and one bag page the range is 32 to 39; in version 2 it starts at 0.
            if (layoutVersion == LAYOUT_VERSION_1) {
                mGiftAdapter.notifyItemRangeChanged(mAllShowGifts.size() - bagPage * pageSize, bagPage * pageSize);
            } else {
                mGiftAdapter.notifyItemRangeChanged(0, bagPage * pageSize);
            }
        }
    }

    private void deleteInput() {
        // Removes the last typed digit; null becomes empty so the pad shows a blank value.
        if (temCountS == null) {
            temCountS = "";
        } else if (temCountS.length() > 0) {
            temCountS = temCountS.substring(0, temCountS.length() - 1);
        }
        checkInputNum();
    }

    private void checkInputNum() {
        // Clamps the typed value, first to the owned count for a bag gift, then to 99999. Typing
        // 120 with 50 owned gives "50", and parsing drops leading zeros, so "007" becomes "7".
        // Each digit is clamped as it arrives, so the string never exceeds six digits before
        // parsing.
        if (!StringUtil.isEmptyOrNull(temCountS)) {
            int temCount = Integer.valueOf(temCountS);
            Gift sgift = selectedGift;
            if (sgift != null && sgift.isBagGift() && temCount > sgift.itemnum) {
                temCount = (int) sgift.itemnum;
            }
            if (temCount > 99999) {
                temCount = 99999;
            }
            temCountS = String.valueOf(temCount);
        }
        tv_input_num.setText(temCountS);
    }

    private void inputNum(int num) {
        if (temCountS == null) {
            temCountS = "";
        }
        // A lone "0" is replaced, so typing 5 after 0 gives "5" instead of "05".
        if (temCountS.equals("0")) {
            temCountS = "";
        }
        temCountS += num;
        checkInputNum();
    }

    /**
     * Must run before the panel is used: it stores the activity for the balance screen, builds the
     * categories, adapters and paging helper, and lays out the gift pages.
     */
    public void initView(BaseActivity activity) {

        mActivity = activity;
        //初始化分类的选中效果 ，默认全部礼物
        if (mConfigCache == null) {
            mConfigCache = ConfigCache.getCache(App.getApp());
        }
        //是否开启礼物分类
        if (mConfigCache.needGiftCate()) {
            // An empty or missing category cache falls back to a single all-gifts category.
            mAllGiftCates = GiftCache.getCateCache(App.getApp());
            if (mAllGiftCates == null || mAllGiftCates.isEmpty()) {
                mAllGiftCates = new ArrayList<>();
                GiftCateItem cateItem = new GiftCateItem();
                cateItem.catename = this.getResources().getString(R.string.Gift_txt_7);
                cateItem.giftcateid = ALLCATE;
                mAllGiftCates.add(cateItem);
            }
            // The first category starts selected with its quantity options loaded; the
            // custom-quantity footer is added only if not already present.
            GiftCateItem cateItem = mAllGiftCates.get(0);
            cateItem.selected = true; //第一个为默认选中
            updateGiftQuantity(cateItem);
            if (mViewOtherQuantity != null && !mQnRoomGiftNumAdapter.hasFooterLayout()) {
                mQnRoomGiftNumAdapter.addFooterView(mViewOtherQuantity);
            }
            // The backpack category goes last in version 1 and first in version 2, matching where
            // reAddBags splices bag gifts into the lists and, in version 2, CateAdapter's bag
            // layout at position 0.
            if (needBag) {
                GiftCateItem cateItem2 = new GiftCateItem();
                cateItem2.catename = this.getResources().getString(R.string.Gift_txt_8);
                cateItem2.giftcateid = BAGCATE;
                if (layoutVersion == LAYOUT_VERSION_1) {
                    mAllGiftCates.add(cateItem2);
                } else {
                    mAllGiftCates.add(0, cateItem2);
                }

            }

            mGiftCateAdapter = new CateAdapter(getContext(), mAllGiftCates);

            rv_cate.setLayoutManager(new lib.recyclerview.LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rv_cate.setAdapter(mGiftCateAdapter);
        } else {

            // Without categories there is one all-gifts category and no backpack category, and
            // mGiftCateAdapter stays null, which the later null checks allow for.
            mAllGiftCates = new ArrayList<>();
            GiftCateItem cateItem = new GiftCateItem();
            cateItem.catename = this.getResources().getString(R.string.Gift_txt_7);
            cateItem.giftcateid = ALLCATE;
            cateItem.selected = true;
            mAllGiftCates.add(cateItem);
            updateGiftQuantity(cateItem);

        }
        //默认全部礼物列表
        mAllShowGifts = new ArrayList<>();
        // Cached gift list; bag gifts are later added to and removed from this same list by
        // reAddBags.
        mAllGifts = GiftCache.getGiftCache(App.getApp());

        // No gift is selected after a fresh init, so the send button starts disabled.
        if (getSelectedGift() == null) {
            disableSendGift();
        }
        UserCache cache = UserCache.getInstance().getCache();

        // The balance text comes from the cache here; onUserInfoChange keeps it current
        // afterwards.
        tv_money.setText(cache.balance);//我的钱
        giftplusRL.setVisibility(View.INVISIBLE);
        if (plus_new_RL != null) {
            plus_new_RL.setVisibility(View.INVISIBLE);
        }
        showSendGift();

        mGiftAdapter = new GiftAdapter(getContext(), mAllShowGifts);

        // A horizontal grid with 2 rows fills column by column, which is why initAllShowingGifts
        // reorders entries; in version 1 the grid is exactly two cells tall.
        rv_gifts.setLayoutManager(new GridLayoutManager(getContext(), spanCount, GridLayoutManager.HORIZONTAL, false));
        rv_gifts.setAdapter(mGiftAdapter);
        if (layoutVersion == LAYOUT_VERSION_1) {
            rv_gifts.getLayoutParams().height = mGiftWidth * spanCount;
        }
        mGiftPagingHelper = new PagingScrollHelper();
        mGiftPagingHelper.setUpRecycleView(rv_gifts);
        // A swipe to another page selects the category whose range contains it, then rebuilds the
        // dots and balance row for that category.
        mGiftPagingHelper.setOnPageChangeListener(index -> {
            notifyGiftCate(index);
            notifyCateIndex(index);
        });
        initAllShowingGifts();
    }


    /**
     * Makes the category current and swaps in its quantity options; callers choose the default
     * count themselves.
     */
    private void updateGiftQuantity(GiftCateItem cateItem) {
        mSelectedGiftCate = cateItem;
        LogUtils.d("礼物分类：" + cateItem.giftcateid);
        mDefaultGiftArray = cateItem.getGiftQuantity();
        mQnRoomGiftNumAdapter.setNewInstance(mDefaultGiftArray);

    }

    private QnRoomGiftNumAdapter mQnRoomGiftNumAdapter;

    /**
     * Shows the points balance with thousands grouping after the cached points name; layouts
     * without tvPoint ignore the call.
     */
    public void setPoint(String point) {
        if (tvPoint != null) {
            TxtCache txtCache = TxtCache.getCache(App.getApp());
            point = NumUtils.integer2Thousand(point);
            tvPoint.setText(TextUtils.concat("现有", txtCache.point_name, "：", point));
        }
    }

    private void initAllShowingGifts() {
        // Rebuilds the grid list from mAllGifts: for each category it filters gifts, pads to whole
        // pages, reorders each page for the two-row grid and records the category's page range.
        // lastGiftPage is reset because the dots are rebuilt afterwards.
        lastGiftPage = -1;
        mAllShowGifts.clear();
        int lastpge = 0;
        for (int i = 0; i < mAllGiftCates.size(); i++) {
            GiftCateItem cateItem = mAllGiftCates.get(i);
            ArrayList<Gift> gifts = new ArrayList<>();

            for (Gift g : mAllGifts) {
                // Chat layouts leave red-envelope gifts out of every category.
                if (layoutType == LAYOUT_TYPE_CHAT) {
                    if (g.isHongBao(hongbao)) { //聊天室不显示红包
                        continue;
                    }
                }
                // The all-gifts category takes every listable gift, and a gift with an empty
                // category id is listed in every category.
                if (ALLCATE.equals(cateItem.giftcateid) || StringUtil.isEmptyOrNull(g.giftcateid)) {
                    if (g.canShowInList()) {
                        gifts.add(g);
                    }
                } else {
                    if (g.giftcateid.equals(cateItem.giftcateid) && g.canShowInList()) {
                        gifts.add(g);
                    }
                }
            }

            //补全到整页
            int size = gifts.size();
            // Regular categories are padded to a whole page: 11 gifts leave 11 % 8 = 3, so 5 nulls
            // are added for 16 entries; an empty category gets one page of 8 nulls and an exact
            // multiple gets none. The bag category is padded to bagPage pages instead.
            int cheng = size % pageSize;
            if (cateItem.isBagGift()) { //如果是背包分页
                int endsize = bagPage * pageSize;
                while (size < endsize) {
                    gifts.add(null);
                    size++;
                }
                lastBagPage = bagPage;
            } else {
                int endpos = (pageSize - cheng);
                for (int j = 0; j < endpos; j++) {
                    if (cheng > 0 || size == 0) {
                        gifts.add(null);
                    }
                }
            }
            // Reorders each page so that, in the column-filled grid, the top row shows items 0 to
            // 3 and the bottom row 4 to 7: positions 0 to 7 take items 0, 4, 1, 5, 2, 6, 3, 7,
            // e.g. position 3 takes 8 / 2 + 3 - 2 = 5. The same offsets repeat on later pages.
            size = gifts.size();

            //按横向分页重新排列
            for (int k = 0; k < size; k++) {
                int pos = k % pageSize;
                if (pos == 0) {
                    mAllShowGifts.add(gifts.get(k));
                } else if (pos == 1) {
                    mAllShowGifts.add(gifts.get(pageSize / spanCount + k - 1));
                } else if (pos == 2) {
                    mAllShowGifts.add(gifts.get(k - 1));
                } else if (pos == 3) {
                    mAllShowGifts.add(gifts.get(pageSize / spanCount + k - 2));
                } else if (pos == 4) {
                    mAllShowGifts.add(gifts.get(k - 2));
                } else if (pos == 5) {
                    mAllShowGifts.add(gifts.get(pageSize / spanCount + k - 3));
                } else if (pos == 6) {
                    mAllShowGifts.add(gifts.get(k - 3));
                } else if (pos == 7) {
                    mAllShowGifts.add(gifts.get(pageSize / spanCount + k - 4));
                } else if (pos == 8) {
                    mAllShowGifts.add(gifts.get(k - 4));
                } else if (pos == 9) {
                    mAllShowGifts.add(gifts.get(pageSize / spanCount + k - 5));
                }
            }

            // Only the bag category's padded list is kept, for reAddBags; the others are cleared
            // after their references were copied into mAllShowGifts.
            if (cateItem.isBagGift()) { //如果是背包分类
                mBagList = gifts;
            } else { // 非背包的清空
                gifts.clear();
            }

            // Ranges are consecutive pages: categories of 16 and 8 entries get [0,1] and [2,2].
            int length = size / pageSize;

            cateItem.startindex = lastpge;
            cateItem.endindex = lastpge + length - 1;
            lastpge = cateItem.endindex + 1;
        }
        // notifyGiftPages then scrolls to the selected category and rebuilds its dots.
        mGiftAdapter.notifyDataSetChanged();
        notifyGiftPages();
    }


    private Gift selectedGift;  //当前选中的礼物

    /**
     * Category tap: selects it, loads its quantities with the first one as the count, refreshes
     * the bar and scrolls the grid to its first page.
     */
    private void setGiftCateSelected(int position) {
        for (GiftCateItem cateItem : mAllGiftCates) {
            cateItem.selected = false;
        }
        GiftCateItem giftCate = mAllGiftCates.get(position);
        giftCate.selected = true;
        updateGiftQuantity(giftCate);
        selectCount(mDefaultGiftArray.get(0));//数量选中默认第一个

        if (mViewOtherQuantity != null && !mQnRoomGiftNumAdapter.hasFooterLayout()) {
            mQnRoomGiftNumAdapter.addFooterView(mViewOtherQuantity);
        }

        if (mGiftCateAdapter != null) {
            mGiftCateAdapter.notifyDataSetChanged();
        }
        // Scrolls the bar so the selected category sits two places from the left where possible:
        // position 5 scrolls to 3, positions 0 to 2 to 0.
        int top = position - 2;
        if (top < 0) {
            top = 0;
        }

        if (mConfigCache == null) {
            mConfigCache = ConfigCache.getCache(App.getApp());
        }
        if (mConfigCache.needGiftCate()) {
            rv_cate.scrollToPositionWithOffset(top, 0);
        }
        notifyGiftPages();
    }

    private void checkSendAllTvShow(GiftCateItem giftcate) {
        if (tv_count_all != null) {
            // The count-all and send-all buttons appear only for the backpack category.
            if (giftcate.isBagGift()) {
                tv_count_all.setVisibility(View.VISIBLE);
            } else {
                tv_count_all.setVisibility(View.GONE);
            }
        }
        if (tv_send_all != null) {

            if (giftcate.isBagGift()) {
                tv_send_all.setVisibility(View.VISIBLE);
            } else {
                tv_send_all.setVisibility(View.GONE);
            }
        }

    }

    private void checkSendAllTvEnabled(boolean checkHasBagGift) {
        // A true request is confirmed only if the grid contains at least one bag gift; the result
        // then shows or hides count-all and enables or disables send-all.
        if (tv_send_all != null || tv_count_all != null) {
            if (checkHasBagGift) {
                if (!ListUtil.isEmptyOrNull(mAllShowGifts)) {
                    boolean canEnable = false;
                    for (Gift gift : mAllShowGifts) {
                        if (gift != null) {
                            if (gift.isBagGift()) {
                                canEnable = true;
                                break;
                            }
                        }
                    }
                    checkHasBagGift = canEnable;
                } else {
                    checkHasBagGift = false;
                }

            }
            if (tv_count_all != null) {
                if (checkHasBagGift) {
                    tv_count_all.setVisibility(View.VISIBLE);
                } else {
                    tv_count_all.setVisibility(View.GONE);
                }
            }
            if (tv_send_all != null) {
                if (checkHasBagGift) {
                    tv_send_all.setEnabled(true);
                } else {
                    tv_send_all.setEnabled(false);
                }
            }
        }
    }

    private void setGiftPage(int pageNum) {
        // Moves the highlight: the previous dot is reset when still in range and the new one lit
        // with the chat or regular drawable; a page beyond the dots is recorded but not drawn.
        int len = mGiftPageIndes.length;

        if (lastGiftPage != -1 && lastGiftPage < len) {
            mGiftPageIndes[lastGiftPage].setBackgroundResource(R.drawable.shape_indicator_no_roomgift);
        }
        if (len != 0 && pageNum < len) {
            if (layoutType == LAYOUT_TYPE_CHAT) {
                mGiftPageIndes[pageNum].setBackgroundResource(R.drawable.shape_indicator_on);
            } else {
                mGiftPageIndes[pageNum].setBackgroundResource(R.drawable.shape_indicator_on_roomgift);
            }
        }
        lastGiftPage = pageNum;
    }

    private void notifyCateIndex(int pageNum) {
        // Finds the selected category and updates the description icon for it.
        GiftCateItem selectedCate = null;
        for (GiftCateItem e : mAllGiftCates) {
            if (e.selected) {
                selectedCate = e;
                break;
            }
        }
        if (selectedCate == null) {
            return;
        }
        dispatchCate(selectedCate);
        try {
            // The balance row follows the first cell of the category's first page: balance2 gifts
            // show the hongbao row, balance3 gifts show the wannenghui row and fetch its amount,
            // and either hides the main balance. A failed lookup leaves the rows as they were.
            Gift selectedShowGift = mAllShowGifts.get(selectedCate.startindex * pageSize);
            if (selectedShowGift != null) {
                if (selectedShowGift.isBalance2Gift()) {
                    hongbaoLL.setVisibility(View.VISIBLE);
                } else {
                    hongbaoLL.setVisibility(View.GONE);
                }
                if (selectedShowGift.isBalance3Gift()) {
                    isWanNengHuiCate = true;
                    wannenghuiLL.setVisibility(View.VISIBLE);
                    refreshBalance3();
                } else {
                    isWanNengHuiCate = false;
                    wannenghuiLL.setVisibility(View.GONE);
                }
                if (selectedShowGift.isBalance3Gift() || selectedShowGift.isBalance2Gift()) {
                    balanceLL.setVisibility(View.GONE);
                } else {
                    balanceLL.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
        lastGiftPage = -1;
        giftinde.removeAllViews();
        // One 6 dp dot per page of the category, e.g. range [2,4] gives 3 dots; pageNum is made
        // relative to the range before highlighting.
        int totalpage = selectedCate.endindex - selectedCate.startindex + 1;
        mGiftPageIndes = new View[totalpage];
        int size = DisplayUtil.dip2px(6, getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = 5;
        params.rightMargin = 5;
        for (int i = 0; i < totalpage; i++) {
            View tmpview = new View(getContext());
            tmpview.setBackgroundResource(R.drawable.shape_indicator_no_roomgift);

            giftinde.addView(tmpview, params);
            mGiftPageIndes[i] = tmpview;
        }
        setGiftPage(pageNum - selectedCate.startindex);
        checkSendAllTvShow(selectedCate);
    }

    private void dispatchCate(GiftCateItem giftCateItem) {
        if (mIvGiftDescIcon == null) {
            return;
        }

        // Where isManghe() is false the description icon is hidden; otherwise it follows the
        // selected gift.
        if (!giftCateItem.isManghe()) { //非盲盒分类
            mIvGiftDescIcon.setVisibility(View.GONE);
        } else {

            dispatchSelectGift(selectedGift);
        }
    }

    private void notifyGiftCate(int giftPosition) {
        // Selects the category whose page range contains giftPosition, falling back to the first
        // category when none does; every other category is deselected. Unlike a tap, it does not
        // reload quantities.
        int temposition = 0;
        for (int i = 0; i < mAllGiftCates.size(); i++) {
            GiftCateItem cateItem = mAllGiftCates.get(i);
            GiftCateItem lastGiftCate;
            if (cateItem.selected) {
                lastGiftCate = cateItem;
                lastGiftCate.selected = false;
            }

            if (cateItem.startindex <= giftPosition && cateItem.endindex >= giftPosition) {
                temposition = i;
            }
        }
        GiftCateItem cateItem = mAllGiftCates.get(temposition);
        cateItem.selected = true;

        dispatchCate(cateItem);
        if (mViewOtherQuantity != null && !mQnRoomGiftNumAdapter.hasFooterLayout()) {
            mQnRoomGiftNumAdapter.addFooterView(mViewOtherQuantity);
        }
        if (mGiftCateAdapter != null) {
            mGiftCateAdapter.notifyDataSetChanged();
        }
        int top = temposition - 2;
        if (top < 0) {
            top = 0;
        }
        if (mConfigCache == null) {
            mConfigCache = ConfigCache.getCache(App.getApp());
        }
        if (mConfigCache.needGiftCate()) {
            rv_cate.scrollToPositionWithOffset(top, 0);
        }
    }

    /**
     * cate点击移动礼物
     */
    private void notifyGiftPages() {
        GiftCateItem selectedCate = null;
        for (GiftCateItem cate : mAllGiftCates) {
            if (cate.selected) {
                selectedCate = cate;
                break;
            }
        }
        if (selectedCate == null) {
            return;
        }
        // Scrolls the grid to the first cell of the selected category's first page, e.g.
        // startindex 3 gives position 24, and points the paging helper at that page.
        int left = pageSize * selectedCate.startindex;
        rv_gifts.scrollToPositionWithOffset(left, 0);
        mGiftPagingHelper.setStartPageIndex(selectedCate.startindex);
        mGiftPagingHelper.setPageIndex(selectedCate.startindex);

        notifyCateIndex(selectedCate.startindex); //需要自己手动调用
    }

    private Gift getSelectedGift() {
        // Returns the last gift in mAllGifts whose selected flag is set, or null; null padding is
        // skipped.
        Gift selected = null;
        for (Gift e : mAllGifts) {
            if (e != null && e.selected) {
                selected = e;
            }
        }
        return selected;
    }

    /**
     * @param giftCount 选择的数量
     */
    private void selectCount(int giftCount) {
        selectCount(giftCount, null);
    }

    private void selectCount(int giftCount, String showGiftCount) {
        // Shows showGiftCount when given, otherwise the number; then closes the picker, re-checks
        // the send button and info line and redraws the grid so the selected cell's "x" count
        // badge updates.
        this.selectedCount = giftCount;
        if (StringUtil.isEmptyOrNull(showGiftCount)) {
            tv_selectedcount.setText(String.valueOf(this.selectedCount));
        } else {
            tv_selectedcount.setText(showGiftCount);
        }
        scrollRL.setVisibility(View.INVISIBLE);
        checkSendGift();
        updateGiftInto(this.selectedGift);
        mGiftAdapter.notifyDataSetChanged();
    }

    private void whenGiftInited() {
        // Runs once: posts RoomGiftInitOkEvent and moves the panel down by its own height before
        // showing it, so it becomes visible off-screen, ready for showAnimate.
        if (isGiftInit) {
            return;
        }
        isGiftInit = true;
        EventBus.getDefault().post(new RoomGiftInitOkEvent());

        parentView.setTranslationY(getViewHeight());
        parentView.setVisibility(VISIBLE);
    }

    public int getViewHeight() {
        // Full panel height, used as the hidden offset by whenGiftInited and hideAnimate.
        return parentView.getHeight();
    }

    public int getViewShowHeight() {
        // Height of the visible strip: the bottom area plus the gift info line when the layout has
        // one.
        if (tvGiftInto != null) {
            return bottomLL.getHeight() + tvGiftInto.getHeight();
        }
        return bottomLL.getHeight();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Stops the combo executor, drops the cached category listeners, unregisters from
        // EventBus, and cancels the selection animation and the click-reset timer.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        clearCateListener();
        EventBus.getDefault().unregister(this);
        if (mSelectedGiftAnimator != null) {
            mSelectedGiftAnimator.cancel();
        }
        if (mmSelectedGiftAnimatorX != null) {
            mmSelectedGiftAnimatorX.cancel();

        }
        if (mmSelectedGiftAnimatorY != null) {
            mmSelectedGiftAnimatorY.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Limits refreshBalance3 to one retry after a failure.
     */
    private boolean balance3Retrying = false;

    public void refreshBalance3() {
        // Fetches the balance3 amount only while that category is showing, the cached login type
        // is "5" and a token exists. A missing or empty amount becomes "0", and the result is
        // posted through EventBus so onWanNengHuiPoint updates the text on the main thread.
        if (!isWanNengHuiCate) {
            return;
        }
        UserCache cache = UserCache.getInstance().getCache();
        if (!"5".equals(cache.logintype)) {
            return;
        }
        String wannenghuitoken = cache.wannenghuitoken;
        if (StringUtil.isEmptyOrNull(wannenghuitoken)) {
            return;
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("token", wannenghuitoken);
        HttpUtils.getInstance(App.getApp()).get("https://wallet.example/mahuaapi/get_amount?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String json) {
                String amount = "0";
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    amount = jsonObject.optString("amount", "0");
                    if (StringUtil.isEmptyOrNull(amount)) {
                        amount = "0";
                    }
                } catch (JSONException e) {

                }
                if (wanNengHuiPointData == null) {
                    wanNengHuiPointData = new WanNengHuiPointData();
                }
                wanNengHuiPointData.amount = amount;
                balance3Retrying = false;
                EventBus.getDefault().post(wanNengHuiPointData);
            }


            @Override
            public void onException(CallMessage call, Throwable e) {
                // A first failure retries once; a second clears the flag and gives up until the
                // next call.
                if (!balance3Retrying) {
                    balance3Retrying = true;
                    refreshBalance3();
                } else {
                    balance3Retrying = false;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWanNengHuiPoint(WanNengHuiPointData data) {
        if (isWanNengHuiCate) {
            tv_wannenghui.setText(data.amount);
        }
    }


    /**
     * One click listener per category position, reused across rebinds; release() clears the map.
     */
    private HashMap<Integer, CateClickListener> mCateListeners;//HashMap来放置多个CateClickListener对象

    private CateClickListener addCateListener(int position) {
        if (mCateListeners == null) {
            mCateListeners = new HashMap<>();
        }

        CateClickListener cateClickListener = mCateListeners.get(position);
        if (cateClickListener == null) {
            cateClickListener = new CateClickListener(position);
            mCateListeners.put(position, cateClickListener);
        }
        return cateClickListener;
    }

    private void clearCateListener() {
        if (mCateListeners != null) {
            mCateListeners.clear();
        }
    }


    private void dispatchSelectGift(Gift selectedGift) {
        // Only names containing "盲盒" plus one of three keywords get a description icon; the icon
        // image is set and the matching description drawable id is stored as its tag for the
        // icon's click. Other names leave the icon hidden.
        if (mIvGiftDescIcon == null || selectedGift == null) {
            return;
        }
        mIvGiftDescIcon.setVisibility(GONE);
        if (selectedGift.name != null && selectedGift.name.contains("盲盒")) {
            int giftdescIcon;
            int giftdesc;
            if (selectedGift.name.contains("告白")) {
                giftdescIcon = R.mipmap.img_gift_ic_gaobai;
                giftdesc = R.mipmap.img_gift_desc_gaobai;
            } else if (selectedGift.name.contains("奇遇")) {
                giftdescIcon = R.mipmap.img_gift_ic_qiyu;
                giftdesc = R.mipmap.img_gift_desc_qiyu;
            } else if (selectedGift.name.contains("夏季")) {
                giftdescIcon = R.mipmap.img_gift_ic_xiaji;
                giftdesc = R.mipmap.img_gift_desc_xiaji;
            } else {
                return;
            }
            mIvGiftDescIcon.setVisibility(VISIBLE);
            mIvGiftDescIcon.setImageResource(giftdescIcon);
            mIvGiftDescIcon.setTag(giftdesc);

        }
    }

    private void showSendGift() {
        tv_sendgift.setVisibility(View.VISIBLE);

        // countLL follows the send button only in version 2.
        if (layoutVersion == LAYOUT_VERSION_2) {
            countLL.setVisibility(View.VISIBLE);
        }

    }

    private void hideSendGift() {
        tv_sendgift.setVisibility(View.INVISIBLE);
        if (layoutVersion == LAYOUT_VERSION_2) {
            countLL.setVisibility(View.INVISIBLE);
        }
    }

    private void checkSendGift() {//发送礼物按钮效果检测
        // A bag gift needs enough items for every selected receiver: 20 owned, count 10 and 3
        // receivers need 30, so sending is disabled. A known receiver id is also required, and
        // enableSendGift adds its own checks.
        boolean moneyEnough = true;
        Gift e = selectedGift;
        if (e != null) {
            if (e.isBagGift()) {
                if (e.itemnum < selectedCount * getReceiverCount()) {
                    moneyEnough = false;
                }
            }
        }
        if (!StringUtil.isEmptyOrNull(mToId) && moneyEnough) {
            enableSendGift();
        } else {
            disableSendGift();
        }

    }

    private void enableSendGift() {  //发送礼物按钮
        // Even when checkSendGift passes, a gift must be selected, and without the mToId fallback
        // at least one receiver must be selected.
        boolean canSend = false;
        if (receiver_de_roomer) {
            if (selectedGift != null) {
                canSend = true;
            }
        } else {
            if (hasReceivers) {
                if (selectedGift != null) {
                    canSend = true;
                }
            }
        }
        tv_sendgift.setEnabled(canSend); //可以发送
        if (layoutVersion == LAYOUT_VERSION_2) {
            countLL.setSelected(canSend);
        }
    }

    private void disableSendGift() {
        tv_sendgift.setEnabled(false);//禁止发送
        if (layoutVersion == LAYOUT_VERSION_2) {
            countLL.setSelected(false);
        }
    }

    /**
     * 收礼人数
     *
     * @return
     */

    private int getReceiverCount() {
        // Without a receiver list one receiver is assumed; with a list it is the number of
        // selected entries, which can be 0, skipping nulls.
        int count = 1;
        if (mReceiverUsers == null) {

        } else {
            count = 0;
            for (GiftReceUser e : mReceiverUsers) {
                if (e == null) {
                    continue;
                }
                if (e.isSelected) {
                    count++;
                }
            }
        }
        return count;
    }


    private void setGiftSelected(Gift selectedGift, int position) {
        // A bag gift with no items left cannot be selected.
        if (selectedGift.isBagGift()) { //如果是背包礼物
            if (selectedGift.itemnum <= 0) { //背包数量不足
                return;
            }
        }

        //先停止连送计时
        stopTimeTask();
        // Tapping the selected gift again cycles to the next quantity, except in category "124".
        if (selectedGift.selected) {
            if ("124".equals(mSelectedGiftCate.giftcateid)) {
                //这个分类单独控制，不切换数量
            } else {
                int nextQuantity = getNextQuantity(selectedCount);
                selectCount(nextQuantity);
            }
        } else { //重新设置数量
            // A new gift loads its own quantity options, hides the combo buttons, shows send and
            // clears the previous cell's flag; the count resets to the first option only when the
            // gift id differs from the current one.
            mDefaultGiftArray = mSelectedGiftCate.getGiftQuantity(selectedGift);
            mQnRoomGiftNumAdapter.setNewInstance(mDefaultGiftArray);
            int nextQuantity = mDefaultGiftArray.get(0);
            giftplusRL.setVisibility(View.INVISIBLE);
            if (plus_new_RL != null) {
                plus_new_RL.setVisibility(View.INVISIBLE);
            }
            showSendGift();
            try {
                // An index past the end, for example after a bag rebuild, is caught and ignored.
                Gift lastgift = mAllShowGifts.get(lastSelectedPosition);
                if (lastgift != null) {
                    lastgift.selected = false;
                }
            } catch (Exception ex) {
            }
            selectedGift.selected = true; //可用的选中
            if (this.selectedGift == null) {
                this.selectedGift = selectedGift;
                selectCount(nextQuantity);
            } else {
                if (!this.selectedGift.id.equals(selectedGift.id)) { //不同礼物才重置数量，相同礼物只更新选中
                    this.selectedGift = selectedGift;
                    selectCount(nextQuantity);
                } else {
                    this.selectedGift = selectedGift;
                }
            }
            checkSendGift();
        }
        updateGiftInto(selectedGift);

        tv_giftdes.setText(selectedGift.intr);
        // Both the old and new positions are redrawn so the highlight and pulsing animation move.
        mGiftAdapter.notifyItemChanged(lastSelectedPosition);
        mGiftAdapter.notifyItemChanged(position);
        lastSelectedPosition = position;
        rv_gifts.requestFocus();

    }

    private void updateGiftInto(Gift selectedGift) {
        if (tvGiftInto == null) {
            return;
        }
        if (selectedGift != null) {
            TxtCache txtCache = TxtCache.getCache(App.getApp());
            // Info line under the grid: the points earned are exp times the count, e.g. exp "5"
            // and count 10 give 50.
            long num = NumUtils.str2Long(selectedGift.exp);
            num = num * selectedCount;
            String str = "";
            // Category "118" instead highlights the gift name and the price times 100 inside the
            // gift's own description text.
            if ("118".equals(selectedGift.giftcateid)) {
                String line = String.valueOf(selectedGift.getPrice() * 100L);
                str = selectedGift.intr.replace(selectedGift.name, "<font color='#FB5F99'>" + selectedGift.name + "</font>");
                str = str.replace(line, "<font color='#FB5F99'>" + line + "</font>");
            } else {
                str = "赠送 <font color='#FB5F99'>" + selectedGift.name + "</font> 主播可获得 <font color='#FB5F99'>" + num + "</font> " + txtCache.point_name;
            }
            tvGiftInto.setText(Html.fromHtml(str));
            tvGiftInto.setVisibility(VISIBLE);
        } else {
            tvGiftInto.setVisibility(INVISIBLE);
        }
    }


    //每秒重置点击次数
    private Timer mTimer = new Timer();
    private boolean isTimerStart = false;

    /**
     * mTimer runs this task every second once startTimer has been called, resetting clickCount so
     * the send throttle allows 8 clicks per second.
     */
    private TimerTask mTimeTask = new TimerTask() {
        @Override
        public void run() {
            clickCount = 0;
        }
    };


    private void startTimeTask() {
        // Posts tag 0, which shows the combo button and hides send, creates the 100 ms ticker only
        // if none is running, and restarts the window from now.
        this.timeData.tag = 0;
        EventBus.getDefault().post(this.timeData);
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadScheduledExecutor();
            mExecutorService.scheduleAtFixedRate(new TimeTask(), 100, 100, TimeUnit.MILLISECONDS);
        }
        startTime = DateUtil.getCurrentMS();
    }

    private void stopTimeTask() {

        // Shutting down and nulling the executor ends the ticks; the tag 1 event hides the combo
        // buttons and shows send again. With no combo running only the stop event is posted.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }

        this.timeData.tag = 1;
        EventBus.getDefault().post(this.timeData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeChange(TimeData data) {
        // tag 2 carries the countdown in 100 ms units; every event, whatever its tag, is also
        // forwarded to the listener.
        if (data.tag == 2) {
            if (tv_giftplus != null) {
                tv_giftplus.setText(data.time);
            }
            if (tv_giftplus_z != null) {
                tv_giftplus_z.setText(data.time);
            }
        } else if (data.tag == 0) {  //开始时候的计时
            if (giftplusRL != null) {
                giftplusRL.setVisibility(View.VISIBLE);
            }
            hideSendGift(); //开始计时时候，隐藏发送礼物
        } else if (data.tag == 1) {  //停止时候的
            if (giftplusRL != null) {
                giftplusRL.setVisibility(View.INVISIBLE);
            }
            if (plus_new_RL != null) {
                plus_new_RL.setVisibility(View.INVISIBLE);
            }
            showSendGift(); //显示发送礼物按钮
        }

        if (listener != null) {
            listener.onTimeChange(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(NotifyUserData data) {
        // Refreshes both balance texts from the user update and redraws the grid.
        tv_money.setText(data.userCache.balance);
        tv_hongbao.setText(data.userCache.balance2);
        if (mGiftAdapter != null) {
            mGiftAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagChange(BagData data) {
        // After a backpack rebuild a selected bag gift may no longer be at its position, so the
        // selection is dropped, sending disabled and any combo stopped before the grid is updated.
        if (selectedGift != null) {
            if (selectedGift.isBagGift()) {
                lastSelectedPosition = 0; //防止数组越界
                disableSendGift();
                selectedGift = null;
                stopTimeTask();
            }
        }

        notifyBagAdapter();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Shared by both send paths and reset by mTimeTask; maxCount is the number of clicks allowed
     * per reset period.
     */
    private int clickCount = 0; //点击次数
    private final int maxCount = 8;

    public String getToId() {
        return mToId;
    }

    public void setToInfo(String userid, String nickname) {
        // Sets the target and selects exactly the receivers with that id; checkShowToUser then
        // recomputes mToId from the selection, so an id missing from a non-empty list leaves mToId
        // null. Exceptions in this update are swallowed.
        mToId = userid;
        mToNick = nickname;
        LogUtils.d("收礼人：" + mToNick + "..." + mToId);
        if (tv_receivername != null) {
            tv_receivername.setText(nickname);
        }
        if (tvGiftToWhat != null) {
            tvGiftToWhat.setText(nickname);
        }
        try {
            if (!ListUtil.isEmptyOrNull(mReceiverUsers)) {
                for (GiftReceUser e : mReceiverUsers) {
                    if (e != null) {
                        e.isSelected = mToId.equals(e.userid);
                    }
                }
                if (mReceAdapter != null) {
                    mReceAdapter.notifyDataSetChanged();
                }
                checkShowToUser();
            }
        } catch (Exception e) {

        }
    }

    private void setTempToInfo(String nickname) {

        if (tv_receivername != null) {
            tv_receivername.setText(nickname);
        }
    }

    private void initReceivers() {

        // Creates the receiver list and adapter once; layouts without rv_receivers skip this,
        // leaving mReceiverUsers null.
        if (rv_receivers == null) {
            return;
        }

        if (mReceiverUsers == null) {
            mReceiverUsers = new ArrayList<>();
        }
        if (mReceAdapter == null) {
            mReceAdapter = new ReceiverAdapter(getContext(), mReceiverUsers);
        }
        if (layoutVersion == LAYOUT_VERSION_1) {
            rv_receivers.setLayoutManager(new AutoMeasureLinearLayoutManager(getContext()));
        } else {
            rv_receivers.setLayoutManager(new lib.recyclerview.LinearLayoutManager(getContext()));
        }

        rv_receivers.setAdapter(mReceAdapter);
    }

    public boolean checkUserExist(String userid) {
        // True when any receiver in the list has that id.
        if (!ListUtil.isEmptyOrNull(mReceiverUsers)) {
            for (GiftReceUser e : mReceiverUsers) {
                if (e.userid.equals(userid)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setReceivers(User user) {
        // Single fixed receiver: select-all is hidden and the list holds only this user, selected,
        // with role "-1".
        rece_sel_allLL.setVisibility(View.GONE);
        mToId = user.id;
        mToNick = user.nickname;
        GiftReceUser giftReceUser = new GiftReceUser();
        {
            giftReceUser.isSelected = true;
            giftReceUser.userid = user.id;
            giftReceUser.nickname = user.nickname;
            giftReceUser.role = "-1";
            giftReceUser.avatar = user.avatar;
        }
        mReceiverUsers.clear();
        mReceiverUsers.add(giftReceUser);

        if (mReceAdapter != null) {
            mReceAdapter.notifyDataSetChanged();
        }

        checkShowToUser();
    }

    public void setReceivers(RoomInfo roominfo, ArrayList<MicStatusInfo.User> users) {
        setReceivers(roominfo.userid, roominfo.nickname, roominfo.update_avatar_time, users);
    }

    private void setReceivers(String roomId, String roomName, String avatardatetime, ArrayList<MicStatusInfo.User> mPlayUserList) {
        // Converts mic users to receivers, with pos the 1-based index in the original list, then
        // sorts them by ascending weight.
        ArrayList<GiftReceUser> tempUserList = new ArrayList<>();
        if (!ListUtil.isEmptyOrNull(mPlayUserList)) {
            for (MicStatusInfo.User e : mPlayUserList) {
                if (e == null) {
                    continue;
                }
                GiftReceUser giftReceUser = new GiftReceUser();
                {
                    giftReceUser.userid = e.getUserid();
                    giftReceUser.nickname = e.nickname;
                    giftReceUser.role = e.microle;
                    giftReceUser.update_avatar_time = e.update_avatar_time;
                    giftReceUser.pos = String.valueOf(mPlayUserList.indexOf(e) + 1);
                }
                tempUserList.add(giftReceUser);
            }
            Collections.sort(tempUserList, new ReceiverComparator());
        }
        setReceivers(tempUserList);
    }

    private class ReceiverComparator implements Comparator<GiftReceUser> {
        @Override
        public int compare(GiftReceUser lhs, GiftReceUser rhs) {
            return lhs.weight - rhs.weight;
        }
    }

    public void setReceivers(ArrayList<GiftReceUser> users) {
        if (mReceiverUsers == null) {
            return;
        }
        //清空旧的
        mToId = null;
        // Replaces the list and selects its first entry; other entries keep the selection flags
        // they came with. The target is cleared first and recomputed by checkShowToUser.
        mToNick = null;
        mReceiverUsers.clear();
        if (!ListUtil.isEmptyOrNull(users)) {
            mReceiverUsers.addAll(users);
        }
        if (!ListUtil.isEmptyOrNull(mReceiverUsers)) {
            mReceiverUsers.get(0).isSelected = true;
            mToId = mReceiverUsers.get(0).userid;
            mToNick = mReceiverUsers.get(0).nickname;
        }
        LogUtils.d("收礼人：" + mToNick + "..." + mToId);
        if (mReceAdapter != null) {
            mReceAdapter.notifyDataSetChanged();
        }
        checkShowToUser();
    }

    private boolean isSelectedALL = false;

    private void checkShowToUser() {
        // Recomputes receiver state from the flags: mToId and mToNick become the first selected
        // receiver, isSelectedALL whether all are selected, and hasReceivers and isSelectedOne
        // follow the count. Send-all is enabled only with exactly one receiver. The header and
        // send button are refreshed last.
        mToId = null;
        mToNick = null;
        int selectedUserCount = 0;
        GiftReceUser selectUser = null;
        if (ListUtil.isEmptyOrNull(mReceiverUsers)) {
            isSelectedALL = false;
            rece_sel_allLL.setSelected(isSelectedALL);
            setTempToInfo(mToNick);
            hasReceivers = false;
        } else {
            for (GiftReceUser e : mReceiverUsers) {
                if (e.isSelected) {
                    selectedUserCount++;
                    if (selectUser == null) {
                        selectUser = e;
                    }
                }
            }
            isSelectedALL = selectedUserCount == mReceiverUsers.size();
            rece_sel_allLL.setSelected(isSelectedALL);
            if (selectUser != null) {
                mToId = selectUser.userid;
                mToNick = selectUser.nickname;
                setTempToInfo(selectUser.nickname);
                hasReceivers = true;
            } else {
                setTempToInfo(mToNick);
                hasReceivers = false;
            }
            if (selectedUserCount == 1) {
                isSelectedOne = true;
            } else {
                isSelectedOne = false;
            }
            checkSendAllTvEnabled(selectedUserCount == 1);
        }
        LogUtils.d("收礼人：" + mToNick + "..." + mToId);
        checkSelectUser(selectedUserCount, selectUser);
        checkSendGift();
    }

    private void checkSelectUser(int selectedUserCount, GiftReceUser selectUser) {
        // layoutShape2 shows the avatar and name for exactly one receiver; layoutShape1 shows a
        // count hint otherwise.
        if (layoutShape1 == null || layoutShape2 == null) {
            return;
        }

        layoutShape2.setVisibility(selectedUserCount == 1 ? VISIBLE : GONE);
        layoutShape1.setVisibility(layoutShape2.getVisibility() == VISIBLE ? GONE : VISIBLE);

        if (selectedUserCount == 1) {
            if (selectUser != null) {
                avatarView.setAvatarUrl(NetConfig.getAvatar(selectUser.userid, selectUser.update_avatar_time));
                tvNickname.setText(selectUser.nickname);
            }
        } else {
            if (isSelectedALL) {
                tvChoseHint.setText(Html.fromHtml("全部 <font color='#FF5280' size=18>" + mReceiverUsers.size() + "</font> 人"));
            } else {
                tvChoseHint.setText(Html.fromHtml("<font color='#FF5280' size=18>" + selectedUserCount + "</font> 人"));
            }
        }
    }

    private void selectedAll() {
        // Toggles select-all; when selecting, the current user's own entry stays unselected. With
        // 4 receivers including the user, 3 end up selected, so checkShowToUser resets
        // isSelectedALL to false and the hint shows 3.
        if (!ListUtil.isEmptyOrNull(mReceiverUsers)) {
            isSelectedALL = !isSelectedALL;
            rece_sel_allLL.setSelected(isSelectedALL);
            if (isSelectedALL) {
                if (iv_rece_sel_all != null) {
                    iv_rece_sel_all.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gift_rece_sel_on));
                }
            } else {
                if (iv_rece_sel_all != null) {
                    iv_rece_sel_all.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gift_rece_sel_no));
                }
            }
            for (GiftReceUser e : mReceiverUsers) {
                if (isSelectedALL) {
                    if (UserCache.getInstance().getCache().userid.equals(e.userid)) {
                        e.isSelected = false;
                        continue;
                    }
                }
                e.isSelected = isSelectedALL;
            }
        }
        if (mReceAdapter != null) {
            mReceAdapter.notifyDataSetChanged();
        }
        checkSelectUser(isSelectedALL ? mReceiverUsers.size() : 0, null);
        checkShowToUser();
    }

    private void showReceivers() {
        // The receiver picker opens only when there are receivers.
        if (ListUtil.isEmptyOrNull(mReceiverUsers)) {

        } else {
            receiverselectRL.setVisibility(View.VISIBLE);
        }
    }

    private void startTimer() {
        // A TimerTask can be scheduled only once, so the flag keeps later slides from scheduling
        // mTimeTask again, which would throw IllegalStateException.
        if (isTimerStart) {
            return;
        }
        mTimer.schedule(mTimeTask, 1000, 1000);
        isTimerStart = true;
    }


    private class ReceiverAdapter extends BaseAdapter<ReceiverHolder, GiftReceUser> {

        public ReceiverAdapter(Context c, ArrayList<GiftReceUser> list) {
            super(c, list);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_receiver, parent, false);
            return v;
        }

        @Override
        protected ReceiverHolder createViewHolder(ViewGroup parent, View v, int viewType) {
            return new ReceiverHolder(v);
        }

        @Override
        protected void afterBindViewHolder(ReceiverHolder holder, int position) {
            // Binds whichever receiver views the item layout has: selection marks, name, avatar,
            // role text falling back to the 1-based position, and position text, which uses pos in
            // the audio layout and the list position otherwise.
            GiftReceUser user = getItem(position);

            if (user.isSelected) {
                if (holder.iv_rece_sel != null) {
                    holder.iv_rece_sel.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gift_rece_sel_on));
                }
            } else {
                if (holder.iv_rece_sel != null) {
                    holder.iv_rece_sel.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gift_rece_sel_no));
                }
            }
            if (holder.tv_name != null) {
                holder.tv_name.setText(user.nickname);
            }

            if (holder.iv_avatar != null) {
                ImageUtil.showUrl(getContext(), holder.iv_avatar, NetConfig.getAvatar(user.userid, user.update_avatar_time));
            }

            if (holder.tv_role != null) {
                if (user.role == null) {
                    holder.tv_role.setText(String.valueOf(position + 1));
                } else {
                    holder.tv_role.setText(user.role);
                }
                holder.tv_role.setSelected(user.isSelected);
            }
            if (holder.iv_bor != null) {
                holder.iv_bor.setVisibility(user.isSelected ? VISIBLE : INVISIBLE);
            }

            if (holder.avatarView != null) {
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.userid, user.update_avatar_time));
            }
            if (holder.tvNickname != null) {
                holder.tvNickname.setText(user.nickname);
            }
            if (holder.tvMcOrRo != null) {
                holder.tvMcOrRo.setVisibility(GONE);
            }
            TextView tvPosition = null;
            if (holder.tvPosition != null) {
                tvPosition = holder.tvPosition;
                if (layoutType == LAYOUT_TYPE_AUDIO) {
                    holder.tvPosition.setText(user.pos);
                } else {
                    holder.tvPosition.setText(String.valueOf(position + 1));
                }
                holder.tvPosition.setVisibility(View.VISIBLE);
            }
            if (user.isSelected) {
                if (holder.ivAvatarBg != null) {
                    holder.ivAvatarBg.setVisibility(VISIBLE);
                }
                if (tvPosition != null) {

                    tvPosition.setBackgroundResource(R.drawable.mk_default_button_confirm);
                }

            } else {
                if (holder.ivAvatarBg != null) {
                    holder.ivAvatarBg.setVisibility(INVISIBLE);
                }
                if (tvPosition != null) {

                    tvPosition.setBackgroundResource(R.drawable.mk_room_gift_interaction_position_bg0);
                }
            }
            // A new click listener per bind captures this entry.
            holder.itemView.setOnClickListener(new ReceiverClick(user));
        }
    }

    private class ReceiverClick implements View.OnClickListener {
        public GiftReceUser mUser;

        public ReceiverClick(GiftReceUser user) {
            mUser = user;
        }

        @Override
        public void onClick(View v) {
            // Toggles one receiver and recomputes the target, header and send button.
            mUser.isSelected = !mUser.isSelected;
            if (mReceAdapter != null) {
                mReceAdapter.notifyDataSetChanged();
            }
            checkShowToUser();
        }
    }


    /**
     * Fields stay null when the item layout lacks the view; the adapter checks each before use.
     */
    private class ReceiverHolder extends RecyclerView.ViewHolder {

        public ImageView iv_rece_sel;
        public TextView tv_name;
        public TextView tv_role;
        public ImageView iv_avatar;
        public ImageView iv_bor;
        public ImageView ivAvatarBg;
        public AvatarView avatarView;
        public TextView tvPosition;
        public TextView tvMcOrRo;
        public TextView tvNickname;


        public ReceiverHolder(View v) {
            super(v);
            iv_rece_sel = (ImageView) v.findViewById(R.id.iv_rece_sel);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_role = (TextView) v.findViewById(R.id.tv_role);
            iv_avatar = (ImageView) v.findViewById(R.id.iv_avatar);
            iv_bor = (ImageView) v.findViewById(R.id.iv_bor);

            ivAvatarBg = (ImageView) v.findViewById(R.id.ivAvatarBg);
            avatarView = (AvatarView) v.findViewById(R.id.avatarView);
            tvPosition = (TextView) v.findViewById(R.id.tvPosition);
            tvMcOrRo = (TextView) v.findViewById(R.id.tvMcOrRo);
            tvNickname = (TextView) v.findViewById(R.id.tvNickname);
        }
    }

    private class GiftClickListener implements View.OnClickListener {
        private Gift mItem;
        private int position;

        public GiftClickListener(Gift item, int position) {
            this.mItem = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Gifts above the user's level show a toast and are not selected; both levels are
            // parsed with str2Int from rank_id and need_exp.
            int level = TextFormat.str2Int(UserCache.getInstance().rank_id);
            int needLevel = TextFormat.str2Int(mItem.need_exp);
            if (level < needLevel) {
                CustomToast.showFail(getContext(), "达到" + needLevel + "级解锁礼物");
                return;
            }
            // Red-envelope gifts go to the listener and are not selected here; scribble gifts
            // notify the listener and are still selected.
            if (mItem.isHongBao(hongbao)) {
                if (listener != null) {
                    listener.onHongBaoClick();
                }
            } else {
                if (mItem.isTuYaGift() && needTuYa && listener != null) {
                    listener.onShowTuYa(mItem, mToId, mToNick, mReceiverUsers);
                }
                dispatchSelectGift(mItem);
                setGiftSelected(mItem, position);
            }
        }
    }

    /**
     * Callback base with empty defaults, so callers override only what they use.
     */
    public static class Listener {

        public void onHongBaoClick() {
        }

        public void onBuyGift(String userid, String nickname, String giftid, long price) {
        }

        public void onSendGift(String userid, String nickname, String giftid, int count, int attach, String giftname, String giftpic) {
        }

        public void onTimeChange(TimeData event) {
        }

        /**
         * 隐藏礼物
         */
        public void onHideGift() {
        }

        /**
         * 兑换
         */
        public void onExchange() {
        }

        /**
         * 涂鸦礼物处理
         *
         * @param gift     选中的礼物
         * @param userid   收礼人id
         * @param nickname 收礼人名字
         * @param users    所有可选收礼人
         */
        public void onShowTuYa(Gift gift, String userid, String nickname, ArrayList<GiftReceUser> users) {
        }
    }

    private class TimeTask implements Runnable {
        @Override
        public void run() {
            // Counts down a 3000 ms window from startTime in 100 ms units: 1250 ms elapsed gives
            // 1750 / 100 = 17. Once it runs out, the stop is posted to the main thread and
            // re-checked there, because a send in between may have moved startTime.
            long cu = DateUtil.getCurrentMS();
            long ct = cu - startTime;
            ct = 2000 + 1000 - ct;
            if (ct < 0) {
                post(() -> {
                    if (DateUtil.getCurrentMS() - startTime > 2000 + 1000) {
                        stopTimeTask();
                    }
                });
                return;
            }
            ct = ct / 100;
            TimeData tickData = new TimeData();
            tickData.time = String.valueOf(ct);
            tickData.second = (int) ct;
            tickData.tag = 2; //tag=2的时候，是时间变量
            EventBus.getDefault().post(tickData);
        }
    }

    /**
     * Fields stay null when the chosen item layout lacks the view.
     */
    private class GiftHolder extends RecyclerView.ViewHolder {

        public ImageView iv_gift;
        public TextView tv_price;
        public TextView tv_name;
        public TextView tv_count;
        public View bottom;
        public View right;
        public TextView tv_balancename;
        public TextView tv_corner;
        public TextView tv_num;
        public ImageView ivGiftLock;
        public TextView tv_date;
        public TextView tvQuantity;

        public GiftHolder(View v) {
            super(v);
            iv_gift = (ImageView) v.findViewById(R.id.iv_gift);
            tv_price = (TextView) v.findViewById(R.id.tv_price);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_count = (TextView) v.findViewById(R.id.tv_count);
            bottom = v.findViewById(R.id.bottom);
            right = v.findViewById(R.id.right);
            tv_balancename = (TextView) v.findViewById(R.id.tv_balancename);
            tv_corner = (TextView) v.findViewById(R.id.tv_corner);
            tv_num = (TextView) v.findViewById(R.id.tv_num);
            tvQuantity = (TextView) v.findViewById(R.id.tvQuantity);
            ivGiftLock = (ImageView) v.findViewById(R.id.ivGiftLock);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
        }
    }

    private class GiftAdapter extends BaseAdapter<GiftHolder, Gift> {
        /**
         * View types per cell; blank padding and emptied bag gifts share LAYOUT_NULL.
         */
        private static final int LAYOUT_HONGBAO = 0;
        private static final int LAYOUT_GIFT = 1;
        private static final int LAYOUT_NULL = 2;
        private static final int LAYOUT_RMB = 3;
        private static final int LAYOUT_BALANCE2 = 4;
        private static final int LAYOUT_BAG = 5;
        private static final int LAYOUT_BALANCE3 = 6;

        public GiftAdapter(Context c, ArrayList<Gift> list) {
            super(c, list);
        }

        @Override
        public int getItemViewType(int position) {
            // Checks run in order, so a red-envelope gift takes LAYOUT_HONGBAO before the bag,
            // purchase or balance checks.
            Gift gift = getItem(position);
            if (gift == null) {
                return LAYOUT_NULL;
            }
            if (gift.isHongBao(hongbao)) { //如果该名字是红包名字
                return LAYOUT_HONGBAO;
            } else if (gift.isBagGift()) {
                if (gift.itemnum <= 0) {
                    return LAYOUT_NULL;
                }
                return LAYOUT_BAG;
            } else if (gift.isRmbGift()) {
                return LAYOUT_RMB;
            } else if (gift.isBalance2Gift()) {
                return LAYOUT_BALANCE2;
            } else if (gift.isBalance3Gift()) {
                return LAYOUT_BALANCE3;
            }

            return LAYOUT_GIFT;
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            View v = null;
            switch (viewType) {
                case LAYOUT_HONGBAO:  //红包
                    if (layoutType == LAYOUT_TYPE_CHAT) {
                        v = LayoutInflater.from(getContext()).inflate(R.layout.item_giftlist_redpack_chat, parent, false);
                    } else {
                        v = LayoutInflater.from(getContext()).inflate(R.layout.item_giftlist_redpack, parent, false);
                    }
                    break;
                case LAYOUT_GIFT:  //礼物
                    if (layoutType == LAYOUT_TYPE_CHAT) {
                        v = LayoutInflater.from(getContext()).inflate(R.layout.item_giftlist_chat, parent, false);
                    } else {
                        v = LayoutInflater.from(getContext()).inflate(R.layout.item_giftlist, parent, false);
                    }
                    break;
                case LAYOUT_NULL:
                    // Blank cells reuse the red-envelope layout.
                    v = LayoutInflater.from(getContext()).inflate(R.layout.item_giftlist_redpack, parent, false);
                    break;
                case LAYOUT_RMB:
                    v = LayoutInflater.from(getContext()).inflate(R.layout.item_giftlist_rmb, parent, false);
                    break;
                case LAYOUT_BALANCE2:
                    v = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_list_balance2, parent, false);
                    break;
                case LAYOUT_BAG:
                    v = LayoutInflater.from(getContext()).inflate(R.layout.item_baglist, parent, false);
                    break;
                case LAYOUT_BALANCE3:
                    v = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_list_balance3, parent, false);
                    break;
            }

            return v;
        }

        @Override
        protected GiftHolder createViewHolder(ViewGroup parent, View v, int viewType) {
            return new GiftHolder(v);
        }

        private TxtCache txtCache;

        @Override
        protected void afterBindViewHolder(GiftHolder holder, int position) {
            // In version 1 every cell is forced square at mGiftWidth.
            if (layoutVersion == LAYOUT_VERSION_1) {
                holder.itemView.getLayoutParams().width = mGiftWidth;
                holder.itemView.getLayoutParams().height = mGiftWidth;
            }
            UserCache userCache = UserCache.getInstance();
            Gift gift = getItem(position);
            if (gift == null) {
                holder.iv_gift.setVisibility(INVISIBLE);
            } else {
                holder.iv_gift.clearAnimation();
                holder.iv_gift.setScaleX(1);
                holder.iv_gift.setScaleY(1);
                ImageUtil.showUrl(getContext(), holder.iv_gift, NetConfig.getImageUrl(gift.icon));
                if (!gift.isHongBao(hongbao)) {
                    if (gift.isBagGift()) {//是背包礼物
                        // An emptied bag gift is deselected and its icon hidden.
                        if (gift.itemnum <= 0) { //背包礼物已全部送完
                            gift.selected = false;
                            holder.iv_gift.setVisibility(INVISIBLE);
                        } else {
                            holder.iv_gift.setVisibility(View.VISIBLE);
                        }
                        holder.tv_num.setText(String.valueOf(gift.itemnum));
                        if (holder.tv_price != null) {
                            holder.tv_price.setText(String.valueOf(gift.price));
                        }
                    } else {
                        holder.tv_price.setText(String.valueOf(gift.price));
                    }

                    if (holder.tv_balancename != null) {
                        if (txtCache == null) {
                            txtCache = TxtCache.getCache(App.getApp());
                        }
                        holder.tv_balancename.setText(txtCache.balance_name);
                    }

                    holder.tv_name.setText(gift.name);
                    holder.itemView.setSelected(gift.selected);


                    //处理角标
                    if (TextUtils.isEmpty(gift.tag)) {
                        holder.tv_corner.setVisibility(View.INVISIBLE);
                    } else {
                        // Tag backgrounds apply only in version 2: "1" to "9" pick their own
                        // shapes and any other value the tenth.
                        if (layoutVersion == LAYOUT_VERSION_2) {
                            String tagColor = gift.tag_bg_color;
                            if ("1".equals(tagColor)) {
                                holder.tv_corner.setBackgroundResource(R.drawable.shape_roomgift_tag_1);
                            } else if ("2".equals(tagColor)) {
                                holder.tv_corner.setBackgroundResource(R.drawable.shape_roomgift_tag_2);
                            } else if ("3".equals(tagColor)) {
                                holder.tv_corner.setBackgroundResource(R.drawable.shape_roomgift_tag_3);
                            } else if ("4".equals(tagColor)) {
                                holder.tv_corner.setBackgroundResource(R.drawable.shape_roomgift_tag_4);
                            } else if ("5".equals(tagColor)) {
                                holder.tv_corner.setBackgroundResource(R.drawable.shape_roomgift_tag_5);
                            } else if ("6".equals(tagColor)) {
                                holder.tv_corner.setBackgroundResource(R.drawable.shape_roomgift_tag_6);
                            } else if ("7".equals(tagColor)) {
                                holder.tv_corner.setBackgroundResource(R.drawable.shape_roomgift_tag_7);
                            } else if ("8".equals(tagColor)) {
                                holder.tv_corner.setBackgroundResource(R.drawable.shape_roomgift_tag_8);
                            } else if ("9".equals(tagColor)) {
                                holder.tv_corner.setBackgroundResource(R.drawable.shape_roomgift_tag_9);
                            } else {
                                holder.tv_corner.setBackgroundResource(R.drawable.shape_roomgift_tag_10);
                            }
                        }
                        holder.tv_corner.setText(gift.tag);
                        holder.tv_corner.setVisibility(View.VISIBLE);
                    }

                    // The selected cell restarts a pulsing scale from 1 to 0.7 and back every 950
                    // ms; the animated view is remembered so a recycled holder showing another
                    // gift can stop it.
                    if (gift.selected) {
                        if (mSelectedGiftAnimator != null) {
                            mSelectedGiftAnimator.cancel();
                        }
                        if (mmSelectedGiftAnimatorX != null) {
                            mmSelectedGiftAnimatorX.cancel();
                        }
                        if (mmSelectedGiftAnimatorY != null) {
                            mmSelectedGiftAnimatorY.cancel();
                        }

                        mSelectdGiftIV = holder.iv_gift;
                        mSelectedGiftAnimator = new AnimatorSet();
                        mmSelectedGiftAnimatorX = ObjectAnimator.ofFloat(mSelectdGiftIV, "scaleX", 1.0f, 0.7f, 1.0f).setDuration(950);
                        mmSelectedGiftAnimatorX.setRepeatMode(ObjectAnimator.RESTART);
                        mmSelectedGiftAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
                        mmSelectedGiftAnimatorY = ObjectAnimator.ofFloat(mSelectdGiftIV, "scaleY", 1.0f, 0.7f, 1.0f).setDuration(950);
                        mmSelectedGiftAnimatorY.setRepeatMode(ObjectAnimator.RESTART);
                        mmSelectedGiftAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
                        mSelectedGiftAnimator.playTogether(mmSelectedGiftAnimatorX, mmSelectedGiftAnimatorY);
                        mSelectedGiftAnimator.start();
                        if (holder.tvQuantity != null) {
                            holder.tvQuantity.setText(TextUtils.concat("x", String.valueOf(selectedCount)));
                            holder.tvQuantity.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Cancels only when this holder owns the running animation, since holders
                        // are reused.
                        if (mSelectdGiftIV == holder.iv_gift) {
                            if (mSelectedGiftAnimator != null) {
                                mSelectedGiftAnimator.cancel();
                            }
                            if (mmSelectedGiftAnimatorX != null) {
                                mmSelectedGiftAnimatorX.cancel();
                            }
                            if (mmSelectedGiftAnimatorY != null) {
                                mmSelectedGiftAnimatorY.cancel();
                            }
                        }
                        if (holder.tvQuantity != null) {
                            holder.tvQuantity.setVisibility(View.INVISIBLE);
                        }
                    }


                }
                // The lock icon marks gifts above the user's level; GiftClickListener enforces the
                // same check.
                int level = TextFormat.str2Int(userCache.rank_id);
                int needLevel = TextFormat.str2Int(gift.need_exp);
                if (holder.ivGiftLock != null) {
                    if (level < needLevel) {
                        holder.ivGiftLock.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivGiftLock.setVisibility(View.INVISIBLE);
                    }
                }

                if (holder.tv_date != null) {
                    holder.tv_date.setText(gift.getExpire_time());
                }
                holder.itemView.setOnClickListener(new GiftClickListener(gift, position));
            }

            //补边线
            if (holder.bottom != null) {
                // Even positions are top-row cells in the column-filled grid, so only they draw
                // the bottom divider.
                if (position % 2 == 0) {
                    holder.bottom.setVisibility(VISIBLE);
                } else {
                    holder.bottom.setVisibility(INVISIBLE);
                }
            }

            //礼物初始化完成
            if (position == 7 || position == bagPage * 8 + 8 - 1) {//礼物已完成初始化
                // Position 7 is the last cell of the first page; bagPage * 8 + 7, e.g. 15 for one
                // bag page, is the last cell of the page after the bag pages.
                whenGiftInited();
            }

        }
    }

    private class CateHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public ImageView iv_icon;
        public View underline;

        public CateHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            iv_icon = v.findViewById(R.id.iv_icon);
            underline = v.findViewById(R.id.underline);
        }
    }

    private class CateClickListener implements OnClickListener {
        private int mItem;

        public CateClickListener(int item) {
            // Stores the category position so a tap selects it through setGiftCateSelected.
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            setGiftCateSelected(mItem);
        }
    }

    private class CateAdapter extends BaseAdapter<CateHolder, GiftCateItem> {

        public CateAdapter(Context c, ArrayList<GiftCateItem> list) {
            super(c, list);
        }

        @Override
        public int getItemViewType(int position) {
            // In version 2 the backpack category is first, so position 0 uses the bag layout; chat
            // layouts ignore the type.
            if (layoutVersion == LAYOUT_VERSION_2) {
                if (position == 0) { //背包分类
                    return 0;
                }
                return 1;
            }
            return super.getItemViewType(position);

        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            View v;
            if (layoutType == LAYOUT_TYPE_CHAT) {
                v = LayoutInflater.from(getContext()).inflate(R.layout.item_room_giftcate_chat, parent, false);
            } else if (layoutVersion == LAYOUT_VERSION_2) {
                if (viewType == 0) {
                    v = LayoutInflater.from(getContext()).inflate(R.layout.item_room_giftcate_bag, parent, false);
                } else {
                    v = LayoutInflater.from(getContext()).inflate(R.layout.item_room_giftcate, parent, false);
                }
            } else {
                v = LayoutInflater.from(getContext()).inflate(R.layout.item_room_giftcate, parent, false);
            }
            return v;
        }

        @Override
        protected CateHolder createViewHolder(ViewGroup parent, View v, int viewType) {
            return new CateHolder(v);
        }

        @Override
        protected void afterBindViewHolder(CateHolder holder, int position) {
            if (layoutVersion == LAYOUT_VERSION_1) {
                // In version 1 each label is a fifth of the screen wide, so five categories fit
                // across.
                holder.tv_name.getLayoutParams().width = mCateWidth;
            }
            GiftCateItem giftcate = getItem(position);
            holder.tv_name.setText(giftcate.catename);
            holder.tv_name.setSelected(giftcate.selected);
            if (holder.iv_icon != null) {
                holder.iv_icon.setSelected(giftcate.selected);
            }
            if (holder.underline != null) {
                if (giftcate.selected) {
                    holder.underline.setVisibility(VISIBLE);
                } else {
                    holder.underline.setVisibility(INVISIBLE);
                }
            }
            holder.itemView.setOnClickListener(addCateListener(position));
        }
    }


    /**
     * The backpack entries with their null padding, as last written by initAllShowingGifts or
     * reAddBags; reAddBags reads them back when rebuilding.
     */
    private ArrayList<Gift> mBagList; //背包礼物列表（含补位的空项）
    private ImageView mSelectdGiftIV;//选中的ImageView


    private void reAddBags(ArrayList<BagGiftData> gifts, boolean reMake) {

        // Replaces the backpack block in both lists. With reMake the source is the current
        // mBagList, keeping only entries with items left; otherwise it is the server list.
        int bagGiftSize = gifts != null ? gifts.size() : 0;

        if (reMake) { //根据现有背包列表重新生成数据

            if (mBagList == null) { //当背包集合为空，直接返回
                return;
            }


            gifts = new ArrayList<>();
            //按列读取，还原原始顺序，并过滤掉数量为0的礼物
            for (int i = 0; i < spanCount; i++) {
                // Reads with stride spanCount from each row start, indices 0, 2, 4 and so on, then
                // 1, 3, 5, skipping nulls and emptied gifts.
                for (int j = i; j < mBagList.size(); j = j + spanCount) {
                    Gift gift = mBagList.get(j);
                    if (gift != null && gift.itemnum > 0) {
                        BagGiftData data = new BagGiftData();
                        data.item = gift;
                        data.item_num = String.valueOf(gift.itemnum);
                        gifts.add(data);
                    }
                }
            }
            bagGiftSize = gifts.size();
        }


        // The previous block of lastBagPage * 8 entries is then removed from the tail in version 1
        // or the head in version 2; mAllGifts loses it only after an earlier fetch added it there.
        if (mBagList == null) {
            mBagList = new ArrayList<>();
        }
        //在显示的集合移除上个集合所占的大小
        for (int i = 0; i < lastBagPage * pageSize; i++) {
            Gift gift = null;
            if (layoutVersion == LAYOUT_VERSION_1) {
                if (isBagAdd) {
                    gift = mAllGifts.remove(mAllGifts.size() - 1);
                }
                mAllShowGifts.remove(mAllShowGifts.size() - 1);
            } else {
                if (isBagAdd) {
                    gift = mAllGifts.remove(0);
                }
                mAllShowGifts.remove(0);
            }

            if (gift != null) {
                if (gift.selected) {
                    String giftId = gift.id;
                }
            }
        }

        mBagList.clear();

        // Page count is ceil(n / 8) with a minimum of 1: 11 items give 2 pages, padded with 5
        // nulls to 16. lastBagPage keeps the old value so notifyBagAdapter can shift the category
        // ranges.
        bagPage = (int) (Math.ceil(bagGiftSize / 8.0));  //背包礼物当前的页数
        if (bagPage == 0) {
            bagPage = 1;
        }
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        while (bagGiftSize < bagPage * pageSize) {
            gifts.add(null);
            bagGiftSize++;
        }

        bagGiftSize = gifts.size();

        // Same per-page reorder as initAllShowingGifts.
        for (int k = 0; k < bagGiftSize; k++) {
            BagGiftData data = null;
            int pos = k % pageSize;
            if (pos == 0) {
                data = gifts.get(k);
            } else if (pos == 1) {
                data = gifts.get(pageSize / spanCount + k - 1);
            } else if (pos == 2) {
                data = gifts.get(k - 1);
            } else if (pos == 3) {
                data = gifts.get(pageSize / spanCount + k - 2);
            } else if (pos == 4) {
                data = gifts.get(k - 2);
            } else if (pos == 5) {
                data = gifts.get(pageSize / spanCount + k - 3);
            } else if (pos == 6) {
                data = gifts.get(k - 3);
            } else if (pos == 7) {
                data = gifts.get(pageSize / spanCount + k - 4);
            } else if (pos == 8) {
                data = gifts.get(k - 4);
            } else if (pos == 9) {
                data = gifts.get(pageSize / spanCount + k - 5);
            }
            if (data != null) {
                // Each bag gift takes the expiry and count from its entry and the backpack
                // category id; a non-numeric item_num throws NumberFormatException.
                Gift gift = data.item;
                gift.expire_time = data.expire_time;
                gift.itemnum = Long.valueOf(data.item_num);
                gift.giftcateid = BAGCATE;
                mBagList.add(gift);
            } else {
                mBagList.add(null);
            }
        }
        // Splices the new block where the old one was removed, in both lists.
        if (layoutVersion == LAYOUT_VERSION_1) {
            mAllGifts.addAll(mBagList);
            mAllShowGifts.addAll(mBagList);
        } else {
            mAllGifts.addAll(0, mBagList);
            mAllShowGifts.addAll(0, mBagList);
        }

        if (tv_send_all != null) {
            // Posts a send-all check: the request is true when send-all was already enabled or
            // exactly one receiver is selected, and the handler then requires a bag gift in the
            // grid.
            CheckSendAllEnableEvent e = new CheckSendAllEnableEvent();
            if (tv_send_all.isEnabled()) {
                e.checkHasBagGift = true;
            } else if (isSelectedOne) {
                e.checkHasBagGift = true;
            }
            EventBus.getDefault().post(e);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckSendAllEnableEvent(CheckSendAllEnableEvent event) {
        // Re-evaluates send-all and count-all on the main thread after a backpack rebuild.
        if (event == null) {
            return;
        }
        if (tv_send_all != null) {
            checkSendAllTvEnabled(event.checkHasBagGift);
        }
    }

    public boolean canBackPress() {
        // Back-press handling returns false only when it closed the description image; otherwise
        // it slides an open panel down, which sets canBackPress, and returns true.
        if (mIvGiftDesc.isShown()) {
            mIvGiftDesc.setVisibility(View.GONE);
            return false;
        }
        if (!canBackPress) {
            this.hideAnimate();
        }
        return canBackPress;
    }

    public boolean isShowed() {
        // True while the panel is slid in.
        return !canBackPress;
    }

    public void showAnimate() {
        // Both slides take 150 ms; showing also refetches the backpack through animateGiftY.
        animateGiftY(0, 150);
    }

    public void hideAnimate() {
        animateGiftY(getViewHeight(), 150);

    }

    public void transGiftY(float y) {

        // Moves the panel directly, e.g. while dragging, without changing the shown state;
        // reaching 0 starts the click-reset timer.
        if (y == 0) {
            startTimer();
        }
        parentView.setTranslationY(y);
    }

    public void animateGiftY(float y, long duration) {
        // Values strictly between 0 and the panel height only move the panel. Sliding to 0 marks
        // it shown and refetches the backpack; sliding to its full height marks it hidden and
        // closes the receiver picker, quantity picker and number pad.
        if (y == 0) {
            startTimer();
        }
        parentView.animate().translationY(y).setDuration(duration);
        if (y == 0) {
            canBackPress = false;
            refreshBagList();
        }
        if (y >= getViewHeight()) {
            canBackPress = true;
            if (receiverselectRL != null && receiverselectRL.getVisibility() == VISIBLE) {
                receiverselectRL.setVisibility(View.INVISIBLE);
            }
            if (scrollRL != null && scrollRL.getVisibility() == VISIBLE) {
                scrollRL.setVisibility(View.INVISIBLE);
            }


            if (numinputCL != null && numinputCL.getVisibility() == VISIBLE) {
                numinputCL.setVisibility(View.INVISIBLE);
            }
        }

    }

    private void refreshBagList() {
        if (!needBag) {
            return;
        }
        // Backpack fetch; only api_code "200" applies. isBagAdd is set after reAddBags so the
        // first rebuild does not remove entries from mAllGifts that were never added, then bagData
        // triggers onBagChange. Network failures are ignored.
        HttpUtils.getInstance(App.getApp()).get(NetConfig.HOST + "v5/user/backpack/list?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String content) {
                try {
                    BagListResponse info = new Gson().fromJson(content, BagListResponse.class);
                    if (info.getApi_code().equals("200")) {
                        ArrayList<BagGiftData> gifts = info.data;
                        reAddBags(gifts, false);
                        isBagAdd = true;
                        EventBus.getDefault().post(bagData);
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable e) {

            }
        });
    }


}
