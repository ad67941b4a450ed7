/*
 * Hosts CourierFillFragment in FillHostActivity with a courier in its arguments, then reads the
 * bound views: name, visit time, the visit tip, the numbered and partly bold tips list, and the
 * dial intent behind the phone icon. A second case leaves the courier's name and phone null and
 * expects the visit tip to be hidden.
 */
package com.velmebex.enterpriseuser.fill

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.velmebex.enterpriseuser.task.CourierData
import com.velmebex.express.R
import com.velmebex.express.order.InsuranceTestApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = InsuranceTestApplication::class)
class CourierFillFragmentTest {

    /**
     * The arguments are set before the commit so they are in place when the fragment is created.
     * commitNow followed by a looper idle leaves the views bound and posted work done before any
     * assertion.
     */
    private fun open(courier: CourierData): Pair<FillHostActivity, CourierFillFragment> {
        val activity = Robolectric.buildActivity(FillHostActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = CourierFillFragment()
        fragment.arguments = Bundle().apply {
            putBoolean("haveCourier", true)
            putSerializable("courier_data", courier)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun theBookedCourierShowsWithItsTipsAndItsPhoneDials() {
        val (activity, fragment) = open(
            CourierData("Somchai", "0812345678", null, "Today 14:00-16:00", null,
                mutableListOf("Note: keep the parcel packed", "Search order records to follow it"))
        )
        val binding = fragment.binding
        assertEquals("Somchai", binding.courierName.text.toString())
        assertEquals("Today 14:00-16:00", binding.expectedVisitTime.text.toString())
        assertEquals(View.VISIBLE, binding.packageInfoTip.visibility)
        assertEquals(2, binding.tipsInfoList.adapter!!.itemCount)

        // the tips are numbered, and their key phrases bold (offsets counted after the number)
        binding.tipsInfoList.measure(0, 0)
        binding.tipsInfoList.layout(0, 0, 1000, 1000)
        val first = binding.tipsInfoList.getChildAt(0).findViewById<TextView>(R.id.tv_tips).text as Spanned
        assertEquals("1.Note: keep the parcel packed", first.toString())
        val bold = first.getSpans(0, first.length, StyleSpan::class.java)
        // The prefix "1." takes two characters, so a bold span over the four-letter word after it
        // runs from 2 to 6.
        assertEquals(2, first.getSpanStart(bold[0]))
        assertEquals(6, first.getSpanEnd(bold[0]))

        binding.phoneIcon.performClick()
        // The shadow records the dial intent instead of starting it, so its action and tel: URI
        // can be read back.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0812345678", dial.data.toString())
    }

    @Test
    fun withoutACourierNameTheVisitTipHides() {
        // Name and phone are null, and so is the tips list.
        val (_, fragment) = open(CourierData(null, null, null, "Today 14:00-16:00", null, null))
        assertEquals(View.GONE, fragment.binding.packageInfoTip.visibility)
    }
}
