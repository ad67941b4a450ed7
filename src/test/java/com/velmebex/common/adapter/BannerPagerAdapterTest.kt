/*
 * Checks how BannerPagerAdapter pages and reports clicks. With only a local drawable it has one
 * page, and clicking that page reports nothing. After two configured banners are added, the count
 * is 2 and clicking page 1 reports the second banner to onItemClickListener.
 */
package com.velmebex.common.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.velmebex.common.banner.data.BannerItem
import com.velmebex.express.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerPagerAdapterTest {

    @Test
    fun configuredBannersReplaceTheLocalPageAndReportTheirItemOnClick() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val adapter = BannerPagerAdapter(context, false, 0f)
        val clicked = mutableListOf<BannerItem>()
        adapter.onItemClickListener = { clicked.add(it) }
        adapter.addResources(R.drawable.free)
        val container = FrameLayout(context)

        // Only the local drawable: one page, and a click on it reports nothing.
        assertEquals(1, adapter.count)
        (adapter.instantiateItem(container, 0) as View).performClick()
        assertEquals(0, clicked.size)

        val banners = listOf(BannerItem(img_url = "https://example.invalid/a.png", img_href = "velmebex://a"),
            BannerItem(img_url = "https://example.invalid/b.png", img_href = "velmebex://b"))
        adapter.bannerItems.addAll(banners)
        // A count of 2 rather than 3 shows that configured banners take the place of the local
        // page rather than being added after it.
        assertEquals(2, adapter.count)
        (adapter.instantiateItem(container, 1) as View).performClick()
        // Exactly one click is reported, with the banner at the clicked position.
        assertEquals(listOf(banners[1]), clicked)
    }
}
