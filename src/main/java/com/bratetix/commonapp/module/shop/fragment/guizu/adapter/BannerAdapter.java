/*
 * Supplies the pages of a banner pager, each showing the large image resource of one GuiZuBuyItem.
 * The module passed at construction picks which of two large-image layouts every page inflates,
 * and BannerHolder carries the image view that onBindViewHolder fills.
 */
package com.bratetix.commonapp.module.shop.fragment.guizu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseBannerAdapter;

import java.util.ArrayList;

public class BannerAdapter extends BaseBannerAdapter<BannerHolder, GuiZuBuyItem> {
    /**
     * Read only by createItemView; the two-argument constructor leaves it at 0.
     */
    private int nowModule;

    public BannerAdapter(Context context, ArrayList<GuiZuBuyItem> datas) {
        super(context, datas);
    }

    public BannerAdapter(Context context, ArrayList<GuiZuBuyItem> datas,int module) {
        super(context, datas);
        nowModule=module;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // module 48: "my guizu" page uses its own large image layout
        if(nowModule== AdapterConstant.MODULE_MY_GUIZU){
            return LayoutInflater.from(getContext()).inflate(R.layout.item_my_guizu_largeimg, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_guizu_largeimg, parent, false);
    }

    @Override
    public BannerHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new BannerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, int position) {
        // Binding only sets the image, so a page's look comes from the inflated layout plus this
        // resource id.
        ImageUtil.showRes(getContext(), holder.iv_img, getItem(position).getLargeImgResId());
    }
}
