/*
 * Checks the parcel modify screen's input checks without a backend: the fragment is hosted in a
 * bare FillHostActivity and saveParcelData is called directly, each refusal read from the latest
 * toast. ConfigManager is given preferences first, then the host is built and themed, then the
 * fragment is attached synchronously.
 */
package com.velmebex.enterpriseuser.record

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.enterpriseuser.fill.FillHostActivity
import com.velmebex.express.R
import com.velmebex.express.order.InsuranceTestApplication
import config.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The modify screen without its view-model observers. */
class QuietAlterParcelFragment : AlterParcelFragment() {
    /**
     * The empty body attaches no view-model observers, so the test sees only what saveParcelData
     * does with the form's fields.
     */
    override fun dataObserver() {
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = InsuranceTestApplication::class)
class AlterParcelFragmentTest {

    @Test
    fun airTransportNeedsADeclaredValueAndTheOtherTypeADescriptionBeforeSending() {
        // ConfigManager gets the app's default shared preferences before any activity or fragment
        // is built.
        ConfigManager.preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(FillHostActivity::class.java).setup().get()
        // AppCompat widgets fail to inflate without an AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = QuietAlterParcelFragment()
        // commitNow attaches the fragment synchronously, so its binding is usable on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(fragment.getString(R.string.modify), fragment.binding.fillTitle.tvTitle.text.toString())

        // The expected text joins the prompt with the range message formatted with 50000.
        val declaredValueMissing = fragment.getString(R.string.please_input_declared_value) +
            String.format(fragment.getString(R.string.only_input_1_50000), 50000)
        fragment.airTransport = true
        // Empty, non-numeric and below-one values all get that same message; 0.5 is refused
        // although it is a number.
        for (value in listOf("", "abc", "0.5")) {
            fragment.binding.includeCogs.cogsDeclaredValue.setText(value)
            fragment.saveParcelData()
            assertEquals(declaredValueMissing, ShadowToast.getTextOfLatestToast())
        }

        // a declared value of 1 passes; the "other" type (99) still needs its description
        fragment.binding.includeCogs.cogsDeclaredValue.setText("1")
        fragment.mTypeData = ConfigItem(99L, "Other")
        fragment.saveParcelData()
        assertEquals(fragment.getString(R.string.please_input_item_type), ShadowToast.getTextOfLatestToast())
        // nothing was sent: no loading dialog opened
        assertNull(ShadowDialog.getLatestDialog())
    }
}
