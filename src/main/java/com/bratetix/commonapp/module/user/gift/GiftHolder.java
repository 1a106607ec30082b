/*
 * Caches a gift cell's image view and two text views, looked up once by id at construction; a text
 * view is null when the inflated layout lacks its id, so binders check it first.
 */
package com.bratetix.commonapp.module.user.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;

public class GiftHolder extends ViewHolder {
    public ImageView iv_gift;
    public TextView tv_count;
    public TextView tv_name_count;

    public GiftHolder(View itemView) {
        super(itemView);
        iv_gift = itemView.findViewById(R.id.iv_gift);
        tv_name_count = itemView.findViewById(R.id.tv_name_count);
        tv_count = itemView.findViewById(R.id.tv_count);
    }
}
