/*
 * Shows a pull-to-refresh, paged list of users for the user id passed in the intent, loading each
 * page with FollowListCmd and handing the results to the base page through onLoadBack. With
 * pageTag "follows" the screen takes the follow-list title, and unfollowing a user removes the row
 * instead of updating its button. Adapter clicks are split by the clicked view: a ViewGroup opens
 * that user's profile, and any other view toggles following through FollowUserCmd and redraws the
 * list.
 */
package com.bratetix.commonapp.page.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.enableEdgeToEdge

import com.bratetix.commonapp.base.BaseRcyAdapter
import com.bratetix.commonapp.databinding.AcBrowsingListBinding
import com.bratetix.commonapp.net.FollowListCmd
import com.bratetix.commonapp.net.FollowUserCmd
import com.bratetix.commonapp.net.UserDispImp
import com.bratetix.commonapp.page.base.BasePullPage

class UsersListActivity : BasePullPage<UserDispImp>() {
    private var mUserId: String? = ""
    private var mPageTag: String? = ""
    lateinit var mBinding: AcBrowsingListBinding
    private val mAdapter: UsersListAdapter = UsersListAdapter()
    private var isFocusPage = false
    override fun onFindView(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        mBinding = AcBrowsingListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        paddingTop(mBinding.root)
        // Either extra may be absent, which leaves the field null; a null pageTag simply keeps the
        // non-follow mode.
        mUserId = intent.getStringExtra("USERID")
        mPageTag = intent.getStringExtra("pageTag")
        if ("follows" == mPageTag) {
            setTitle("关注列表")
            isFocusPage = true;
        }
        setEmptyView(mBinding.llEmpty.root)
        bindPullView(mBinding.pullView, mBinding.rcyBrowse2, mAdapter)
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        mBinding.titleBar.onTitleChanged()
    }

    override fun loadData(page: Int, numPerPage: Int) {
        FollowListCmd().addParams(mUserId, page, numPerPage)
            .execute(this) {
                // Copies each result into a new ArrayList<UserDispImp> before passing it to
                // onLoadBack with the page number.
                val list = java.util.ArrayList<UserDispImp>()
                for (data in it) {
                    list.add(data)
                }
                onLoadBack(list, page)
            }
    }

    override fun afterOnCreate(savedInstanceState: Bundle?) {
        super.afterOnCreate(savedInstanceState)
        mAdapter.mItemClickListener = object : BaseRcyAdapter.ItemClickListener<UserDispImp> {
            override fun onClick(itemData: UserDispImp, view: View?) {
                // The follow button is a TextView, which is not a ViewGroup, so it takes the
                // toggle branch; a tap on a ViewGroup opens the profile.
                if (view is ViewGroup) {
                    val intent = Intent()
                    intent.putExtra("USERID", itemData.userId)
                    toActivity("USERINFOACTIVITY", intent)
                } else {
                    // Requests the opposite of the row's current follow state; the local state
                    // changes only inside the command's success callback.
                    var isfollow = !itemData.isFollow
                    FollowUserCmd(isfollow, itemData.userId).execute(this@UsersListActivity) {
                        if(isFocusPage){
                            // On the follow list an unfollowed user no longer belongs there, so
                            // the item is dropped from mDataList rather than marked.
                            mDataList.remove(itemData)
                        }else{
                            itemData.toFollow(isfollow)
                        }
                        // A full refresh covers both cases, including the position shift that a
                        // removal causes.
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }
}
