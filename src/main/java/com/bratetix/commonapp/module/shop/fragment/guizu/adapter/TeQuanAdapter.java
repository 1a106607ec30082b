/*
 * Lays out a grid of privilege items and draws each one lit or dim by comparing its level with the
 * current GuiZuBuyItem. Callers set the span count, optionally the container view, and the current
 * item before binding. On the first bind the cell size is derived from the container width, or the
 * screen width without a container, and cached. The container's height is then stretched to fit
 * every row.
 */
package com.bratetix.commonapp.module.shop.fragment.guizu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyItem;
import com.bratetix.commonapp.pojo.shop.guizu.TeQuanItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class TeQuanAdapter extends BaseAdapter<TeQuanHolder, TeQuanItem> {
    private GuiZuBuyItem mNowGuiZu;
    /**
     * Text colours fetched once in the constructor: a dim colour for unowned items, and separate
     * lit colours for the name and description of owned ones.
     */
    private int tqnormalColor;
    private int tqlightColor;
    private int tqlightColorSmall;
    private int spanSize;
    private View mainView;
    private int itemSize;
    /**
     * Cached cell height, where 0 means not yet computed; once set it is never recomputed, so
     * later changes to span size or container width do not resize cells.
     */
    private int itemHight;
    private int iconSize;

    public TeQuanAdapter(Context context, ArrayList<TeQuanItem> datas) {
        super(context, datas);
        tqnormalColor = context.getResources().getColor(R.color.guizu_tequan_txt_no);
        tqlightColor = context.getResources().getColor(R.color.guizu_tequan_txt_on);
        tqlightColorSmall = context.getResources().getColor(R.color.guizu_tequan_txt_on_small);
    }

    public void setNowGuiZu(GuiZuBuyItem nowGuiZu) {
        mNowGuiZu = nowGuiZu;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_guizu_tequan, parent, false);
    }

    @Override
    protected TeQuanHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new TeQuanHolder(itemView);
    }

    public void setSpanSize(int spansize) {
        this.spanSize = spansize;
    }

    public void setMainView(View view) {
        this.mainView = view;
    }

    @Override
    protected void afterBindViewHolder(TeQuanHolder holder, int position) {
        boolean autosize = false;
        if(holder.attrCL!=null){
            autosize = holder.attrCL.getAttrs().isAutoSize();
        }
        // Items whose layout attributes ask for auto size keep their layout sizes and skip all of
        // this sizing.
        if (!autosize) {
            if (itemHight == 0) {
                if (mainView == null) {
                    itemSize = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / spanSize;
                } else {
                    itemSize = mainView.getWidth() / spanSize;
                }
                // Example: a 1080-pixel container with spanSize 4 gives itemSize 270, itemHight
                // 310 (270 × 1.15 = 310.5, truncated) and iconSize 90, so the icon becomes 90 wide
                // and 80 high.
                itemHight = (int) (itemSize * 1.15);
                iconSize = itemSize / 3;
            }
            if (position == 0) {
                if (mainView != null) {
                    ViewGroup.LayoutParams params = mainView.getLayoutParams();
                    // Done when binding position 0: 10 items over 4 columns gives ceil(2.5) = 3
                    // rows, so the container becomes 3 × 310 = 930 pixels tall.
                    int rows = (int) Math.ceil(getDatas().size() / (float) spanSize);
                    params.height = itemHight * rows;
                    mainView.setLayoutParams(params);
                }
            }
            holder.itemView.getLayoutParams().height = itemHight;
            holder.iv_icon.getLayoutParams().width = iconSize;
            holder.iv_icon.getLayoutParams().height = (int) (iconSize / 1.12);
        }
        TeQuanItem item = getItem(position);
        holder.tv_name.setText(item.name);
        holder.tv_txt.setText(item.txt);
        // Items at or below the current level count as owned and get the lit colours and the "on"
        // icon.
        if (mNowGuiZu.getLevel() >= item.getLevel()) {
            holder.tv_txt.setTextColor(tqlightColorSmall);
            holder.tv_name.setTextColor(tqlightColor);
            holder.iv_icon.setImageResource(item.imgResIdOn);
        } else {
            holder.tv_txt.setTextColor(tqnormalColor);
            holder.tv_name.setTextColor(tqnormalColor);
            holder.iv_icon.setImageResource(item.imgResIdNo);
        }
    }
}
