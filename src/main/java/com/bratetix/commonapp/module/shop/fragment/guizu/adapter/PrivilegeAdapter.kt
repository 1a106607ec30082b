/*
 * Lists GuiZuBuyItem entries as image tiles and tracks one selected item. Each holder shows the
 * item's large image and sets selection from the item's own selected flag. onBindViewHolder then
 * sets the row's selected state again after the base binding, by comparing the bound data with
 * selectedItem. Clicks go to itemClick along with the holder's current data.
 */
package com.bratetix.commonapp.module.shop.fragment.guizu.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bratetix.commonapp.R
import com.bratetix.commonapp.base.BaseRcyAdapter
import com.bratetix.commonapp.base.BaseRcyViewHolder
import com.bratetix.commonapp.base.IItemClickListener
import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyItem

class PrivilegeAdapter : BaseRcyAdapter<GuiZuBuyItem, PrivilegeAdapter.ViewHolder>() {

    var itemClick: IItemClickListener<GuiZuBuyItem>? = null

    var selectedItem: GuiZuBuyItem? = null

    /**
     * Every row is rebound, so the previously selected row also loses its selected state.
     */
    fun selected(itemData: GuiZuBuyItem) {
        selectedItem = itemData;
        notifyDataSetChanged();
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // == uses GuiZuBuyItem.equals. When selectedItem is null, a row counts as selected only if
        // its mItemData is also null.
        holder.itemView.isSelected = holder.mItemData == selectedItem;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutToView(parent, R.layout.it_vip_box)
        val holder = ViewHolder(view)
        // The listener is attached once per holder and reads holder.mItemData when the click
        // happens, so it reports whichever item is bound at that moment.
        holder.itemView.setOnClickListener { v ->
            itemClick?.onClick(holder.mItemData, v)
        }
        return holder
    }

    class ViewHolder(itemView: View) : BaseRcyViewHolder<GuiZuBuyItem>(itemView) {
        override fun dataToView(itemData: GuiZuBuyItem) {
            // The cast only succeeds if the root of it_vip_box is an ImageView.
            val img = itemView as ImageView
            img.setImageResource(itemData.getLargeImgResId())
            img.isSelected = itemData.selected
        }
    }
}
