package com.velmebex.enterpriseuser.record

import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.enterpriseuser.KaBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The KA user's pickup-task records, opened from the delivery tab's order history on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class RecordListIndexFragmentTest {

    private lateinit var backend: KaBackend

    @Before
    fun setUp() {
        backend = KaBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theOrderHistoryListsTheAccountsPickupTasks() {
        val delivery = backend.deliveryTab()
        delivery.binding.orderRecord.performClick()
        val history = startNext(delivery.requireActivity()) as FragmentActivity
        val fragment = history.supportFragmentManager.fragments.filterIsInstance<RecordListIndexFragment>().single()
        waitUntil { fragment.mAdapter.items.isNotEmpty() }
        val seeded = backend.server.store.tickets.filter { it.get("owner")?.asString == "CA3001" }
        assertEquals(seeded.size, fragment.mAdapter.items.size)
    }
}
