/*
 * Binds UserDispImp items to rows that show an avatar, a name, a labelled number and follow-button
 * text. BrowsingData items that carry an appDate get an extra date line. The number's label comes
 * from TxtCache, read once when the adapter is built and passed to each holder. The follow button
 * and the ll_touch area both send clicks to the same item click listener, which tells them apart
 * by the view it receives.
 */
package com.bratetix.commonapp.page.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bratetix.commonapp.R
import com.bratetix.commonapp.application.App
import com.bratetix.commonapp.base.BaseRcyAdapter
import com.bratetix.commonapp.base.BaseRcyViewHolder
import com.bratetix.commonapp.cache.txt.TxtCache
import com.bratetix.commonapp.net.BrowsingData
import com.bratetix.commonapp.net.UserDispImp
import com.bratetix.commonapp.widget.view.user.AvatarView

class UsersListAdapter : BaseRcyAdapter<UserDispImp, UsersListAdapter.ViewHolder>() {
    val mTxtCache: TxtCache

    init {
        mTxtCache = TxtCache.getCache(App.getApp())
    }

    /**
     * Returns 1 only for BrowsingData with a non-null appDate, which selects the layout with a
     * date line; every other item uses the base type.
     */
    override fun getItemViewType(position: Int): Int {
        var item = getItem(position)
        if (item is BrowsingData) {
            if (item.appDate != null) return 1
        }
        return super.getItemViewType(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutToView(
            parent,
            if (viewType == 1) R.layout.it_browse_history_1 else R.layout.it_browse_history
        )
        // Listeners are attached once per created holder and read holder.mItemData at click time,
        // so a recycled holder reports the item it currently shows.
        val holder = ViewHolder(view, mTxtCache.usernumber_name)
        holder.mTvFocus.setOnClickListener {
            if (mItemClickListener != null) {
                mItemClickListener.onClick(holder.mItemData, it)
            }
        }
        holder.llTouchView.setOnClickListener {
            if (mItemClickListener != null) {
                mItemClickListener.onClick(holder.mItemData, it)
            }
        }
        return holder
    }

    class ViewHolder(itemView: View, private val idName: String) :
        BaseRcyViewHolder<UserDispImp>(itemView) {
        private val mIvUser: AvatarView
        private val mTvName: TextView
        private val mTvId: TextView
        private val mTvDate: TextView?
        val mTvFocus: TextView
        val llTouchView: View

        init {
            mIvUser = itemView.findViewById<AvatarView>(R.id.avatarView)
            mTvName = itemView.findViewById<TextView>(R.id.tv_user_name)
            mTvId = itemView.findViewById<TextView>(R.id.tv_user_id)
            mTvFocus = itemView.findViewById<TextView>(R.id.tv_user_focus)
            llTouchView = itemView.findViewById<View>(R.id.ll_touch)
            // findViewById returns null when the inflated layout has no tv_user_date, and
            // dataToView checks for that case.
            mTvDate = itemView.findViewById<TextView?>(R.id.tv_user_date)
        }

        override fun dataToView(itemData: UserDispImp) {
            mIvUser.setAvatarUrl(itemData.avatar);
            mTvName.setText(itemData.displayName)
            // E.g. idName "ID" and displayNumber "1234" show "ID:1234".
            mTvId.setText("${idName}:${itemData.displayNumber}")
            // The date is written only for BrowsingData items, and only when this holder's layout
            // has the date view.
            if (itemData is BrowsingData) {
                if (mTvDate != null) {
                    mTvDate.text = itemData.appDate;
                }
            }
            // The text names the action a tap would take: 取关 when already following, 关注 otherwise.
            mTvFocus.setText(if (itemData.isFollow) "取关" else "关注")
        }
    }
}
