/*
 * Shows the user's noble level and a live countdown of how long it stays valid, both read from the
 * shared UserCache, and opens another screen through the router when the refresh text is tapped.
 * onViewCreated turns the cached validity, a string of seconds, into epoch milliseconds and starts
 * a refresh that reschedules itself on the label view. The refresh stops once the time has run out
 * or the view is gone. onStart rereads the expiry so that a later tick uses the current cached
 * value.
 */
package com.bratetix.commonapp.page.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View

import com.bratetix.commonapp.cache.user.UserCache
import com.bratetix.commonapp.databinding.FmUserVipBinding
import com.bratetix.commonapp.net.UserYinShenCmd
import com.bratetix.commonapp.router.manager.NewRouterManager
import com.bratetix.commonbase.fragment.abs.AbsFragment

class UserVipFm : AbsFragment() {
    lateinit var mBinding: FmUserVipBinding
    /**
     * Expiry instant in epoch milliseconds; it stays 0 until a digit-only cached value has been
     * read.
     */
    var vaildDate: Long = 0
    override fun onSetContentView(savedInstanceState: Bundle?) {
        mBinding = FmUserVipBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun onFindView(savedInstanceState: Bundle?) {

    }

    override fun afterOnCreate(savedInstanceState: Bundle?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cache = UserCache.getInstance().cache
        mBinding.guiZuImg.setGuiZuLevel(cache.guizhu)
        mBinding.tvRefee.setOnClickListener {
            val intent = Intent()
            intent.putExtra("keyTag", true)
            NewRouterManager.doAction(requireActivity(), "GUIZUACTIVITY", intent)
        }
        // Only digit strings are parsed, so an empty, negative or non-numeric value leaves the
        // countdown unstarted and the label untouched.
        if (!TextUtils.isEmpty(cache.guizhu_vailddate) && TextUtils.isDigitsOnly(cache.guizhu_vailddate)) {
            // The cached value is in seconds; e.g. "1700000000" becomes 1700000000000 ms.
            vaildDate = cache.guizhu_vailddate.toLong() * 1000
            delayToRefreshValid()
        }
    }

    override fun onStart() {
        super.onStart()
        val cache = UserCache.getInstance().cache
        if (!TextUtils.isEmpty(cache.guizhu_vailddate) && TextUtils.isDigitsOnly(cache.guizhu_vailddate)) {
            // This only updates the stored expiry and starts no new refresh chain, so an already
            // posted tick picks up the new value.
            vaildDate = cache.guizhu_vailddate.toLong() * 1000
        }
    }


    private fun delayToRefreshValid() {
        // Ends the chain once the fragment is leaving or its view is gone, so no further ticks
        // touch mBinding.
        if (isRemoving()|| isDetached() || getView() == null) {
            return
        }
        var offset = vaildDate - System.currentTimeMillis()
        if (offset <= 0) {
            mBinding.tvValidTime.setText("已过期")
            return
        }
        val text = millisToDayHourMin(offset)
        mBinding.tvValidTime.setText(text)
        // refresh again when the displayed minute changes
        offset = offset % (1000 * 60)
        // E.g. with 90,500 ms left the label shows 1分钟 and the next tick waits 30,500 ms, the part
        // past the whole minute. An exact multiple of a minute waits a full minute instead of
        // posting with no delay.
        val sub = if (offset.toInt() != 0) {
            offset
        } else {
            DateUtils.MINUTE_IN_MILLIS
        }
        mBinding.tvValidTime.postDelayed(Runnable {
            delayToRefreshValid()
        }, sub)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Sends UserYinShenCmd with the requested state and shows a success message from its callback.
     */
    private fun openOrClose(toOpen: Boolean) {
        UserYinShenCmd(toOpen).execute(this) {
            showMsg("操作成功")
        }
    }


    /**
     * Splits a duration into whole days, hours and minutes, dropping zero parts and any seconds.
     * E.g. 90,061,000 ms gives 1天1小时1分钟, and anything under a minute gives 0分钟.
     */
    fun millisToDayHourMin(ms: Long): String {
        val oneMinute = 1000 * 60
        val oneHour = 1000 * 60 * 60
        val oneDay = 1000 * 60 * 60 * 24
        val day = ms / oneDay
        val hour = ms % oneDay / oneHour
        val minute = ms % oneHour / oneMinute
        val res = StringBuilder()
        if (day > 0) {
            res.append(day).append("天")
        }
        if (hour > 0) {
            res.append(hour).append("小时")
        }
        if (minute > 0) {
            res.append(minute).append("分钟")
        }
        return if (res.length == 0) "0分钟" else res.toString()
    }

    override fun getTitle(): String {
        return "贵族";
    }
}
