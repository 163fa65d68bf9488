/*
 * Pairs a title with the MineCouponModel.FilterType entries listed under it.
 */
package com.peldarel.afp.model.response

data class CouponFilter(
    val title: String,
    val filterList: List<MineCouponModel.FilterType>
)
