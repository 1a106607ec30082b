/*
 * Binds MyChengWeiItem entries as rows showing name, large image, active state and days left, and
 * activates an item when its row is tapped. The active state goes through setSelected on iv_valid
 * instead of visibility, and the image comes from frame.images rather than frame.icon. A null item
 * is the load-more footer: it takes the full width and fires the listener once, until
 * setIsLoadMore(false) resets the flag. iv_valid, tv_day and tv_name are used without null checks,
 * so the inflated layout must contain all three.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei.MyChengWeiListHelper;
import com.bratetix.commonapp.pojo.shop.chengwei.MyChengWeiItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.DisplayUtil;

/**
 * 爵位
 */
public class ChengWeiListAdapter extends BaseAdapter<ChengWeiHolder, MyChengWeiItem> {
    private BaseActivity mActivity;
    private int mItemWidth;
    private View mainView;
    private ListLoadMoreListener listLoadMoreListener;
    private boolean isLoadMore = false;
    private int spanSize;//gridLayout列数

    public ChengWeiListAdapter(Context context, ArrayList<MyChengWeiItem> data) {
        super(context, data);
    }

    private int nowModule = AdapterConstant.MODULE_CHENGWEI_My;

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setIsLoadMore(boolean load) {
        this.isLoadMore = load;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_my_car_list,viewGroup,false);
    }

    @Override
    protected ChengWeiHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new 	ChengWeiHolder(convertView);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(ChengWeiHolder viewHolder, int pos) {
        MyChengWeiItem mItem = getItem(pos);
        if (mItem != null) {

            viewHolder.tv_name.setText(mItem.frame.name);
            if (mItem.active == 1) {
                // Selected state lets a selector drawable in the layout show whether the title is
                // active (active == 1).
                viewHolder.iv_valid.setSelected(true);
            } else {
                viewHolder.iv_valid.setSelected(false);
            }
            ImageUtil.showUrl(getContext(), viewHolder.iv_image, NetConfig.getImageUrl(mItem.frame.images));
            String indate = mItem.expiration;
            if (TextUtils.isEmpty(indate)) {
                // An empty expiry becomes epoch 0, so the remaining days clamp to 0.
                indate = DateUtil.formatDate(0L, "yyyy-MM-dd HH:mm:ss");
            }
            long indateL = DateUtil.formatDate(indate, "yyyy-MM-dd HH:mm:ss");
            long now = DateUtil.getCurrentMS();

            // Whole days, truncated: 50 hours left shows 2.
            long day = (indateL - now) / (24 * 60 * 60 * 1000);
            if (day < 0) {
                day = 0;
            }
            viewHolder.tv_day.setText(String.valueOf(day));

            /*激活爵位*/
            viewHolder.itemView.setOnClickListener(new ItemClickListener(mItem));
        } else {
            // Footer width: the screen width, or the mainView width once it is set.
            if (mainView == null) {
                viewHolder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                viewHolder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Guard so repeated binds of the footer request only one load until the flag is reset.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private MyChengWeiItem mItem;

        public ItemClickListener(MyChengWeiItem mItem) {
            this.mItem = mItem;
        }

        @Override
        public void onClick(View v) {
            // The listener is created only for non-null items in bind, so mItem is set here.
            activeHorse(mItem.id);//激活爵位
        }
    }

    private MyChengWeiListHelper myLiangHaoListHelper;

    public void setListHelper(MyChengWeiListHelper myLiangHaoListHelper) {
        this.myLiangHaoListHelper = myLiangHaoListHelper;
    }


    /**
     * 激活爵位
     */
    private void activeHorse(String cid) {
        // Ignored when no helper has been set.
        if (myLiangHaoListHelper != null) {
            myLiangHaoListHelper.activeChengWei(mActivity, cid);
        }
    }
}
