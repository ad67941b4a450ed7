package com.velmebex.express.placeorder

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.address.AddressPickerFragment
import com.velmebex.express.order.DeliverTab
import com.velmebex.express.order.print.CPrintOrderFragment
import me.yokeyword.fragmentation.SupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A personal user printing an order picks its product on the service step, priced by the backend for the route. */
@RunWith(RobolectricTestRunner::class)
class PrintOrderServiceJobTest {
    private val tab = DeliverTab(false)

    @After
    fun tearDown() = tab.close()

    @Test
    fun theServiceStepListsTheRoutesProductsAndHandsThePickedOneBackToThePrintForm() {
        val print = tab.open { it.printOrder } as SupportActivity
        idle()
        val form = print.topFragment as CPrintOrderFragment
        // the sender picker opens on the first visit, then the receiver comes from the address book
        waitUntil { shadowOf(print).peekNextStartedActivity() != null }
        answer(print, ::firstAddress)
        form.binding.addressFromBooks.performClick()
        answer(print, ::firstAddress)

        // the receiver's remote-area check answered, the form opens the service step itself
        waitUntil { print.topFragment is PrintOrderServiceFragment }
        val service = print.topFragment as PrintOrderServiceFragment
        val products = service.binding.recycler
        waitUntil { service.mAdapter2.itemCount == 2 }
        products.measure(0, 0); products.layout(0, 0, 1000, 2000)
        // the second product, speed
        products.getChildAt(1).performClick()
        service.binding.printButton.performClick()
        waitUntil { print.topFragment == form }
        assertEquals("Speed", form.binding.pServiceProduct.tvMiddle.text.toString())
    }

    private fun firstAddress(shell: FragmentActivity) {
        val rows = findRecycler(allFragments(shell).filterIsInstance<AddressPickerFragment>().single().requireView())!!
        waitUntil { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
