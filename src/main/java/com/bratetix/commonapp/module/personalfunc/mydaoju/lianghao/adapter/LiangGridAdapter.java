/*
 * Binds MyLiangHaoItem entries into grid cells inflated from item_my_lianghao_grid and held by
 * LiangHolder. For each item, afterBindViewHolder sizes the cell and fills in the haoma text, the
 * active marker, the remaining whole days and the validity date. It also attaches click listeners
 * that send taps on tv_renew to buy and every other tap to activeHorse, both through
 * MyLiangHaoListHelper. A null item marks a load-more row, which fires the listener once until
 * setIsLoadMore(false) re-arms it. setActivity must be called before any renew tap.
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

public class LiangGridAdapter extends BaseAdapter<LiangHolder, MyLiangHaoItem> {
    private BaseActivity mActivity;
    private int nowModule = AdapterConstant.MODULE_LIANGHAO;
    private View mainView;
    /**
     * Cell width in pixels, computed on the first sized bind and reused after that; 0 means not
     * yet computed, so later changes to spanSize or mainView do not resize cells already measured.
     */
    private int mItemWidth;
    private int spanSize;
    /**
     * True while a load-more request is outstanding; it blocks repeat onLoadMore calls from the
     * load-more row until the owner resets it.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private MyLiangHaoListHelper myLiangHaoListHelper;

    public LiangGridAdapter(Context context, ArrayList<MyLiangHaoItem> list) {
        super(context, list);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }


    /**
     * Columns per row: the cell width is the base width divided by this, so it must be positive
     * before any cell is sized.
     */
    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setIsLoadMore(boolean isloadMore) {
        this.isLoadMore = isloadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_my_lianghao_grid, parent, false);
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
            // Size the cell from the span unless the layout sizes itself
            if (holder.attrCL == null || !holder.attrCL.getAttrs().isAutoSize()) {
                // Sizing happens only when the layout has no ll_item view; with one, the inflated
                // size is kept.
                if (holder.ll_item == null) {
                    // Example: a 1080-pixel base width with spanSize 3 gives 360-pixel cells, 180
                    // pixels tall because the height is half the width.
                    if (mItemWidth == 0) {
                        if (mainView == null) {
                            mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / spanSize;
                        } else {
                            mItemWidth = mainView.getWidth() / spanSize;
                        }
                    }
                    holder.itemView.getLayoutParams().width = mItemWidth;
                    holder.itemView.getLayoutParams().height = mItemWidth / 2;
                }
            }
            holder.tv_name.setText(item.haoma_info.haoma);
            if (holder.iv_valid != null) {
                if (item.active == 1) {
                    holder.iv_valid.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_valid.setVisibility(View.INVISIBLE);
                }
            }
            // Only entries whose haoma_info reports isLiangHao show a day count; other entries,
            // and those without expiration, show the MLiangHao_txt_4 string and hide the unit.
            if (item.haoma_info.isLiangHao()) {
                String nowdate = item.expiration;
                if (TextUtils.isEmpty(nowdate)) {
                    if (holder.tv_day != null) {
                        holder.tv_day.setText(getContext().getResources().getString(R.string.MLiangHao_txt_4));
                    }
                    if (holder.tv_unit != null) {
                        holder.tv_unit.setVisibility(View.GONE);
                    }
                } else {
                    String formatDate = nowdate;
                    long now = DateUtil.getCurrentMS();
                    // Remaining days are expiration, parsed as yyyy-MM-dd HH:mm:ss, minus the
                    // current time, divided with integer truncation by 86,400,000 ms per day.
                    long must = DateUtil.formatDate(formatDate, "yyyy-MM-dd HH:mm:ss");
                    long yushu = must - now;
                    // For example, 36 hours left is 129,600,000 ms, which gives 1; a past
                    // expiration goes negative and is clamped to 0 below.
                    yushu = yushu / (24 * 60 * 60 * 1000);
                    if (yushu < 0) {
                        yushu = 0;
                    }
                    if (holder.tv_day != null) {
                        holder.tv_day.setText("" + yushu);
                    }
                    if (holder.tv_unit != null) {
                        holder.tv_unit.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (holder.tv_day != null) {
                    holder.tv_day.setText(getContext().getResources().getString(R.string.MLiangHao_txt_4));
                }
                if (holder.tv_unit != null) {
                    holder.tv_unit.setVisibility(View.GONE);
                }
            }

            // The validity line shows only the date part of expiration, and the renew button is
            // shown only when an expiration exists.
            if (holder.tv_indate != null) {
                String nowdata = "";
                if (TextUtils.isEmpty(item.expiration)) {
                    nowdata = getContext().getResources().getString(R.string.my_daoju_indate) + getContext().getResources().getString(R.string.MLiangHao_txt_4);
                    if (holder.tv_renew != null) {
                        holder.tv_renew.setVisibility(View.GONE);
                    }
                } else {
                    nowdata = getContext().getResources().getString(R.string.my_daoju_indate) + getTimeTxt(item.expiration);
                    if (holder.tv_renew != null) {
                        holder.tv_renew.setVisibility(View.VISIBLE);
                    }
                }
                holder.tv_indate.setText(nowdata);
            }


            ItemClickListener listener = new ItemClickListener(item);

            if (holder.tv_equip != null) {
                holder.tv_equip.setOnClickListener(listener);
            }
            if (holder.tv_renew != null) {
                holder.tv_renew.setOnClickListener(listener);
            }
            // The cell gets its own listener, which falls through to activeHorse unless the item
            // view carries the tv_renew id.
            holder.itemView.setOnClickListener(new ItemClickListener(item));
        } else {
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // The flag is raised before the callback, so rebinding this row while a load runs
            // cannot fire onLoadMore again.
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
            if (mItem == null) {
                return;
            }
            if (view.getId() == R.id.tv_renew) {
                buy(mItem.id);
            } else {
                activeHorse(mItem.id);
            }
        }
    }


    /**
     * Renews the entry with the given id. If setListHelper supplied no helper, it first builds one
     * from the activity's Application.
     */
    private void buy(String horseid) {
        if (myLiangHaoListHelper == null) {
            myLiangHaoListHelper = new MyLiangHaoListHelper(mActivity.getApplication());
        }
        myLiangHaoListHelper.renewLiangHao(mActivity, horseid);
    }

    /**
     * Returns the text before the first run of whitespace, so a date-then-time value yields just
     * the date; leading whitespace would yield an empty string.
     */
    private String getTimeTxt(String expiration) {
        String[] split = expiration.split("\\s+");
        return split[0];
    }

    public void setListHelper(MyLiangHaoListHelper myLiangHaoListHelper) {
        this.myLiangHaoListHelper = myLiangHaoListHelper;
    }

    /**
     * Unlike buy, this creates no helper, so it does nothing until one is set.
     */
    private void activeHorse(String horseid) {
        if (myLiangHaoListHelper != null) {
            myLiangHaoListHelper.activeLiangHao(mActivity, horseid);
        }
    }
}
