/*
 * Shows one user's gift collection in a 4-column grid, with a header of avatar, avatar frame,
 * nickname and gift count. The user id is read from the "USERID" extra in onGetIntent and then
 * drives every request. afterOnCreate sets up the grid and sends two requests: GiftListCmd fills
 * the adapter, and GiftCountCmd fills the header.
 */
package com.bratetix.commonapp.page.user

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bratetix.commonapp.R
import com.bratetix.commonapp.application.activity.BaseRouterActivity
import com.bratetix.commonapp.config.NetConfig
import com.bratetix.commonapp.databinding.AcGiftListBinding
import com.bratetix.commonapp.net.GiftCountCmd
import com.bratetix.commonapp.net.GiftListCmd
import lib.recyclerview.GridLayoutManager

class GiftListActivity : BaseRouterActivity() {
    private lateinit var mBinding: AcGiftListBinding
    val adapter = GiftAdapter(1)
    var mUserId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

    override fun onSetContentView(savedInstanceState: Bundle?) {
        mBinding = AcGiftListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Pads the root by all system-bar insets, so that edge-to-edge content stays clear of the
        // status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Builds an initial avatar from mUserId as it stands here; the GiftCountCmd reply later
        // replaces it with the server's avatar and frame.
        mBinding.avatarView.setAvatarUrl(NetConfig.getAvatar(mUserId))
    }

    override fun onFindView(savedInstanceState: Bundle?) {

    }

    private fun queryUserGift() {
        GiftListCmd().addParams("userid", mUserId).execute(this) {
            adapter.setDataArr(it)
        }
    }

    override fun onGetIntent(intent: Intent?) {
        super.onGetIntent(intent)
        mUserId = intent?.getStringExtra("USERID")
    }

    override fun afterOnCreate(savedInstanceState: Bundle?) {
        mBinding.rcyGift.setLayoutManager(GridLayoutManager(this, 4))
        adapter.pageType = 1
        mBinding.rcyGift.setAdapter(adapter)
        queryUserGift()
        GiftCountCmd(mUserId).execute(this) {
            val count = it.giftCount
            // giftCount is split on "/": "12/30" puts "12" in both count views and "/30" in
            // tvGiftCount3. With no slash, tvGiftCount3 keeps its layout text.
            val counts = count.split("/")
            mBinding.tvGiftCount.setText(counts[0])
            mBinding.tvGiftCount2.setText(counts[0])
            if(counts.size>1){
                mBinding.tvGiftCount3.setText("/"+counts[1])
            }
            mBinding.avatarView.setAvatarUrl(it.avatar)
            mBinding.avatarView.setLotId(it.avatarFrame)
            mBinding.tvUser.setText(it.nickName)
        }
    }

}
