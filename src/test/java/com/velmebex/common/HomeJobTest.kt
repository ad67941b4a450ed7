/*
 * Tests the customer home fragment on the main tabs against AppOnBackend. The backend's seed gives
 * user 20001 an approve_state of 2 and a profile with cod_enabled false. The banner tests put
 * banner config into the backend store and zero PermissionConstants.lastTimestamp so the home asks
 * for banners again. Other tests tap home tiles and check the intent each one starts through
 * nextStarted, or start that intent and drive the next screen. The answerPermissionDialog helper
 * answers permission requests that arrive as activities started for a result, by feeding back the
 * names and grant results.
 */
package com.velmebex.common

import android.app.Activity
import android.content.pm.PackageManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.FrameLayout
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.findRecycler
import com.beldalio.express.launcher.visibleTexts
import androidx.viewpager.widget.ViewPager
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter
import stubserver.s
import com.beldalio.express.launcher.launchFromLauncher
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.start
import com.beldalio.express.launcher.startKept
import com.beldalio.express.launcher.postJson
import androidx.fragment.app.FragmentActivity
import com.velmebex.core.activity.ShellActivity
import com.velmebex.express.address_lib.AddressSearchFragment
import com.beldalio.express.launcher.waitUntil
import com.google.gson.JsonParser
import com.velmebex.common.adapter.BannerPagerAdapter
import com.velmebex.common.advertisement.AdvertisementActivity
import config.ConfigManager
import com.velmebex.common.activity.home.CheckPriceActivity
import com.velmebex.common.activity.home.CodApplyActivity
import com.velmebex.common.activity.home.CompensationActivity
import com.velmebex.common.compensation.CompensatingFragment
import com.velmebex.common.compensation.CompensationDetailFragment
import com.velmebex.enterpriseuser.record.MySendFragment
import com.velmebex.express.main.ui.BaseMainActivity
import com.velmebex.common.estimate.StandardPriceFragment
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.utils.SchemeFromUtil
import com.velmebex.express.R
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.express.parcel.query.ui.ParcelQueryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The customer home on the main tabs: the backend's banners in the carousel and the popup ad, a tile to a feature. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    /**
     * The seed lambda edits the server's store before the test uses it; here it changes only user
     * 20001.
     */
    private val backend = AppOnBackend(seed = { server ->
        // the seed user, identified, has no COD yet
        server.store.users.first { it.get("id").asString == "20001" }.apply {
            addProperty("approve_state", 2)
            // JsonObject.add replaces any existing profile with one holding only cod_enabled
            // false, so the COD entry starts visible.
            add("profile", JsonParser.parseString("""{"cod_enabled":false}"""))
        }
    })

    @After
    fun tearDown() = backend.close()

    @Test
    fun theBackendsBannersFillTheCarouselAndThePopupAdAndABannerOrTheTrackingTileOpensParcelTracking() {
        val tracking = "velmebex://app/page?path=tracking&searchText=TH0123456789"
        // The config has one center banner linking to the tracking deep link, one popup banner
        // with no link, and display_days of 7.
        backend.server.store.config.add("banners", JsonParser.parseString("""{"center_banner":[{"img_url":"http://127.0.0.1/c1.png",
            "img_href":"$tracking"}],"popup_banner":[{"img_url":"http://127.0.0.1/p1.png","img_href":""}],"display_days":7}"""))
        // the home asks for banners at most every 30 minutes
        PermissionConstants.lastTimestamp = 0
        // mainTabs gives the main activity with the home fragment attached.
        val main = backend.mainTabs()
        val home = main.homeFragment as HomeFragment
        val carousel = home.binding.viewPager.adapter as BannerPagerAdapter

        // The banners load asynchronously, so the test polls until the tracking banner is in the
        // carousel.
        waitUntil { carousel.bannerItems.any { it.img_href == tracking } }
        // The popup banner opens AdvertisementActivity and is kept in ConfigManager's preferences
        // under "popup_banner".
        assertTrue(nextStarted(main, AdvertisementActivity::class.java) != null)
        assertTrue(ConfigManager.preferences.getString("popup_banner", "")!!.contains("p1.png"))
        // The banner's page is built in a throwaway container and clicked like a shown page.
        val banner = carousel.bannerItems.indexOfFirst { it.img_href == tracking }
        (carousel.instantiateItem(FrameLayout(main), banner) as View).performClick()
        // The deep link's searchText reaches ParcelQueryActivity as "pno" inside the "params"
        // bundle.
        assertEquals("TH0123456789", nextStarted(main, ParcelQueryActivity::class.java)!!.getBundleExtra("params")!!.getString("pno"))

        // The tracking tile opens the same query screen, with no number required.
        home.binding.shipTrackingView.performClick()
        assertTrue(nextStarted(main, ParcelQueryActivity::class.java) != null)
    }

    @Test
    fun theBannersLoadedAgainHalfAnHourLaterReplaceTheCarouselsBannersInsteadOfRepeatingThem() {
        backend.server.store.config.add("banners", JsonParser.parseString("""{"center_banner":[{"img_url":"http://127.0.0.1/c1.png",
            "img_href":""}],"popup_banner":[],"display_days":7}"""))
        // Zeroing the timestamp makes the first home load fetch banners.
        PermissionConstants.lastTimestamp = 0
        // launchFromLauncher starts the launcher activity, and its next started intent is the main
        // tabs. startKept keeps the controller so the tabs can be paused and resumed.
        val tabs = startKept(shadowOf(launchFromLauncher()).nextStartedActivity)
        val carousel = ((tabs.get() as BaseMainActivity).homeFragment as HomeFragment).binding.viewPager.adapter as BannerPagerAdapter
        // The first load must finish before the app is left.
        waitUntil { carousel.bannerItems.isNotEmpty() }
        // the user leaves the app and comes back after the 30 minutes the home waits before asking again
        tabs.pause().stop()
        // Zeroing again while stopped makes the resume count as more than 30 minutes later.
        PermissionConstants.lastTimestamp = 0
        tabs.start().resume()
        // The timestamp turns nonzero once the home has asked again, which marks the second load
        // as done.
        waitUntil { PermissionConstants.lastTimestamp != 0L }
        // After the second load the carousel still holds the single banner, not two copies of it.
        assertEquals(listOf("http://127.0.0.1/c1.png"), carousel.bannerItems.map { it.img_url })
    }

    @Test
    fun aChangeParcelEntryShowsItsGuideAndTheGuidesCloseMarkClosesIt() {
        val main = backend.mainTabs()
        val home = main.homeFragment as HomeFragment
        // The change-parcel entry is tapped first, then its delivery-time option, which shows the
        // guide dialog.
        home.binding.modifyPackage.performClick()
        home.binding.modifyDeliveryTime.performClick()
        // The guide is taken as the latest dialog Robolectric saw shown.
        val guide = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.change_delivery_time_operate), guide.findViewById<TextView>(R.id.modify_title).text.toString())
        guide.findViewById<View>(R.id.btn_close).performClick()
        // The close mark dismisses the dialog.
        assertFalse(guide.isShowing)
    }

    @Test
    fun theIdCodeTileShowsTheUsersIdCodeInGroupsOfFourAndItsBarcode() {
        val main = backend.mainTabs()
        (main.homeFragment as HomeFragment).binding.idCodeView.performClick()
        // startNext starts the activity that the tile asked for.
        val page = startNext(main)
        val code = page.findViewById<TextView>(R.id.barcodeNumber)
        waitUntil { code.text.isNotEmpty() }
        // The pattern is three groups of four non-space characters, each followed by two spaces,
        // then the rest, for example "1234  5678  9012  34".
        assertTrue(code.text.toString(), Regex("(\\S{4}  ){3}\\S+").matches(code.text))
        // A drawable on the image shows that a barcode was rendered.
        assertTrue(page.findViewById<ImageView>(R.id.barcodeImage).drawable != null)
    }

    @Test
    fun anIdentifiedUserWithoutCodAppliesThroughTheCodPagesAndTheEntryHides() {
        // the main tabs as Android starts them past the splash, kept to bring them back to the front
        val tabs = startKept(shadowOf(launchFromLauncher()).nextStartedActivity)
        val main = tabs.get() as BaseMainActivity
        val home = main.homeFragment as HomeFragment
        // The entry is shown while cod_enabled is false.
        assertEquals(View.VISIBLE, home.binding.clTabNav.visibility)
        // first the notification permission the home asked for is refused
        val asked = shadowOf(main).lastRequestedPermission
        // Robolectric records the request without answering it, so the refusal is handed to the
        // activity directly.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        home.binding.clTabNav.performClick()
        // start launches the recorded intent for the COD apply page.
        val cod = start(nextStarted(main, CodApplyActivity::class.java)!!) as FragmentActivity
        // The tabs are stopped as Android stops a covered activity, so that the later start and
        // resume run the home's lifecycle again.
        tabs.pause().stop()
        cod.findViewById<TextView>(R.id.btn_cod_apply).performClick()
        // the start-cod page answers that COD is on
        val page = generateSequence { shadowOf(cod).nextStartedActivityForResult }
            .first { it.intent.getStringExtra("web_param_url")?.endsWith("start-cod") == true }
        // The COD page may start several activities for a result. The test takes the one whose web
        // URL ends in "start-cod" and sends its result through the activity result registry, which
        // calls the matching launcher's callback.
        cod.activityResultRegistry.dispatchResult(page.requestCode, Activity.RESULT_OK, Intent().putExtra("cod_enable", true))
        // A true "cod_enable" closes the apply page.
        assertTrue(cod.isFinishing)
        // The user cache the home reads now holds cod_enabled true.
        assertEquals(true, home.userCacheService.commonUser()!!.profile!!.cod_enabled)
        tabs.start().resume()
        // Once resumed, the home hides the entry.
        assertEquals(View.GONE, home.binding.clTabNav.visibility)
    }

    @Test
    fun theCompensationEntryListsTheUsersClaimsWithTheirProgressAndApplyingOpensTheSentRecords() {
        val main = backend.mainTabs()
        val home = main.homeFragment as HomeFragment
        // the user claimed for the delivered parcel on the apply-payment page, which posts launch_claim
        val store = backend.server.store
        // The test picks the first state 5 parcel owned by user 20001.
        val pno = store.parcels.first { it.s("owner") == "20001" && it.get("state").asInt == 5 }.s("pno")!!
        val session = store.users.first { it.s("id") == "20001" }.s("sessionid")
        // Posts launch_claim with the user's session id, as the apply-payment page does; a 200
        // means the backend accepted the claim.
        assertEquals(200, postJson("${backend.server.baseUrl}/api/claim/launch_claim", """{"claim_id":"$pno"}""", session).responseCode)

        home.binding.applyPaymentView.performClick()
        // Tapping apply-payment expands the container that holds the progress and apply entries.
        assertEquals(View.VISIBLE, home.binding.llPackagePayContainer.visibility)
        home.binding.packageApplyProgress.performClick()
        val claims = start(nextStarted(main, CompensationActivity::class.java)!!) as FragmentActivity
        // The compensation host has several fragments; the exact class picks the ongoing-claims
        // page.
        val open = allFragments(claims).single { it.javaClass == CompensatingFragment::class.java } as CompensatingFragment
        var row: MyParcelListAdapter.ParcelViewHolder? = null
        // The lambda assigns the first row's holder and reports whether it exists yet, because the
        // list fills asynchronously.
        waitUntil { row = findRecycler(open.requireView())?.findViewHolderForAdapterPosition(0) as? MyParcelListAdapter.ParcelViewHolder; row != null }
        assertTrue(row!!.parcelNoTx!!.text.endsWith(pno))
        assertEquals("Claim submitted", row!!._apply_compensation!!.text.toString())
        // Viewing the claim opens its detail page. The wait below polls until that list holds 4
        // items and the parcel number and status are on screen.
        row!!._view_compensation!!.performClick()
        // the claim's detail: its head, then its three steps
        waitUntil { allFragments(claims).filterIsInstance<CompensationDetailFragment>().singleOrNull()?.view
            ?.let { findRecycler(it)?.adapter?.itemCount == 4 && visibleTexts(it).containsAll(listOf(pno, "Claim submitted")) } == true }

        // applying starts from the sent parcels: the records tab opens on its sent list's received page
        home.binding.packageApply.performClick()
        // Applying switches the main tabs to the record page.
        waitUntil { main.recordPage().isVisible }
        // The sent list's pager is found inside the MySendFragment view.
        val sent = allFragments(main).filterIsInstance<MySendFragment>().single().requireView().findViewById<ViewPager>(R.id.viewPager)
        // The current page is the one titled package_received.
        assertEquals(main.getString(R.string.package_received), sent.adapter!!.getPageTitle(sent.currentItem))
    }

    @Test
    fun thePriceTileOpensTheEstimateTheQaTileTheFaqAndLiveChatTheDesksChat() {
        val main = backend.mainTabs()
        val home = main.homeFragment as HomeFragment
        home.binding.checkPriceView.performClick()
        val estimate = nextStarted(main, CheckPriceActivity::class.java)!!
        // The price tile starts CheckPriceActivity with StandardPriceFragment named in
        // "fragment_class_name".
        assertEquals(StandardPriceFragment::class.java.canonicalName, estimate.getStringExtra("fragment_class_name"))
        // the estimate's sender area opens the area picker on the address library the app keeps in sync
        val page = start(estimate) as FragmentActivity
        page.supportFragmentManager.fragments.filterIsInstance<StandardPriceFragment>().single().binding.sendAddress.performClick()
        var picker: Intent? = null
        // The picker is started asynchronously, so the test polls for it.
        waitUntil { picker = nextStarted(page, ShellActivity::class.java); picker != null }
        assertEquals(AddressSearchFragment::class.java.canonicalName, picker!!.getStringExtra("fragment_class_name"))
        home.binding.qAndA.performClick()
        // The Q&A tile opens the web page whose URL ends in "FAQ-customer-list".
        assertTrue(nextStarted(main, FlashWebActivity::class.java)!!.getStringExtra("web_param_url")!!.endsWith("FAQ-customer-list"))

        // the desk info the customer-service call keeps, which the chat redirect sends
        SchemeFromUtil(ExpressApplication.instance!!).schemePreferences.edit().putString("call_center_ph", "\"desk-20001\"").commit()
        home.binding.callCenterView.performClick()
        var chat: Intent? = null
        waitUntil { chat = nextStarted(main, FlashWebActivity::class.java); chat != null }
        // The chat page opens once the desk info is found, so the test polls for it.
        assertTrue(chat!!.getStringExtra("web_param_url")!!.endsWith("chat"))
    }

    @Test
    fun allowingTheCameraOnScanStartsOnlyTheScanner() {
        val main = backend.mainTabs()
        // a new user refuses the home's first request, then taps Scan and allows the camera
        answerPermissionDialog(main, false)
        // Drains every intent started so far, so the check below sees only what Scan starts.
        while (shadowOf(main).nextStartedActivity != null) Unit
        (main.homeFragment as HomeFragment).binding.scanView.performClick()
        // Allowing grants the camera before the result is sent.
        answerPermissionDialog(main, true)
        // Every activity started after the grant is collected, and the list must be exactly the
        // one DefinedActivity.
        assertEquals(listOf(DefinedActivity::class.java.name), generateSequence { shadowOf(main).nextStartedActivity }.mapNotNull { it.component?.className }.toList())
    }
}

/** Answers the permission dialog [activity] opened last, as Android's permission controller does. */
private fun answerPermissionDialog(activity: Activity, allow: Boolean) {
    // Reading the started-for-result queue drains it; the last permission request found is
    // answered.
    val ask = generateSequence { shadowOf(activity).nextStartedActivityForResult }.last { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
    // The requested permission names are returned unchanged in the result.
    val names = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
    // Granting on the application's shadow means later permission checks see the camera as
    // allowed; a refusal grants nothing.
    if (allow) shadowOf(activity.application).grantPermissions(*names)
    // The result carries one grant result per name, all granted or all denied, under the
    // platform's request-permissions extra keys.
    shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }))
}
