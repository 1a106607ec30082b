/*
 * Binds owned avatar items into square grid cells whose side is the available width divided by the
 * span count. A null item at a position acts as a load-more footer: it spans the full width and
 * asks the listener for the next page. It does not ask again until the caller resets
 * `setIsLoadMore(false)`. Clicks on a cell, its equip button or its renew button all go through
 * one listener per item, which calls the list helper to renew or activate. `setSpanSize` must give
 * a non-zero value before a fixed-size cell is bound. `setListHelper` and `setActivity` supply
 * what the clicks pass on.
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

public class AvatarGridAdapter extends BaseAdapter<AvatarHolder, MyAvatarItem> {

    /**
     * Passed straight to the helper; it is null if `setActivity` was never called.
     */
    private BaseActivity mActivity;
    /**
     * Divisor for the cell width; left at 0, binding a cell that is not auto-sized throws an
     * `ArithmeticException`.
     */
    private int spanSize;
    private View mainView;
    /**
     * Computed once and cached, with 0 meaning not yet computed; for example, a width of 1080 with
     * spanSize 3 gives 360-pixel squares. Later span or width changes are not picked up.
     */
    private int mItemWidth;
    /**
     * Set to true when the footer fires; the caller clears it with `setIsLoadMore(false)` once the
     * page arrives.
     */
    private boolean isLoadMore = false;//是否已经在加载下一页
    private ListLoadMoreListener listLoadMoreListener;
    private MyAvatarListHelper myLiangHaoListHelper;

    public AvatarGridAdapter(Context context, ArrayList<MyAvatarItem> itemList) {
        super(context, itemList);
    }

    public void setNowModule(int module) {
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
        return LayoutInflater.from(getContext()).inflate(R.layout.item_myavatarlist, parent, false);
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
     * A null item marks the footer slot; non-null items get full cell binding.
     */
    @Override
    protected void afterBindViewHolder(AvatarHolder holder, int position) {
        MyAvatarItem item = getItem(position);
        if (item != null) {
            boolean autoSize = false;
            // `attrCL` is optional in the layout; without it `autoSize` stays false and the fixed
            // square size is applied.
            if (holder.attrCL != null) {
                autoSize = holder.attrCL.getAttrs().isAutoSize();
            }
            if (!autoSize) {
                if (mItemWidth == 0) {
                    // If `mainView` has not been laid out yet, `getWidth()` returns 0, and that 0
                    // width would be cached for every later cell.
                    if (mainView == null) {
                        mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / spanSize;
                    } else {
                        mItemWidth = mainView.getWidth() / spanSize;
                    }
                }
                // Width and height are set to the same value to make the cell square; the params
                // object is changed in place, so a recycled holder keeps it.
                holder.itemView.getLayoutParams().width = mItemWidth;
                holder.itemView.getLayoutParams().height = mItemWidth;
            }
            holder.tv_name.setText(item.frame.name);
            // `INVISIBLE` rather than `GONE` keeps the badge's space, so inactive cells keep the
            // same layout.
            if (holder.iv_valid != null) {
                if (item.active == 1) {
                    holder.iv_valid.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_valid.setVisibility(View.INVISIBLE);
                }
            }
            ImageUtil.showUrl(getContext(), holder.iv_image, NetConfig.getImageUrl(item.frame.icon));
            String expiration = item.expiration;
            // An empty expiration is replaced by epoch 0 formatted as a date string, so the parse
            // below and `getTimeTxt` still get a date and the day count clamps to 0.
            if (TextUtils.isEmpty(expiration)) {
                expiration = DateUtil.formatDate(0L, "yyyy-MM-dd HH:mm:ss");
            }
            long indate = DateUtil.formatDate(expiration, "yyyy-MM-dd HH:mm:ss");
            // Truncating millisecond-to-day division, clamped so expired items show 0 rather than
            // a negative count.
            long remainday = (indate - DateUtil.getCurrentMS()) / (1000 * 60 * 60 * 24);
            if (remainday < 0) {
                remainday = 0;
            }
            if (holder.tv_day != null) {
                holder.tv_day.setText(remainday + "");
            }
            if (holder.tv_indate != null) {
                // The label is the `my_daoju_indate` string followed only by the date part of the
                // expiration.
                String indate_txt = getContext().getResources().getString(R.string.my_daoju_indate);
                indate_txt = indate_txt + getTimeTxt(expiration);
                holder.tv_indate.setText(indate_txt);
            }
            // One listener is shared by the equip button, the renew button and the whole cell;
            // `onClick` tells them apart by view id.
            ItemClickListener listener = new ItemClickListener(item);

            if (holder.tv_equip != null) {
                holder.tv_equip.setOnClickListener(listener);
            }
            if (holder.tv_renew != null) {
                holder.tv_renew.setOnClickListener(listener);
            }
            holder.itemView.setOnClickListener(listener);
        } else {
            if (mainView == null) {
                // The footer takes the full screen width when no main view is set.
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;//默认1个
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Sends a single load-more request per reset, even if the footer is bound repeatedly.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    /**
     * Does nothing until `setListHelper` has been called.
     */
    private void buy(String horseid) {
        if (myLiangHaoListHelper != null) {
            myLiangHaoListHelper.renewAvatar(mActivity, horseid);
        }
    }

    /**
     * Returns the text before the first run of whitespace, so the "yyyy-MM-dd HH:mm:ss" form
     * yields its "yyyy-MM-dd" part. Text without whitespace comes back whole, and text that starts
     * with whitespace gives an empty string.
     */
    private String getTimeTxt(String expiration) {
        String[] item_time_s = expiration.split("\\s+");
        String item_time = item_time_s[0];//日期
        return item_time;
    }

    public void setListHelper(MyAvatarListHelper myLiangHaoListHelper) {
        this.myLiangHaoListHelper = myLiangHaoListHelper;
    }

    private class ItemClickListener implements View.OnClickListener {
        private MyAvatarItem mItem;

        public ItemClickListener(MyAvatarItem s) {
            this.mItem = s;
        }

        @Override
        public void onClick(View v) {
            if (mItem == null) {
                return;
            }
            // Only the renew button's id takes the renew path; every other view, the equip button
            // and the cell itself included, falls through to activation.
            switch (v.getId()) {
                case R.id.tv_renew://续费
                    buy(mItem.id);
                    return;

            }
            activeHorse(mItem.id);
        }
    }

    /**
     * Does nothing until `setListHelper` has been called.
     */
    private void activeHorse(String horseid) {
        if (myLiangHaoListHelper != null) {
            myLiangHaoListHelper.activeAvatar(mActivity, horseid);
        }
    }


}
