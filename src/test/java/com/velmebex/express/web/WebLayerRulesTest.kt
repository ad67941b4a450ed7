/*
 * Unit checks for the web container's small rules, run under Robolectric with HandlersApplication
 * as the application. They cover whether a page URL hides the back button, when a page argument
 * parses to a JSON object, and how the accept button reacts to scrolling to the end. They also
 * cover where a location update is stored, and what a WebView loads when an intent link or a
 * dynamic link resolves, fails or comes back empty. Each test builds its own WebViewFragment or
 * WebView and reads the outcome from the views, from ConfigManager or from Robolectric's WebView
 * shadow.
 */
package com.velmebex.express.web

import android.location.Location
import android.net.Uri
import android.webkit.WebView
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import org.robolectric.Shadows.shadowOf
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.velmebex.core.netx.HandlersApplication
import config.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class WebLayerRulesTest {

    @Test
    fun backStaysVisibleUnlessThePageRouteTurnsItOff() {
        // A backVisible=false query turns the button off, while true or no flag at all leaves it
        // on.
        assertFalse(WebViewFragment.isBackVisible("https://portal.example/#/detail?backVisible=false"))
        assertTrue(WebViewFragment.isBackVisible("https://portal.example/#/detail?backVisible=true"))
        assertTrue(WebViewFragment.isBackVisible("https://portal.example/#/detail"))
        // The flag also counts in a plain path query, not only after the # route.
        assertFalse(WebViewFragment.isBackVisible("https://portal.example/page?backVisible=false"))
    }

    @Test
    fun aPageArgumentIsAnObjectOnlyWhenItParses() {
        val fragment = WebViewFragment()
        // The strings "undefined" and "null", blank text and malformed JSON all give null rather
        // than throwing.
        assertNull(WebViewFragment.parseJsonObject(fragment, "undefined"))
        assertNull(WebViewFragment.parseJsonObject(fragment, "null"))
        assertNull(WebViewFragment.parseJsonObject(fragment, "  "))
        assertNull(WebViewFragment.parseJsonObject(fragment, "{broken"))
        // Spaces around valid JSON are tolerated, and the parsed object's fields are readable.
        assertEquals("v1", WebViewFragment.parseJsonObject(fragment, " {\"keyVersion\":\"v1\"} ")!!.getString("keyVersion"))
    }

    @Test
    fun scrollingToTheEndEnablesAcceptOnlyWhenThePageGaveAnEnabledLabel() {
        val fragment = WebViewFragment()
        fragment.acceptView = TextView(ApplicationProvider.getApplicationContext())
        fragment.acceptView.isEnabled = false
        fragment.acceptView.text = "Read to the end"

        // With acceptLabelEnabled still unset, reaching the end changes neither the enabled state
        // nor the text.
        AcceptOnScrollEnd(fragment).onDone()
        assertFalse(fragment.acceptView.isEnabled)
        assertEquals("Read to the end", fragment.acceptView.text.toString())

        fragment.acceptLabelEnabled = "Agree"
        AcceptOnScrollEnd(fragment).onDone()
        assertTrue(fragment.acceptView.isEnabled)
        assertEquals("Agree", fragment.acceptView.text.toString())
    }

    @Test
    fun aLocationUpdateIsKeptAsTheDevicePositionTheCookiesCarry() {
        // Points ConfigManager at the application's default shared preferences, so the listener's
        // writes and the asserts' reads go to one store.
        ConfigManager.preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        val location = Location("gps")
        location.latitude = 13.75
        location.longitude = 100.5

        LocationUpdateListener(WebViewFragment(), 0).onLocationChanged(location)

        // Coordinates are kept as decimal strings, so 13.75 and 100.5 read back unchanged.
        assertEquals("13.75", ConfigManager.get("order_lat"))
        assertEquals("100.5", ConfigManager.get("order_lng"))
    }

    @Test
    fun aFailedIntentLinkLoadsTheLinkItselfWithTheAppLanguage() {
        val webView = WebView(ApplicationProvider.getApplicationContext())
        FallbackLoadListener(webView, Uri.parse("https://portal.example/help")).onFailure(IllegalStateException("no link service"))

        assertEquals("https://portal.example/help", shadowOf(webView).lastLoadedUrl)
        // Only the presence of the Accept-Language header is checked, not its value.
        assertTrue(shadowOf(webView).lastAdditionalHttpHeaders.containsKey("Accept-Language"))
    }

    @Test
    fun aResolvedDynamicLinkIsLoadedAndAnEmptyOneIsNot() {
        val webView = WebView(ApplicationProvider.getApplicationContext())
        val handler = DynamicLinkHandler<Unit>(webView, DynamicLinkHandler.KIND_DYNAMIC_LINK)

        // A successful task whose result is null loads nothing.
        handler.onComplete(Tasks.forResult(null))
        assertNull(shadowOf(webView).lastLoadedUrl)

        handler.onComplete(Tasks.forResult(PendingDynamicLinkData(DynamicLinkData("https://portal.example/promo"))))
        assertEquals("https://portal.example/promo", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aFailedDynamicLinkLookupLoadsNothingAndDoesNotCrash() {
        val webView = WebView(ApplicationProvider.getApplicationContext())
        // A task that failed with an exception loads nothing, and onComplete returns without
        // throwing.
        DynamicLinkHandler<Unit>(webView, DynamicLinkHandler.KIND_DYNAMIC_LINK).onComplete(Tasks.forException(IllegalStateException("no network")))
        assertNull(shadowOf(webView).lastLoadedUrl)
    }
}
