/*
 * Shows a paged pull-to-refresh list of browsing records on top of BasePullPage. loadData requests
 * one page from BrowsingCmd, whose result is iterated as key/value groups. The groups are
 * flattened in iteration order and passed to onLoadBack. An item click either opens the user info
 * screen or toggles following for that user. After a toggle, every loaded row with the same user
 * id is updated and the adapter redraws.
 */
package com.bratetix.commonapp.page.user

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import com.bratetix.commonapp.base.IItemClickListener
import com.bratetix.commonapp.databinding.AcBrowsingListBinding
import com.bratetix.commonapp.net.BrowsingCmd
import com.bratetix.commonapp.net.BrowsingData
import com.bratetix.commonapp.net.FollowUserCmd
import com.bratetix.commonapp.net.UserDispImp
import com.bratetix.commonapp.page.base.BasePullPage

class BrowsingListActivity : BasePullPage<UserDispImp>() {

    lateinit var mBinding: AcBrowsingListBinding
    private val mAdapter = UsersListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        mBinding = AcBrowsingListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        paddingTop(mBinding.root)
        setEmptyView(mBinding.llEmpty.root)
        bindPullView(mBinding.pullView, mBinding.rcyBrowse2, mAdapter)
    }

    override fun onFindView(savedInstanceState: Bundle?) {
    }

    override fun loadData(page: Int, numPerPage: Int) {
        // Each group's value must be a non-empty list whose first element is a BrowsingData,
        // because get(0) is read and cast. That element gets the group's key as appDate.
        BrowsingCmd().addParams("page",page).addParams("num",numPerPage).execute(this) {
            // 每个日期分组的第一条记录带上该日期
            val list=ArrayList<UserDispImp>()
            for (i in it){
                val s=i.value as List<*>
                val listData=s.get(0)
                (listData as BrowsingData).appDate=i.key
                list.addAll(i.value as Collection<UserDispImp>)
            }
            onLoadBack(list,page)
        }
    }

    override fun afterOnCreate(savedInstanceState: Bundle?) {
        super.afterOnCreate(savedInstanceState)
        mAdapter.mItemClickListener = IItemClickListener<UserDispImp> { imp, child ->
            if (child is ViewGroup) {
                val intent = Intent()
                intent.putExtra("USERID", imp.getUserId())
                toActivity("USERINFOACTIVITY", intent)
            } else {
                // The flag passed to both FollowUserCmd and toFollow is the negation of
                // isFollow(), so a user who is not followed yields true.
                val cancel = !imp.isFollow()
                val cmd = FollowUserCmd(cancel, imp.getUserId())
                cmd.execute(this) {

                    // All rows with a matching id are changed, because the same user can appear in
                    // more than one date group.
                    for (r in mDataList) {
                        if (r.getUserId() == imp.userId) {
                            r.toFollow(cancel)
                        }
                    }

                    // The whole list is refreshed because any number of rows may have changed.
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
