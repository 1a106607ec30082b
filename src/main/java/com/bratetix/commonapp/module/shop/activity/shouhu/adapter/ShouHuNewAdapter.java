/*
 * Lays out ShouHuItem entries in a grid of spanSize columns. Horizontal padding gives the outer
 * columns a wider margin on the screen edge. Each cell shows the name with its last character at
 * half size, the price followed by the currency name from TxtCache, optional extra text, and a
 * background bitmap chosen by selection. Spacing, widths and the cache are computed on the first
 * bind and reused after that. The bitmaps come from setBitmap; until it is called, null is set as
 * the image.
 */
package com.bratetix.commonapp.module.shop.activity.shouhu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.pojo.shouhu.ShouHuItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

public class ShouHuNewAdapter extends BaseAdapter<MultiVipListHolder, ShouHuItem> {


    private ShouHuItemClick itemClick;

    private int spanSize = 2;// 列数
    private int itemWidth;//每列宽度
    private int coverWidth;//背景实际大小 去除2个间隔大小
    /**
     * Zero means "not yet loaded"; if the dimension itself resolves to 0, it is read again on
     * every bind.
     */
    private int itemSpace = 0;

    private int itemSpaceExtra = 0;

    private TxtCache txtCache;


    public ShouHuNewAdapter(Context context, ArrayList<ShouHuItem> data) {
        super(context, data);

    }

    public void setItemClick(ShouHuItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_shouhubuy_list_new, parent, false);
    }

    @Override
    protected MultiVipListHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new MultiVipListHolder(view);
    }


    /**
     * Background shown for unselected items; bitmapOn is shown for selected ones.
     */
    private Bitmap bitmapNo;

    private Bitmap bitmapOn;

    public void setBitmap(Bitmap no, Bitmap on) {
        bitmapNo = no;
        bitmapOn = on;
    }

    @Override
    protected void afterBindViewHolder(MultiVipListHolder holder, int position) {
        if (itemSpace == 0) {
            itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_kaishouhu_item_space);
            itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_kaishouhu_item_space_extra);
        }

        if (itemWidth == 0) {
            DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getContext());
            // For example, 1080 px across two columns gives 540.
            itemWidth = dm.widthPixels / spanSize;
        }
        if (coverWidth == 0) {
            // Removes the outer extra spacing on both screen edges and an itemSpace on each side
            // of every column, then divides by the column count. With itemSpace 10 and
            // itemSpaceExtra 20: (1080 - 40 - 40) / 2 = 500.
            coverWidth = (itemWidth * spanSize - itemSpaceExtra * 2 - spanSize * 2 * itemSpace) / spanSize;
        }
        // The column comes from position % spanSize. With the numbers above, the left column gets
        // padding 30 on the left and 10 on the right; each side adds up to 40, which leaves 500
        // for the content.
        if (position % spanSize == 0) {
            holder.itemView.setPadding(itemSpace + itemSpaceExtra, 0, itemWidth - coverWidth - itemSpace - itemSpaceExtra, 0);
        } else if (position % spanSize == spanSize - 1) {
            // Mirror of the left column: the right column gets 10 on the left and 30 on the outer
            // right.
            holder.itemView.setPadding(itemWidth - coverWidth - itemSpace - itemSpaceExtra, 0, itemSpace + itemSpaceExtra, 0);
        } else {
            // Middle columns, which exist only when spanSize is above 2, split the spare width
            // evenly.
            holder.itemView.setPadding((itemWidth - coverWidth) / 2, 0, (itemWidth - coverWidth) / 2, 0);
        }

        final ShouHuItem item = getItem(position);
        String name = item.name;
        SpannableString spannableString = new SpannableString(name);
        // The name must be non-empty, because the span starts at length - 1 and shrinks only the
        // last character.
        spannableString.setSpan(new RelativeSizeSpan(0.5f), name.length() - 1, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tv_name.setText(spannableString);
        if (txtCache == null) {
            txtCache = TxtCache.getCache(App.getApp());
        }
        // The price is joined directly to the currency name with no separator.
        holder.tv_price.setText(item.price + txtCache.balance_name);
        if (StringUtil.isEmptyOrNull(item.extra)) {
            // The text is set explicitly even when empty, so a recycled view does not keep the
            // previous item's extra text.
            holder.tv_extra.setText("");
        } else {
            holder.tv_extra.setText(item.extra);
        }
        holder.itemRL.setSelected(item.selected);
        // Selection drives both the container's selected state and which of the two bitmaps is
        // shown.
        holder.iv_bg.setImageBitmap(item.selected ? bitmapOn : bitmapNo);
        holder.itemView.setOnClickListener(new VipClick(position, item));
    }


    private class VipClick implements View.OnClickListener {
        private ShouHuItem mVip;
        private int position;

        public VipClick(int position, ShouHuItem item) {
            mVip = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClick != null) {
                itemClick.onClick(position);
            }
        }
    }

}
