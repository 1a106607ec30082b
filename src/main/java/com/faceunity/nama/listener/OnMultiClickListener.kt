/*
 * Passes clicks on to onMultiClick, but drops repeat clicks on the same view id that come less
 * than 500 ms after the last accepted one. A click on a different id always passes and that id
 * becomes the tracked view.
 */
package com.faceunity.nama.listener

import android.view.View

abstract class OnMultiClickListener : View.OnClickListener {

    private var mLastClickTime: Long = 0
    private var mViewId = -1

    // Repeated clicks on the same view within MIN_CLICK_DELAY_TIME ms are ignored
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (mViewId == v.id) {
            // For clicks on view A at 0, 300 and 600 ms, the 300 ms click is dropped and the 600
            // ms click passes, since 600 − 0 ≥ 500. Dropped clicks do not reset the timer.
            if (currentTime - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
                mLastClickTime = currentTime
                onMultiClick(v)
            }
        } else {
            // Only one id is tracked, so alternating clicks on A, B and A all pass, however fast
            // they come.
            mViewId = v.id
            mLastClickTime = currentTime
            onMultiClick(v)
        }
    }

    protected abstract fun onMultiClick(v: View)

    companion object {
        private const val MIN_CLICK_DELAY_TIME = 500
    }
}
