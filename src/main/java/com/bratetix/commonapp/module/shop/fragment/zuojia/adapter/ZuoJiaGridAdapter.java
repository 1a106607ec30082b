/*
 * Binds the flattened HorseItem list as a grid of car cards with group headings. Header items from
 * the helper are collapsed to zero height, while the base group adapter is told which rows carry a
 * heading through showHeader and getHeaderString. Cell width, cover width and per-column padding
 * are computed once from the list width and span size and reused for every bind. A tap on the car
 * image goes to the preview listener when one is set; any other tap checks whether payment is
 * possible and opens the purchase screen through the router.
 */
package com.bratetix.commonapp.module.shop.fragment.zuojia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.zuojia.HorseItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonbase.adapter.base.BaseGroupAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class ZuoJiaGridAdapter extends BaseGroupAdapter<HorseGroupHeadHolder, HorseHolder, HorseItem> {


    /**
     * Computed in pixels on the first bind without auto size and never recomputed, so a later
     * width change keeps the old sizes.
     */
    private int mItemWidth;
    private int itemSpace;
    private int itemSpaceExtra;
    private int mCoverWidth;
    /**
     * Set by the helper from its gridSpanSize; it divides widths and columns, so it must be above
     * 0 before the first bind.
     */
    private int spanSize;
    private View mainView;
    private ListLoadMoreListener listLoadMoreListener;
    private Activity mActivity;
    private CommonTip mPayTip;
    private String alipaytype;
    private String wxpaytype;
    private int nowModule = AdapterConstant.MODULE_ZUOJIA;
    private boolean isLoadMore = false;
    private CarPreviewListener previewListener;
    /**
     * Number of hidden header rows before the item being bound. It is used to work out
     * an item's column.
     */
    private int positionfix = 0;

    public ZuoJiaGridAdapter(Context context, ArrayList<HorseItem> mList) {
        super(context, mList);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    public void setMainView(View view) {
        mainView = view;

    }

    public void setSpanSize(int size) {
        this.spanSize = size;
    }

    public void setPayType(String alipaytype, String wxpaytype) {
        this.alipaytype = alipaytype;
        this.wxpaytype = wxpaytype;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_horse_list, parent, false);
    }

    @Override
    public View createGroupItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_horse_group, parent, false);

    }

    @Override
    protected HorseGroupHeadHolder createGroupHolder(ViewGroup parent, View v, int viewType) {
        return new HorseGroupHeadHolder(v);
    }

    @Override
    protected HorseHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        return new HorseHolder(v);
    }

    @Override
    protected void afterBindViewHolder(HorseHolder horseHolder, int position) {

        boolean isAutoSize = false;
        if (horseHolder.attrCL != null) {
            isAutoSize = horseHolder.attrCL.getAttrs().isAutoSize();
        }
        // A pass from the top restarts the hidden count.
        if (position == 0) {
            positionfix = 0;
        }
        if (!isAutoSize) {
            if (mItemWidth == 0) {
                if (mainView == null || mainView.getWidth() == 0) {
                    // Falls back to the screen width when the list has no width yet: 1080 px with
                    // 3 spans gives 360.
                    mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / spanSize;
                } else {
                    mItemWidth = mainView.getWidth() / spanSize;
                }

            }
            if (itemSpace == 0) {
                itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_carshop_grid_space);
                itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_carshop_grid_space_extra);
            }
            if (mCoverWidth == 0 && mItemWidth > 0) {
                // Takes away the outer extra margin on both sides and a gap on both sides of every
                // cell: with 360, space 8 and extra 12, (1080 - 24 - 48) / 3 = 336.
                mCoverWidth = (mItemWidth * spanSize - itemSpaceExtra * 2 - spanSize * 2 * itemSpace) / spanSize;
            }
        }

        HorseItem horseItem = getItem(position);
        HorseClick click = new HorseClick(horseItem);
        // Visibility and height are set on every bind because holders are recycled between header
        // and item rows.
        horseHolder.itemView.setVisibility(horseItem.isInVisible ? View.INVISIBLE : View.VISIBLE);
        if (horseItem.isInVisible) {
            horseHolder.itemView.getLayoutParams().height = 0;
            positionfix++;
        } else {
            // Recounted from the data rather than the running count, since scrolling binds rows
            // out of order.
            positionfix = countHiddenBefore(position);
            if (!isAutoSize) {
                // Column comes from the position minus the hidden headers before it: a3 at
                // position 4 after one header gives (4 - 1) % 3 = 0, the first column.
                int p = (position - positionfix) % spanSize;

                // With the numbers above, the first column pads 20 left and 4 right, the last 4
                // and 20, the middle 12 and 12; each leaves 336 for the cover inside 360.
                if (p == 0) {
                    horseHolder.itemView.setPadding(itemSpace + itemSpaceExtra, itemSpace, mItemWidth - mCoverWidth - itemSpace - itemSpaceExtra, itemSpace);
                } else if (p == spanSize - 1) {
                    horseHolder.itemView.setPadding(mItemWidth - mCoverWidth - itemSpace - itemSpaceExtra, itemSpace, itemSpaceExtra + itemSpace, itemSpace);
                } else {

                    horseHolder.itemView.setPadding((mItemWidth - mCoverWidth) / 2, itemSpace, (mItemWidth - mCoverWidth) / 2, itemSpace);
                }

                horseHolder.itemView.getLayoutParams().width = mItemWidth;
                if (horseHolder.itemLL != null) {
                    // Resets the height that a recycled header row set to 0; the cover is kept
                    // square below.
                    horseHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    horseHolder.itemLL.getLayoutParams().width = mCoverWidth;
                    horseHolder.itemLL.getLayoutParams().height = (int) (mCoverWidth * 1.0f);
                } else {
                    horseHolder.itemView.getLayoutParams().height = mItemWidth;
                }
            } else {
                horseHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // These locals shadow the fields and come from the layout's attributes; they stay
                // -1 without attrCL, which skips the spacer sizing.
                int itemSpace = -1;
                int itemOutSpace = -1;
                if (horseHolder.attrCL != null) {
                    itemSpace = horseHolder.attrCL.getAttrs().getItemSpace();
                    itemOutSpace = horseHolder.attrCL.getAttrs().getItemOutSpace();
                }
                if (itemSpace > 0) {
                    mesureItemSpace(itemOutSpace, itemSpace, horseHolder.v_left_space, horseHolder.v_top_space, horseHolder.v_right_space, horseHolder.v_bottom_space, position, spanSize, positionfix);
                }

            }

            ImageUtil.showUrl(horseHolder.iv_car, NetConfig.getImageUrl(horseItem.images));
            horseHolder.tv_name.setText(horseItem.name);
            if (horseHolder.tv_price != null) {
                // Layouts with the balance icon get the price without its unit.
                if (horseHolder.iv_balance != null) {
                    horseHolder.tv_price.setText(horseItem.getPriceInfoNoUnit());
                } else {
                    horseHolder.tv_price.setText(horseItem.getPriceInfo());
                }
            }
            if (horseHolder.tv_price_number != null) {
                horseHolder.tv_price_number.setText(horseItem.price);
            }
            if (horseHolder.tv_price_unit != null) {
                horseHolder.tv_price_unit.setText(horseItem.getPriceInfo2());
            }
        }

        // One click object serves the image and the row, including hidden rows; onClick tells them
        // apart by view id.
        if (horseHolder.iv_car != null) {
            horseHolder.iv_car.setOnClickListener(click);
        }
        horseHolder.itemView.setOnClickListener(click);
    }

    @Override
    public void onBindHeaderViewHolder(HorseGroupHeadHolder holder, int position) {
        HorseItem horseItem = getItem(position);
        holder.tv_type.setText(horseItem.typename);
        // Colour cycles by group index: 0 green, 1 red, 2 orange, 3 blue, then 4 green and 5 red
        // again.
        if (horseItem.p_position % 4 == 0) {
            holder.tv_type.setBackgroundResource(R.drawable.horselist_bg_green);
        } else if (horseItem.p_position % 4 == 1) {
            holder.tv_type.setBackgroundResource(R.drawable.horselist_bg_red);
        } else if (horseItem.p_position % 4 == 2) {
            holder.tv_type.setBackgroundResource(R.drawable.horselist_bg_ora);
        } else if (horseItem.p_position % 4 == 3) {
            holder.tv_type.setBackgroundResource(R.drawable.horselist_bg_blue);
        }

    }

    @Override
    public long getHeaderId(int position) {
        return super.getHeaderId(position);
    }

    @Override
    public boolean showHeader(int position) {
        // True for header items and for items at in-group positions 0, 3, 6 and so on.
        if (getItem(position).isfirstcolumn) {
            return true;
        }
        return false;
    }

    @Override
    public String getHeaderString(int position) {
        // The group index string from the helper, shared by a header and all its items.
        return getItem(position).typeid;
    }


    /**
     * Scans every row before position, so the cost grows with how far down the bound row is.
     */
    private int countHiddenBefore(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            if (getItem(i).isInVisible) {
                count++;
            }
        }
        return count;
    }

    private void showPayTip(String type) {
        // One tip dialog is created on first need and reused for later taps.
        if (mPayTip == null) {
            mPayTip = new CommonTip(mActivity);
        }
        mPayTip.setTip(type);
        mPayTip.show();
    }

    private class HorseClick implements View.OnClickListener {

        private HorseItem mHorse;

        public HorseClick(HorseItem horseItem) {
            mHorse = horseItem;
        }

        @Override
        public void onClick(View v) {
            boolean isOperate = false;
            // An image tap with a preview listener only previews and skips the purchase path.
            if (v.getId() == R.id.iv_car) {
                if (previewListener != null) {
                    previewListener.onPreview(mHorse.id);
                    isOperate = true;
                }
            }
            if (isOperate) {
                return;
            }
            PriceCache priceCache = PriceCache.getCache(App.getApp());
            // Only items bought with "money" are stopped when PriceCache says paying is not
            // possible; other buy types go on.
            if (!priceCache.canPay() && "money".equals(mHorse.buy_type)) {
                showPayTip(priceCache.getPayTip());
                return;
            }
            Intent intent = new Intent();
            // The item and both pay types from the helper travel to the purchase screen as extras.
            intent.putExtra("ZUOJIA", mHorse);
            intent.putExtra("ALIPAYTYPE", alipaytype);
            intent.putExtra("WXPAYTYPE", wxpaytype);
            RouterManager.getActivityRouter("BUYZUOJIAACTIVITY").startActivity(mActivity, intent);
        }
    }


    /**
     * The helper forwards a listener set after initAdapter through this.
     */
    public void setPreviewListener(CarPreviewListener previewListener) {
        this.previewListener = previewListener;
    }
}
