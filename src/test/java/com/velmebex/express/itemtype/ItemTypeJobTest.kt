/*
 * Walks from the deliver tab's batch entry into the item type pages for one COD order and back.
 * The test puts a receiver with a COD amount straight into the batch screen's orderList, opens the
 * list and taps the row's COD link, then fills the item add page. Each required field is checked
 * on confirm, and the test reads the toasts to see which rule fired. Robolectric does not route
 * activity results by itself, so the test passes the item pages' result back to the batch activity
 * by hand before reading the saved item.
 */
package com.velmebex.express.itemtype

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.startNext
import com.google.gson.Gson
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.configuration.data.BatchCompData
import com.velmebex.express.configuration.data.BatchData
import com.velmebex.express.configuration.data.BatchUserData
import com.velmebex.express.order.DeliverTab
import com.velmebex.express.order.batch.BaseBatchPrintFragment
import com.velmebex.express.order.batch.BatchFragment
import me.yokeyword.fragmentation.SupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The item type pages (ItemTypeActivity) as a batch shipment's COD order opens them from the deliver page's batch entry. */
@RunWith(RobolectricTestRunner::class)
class ItemTypeJobTest {
    /**
     * Opened once per test; tearDown closes it.
     */
    private val tab = DeliverTab(false)

    @After
    fun tearDown() = tab.close()

    /**
     * Runs every task queued on the main looper, so clicks that post work take effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aCodOrdersItemIsAddedOnlyWithEveryFieldFilledAndComesBackToTheBatchOrder() {
        val batch = tab.open { it.batchOrder }
        val screen = batch.supportFragmentManager.fragments.filterIsInstance<BaseBatchPrintFragment>().single()
        // A non-empty cod value is what makes this a COD order.
        val receiver = BatchUserData("Somchai", "0811111111", "12 Main Rd", cod = "150")
        // Adds the order straight to the screen's list; the address comes from empty JSON through
        // Gson, so all its fields keep default values.
        screen.orderList.add(BatchCompData(BatchData(receiver, Gson().fromJson("{}", AddressTableItem::class.java)), null, null, 1))
        screen.binding.toList.performClick()
        idle()
        val list = batch.supportFragmentManager.fragments.filterIsInstance<BatchFragment>().single()
        // Tapping the first row's COD link starts the item type activity.
        list.requireView().findViewById<RecyclerView>(R.id.recy).getChildAt(0).findViewById<View>(R.id.about_cod).performClick()
        // Peeking keeps the intent so its result can be delivered back later.
        val asked = shadowOf(batch).peekNextStartedActivity()
        val types = startNext(batch) as SupportActivity

        // with no items yet the add page opens at once; it asks for each field in turn
        val add = (types.topFragment as ItemTypeDetailFragment).requireView()
        add.findViewById<EditText>(R.id.item_name).setText("Phone case")
        add.findViewById<EditText>(R.id.item_specifications).setText("10x5 cm")
        add.findViewById<EditText>(R.id.item_num).setText("2")
        add.findViewById<View>(R.id.it_confirm).performClick()
        // Name, size and count are filled but colour is empty, so the colour toast is expected.
        assertEquals(types.getString(R.string.item_type_color_empty), ShadowToast.getTextOfLatestToast())
        add.findViewById<EditText>(R.id.item_color).setText("Black")
        // a quantity beyond the Int range is asked for again, as an empty one is
        add.findViewById<EditText>(R.id.item_num).setText("99999999999")
        Thread.sleep(650) // the button ignores a second tap within 600 ms
        add.findViewById<View>(R.id.it_confirm).performClick()
        assertEquals(types.getString(R.string.item_type_num_empty), ShadowToast.getTextOfLatestToast())
        add.findViewById<EditText>(R.id.item_num).setText("2")
        Thread.sleep(650)
        add.findViewById<View>(R.id.it_confirm).performClick()
        // Lets the move to the item list page run before topFragment is read.
        idle()

        val items = types.topFragment as ItemTypeListFragment
        // Exactly one item was saved despite three confirm taps.
        assertEquals(1, items.requireView().findViewById<RecyclerView>(R.id.iit_recycler).adapter!!.itemCount)
        items.requireView().findViewById<View>(R.id.iit_confirm).performClick()
        assertTrue(types.isFinishing)
        // Delivers the item pages' result code and intent to the batch activity, against the
        // intent peeked earlier.
        shadowOf(batch).receiveResult(asked, shadowOf(types).resultCode, shadowOf(types).resultIntent)
        // The item reached the batch row's order data, with quantity checked as text.
        val item = list.batchList[0].batchData.data.order_item_info_list!!.single()
        assertEquals(listOf("Phone case", "10x5 cm", "Black", "2"),
            listOf(item.item_name, item.item_weight_size, item.item_color, item.item_quantity.toString()))
    }
}
