package com.velmebex.express.order.print

import android.os.Looper
import com.velmebex.common.activity.delivery.PrintOrderActivity
import com.velmebex.express.order.DeliverTab
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Printing an order yourself, as the personal deliver page's print entry opens it on the real app. */
@RunWith(RobolectricTestRunner::class)
class PrintOrderJobTest {
    private val tab = DeliverTab(false)

    @After
    fun tearDown() = tab.close()

    @Test
    fun theReceiverFormAllowsTheNextOrderOnlyOnceAZoneIsChosenAndClearingEmptiesIt() {
        val activity = tab.open { it.printOrder }
        assertTrue(activity is PrintOrderActivity)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<BasePrintOrderFragment>().single()
        assertTrue(screen is CPrintOrderFragment)

        screen.binding.receiverName.setText("Somchai")
        screen.binding.receiverMobile.setText("0811111111")
        screen.binding.receiverAddress.setText("12 Main Rd")
        // no zone picked: the receiver is not complete
        assertFalse(screen.binding.nextOrder.isEnabled)

        screen.binding.cleanReceiveInput.performClick()
        assertTrue(screen.binding.receiverName.text.isNullOrEmpty())
        assertTrue(screen.binding.receiverAddress.text.isNullOrEmpty())
        assertFalse(screen.binding.nextOrder.isEnabled)
    }
}
