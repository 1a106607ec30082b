/*
 * Fragment for the anonymous-identity feature: a preview avatar, a 3-column grid of cards, buttons
 * to turn the mode on or off, and a countdown of its remaining validity. refresh loads the user's
 * expiry (UserInfoCmd) and the card list (AnonymousCmd). Tapping a card sends AnonymousUseCmd and
 * then refreshes. delayToRefreshValid shows the remaining time and reschedules itself at minute
 * boundaries, with delayValidTime keeping at most one pending post.
 */
package com.bratetix.commonapp.page.user

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bratetix.commonapp.databinding.FmAnonymousBinding
import com.bratetix.commonapp.net.AnonymousCmd
import com.bratetix.commonapp.net.AnonymousUseCmd
import com.bratetix.commonapp.net.UserInfoCmd
import com.bratetix.commonapp.net.UserYinShenCmd
import com.bratetix.commonbase.activity.abs.AbsActivity
import com.bratetix.commonbase.fragment.abs.AbsFragment
import com.bratetix.glide.ImageUtils
import lib.util.DisplayUtil

class UserAnonymousFm : AbsFragment() {
    lateinit var mBinding: FmAnonymousBinding

    override fun onSetContentView(savedInstanceState: Bundle?) {
        mBinding = FmAnonymousBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun onFindView(savedInstanceState: Bundle?) {
    }

    override fun afterOnCreate(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImageUtils.showImg(mBinding.avatarReview, "images/shenmiren.gif")
        mBinding.ivActive.setOnClickListener {
            openOrClose(true)
        }
        mBinding.ivCancel.setOnClickListener {
            openOrClose(false)
        }
        mBinding.rcyCard.setAdapter(adapter)
        mBinding.rcyCard.setLayoutManager(GridLayoutManager(requireActivity(), 3))
        // The card's giftid is sent; the refresh on success reloads both the expiry and the list.
        adapter.setItemClickListener { data, _ ->
            AnonymousUseCmd(data.giftid).execute(this) {
                refresh()
            }
        }
        refresh()
    }

    private fun refresh() {
        UserInfoCmd().execute(this){
            val validdate = it.yinshenVailddate
            // An empty or non-numeric expiry returns early, leaving the countdown text unchanged.
            if(validdate.isEmpty() || !TextUtils.isDigitsOnly(validdate)){
                return@execute
            }
            // The expiry arrives in seconds and is stored in milliseconds for comparison with
            // currentTimeMillis.
            yinshenVailddate = validdate.toLong()*1000
            delayToRefreshValid()
        }
        AnonymousCmd().execute(this) {
            adapter.setDataArr(it)
        }
    }

    val adapter = UserAnonyousAdapter()

    private fun delayToRefreshValid() {
        // Stops the chain once the fragment's view is gone, so a late posted callback never
        // touches mBinding.
        if (isRemoving ||isDetached || view==null) {
            return
        }
        var diff = yinshenVailddate - System.currentTimeMillis()
        // Once expired, the flag is cleared and no further tick is scheduled.
        if(diff<=0){
            mBinding.tvValidTime.setText("已过期")
            delayValidTime = false
            return
        }
        var timeStr = millisToDayHourMin(diff)

        mBinding.tvValidTime.setText(timeStr)
        // If a tick is already pending, only the text is updated, so repeated refreshes do not
        // start parallel timers.
        if (delayValidTime) {
            return
        }
        delayValidTime = true
        // Waits until the next whole minute of remaining time: diff 125,000 gives mod 5,000, so
        // the next tick lands at 120,000. A mod of 0 waits a full minute.
        var mod = diff % (1000 * 60)
        if (mod == 0L) {
            mod = 1000 * 60L
        }
        mBinding.tvValidTime.postDelayed({
            delayValidTime = false
            delayToRefreshValid()
        }, mod)
    }

    private var delayValidTime = false
    var yinshenVailddate = 0L

    private fun openOrClose(openOrClose: Boolean) {
        UserYinShenCmd(openOrClose).execute(this) {
            val arr = IntArray(2)
            // The success notice is placed 40dp above the fragment root's top edge in the window.
            mBinding.root.getLocationInWindow(arr)
            val height = DisplayUtil.dp2px(requireActivity(), 40F)
            (requireActivity() as AbsActivity).notifySuccess(if (openOrClose) "佩戴成功" else "取消成功", arr[1] - height)
        }
    }

    fun millisToDayHourMin(milliseconds: Long): String {
        val minuteMills = 60 * 1000L
        val hourMills = 60 * minuteMills
        val dayMills = 24 * hourMills
        // Adds 59 seconds so that partial minutes round up: 125,000 ms becomes 184,000, which
        // shows "3分钟", while 120,000 stays "2分钟".
        var millSeconds = milliseconds + minuteMills - 1000
        var days = (millSeconds / dayMills)
        var hours = ((millSeconds % dayMills) / hourMills)
        var minutes = ((millSeconds % hourMills) / minuteMills)
        var sb = StringBuilder()
        if (days > 0) {
            sb.append(days)
                .append("天")
        }
        if (hours > 0) {
            sb.append(hours)
                .append("小时")
        }
        if (minutes > 0) {
            sb.append(minutes)
                .append("分钟")
        }
        // When days, hours and minutes are all zero, "0分钟" is shown instead of an empty string.
        if (sb.length == 0) {
            sb.append("0分钟")
        }

        return sb.toString()
    }

    override fun getTitle(): String {
        return "神秘人"
    }

}
