package com.velmebex.common.call

import android.app.Activity
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.activity.delivery.CallCourierActivity
import com.velmebex.enterpriseuser.task.FormattedAddressData
import com.velmebex.express.R
import com.velmebex.express.order.DeliverTab
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Calling a courier, as the personal deliver page's call-courier entry opens it. */
@RunWith(RobolectricTestRunner::class)
class CallCourierJobTest {
    private val tab = DeliverTab(false)

    @After
    fun tearDown() = tab.close()

    @Test
    fun theCallWaitsForAnAddressANameAPhoneOfNineDigitsAndTheAgreementAndRefusesAnAreaOutsideTheService() {
        val activity = tab.open { it.callCourier }
        assertTrue(activity is CallCourierActivity)
        val form = allFragments(activity).filterIsInstance<CallCourierFragment>().single()
        val view = form.requireView()
        val call = view.findViewById<TextView>(R.id.callCourier)
        view.findViewById<TextView>(R.id.pickupName).text = "Somchai"
        view.findViewById<TextView>(R.id.pickupPhone).text = "08123456"
        view.findViewById<CheckBox>(R.id.agreementCheck).isChecked = true
        // the address the map search gives back
        form.onFragmentResult(CallCourierFragment.REQUEST_CODE_ADDRESS, Activity.RESULT_OK, Bundle().apply {
            putSerializable("selected_address", FormattedAddressData(13.72, 100.52, "1 Silom Rd", "99999", "TH", "Thailand"))
        })
        assertFalse(call.isEnabled)
        view.findViewById<TextView>(R.id.pickupPhone).text = "081234567"
        assertTrue(call.isEnabled)

        call.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == form.getString(R.string.notInService) }
    }
}
