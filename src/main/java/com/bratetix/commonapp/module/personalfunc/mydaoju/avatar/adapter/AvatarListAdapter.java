/*
 * Binds owned avatar items as list rows: it sets the name, the active state, the image from the
 * frame's `images` field and the whole days left. A null item acts as a load-more footer: it spans
 * the full width and fires the listener once until the caller resets `setIsLoadMore(false)`.
 * Tapping a row asks the list helper to activate that avatar. Unlike the grid adapter, it uses
 * `tv_name`, `iv_valid`, `iv_image` and `tv_day` without null checks, so its row layout must
 * contain them.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.avatar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.personalfunc.mydaoju.avatar.MyAvatarListHelper;
import com.bratetix.commonapp.pojo.shop.avatar.MyAvatarItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.DisplayUtil;

public class AvatarListAdapter extends BaseAdapter<AvatarHolder, MyAvatarItem> {

    private BaseActivity mActivity;
    private int spanSize;
    private View mainView;
    private int mItemWidth;
    /**
     * Set to true when the footer fires; the caller clears it with `setIsLoadMore(false)` after
     * the next page loads.
     */
    private boolean isLoadMore = false;//是否已经在加载下一页
    private ListLoadMoreListener listLoadMoreListener;
    private int nowModule = 73;
    private MyAvatarListHelper myLiangHaoListHelper;

    public AvatarListAdapter(Context context, ArrayList<MyAvatarItem> itemList) {
        super(context, itemList);
    }

    public void setNowModule(int module) {
        nowModule = module;
    }

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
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
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_my_car_list, parent, false);
    }

    @Override
    protected AvatarHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        AvatarHolder ls_h = new AvatarHolder(view);

        return ls_h;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    /**
     * A null item marks the footer slot; non-null items get full row binding.
     */
    @Override
    protected void afterBindViewHolder(AvatarHolder holder, int position) {
        MyAvatarItem item = getItem(position);
        if (item != null) {
            holder.tv_name.setText(item.frame.name);
            // The active state is shown through the view's selected state, so its drawable can
            // switch on it; only `active == 1` counts as active.
            if (item.active == 1) {
                holder.iv_valid.setSelected(true);
            } else {
                holder.iv_valid.setSelected(false);
            }

            ImageUtil.showUrl(getContext(), holder.iv_image, NetConfig.getImageUrl(item.frame.images));
            String expiration = item.expiration;
            // An empty expiration becomes the formatted epoch 0, which parses to a time in the
            // past, so the day count clamps to 0.
            if (TextUtils.isEmpty(expiration)) {
                expiration = DateUtil.formatDate(0L, "yyyy-MM-dd HH:mm:ss");
            }
            long indate = DateUtil.formatDate(expiration, "yyyy-MM-dd HH:mm:ss");
            // Truncating division of the millisecond difference; for example, 2.5 days left shows
            // 2.
            long remainday = (indate - DateUtil.getCurrentMS()) / (1000 * 60 * 60 * 24);
            if (remainday < 0) {
                remainday = 0;
            }
            holder.tv_day.setText(remainday + "");
            // A new listener is made on each bind, so a recycled row acts on the item bound most
            // recently.
            holder.itemView.setOnClickListener(new ItemClickListener(item));

        } else {//加载更多
            if (mainView == null) {
                // The footer takes the full screen width when no main view is set.
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;//默认1个
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Sends a single load-more request per reset, even if the footer is rebound.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }



    private class ItemClickListener implements View.OnClickListener {
        private MyAvatarItem mItem;

        public ItemClickListener(MyAvatarItem s) {
            this.mItem = s;
        }

        @Override
        public void onClick(View v) {
            // This listener is attached only for non-null items, so `mItem` is set here.
            activeHorse(mItem.id);
        }
    }

    public void setListHelper(MyAvatarListHelper myLiangHaoListHelper) {
        this.myLiangHaoListHelper = myLiangHaoListHelper;
    }

    /**
     * Does nothing until `setListHelper` has been called; `mActivity` is passed as is, null if
     * `setActivity` was never called.
     */
    private void activeHorse(String horseid) {
        if (myLiangHaoListHelper != null) {
            myLiangHaoListHelper.activeAvatar(mActivity, horseid);
        }
    }
}
