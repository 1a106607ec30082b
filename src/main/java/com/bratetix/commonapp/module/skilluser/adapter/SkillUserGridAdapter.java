/*
 * Grid adapter for skill users that shows a loading footer wherever the list holds a null item,
 * and uses the footer's binding to ask for the next page. The base adapter creates normal cells,
 * and no item data is bound here. Only the footer gets special handling. The owner supplies the
 * load-more listener and clears the isLoadMore flag through setIsLoadMore once a page has arrived.
 */
package com.bratetix.commonapp.module.skilluser.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.user.skill.SkillUserItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class SkillUserGridAdapter extends BaseAdapter<SkillUserHolder, SkillUserItem> {
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;

    private int mItemWidth;
    private int nowModule = AdapterConstant.MODULE_SKILL_USER;
    private Activity mActivity;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Guards against repeated load requests: it stays true after the footer fires onLoadMore until
     * the owner clears it with setIsLoadMore(false).
     */
    private boolean isLoadMore = false;

    private int itemSpace;
    private int itemSpaceExtra;
    private int spanSize;

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the footer slot; any non-null item is a normal grid cell.
        SkillUserItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        } else {
            return LAYOUT_TYPE_NORMAL;
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else {
            return super.createItemView(parent, viewType);
        }
    }

    public SkillUserGridAdapter(Context mContext, ArrayList<SkillUserItem> list) {
        super(mContext, list);
    }

    @Override
    protected SkillUserHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new SkillUserHolder(itemView);
    }

    private View mainView;

    public void setMainView(View view) {
        this.mainView = view;
    }

    @Override
    protected void afterBindViewHolder(SkillUserHolder holder, int position) {
        SkillUserItem item = getItem(position);

        // The footer's width is forced to the main view's width, or to the screen width when no
        // main view was set.
        if (item == null) {
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();

            }

            // Every bind of the footer checks this flag, so scrolling the footer off and back on
            // screen calls onLoadMore only once per reset.
            if (isLoadMore == false) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
            return;
        }
    }
}
