package com.velmebex.common.advertisement

import android.net.Uri
import com.velmebex.common.banner.data.BannerItem

/**
 * A popup banner's click: the scheme service opens the banner's link, as the home banners do.
 */
class OnViewPreparedListener(private val fragment: AdvertisementFragment) : (BannerItem) -> Unit {
    override fun invoke(item: BannerItem) {
        fragment.schemeService?.process(Uri.parse(item.img_href))
    }
}
