/*
 * Binds MyHorseItem entries into full-width rows showing a name, image, active marker and
 * remaining days; tapping a row activates the item through the list helper. A null item is the
 * load-more footer, sized to the main view's width or the screen width. The footer calls the
 * load-more listener once, until setIsLoadMore(false) re-arms it. Unlike the grid adapter, it sets
 * no expiry date text and has no renew action.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaListHelper;
import com.bratetix.commonapp.pojo.zuojia.MyHorseItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.DisplayUtil;

public class CarListAdapter extends BaseAdapter<CarHolder, MyHorseItem> {
    private BaseActivity mActivity;
    private int nowModule = 12;
    private int spanSize;
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private View mainView;
    private int mItemWidth;
    private MyZuoJiaListHelper myLiangHaoListHelper;

    public CarListAdapter(Context context, ArrayList<MyHorseItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener loadMoreListener) {
        this.listLoadMoreListener = loadMoreListener;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_my_car_list, parent, false);
    }

    @Override
    protected CarHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new CarHolder(convertView);
    }

    public void setMainView(View v) {
        this.mainView = v;
    }

    @Override
    protected void afterBindViewHolder(CarHolder vh, int positon) {
        MyHorseItem item = getItem(positon);
        if (item != null) {
            // tv_name, iv_valid and tv_day are used without null checks, so the row layout must
            // contain all three.
            vh.tv_name.setText(item.horse.name);
            // Activity is shown through the marker's selected state rather than its visibility.
            if (item.active == 1) {
                vh.iv_valid.setSelected(true);
            } else {
                vh.iv_valid.setSelected(false);
            }
            ImageUtil.showUrl(getContext(), vh.iv_car, NetConfig.getImageUrl(item.horse.images));
            String expiration = item.expiration;
            // An empty expiration falls back to the text for time 0, a past moment, so the count
            // below becomes 0.
            if (TextUtils.isEmpty(expiration)) {
                expiration = DateUtil.formatDate(0L, "yyyy-MM-dd HH:mm:ss");
            }
            // Whole days left, truncated: an expiry 1.9 days ahead shows 1, and any past expiry
            // goes negative and is clamped to 0.
            long day = (DateUtil.formatDate(expiration, "yyyy-MM-dd HH:mm:ss") - DateUtil.getCurrentMS()) / (1000 * 60 * 60 * 24);
            if (day < 0) {
                day = 0;
            }
            vh.tv_day.setText(String.valueOf(day));
            ItemClickListener itemClickListener = new ItemClickListener(item);
            vh.itemView.setOnClickListener(itemClickListener);
        } else {
            if (mainView == null) {
                vh.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                vh.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // The flag is set before the listener runs, so further binds of the same footer do not
            // request the page again; the view helper clears it after new data arrives.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    public void setListHelper(MyZuoJiaListHelper myLiangHaoListHelper) {
        this.myLiangHaoListHelper = myLiangHaoListHelper;
    }

    private void activeHorse(String horseid) {
        if (myLiangHaoListHelper != null) {
            myLiangHaoListHelper.activeZuoJia(mActivity, horseid);
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private MyHorseItem mItem;

        public ItemClickListener(MyHorseItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Every tap activates and nothing here renews; the call does nothing when no list
            // helper is set.
            activeHorse(mItem.id);
        }
    }
}
