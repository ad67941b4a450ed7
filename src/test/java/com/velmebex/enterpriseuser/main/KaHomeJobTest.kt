/*
 * Runs the KA user's app against the backend replacement from AppOnBackend, logged in with the KA
 * seed, and follows what the home tab opens. One case checks the ID code page's barcode format and
 * that the pickup link reaches the record list. The other seeds a popup banner, closes the ad and
 * walks the guide to its end, which must finish the guide and store the high_guide flag. The
 * backend is closed after each test.
 */
package com.velmebex.enterpriseuser.main

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.beldalio.express.launcher.nextStarted
import com.google.gson.JsonParser
import com.velmebex.common.PermissionConstants
import com.velmebex.common.advertisement.AdvertisementActivity
import com.velmebex.enterpriseuser.guide.GuideActivity
import com.velmebex.express.utils.SchemeFromUtil
import com.velmebex.enterpriseuser.record.RecordListIndexFragment
import com.velmebex.express.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The KA user's home tab on the backend replacement: the COD entry, the ID code page, the records link, the guide after the popup ad. */
@RunWith(RobolectricTestRunner::class)
class KaHomeJobTest {
    /**
     * The seed lambda edits the server store before the app starts: it finds the user whose id is
     * CA3001 and adds a profile object to it.
     */
    private val backend = AppOnBackend(SeedLogin.KA, seed = { server ->
        // the seed's KA account has no COD yet
        server.store.users.first { it.get("id").asString == "CA3001" }.add("profile", JsonParser.parseString("""{"cod_enabled":false}"""))
    })

    @After
    fun tearDown() = backend.close()

    @Test
    fun theHomeOffersCodShowsTheAccountsIdCodeAndOpensThePickupTasks() {
        val main = backend.mainTabs()
        val home = main.homeFragment as BHomeFragment
        assertEquals(View.VISIBLE, home.binding.clTabNav.visibility)

        home.binding.idCodeView.performClick()
        val page = startNext(main) as FragmentActivity
        val idCode = allFragments(page).filterIsInstance<BIDBarcodeFragment>().single()
        val code = page.findViewById<TextView>(R.id.barcodeNumber)
        // The barcode text appears asynchronously, so the test waits for it before matching.
        waitUntil { code.text.isNotEmpty() }
        // a business account's code: type 2, the account's OTP id in eleven digits, the six-digit TOTP of its secret
        val otpId = idCode.userCacheService.kaUser()!!.profile!!.otp_id
        // The pattern is 2, then otp_id zero-padded to eleven digits, then any six digits, with
        // the displayed spaces removed first. For an otp_id of 42 it expects 200000000042 followed
        // by six digits.
        assertTrue(code.text.toString(), Regex("2%011d\\d{6}".format(otpId)).matches(code.text.toString().replace(" ", "")))

        home.binding.pickupComplaint.performClick()
        val records = startNext(main) as FragmentActivity
        assertTrue(allFragments(records).any { it is RecordListIndexFragment })
    }

    @Test
    fun closingTheHomesPopupAdOpensTheGuideWhoseLastPageEndsItForGood() {
        backend.server.store.config.add("banners", JsonParser.parseString(
            """{"center_banner":[],"popup_banner":[{"img_url":"http://127.0.0.1/p1.png","img_href":""}],"display_days":7}"""))
        // the home asks for banners at most every 30 minutes
        PermissionConstants.lastTimestamp = 0
        val main = backend.mainTabs()
        var ad: Intent? = null
        waitUntil { ad = nextStarted(main, AdvertisementActivity::class.java); ad != null }
        val adPage = Robolectric.buildActivity(AdvertisementActivity::class.java, ad).setup().get()
        adPage.findViewById<View>(R.id.closeAlert).performClick()

        val guide = Robolectric.buildActivity(GuideActivity::class.java, nextStarted(adPage, GuideActivity::class.java)).setup().get()
        val pager = guide.findViewById<ViewPager>(R.id.high_guide_vp)
        // Waits until the pager has created both page views.
        waitUntil { pager.childCount == 2 }
        pager.getChildAt(0).findViewById<View>(R.id._guide_click).performClick()
        // A click on the first page only moves to the second page.
        assertEquals(1, pager.currentItem)
        pager.getChildAt(1).findViewById<View>(R.id._guide_click).performClick()
        assertTrue(guide.isFinishing)
        // The finished guide leaves high_guide set to true in the scheme preferences.
        assertTrue(SchemeFromUtil(guide).schemePreferences.getBoolean("high_guide", false))
    }
}
