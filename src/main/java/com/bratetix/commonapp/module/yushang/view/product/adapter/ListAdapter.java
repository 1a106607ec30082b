/*
 * Binds product items as list rows for a RecyclerView, with a null entry acting as a loading
 * footer that calls the load-more listener once until setIsLoadMore(false). nowModule selects the
 * row layout and which action buttons each row shows. In the viewer module a row shows only a buy
 * button; in other modules it shows a top or untop button and a delist button, whose clicks go
 * through roomCarAct to YuShangHelper. A click elsewhere on the row opens the product detail page
 * in YXTH5Activity and adds roomShowId to the URL when it is set. setActivity must be given an
 * activity before any click.
 */
package com.bratetix.commonapp.module.yushang.view.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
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
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

public class ListAdapter extends BaseAdapter<Holder, ProductItem> {
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private static final int LAYOUT_TYPE_NORMAL_ROOM = 2;//房间列表

    /**
     * Optional room id; when it is not empty, the detail URL is built with the overload that also
     * takes it.
     */
    private String roomShowId;
    /**
     * Read by getItemViewType, createItemView and afterBindViewHolder, so it should be set before
     * rows are created.
     */
    private int nowModule = AdapterConstant.MODULE_YUSHANG_PRODUCT_LIST;

    private Activity mActivity;

    private View mainView;

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setRoomShowId(String roomShowId) {
        this.roomShowId = roomShowId;
    }

    private boolean isLoadMore;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Created on the first top, untop or delist click and reused after that.
     */
    private YuShangHelper listHelper;

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public ListAdapter(Context context, ArrayList<ProductItem> datas) {
        super(context, datas);
        isLoadMore = false;
    }

    public void setIsLoadMore(boolean b) {
        isLoadMore = b;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;

    }

    @Override
    public int getItemViewType(int position) {
        ProductItem productItem = getItem(position);
        if (productItem == null) {// 为null时显示加载更多
            return LAYOUT_TYPE_LOADMORE;
        }
        // The room module takes precedence for every non-null item, whatever layout the other
        // module checks would choose.
        if (nowModule == AdapterConstant.MODULE_YUSHANG_PRODUCT_LIST_ROOM) { //房间
            return LAYOUT_TYPE_NORMAL_ROOM;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL_ROOM) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_yushang_list_room_list, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {
            // Within the normal type, the two goods room modules share the shangpin room layout,
            // and every other module uses the plain list layout.
            if (nowModule == AdapterConstant.MODULE_GOODS_ROOM_LIST || nowModule == AdapterConstant.MODULE_GOODS_ROOM_LIST_VIEWER) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_shangpin_room_list, parent, false);
            } else {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_yushang_list_list, parent, false);
            }
        } else {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_yushang_list_list, parent, false);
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

    @Override
    protected void afterBindViewHolder(Holder holder, int position) {
        final ProductItem productItem = getItem(position);
        if (productItem != null) {

            ImageUtil.showUrl(getContext(), holder.iv_cover, NetConfig.getImageUrl(productItem.image));
            holder.tv_title.setText(productItem.name);
            // The price goes through the price format string resource rather than being shown raw.
            holder.tv_price.setText(String.format(getContext().getResources().getString(R.string.yushang_list_item_price_format), productItem.price));
            holder.coverIconsView.setImages(0, "", "", "", "");
            holder.tv_unit.setText(productItem.sku);
            // tv_count is absent from some row layouts.
            if (holder.tv_count != null) {
                holder.tv_count.setText(productItem.sell_num);
            }
            holder.itemView.setOnClickListener(new Click(productItem));

            if (holder.tv_index != null) {
                // If the first item is topped, it hides its index, so numbering starts from the
                // next row. For example, the row at position 1 shows "1"; with no topped first
                // item, position 0 shows "1".
                if (getDatas().get(0).getIsTop()) {
                    holder.tv_index.setText(String.valueOf(position));
                } else {
                    holder.tv_index.setText(String.valueOf(position + 1));
                }
                // A topped row hides its number and shows the hot icon instead.
                if (productItem.getIsTop()) {
                    holder.tv_index.setVisibility(View.GONE);
                } else {
                    holder.tv_index.setVisibility(View.VISIBLE);
                }
            }
            if (holder.iv_hot != null) {
                if (productItem.getIsTop()) {
                    holder.iv_hot.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_hot.setVisibility(View.GONE);
                }
            }

            // The viewer module is shown only a buy button and no management actions.
            if (nowModule == AdapterConstant.MODULE_GOODS_ROOM_LIST_VIEWER) {// 只显示购买按钮
                if (holder.tv_topping != null) {
                    holder.tv_topping.setVisibility(View.GONE);
                }
                if (holder.tv_xiajia != null) {
                    holder.tv_xiajia.setVisibility(View.GONE);
                }
                if (holder.tv_buy != null) {
                    holder.tv_buy.setVisibility(View.VISIBLE);
                }
            } else { // 显示置顶和下架按钮
                if (holder.tv_topping != null) {
                    holder.tv_topping.setVisibility(View.VISIBLE);
                    // The selected state and the label both show whether the item is currently
                    // topped.
                    holder.tv_topping.setSelected(productItem.getIsTop());
                    if (productItem.getIsTop()) {
                        holder.tv_topping.setText(getContext().getString(R.string.product_list_item_txt_2));
                    } else {
                        holder.tv_topping.setText(getContext().getString(R.string.product_list_item_txt_1));
                    }
                    // The same Click class serves the row, topping and delist buttons and tells
                    // them apart by view id.
                    holder.tv_topping.setOnClickListener(new Click(productItem));
                }

                if (holder.tv_xiajia != null) {
                    // A topped item hides its delist button.
                    if (productItem.getIsTop()) {
                        holder.tv_xiajia.setVisibility(View.GONE);
                    } else {
                        holder.tv_xiajia.setVisibility(View.VISIBLE);
                    }
                    holder.tv_xiajia.setOnClickListener(new Click(productItem));
                }

                if (holder.tv_buy != null) {
                    holder.tv_buy.setVisibility(View.GONE);
                }
            }
        } else {// 为null时显示加载更多，此处不需要绑定数据
            // The footer is stretched to the full width of mainView, or of the screen.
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

    private class Click implements View.OnClickListener {
        public ProductItem mItem;

        public Click(ProductItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // A topping click sends "untop" or "top" depending on the item's current state, and a
            // delist click sends "del". Any other view, such as the row itself, falls through to
            // opening the detail page.
            int i = v.getId();
            if (i == R.id.tv_topping) {//置顶 或 取消置顶
                if (mItem.getIsTop()) {
                    roomCarAct(mItem.id, "untop");
                } else {
                    roomCarAct(mItem.id, "top");
                }
                return;
            } else if (i == R.id.tv_xiajia) {//下架
                roomCarAct(mItem.id, "del");
                return;
            } else {
                Intent intent = new Intent();
                UserCache userCache = UserCache.getInstance();
                UserCache cache = userCache.getCache();

                if (!StringUtil.isEmptyOrNull(roomShowId)) {
                    intent.putExtra("URL", YuShangHelper.getProductDetailUrl(mItem.id, cache.token, roomShowId));
                } else {
                    intent.putExtra("URL", YuShangHelper.getProductDetailUrl(mItem.id, cache.token));
                }

                YXTH5Activity.startFrom(mActivity, intent);
            }
        }
    }


    /**
     * Sends the action string for the given goods id through YuShangHelper. mActivity is cast to
     * BaseActivity, so the activity passed to setActivity must be one.
     */
    private void roomCarAct(String goods_id, String act) {
        if (listHelper == null) {
            listHelper = new YuShangHelper(mActivity.getApplication());
        }
        listHelper.roomCarAct((BaseActivity) mActivity, goods_id, act);
    }


}
