/*
 * Shows a user's gifts as tiles, with a tinted image reflecting how far each gift is lit. pageType
 * 1 selects the gift page layout with progress text and name colouring. Any other value selects
 * the profile layout, and pageType 0 also caps the list at six. Each holder computes user_count
 * over light_count, clamped to 1. It passes that ratio to the Glide transformation and, on page 1,
 * to the background view.
 */
package com.bratetix.commonapp.page.user

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bratetix.commonapp.R
import com.bratetix.commonapp.base.BaseRcyAdapter
import com.bratetix.commonapp.base.BaseRcyViewHolder
import com.bratetix.commonapp.config.NetConfig
import com.bratetix.commonapp.net.GiftListData
import com.bratetix.commonapp.util.ImageUtil
import com.bratetix.commonapp.widget.GlideGrayColorTransformation

class GiftAdapter(var pageType : Int) : BaseRcyAdapter<GiftListData, GiftAdapter.ViewHolder>() {
    private val PAGE_LIST = 1
    private val SUB_MAX_COUNT = 6

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutToView(parent,if (pageType==PAGE_LIST) R.layout.it_gift_page else R.layout.it_user_info_gift)
        return ViewHolder(view,pageType)
    }
    /**
     * Only pageType 0 is capped: 9 items show as 6, while pageType 2 shows all 9.
     */
    override fun getItemCount(): Int {
        val sub = super.getItemCount()
        return if (sub > SUB_MAX_COUNT && pageType==0) {
            SUB_MAX_COUNT
        } else {
            sub
        }
    }
    class ViewHolder(itemView: View,private val pageType:Int=0) : BaseRcyViewHolder<GiftListData>(itemView) {
        private val mIvGift: ImageView = itemView.findViewById(R.id.iv_gift_img)
        private val mIvBgGift: ImageView= itemView.findViewById(R.id.iv_gift_bg)
        /**
         * This is nullable because findViewById returns null when the chosen layout has no
         * tv_gift_progress.
         */
        private val mTvProgress: TextView? = itemView.findViewById(R.id.tv_gift_progress)
        private val mTvGiftName: TextView = itemView.findViewById(R.id.tv_gift_name)
        override fun dataToView(itemData: GiftListData) {
            ImageUtil.showUrl(mIvGift,NetConfig.getGift(itemData.giftimage))
            mTvGiftName.setText(itemData.giftname)
            // This is float division: 3 of 4 gives 0.75, and 6 of 4 gives 1.5, which is clamped to
            // 1 below. A light_count of 0 gives Infinity or NaN instead of throwing, and NaN
            // passes the clamp unchanged.
            var clipRatio=1f*itemData.user_count/ itemData.light_count
            if (clipRatio>1)clipRatio=1f
            Glide.with(mIvGift.context).load(NetConfig.getGift(itemData.giftimage))
                .transform(GlideGrayColorTransformation(mIvGift.context,clipRatio))
                .into(mIvGift)
            if (pageType==1){
                (mIvBgGift as? RecyclerLeftThirdImageView)?.clipRatio = clipRatio
                // Lit gifts give both name and progress the same fixed colour, and unlit ones
                // switch both back to opaque white. Both branches set the colour because holders
                // are reused.
                if (itemData.isLight()){
                    mTvGiftName.setTextColor(-0x2b00)
                    mTvProgress?.setTextColor(-0x2b00)
                }else{
                    mTvGiftName.setTextColor(0xFFFFFFFF.toInt())
                   mTvProgress?.setTextColor(0xFFFFFFFF.toInt())
                }
                // The progress text shows the raw counts, for example 6/4, not the clamped ratio.
                mTvProgress?.text = "${itemData.user_count}/${itemData.light_count}"
            }
        }
    }
}
