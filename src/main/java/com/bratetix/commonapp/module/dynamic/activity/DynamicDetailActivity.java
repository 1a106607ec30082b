/*
 * Shows one dynamic in detail (author, text, pictures or video cover, like state, up to three
 * likers and a paged comment list) and lets the user like it, comment, reply to, pass or delete
 * comments. Every data request goes through DynamicListHelper or CommentListHelper, and the
 * results come back as EventBus events handled on the main thread. The result handlers that carry
 * a dynamic id drop events for any other dynamic. refreshData resets paging and reissues all four
 * requests; it runs on start, on pull-down, after a like change and after a comment is added. The
 * comment being acted on is kept in mOperateCommentId between a dialog opening and its callback.
 */
package com.bratetix.commonapp.module.dynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.CheckLikeData;
import com.bratetix.commonapp.module.dynamic.DynamicDetailData;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.LikersData;
import com.bratetix.commonapp.module.dynamic.activity.dialog.SelfCommentDialog;
import com.bratetix.commonapp.module.dynamic.adapter.LikerAdapter;
import com.bratetix.commonapp.module.dynamic.comments.AddCommentOK;
import com.bratetix.commonapp.module.dynamic.comments.CommentDeleteOK;
import com.bratetix.commonapp.module.dynamic.comments.CommentListHelper;
import com.bratetix.commonapp.module.dynamic.comments.CommentListViewHelper;
import com.bratetix.commonapp.module.dynamic.comments.CommentsResultData;
import com.bratetix.commonapp.module.dynamic.comments.DeleteCommentReq;
import com.bratetix.commonapp.module.dynamic.comments.DeleteCommentTip;
import com.bratetix.commonapp.module.dynamic.comments.OpCommentReq;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.pojo.dynamic.CommentItem;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonapp.widget.view.dynamic.ninepic.DynamicNinePicView;
import com.bratetix.commonapp.widget.view.dynamic.sixpic.DynamicSixPicView;
import com.bratetix.commonapp.widget.view.edit.EditListener;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.AutoMeasureLinearLayoutManager;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnOffsetChangedListener so that the app bar's collapse state can gate
 * pull-to-refresh.
 */
public class DynamicDetailActivity extends BaseTitleActivity implements AppBarLayout.OnOffsetChangedListener {

    private EditParentView editParentView;
    private AppBarLayout appbar;

    private LinearLayout editLL;

    private ImageView iv_back;

    /**
     * First page index and comments per page, fixed in the constructor at 0 and 100; pageNo moves
     * from STARTPAGE as refreshes reset it and load-more advances it.
     */
    private final int STARTPAGE;
    private final int pageNum;
    private int pageNo;
    /**
     * Read from the DYNAMICID extra; every request uses it, and the event handlers compare
     * incoming ids against it.
     */
    private String mDynamicId;
    /**
     * Set only when a detail result arrives, so clicks on the cover or the author row do nothing
     * before the first load.
     */
    private DynamicItem mDynamic;

    private PullLayout pullView;

    private RelativeLayout userRL;

    private LinearLayout likersLL;
    private MyRecyclerView rv_liker;
    private TextView tv_like_count;
    private LikerAdapter mLikerAdapter;
    /**
     * Backing list for mLikerAdapter; it is replaced together with the adapter on every getLikers
     * call.
     */
    private ArrayList<User> mLikers;
    private ImageView iv_like;
    /**
     * Latest like state for this dynamic; doLike does nothing while this is null.
     */
    private CheckLikeData checkLikeData;

    private MyRecyclerView rv_comments;
    private ArrayList<CommentItem> mComments;

    private AvatarView avatarViewMin;
    private EditText et_comment;
    private TextView tv_publish;

    private DynamicListHelper dynamicListHelper;

    public AvatarView avatarView;
    public TextView tv_content;
    public TextView tv_name;
    public GenderView iv_gender;
    public LevelView levelView;
    public TextView tv_time;
    public DynamicNinePicView ninepicView;
    public DynamicSixPicView sixpicView;


    public RelativeLayout coverRL;
    public ImageView iv_cover;


    /**
     * Comment picked in the delete tip or the comment dialog; deleteComment and passComment act on
     * this id, not on the callback argument.
     */
    private String mOperateCommentId;
    private CommentListHelper commentlistHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private CommentListViewHelper commentListViewHelper;

    /**
     * From the ISSELFDYNAMIC extra, defaulting to false, and handed to the comment list view
     * helper.
     */
    private boolean isSelfDynamic;
    /**
     * Comment being replied to; null means a new top-level comment. It is cleared whenever the
     * keyboard hides.
     */
    private String mHuiFuCommentId;
    private DeleteCommentTip mDeleteCommentTip;
    private SelfCommentDialog selfCommentDialog;


    public DynamicDetailActivity() {
        STARTPAGE = 0;
        pageNum = 100;
        pageNo = STARTPAGE;
    }


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dynamicdetail);
    }

    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        mesureScreenHeight(editParentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so the handlers are already subscribed if the
        // base class runs the setup hooks, and with them the first requests, from there.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Both extras are read before afterOnCreate, which relies on the id.
        mDynamicId = intent.getStringExtra("DYNAMICID");
        isSelfDynamic = intent.getBooleanExtra("ISSELFDYNAMIC", false);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Without an id nothing can be loaded, so the screen closes before any request is made.
        if (StringUtil.isEmptyOrNull(mDynamicId)) {
            finish();
            return;
        }
        showSelfInfo();
        refreshData();

        editParentView.setEditView(et_comment);
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        editParentView = (EditParentView) this.findViewById(R.id.editParentView);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        editLL = (LinearLayout) findViewById(R.id.editLL);

        iv_back = (ImageView) findViewById(R.id.iv_back);

        pullView = (PullLayout) findViewById(R.id.pullView);

        avatarView = (AvatarView) findViewById(R.id.avatarView);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_gender = (GenderView) findViewById(R.id.iv_gender);
        levelView = (LevelView) findViewById(R.id.levelView);
        tv_time = (TextView) findViewById(R.id.tv_time);
        ninepicView = (DynamicNinePicView) findViewById(R.id.ninepicView);
        sixpicView = (DynamicSixPicView) findViewById(R.id.sixpicView);

        coverRL = (RelativeLayout) findViewById(R.id.coverRL);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);

        userRL = (RelativeLayout) findViewById(R.id.userRL);
        rv_liker = (MyRecyclerView) findViewById(R.id.rv_liker);
        likersLL = (LinearLayout) findViewById(R.id.likersLL);
        tv_like_count = (TextView) findViewById(R.id.tv_like_count);
        iv_like = (ImageView) findViewById(R.id.iv_like);

        rv_comments = (MyRecyclerView) findViewById(R.id.rv_comments);

        avatarViewMin = (AvatarView) findViewById(R.id.avatarViewMin);
        et_comment = (EditText) findViewById(R.id.et_comment);

        tv_publish = (TextView) findViewById(R.id.tv_publish);


    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The offset callback decides whether pull-down refresh is allowed.
        appbar.addOnOffsetChangedListener(this);


        iv_back.setOnClickListener(this);
        userRL.setOnClickListener(this);
        iv_like.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
        coverRL.setOnClickListener(this);

        // Only this view is null-checked, so a layout without the likers row skips its listener
        // instead of throwing.
        if (likersLL != null) {
            likersLL.setOnClickListener(this);
        }


        editParentView.setEditListener(new EditListener() {
            @Override
            public void onHide() {
                super.onHide();
                // Hiding the keyboard cancels a pending reply, so the next publish without
                // reopening the dialog posts a top-level comment.
                mHuiFuCommentId = null;
                setEditLLBottom(0);
            }

            @Override
            public void onShow(int keyboardHeight) {
                super.onShow(keyboardHeight);
                // Lifts the input bar by the keyboard height so it stays above the keyboard; for
                // example, an 800 px keyboard gives an 800 px bottom margin.
                setEditLLBottom(keyboardHeight);
            }
        });

        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                super.onHeading(pullToRefreshLayout);
                // Pull-down reloads the detail, the like state, the likers and the first comment
                // page.
                refreshData();
            }

        });

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-down is allowed only while the app bar is fully expanded: offset 0 enables it, and
        // any negative offset such as -120 during collapse disables it.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setCanPullFoot(false);//先设置不能下拉加载，第一次返回后会自动判断

        // The comment list is the view whose scroll position the pull layout tracks.
        pullView.setPullableView(rv_comments);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.coverRL:
                // Opens playback in video mode with vod_id as the path, the video cover, and the
                // author's haoma as ROOMNUMBER.
                if (mDynamic != null) {
                    Intent intent = new Intent();
                    intent.putExtra("DYNAMICID",mDynamic.id);
                    intent.putExtra("MODE2", WatchLiveActivity.MODE2_VIDEO);
                    intent.putExtra("VIDEOPATH", mDynamic.vod_id);
                    intent.putExtra("VIDEOCOVER", mDynamic.getVideoCover());
                    intent.putExtra("ROOMNUMBER", mDynamic.user.haoma);
                    WatchLiveActivity.startFrom(this,intent);
                }
                break;
            case R.id.userRL:
                // Author id comes from the loaded dynamic, so the row is inert until the detail
                // arrives.
                if (mDynamic == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("USERID", mDynamic.user.id);
                // The user info screen is reached through the router by its string key, with
                // USERID as the only extra.
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(this, intent);
                break;
            case R.id.iv_like:
                doLike();
                break;
            case R.id.tv_publish:
                doAddComment();
                break;
            case R.id.likersLL:
                showLikers();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (dynamicListHelper != null) {
            dynamicListHelper = null;
        }
        if (commentlistHelper != null) {
            commentlistHelper = null;
        }

        if (commentListViewHelper != null) {
            commentListViewHelper = null;
        }
        // Releases the edit listener and stops event delivery; registration happened in onCreate.
        editParentView.releaseListener();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fills the small avatar beside the input with the signed-in user's cached avatar, guizhu
     * level and VIP fields.
     */
    private void showSelfInfo() {
        UserCache userCache = UserCache.getInstance().getCache();
        avatarViewMin.setAvatarUrl(NetConfig.getAvatar(userCache.userid, userCache.update_avatar_time));
        avatarViewMin.setGuiZuLevel(userCache.guizhu);
        avatarViewMin.setVip(userCache.vip_util,userCache.viplevel);
    }

    private void setEditLLBottom(int bottom) {
        // The cast requires editLL to sit directly in a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editLL.getLayoutParams();
        layoutParams.bottomMargin = bottom;
        editLL.setLayoutParams(layoutParams);
    }

    private void refreshData() {
        // Resetting pageNo first makes the comment request fetch the first page, so a refresh
        // after paging starts the list over.
        pageNo = STARTPAGE;
        queryDynamicDetail();
        checkIsLike();
        getLikers();
        getComments();
    }


    private void queryDynamicDetail() {
        // One DynamicListHelper is created lazily and shared by the detail, like-check, like and
        // likers requests.
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getApplication());
        }
        dynamicListHelper.queryDynamicDetail(this, mDynamicId);
    }

    private void checkIsLike() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getApplication());
        }
        dynamicListHelper.checkIsLike(mDynamicId);
    }


    /**
     * Keeps the result for doLike and switches the like icon between its liked and not-liked
     * bitmaps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckResult(CheckLikeData checkLikeData) {
        if (mDynamicId.equals(checkLikeData.dynamicid)) {
            this.checkLikeData = checkLikeData;
            if (checkLikeData.islike) {
                //已经点过赞了
                iv_like.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.like_on));
            } else {
                iv_like.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.like_no));
            }
        }
    }


    private void showLikers() {
        Intent intent = new Intent();
        intent.putExtra("DYNAMICID", mDynamicId);
        RouterManager.getActivityRouter("DYNAMICLIKERSACTIVITY").startActivity(this, intent);
    }

    private void doLike() {
        if (checkLikeData == null) {
            return;
        }
        iv_like.setEnabled(false);//进行喜欢和取消喜欢的时候不可点击，防止多次同时提交
        // The stored state picks the request: liked leads to unlike, not liked leads to like. The
        // button is re-enabled in onNotifyDynamic.
        if (checkLikeData.islike) {
            dynamicListHelper.unLikeDynamic(this, mDynamicId);
        } else {
            dynamicListHelper.likeDynamic(this, mDynamicId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDynamic(NotifyDynamicData event) {
        // A like change for this dynamic reloads everything and then re-enables the like button
        // that doLike disabled.
        if (mDynamicId.equals(event.dynamicId)) {
            refreshData();
            iv_like.setEnabled(true);
        }
    }

    private void doAddComment() {
        if (commentlistHelper == null) {
            commentlistHelper = new CommentListHelper(getApplication());
        }
        // Sends whatever text the box holds, together with the reply target if one was picked; the
        // box is cleared as soon as the request is issued, before any result arrives.
        String content = et_comment.getText().toString();
        commentlistHelper.addComment(this, mDynamicId, content, mHuiFuCommentId);
        hideSoftInput(et_comment);
        et_comment.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddComment(AddCommentOK addCommentOK) {
        // A comment added to this dynamic reloads the whole screen from the first comment page.
        if (mDynamicId.equals(addCommentOK.dynamicid)) {
            refreshData();
        }
    }


    /**
     * Creates a fresh list and adapter on each call and attaches them to rv_liker, so every
     * refresh starts with an empty liker row.
     */
    private void initLikerList() {
        mLikers = new ArrayList<>();
        mLikerAdapter = new LikerAdapter(this, mLikers);
        // 0: horizontal orientation
        rv_liker.setLayoutManager(new AutoMeasureLinearLayoutManager(this, 0, false));
        rv_liker.setAdapter(mLikerAdapter);
    }

    private void getLikers() {
        initLikerList();
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getApplication());
        }
        dynamicListHelper.getLikers(0, 3, mDynamicId);//显示3个
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikersResult(LikersData likersData) {
        if (mDynamicId.equals(likersData.dynamicid)) {
            // The count line shows the total likenum from the result, which can exceed the number
            // of avatars shown.
            String tipformat = getResources().getString(R.string.dynamic_detail_likenum);
            tv_like_count.setText(String.format(tipformat, likersData.likenum));
            mLikers.clear();

            if (!ListUtil.isEmptyOrNull(likersData.likers)) {
                int size = likersData.likers.size();
                for (int i = 0; i < size; i++) {
                    // At most three likers are kept even if more arrive; with five, indexes 0 to 2
                    // are added and the loop stops at 3.
                    if (i >= 3) {
                        break;
                    }
                    mLikers.add(likersData.likers.get(i));
                }
            }
            mLikerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the liker list, the comment list and its view helper are created once and then
     * reused, so refreshes refill the same mComments.
     */
    private void initCommentList() {
        if (mComments == null) {
            mComments = new ArrayList<>();
        }

        if (commentListViewHelper == null) {
            commentListViewHelper = new CommentListViewHelper(this);
            commentListViewHelper.setNowModule(AdapterConstant.MODULE_DYNAMICCOMMENTS);
            commentListViewHelper.setList(mComments);
            commentListViewHelper.setListView(rv_comments);
            commentListViewHelper.setTopView(appbar);
            commentListViewHelper.setIsSelfDynamic(isSelfDynamic);
            // Load-more from the view helper ends up in loadmoreData.
            commentListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            commentListViewHelper.initAdapter();
        }
    }

    /**
     * Caches one listener, so every call returns the same instance.
     */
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
        // With no helper, no comment page was ever requested, so there is nothing to continue.
        if (commentlistHelper == null) {
            return;
        }
        // CommentListHelper computes the next page from the comments already held and the page
        // size.
        pageNo = CommentListHelper.getNextPageNo(mComments, pageNum);
        getComments();
    }

    private void getComments() {
        initCommentList();
        if (commentlistHelper == null) {
            commentlistHelper = new CommentListHelper(getApplication());
        }

        // Asks for one page of up to pageNum comments; the reply arrives as CommentsResultData.
        commentlistHelper.getComments(pageNo, pageNum, mDynamicId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentsListResult(CommentsResultData data) {
        // Comments of another dynamic (another open detail screen) are ignored.
        if (!mDynamicId.equals(data.dynamicid)) {
            return;
        }
        // The pull layout, paging values and new rows all go to the view helper, which applies
        // them to mComments and the list.
        commentListViewHelper.operateGetList(pullView, mComments, pageNo, pageNum, STARTPAGE, data.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynanmicDetialResult(DynamicDetailData dynamicDetailData) {
        // Results for other dynamics are ignored. An empty detail result for this one closes it.
        if (!mDynamicId.equals(dynamicDetailData.dynamicid)) {
            return;
        }
        if (dynamicDetailData.dynamic == null) {
            finish();
        } else {
            // Kept for the cover and author-row clicks.
            mDynamic = dynamicDetailData.dynamic;
            showDynamic();
        }
    }

    private void showDynamic() {
        User user = mDynamic.user;
        // Picture dynamics show whichever picture views exist and hide the video cover.
        if (mDynamic.isPic()) {
            if (ninepicView != null) {
                ninepicView.setVisibility(View.VISIBLE);
                int width = DisplayUtil.getDisplayMetrics(DynamicDetailActivity.this).widthPixels;
                // Each nine-grid cell is a third of the screen width; for example, a 1080 px
                // screen gives 360 px cells.
                int childImageViewWidth = width / 3;
                ninepicView.setActivity(DynamicDetailActivity.this);

                ninepicView.setImags(childImageViewWidth, mDynamic);
            }
            if (sixpicView != null) {
                sixpicView.setVisibility(View.VISIBLE);
                sixpicView.setActivity(DynamicDetailActivity.this);

                sixpicView.setImags(mDynamic);
            }
            coverRL.setVisibility(View.GONE);
        } else if (mDynamic.isVideo()) {
            // Video dynamics hide the picture views and show the cover, which is also the tap
            // target for playback.
            if (ninepicView != null) {
                ninepicView.setVisibility(View.GONE);
            }
            if (sixpicView != null) {
                sixpicView.setVisibility(View.GONE);
            }
            coverRL.setVisibility(View.VISIBLE);
            String live_banner = user.live_banner;
            // The cover falls back to the author's live_banner and is replaced by the first
            // thumbnail when any exist.
            String coverurl = live_banner;
            ArrayList<String> imgs_thumb = mDynamic.getImgs_thumb();
            if (!ListUtil.isEmptyOrNull(imgs_thumb)) {
                coverurl = imgs_thumb.get(0);
            }
            ImageUtil.showUrl(DynamicDetailActivity.this, iv_cover, NetConfig.getImageUrl(coverurl));
        }
        // Author details are filled for every type; a dynamic that is neither picture nor video
        // leaves the media views as they were.
        avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
        avatarView.setGuiZuLevel(user.guizhu);
        avatarView.setVip(user.vip_util,user.viplevel);
        tv_name.setText(user.nickname);
        iv_gender.setGender(user.gender);
        levelView.setLevel(user.rank_id);
        long ms = mDynamic.getCreateTimeMS();
        // Creation time is passed to DateUtil in milliseconds with a full date-time pattern.
        tv_time.setText(DateUtil.getFixedTime(App.getApp().getResources(), ms, "yyyy-MM-dd HH:mm:ss"));

        tv_content.setText(mDynamic.content);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommentRequest(DeleteCommentReq req) {
        // A delete request raised from the comment list opens the confirm tip for that comment.
        showDeleteCommentTip(req.commentid);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpCommentRequest(OpCommentReq req) {
        // Other comment actions open the dialog that offers pass, reply and delete.
        showOpCommentTip(req.isDynamicSelf, req.commentid);
    }

    private void showDeleteCommentTip(String commentid) {
        mOperateCommentId = commentid;
        // Created once; later calls only update mOperateCommentId and show the tip again, so
        // confirming always deletes the latest requested comment.
        if (mDeleteCommentTip == null) {
            mDeleteCommentTip = new DeleteCommentTip(DynamicDetailActivity.this);
            mDeleteCommentTip.setListener(new DeleteCommentTip.Listener() {
                @Override
                public void onConfirm() {
                    deleteComment();
                }
            });
        }
        mDeleteCommentTip.show();
    }

    private void showOpCommentTip(boolean isSelfDynamic, String commentid) {
        mOperateCommentId = commentid;
        if (selfCommentDialog == null) {
            selfCommentDialog = new SelfCommentDialog(DynamicDetailActivity.this);
            selfCommentDialog.setListener(new SelfCommentDialog.Listener() {
                @Override
                public void onPass(String commentid) {
                    passComment();
                }

                @Override
                public void onHuiFu(String commentid) {
                    // Picking reply stores the target and, 500 ms later, focuses the input and
                    // opens the keyboard; hiding the keyboard afterwards clears the target again.
                    mHuiFuCommentId = commentid;
                    runAbsHandler(new Runnable() {
                        @Override
                        public void run() {
                            et_comment.requestFocus();
                            SysUtil.showSoftInput(et_comment);
                        }
                    }, 500);

                }

                @Override
                public void onDelete(String commentid) {
                    deleteComment();
                }
            });
        }
        // The id and owner flag are set before every show because the dialog instance is reused.
        selfCommentDialog.setCommentId(commentid);
        selfCommentDialog.setDynamicSelf(isSelfDynamic);
        selfCommentDialog.show();
    }

    private void deleteComment() {
        if (StringUtil.isEmptyOrNull(mOperateCommentId)) {
            //没有要删除的 评论
            return;
        }
        if (commentlistHelper == null) {
            commentlistHelper = new CommentListHelper(getApplication());
        }
        // A successful delete comes back as CommentDeleteOK.
        commentlistHelper.deleteComment(this, mDynamicId, mOperateCommentId);
    }

    private void passComment() {
        if (StringUtil.isEmptyOrNull(mOperateCommentId)) {
            //没有要审核的 评论
            return;
        }
        if (commentlistHelper == null) {
            commentlistHelper = new CommentListHelper(getApplication());
        }
        // Asks the comment helper to pass the selected comment on this dynamic.
        commentlistHelper.passComment(this, mDynamicId, mOperateCommentId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommentOK(CommentDeleteOK commentDeleteOK) {
        // Removes the deleted comment locally instead of reloading, matching by comment id.
        if (ListUtil.isEmptyOrNull(mComments)) {
            return;
        }
        for (CommentItem item : mComments) {
            try {
                if (item.id.equals(commentDeleteOK.commentid)) {
                    // The break right after remove matters: advancing the for-each loop over a
                    // changed ArrayList would throw ConcurrentModificationException.
                    mComments.remove(item);
                    commentListViewHelper.notifyAdapter();
                    pullView.setCanPullFoot(false);
                    break;
                }
            } catch (Exception e) {
            }
        }

    }


}
