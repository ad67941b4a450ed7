package com.velmebex.express.placeorder

import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.R
import com.velmebex.express.order.DeliverTab
import me.yokeyword.fragmentation.SupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The deliver tab's fruit parcels entry opens the delivery form showing the fruit boxes first. */
@RunWith(RobolectricTestRunner::class)
class FruitParcelJobTest {
    private val tab = DeliverTab(false)

    @After
    fun tearDown() = tab.close()

    @Test
    fun theFruitEntryShowsTheFruitBoxesOverTheDeliveryForm() {
        val fill = tab.open { it.fruitFill } as SupportActivity
        waitUntil { fill.topFragment is FruitMaterialFragment }
        // shown to look at only (no confirm), over the delivery form titled for fruit parcels
        assertEquals(true, (fill.topFragment as FruitMaterialFragment).readOnly)
        val form = fill.supportFragmentManager.fragments.filterIsInstance<NewDeliveryFragment>().single()
        assertEquals(form.getString(R.string.fruit_parcels), form.binding.titleDelivery.tvTitle.text.toString())
    }
}
