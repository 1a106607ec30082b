/*
 * Shows the fan, followed or friend list of the user given in the intent, chosen by the
 * FRIENDINDEX extra. queryUserList starts a request through UserListHelper. The result comes back
 * as a FriendListData, FanListData or FavListData event on the main thread. It is then passed to
 * UserListViewHelper together with the shared mUserList and the current paging state. A pull on
 * the header reloads from STARTPAGE. Footer pulling is turned off, so further pages are loaded
 * through the view helper's load-more listener. The activity is registered on EventBus from
 * onCreate until onDestroy.
 */
package com.bratetix.commonapp.module.personalfunc

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.bratetix.commonapp.R
import com.bratetix.commonapp.application.activity.BaseRouterActivity
import com.bratetix.commonapp.cache.user.UserCache
import com.bratetix.commonapp.databinding.AcFriendlistBinding
import com.bratetix.commonapp.module.common.adapter.AdapterConstant
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener
import com.bratetix.commonapp.module.user.FollowUserData
import com.bratetix.commonapp.module.user.friend.UserListHelper
import com.bratetix.commonapp.module.user.friend.UserListViewHelper
import com.bratetix.commonapp.module.user.friend.fragment.fan.FanListData
import com.bratetix.commonapp.module.user.friend.fragment.fav.FavListData
import com.bratetix.commonapp.module.user.friend.friend.FriendListData
import com.bratetix.commonapp.pojo.user.User
import com.bratetix.commonapp.pojo.user.friend.FanFavItem
import lib.pulllayout.PullLayout
import lib.recyclerview.LinearLayoutManager
import lib.util.ListUtil
import lib.util.StringUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 关注、粉丝以及好友列表页面
 */
class FriendListActivity : BaseRouterActivity() {
    private var mIndex //0：粉丝 1：关注 -1：好友
            = 0
    private var STARTPAGE = 0
    /**
     * This starts at 1000 and is reset in onInitViews: 100 for fans and followed users, 1000 for
     * friends.
     */
    private var pageNum = 1000
    private var pageNo = STARTPAGE //当前页数
    lateinit var mBinding: AcFriendlistBinding
    private var mUserId: String? = null
    private var mNickName: String? = null
    private var listHelper: UserListHelper? = null
    private var userListViewHelper: UserListViewHelper? = null
    /**
     * This is the same list instance that is given to userListViewHelper, so results merged into
     * it are what the adapter shows.
     */
    private var mUserList: ArrayList<FanFavItem>? = null
    private var listLoadMoreListener: ListLoadMoreListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        EventBus.getDefault().register(this)
    }

    override fun onSetContentView(savedInstanceState: Bundle?) {
        // Runs inside super.onCreate, so the binding is made here.
        mBinding = AcFriendlistBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun onFindView(savedInstanceState: Bundle?) {}
    override fun onGetIntent(intent: Intent) {
        super.onGetIntent(intent)
        mUserId = intent.getStringExtra("USERID")
        mNickName = intent.getStringExtra("NICKNAME")
        // When the extra is missing the default is 0, so the fan list is shown.
        mIndex = intent.getIntExtra("FRIENDINDEX", 0)
    }

    override fun afterOnCreate(savedInstanceState: Bundle?) {
        refreshData()
    }

    override fun onInitViews(savedInstanceState: Bundle?) {
        super.onInitViews(savedInstanceState)
        mBinding.rvList.setLayoutManager(LinearLayoutManager(this))
        mBinding.pullView.setPullableView(mBinding.rvList)
        mBinding.pullView.setCanPullFoot(false)
        // Any mIndex other than -1, 0 or 1 leaves the title empty and pageNum at its current
        // value. queryUserList then starts no request for it.
        var title: String? = ""
        when (mIndex) {
            1 -> {
                title = resources.getString(R.string.fav_activity_title)
                pageNum = 100
            }
            0 -> {
                title = resources.getString(R.string.fan_activity_title)
                pageNum = 100
            }
            -1 -> {
                title = resources.getString(R.string.friend_activity_title)
                pageNum = 1000
            }
        }
        // The nickname replaces the title only when the list belongs to someone other than the
        // cached current user. Viewing your own fans keeps the fan title.
        if (!StringUtil.isEmptyOrNull(mNickName) && UserCache.getInstance().cache
                .userid != mUserId
        ) {
            title = mNickName
        }
        if (!StringUtil.isEmptyOrNull(title)) {
            setTitle(title)
        }
    }

    override fun onSetListener(savedInstanceState: Bundle?) {
        super.onSetListener(savedInstanceState)
        mBinding.pullView.setPullListener(object : PullLayout.PullListener() {
            override fun onHeading(pullToRefreshLayout: PullLayout) {
                super.onHeading(pullToRefreshLayout)
                refreshData()
            }

            override fun onFooting(pullToRefreshLayout: PullLayout) {
                super.onFooting(pullToRefreshLayout)
                loadmoreData()
            }
        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun refreshData() {
        // A refresh always restarts from page 0 (STARTPAGE).
        pageNo = STARTPAGE
        queryUserList()
    }

    private fun loadmoreData() {
        // listHelper is created only by the first query, so a load-more before that does nothing.
        if (listHelper == null) {
            return
        }
        // UserListHelper works out the next page from the items already in mUserList and the page
        // size.
        pageNo = UserListHelper.getNextPageNo(mUserList, pageNum)
        queryUserList()
    }

    private fun queryUserList() {
        // The view helper must exist before any result arrives, because the event handlers
        // dereference it with !!.
        initList()
        if (listHelper == null) {
            listHelper = UserListHelper(application)
        }
        if (mIndex == -1) {
            listHelper!!.queryFriendList(pageNo, pageNum, mUserId)
        } else if (mIndex == 0) {
            listHelper!!.queryFanList(pageNo, pageNum, mUserId)
        } else if (mIndex == 1) {
            listHelper!!.queryFavList(pageNo, pageNum, mUserId)
        }
    }

    /**
     * The list and view helper are built once. The module constant is picked from mIndex, and a
     * later refresh reuses the same adapter and list.
     */
    private fun initList() {
        if (mUserList == null) {
            mUserList = ArrayList()
        }
        if (userListViewHelper == null) {
            userListViewHelper = UserListViewHelper(this)
            if (mIndex == -1) {
                userListViewHelper!!.setNowModule(AdapterConstant.MODULE_FRIEND)
            } else if (mIndex == 0) {
                userListViewHelper!!.setNowModule(AdapterConstant.MODULE_FAN)
            } else if (mIndex == 1) {
                userListViewHelper!!.setNowModule(30)
            }
            userListViewHelper!!.setList(mUserList)
            userListViewHelper!!.setListView(mBinding.rvList)
            userListViewHelper!!.setListLoadMoreListener(newLoadMoreListener())
            userListViewHelper!!.initAdapter()
        }
    }

    /**
     * The listener is cached, so repeated calls hand out the same instance.
     */
    private fun newLoadMoreListener(): ListLoadMoreListener {
        if (listLoadMoreListener == null) {
            listLoadMoreListener = object : ListLoadMoreListener() {
                override fun onLoadMore() {
                    loadmoreData()
                }
            }
        }
        return listLoadMoreListener!!
    }

    /**
     * All three result handlers are identical except for the event type. Results that arrive while
     * isActive is false are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserResult(event: FriendListData) {
        if (!isActive) {
            return
        }
        // The helper gets the pull layout, the shared list, pageNo, pageNum and STARTPAGE together
        // with the new event.list.
        userListViewHelper!!.operateGetList(mBinding.pullView, mUserList, pageNo, pageNum, STARTPAGE, event.list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserResult(event: FanListData) {
        if (!isActive) {
            return
        }
        userListViewHelper!!.operateGetList(mBinding.pullView, mUserList, pageNo, pageNum, STARTPAGE, event.list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserResult(event: FavListData) {
        if (!isActive) {
            return
        }
        userListViewHelper!!.operateGetList(mBinding.pullView, mUserList, pageNo, pageNum, STARTPAGE, event.list)
    }

    /**
     * Updates the follow flag of the first listed user whose id matches the event, then refreshes
     * the adapter and stops. Unlike the result handlers, this runs even when the activity is not
     * active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowUser(event: FollowUserData) {
        if (ListUtil.isEmptyOrNull(mUserList)) {
            return
        }
        for (item in mUserList!!) {
            // An exception for one item is swallowed, and the loop moves on to the next item.
            try {
                val user: User = item.getUser()
                if (event.userid != user.id) {
                    continue
                }
                user.is_follow = event.isfollow
                userListViewHelper!!.notifyAdapter()
                break
            } catch (e: Exception) {
            }
        }
    }
}
