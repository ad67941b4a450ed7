/*
 * Exercises PrinterConnectAdapter, the list behind the printer picker: addPrinter skips a printer
 * already listed, and a tapped row hands its BluetoothPrinter to the callback given to the
 * constructor. A real RecyclerView is measured and laid out at a fixed size so rows are bound and
 * can be clicked.
 */
package com.velmebex.express.printer.ui.bluetooth

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.velmebex.express.R
import com.velmebex.express.printer.receiver.BluetoothPrinter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The printer connect dialog's scan list: repeated scan results add no rows, and a row tapped picks its printer. */
@RunWith(RobolectricTestRunner::class)
class PrinterConnectAdapterTest {

    @Test
    fun scanResultsListOncePerPrinterAndARowTapPicksIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val picked = mutableListOf<BluetoothPrinter>()
        val adapter = PrinterConnectAdapter { picked.add(it) }
        adapter.addPrinter(BluetoothPrinter("PR2", "AA:BB:CC:DD:EE:FF"))
        // The same name and address again adds no row.
        adapter.addPrinter(BluetoothPrinter("PR2", "AA:BB:CC:DD:EE:FF"))
        // The same name at another address is a new row, bringing the count to 2.
        adapter.addPrinter(BluetoothPrinter("PR2", "11:22:33:44:55:66"))
        assertEquals(2, adapter.itemCount)

        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // Exact 1080 by 4000 measure and layout bind both rows, so getChildAt finds the second.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val second = list.getChildAt(1)
        assertEquals("PR2", second.findViewById<TextView>(R.id.item_printer_connect_name).text.toString())
        // The serial shows a space and the address's last four hex digits without colons:
        // 11:22:33:44:55:66 gives " 5566".
        assertEquals(" 5566", second.findViewById<TextView>(R.id.item_printer_connect_serial).text.toString())
        second.performClick()
        assertEquals(listOf(BluetoothPrinter("PR2", "11:22:33:44:55:66")), picked)
    }
}
