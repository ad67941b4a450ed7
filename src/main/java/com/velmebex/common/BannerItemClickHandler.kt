/*
 * Reports the tapped banner's image URL through the account-aware logger, then parses its link as
 * a Uri and passes it to the fragment's scheme service for routing.
 */
package com.velmebex.common

import android.net.Uri
import com.velmebex.common.banner.data.BannerItem

/**
 * 广告图片点击事件
 */
class BannerItemClickHandler(private val fragment: HomeFragment) : (BannerItem) -> Unit {
    override fun invoke(item: BannerItem) {
        HomeLogReporter.reportWithAccount(
            "A01062903_banner_ID",
            "banner_ID",
            item.img_url
        )
        val schemeService = fragment.schemeService
        val uri = Uri.parse(item.img_href)
        schemeService.process(uri)
    }
}
