package com.velmebex.common

import android.app.Activity
import android.content.pm.PackageManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.FrameLayout
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.start
import androidx.fragment.app.FragmentActivity
import com.velmebex.core.activity.ShellActivity
import com.velmebex.express.address_lib.AddressSearchFragment
import com.beldalio.express.launcher.waitUntil
import com.google.gson.JsonParser
import com.velmebex.common.adapter.BannerPagerAdapter
import com.velmebex.common.advertisement.AdvertisementActivity
import config.ConfigManager
import com.velmebex.common.activity.home.CheckPriceActivity
import com.velmebex.common.estimate.StandardPriceFragment
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.utils.SchemeFromUtil
import com.velmebex.express.R
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.express.parcel.query.ui.ParcelQueryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The customer home on the main tabs: the backend's banners in the carousel and the popup ad, a tile to a feature. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    private val backend = AppOnBackend(seed = { server ->
        // the seed user, identified, has no COD yet
        server.store.users.first { it.get("id").asString == "20001" }.apply {
            addProperty("approve_state", 2)
            add("profile", JsonParser.parseString("""{"cod_enabled":false}"""))
        }
    })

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

    @Test
    fun anIdentifiedUserWithoutCodAppliesThroughTheCodPagesAndTheEntryHides() {
        val main = backend.mainTabs()
        val home = main.homeFragment as HomeFragment
        assertEquals(View.VISIBLE, home.binding.clTabNav.visibility)

        /** Answers the next screen [main] started for a result that [matches] with [result], as that screen would. */
        fun answer(result: Intent, matches: (Intent) -> Boolean) {
            val asked = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { matches(it.intent) }
            main.activityResultRegistry.dispatchResult(asked.requestCode, Activity.RESULT_OK, result)
        }
        fun webPage(page: String): (Intent) -> Boolean = { it.getStringExtra("web_param_url")?.endsWith(page) == true }
        // first the notification permission the home asked for is refused
        val asked = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        home.binding.clTabNav.performClick()
        answer(Intent(), webPage("poster-cod"))
        answer(Intent().putExtra("cod_enable", true), webPage("start-cod"))
        assertEquals(View.GONE, home.binding.clTabNav.visibility)
        assertEquals(true, home.userCacheService.commonUser()!!.profile!!.cod_enabled)
    }

    @Test
    fun thePriceTileOpensTheEstimateTheQaTileTheFaqAndLiveChatTheDesksChat() {
        val main = backend.mainTabs()
        val home = main.homeFragment as HomeFragment
        home.binding.checkPriceView.performClick()
        val estimate = nextStarted(main, CheckPriceActivity::class.java)!!
        assertEquals(StandardPriceFragment::class.java.canonicalName, estimate.getStringExtra("fragment_class_name"))
        // the estimate's sender area opens the area picker on the address library the app keeps in sync
        val page = start(estimate) as FragmentActivity
        page.supportFragmentManager.fragments.filterIsInstance<StandardPriceFragment>().single().binding.sendAddress.performClick()
        var picker: Intent? = null
        waitUntil { picker = nextStarted(page, ShellActivity::class.java); picker != null }
        assertEquals(AddressSearchFragment::class.java.canonicalName, picker!!.getStringExtra("fragment_class_name"))
        home.binding.qAndA.performClick()
        assertTrue(nextStarted(main, FlashWebActivity::class.java)!!.getStringExtra("web_param_url")!!.endsWith("FAQ-customer-list"))

        // the desk info the customer-service call keeps, which the chat redirect sends
        SchemeFromUtil(ExpressApplication.instance!!).schemePreferences.edit().putString("call_center_ph", "\"desk-20001\"").commit()
        home.binding.callCenterView.performClick()
        var chat: Intent? = null
        waitUntil { chat = nextStarted(main, FlashWebActivity::class.java); chat != null }
        assertTrue(chat!!.getStringExtra("web_param_url")!!.endsWith("chat"))
    }
}
