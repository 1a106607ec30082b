/*
 * Shows AnonymousData items as rows with a gift image, a name-and-count label and an expiry text,
 * and passes taps on each row's use button to the adapter's item click listener. The base class's
 * bind step runs first, then the button listener is attached. ViewHolder fills the row views
 * through view binding.
 */
package com.bratetix.commonapp.page.user

import android.view.View
import android.view.ViewGroup

import com.bratetix.commonapp.R
import com.bratetix.commonapp.base.BaseRcyAdapter
import com.bratetix.commonapp.base.BaseRcyViewHolder
import com.bratetix.commonapp.databinding.ItUserAnonyoutBinding
import com.bratetix.commonapp.net.AnonymousData
import com.bratetix.commonapp.util.ImageUtil

class UserAnonyousAdapter() : BaseRcyAdapter<AnonymousData, UserAnonyousAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutToView(parent, R.layout.it_user_anonyout)
        val holder = ViewHolder(view)

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The listener is set again on every bind and reads holder.mItemData when the click
        // happens, not a captured position or item.
        holder.mBinding.btnUse.setOnClickListener {
            if (mItemClickListener != null) {
                mItemClickListener.onClick(holder.mItemData, it)
            }
        }
    }

    class ViewHolder(itemView: View) : BaseRcyViewHolder<AnonymousData>(itemView) {
        val mBinding: ItUserAnonyoutBinding = ItUserAnonyoutBinding.bind(itemView)

        override fun dataToView(itemData: AnonymousData) {
            ImageUtil.showUrl(mBinding.ivPhoto, itemData.giftImage)
            // E.g. giftName "Rose" and num 3 show "Rosex3", with no spaces around the x.
            mBinding.tvNameCount.setText("${itemData.giftName}x${itemData.num}")
            mBinding.tvValidTime.setText(itemData.expireTime)
        }
    }
}
