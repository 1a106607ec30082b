/*
 * Grid-mode adapter for a user's skill entries. It inflates the shared skill row for real entries
 * and a loading footer for null entries, using the same SkillHolder for both. Binding only touches
 * the footer: it is stretched to a full row, and it asks the load-more listener for the next page
 * until setIsLoadMore(false) re-arms it. SkillListViewHelper sets it up through its setters before
 * installing it on the RecyclerView.
 */
package com.bratetix.commonapp.module.dynamic.user.skill;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

public class SkillGridAdapter extends BaseAdapter<SkillHolder, SkillEditItem> {
    private final static int LAYOUT_TYPE_LOADMORE = 0;
    private final static int LAYOUT_TYPE_NORMAL = 1;
    private int nowModule = AdapterConstant.MODULE_USER_SKILL;//当前模块
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Becomes true once the footer has requested a page and stays true until setIsLoadMore(false),
     * so rebinding the footer while that page loads does not call onLoadMore again.
     */
    private boolean isLoadMore = false;
    private TxtCache txtCache;
    private int spanSize;
    private Activity mActivity;
    private View mainView;
    private String mUserid;

    public SkillGridAdapter(Context context, ArrayList<SkillEditItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listener) {
        listLoadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the sentinel appended after the last item when another page can be
        // loaded; every non-null entry gets the normal layout.
        SkillEditItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_user_skill, parent, false);
    }

    @Override
    protected SkillHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new SkillHolder(view);
    }


    public void setUserInfo(String userid) {
        mUserid = userid;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(SkillHolder holder, int position) {
        SkillEditItem item = getItem(position);
        // Only the footer is handled here; for a non-null item this method returns without
        // changing the holder.
        if (item == null) {//LAYOUT_TYPE_LOADMORE
            // The footer width is forced so it covers the whole row; the screen width stands in
            // until a host view has been supplied.
            if (mainView == null) {
                //mainview还没有加载好，或者隐藏了
                DisplayMetrics metrics = DisplayUtil.getDisplayMetrics(getContext());
                holder.itemView.getLayoutParams().width = metrics.widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // First bind of the footer flips the guard and fires the listener; later binds before
            // a reset do nothing, and with no listener the guard still flips.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }


    private class ClickListener implements View.OnClickListener {

        private SkillEditItem mItem;

        public ClickListener(SkillEditItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Returns early when there is no user id; with a user id set it also reaches the end
            // without further action.
            if (mItem != null) {
                if (StringUtil.isEmptyOrNull(mUserid)) {
                    return;
                }
            }
        }
    }

}
