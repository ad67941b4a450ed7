package com.velmebex.express.order.print

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.velmebex.common.activity.delivery.PrintOrderActivity
import com.velmebex.express.main.CDeliveryIndexFragment
import com.velmebex.express.user.api.common.Profile
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Printing an order yourself, as the personal deliver page's print entry opens it on the real app. */
@RunWith(RobolectricTestRunner::class)
class PrintOrderJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private val users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))

    @Before
    fun logIn() {
        val profile = Profile(
            7, "0800000000", null, "TH", null, null, null, true, null, null, null, null, 100, 100, 100, 300, 50,
            false, true, null, null, null, null, null, 0, false, false, true, mutableListOf(), false,
            cod_amount_max = 5_000_000, cod_amount_min = 100, head_picture_url = "", set_password = true
        )
        users.saveUser(UserData("t1", "s-common", profile, null))
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }

    @After
    fun logOut() = users.cleanUser()

    @Test
    fun theReceiverFormAllowsTheNextOrderOnlyOnceAZoneIsChosenAndClearingEmptiesIt() {
        val intent = Intent(app, PrintOrderActivity::class.java)
            .putExtra("fragment_class_name", CDeliveryIndexFragment().getPrintOrderClass().canonicalName)
        val activity = Robolectric.buildActivity(PrintOrderActivity::class.java, intent).setup().get()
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
