/*
 * Opens the send-again form for a past parcel to two destinations and checks the prompts the
 * backend sends back. A Phuket receiver should switch the order to air transport, show the
 * goods-value section, lock cash on delivery with an error message and show a partner-delivery
 * notice. A Bangkok receiver should clear all of these. Each form is opened through the shell
 * activity with the parcel under the "package_data" key, and the assertions wait on the form's
 * state because it is filled from backend replies.
 */
package com.velmebex.express.placeorder

import android.content.Intent
import android.os.Bundle
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.waitUntil
import android.view.View
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.user.api.common.AddressData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sending a parcel again ("send again" on a past parcel) on the real app, with the backend replacement's prompts. */
@RunWith(RobolectricTestRunner::class)
class SendAgainPromptTest {

    /**
     * Recreated before each test and closed after it.
     */
    private lateinit var backend: AppOnBackend

    @Before
    fun setUp() {
        backend = AppOnBackend()
    }

    @After
    fun tearDown() = backend.close()

    /** Opens the send-again form as the parcel list does, for a past parcel to [receiver]. */
    private fun sendAgain(receiver: AddressTableItem): EditPlaceOrderFragment {
        // Only addresses, contact details and a tracking number are set; no parcel type or weight
        // is given.
        val parcel = PlaceOrder().apply {
            mDeliverAddressData = AddressData("Sender", "0812345678", null, "TH", "TH01", "TH0101", "TH010101",
                detail_address = "1 Road", postal_code = "10200", dst_default = false, src_default = false)
            mReceiverAddressTableItem = receiver
            name = "Somchai"
            phone = "0898765432"
            detail_address = "2 Road"
            pno = "TH0123456789"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), UserShellActivity::class.java)
            .putExtra("fragment_class_name", EditPlaceOrderFragment::class.java.canonicalName)
            .putExtra("params", Bundle().apply { putSerializable("package_data", parcel) })
        // The single EditPlaceOrderFragment hosted by the shell is returned before any backend
        // reply has arrived.
        val activity = Robolectric.buildActivity(UserShellActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.fragments.filterIsInstance<EditPlaceOrderFragment>().single()
    }

    @Test
    fun aParcelAgainToARemoteAreaGoesByAirLocksCodAndTellsThatThePartnerCallsWhileElsewhereNoneOfThese() {
        val remote = sendAgain(AddressTableItem("TH", "TH", "Phuket", "TH83", "Mueang Phuket", "TH8301",
            "Talat Yai", "TH830101", "83000", "", "", ""))
        // All three effects are awaited together, because asserting after only one of them could
        // race the replies that set the others.
        waitUntil { !remote.placeOrder.cod_error_msg.isNullOrEmpty() && remote.binding.infoMsg.text.isNotEmpty() && remote.placeOrder.airTransport }
        // by air the form asks the goods value
        assertEquals(View.VISIBLE, remote.binding.includeCogs.root.visibility)
        assertEquals("Cash on delivery is not available for this destination", remote.placeOrder.cod_error_msg)
        // With COD locked, the amount field cannot take focus from touch.
        assertFalse(remote.binding.codInput.isFocusableInTouchMode)
        assertEquals(View.VISIBLE, remote.binding.infoMsg.visibility)
        assertEquals("A partner delivers to this remote area and will call the receiver first", remote.binding.infoMsg.text.toString())

        // The second form is opened in the same test and against the same backend, so it must
        // clear everything the remote case set.
        val near = sendAgain(AddressTableItem("TH", "TH", "Bangkok", "TH01", "Phra Nakhon", "TH0101",
            "Phra Borom Maha Ratchawang", "TH010101", "10200", "", "", ""))
        // The wait is for an empty message, not null, because an empty string is what marks COD as
        // available again.
        waitUntil { near.placeOrder.cod_error_msg == "" && near.binding.infoMsg.visibility == View.GONE }
        assertEquals("", near.placeOrder.cod_error_msg)
        assertTrue(near.binding.codInput.isFocusableInTouchMode)
        // The goods-value section is awaited separately, since it can still be showing after the
        // COD and info checks pass.
        waitUntil { near.binding.includeCogs.root.visibility == View.GONE }
        assertFalse(near.placeOrder.airTransport)
    }
}
