/*
 * Holds the one image view of a banner page, found once so BannerAdapter can bind without repeated
 * lookups.
 */
package com.bratetix.commonapp.module.shop.fragment.guizu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;

import lib.viewpager.banner.adapter.ViewHolder;

public class BannerHolder extends ViewHolder {
    public ImageView iv_img;
    public BannerHolder(View itemView) {
        super(itemView);
        iv_img=itemView.findViewById(R.id.iv_img);
    }
}
