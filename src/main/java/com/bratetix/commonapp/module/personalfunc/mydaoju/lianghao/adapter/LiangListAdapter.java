/*
 * Binds MyLiangHaoItem entries into rows inflated from item_my_lianghao_list, reusing LiangHolder.
 * A bound row shows the haoma text and marks active entries through the selected state of
 * iv_valid. It shows the remaining whole days as the grid adapter does, or the MLiangHao_txt_4
 * string when there is no expiration or the entry is not isLiangHao. Any tap on a row calls
 * activeHorse with the entry's id. A null item is a full-width load-more row. Row views are used
 * without null checks, so the list layout must provide tv_name, iv_valid, tv_day and tv_unit.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.MyLiangHaoListHelper;
import com.bratetix.commonapp.pojo.shop.lianghao.MyLiangHaoItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.DisplayUtil;

public class LiangListAdapter extends BaseAdapter<LiangHolder, MyLiangHaoItem> {
    private BaseActivity mActivity;
    private int nowModule = AdapterConstant.MODULE_LIANGHAO;
    /**
     * When set, its width is used for the load-more row instead of the screen width.
     */
    private View mainView;
    private int mItemWidth;
    private int spanSize;
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private MyLiangHaoListHelper myLiangHaoListHelper;

    public LiangListAdapter(Context context, ArrayList<MyLiangHaoItem> list) {
        super(context, list);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }


    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * Pass false after a page arrives so the next load-more row can request more.
     */
    public void setIsLoadMore(boolean isloadMore) {
        this.isLoadMore = isloadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_my_lianghao_list, parent, false);
    }

    @Override
    protected LiangHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new LiangHolder(view);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(LiangHolder holder, int realPosition) {
        MyLiangHaoItem item = getItem(realPosition);
        if (item != null) {
            holder.tv_name.setText(item.haoma_info.haoma);
            // Selected state, not visibility, carries the active flag here, so the view stays
            // visible in both states.
            if (item.active == 1) {
                holder.iv_valid.setSelected(true);
            } else {
                holder.iv_valid.setSelected(false);
            }
            if (item.haoma_info.isLiangHao()) {
                String nowdate = item.expiration;
                if (TextUtils.isEmpty(nowdate)) {
                    holder.tv_day.setText(getContext().getResources().getString(R.string.MLiangHao_txt_4));
                    holder.tv_unit.setVisibility(View.GONE);
                } else {
                    String formatDate = nowdate;
                    long now = DateUtil.getCurrentMS();
                    // Parsed expiration minus now, truncated to whole days: 50 hours left is
                    // 180,000,000 ms, giving 2; a past date gives a negative count that is clamped
                    // to 0.
                    long must = DateUtil.formatDate(formatDate, "yyyy-MM-dd HH:mm:ss");
                    long yushu = must - now;
                    yushu = yushu / (24 * 60 * 60 * 1000);
                    if (yushu < 0) {
                        yushu = 0;
                    }
                    holder.tv_day.setText("" + yushu);
                    holder.tv_unit.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_day.setText(getContext().getResources().getString(R.string.MLiangHao_txt_4));
                holder.tv_unit.setVisibility(View.GONE);
            }
            // There is no view-id dispatch here: any tap on the row activates the entry.
            holder.itemView.setOnClickListener(new ItemClickListener(item));
        } else {
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // The flag is raised before calling out, so rebinding the row during the load cannot
            // fire a second request.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private class ItemClickListener implements View.OnClickListener {

        private MyLiangHaoItem mItem;

        public ItemClickListener(MyLiangHaoItem myLiangHaoItem) {
            this.mItem = myLiangHaoItem;
        }

        @Override
        public void onClick(View view) {
            activeHorse(mItem.id);
        }
    }


    public void setListHelper(MyLiangHaoListHelper myLiangHaoListHelper) {
        this.myLiangHaoListHelper = myLiangHaoListHelper;
    }

    /**
     * Does nothing until setListHelper supplies a helper; this adapter never creates one.
     */
    private void activeHorse(String horseid) {
        if (myLiangHaoListHelper != null) {
            myLiangHaoListHelper.activeLiangHao(mActivity, horseid);
        }
    }
}
