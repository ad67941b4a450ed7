package com.velmebex.express.order.batch

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.velmebex.common.activity.delivery.BatchPrintOrderActivity
import com.velmebex.express.main.CDeliveryIndexFragment
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The batch shipment job as a personal user reaches it: the deliver tab's batch entry on the real app. */
@RunWith(RobolectricTestRunner::class)
class BatchPrintJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private val users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))

    @Before
    fun logIn() {
        users.saveUser(UserData("t1", "s-common", null, null))
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }

    @After
    fun logOut() = users.cleanUser()

    /** Opens the screen the personal deliver page's batch entry names, in the activity it launches. */
    private fun openBatchPrint(): BaseBatchPrintFragment {
        val intent = Intent(app, BatchPrintOrderActivity::class.java)
            .putExtra("fragment_class_name", CDeliveryIndexFragment().getBatchOrderClass().canonicalName)
        val batch = Robolectric.buildActivity(BatchPrintOrderActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return batch.supportFragmentManager.fragments.filterIsInstance<BaseBatchPrintFragment>().single()
    }

    @Test
    fun theDeliverTabsBatchEntryOpensTheBatchPrintScreenWithNoOrdersToPrint() {
        val screen = openBatchPrint()
        assertTrue(screen.orderList.isEmpty())
        assertTrue(!screen.binding.printActionButton.isEnabled)
    }
}
