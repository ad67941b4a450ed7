package com.velmebex.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.FrameLayout
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.google.gson.JsonParser
import com.velmebex.common.adapter.BannerPagerAdapter
import com.velmebex.common.advertisement.AdvertisementActivity
import config.ConfigManager
import com.velmebex.express.R
import com.velmebex.express.parcel.query.ui.ParcelQueryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer home on the main tabs: the backend's banners in the carousel and the popup ad, a tile to a feature. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    private val backend = AppOnBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theBackendsBannersFillTheCarouselAndThePopupAdAndABannerOrTheTrackingTileOpensParcelTracking() {
        val tracking = "velmebex://app/page?path=tracking&searchText=TH0123456789"
        backend.server.store.config.add("banners", JsonParser.parseString("""{"center_banner":[{"img_url":"http://127.0.0.1/c1.png",
            "img_href":"$tracking"}],"popup_banner":[{"img_url":"http://127.0.0.1/p1.png","img_href":""}],"display_days":7}"""))
        // the home asks for banners at most every 30 minutes
        PermissionConstants.lastTimestamp = 0
        val main = backend.mainTabs()
        val home = main.homeFragment as HomeFragment
        val carousel = home.binding.viewPager.adapter as BannerPagerAdapter

        waitUntil { carousel.bannerItems.any { it.img_href == tracking } }
        assertTrue(nextStarted(main, AdvertisementActivity::class.java) != null)
        assertTrue(ConfigManager.preferences.getString("popup_banner", "")!!.contains("p1.png"))
        val banner = carousel.bannerItems.indexOfFirst { it.img_href == tracking }
        (carousel.instantiateItem(FrameLayout(main), banner) as View).performClick()
        assertEquals("TH0123456789", nextStarted(main, ParcelQueryActivity::class.java)!!.getBundleExtra("params")!!.getString("pno"))

        home.binding.shipTrackingView.performClick()
        assertTrue(nextStarted(main, ParcelQueryActivity::class.java) != null)
    }

    @Test
    fun theIdCodeTileShowsTheUsersIdCodeInGroupsOfFourAndItsBarcode() {
        val main = backend.mainTabs()
        (main.homeFragment as HomeFragment).binding.idCodeView.performClick()
        val page = startNext(main)
        val code = page.findViewById<TextView>(R.id.barcodeNumber)
        waitUntil { code.text.isNotEmpty() }
        assertTrue(code.text.toString(), Regex("(\\S{4}  ){3}\\S+").matches(code.text))
        assertTrue(page.findViewById<ImageView>(R.id.barcodeImage).drawable != null)
    }
}
