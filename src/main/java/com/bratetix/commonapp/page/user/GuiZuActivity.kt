/*
 * Hosts GuiZuFm in the framelayout container, with two header icons whose taps go to unSupport
 * with a label. The layout is inflated and wired in onCreate itself, so the base-class setup hooks
 * are left empty.
 */
package com.bratetix.commonapp.page.user

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bratetix.commonapp.R
import com.bratetix.commonapp.application.activity.BaseRouterActivity
import com.bratetix.commonapp.databinding.AcGuizuBinding
import com.bratetix.commonbase.util.FragmentManager

class GuiZuActivity : BaseRouterActivity() {
    lateinit var mBinding: AcGuizuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        mBinding = AcGuizuBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Bottom padding is 0, so content runs behind the navigation bar while the top and
            // sides stay inset.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }

        FragmentManager(this,R.id.framelayout).showFragment(GuiZuFm())

        // Both icons pass the tapped view and a label to unSupport.
        mBinding.ivVipInfo.setOnClickListener {
            unSupport(it,"介绍")
        }
        mBinding.ivVipServices.setOnClickListener {
            unSupport(it,"客服")
        }
    }

    override fun onSetContentView(savedInstanceState: Bundle?) {

    }

    override fun onFindView(savedInstanceState: Bundle?) {
    }

    override fun afterOnCreate(savedInstanceState: Bundle?) {
    }

}
