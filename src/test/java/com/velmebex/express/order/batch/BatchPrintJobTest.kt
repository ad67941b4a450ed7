package com.velmebex.express.order.batch

import com.velmebex.common.activity.delivery.BatchPrintOrderActivity
import com.velmebex.express.order.DeliverTab
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The batch shipment job as the deliver page's batch entry opens it, for a personal and a KA user. */
@RunWith(RobolectricTestRunner::class)
class BatchPrintJobTest {
    private var tab: DeliverTab? = null

    @After
    fun tearDown() {
        tab?.close()
    }

    private fun openBatchPrint(ka: Boolean): BaseBatchPrintFragment {
        val activity = DeliverTab(ka).also { tab = it }.open { it.batchOrder }
        assertTrue(activity is BatchPrintOrderActivity)
        return activity.supportFragmentManager.fragments.filterIsInstance<BaseBatchPrintFragment>().single()
    }

    @Test
    fun aPersonalUsersBatchEntryOpensTheBatchPrintScreenWithNothingToPrintYet() {
        val screen = openBatchPrint(false)
        assertTrue(screen is BatchEntryFragment)
        assertTrue(screen.orderList.isEmpty())
        assertFalse(screen.binding.printActionButton.isEnabled)
    }

    @Test
    fun aKaUsersBatchEntryOpensTheBusinessBatchPrintScreen() {
        val screen = openBatchPrint(true)
        assertTrue(screen is BBatchPrintFragment)
        assertFalse(screen.binding.printActionButton.isEnabled)
    }
}
