/*
 * Binds MyChengWeiItem entries into grid cells showing name, icon, active marker, days left and
 * expiry date, and routes taps to MyChengWeiListHelper. A null item at a position acts as the
 * load-more footer: it spans the full width and fires the listener once, until
 * setIsLoadMore(false) rearms it. The renew button calls renewChengWei and any other clicked view
 * calls activeChengWei, both with the activity from setActivity. spanSize must be set to a
 * positive value before the first bind that sizes cells, since the cell width divides by it.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei.MyChengWeiListHelper;
import com.bratetix.commonapp.pojo.shop.chengwei.MyChengWeiItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.DisplayUtil;

public class ChengWeiGridAdapter extends BaseAdapter<ChengWeiHolder, MyChengWeiItem> {
    private BaseActivity mActivity;
    /**
     * Computed once and kept; later changes to mainView width or spanSize do not resize cells.
     */
    private int mItemWidth;
    private View mainView;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * True while a load-more request is pending, blocking further footer triggers.
     */
    private boolean isLoadMore = false;
    private int spanSize;//gridLayout列数

    public ChengWeiGridAdapter(Context context, ArrayList<MyChengWeiItem> data) {
        super(context, data);
    }

    private int nowModule = AdapterConstant.MODULE_CHENGWEI_My;

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setIsLoadMore(boolean load) {
        this.isLoadMore = load;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_mychengweilist,viewGroup,false);
    }

    @Override
    protected ChengWeiHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new ChengWeiHolder(convertView);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(ChengWeiHolder viewHolder, int pos) {
        MyChengWeiItem mItem = getItem(pos);
        if (mItem != null) {
            boolean isAutoSize = false;
            // attrCL may be absent from the layout; when its attributes report auto size the cell
            // keeps its layout size.
            if (viewHolder.attrCL != null) {
                isAutoSize = viewHolder.attrCL.getAttrs().isAutoSize();
            }
            if (!isAutoSize) {

                // Example: a 1080 px wide view with spanSize 3 gives square cells of 360 px.
                if (mItemWidth == 0) {
                    if (mainView == null) {
                        mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / spanSize;
                    } else {
                        // Before mainView is laid out its width is 0, which leaves mItemWidth at 0
                        // so the next bind computes it again.
                        mItemWidth = mainView.getWidth() / spanSize;
                    }
                }
                viewHolder.itemView.getLayoutParams().width = mItemWidth;
                viewHolder.itemView.getLayoutParams().height = mItemWidth;
            }
            viewHolder.tv_name.setText(mItem.frame.name);
            // These views are optional in the layout, hence the null checks; active == 1 shows the
            // marker, anything else hides it but keeps its space.
            if (viewHolder.iv_valid != null) {
                if (mItem.active == 1) {
                    viewHolder.iv_valid.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_valid.setVisibility(View.INVISIBLE);
                }
            }
            ImageUtil.showUrl(getContext(), viewHolder.iv_image, NetConfig.getImageUrl(mItem.frame.icon));
            String indate = mItem.expiration;
            // An empty expiry is replaced by epoch 0 formatted, so the day count goes negative and
            // is clamped to 0.
            if (TextUtils.isEmpty(indate)) {
                indate = DateUtil.formatDate(0L, "yyyy-MM-dd HH:mm:ss");
            }
            long indateL = DateUtil.formatDate(indate, "yyyy-MM-dd HH:mm:ss");
            long now = DateUtil.getCurrentMS();

            // Integer division truncates toward zero: 36 hours left shows 1, and 12 hours past
            // expiry also gives 0.
            long day = (indateL - now) / (24 * 60 * 60 * 1000);
            if (day < 0) {
                day = 0;
            }
            if (viewHolder.tv_day != null) {
                viewHolder.tv_day.setText(String.valueOf(day));
            }

            if (viewHolder.tv_indate != null) {
                // Shows only the date part of the expiry after the localized prefix.
                String indateTxt = getContext().getResources().getString(R.string.my_daoju_indate) + getTimeTxt(indate);
                viewHolder.tv_indate.setText(indateTxt);
            }
            // One listener serves the equip button, the renew button and the whole cell; onClick
            // tells them apart by view id.
            ItemClickListener mItemClickListener = new ItemClickListener(mItem);
            if (viewHolder.tv_equip != null) {
                viewHolder.tv_equip.setOnClickListener(mItemClickListener);
            }
            if (viewHolder.tv_renew != null) {
                viewHolder.tv_renew.setOnClickListener(mItemClickListener);
            }
            viewHolder.itemView.setOnClickListener(mItemClickListener);
        } else {
            // Footer row: full screen width when no mainView is set, otherwise the mainView width.
            if (mainView == null) {
                viewHolder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                viewHolder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Fires at most once per pending load; the owner must call setIsLoadMore(false) to
            // allow the next one.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private MyChengWeiItem mItem;

        public ItemClickListener(MyChengWeiItem mItem) {
            this.mItem = mItem;
        }

        @Override
        public void onClick(View v) {
            if (mItem == null) {
                return;
            }
            int id = v.getId();
            // Only the renew button renews; the equip button and the cell itself both activate.
            if (id == R.id.tv_renew) {
                buy(mItem.id);
            } else {
                activeHorse(mItem.id);//激活爵位
            }
        }
    }

    /**
     * 续费爵位
     *
     * @param chengweiid
     */
    private void buy(String chengweiid) {
        // Does nothing when no helper has been set.
        if (myLiangHaoListHelper != null) {
            myLiangHaoListHelper.renewChengWei(mActivity, chengweiid);
        }
    }

    /**
     * 只返回年月日
     *
     * @param timeWithS
     * @return
     */
    private String getTimeTxt(String timeWithS) {
        // For text in the "yyyy-MM-dd HH:mm:ss" form this returns the part before the space; text
        // without whitespace comes back whole.
        String[] times = timeWithS.split("\\s+");
        return times[0];
    }

    private MyChengWeiListHelper myLiangHaoListHelper;

    public void setListHelper(MyChengWeiListHelper myLiangHaoListHelper) {
        this.myLiangHaoListHelper = myLiangHaoListHelper;
    }

    /**
     * 激活爵位
     */
    private void activeHorse(String cid) {
        // Like buy, a tap does nothing until setListHelper has been called.
        if (myLiangHaoListHelper != null) {
            myLiangHaoListHelper.activeChengWei(mActivity, cid);
        }
    }
}
