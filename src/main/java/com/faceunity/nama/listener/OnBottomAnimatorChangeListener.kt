/*
 * Declares a single callback that receives a showRate value as a Float.
 */
package com.faceunity.nama.listener

interface OnBottomAnimatorChangeListener {
    fun onBottomAnimatorChangeListener(showRate: Float)
}
