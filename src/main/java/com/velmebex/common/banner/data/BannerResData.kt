/*
 * Groups center, bottom and mutable popup banner lists, with display_days defaulting to seven.
 */
package com.velmebex.common.banner.data

data class BannerResData(
    val center_banner: List<BannerItem>?,
    val bottom_banner: List<BannerItem>?,
    var popup_banner: ArrayList<BannerItem>?,
    val display_days: Int = 7
)
