/*
 * Checks that the extra-receiver phone adapter reports the right number from each row's delete
 * button, using a real RecyclerView sized by hand.
 */
package com.velmebex.express.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.velmebex.express.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The extra receivers' phone list: each row's delete button hands that row's number to the screen. */
@RunWith(RobolectricTestRunner::class)
class PhoneListAdapterTest {

    @Test
    fun deleteHandsTheRowsNumberToTheCallback() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val deleted = mutableListOf<String>()
        val adapter = PhoneListAdapter(R.layout.item_more_receive_phone)
        // The callback collects each number handed over, in click order.
        adapter.callback = { deleted.add(it) }
        adapter.updateData(listOf("0812345678", "0898765432"))
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // EXACTLY specs of 1080x4000 lay out both rows, so getChildAt(0) and getChildAt(1) exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        assertEquals("0898765432", list.getChildAt(1).findViewById<TextView>(R.id.imr_phone).text.toString())
        list.getChildAt(1).findViewById<ImageView>(R.id.imr_delete).performClick()
        list.getChildAt(0).findViewById<ImageView>(R.id.imr_delete).performClick()
        // Clicking row 1 and then row 0 gives the numbers in that order, which shows each button
        // reports its own row's number.
        assertEquals(listOf("0898765432", "0812345678"), deleted)
    }
}
