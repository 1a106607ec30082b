/*
 * Linear adapter for system messages. Each non-null item binds its text, date, place, user and
 * image into whichever of those views the inflated layout has, and a click opens either a
 * single-message screen or a web page carrying the user's token. A null item is the load-more
 * marker: it inflates the footer layout, spans the host width and calls the load-more listener
 * once until setIsLoadMore(false) rearms it. nowModule picks the item layout and the click target,
 * so it must be set before binding, and the activity must be set before any click.
 */
package com.bratetix.commonapp.module.message.sys.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.message.sys.SysListSingleActivity;
import com.bratetix.commonapp.pojo.message.SysNewItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.config.UrlHelper;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

public class SysListAdapter extends BaseAdapter<SysListHolder, SysNewItem> {

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private static final int LAYOUT_TYPE_NORMAL_YUXUN = 2;
    private View mainView;
    private Activity mActivity;
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private int mItemWidth;
    /**
     * Defaults to 0 here, unlike the grid adapter; the helper overwrites it in initAdapter before
     * any binding.
     */
    private int nowModule = 0;

    public SysListAdapter(Context context, ArrayList<SysNewItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setIsLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        SysNewItem data = getItem(position);
        if (data == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        // Two modules use the alternate item layout; every other module, and any unknown value,
        // gets the standard one.
        if (nowModule == AdapterConstant.MODULE_SYS_YUXUNLIST || nowModule == AdapterConstant.MODULE_YUXUN_HELP_MSG) {
            return LAYOUT_TYPE_NORMAL_YUXUN;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int type) {
        View view = null;
        if (type == LAYOUT_TYPE_LOADMORE) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, viewGroup, false);
        } else if (type == LAYOUT_TYPE_NORMAL_YUXUN) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_sys_yuxun_list, viewGroup, false);
        } else if (type == LAYOUT_TYPE_NORMAL) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_sys_list, viewGroup, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_sys_list, viewGroup, false);
        }
        return view;
    }

    @Override
    protected SysListHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        SysListHolder holder = new SysListHolder(view);
        return holder;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(SysListHolder holder, int position) {
        SysNewItem data = getItem(position);
        if (data != null) {
            ClickListener clickListener = new ClickListener(data);
            // Measured once on the first real bind and then kept; it uses the host view width if
            // setMainView ran, otherwise the screen width.
            if (mItemWidth == 0) {
                if (mainView == null) {
                    mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
                } else {
                    mItemWidth = mainView.getWidth();
                }
            }

            // tv_txt is set without a null check, so every item layout inflated here must contain
            // it; the other views are optional and checked.
            holder.tv_txt.setText(data.title);
            if (holder.tv_des != null) {
                holder.tv_des.setText(data.content);
            }

            if (holder.tv_time != null) {
                holder.tv_time.setText(data.getStrdate());
            }
            if (holder.tv_time_date != null) {
                holder.tv_time_date.setText(data.getStrdate2());
                // For the alternate layout, the formatted second date is overwritten with the raw
                // strdate field.
                if (getItemViewType(position) == LAYOUT_TYPE_NORMAL_YUXUN) {
                    holder.tv_time_date.setText(data.strdate);
                }
            }
            if (holder.tv_location != null) {
                holder.tv_location.setText(data.place);
            }
            if (holder.tv_user != null) {
                holder.tv_user.setText(data.nickname);
            }
            if (holder.coverIconsView != null) {
                holder.coverIconsView.setImages(0, "", "", "", data.img);
            }
            if (holder.iv_rt_img != null) {
                // INVISIBLE rather than GONE keeps the image slot's space, so rows without an
                // image stay aligned.
                if (!StringUtil.isEmptyOrNull(data.img)) {
                    ImageUtil.showUrl(getContext(), holder.iv_rt_img, NetConfig.getImageUrl(data.img));
                    holder.iv_rt_img.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_rt_img.setVisibility(View.INVISIBLE);
                }
            }
            holder.itemView.setOnClickListener(clickListener);

        } else {//如果是空，则是加载更多标记的 view
            // The footer spans the host width, or the screen width before setMainView; the guard
            // then keeps repeated binds from requesting the same page twice.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }

    }

    private class ClickListener implements View.OnClickListener {

        private SysNewItem mItem;

        /**
         * Holds the item bound when the listener was made; each bind sets a new listener on the
         * row.
         */
        public ClickListener(SysNewItem data) {
            mItem = data;
        }

        @Override
        public void onClick(View v) {
            // mItem goes into the intent as an extra, so SysNewItem must be Parcelable or
            // Serializable.
            if (nowModule == AdapterConstant.MODULE_YUXUN_HELP_MSG) {
                Intent intent = new Intent(mActivity, SysListSingleActivity.class);
                intent.putExtra("data", mItem);
                mActivity.startActivity(intent);
            } else {
                UserCache cache = UserCache.getInstance().getCache();
                // Without a valid logged-in user, an empty token is passed to
                // UrlHelper.paramUrlToken.
                String token = "";
                if (cache.validUser()) {
                    token = cache.token;
                }
                Intent intent = new Intent();
                intent.putExtra("URL", UrlHelper.paramUrlToken(mItem.getUrl(), token));
                intent.putExtra("TITLE", mItem.title);
                // Opens the activity registered under the WEBACTIVITY route with the URL and TITLE
                // extras.
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, intent);
            }
        }
    }
}
