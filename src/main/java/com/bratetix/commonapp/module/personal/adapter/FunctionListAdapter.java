/*
 * Binds the personal function list, choosing one of four row layouts by the item's tag, or a
 * loading footer for null entries. Rows show the name and icon and, where the layout holds them,
 * the balance, the sb_1v1 switch, the price in tv_otoprice and the user level, all read from the
 * UserCache singleton. Each bind records the row's height so the host view can be sized: position
 * 0 sets a first estimate, and the last real item replaces it with the recorded sum. The row's
 * ClickListener posts a toggle event to EventBus when the switch flips, opens the price editor
 * from the price row, and otherwise hands the item to PersonalFunctionHelper.
 */
package com.bratetix.commonapp.module.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.editinfo.widget.Edit1v1priceActivity;
import com.bratetix.commonapp.module.personal.PersonalFunctionHelper;
import com.bratetix.commonapp.module.personalfunc.oto.OtoStatusNeedToggleData;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class FunctionListAdapter extends BaseAdapter<FunctionHolder, FunctionItem> {
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private static final int LAYOUT_TYPE_BALANCE = 2;
    private static final int LAYOUT_TYPE_OTO_STATUS = 3;
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_LEVEL = 4;
    private int nowModule = 0;
    private Activity mActivity;
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private View mainView;
    private HashMap<Integer, Integer> mItemViewHs;
    private int mItemWidth;

    public FunctionListAdapter(Context c, ArrayList<FunctionItem> datas) {
        super(c, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Tag "account" picks the balance row, "model" the row with the switch and price, and
        // "level" the level row. Any other tag, null included, gives the plain row.
        FunctionItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        if ("account".equals(item.tag)) {
            return LAYOUT_TYPE_BALANCE;
        }
        if ("model".equals(item.tag)) {
            return LAYOUT_TYPE_OTO_STATUS;
        }
        if ("level".equals(item.tag)) {
            return LAYOUT_TYPE_LEVEL;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        }
        if (viewType == LAYOUT_TYPE_NORMAL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_personal_func_list, parent, false);
        }
        if (viewType == LAYOUT_TYPE_BALANCE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_personal_func_list_balance, parent, false);
        }
        if (viewType == LAYOUT_TYPE_OTO_STATUS) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_personal_func_list_otostatus, parent, false);
        }
        if (viewType == LAYOUT_TYPE_LEVEL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_personal_func_list_level, parent, false);
        }
        // Any other view type falls back to the plain row layout.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_personal_func_list, parent, false);
    }

    @Override
    protected FunctionHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new FunctionHolder(view);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(FunctionHolder myHolder, int position) {
        if (position == 0) {
            // The height map is rebuilt only when position 0 binds, so heights from an earlier
            // pass are dropped once the list binds again from the top.
            mItemViewHs = new HashMap<>();
        }
        FunctionItem item = getItem(position);

        if (item != null) {

            ClickListener l = new ClickListener(item);

            if (myHolder.tv_name != null) {
                myHolder.tv_name.setText(item.getName());
            }
            if (myHolder.tv_balance != null) {
                // The balance text comes from the cached user, whatever the item holds.
                myHolder.tv_balance.setText(UserCache.getInstance().getCache().balance);
            }

            if (myHolder.iv_icon != null) {
                ImageUtil.showUrl(getContext(), myHolder.iv_icon, NetConfig.getImageUrl(item.getIcon()));
            }
            UserCache userInfo = UserCache.getInstance().getCache();

            if (myHolder.sb_1v1 != null) {
                // The switch shows the inverse of isotoon, so it is checked when isotoon is false.
                // setCheckedNoEvent sets the state without firing the listener, and the listener
                // is attached only afterwards, so binding does not post a toggle event.
                myHolder.sb_1v1.setCheckedNoEvent(!userInfo.isotoon);
                myHolder.sb_1v1.setOnCheckedChangeListener(l);
            }
            if (myHolder.otopriceLL != null) {
                myHolder.otopriceLL.setOnClickListener(l);
            }

            if (myHolder.tv_otoprice != null) {
                if (StringUtil.isEmptyOrNull(userInfo.otoprice)) {
                    // An empty price is replaced by "15" in the object getCache returned, before
                    // it is shown.
                    userInfo.otoprice = "15";
                }
                myHolder.tv_otoprice.setText(userInfo.otoprice);
            }

            if (myHolder.levelView != null) {
                myHolder.levelView.setLevel(userInfo.rank_id);
            }

            // item height: base row, extra row for the price entry, plus the bottom divider
            int w = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_personal_list_item_h);
            // A layout with the price row adds a second base height. For example, a 50 px base, a
            // price row and a line space of 2 give 50 + 50 + 2 = 102.
            if (myHolder.otopriceLL != null) {
                w += getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_personal_list_item_h);
            }
            if (myHolder.bottomline != null) {
                ViewGroup.LayoutParams layoutParams = myHolder.bottomline.getLayoutParams();
                // The divider's height comes from the item's line space and also counts toward the
                // row height.
                layoutParams.height = item.getLinespace();
                myHolder.bottomline.setLayoutParams(layoutParams);
                w += layoutParams.height;
            }
            // Every real row records its height, keyed by its position.
            mItemViewHs.put(position, w);

            myHolder.itemView.setOnClickListener(l);
            if (position == 0) {
                if (mainView != null) {
                    ViewGroup.LayoutParams layoutParams = mainView.getLayoutParams();
                    // First estimate: item count times this row's height, doubled. With 6 entries
                    // and w of 51 this gives 612 px, until the last row binds and the summed
                    // heights replace it.
                    layoutParams.height = getItemCount() * w * 2;
                    mainView.setLayoutParams(layoutParams);
                }
            } else if (position == getItemCount() - 1
                    || (position == getItemCount() - 2 && getItem(position + 1) == null)) {
                // Reached at the last position, or at the one before a trailing footer. Only rows
                // bound since the map was rebuilt are counted in the sum.
                int height = 0;
                for (Integer hhh : mItemViewHs.values()) {
                    height += hhh;
                }
                if (height != 0 && mainView != null) {

                    ViewGroup.LayoutParams layoutParams = mainView.getLayoutParams();
                    layoutParams.height = height;
                    mainView.setLayoutParams(layoutParams);
                }
            }
        } else {
            if (mainView == null) {
                // The footer spans the full width of the host view, or of the screen when no host
                // view is set.
                myHolder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                myHolder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            if (!isLoadMore) {
                // The flag is set before the listener runs, so rebinding the footer during a load
                // does not request again; only setIsLoadMore clears it.
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private class ClickListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private FunctionItem mItem;

        public ClickListener(FunctionItem item) {
            mItem = item;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            OtoStatusNeedToggleData onOtoStatusNeedToggleData = new OtoStatusNeedToggleData();
            UserCache userInfo = UserCache.getInstance().getCache();
            // ison is the inverse of the checked state, matching how the switch is bound from
            // isotoon.
            onOtoStatusNeedToggleData.ison = !isChecked;
            // An empty, non-positive or non-integer price becomes "15". "abc" and "12.5" throw and
            // are caught, giving "15"; "0" gives "15"; "30" is kept. The cached value itself is
            // not changed here.
            if (StringUtil.isEmptyOrNull(userInfo.otoprice)) {
                onOtoStatusNeedToggleData.price = "15";
            } else {
                try {

                    long l = Long.valueOf(userInfo.otoprice);
                    if (l <= 0) {

                        onOtoStatusNeedToggleData.price = "15";
                    } else {

                        onOtoStatusNeedToggleData.price = userInfo.otoprice;
                    }
                } catch (Exception e) {
                    onOtoStatusNeedToggleData.price = "15";
                }
            }
            // The event goes to the default EventBus; this listener does not change isotoon
            // itself.
            EventBus.getDefault().post(onOtoStatusNeedToggleData);
        }

        @Override
        public void onClick(View v) {
            // One listener serves the price row, the switch and the row view, so the view id
            // decides what happens. The price row starts the editor with request code 8, whose
            // result returns to that activity's onActivityResult, and any other view goes to the
            // helper. mActivity must be set before a click, since it builds the Intent and starts
            // the editor.
            if (v.getId() == R.id.otopriceLL) {
                Intent intent = new Intent(mActivity, Edit1v1priceActivity.class);
                mActivity.startActivityForResult(intent, 8);
            } else {

                PersonalFunctionHelper.onItemClick(mActivity, mItem);
            }
        }
    }

}
