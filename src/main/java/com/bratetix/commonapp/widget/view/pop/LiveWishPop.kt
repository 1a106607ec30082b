/*
 * Shows a popup anchored at the bottom with a horizontal list of wishes, each with a name, price
 * and progress bar. bindView binds the layout from mView, writes a header naming nickName and
 * hands four fixed WishBean entries to the adapter. The ViewHolder copies each entry onto its row
 * views.
 */
package com.bratetix.commonapp.widget.view.pop

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetix.commonapp.R
import com.bratetix.commonapp.base.BaseRcyAdapter
import com.bratetix.commonapp.base.BaseRcyViewHolder
import com.bratetix.commonapp.databinding.PopLiveWishBinding
import com.bratetix.commonbase.activity.base.BaseActivity

/**
 * 直播间心愿弹窗
 */
class LiveWishPop(activity: BaseActivity, var userId: String, var nickName: String) :
    ViewPop(activity) {
    /**
     * Assigned only in bindView, so reading it before then throws.
     */
    lateinit var mBinding: PopLiveWishBinding
    private var adapter: Adapter = Adapter()
    override fun bindView() {
        mBinding = PopLiveWishBinding.bind(mView)
        mBinding.tvWishName.text = String.format("为（%s）的心愿助力吧", nickName)
        mBinding.rcyWish.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rcyWish.adapter = adapter
        adapter.setDataArr(
            listOf<WishBean>(
                WishBean("水晶鞋", "12", "钻石", "1", 12, 20),
                WishBean("品乓球", "13", "鸡蛋", "2", 12, 30),
                WishBean("水晶鞋", "14", "豆腐", "3", 32, 40),
                WishBean("水晶鞋", "15", "贝壳", "4", 22, 50)
            )
        )
    }

    override fun getLayout(): Int {
        return R.layout.pop_live_wish
    }

    fun show() {
        // Anchors to the hosting window's decor view with bottom gravity, through ViewPop's
        // two-argument show.
        show(context.window.decorView, Gravity.BOTTOM)
    }

    class Adapter : BaseRcyAdapter<WishBean, ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Every view type gets the same row layout.
            val view: View = layoutToView(parent, R.layout.pop_live_wish_it)
            return ViewHolder(view)
        }
    }

    class ViewHolder(itemView: View) : BaseRcyViewHolder<WishBean>(itemView) {
        private val mTvName: TextView = itemView.findViewById(R.id.tv_gift_name)
        private val mTvPrice: TextView = itemView.findViewById(R.id.tv_gift_price)
        private val mTvCount: TextView = itemView.findViewById(R.id.tv_gift_count1)
        private val mTvCount2: TextView = itemView.findViewById(R.id.tv_gift_count2)
        private val mTvSend: TextView = itemView.findViewById(R.id.tv_gift_send)
        private val mIvGift: ImageView = itemView.findViewById(R.id.iv_gift_img)
        private val mPgProgress: ProgressBar = itemView.findViewById(R.id.pg_gift_progess)
        override fun dataToView(itemData: WishBean) {
            mTvName.text = itemData.name
            // The two strings are joined with no separator, so a price of 12 is shown directly
            // followed by its unit text.
            mTvPrice.text = itemData.price + itemData.priceUnit
            mTvCount.setText(itemData.count1.toString())
            // Shown beside count1 so the pair reads as a fraction, such as 12 then /20.
            mTvCount2.setText("/" + itemData.count2)
            // Max is set before progress so that a progress above the previous max is not clamped;
            // 12 of 20 fills 60%.
            mPgProgress.max = itemData.count2;
            mPgProgress.progress = itemData.count1;
        }
    }
}
