/*
 * Shows privilege items in a RecyclerView, split into two view types by whether the current
 * GuiZuBuyItem's level reaches each item's level. The type is fixed into each ViewHolder when it
 * is created, so the dim text colour and the choice between on and off icons are set at creation,
 * not at every bind. RecyclerView reuses a holder only for items of the same view type, so the
 * flag stored in it matches each item it later shows.
 */
package com.bratetix.commonapp.module.shop.fragment.guizu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.base.BaseRcyAdapter;
import com.bratetix.commonapp.base.BaseRcyViewHolder;
import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyItem;
import com.bratetix.commonapp.pojo.shop.guizu.TeQuanItem;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

public class TeQuanAdapter2 extends BaseRcyAdapter<TeQuanItem, TeQuanAdapter2.ViewHolder> {
    private GuiZuBuyItem mNowGuiZu;
    /**
     * View type for owned items; every other item gets type 0.
     */
    private int HAS_LEVEL = 1;

    public void setNowGuiZu(GuiZuBuyItem nowGuiZu) {
        mNowGuiZu = nowGuiZu;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders of type HAS_LEVEL keep the text colours from the layout, because only the other
        // type overrides them below.
        ViewHolder holder = new ViewHolder(layoutToView(parent, R.layout.it_guizu_tequan),viewType == HAS_LEVEL);
        if(viewType != HAS_LEVEL){
            // 当前用户没有该特权时，文字使用半透明颜色
            holder.tv_txt.setTextColor(Integer.MAX_VALUE) ;
            holder.tv_name.setTextColor(Integer.MAX_VALUE) ;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        TeQuanItem item = getItem(position);
        // This uses less-than-or-equal, so an item at exactly the current level gets HAS_LEVEL. With no
        // current item, every item gets type 0.
        if(mNowGuiZu != null && item.getLevel() <= mNowGuiZu.getLevel()){
            return HAS_LEVEL ;
        }
        return 0 ;
    }



    public static class ViewHolder extends BaseRcyViewHolder<TeQuanItem> {
        public AttrConstraintLayout attrCL;
        public TextView tv_name;
        public TextView tv_txt;
        public ImageView iv_icon;
        /**
         * Fixed at creation; dataToView relies on it instead of checking levels again.
         */
        private boolean hasLevel;

        public ViewHolder(View itemView, boolean hasLevel) {
            super(itemView);
            this.hasLevel = hasLevel ;
            attrCL = findViewById(R.id.attrCL);
            tv_name = findViewById(R.id.tv_name);
            tv_txt = findViewById(R.id.tv_txt);
            iv_icon = findViewById(R.id.iv_icon);
        }

        @Override
        public void dataToView(TeQuanItem item) {
            tv_name.setText(item.name);
            tv_txt.setText(item.txt);
            iv_icon.setImageResource(hasLevel ? item.imgResIdOn : item.imgResIdNo);
        }
    }
}
