/*
 * Shows one user's skill in detail: a banner with the cover image and an optional video, price,
 * order count, rating, a voice clip, the owner's profile card and a paged list of comments, with a
 * floating bottom bar for ordering and private chat. Skill info comes from the intent, or is
 * requested through SkillHelper when absent. Skill info, user info, comment pages and follow
 * changes all arrive as EventBus events on the main thread, and each handler drops events whose
 * skill type or user id differ from this screen's. Registration with EventBus happens in onCreate
 * before super.onCreate and is undone in onDestroy. The bottom bar slides away while the list is
 * dragged or the app bar collapses, and slides back on idle, at full expansion, or through a
 * delayed Handler message.
 */
package com.bratetix.commonapp.module.user.skill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.user.skill.UserSkillListData;
import com.bratetix.commonapp.module.dynamic.user.skill.comment.CommentListViewHelper;
import com.bratetix.commonapp.module.dynamic.user.skill.comment.SkillCommentListData;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.skill.SkillCommentItem;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.videopreview.VideoPreviewActivity;
import com.bratetix.commonapp.widget.activity.web.H5SingleActivity;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.detail.uservoice.UserVoiceView;
import com.bratetix.commonbase.adapter.base.BaseBannerAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;
import lib.viewpager.banner.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSkillDetailActivity extends BaseRouterActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Value of msg.what that MyHandler treats as a request to slide the bottom bar back in;
     * hideBottomFloat(true) posts it.
     */
    private static final int MSG_DELAY_SHOW_BOTTOMFLOAT = 0;
    private ImageView iv_back;
    private TextView tv_title;
    private ConvenientBanner cb_skill;
    private SkillBannerAdapter mBannerAdapter;
    private TextView tv_skillname;
    private TextView tv_price;
    private TextView tv_balancename;
    private TextView tv_num;
    private TextView tv_unit;
    private TextView tv_jie_num;
    private RatingBar rb_pingfen;
    private TextView tv_pingfen;
    private MyRecyclerView rv_comments;
    private PullLayout pullView;
    private AppBarLayout appbar;
    private String mUserid;
    private String mSkillType;
    private String selfUserId;
    private SkillEditItem mSkillInfo;
    private ArrayList<SkillBannerItem> mSkillBanners;

    private SkillHelper skillHelper;
    private ArrayList<SkillCommentItem> mComments;
    /**
     * First page index handed to the comment list helper; refreshData also resets pageNo to 0, the
     * same value.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 10;
    /**
     * Page index of the next comment request: reset to 0 by refreshData and recomputed from the
     * loaded comments by loadmoreData.
     */
    private int pageNo = 0;
    private CommentListViewHelper commentListViewHelper;
    /**
     * Separate SkillHelper for comment requests. Until the first getComments call it stays null,
     * and loadmoreData uses that to ignore load-more before any page was asked for.
     */
    private SkillHelper commentlistHelper;
    private UserVoiceView userVoiceView;
    private ListLoadMoreListener listLoadMoreListener;
    private LinearLayout bottomFloatLL;
    private ImageView iv_follow;
    private ImageView iv_private;
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Slide duration in milliseconds; the delayed re-show waits twice this, 500 ms.
     */
    private int animdur = 250;
    /**
     * True while the bottom bar is slid away or sliding away; hide and show both return early when
     * the bar is already in the requested state.
     */
    boolean isHideingBottomFloat = false;
    private FollowView follwStatusView;
    private TextView tv_usernumber;
    private TextView tv_username;
    private ImageView iv_useravatar;
    private RelativeLayout userRL;
    private UserHelper userHelper;
    private User mUserInfo;
    /**
     * When true, tapping the profile card finishes this screen instead of opening the user info
     * screen again.
     */
    private boolean isFromUserInfo;
    private TxtCache mTxtCache;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_userskill_detail);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // A SKILLINFO extra wins: the skill type is then read from it, and the SKILLTYPE extra is
        // used only when no skill object was passed.
        mSkillInfo = (SkillEditItem) intent.getSerializableExtra("SKILLINFO");
        mUserid = intent.getStringExtra("USERID");
        if (mSkillInfo == null) {
            mSkillType = intent.getStringExtra("SKILLTYPE");
        } else {
            mSkillType = mSkillInfo.getSkillType();
        }
        isFromUserInfo = intent.getBooleanExtra("ISFROMUSERINFO", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Viewing one's own skill hides the order and chat bar; INVISIBLE keeps its layout space.
        selfUserId = UserCache.getInstance().getCache().userid;
        if (selfUserId.equals(mUserid)) {
            if (bottomFloatLL != null) {
                bottomFloatLL.setVisibility(View.INVISIBLE);
            }
        } else {
            if (bottomFloatLL != null) {
                bottomFloatLL.setVisibility(View.VISIBLE);
            }
        }
        if (userVoiceView != null) {
            userVoiceView.initViews();
        }
        // If no skill info was passed, showSkillInfo starts a query and refreshData returns at
        // once, so comments load only after onDynamicListResult supplies the skill.
        showSkillInfo();
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        cb_skill = (ConvenientBanner) findViewById(R.id.cb_skill);
        tv_skillname = (TextView) findViewById(R.id.tv_skillname);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_balancename = (TextView) findViewById(R.id.tv_balancename);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_unit = (TextView) findViewById(R.id.tv_unit);
        tv_jie_num = (TextView) findViewById(R.id.tv_jie_num);
        rb_pingfen = (RatingBar) findViewById(R.id.rb_pingfen);
        tv_pingfen = (TextView) findViewById(R.id.tv_pingfen);
        rv_comments = (MyRecyclerView) findViewById(R.id.rv_comments);
        pullView = (PullLayout) findViewById(R.id.pullView);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        userVoiceView = (UserVoiceView) findViewById(R.id.userVoiceView);

        bottomFloatLL = (LinearLayout) findViewById(R.id.bottomFloatLL);
        iv_follow = (ImageView) findViewById(R.id.iv_follow);
        iv_private = (ImageView) findViewById(R.id.iv_private);
        follwStatusView = (FollowView) findViewById(R.id.follwStatusView);

        tv_usernumber = (TextView) findViewById(R.id.tv_usernumber);
        tv_username = (TextView) findViewById(R.id.tv_username);
        iv_useravatar = (ImageView) findViewById(R.id.iv_useravatar);
        userRL = (RelativeLayout) findViewById(R.id.userRL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        TxtCache cache = TxtCache.getCache(getApplication());
        // The balance label text comes from the cached text settings, not from a string resource.
        tv_balancename.setText(cache.k_balance_name);
        // Only pull-down refresh is enabled; further comment pages are fetched through the
        // load-more listener instead.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
        pullView.setPullableView(rv_comments);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        appbar.addOnOffsetChangedListener(this);
        iv_follow.setOnClickListener(this);
        iv_private.setOnClickListener(this);
        userRL.setOnClickListener(this);
        // Pulling the header restarts the comment list from page 0.
        pullView.setPullListener(new PullLayout.PullListener() {

            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                super.onHeading(pullToRefreshLayout);
                refreshData();
            }
        });
        // Dragging hides the bar without scheduling a re-show; it comes back once scrolling
        // settles to idle.
        rv_comments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    showBottomFloat();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideBottomFloat(false);
                }
            }
        });
        follwStatusView.setOnClickListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is allowed only when the app bar is fully expanded, offset 0.
        pullView.setCanPullHead(verticalOffset == 0);
        if (bottomFloatLL != null) {
            if (verticalOffset == 0) {
                showBottomFloat();
            } else {
                // Each offset change cancels and reposts the delayed show, so the bar returns 500
                // ms after the app bar stops moving even if it stays collapsed.
                hideBottomFloat(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_follow:
                // The order button opens a web page whose URL carries the skill type, the session
                // token, the viewer's id and the skill owner's id; ordering one's own skill only
                // shows a toast.
                if (mUserid.equals(UserCache.getInstance().getCache().userid)) {
                    showToastShort(getResources().getString(R.string.paidan_self_tip));
                } else {
                    Intent intent = new Intent();
                    UserCache cache = UserCache.getInstance().getCache();
                    intent.putExtra("URL", NetConfig.HOST + NetConfig.genEditOrderUrl(mSkillType, cache.token, null, null, cache.userid, mUserid));
                    H5SingleActivity.startFrom(this, intent);
                }
                break;
            case R.id.iv_private:
                // Chat needs the loaded profile because the nickname is passed to the chat screen;
                // before onUserInfoResult arrives the tap does nothing.
                if (!StringUtil.isEmptyOrNull(mUserid) && mUserInfo != null) {
                    if (mUserid.equals(UserCache.getInstance().getCache().userid)) {
                        showToastShort(getResources().getString(R.string.private_self_tip));
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("USERID", mUserid);
                        intent.putExtra("NICKNAME", mUserInfo.nickname);
                        RouterManager.getActivityRouter("CHATACTIVITY").startActivity(this, intent);
                    }
                }
                break;
            case R.id.follwStatusView:
                followClick();
                break;
            case R.id.userRL:
                if (isFromUserInfo) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("USERID", mUserid);
                    RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(this, intent);
                }
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // User info is requested on every resume, so the profile card and follow state are redrawn
        // after returning from other screens.
        queryUserInfo();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (userVoiceView != null) {
            userVoiceView.release();
        }
        super.onDestroy();
    }

    private void querySkillInfo() {
        // Without a skill type there is nothing to ask for, and the screen keeps its empty views.
        if (StringUtil.isEmptyOrNull(mSkillType)) {
            return;
        }
        if (skillHelper == null) {
            skillHelper = new SkillHelper(getApplication());
        }
        skillHelper.getUserSkills(mUserid, mSkillType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(UserSkillListData event) {
        // Events that arrive while the screen is inactive, or that carry another skill type or
        // user id, are ignored; only a non-empty list is used.
        if (!isActive) {
            return;
        }
        if (StringUtil.isEmptyOrNull(event.skilltype)) {
            return;
        }
        if (!event.skilltype.equals(mSkillType)) {
            return;
        }
        //此处检查返回的id和请求的是不是一致
        if (!event.userid.equals(mUserid)) {
            return;
        }
        if (ListUtil.isEmptyOrNull(event.list)) {
            return;
        }
        // Only the first returned skill is shown; loading it also starts the first comment page.
        mSkillInfo = event.list.get(0);
        showSkillInfo();
        refreshData();
    }

    private void showSkillInfo() {
        if (mSkillInfo == null) {
            querySkillInfo();
            return;
        }
        tv_title.setText(mSkillInfo.skill_name);
        // Banner items are built once. The cover always comes first, and a second video item is
        // added only when skill_video is non-empty, giving one or two pages. Both point at the
        // skill object present at build time.
        if (mSkillBanners == null) {
            mSkillBanners = new ArrayList<>();
            SkillBannerItem item = new SkillBannerItem();
            item.isvideo = false;
            item.realinfo = mSkillInfo;
            mSkillBanners.add(item);
            if (!StringUtil.isEmptyOrNull(mSkillInfo.skill_video)) {
                item = new SkillBannerItem();
                item.isvideo = true;
                item.realinfo = mSkillInfo;
                mSkillBanners.add(item);
            }
        }
        if (mBannerAdapter == null) {
            // The adapter and indicator are set up once; the indicator gets one dot per banner
            // item, for example two for cover plus video, and looping is off.
            mBannerAdapter = new SkillBannerAdapter(this, mSkillBanners);
            cb_skill.setAdapter(mBannerAdapter);
            cb_skill.setPageIndicatorOrientation(ConvenientBanner.PageIndicatorOrientation.HORIZONTAL);
            cb_skill.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.BOTTOM, ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            cb_skill.setPageIndicatorVisible(true);
            cb_skill.setPageIndicator(new int[]{R.drawable.shape_indicator_no, R.drawable.shape_indicator_on}, mSkillBanners.size());
            cb_skill.setCanLoop(false);
        }
        tv_skillname.setText(mSkillInfo.skill_name);
        tv_price.setText(mSkillInfo.price);
        tv_num.setText(mSkillInfo.unit_num);
        tv_unit.setText(mSkillInfo.price_unit);
        // The order count is inserted into a localized format string.
        tv_jie_num.setText(String.format(getResources().getString(R.string.userskill_detail_jiedannum), mSkillInfo.ordernum));
        tv_pingfen.setText(mSkillInfo.getShowPingFen());
        rb_pingfen.setRating(mSkillInfo.getShowPingFenF());
        if (userVoiceView != null) {
            // The voice view gets the owner id together with the skill's voice field.
            userVoiceView.setVoiceInfo(mUserid, mSkillInfo.skill_radio);
        }
    }

    private void queryUserInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.queryOtherInfoWithId(mUserid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(OtherUserData event) {
        if (!isActive) {
            return;
        }
        // Only the profile of this screen's user is taken.
        if (mUserid.equals(event.userid)) {
            mUserInfo = event.user;
            showUserInfo();
        }
    }

    private void showUserInfo() {
        // The avatar URL is built from the user id and the avatar update time.
        ImageUtil.showUrl(this, iv_useravatar, NetConfig.getAvatar(mUserid, mUserInfo.update_avatar_time));
        tv_username.setText(mUserInfo.nickname);
        if (mTxtCache == null) {
            mTxtCache = TxtCache.getCache(getApplication());
        }
        // The number label combines the cached name for user numbers with this user's number
        // through a format string.
        tv_usernumber.setText(String.format(getResources().getString(R.string.userskill_detail_usernumber_format), mTxtCache.usernumber_name, mUserInfo.haoma));
        follwStatusView.setData(mUserInfo.isFollow());
    }

    private void refreshData() {
        if (mSkillInfo == null) {
            return;
        }
        // Refresh always goes back to the first page.
        pageNo = 0;
        getComments();
    }

    /**
     * Created lazily on the first comment request. mComments is both handed to the helper here and
     * passed again to operateGetList, so both work on one list.
     */
    private void initCommentList() {
        if (mComments == null) {
            mComments = new ArrayList<>();
        }
        if (commentListViewHelper == null) {
            commentListViewHelper = new CommentListViewHelper(this);
            commentListViewHelper.setNowModule(AdapterConstant.MODULE_SKILL_CCOMMENTS);
            commentListViewHelper.setList(mComments);
            commentListViewHelper.setListView(rv_comments);
            commentListViewHelper.setTopView(appbar);
            // The listener is cached, so repeated calls hand over the same instance.
            commentListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            commentListViewHelper.initAdapter();
        }
    }

    private ListLoadMoreListener newLoadMoreListener() {
        if (listLoadMoreListener == null) {
            listLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreData();
                }
            };
        }
        return listLoadMoreListener;
    }

    private void loadmoreData() {
        if (commentlistHelper == null) {
            return;
        }
        // SkillHelper derives the next page index from how many comments are loaded and the page
        // size of 10.
        pageNo = SkillHelper.getNextPageNoComment(mComments, pageNum);
        getComments();
    }

    private void getComments() {
        initCommentList();
        if (commentlistHelper == null) {
            commentlistHelper = new SkillHelper(getApplication());
        }
        commentlistHelper.getComments(pageNo, pageNum, mSkillType, mUserid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentsListResult(SkillCommentListData event) {
        if (mSkillInfo == null) {
            return;
        }
        // Comment pages are matched against the skill type of the current skill object and against
        // the owner id, so replies to other screens' requests are dropped.
        if (!event.skill.equals(mSkillInfo.getSkillType())) {
            return;
        }
        //此处检查返回的id和请求的是不是一致
        if (!event.userid.equals(mUserid)) {
            return;
        }
        // The pull layout, the shared list, the current and first page numbers, and the new items
        // are all passed to the list helper.
        commentListViewHelper.operateGetList(pullView, mComments, pageNo, pageNum, STARTPAGE, event.list);
    }

    private void followClick() {
        if (mUserInfo == null) {
            return;
        }
        // userHelper exists here because mUserInfo is set only after queryUserInfo created it. The
        // follow state from the loaded profile decides whether this call unfollows or follows.
        if (mUserInfo.isFollow()) {
            userHelper.unfollowUser(this, mUserid);
        } else {
            userHelper.followUser(this, mUserid, "5");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        // A follow change for this user is written into the cached profile, and the card is
        // redrawn without a new query; it is ignored until the profile is loaded.
        if (mUserid.equals(event.userid) && mUserInfo != null) {
            mUserInfo.is_follow = event.isfollow;
            showUserInfo();
        }
    }

    /**
     * One banner page: the flag picks the video cover and play overlay, and the skill object
     * provides the image fields and the video address.
     */
    private class SkillBannerItem implements Serializable {
        public boolean isvideo;
        public SkillEditItem realinfo;
    }

    private class SkillBannerAdapter extends BaseBannerAdapter<Holder, SkillBannerItem> {

        public SkillBannerAdapter(Context context, ArrayList<SkillBannerItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_skill_banner, parent, false);
        }

        @Override
        public Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            SkillBannerItem item = getItem(position);
            // Video items show the video cover and the overlay; cover items hide the overlay with
            // INVISIBLE.
            if (item.isvideo) {
                ImageUtil.showUrl(getContext(), holder.iv_img, NetConfig.getImageUrl(item.realinfo.skill_video_cover));
                holder.videoRL.setVisibility(View.VISIBLE);
            } else {
                ImageUtil.showUrl(getContext(), holder.iv_img, NetConfig.getImageUrl(item.realinfo.skill_cover));
                holder.videoRL.setVisibility(View.INVISIBLE);
            }
            // Every item gets a click listener on the overlay, but VideoListener only opens the
            // preview for video items.
            holder.videoRL.setOnClickListener(new VideoListener(item));
        }
    }

    private class VideoListener implements View.OnClickListener {
        private SkillBannerItem mItem;

        public VideoListener(SkillBannerItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            if (mItem.isvideo) {
                // The preview screen is opened with the skill's video field.
                VideoPreviewActivity.startFrom(UserSkillDetailActivity.this, mItem.realinfo.skill_video);
            }
        }
    }

    public class Holder extends ViewHolder {
        public ImageView iv_img;
        public RelativeLayout videoRL;

        public Holder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            videoRL = (RelativeLayout) itemView.findViewById(R.id.videoRL);
        }
    }

    /**
     * Holds the activity only weakly and stops when it has been collected; otherwise it turns the
     * delayed message into showBottomFloat.
     */
    private class MyHandler extends Handler {
        private WeakReference<UserSkillDetailActivity> mActivity;

        public MyHandler(UserSkillDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity == null) {
                return;
            }
            if (mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_DELAY_SHOW_BOTTOMFLOAT:
                    showBottomFloat();
                    break;
            }

        }
    }

    /**
     * With autoshow, any pending re-show is removed first, so only one delayed show is ever
     * queued, 500 ms after the last call. The bar then slides down by twice its height, for
     * example 240 px for a 120 px bar, unless it is already hidden.
     */
    private void hideBottomFloat(boolean autoshow) {
        if (bottomFloatLL != null) {
            if (autoshow) {
                mHandler.removeMessages(MSG_DELAY_SHOW_BOTTOMFLOAT);
                mHandler.sendEmptyMessageDelayed(MSG_DELAY_SHOW_BOTTOMFLOAT, animdur * 2);
            }
            if (isHideingBottomFloat == true) {
                return;
            }
            isHideingBottomFloat = true;
            bottomFloatLL.animate().translationY(bottomFloatLL.getHeight() * 2).setDuration(animdur);
        }
    }

    /**
     * Does nothing unless the bar was hidden; otherwise it slides back to translation 0 over 250
     * ms.
     */
    private void showBottomFloat() {
        if (bottomFloatLL != null) {
            if (isHideingBottomFloat == false) {
                return;
            }
            isHideingBottomFloat = false;
            bottomFloatLL.animate().translationY(0).setDuration(animdur);
        }
    }
}
