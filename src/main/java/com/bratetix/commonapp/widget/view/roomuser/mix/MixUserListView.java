/*
 * Shows a room's user lists in a panel with five tabs: online users, ShouHu, GuiZu, FG and private
 * mic. The panel's layout is inflated only the first time it is shown. The public show methods
 * store the room number, slide the panel in and register it with EventBus, select a tab through
 * showListView, and query the other lists so their tab counts fill in. List queries go through
 * helper objects, and their results come back as EventBus events; each @Subscribe handler checks
 * the room number and updates the shared ArrayList behind its RecyclerView. The mic list is the
 * exception and uses a direct callback instead. Each list keeps its own page counter, which is
 * reset to STARTPAGE on refresh, and hiding animates the panel out before unregistering and
 * notifying the UserClickListener.
 */
package com.bratetix.commonapp.widget.view.roomuser.mix;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.shop.activity.fansgroup.FGInfoHelper;
import com.bratetix.commonapp.module.userlist.fgusers.FGUserListData;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.module.userlist.roomuser.GuiZuListData;
import com.bratetix.commonapp.module.userlist.roomuser.RoomOnlineListData;
import com.bratetix.commonapp.module.userlist.roomuser.RoomUserListHelper;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.widget.dialog.web.ShouHuHelpTip;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuListViewHelper;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuListViewHelper;
import com.bratetix.commonapp.widget.view.roomuser.mix.adapter.MicUserResponse;
import com.bratetix.commonapp.widget.view.roomuser.mix.adapter.MprMicUserAdapter;
import com.bratetix.commonapp.widget.view.roomuser.mix.adapter.ShouHuAdapter;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserListViewHelper;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view is its own OnClickListener, so a single switch in onClick handles the backdrop, the
 * five tabs, the help row and the two open/renew buttons.
 */
public class MixUserListView extends LinearLayout implements View.OnClickListener {


    /**
     * LAYOUT_TYPE_NORMAL is the only type for which the count setters update tab titles and
     * refreshGuiZuSelf reloads. LAYOUT_TYPE_DOUHUO lays out the non-paged ShouHu list
     * horizontally.
     */
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private static final int LAYOUT_TYPE_DOUHUO = 2;

    /**
     * The same listener is handed to every list helper and adapter when they are created, and it
     * also receives onShow, onClose, onClickKaiTong and onClickKaiShouHu. Set it before the first
     * show, because helpers keep the value they got at creation.
     */
    private UserClickListener listener;

    /**
     * This must be set before any list query runs. The helpers, RoomHelper, ShouHuHelpTip and the
     * mic callback's runOnUiThread all dereference it.
     */
    private BaseActivity mActivity;
    /**
     * realView is non-null once init() has inflated the layout, and loadRealView uses it as its
     * run-once guard.
     */
    private View realView;
    private RoomUserListHelper listHelper;//查询在线用户列表
    private RoomUserListHelper roomShouHuListHelper;// 查询守护列表
    private FGInfoHelper fgInfoHelper; //查询粉丝团列表

    private MyRecyclerView rv_shouhulist;

    private TextView tv_fglist;// 粉丝

    private MyRecyclerView rv_list_guizu;// 骑士列表
    private TextView tv_guizulist; //骑士
    private MyRecyclerView rv_userlist; //游客

    private TextView tv_userlist;// 游客
    private View line_userlist;
    private TextView tv_kaiguizu;//开通骑士
    private MyRecyclerView rv_list_fg; //粉丝列表
    private TextView tv_shouhulist;//守护
    private View line_shouhulist; //守护下面的线条
    private LinearLayout shouhuhelpLL; //守护说明
    private LinearLayout balanceLL;// 余额
    private LinearLayout shouhulistLL;// 守护列表
    private PullLayout pullView_shouhu;// 守护刷新控件
    private PullLayout pullView_guizu;// 骑士刷新控件

    private PullLayout pullView_user;// 游客刷新控件
    private LinearLayout contentLL;    // 收纳列表
    private RelativeLayout parentRL; //全屏父布局的relativelayout

    private TextView tv_balancename;
    private TextView tv_balance;
    private TextView tv_jifen;
    private TextView tv_kaishouhu;
    private ShouHuHelpTip shouHuHelpTip;//守护说明
    private ShouHuAdapter mShouHuAdapter;
    private ShouHuListViewHelper shouhuListViewHelper;
    private ListLoadMoreListener shouhuLoadMoreListener;
    private GuiZuListViewHelper guizuListViewHelper;
    private ListLoadMoreListener guizhuLoadMoreListener;
    private UserListViewHelper fgListViewHelper;//粉丝团列表助手
    private RoomUserListHelper roomGuiZuListHelper;
    private UserListViewHelper userListViewHelper;// 游客列表助手
    private ListLoadMoreListener listLoadMoreListener;

    /**
     * Each list is passed by reference to its helper or adapter, and the event handlers change it
     * in place, so these references must not be replaced after setup.
     */
    private ArrayList<RoomUser> mShouHuUsers;// 守护列表
    private ArrayList<RoomUser> mGuiZuUsers;// 骑士列表
    private ArrayList<RoomUser> mFGUserList;// 粉丝团列表
    private ArrayList<RoomUser> mUserList;//游客列表

    private MprMicUserAdapter micUserAdapter;
    /**
     * micList only backs the adapter until the first mic result arrives, because getMicUserList
     * then hands the adapter response.data through setList.
     */
    private ArrayList<RoomUser> micList;
    private MyRecyclerView rvMprMic;
    private PullLayout pvMprMic;
    private TextView tvPrivateMic;
    /**
     * These count strings are cached so that init() can reapply values set before the layout
     * existed. A null or empty value is stored as "0".
     */
    private String mShouHuNum;
    private String mGuiZuNum;
    private String mFGUserNum;
    private String mUserNum;

    private boolean isAnchor;
    private boolean isMpr;
    /**
     * While lazyLoad is true, the XML constructors only hide the view and leave inflation to the
     * first show. Nothing in this class changes the flag.
     */
    private boolean lazyLoad = true;

    private String mRoomNumber;

    private int layoutType = LAYOUT_TYPE_NORMAL;//布局样式
    /**
     * isShow is true from showListView until realHide. onUserResult and the refresh*Self methods
     * check it, so they do nothing while the panel is hidden.
     */
    private boolean isShow = false;
    /**
     * Duration in milliseconds of both the slide-in and the slide-out animation.
     */
    private long dur = 250;
    /**
     * The hide listener is created once and reused by every hideView call.
     */
    private Animator.AnimatorListener mHideListener;

    /**
     * Pages are 1-based and hold pageNum (10) entries. pageNo belongs to the online-user list, and
     * each of the other paged lists has its own counter below.
     */
    private final int STARTPAGE = 1;
    private final int pageNum = 10;
    private int pageNo = STARTPAGE;
    private int pageNoShouHu = STARTPAGE;//当前请求的守护列表页数
    private int pageNoGuiZhu = STARTPAGE;//当前请求的骑士列表页数
    private int pageNoMic = STARTPAGE;//当前请求的麦上页数


    /**
     * This constructor reads no XML attributes, so layoutType stays LAYOUT_TYPE_NORMAL. It only
     * hides the view, and inflation waits for the first show.
     */
    public MixUserListView(Context context) {
        super(context);
        setVisibility(View.INVISIBLE);
    }

    /**
     * The layout type has to be read before init() can run, because init() and the count setters
     * branch on layoutType.
     */
    public MixUserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        if (lazyLoad) {
            setVisibility(View.INVISIBLE);
        } else {
            init();
        }
    }


    public MixUserListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        if (lazyLoad) {
            setVisibility(View.INVISIBLE);
        } else {
            init();
        }
    }

    public MixUserListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        if (lazyLoad) {
            setVisibility(View.INVISIBLE);
        } else {
            init();
        }
    }

    /**
     * Reads the panel's custom attributes, falling back to the given default style and resource.
     * The TypedArray is recycled once the single value has been read.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MixUserListView, defStyleAttr, defStyleRes);
        // The mixuserlistview_layout_type attribute gives the layout type, NORMAL (1) by default.
        // DOUHUO is 2.
        layoutType = a.getInteger(R.styleable.MixUserListView_mixuserlistview_layout_type, LAYOUT_TYPE_NORMAL);
        a.recycle();
    }

    /**
     * Inflates the layout at most once. Any exception from init() is caught and ignored, so the
     * show path carries on with whatever views were bound.
     */
    private void loadRealView() {
        if (realView != null) {
            return;
        }

        try {
            init();
        } catch (Exception e) {

        }
    }

    /**
     * inflate() is called with attachToRoot set to true, so it returns this view, and realView
     * therefore refers to the panel itself.
     */
    private void init() {

        this.realView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mix_roomuser, this, true);

        // parentRL, contentLL and rvMprMic are used without null checks, so the layout must
        // contain them. Every other child is null-checked throughout the class.
        parentRL = (RelativeLayout) realView.findViewById(R.id.parentRL);

        tv_shouhulist = (TextView) realView.findViewById(R.id.tv_shouhulist);
        pullView_user = (PullLayout) realView.findViewById(R.id.pullView_user);
        line_shouhulist = realView.findViewById(R.id.line_shouhulist);

        tv_userlist = (TextView) realView.findViewById(R.id.tv_userlist);
        line_userlist = realView.findViewById(R.id.line_userlist);

        rv_shouhulist = (MyRecyclerView) realView.findViewById(R.id.rv_shouhulist);

        rv_list_guizu = (MyRecyclerView) realView.findViewById(R.id.rv_list_guizu);
        tv_guizulist = (TextView) realView.findViewById(R.id.tv_guizulist);

        rv_userlist = (MyRecyclerView) realView.findViewById(R.id.rv_userlist);

        tv_fglist = (TextView) realView.findViewById(R.id.tv_fglist);
        rv_list_fg = (MyRecyclerView) realView.findViewById(R.id.rv_list_fg);

        shouhuhelpLL = (LinearLayout) realView.findViewById(R.id.shouhuhelpLL);
        shouhulistLL = (LinearLayout) realView.findViewById(R.id.shouhulistLL);
        pullView_shouhu = (PullLayout) realView.findViewById(R.id.pullView_shouhu);
        pullView_guizu = (PullLayout) realView.findViewById(R.id.pullView_guizu);

        balanceLL = (LinearLayout) realView.findViewById(R.id.balanceLL);
        tv_balancename = (TextView) realView.findViewById(R.id.tv_balancename);
        tv_balance = (TextView) realView.findViewById(R.id.tv_balance);
        tv_jifen = (TextView) realView.findViewById(R.id.tv_jifen);
        tv_kaishouhu = (TextView) realView.findViewById(R.id.tv_kaishouhu);
        tv_kaiguizu = (TextView) realView.findViewById(R.id.tv_kaiguizu);
        contentLL = (LinearLayout) realView.findViewById(R.id.contentLL);
        tvPrivateMic = realView.findViewById(R.id.tvPrivateMic);
        pvMprMic = realView.findViewById(R.id.pvMprMic);
        rvMprMic = realView.findViewById(R.id.rvMprMic);

        // onClick has no case for contentLL, so a tap inside the content is consumed there and
        // never reaches parentRL's hide.
        parentRL.setOnClickListener(this);
        contentLL.setOnClickListener(this);//点到空白处不隐藏
        if (tv_shouhulist != null) {
            tv_shouhulist.setOnClickListener(this);
        }
        if (tv_userlist != null) {
            tv_userlist.setOnClickListener(this);

        }
        if (tv_fglist != null) {
            tv_fglist.setOnClickListener(this);
        }

        if (tv_guizulist != null) {
            tv_guizulist.setOnClickListener(this);
        }

        if (shouhuhelpLL != null) {
            shouhuhelpLL.setOnClickListener(this);

        }
        if (tv_kaishouhu != null) {
            tv_kaishouhu.setOnClickListener(this);
        }
        if (tv_kaiguizu != null) {
            tv_kaiguizu.setOnClickListener(this);
        }
        if (tvPrivateMic!=null){
            tvPrivateMic.setOnClickListener(this);
        }

        // The balance label and values are read from the caches once, at inflation. Nothing else
        // in this class updates them.
        TxtCache txt = TxtCache.getCache(App.getApp());
        if (tv_balancename != null) {
            tv_balancename.setText(String.format(getResources().getString(R.string.room_mixuserlist_balance_pre), txt.balance_name));
        }

        if (tv_balance != null) {
            tv_balance.setText(UserCache.getInstance().getCache().balance);
        }

        if (tv_jifen != null) {
            tv_jifen.setText(UserCache.getInstance().getCache().nengliang);
        }

        // Pulling the header reloads page 1 of the online users, and pulling the footer requests
        // the next page.
        if (pullView_user != null) {
            pullView_user.setPullListener(new PullLayout.PullListener() {
                @Override
                public void onHeading(PullLayout view) {
                    refreshUserData();
                }

                @Override
                public void onFooting(PullLayout view) {
                    loadmoreUserData();
                }
            });
        }

        // The ShouHu and GuiZu pull views are what switch those lists into paged mode (see
        // shouHuUsePageSplit and guiZhuUsePageSplit).
        if (pullView_shouhu != null) {
            pullView_shouhu.setPullListener(new PullLayout.PullListener() {
                @Override
                public void onHeading(PullLayout view) {
                    refreshShouHuSelf();
                }

                @Override
                public void onFooting(PullLayout view) {
                    loadmoreShouHu();
                }
            });
        }

        if (pullView_guizu != null) {
            pullView_guizu.setPullListener(new PullLayout.PullListener() {
                @Override
                public void onHeading(PullLayout view) {
                    refreshGuiZuSelf();
                }

                @Override
                public void onFooting(PullLayout view) {
                    loadmoreGuiZhu();
                }
            });
        }
        // The mic list only supports pull-to-refresh; its footer callback does nothing.
        if (pvMprMic!=null){
            pvMprMic.setPullListener(new PullLayout.PullListener() {
                @Override
                public void onHeading(PullLayout view) {
                    getMicUserList();
                }

                @Override
                public void onFooting(PullLayout view) {

                }
            });
        }

        // This branch matters only when init() runs from a constructor (lazyLoad false). On the
        // lazy path the constructor has already hidden the view.
        if (!lazyLoad) {
            setVisibility(View.INVISIBLE);
        }
        // Reapplies counts that may have been set before inflation. Each setter turns null into
        // "0" and does nothing outside LAYOUT_TYPE_NORMAL.
        setShouHuNum(mShouHuNum);
        setGuiZuNum(mGuiZuNum);
        setUserNum(mUserNum);

        // The mic adapter is set up on every inflation, whether or not the private mic tab is ever
        // shown.
        initMicUserList();

    }


    @Override
    public void onClick(View view) {
        // Tab views map to the indexes used by showListView: tv_guizulist to 0, tv_userlist to 1,
        // tv_shouhulist to 2, tv_fglist to 3 and tvPrivateMic to 4.
        switch (view.getId()) {
            case R.id.parentRL:
                hide();
                break;

            case R.id.tv_kaiguizu:// 开通骑士
                if (listener != null) {
                    listener.onClickKaiTong();
                }
                break;
            case R.id.tv_userlist:// 点击游客
                showListView(1);
                break;
            case R.id.tv_guizulist:// 点击
                showListView(0);
                break;

            case R.id.tv_shouhulist:// 点击
                showListView(2);
                break;
            case R.id.shouhuhelpLL:
                showShouHuHelp();
                break;
            case R.id.tv_kaishouhu:
                if (listener != null) {
                    listener.onClickKaiShouHu();
                }
                break;
            case R.id.tv_fglist:// 粉丝
                showListView(3);
                break;
            case R.id.tvPrivateMic:// 私聊麦位
                showListView(4);
                break;

        }
    }

    public void hide() {
        hideView();
    }

    /**
     * Returns false when it has consumed the back press by starting the hide, and true when the
     * panel is already hidden so the caller should handle back itself. Visibility only changes at
     * the end of the animation, so a second press during the hide also returns false.
     */
    public boolean canBackPress() {
        if (getVisibility() == View.VISIBLE) {
            hide();
            return false;
        }
        return true;
    }


    /**
     * @param what 0 骑士，1 游客 2 守护 3 粉丝团 4麦位
     */
    private void showListView(int what) {
        // The method ensures the layout exists, resets every tab to unselected with the normal
        // text size, and hides every list. The switch then turns on only the chosen tab. For
        // example, what = 2 shows the ShouHu title, underline, help row, balance row and list,
        // shows tv_kaishouhu only when isAnchor is false, and reloads page 1.
        loadRealView();
        isShow = true;
        // 骑士
        if (tv_guizulist != null) {
            tv_guizulist.setSelected(false);
            tv_guizulist.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_roomuserlist_toptxt));
        }

        View guiZuView = getGuiZuParent();
        if (guiZuView != null) {
            guiZuView.setVisibility(View.INVISIBLE);
        }

        if (balanceLL != null) {
            balanceLL.setVisibility(View.GONE);
        }
        if (tv_kaiguizu != null) {
            tv_kaiguizu.setVisibility(View.GONE);
        }

        // 游客

        if (tv_userlist != null) {
            tv_userlist.setSelected(false);
            tv_userlist.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_roomuserlist_toptxt));
        }
        if (line_userlist != null) {
            line_userlist.setVisibility(View.INVISIBLE);
        }
        if (pullView_user != null) {
            pullView_user.setVisibility(View.INVISIBLE);
        }
        // 守护
        if (tv_shouhulist != null) {
            tv_shouhulist.setSelected(false);
            tv_shouhulist.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_roomuserlist_toptxt));
        }
        if (line_shouhulist != null) {
            line_shouhulist.setVisibility(View.INVISIBLE);
        }

        if (shouhuhelpLL != null) {
            shouhuhelpLL.setVisibility(View.INVISIBLE);
        }
        if (tv_kaishouhu != null) {
            tv_kaishouhu.setVisibility(View.GONE);
        }

        View shouhuView = getShouHuParent();
        if (shouhuView != null) {
            shouhuView.setVisibility(View.INVISIBLE);
        }


        if (tv_fglist != null) {
            tv_fglist.setSelected(false);
            tv_fglist.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_roomuserlist_toptxt));
        }
        if (rv_list_fg != null) {
            rv_list_fg.setVisibility(View.INVISIBLE);
        }
        if (tvPrivateMic!=null){
            // The private mic tab is visible only if isMpr(true) was called before this show.
            tvPrivateMic.setVisibility(isMpr?View.VISIBLE:View.INVISIBLE);
            tvPrivateMic.setSelected(false);
            tvPrivateMic.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_roomuserlist_toptxt));
        }
        if (pvMprMic!=null){
            pvMprMic.setVisibility(View.INVISIBLE);
        }
        // A value outside 0 to 4 leaves every tab deselected and every list hidden, but onShow
        // still fires.
        switch (what) {

            case 0:// 骑士
                if (tv_guizulist != null) {
                    tv_guizulist.setSelected(true);
                    tv_guizulist.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_roomuserlist_toptxt_on));
                }
                guiZuView = getGuiZuParent();
                if (guiZuView != null) {
                    guiZuView.setVisibility(View.VISIBLE);
                }
                if (balanceLL != null) {
                    balanceLL.setVisibility(View.VISIBLE);
                }

                if (tv_kaiguizu != null) {
                    tv_kaiguizu.setVisibility(View.VISIBLE);
                }
                // The page is reset before the fetch, so switching to a tab always reloads from
                // the first page.
                pageNoGuiZhu = STARTPAGE;
                getGuiZuUsers();
                break;
            case 1:// 游客
                if (tv_userlist != null) {
                    tv_userlist.setSelected(true);
                    tv_userlist.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_roomuserlist_toptxt_on));
                }
                if (line_userlist != null) {
                    line_userlist.setVisibility(View.VISIBLE);
                }
                if (pullView_user != null) {
                    pullView_user.setVisibility(View.VISIBLE);
                }
                // This call must come after pullView_user is made visible, because queryUserList
                // returns early while that view is hidden.
                refreshUserData();
                break;
            case 2:// 守护
                if (tv_shouhulist != null) {
                    tv_shouhulist.setSelected(true);
                    tv_shouhulist.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_roomuserlist_toptxt_on));
                }
                if (line_shouhulist != null) {
                    line_shouhulist.setVisibility(View.VISIBLE);
                }
                if (shouhuhelpLL != null) {
                    shouhuhelpLL.setVisibility(View.VISIBLE);
                }
                if (balanceLL != null) {
                    balanceLL.setVisibility(View.VISIBLE);
                }
                shouhuView = getShouHuParent();
                if (shouhuView != null) {
                    shouhuView.setVisibility(View.VISIBLE);
                }
                if (tv_kaishouhu != null) {
                    if (isAnchor) {
                        tv_kaishouhu.setVisibility(View.GONE);
                    } else {
                        tv_kaishouhu.setVisibility(View.VISIBLE);
                    }
                }
                pageNoShouHu = STARTPAGE;
                getShouHuUsers();
                break;
            case 3: // 粉丝团
                if (tv_fglist != null) {
                    tv_fglist.setSelected(true);
                    tv_fglist.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_roomuserlist_toptxt_on));
                }
                if (rv_list_fg != null) {
                    rv_list_fg.setVisibility(View.VISIBLE);
                }
                // getFGUsers sets up the FG list only when rv_list_fg is visible, which the lines
                // above have just ensured.
                getFGUsers();
                break;
            case 4:
                if (tvPrivateMic!=null){
                    tvPrivateMic.setSelected(true);
                    tvPrivateMic.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_roomuserlist_toptxt_on));
                }
                if (pvMprMic!=null){
                    pvMprMic.setVisibility(View.VISIBLE);
                }
                getMicUserList();
                break;
        }

        // onShow fires on every tab switch, not only when the panel first opens.
        if (listener != null) {
            listener.onShow();

        }
    }

    public void setActivity(BaseActivity activity) {
        this.mActivity = activity;
    }

    public void setAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    /**
     * Stores the flag that showListView reads to show or hide the private mic tab.
     */
    public void isMpr(boolean isMpr) {
        this.isMpr = isMpr;
    }

    /**
     * 显示游客列表
     *
     * @param roomnumber
     */
    public void showUserList(String roomnumber) {
        // The room number must be stored before showListView, because the queries it starts read
        // mRoomNumber. The three tab views below are used without null checks, so the layout must
        // contain them.
        this.mRoomNumber = roomnumber;
        showView();
        showListView(1);

        tv_shouhulist.setVisibility(View.GONE);
        tv_guizulist.setVisibility(View.VISIBLE);
        tv_userlist.setVisibility(View.VISIBLE);

        // These queries fill in the counts of the other tabs. Non-paged ShouHu and GuiZu lists
        // whose parent view is hidden return without making a request.
        getShouHuUsers();
        getGuiZuUsers();
        getFGUsers();
        getMicUserList();

    }

    /**
     * 只显示守护
     *
     * @param roomnumber
     */
    public void showShouHuList(String roomnumber) {
        // showView starts no query, so setting the room number after it is still in time for
        // showListView.
        showView();
        this.mRoomNumber = roomnumber;
        showListView(2);

        tv_shouhulist.setVisibility(View.VISIBLE);
        tv_guizulist.setVisibility(View.GONE);
        tv_userlist.setVisibility(View.GONE);

        // getShouHuUsers is left out here because showListView(2) has already requested the ShouHu
        // list.
        getGuiZuUsers();
        getFGUsers();
        getMicUserList();

    }

    /**
     * 显示骑士列表
     *
     * @param roomnumber
     */
    public void showGuiZuList(String roomnumber) {
        this.mRoomNumber = roomnumber;
        showView();
        // Case 0 of showListView has already loaded the GuiZu list, so only the remaining lists
        // are queried below.
        showListView(0);

        tv_shouhulist.setVisibility(View.GONE);
        tv_guizulist.setVisibility(View.VISIBLE);
        tv_userlist.setVisibility(View.VISIBLE);

        getShouHuUsers();
        getFGUsers();
        getMicUserList();
    }

    /**
     * Unlike the other show methods, this one does not change which tab titles are visible, so the
     * previous arrangement stays.
     */
    public void showFGList(String roomnumber) {
        this.mRoomNumber = roomnumber;
        showView();
        showListView(3);
        getGuiZuUsers();
        getShouHuUsers();
        getMicUserList();
    }

    /**
     * The content is placed 1.5 times its own height below its final position at half opacity,
     * then animated back into place. Before the first layout pass getHeight() returns 0, so the
     * first show after inflation only fades in.
     */
    private void showView() {
        loadRealView();
        contentLL.setTranslationY(contentLL.getHeight() * 1.5f);
        contentLL.setAlpha(0.5f);
        try {
            // EventBus throws when a subscriber registers twice, and the catch turns a repeated
            // show into a no-op for registration.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }

        setVisibility(View.VISIBLE);
        // ViewPropertyAnimator keeps its listener between animations, so clearing it stops the
        // hide listener from running realHide at the end of this show animation.
        contentLL.animate().setListener(null).alpha(1.0f).translationY(0).setDuration(dur);
    }

    public void hideView() {
        // The content slides down by its own height while fading to half opacity, and the hide
        // finishes when the animation ends. contentLL is not null-checked, so this requires the
        // layout to be inflated.
        contentLL.animate().alpha(0.5f).translationY(contentLL.getHeight()).setDuration(dur).setListener(newHideListener());
    }

    private Animator.AnimatorListener newHideListener() {
        if (mHideListener == null) {
            mHideListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Both end and cancel finish the hide, so an interrupted hide still
                    // unregisters the panel and notifies the listener.
                    realHide();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    realHide();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
        }
        return mHideListener;
    }


    /**
     * The panel is unregistered inside a try/catch because it may never have been registered.
     * Clearing isShow makes onUserResult and the refresh*Self methods ignore later calls.
     */
    private void realHide() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        this.setVisibility(View.INVISIBLE);
        isShow = false;
        if (listener != null) {
            listener.onClose();
        }
    }


    private void refreshUserData() {
        pageNo = STARTPAGE;
        queryUserList();
    }

    private void loadmoreUserData() {
        if (listHelper == null) {
            return;
        }

        // RoomUserListHelper works out the next page number from the users already loaded and the
        // page size.
        pageNo = RoomUserListHelper.getNextOnlinePageNo(mUserList, pageNum);

        queryUserList();
    }
    /**
     * Runs the same query as refreshUserData: it resets the shared pageNo and queries the
     * online-user list.
     */
    private void refreshMicUserData() {
        pageNo = STARTPAGE;
        queryUserList();
    }

    /**
     * Uses the same next-page calculation on mUserList as loadmoreUserData.
     */
    private void loadmoreMicUserData() {
        if (listHelper == null) {
            return;
        }

        pageNo = RoomUserListHelper.getNextOnlinePageNo(mUserList, pageNum);

        queryUserList();
    }

    /**
     * A query is sent only while the online tab's pull view is visible. The adapter and request
     * helper are created on first use, and the result arrives later as a RoomOnlineListData event.
     */
    private void queryUserList() {
        if (pullView_user == null) {
            return;
        }
        if (pullView_user.getVisibility() != View.VISIBLE) {
            return;
        }
        initUserList();
        if (listHelper == null) {
            listHelper = new RoomUserListHelper(App.getApp());
        }

        listHelper.getRoomAllUserList(pageNo, pageNum, mRoomNumber);
    }

    /**
     * The helper is built once and binds mUserList to rv_userlist together with the listener and
     * load-more hook that exist at that moment.
     */
    private void initUserList() {
        if (rv_userlist == null) {
            return;
        }
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(mActivity);
            userListViewHelper.setNowModule(AdapterConstant.MODULE_ROOM_ONLINE);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_userlist);
            userListViewHelper.setListener(listener);
            userListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            userListViewHelper.initAdapter();
        }
    }

    /**
     * The load-more callback is created once and reused, and it routes into the same path as the
     * footer pull.
     */
    private ListLoadMoreListener newLoadMoreListener() {
        if (listLoadMoreListener == null) {
            listLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreUserData();
                }
            };
        }
        return listLoadMoreListener;
    }

    /**
     * The handler runs on the main thread. It ignores results while hidden or for another room,
     * and otherwise hands the page to userListViewHelper together with the current pageNo and
     * pageNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserResult(RoomOnlineListData event) {
        if (!isShow) {
            return;
        }
        if (event.roomnumber.equals(mRoomNumber)) {
            userListViewHelper.operateGetList(pullView_user, mUserList, pageNo, pageNum, 1, event.list);
        }
    }

    /**
     * Lets the owner drop the EventBus registration, for example at teardown while the panel is
     * still registered.
     */
    public void release() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    /**
     * External refreshes only reach lists in non-paged mode, because each refresh method returns
     * early when its pull view exists.
     */
    public void refresh() {
        refreshShouHu();
        refreshGuiZu();
    }

    /**
     * The ShouHu list is reloaded from page 1, but only while the panel is shown.
     */
    private void refreshShouHuSelf() {
        if (!isShow) {
            return;
        }
        pageNoShouHu = STARTPAGE;//刷新到第1页
        getShouHuUsers();
    }

    /**
     * In paged mode this returns without reloading, which leaves reloads to the user's
     * pull-to-refresh.
     */
    public void refreshShouHu() {
        if (shouHuUsePageSplit()) {
            return;
        }
        refreshShouHuSelf();
    }

    /**
     * Reloads GuiZu page 1, but only while the panel is shown and the layout type is
     * LAYOUT_TYPE_NORMAL.
     */
    private void refreshGuiZuSelf() {
        if (!isShow) {
            return;
        }
        if (layoutType != LAYOUT_TYPE_NORMAL) {
            return;
        }
        pageNoGuiZhu = STARTPAGE;

        getGuiZuUsers();
    }

    public void refreshGuiZu() {
        if (guiZhuUsePageSplit()) {
            return;
        }
        refreshGuiZuSelf();
    }

    /**
     * Null or empty becomes "0", and the value is formatted into the tab title, so "12" fills the
     * ShouHu title's placeholder with 12. Outside LAYOUT_TYPE_NORMAL neither the cache nor the
     * title changes.
     */
    public void setShouHuNum(String num) {
        if (layoutType != LAYOUT_TYPE_NORMAL) {
            return;
        }
        if (StringUtil.isEmptyOrNull(num)) {
            this.mShouHuNum = "0";
        } else {
            this.mShouHuNum = num;
        }
        if (tv_shouhulist != null) {
            tv_shouhulist.setText(String.format(getResources().getString(R.string.room_mixuserlist_title_shouhu), this.mShouHuNum));
        }
    }

    public void setGuiZuNum(String num) {
        if (layoutType != LAYOUT_TYPE_NORMAL) {
            return;
        }
        if (StringUtil.isEmptyOrNull(num)) {
            this.mGuiZuNum = "0";
        } else {
            this.mGuiZuNum = num;
        }

        if (tv_guizulist != null) {
            tv_guizulist.setText(String.format(getResources().getString(R.string.room_mixuserlist_title_guizu), this.mGuiZuNum));
        }
    }

    /**
     * Paging mode depends only on whether the layout contains the ShouHu pull view.
     */
    private boolean shouHuUsePageSplit() {
        return pullView_shouhu != null;
    }

    /**
     * The GuiZu list works the same way and is paged only when pullView_guizu exists.
     */
    private boolean guiZhuUsePageSplit() {
        return pullView_guizu != null;
    }

    public void setUserNum(String num) {
        if (layoutType != LAYOUT_TYPE_NORMAL) {
            return;
        }
        if (StringUtil.isEmptyOrNull(num)) {
            this.mUserNum = "0";
        } else {
            this.mUserNum = num;
        }

        if (tv_userlist != null) {
            tv_userlist.setText(String.format(getResources().getString(R.string.room_mixuserlist_title_user), this.mUserNum));
        }
    }


    /**
     * The FG count follows the same rules as the other setters, but init() does not reapply it.
     */
    public void setFGUserNumber(String num) {
        if (layoutType != LAYOUT_TYPE_NORMAL) {
            return;
        }
        if (StringUtil.isEmptyOrNull(num)) {
            this.mFGUserNum = "0";
        } else {
            this.mFGUserNum = num;
        }

        if (tv_fglist != null) {
            tv_fglist.setText(String.format(getResources().getString(R.string.room_mixuserlist_title_fg), this.mFGUserNum));
        }
    }


    /**
     * Returns without a request when there is no list container, and in non-paged mode also when
     * the container is hidden. In paged mode it requests even while the tab is hidden, so the
     * count can still update. The list is set up before the request so the result event has
     * somewhere to go.
     */
    private void getShouHuUsers() {
        if (getShouHuParent() == null) {
            return;
        }
        if (getShouHuParent().getVisibility() != View.VISIBLE && !shouHuUsePageSplit()) {
            return;
        }
        initShouHuList();
        if (roomShouHuListHelper == null) {
            roomShouHuListHelper = new RoomUserListHelper(mActivity.getApplication());
        }
        // Paged mode requests page pageNoShouHu of size pageNum, and the other mode requests the
        // whole list at once.
        if (shouHuUsePageSplit()) {
            roomShouHuListHelper.getRoomGuardList(mRoomNumber, pageNoShouHu, pageNum);
        } else {
            roomShouHuListHelper.getRoomGuardList(mRoomNumber);
        }

    }

    /**
     * The footer pull and the list's load-more hook both come here, so the next page is derived
     * from the ShouHu users already loaded.
     */
    private void loadmoreShouHu() {
        pageNoShouHu = RoomUserListHelper.getNextOnlinePageNo(mShouHuUsers, pageNum);
        getShouHuUsers();
    }

    /**
     * This handler is not gated on isShow, so results for the current room update the list and
     * count even while the panel is hidden. In non-paged mode the list is cleared, refilled and
     * redrawn in full. event.isGuard chooses the text of the open/renew button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouHuListResult(GuardListData event) {
        if (event.roomnumber.equals(mRoomNumber)) {
            if (shouHuUsePageSplit()) {
                shouhuListViewHelper.operateGetList(pullView_shouhu, mShouHuUsers, pageNoShouHu, pageNum, 1, event.list);
            } else {
                mShouHuUsers.clear();
                if (!ListUtil.isEmptyOrNull(event.list)) {
                    mShouHuUsers.addAll(event.list);
                }
                mShouHuAdapter.notifyDataSetChanged();
            }
            if (tv_kaishouhu != null) {
                if (event.isGuard) {
                    tv_kaishouhu.setText(getResources().getString(R.string.room_mixuserlist_shouhu_xu));
                } else {
                    tv_kaishouhu.setText(getResources().getString(R.string.room_mixuserlist_shouhu_kai));
                }
            }
            setShouHuNum(event.listNum());
        }
    }

    /**
     * The GuiZu helper is created once, bound to mGuiZuUsers and rv_list_guizu, and given the
     * load-more hook.
     */
    private void initGuiZuList() {
        if (getGuiZuParent() == null) {
            return;
        }
        if (mGuiZuUsers == null) {
            mGuiZuUsers = new ArrayList<>();
        }
        if (guizuListViewHelper == null) {
            guizuListViewHelper = new GuiZuListViewHelper(mActivity);
            guizuListViewHelper.setNowModule(AdapterConstant.MODULE_ROOM_GUIZULIST);
            guizuListViewHelper.setList(mGuiZuUsers);
            guizuListViewHelper.setGuiZuListener(listener);
            guizuListViewHelper.setListView(rv_list_guizu);
            guizuListViewHelper.setListLoadMoreListener(newGuiZhuLoadMoreListener());
            guizuListViewHelper.initAdapter();
        }

    }

    private ListLoadMoreListener newGuiZhuLoadMoreListener() {
        if (guizhuLoadMoreListener == null) {
            guizhuLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreGuiZhu();
                }
            };
        }
        return guizhuLoadMoreListener;
    }

    /**
     * The gate matches getShouHuUsers: non-paged requests need a visible container, while paged
     * requests go out regardless.
     */
    private void getGuiZuUsers() {
        if (getGuiZuParent() == null) {
            return;
        }
        if (getGuiZuParent().getVisibility() != View.VISIBLE && !guiZhuUsePageSplit()) {
            return;
        }
        initGuiZuList();
        if (roomGuiZuListHelper == null) {
            roomGuiZuListHelper = new RoomUserListHelper(mActivity.getApplication());
        }
        if (guiZhuUsePageSplit()) {
            roomGuiZuListHelper.getRoomGuiZuList(mRoomNumber, pageNoGuiZhu, pageNum);
        } else {
            roomGuiZuListHelper.getRoomGuiZuList(mRoomNumber);
        }
    }

    /**
     * The next GuiZu page is derived from the users already in mGuiZuUsers.
     */
    private void loadmoreGuiZhu() {
        pageNoGuiZhu = RoomUserListHelper.getNextOnlinePageNo(mGuiZuUsers, pageNum);
        getGuiZuUsers();
    }

    /**
     * The open/renew text depends on the current user's cached GuiZu level being above 0, not on
     * the event. Unlike the ShouHu handler, an empty listNum leaves the existing count in place
     * instead of setting "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuiZuListResult(GuiZuListData event) {
        if (event.roomnumber.equals(mRoomNumber)) {
            if (guiZhuUsePageSplit()) {
                guizuListViewHelper.operateGetList(pullView_guizu, mGuiZuUsers, pageNoGuiZhu, pageNum, 1, event.list);
            } else {
                guizuListViewHelper.operateGetList(mGuiZuUsers, event.list);
            }
            if (tv_kaiguizu != null) {
                if (UserCache.getInstance().getCache().getGuiZhuLevel() > 0) {
                    tv_kaiguizu.setText(getResources().getString(R.string.room_mixuserlist_guizu_xu));
                } else {
                    tv_kaiguizu.setText(getResources().getString(R.string.room_mixuserlist_guizu_kai));
                }
            }
            if (!StringUtil.isEmptyOrNull(event.listNum())) {
                setGuiZuNum(event.listNum());
            }
        }
    }

    /**
     * This helper gets no load-more listener, so the FG list has no paging.
     */
    private void initFGList() {
        if (rv_list_fg == null) {
            return;
        }
        if (mFGUserList == null) {
            mFGUserList = new ArrayList<>();
        }
        if (fgListViewHelper == null) {
            fgListViewHelper = new UserListViewHelper(mActivity);
            fgListViewHelper.setNowModule(20);
            fgListViewHelper.setList(mFGUserList);
            fgListViewHelper.setListView(rv_list_fg);
            fgListViewHelper.setListener(listener);
            fgListViewHelper.initAdapter();
        }
    }

    /**
     * The query goes out even when the FG tab is hidden so the count can update. The list helper
     * is created only once the tab has been visible, and until then onFGListResult just updates
     * the number.
     */
    private void getFGUsers() {
        if (rv_list_fg == null) {
            return;
        }
        if (rv_list_fg.getVisibility() == View.VISIBLE) {
            initFGList();
        }
        if (fgInfoHelper == null) {
            fgInfoHelper = new FGInfoHelper(mActivity.getApplication());
        }
        fgInfoHelper.queryFansList(mRoomNumber);
    }

    /**
     * The count is the size of the returned list, so 7 users set "7" and a null or empty list sets
     * "0". The list itself updates only if initFGList has already run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFGListResult(FGUserListData event) {
        if (event.roomnumber.equals(mRoomNumber)) {

            if (ListUtil.isEmptyOrNull(event.list)) {
                mFGUserNum = "0";
            } else {
                mFGUserNum = String.valueOf(event.list.size());
            }

            if (fgListViewHelper != null && mFGUserList != null) {
                fgListViewHelper.operateGetList(null, mFGUserList, 0, 1000, 0, event.list);
            }
            setFGUserNumber(mFGUserNum);

        }
    }

    /**
     * Paged mode uses ShouHuListViewHelper with a load-more hook. The other mode uses a plain
     * ShouHuAdapter over mShouHuUsers, laid out horizontally for LAYOUT_TYPE_DOUHUO and vertically
     * otherwise.
     */
    private void initShouHuList() {
        if (rv_shouhulist == null) {
            return;
        }
        if (mShouHuUsers == null) {
            mShouHuUsers = new ArrayList<>();
        }
        if (shouHuUsePageSplit()) {
            if (shouhuListViewHelper == null) {
                shouhuListViewHelper = new ShouHuListViewHelper(mActivity);
                shouhuListViewHelper.setNowModule(AdapterConstant.MODULE_ROOM_SHOUHULIST);
                shouhuListViewHelper.setGrid(false);
                shouhuListViewHelper.setList(mShouHuUsers);
                shouhuListViewHelper.setShouHuListener(listener);
                shouhuListViewHelper.setListView(rv_shouhulist);
                shouhuListViewHelper.setListLoadMoreListener(newShouHuLoadMoreListener());
                shouhuListViewHelper.initAdapter();
            }

        } else {
            if (mShouHuAdapter == null) {
                mShouHuAdapter = new ShouHuAdapter();
                mShouHuAdapter.setDataArr(mShouHuUsers);
                if (layoutType == LAYOUT_TYPE_DOUHUO) {
                    // 0 为横向排列
                    rv_shouhulist.setLayoutManager(new LinearLayoutManager(mActivity, 0, false));

                } else {
                    rv_shouhulist.setLayoutManager(new LinearLayoutManager(mActivity));
                }
                mShouHuAdapter.setListener(listener);
                rv_shouhulist.setAdapter(mShouHuAdapter);
            }
        }

    }

    private ListLoadMoreListener newShouHuLoadMoreListener() {
        if (shouhuLoadMoreListener == null) {
            shouhuLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreShouHu();
                }
            };
        }

        return shouhuLoadMoreListener;
    }

    /**
     * Helpers and adapters copy this value when they are created, so a listener set after a list
     * is initialised does not reach that list.
     */
    public void setListener(UserClickListener listener) {
        this.listener = listener;
    }


    /**
     * The help tip is created on first use and reused by every later tap.
     */
    private void showShouHuHelp() {
        if (shouHuHelpTip == null) {
            shouHuHelpTip = new ShouHuHelpTip(mActivity);
        }
        shouHuHelpTip.show();
    }

    /**
     * Returns the container that the tabs show and hide and that the fetch methods check: the pull
     * view when paging, otherwise shouhulistLL.
     */
    private View getShouHuParent() {
        if (pullView_shouhu != null) {
            return pullView_shouhu;
        }
        return shouhulistLL;
    }

    /**
     * The GuiZu list works the same way: the pull view when paging, otherwise the RecyclerView
     * itself.
     */
    private View getGuiZuParent() {
        if (pullView_guizu != null) {
            return pullView_guizu;
        }
        return rv_list_guizu;
    }

    /**
     * 初始化麦上用户UI及适配器
     */
    private void initMicUserList() {
        micList = new ArrayList<>();
        micUserAdapter = new MprMicUserAdapter(micList);
        rvMprMic.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMprMic.setAdapter(micUserAdapter);
        micUserAdapter.setEmptyView(R.layout.item_common_list_empty);
    }

    /**
     * 查询麦位用户和麦位用户列表
     */
    private void getMicUserList() {
        new RoomHelper(mActivity).mprPcPrivateMicList(mRoomNumber, new RoomHelper.MprMicUserCallback() {
            @Override
            public void onResult(MicUserResponse response) {

                mActivity.runOnUiThread(() -> {
                    pvMprMic.headFinish();
                    int size = ListUtil.isEmptyOrNull(response.data) ? 0 : response.data.size();
                    if (tvPrivateMic!=null){
                        tvPrivateMic.setText(String.format(getResources().getString(R.string.room_mixuserlist_private_mic), size));
                    }
                    micUserAdapter.setList(response.data);
                    micUserAdapter.notifyDataSetChanged();
                });
            }
        });
    }

}
