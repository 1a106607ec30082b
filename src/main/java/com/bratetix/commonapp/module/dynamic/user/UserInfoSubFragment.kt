/*
 * Shows a user's gift count and a grid of the user's gifts, and opens the contribution ranking or
 * the full gift list on tap. onSetContentView builds mBinding. onFindView sets the click handlers,
 * sets up the gift grid and starts the gift list request. afterOnCreate requests the gift count.
 * Both requests use the inherited mUserId, and their callbacks write into mBinding.
 */
package com.bratetix.commonapp.module.dynamic.user

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.bratetix.commonapp.databinding.FmUserInfoBinding
import com.bratetix.commonapp.net.GiftCountCmd
import com.bratetix.commonapp.net.GiftListCmd
import com.bratetix.commonapp.page.user.GiftAdapter
import com.bratetix.commonapp.router.manager.RouterManager
import lib.pulllayout.PullLayout

class UserInfoSubFragment : UserBottomFragment() {

    private var pullView: PullLayout? = null
    private val giftAdapter = GiftAdapter(0)

    // 用户信息
    private lateinit var mBinding: FmUserInfoBinding

    override fun onSetContentView(savedInstanceState: Bundle?) {
        mBinding = FmUserInfoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun setPullView(pullView: PullLayout) {
        super.setPullView(pullView)
        this.pullView = pullView
    }

    override fun afterOnCreate(savedInstanceState: Bundle?) {
        // The callback puts the returned giftCount straight into the text view.
        GiftCountCmd(mUserId).execute(this) {
            mBinding.tvUserInfoGiftHas.text = it.giftCount
        }

    }

    override fun onFindView(savedInstanceState: Bundle?) {
        mBinding.llIntimateRank.setOnClickListener {
            val intent = Intent().apply {
                putExtra("USERID", mUserId)
                putExtra("rankTag", "TUHAO")
            }
            toActivity("USERCONTRIBUTIONACTIVITY", intent)
        }
        mBinding.llGift.setOnClickListener {
            val intent = Intent().apply {
                putExtra("USERID", mUserId)
            }
            RouterManager.getActivityRouter("USERGIFTLISTACTIVITY").startActivity(activity, intent)
        }

        // Shows the gifts in a grid three columns wide, filled by giftAdapter.
        mBinding.rcyUserGift.layoutManager = GridLayoutManager(context, 3)
        mBinding.rcyUserGift.adapter = giftAdapter

        queryUserGift()
    }

    private fun queryUserGift() {
        // Whatever GiftListCmd returns for this userid is handed whole to the adapter.
        GiftListCmd().addParams("userid", mUserId).execute(this) {
            giftAdapter.setDataArr(it)
        }
    }

}
