/*
 * Binds AvatarItem entries into grid cells and treats a null entry as a loading footer. Binding a
 * footer fires the load-more listener once. isLoadMore then blocks further requests until
 * setIsLoadMore(false) is called. Binding a real item applies cell spacing from the holder's
 * attributes, fills in the image, name, price and selection marker, and attaches one ClickListener
 * to both the cell and its buy button. That listener either opens BuyAvatarActivity with the item,
 * or moves the single selection to the item and posts an AvatarPreviewData event. setActivity must
 * be called before any click that opens the buy page.
 */
package com.bratetix.commonapp.module.shop.fragment.avatar.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.shop.fragment.avatar.buy.BuyAvatarActivity;
import com.bratetix.commonapp.pojo.shop.avatar.AvatarItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AvatarGridAdapter extends BaseAdapter<AvatarHolder, AvatarItem> {

    private static final int LAYOUT_TYPE_NORMAL = 1;
    private static final int LAYOUT_TYPE_LOADMORE = 0;

    private int nowModule = 71;
    private Activity mActivity;
    /**
     * Set true when the footer is bound, so binding the footer again while it stays on screen does
     * not request another page.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * One instance is reused for every preview post; each new selection overwrites its avatarData
     * and then posts the same object again.
     */
    private AvatarPreviewData avatarPreviewData;

    /**
     * Column count handed to mesureItemSpace, so a cell's spacing depends on its column; defaults
     * to 3.
     */
    private int spanCount = 3;

    public AvatarGridAdapter(Context context, ArrayList<AvatarItem> list) {
        super(context, list);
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

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the load-more footer slot, which gets its own view type and layout.
        AvatarItem auctionItem = getItem(position);
        if (auctionItem == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_avatar_shop, parent, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_avatar_shop, parent, false);
        }
        return view;
    }

    @Override
    protected AvatarHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        return new AvatarHolder(v);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    protected void afterBindViewHolder(AvatarHolder holder, int position) {
        AvatarItem item = getItem(position);
        if (item != null) {
            // -1 stands for no spacing attributes; spacing is applied only when the holder's
            // attribute layout supplies a non-negative item space.
            int left_space = -1;
            int top_space = -1;
            if (holder.attrCL != null) {
                left_space = holder.attrCL.getAttrs().getItemSpace();
                top_space = holder.attrCL.getAttrs().getItemOutSpace();
            }
            if (left_space >= 0) {
                mesureItemSpace(top_space, left_space, holder.v_left_space, holder.v_top_space, holder.v_right_space, holder.v_bottom_space, position, spanCount);
            }
            ClickListener clickListener = new ClickListener(item);
            // Records whether this cell has a buy button, which decides what a tap on the cell
            // body does.
            clickListener.setHasBuyBtn(holder.tv_buy);

            if (holder.iv_image != null) {
                String img = NetConfig.getImageUrl(item.icon);
                ImageUtil.showUrl(getContext(), holder.iv_image, img);
            }
            if (holder.tv_name != null) {
                holder.tv_name.setText(item.name);
            }
            if (holder.tv_price != null) {
                holder.tv_price.setText(item.getPriceInfo());
            }
            if (holder.v_select != null) {
                holder.v_select.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
            }
            if (holder.tv_buy != null) {
                holder.tv_buy.setOnClickListener(clickListener);
            }
            holder.itemView.setOnClickListener(clickListener);
        } else {
            // Footer bound: request the next page at most once until the flag is reset from
            // outside.
            if (isLoadMore == false) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }

    }


    private class ClickListener implements View.OnClickListener {
        private AvatarItem mItem;
        private boolean hasBuyBtn;

        public ClickListener(AvatarItem item) {
            this.mItem = item;
        }

        public void setHasBuyBtn(View v) {
            hasBuyBtn = v != null;
        }

        @Override
        public void onClick(View v) {
            // the buy button, or the whole item when there is no buy button, opens the buy page
            boolean toBuy = false;
            if (v.getId() == R.id.tv_buy) {
                toBuy = true;
            } else {
                if (!hasBuyBtn) {
                    toBuy = true;
                }
            }
            if (toBuy) {
                Intent intent = new Intent();
                intent.putExtra("AVATARITEM", mItem);
                intent.setClass(mActivity, BuyAvatarActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                // Tapping the item that is already selected neither redraws rows nor posts another
                // preview.
                if (mItem.selected) {
                    return;
                }
                ArrayList<AvatarItem> list = getDatas();
                // Clears every selected entry and marks the one whose id matches, notifying each
                // changed row. For example, with position 2 selected and a tap on position 5, rows
                // 2 and 5 are redrawn. Null footer entries are skipped. Matching calls equals on
                // each entry's id, so ids must be non-null.
                for (int i = 0; i < list.size(); i++) {
                    AvatarItem d = list.get(i);
                    if (d == null) {
                        continue;
                    }
                    if (d.selected) {
                        d.selected = false;
                        notifyItemChanged(i);
                    }
                    if (d.id.equals(mItem.id)) {
                        mItem.selected = true;
                        notifyItemChanged(i);
                    }
                }

                if (avatarPreviewData == null) {
                    avatarPreviewData = new AvatarPreviewData();
                }
                avatarPreviewData.avatarData = mItem;

                // Subscribers on the default EventBus receive the newly selected item for preview.
                EventBus.getDefault().post(avatarPreviewData);
            }
        }
    }
}
