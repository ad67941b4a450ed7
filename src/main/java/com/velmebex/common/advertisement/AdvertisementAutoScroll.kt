package com.velmebex.common.advertisement

import androidx.viewpager.widget.ViewPager

/**
 * Turns the popup banner to its next page every 8 s, back to the first after the last.
 */
class AdvertisementAutoScroll(private val fragment: AdvertisementFragment) : Runnable {
    override fun run() {
        val pager = fragment.binding.viewPager as ViewPager
        val count = pager.adapter?.count ?: 0
        if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
        pager.postDelayed(this, 8000L)
    }
}
