/*
 * Lays out function entries as a grid of square cells and sizes the host view to fit the grid.
 * getItemViewType sends null entries to a loading footer, and createItemView and
 * afterBindViewHolder follow that type. Binding a real item fixes the cell width once and makes
 * the cell that tall. It also sets the right divider by column and records one height per row.
 * Binding position 0 sets a first estimate of the host height, and binding the last real item
 * replaces it with the sum of the row heights. Binding the footer fires the load-more listener at
 * most once, until setIsLoadMore(false) re-arms it.
 */
package com.bratetix.commonapp.module.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.personal.PersonalFunctionHelper;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import lib.util.DisplayUtil;

public class FunctionGridAdapter extends BaseAdapter<FunctionHolder, FunctionItem> {
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private int nowModule = 0;
    private Activity mActivity;
    /**
     * Columns per row. It must be set to a positive value before any real item binds, because both
     * the width and the position are divided by it.
     */
    private int spanSize;
    /**
     * Cell width in pixels. It is computed on the first real-item bind that yields a nonzero width
     * and is never reset afterwards.
     */
    private int mItemWidth;
    /**
     * Stops load-more from firing again each time the footer is rebound. It is set to true when
     * the footer binds and cleared only through setIsLoadMore.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private View mainView;
    /**
     * Row heights, keyed by the position of each row's first cell. They are summed to size
     * mainView once the last item binds.
     */
    private HashMap<Integer, Integer> mItemViewHs;
    private int itemSpace;

    public FunctionGridAdapter(Context c, ArrayList<FunctionItem> datas) {
        super(c, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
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
    public int getItemViewType(int position) {
        // A null entry in the data stands for the loading-footer slot.
        FunctionItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        }
        if (viewType == LAYOUT_TYPE_NORMAL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_personal_func_grid, parent, false);
        }
        // Any other view type falls back to the grid cell layout.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_personal_func_grid, parent, false);
    }

    @Override
    protected FunctionHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new FunctionHolder(view);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(FunctionHolder myHolder, final int position) {
        if (position == 0) {
            // The map is rebuilt only when position 0 binds, so row heights gathered in an earlier
            // pass are dropped once the list binds again from the top.
            mItemViewHs = new HashMap<>();
        }
        FunctionItem item = getItem(position);
        if (item != null) {
            ClickListener l = new ClickListener(item);

            // items are square: width is the container width split by the span count
            if (mItemWidth == 0) {
                if (mainView == null) {
                    // Without a host view the screen width is used. With a host view its current
                    // width is used; if that is still 0 before layout, mItemWidth stays 0 and the
                    // width is tried again on the next bind.
                    mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / spanSize;
                } else {
                    mItemWidth = mainView.getWidth() / spanSize;
                }
            }
            // Column index within the row. With spanSize 4, position 6 gives 2 and keeps its
            // divider, while position 7 gives 3, the last column, so its right divider is made
            // invisible.
            int a = position % spanSize;
            if (a == 0) {
                if (myHolder.rightline != null) {
                    myHolder.rightline.setVisibility(View.VISIBLE);
                }
            } else if (a == spanSize - 1) {
                if (myHolder.rightline != null) {
                    myHolder.rightline.setVisibility(View.INVISIBLE);
                }
            } else {
                if (myHolder.rightline != null) {
                    myHolder.rightline.setVisibility(View.VISIBLE);
                }
            }
            myHolder.itemView.getLayoutParams().height = mItemWidth;
            // one height per row, recorded at the first column
            if (a == 0) {
                mItemViewHs.put(position, myHolder.itemView.getLayoutParams().height);
            }

            if (myHolder.tv_name != null) {
                myHolder.tv_name.setText(item.getName());
            }

            if (myHolder.iv_icon != null) {
                ImageUtil.showUrl(getContext(), myHolder.iv_icon, NetConfig.getImageUrl(item.getIcon()));
            }

            myHolder.itemView.setOnClickListener(l);
            if (position == 0) {
                if (mainView != null && mItemWidth != 0) {
                    ViewGroup.LayoutParams layoutParams = mainView.getLayoutParams();
                    // The row count rounded up, times the cell width. With 7 entries and spanSize
                    // 4: (7 + 4 − 0.5) / 4 = 2.625, truncated to 2 rows. getItemCount includes a
                    // footer slot if the data holds one.
                    layoutParams.height = (int) (((getItemCount() + spanSize) - 0.5) / spanSize) * mItemWidth;
                }
            } else if (position == getItemCount() - 1
                    || (position == getItemCount() - 2 && getItem(position + 1) == null)) {
                // Reached at the last position, or at the one before a trailing footer. The summed
                // row heights replace the first estimate, but only rows whose first cell has bound
                // since the map was rebuilt are counted.
                int height = 0;
                for (Integer hhh : mItemViewHs.values()) {
                    height += hhh;
                }
                if (height != 0 && mainView != null) {

                    mainView.getLayoutParams().height = height;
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
                // The flag is set before the listener is called, so a rebind of the footer while
                // loading does not request another page.
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private class ClickListener implements View.OnClickListener {

        private FunctionItem mItem;

        public ClickListener(FunctionItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Opens the clicked entry through PersonalFunctionHelper, using the activity given to
            // setActivity.
            PersonalFunctionHelper.onItemClick(mActivity, mItem);
        }
    }

}
