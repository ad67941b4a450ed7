package com.velmebex.express.main

import android.Manifest
import android.content.Intent
import android.provider.Settings
import com.beldalio.express.launcher.logInOnBackend
import com.beldalio.express.launcher.pointDevelopHostsAt
import com.velmebex.common.activity.delivery.PrintOrderActivity
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.order.print.CPrintOrderFragment
import com.velmebex.express.placeorder.CUserDeliveryFragment
import com.velmebex.express.placeorder.FillOrderActivity
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** The deliver tab's menu on the real app, with the seed's C user logged in on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class DeliveryTabOnBackendTest {

    /** The next started activity of [activityClass], passing over the tabs' own permission requests. */
    private fun started(main: UserMainActivity, activityClass: Class<*>): Intent? {
        while (true) {
            val intent = shadowOf(main).nextStartedActivity ?: return null
            if (intent.component?.className == activityClass.name) return intent
        }
    }

    @Test
    fun newOrderOpensThePersonalFormAndPrintingWaitsForTheBluetoothPermissions() {
        val app = RuntimeEnvironment.getApplication()
        // a device has an android id, which the request headers carry
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
        val server = BackendServer.start(0)
        try {
            pointDevelopHostsAt(server.baseUrl)
            users.saveUser(logInOnBackend(server.baseUrl, "user", """{"mobile":"0812345678","password":"demo1234","login_verify_type":2}""", UserData::class.java))
            val main = Robolectric.buildActivity(UserMainActivity::class.java).setup().get()
            main.tabViews[1].performClick()
            val deliver = main.deliverFragment as CDeliveryIndexFragment

            deliver.binding.inputOrder.performClick()
            assertEquals(CUserDeliveryFragment::class.java.canonicalName,
                started(main, FillOrderActivity::class.java)!!.getStringExtra("fragment_class_name"))

            // Android 12+ (the SDK here is 35): without the nearby-devices permissions the print entry only asks for them
            deliver.binding.printOrder.performClick()
            assertNull(started(main, PrintOrderActivity::class.java))
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            deliver.binding.printOrder.performClick()
            val print = started(main, PrintOrderActivity::class.java)
            assertEquals(CPrintOrderFragment::class.java.canonicalName, print!!.getStringExtra("fragment_class_name"))
        } finally {
            users.cleanUser()
            server.stop()
        }
    }
}
