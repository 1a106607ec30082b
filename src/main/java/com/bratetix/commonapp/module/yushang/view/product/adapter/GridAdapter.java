/*
 * Binds product items into a grid of spanSize columns for a RecyclerView. A null entry in the data
 * list stands for a loading footer, which calls the load-more listener once until the caller
 * resets the flag with setIsLoadMore(false). Cell width, cover width and spacing are worked out on
 * the first bound product and cached in fields, so setSpanSize, and setMainView if used, must be
 * called before binding. Each product cell gets column-based padding, price texts and, for running
 * activities, a CountDownTimer kept in timerArray so cancelAllTimers can stop it. Clicks and timer
 * ticks use the activity from setActivity, so it must be set before either happens.
 */
package com.bratetix.commonapp.module.yushang.view.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.activity.YXTH5Activity;
import com.bratetix.commonapp.pojo.yushang.ProductItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

public class GridAdapter extends BaseAdapter<Holder, ProductItem> {
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    /**
     * Number of grid columns; it is used as a divisor in afterBindViewHolder, so it must be
     * positive before the first product is bound.
     */
    private int spanSize;
    /**
     * Width of one grid cell in pixels; 0 means not yet computed, and once set it is reused for
     * every later bind.
     */
    private int mItemWidth;
    /**
     * Width left for the cover image after the outer and inner spacing is taken out; it is also
     * used as the cover's height.
     */
    private int mCoverWidth;

    private int nowModule = AdapterConstant.MODULE_YUSHANG_PRODUCT_GRID;

    private Activity mActivity;
    /**
     * Running countdown timers keyed by their hashCode, so a rebind can remove one and
     * cancelAllTimers can reach all of them.
     */
    private SparseArray<CountDownTimer> timerArray;
    private View mainView;

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    /**
     * Set to true when the footer is bound and a load is requested; it stays true until the caller
     * calls setIsLoadMore(false), which blocks repeated load requests.
     */
    private boolean isLoadMore;
    private ListLoadMoreListener listLoadMoreListener;

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public GridAdapter(Context context, ArrayList<ProductItem> datas) {
        super(context, datas);
        isLoadMore = false;
        timerArray = new SparseArray<>();
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setIsLoadMore(boolean b) {
        isLoadMore = b;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;

    }

    @Override
    public int getItemViewType(int position) {
        // A null item marks the footer slot, so its view type must differ from the product cells.
        ProductItem productItem = getItem(position);
        if (productItem == null) {// 为null时显示加载更多
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_yushang_list_grid, parent, false);
        } else {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_yushang_list_grid, parent, false);
        }
        return itemView;
    }

    @Override
    protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new Holder(itemView);
    }

    public void setMainView(View view) {
        this.mainView = view;
    }

    private int itemSpaceExtra;
    private int itemSpace;

    @Override
    protected void afterBindViewHolder(Holder holder, int position) {
        final ProductItem productItem = getItem(position);
        if (productItem != null) {
            // Measured only once: from mainView if one was given, otherwise from the full screen
            // width.
            if (mItemWidth == 0) {
                if (mainView == null) {
                    DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getContext());
                    mItemWidth = displayMetrics.widthPixels / spanSize;
                } else {
                    mItemWidth = mainView.getWidth() / spanSize;
                }
            }
            if (itemSpace == 0) {
                itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space);
                itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra);
            }

            if (mCoverWidth == 0 && mItemWidth > 0) {
                // Example with spanSize 2, mItemWidth 540, itemSpaceExtra 10 and itemSpace 8:
                // (1080 - 20 - 32) / 2 = 514.
                mCoverWidth = ((mItemWidth * spanSize) - (itemSpaceExtra * 2) - ((spanSize * 2) * itemSpace)) / spanSize;
            }

            // The column comes from the position alone, so products must start at position 0 with
            // nothing before them. With the numbers above, column 0 gets left padding 18 and right
            // padding 540 - 514 - 8 - 10 = 8. The last column mirrors this. Middle columns, which
            // exist only when spanSize is 3 or more, split 540 - 514 evenly.
            int itemPosition = position % spanSize;
            if (itemPosition == 0) {
                holder.itemView.setPadding(itemSpace + itemSpaceExtra, itemSpace, mItemWidth - mCoverWidth - itemSpace - itemSpaceExtra, itemSpace);
            } else if (itemPosition == (spanSize - 1)) {
                holder.itemView.setPadding(mItemWidth - mCoverWidth - itemSpace - itemSpaceExtra, itemSpace, itemSpaceExtra + itemSpace, itemSpace);
            } else {
                holder.itemView.setPadding((mItemWidth - mCoverWidth) / 2, itemSpace, (mItemWidth - mCoverWidth) / 2, itemSpace);
            }

            // Gives the cover container the same height as the cover width, so the image area is
            // square.
            holder.coverRL.getLayoutParams().height = mCoverWidth;
            ImageUtil.showUrl(getContext(), holder.iv_cover, NetConfig.getImageUrl(productItem.image));
            holder.tv_title.setText(productItem.name);
            holder.tv_price.setText(productItem.price);

            if (holder.tv_last_price != null) {
                // The old price is hidden when it is empty, "0.00" or "0". Otherwise it is shown
                // struck through.
                if (StringUtil.isEmptyOrNull(productItem.old_price) || productItem.old_price.equals("0.00") || productItem.old_price.equals("0")) {
                    holder.tv_last_price.setVisibility(View.GONE);
                } else {
                    holder.tv_last_price.setVisibility(View.VISIBLE);
                    // setFlags replaces every paint flag with only strike-through and anti-alias.
                    holder.tv_last_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
                    holder.tv_last_price.setText(String.format(getContext().getResources().getString(R.string.yushang_list_item_price_format), productItem.old_price));
                }
            }

            // A recycled holder can still carry the timer of the item it showed before. That timer
            // is cancelled and dropped so it cannot keep writing into this row.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
                timerArray.remove(holder.countDownTimer.hashCode());
            }

            if (holder.ll_count_time != null) {
                if (productItem.getIsActEnd()) {
                    holder.ll_count_time.setVisibility(View.GONE);
                } else {
                    holder.ll_count_time.setVisibility(View.VISIBLE);
                    // The timer runs for getAllTime() milliseconds and ticks once per second.
                    // onTick reads resources through mActivity, so setActivity must have been
                    // called.
                    holder.countDownTimer = new CountDownTimer(productItem.getAllTime(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String countDown = DateUtil.formatDuring(mActivity.getResources(), millisUntilFinished, 0);
                            holder.tv_count_time.setText(countDown);
                        }

                        @Override
                        public void onFinish() {
                            holder.ll_count_time.setVisibility(View.GONE);//倒计时结束隐藏倒计时
                        }
                    }.start();

                    // Keyed by the timer's hashCode so cancelAllTimers can reach every timer this
                    // adapter still has live.
                    timerArray.put(holder.countDownTimer.hashCode(), holder.countDownTimer);
                }
            }

            // Resets the cover icons with 0 and empty strings, so a recycled cell shows no icons
            // from its earlier item.
            holder.coverIconsView.setImages(0, "", "", "", "");
            holder.itemView.setOnClickListener(new Click(productItem));
        } else {// 为null时显示加载更多，此处不需要绑定数据
            // The footer is stretched to the full width of mainView, or of the screen, instead of
            // one cell.
            if (mainView == null) {
                DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getContext());
                holder.itemView.getLayoutParams().width = displayMetrics.widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // The listener is called only on the first footer bind after each reset of isLoadMore.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    /**
     * Opens the product detail page for the item it was created with. The URL is built from the
     * item id and the cached user token and passed as the "URL" extra.
     */
    private class Click implements View.OnClickListener {
        public ProductItem mItem;

        public Click(ProductItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            UserCache userCache = UserCache.getInstance();
            UserCache cache = userCache.getCache();

            intent.putExtra("URL", YuShangHelper.getProductDetailUrl(mItem.id, cache.token));
            YXTH5Activity.startFrom(mActivity, intent);
        }
    }

    /**
     * Cancels every timer still in timerArray but does not remove it; entries are removed only
     * when their holder is rebound.
     */
    public void cancelAllTimers() {
        if (timerArray == null) {
            return;
        }
        int size = timerArray.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = timerArray.get(timerArray.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

}
