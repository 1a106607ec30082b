/*
 * Binds MyHorseItem entries into grid cells showing a name, image, active marker, remaining days
 * and expiry date, and routes taps to the list helper. Cells are made square unless the layout
 * asks for auto sizing. A null item is drawn as a full-width footer that calls the load-more
 * listener once, until setIsLoadMore(false) re-arms it. Cell size is the main view's width, or the
 * screen width when none is set, divided by spanSize.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaListHelper;
import com.bratetix.commonapp.pojo.zuojia.MyHorseItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.DisplayUtil;

public class CarGridAdapter extends BaseAdapter<CarHolder, MyHorseItem> {
    private BaseActivity mActivity;
    private int nowModule = 12;
    private int spanSize;
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private View mainView;
    /**
     * Cached cell side in pixels, computed on the first sized bind and reused after that; 0 means
     * it has not been computed yet.
     */
    private int mItemWidth;
    private MyZuoJiaListHelper myLiangHaoListHelper;

    public CarGridAdapter(Context context, ArrayList<MyHorseItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener loadMoreListener) {
        this.listLoadMoreListener = loadMoreListener;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_my_horse_grid, parent, false);
    }

    @Override
    protected CarHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new CarHolder(convertView);
    }

    public void setMainView(View v) {
        this.mainView = v;
    }

    @Override
    protected void afterBindViewHolder(CarHolder vh, int positon) {
        MyHorseItem item = getItem(positon);
        if (item != null) {
            // Cells are forced square unless the layout has an AttrConstraintLayout whose
            // attributes ask for auto sizing; for example a 1080-pixel-wide view with spanSize 3
            // gives 360-pixel squares.
            if (vh.attrCL == null || !vh.attrCL.getAttrs().isAutoSize()) {
                if (mItemWidth == 0) {
                    if (mainView == null) {
                        mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / spanSize;
                    } else {
                        mItemWidth = mainView.getWidth() / spanSize;
                    }
                }
                vh.itemView.getLayoutParams().width = mItemWidth;
                vh.itemView.getLayoutParams().height = mItemWidth;
            }
            vh.tv_name.setText(item.horse.name);
            // The optional views are null-checked because CarHolder looks them up by id and a
            // layout may lack some of them.
            if (vh.iv_valid != null) {
                if (item.active == 1) {
                    vh.iv_valid.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the marker's space, so inactive cells line
                    // up with active ones.
                    vh.iv_valid.setVisibility(View.INVISIBLE);
                }
            }
            ImageUtil.showUrl(getContext(), vh.iv_car, NetConfig.getImageUrl(item.horse.images));
            String expiration = item.expiration;
            // A missing expiration is replaced by the text for time 0, which lies in the past and
            // so yields 0 days below.
            if (TextUtils.isEmpty(expiration)) {
                expiration = DateUtil.formatDate(0L, "yyyy-MM-dd HH:mm:ss");
            }
            // The millisecond difference divided by 86,400,000 truncates toward zero, so an expiry
            // 3.5 days ahead shows 3 and one half a day ahead shows 0.
            long day = (DateUtil.formatDate(expiration, "yyyy-MM-dd HH:mm:ss") - DateUtil.getCurrentMS()) / (1000 * 60 * 60 * 24);
            if (day < 0) {
                day = 0;
            }
            if (vh.tv_day != null) {
                vh.tv_day.setText(String.valueOf(day));
            }
            if (vh.tv_indate != null) {
                String dataxt = getContext().getResources().getString(R.string.my_daoju_indate) + getTimeTxt(expiration);
                vh.tv_indate.setText(dataxt);
            }
            ItemClickListener itemClickListener = new ItemClickListener(item);
            if (vh.tv_equip != null) {
                vh.tv_equip.setOnClickListener(itemClickListener);
            }
            if (vh.tv_renew != null) {
                vh.tv_renew.setOnClickListener(itemClickListener);
            }
            vh.itemView.setOnClickListener(itemClickListener);
        } else {
            // The footer spans the whole row, matching the span lookup that gives null items every
            // column.
            if (mainView == null) {
                vh.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                vh.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // The flag keeps repeated binds of the footer from requesting the same page more than
            // once.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private void buy(String horseid) {
        if (myLiangHaoListHelper != null) {
            myLiangHaoListHelper.renewZuoJia(mActivity, horseid);
        }
    }

    private String getTimeTxt(String time) {
        // Keeps the text before the first run of whitespace, so a date-time value keeps only its
        // date part.
        return time.split("\\s+")[0];
    }

    private class ItemClickListener implements View.OnClickListener {
        private MyHorseItem mItem;

        public ItemClickListener(MyHorseItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            if (mItem != null) {
                // Only the renew button renews; taps on the equip button or anywhere else on the
                // cell activate the item. Both do nothing when no list helper is set.
                if (v.getId() == R.id.tv_renew) {
                    buy(mItem.id);
                } else {
                    activeHorse(mItem.id);
                }
            }
        }
    }

    public void setListHelper(MyZuoJiaListHelper myLiangHaoListHelper) {
        this.myLiangHaoListHelper = myLiangHaoListHelper;
    }

    private void activeHorse(String horseid) {
        if (myLiangHaoListHelper != null) {
            myLiangHaoListHelper.activeZuoJia(mActivity, horseid);
        }
    }
}
