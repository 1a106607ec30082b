/*
 * Immutable row data; LiveWishPop shows count1 as progress toward count2.
 */
package com.bratetix.commonapp.widget.view.pop

data class WishBean(
    val name: String,
    val price: String,
    val priceUnit:String,
    val id: String,
    val count1: Int,
    val count2: Int
)
