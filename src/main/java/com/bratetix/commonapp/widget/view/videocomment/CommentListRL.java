/*
 * Overlay panel that lists the comments of the dynamic set by initViews. show makes it visible,
 * registers it on EventBus, locks the pager and requests page STARTPAGE through CommentListHelper.
 * Replies are handled from CommentsResultData events on the main thread and handed to
 * CommentListViewHelper together with the current pageNo. Pulling the header reloads from the
 * first page, and load-more asks for the next page. hide, a click on the panel or a back press
 * while visible undoes what show did.
 */
package com.bratetix.commonapp.widget.view.videocomment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.comments.CommentListHelper;
import com.bratetix.commonapp.module.dynamic.comments.CommentListViewHelper;
import com.bratetix.commonapp.module.dynamic.comments.CommentsResultData;
import com.bratetix.commonapp.pojo.dynamic.CommentItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.viewpager.VerticalViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentListRL extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout parentRL;
    private PullLayout pullView;
    private MyRecyclerView rv_comments;
    private View mEditLL;
    private String mDynamicId;
    private BaseActivity mActivity;
    private VerticalViewPager mViewPager;

    private final int STARTPAGE = 0;
    /**
     * Page size of 100 items per request, also used to work out the next page number.
     */
    private final int pageNum = 100;
    /**
     * Shared by every request path and read again when a reply arrives, so it should still hold
     * the requested page by then.
     */
    private int pageNo = STARTPAGE;
    private ArrayList<CommentItem> mComments;
    private CommentListViewHelper commentListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private CommentListHelper commentlistHelper;

    public CommentListRL(Context context) {
        super(context);
        init();
    }

    public CommentListRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentListRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CommentListRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so parentRL is the panel and
        // its click listener covers the whole panel.
        parentRL = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_list, this, true);
        pullView = parentRL.findViewById(R.id.pullView);
        rv_comments = parentRL.findViewById(R.id.rv_comments);

        // Starts hidden; visibility then serves as the shown flag for canBackPress and refresh.
        setVisibility(INVISIBLE);

        // Footer pulling is disabled, so later pages are requested through the load-more listener
        // given to the list helper.
        pullView.setCanPullFoot(false);
        pullView.setPullableView(rv_comments);

        parentRL.setOnClickListener(this);

        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                super.onHeading(pullToRefreshLayout);
                pageNo = STARTPAGE;
                getComments();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                super.onFooting(pullToRefreshLayout);
                pageNo = CommentListHelper.getNextPageNo(mComments, pageNum);
                getComments();
            }
        });
    }


    @Override
    public void onClick(View v) {
        hide();
    }

    /**
     * Returns false when it used the back press to hide the panel, and true when the caller should
     * handle the back press itself.
     */
    public boolean canBackPress() {
        if (getVisibility() == VISIBLE) {
            hide();
            return false;
        } else {
            return true;
        }
    }

    public void setEditLL(View editLL) {
        mEditLL = editLL;
    }

    public void show(VerticalViewPager viewPager) {
        mViewPager = viewPager;
        setVisibility(VISIBLE);
        // EventBus throws when the same subscriber registers twice, so show and hide must
        // alternate.
        EventBus.getDefault().register(this);
        pageNo = STARTPAGE;
        getComments();
        if (mViewPager != null) {
            // Stops the pager from paging while the panel is open; hide allows it again.
            mViewPager.setCanScroll(false);
        }
        if (mEditLL != null) {
            mEditLL.setVisibility(VISIBLE);
        }
    }

    public void refresh() {
        if (getVisibility() == VISIBLE) {
            getComments();
        }
    }

    public void hide() {
        EventBus.getDefault().unregister(this);
        setVisibility(INVISIBLE);
        if (mViewPager != null) {
            mViewPager.setCanScroll(true);
        }
        if (mEditLL != null) {
            mEditLL.setVisibility(INVISIBLE);
        }
    }


    public void initViews(String dynamicid, BaseActivity activity) {
        mDynamicId = dynamicid;
        mActivity = activity;
    }

    public void release() {
        try {
            // Any exception from unregister is ignored, so release can be called during teardown
            // whatever the panel's state.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    private void initCommentList() {
        // The list and adapter helper are built on the first fetch and reused afterwards, so the
        // helper always works on the same mComments instance.
        if (mComments == null) {
            mComments = new ArrayList<CommentItem>();
        }
        if (commentListViewHelper == null) {
            commentListViewHelper = new CommentListViewHelper(mActivity);
            commentListViewHelper.setNowModule(AdapterConstant.MODULE_DYNAMICCOMMENTS);
            commentListViewHelper.setList(mComments);
            commentListViewHelper.setListView(rv_comments);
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
        // No request has been made yet, so there is no page to continue from.
        if (commentlistHelper == null) {
            return;
        }
        pageNo = CommentListHelper.getNextPageNo(mComments, pageNum);
        getComments();
    }

    private void getComments() {
        initCommentList();
        if (commentlistHelper == null) {
            // initViews must run first: mActivity supplies the Application here and the adapter
            // context, and mDynamicId is the request key.
            commentlistHelper = new CommentListHelper(mActivity.getApplication());
        }
        commentlistHelper.getComments(pageNo, pageNum, mDynamicId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentsListResult(CommentsResultData data) {
        // Comments of another dynamic (e.g. an open detail screen) are ignored.
        if (!mDynamicId.equals(data.dynamicid)) {
            return;
        }
        // pageNo is read when the reply arrives, not captured when the request was made.
        commentListViewHelper.operateGetList(pullView, mComments, pageNo, pageNum, STARTPAGE, data.list);
    }
}
