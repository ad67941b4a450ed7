/*
 * Checks how OrderListAdapter routes a tap on a row, with no screen and no backend. tapsOn builds
 * the adapter with one order per given state, records each listener callback as text, lays a
 * RecyclerView around the adapter and taps every row in turn. The test compares the records with
 * modify mode on and off.
 */
package com.velmebex.enterpriseuser.record

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.velmebex.enterpriseuser.record.adapter.OrderListAdapter
import com.velmebex.enterpriseuser.record.adapter.ParcelListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderListAdapterTest {

    /**
     * Order i gets id O<i> and pno TH<i>: states [1, 2] give O0 in state 1 and O1 in state 2, so
     * each record names the row that fired.
     */
    private fun tapsOn(states: List<Int>, modify: Boolean): List<String> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val seen = mutableListOf<String>()
        val adapter = OrderListAdapter()
        adapter.misModify = modify
        // orders arrive as the backend's JSON, as the task detail screen receives them
        adapter.updateData(states.mapIndexed { i, state ->
            Gson().fromJson("{\"id\":\"O$i\",\"state\":$state,\"pno\":\"TH$i\"}", OrderListData::class.java)
        })
        adapter.setOnItemClickListener(object : ParcelListAdapter.OnItemClickListener {
            override fun onItemClick(item: OrderListData, view: View?) { seen.add("detail ${item.id}") }
            override fun onParcelCancel(item: OrderListData) { seen.add("cancel ${item.id}") }
            override fun onParcelAlter(item: OrderListData) { seen.add("alter ${item.id}") }
        })
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // Exact 1080 by 4000 specs give the rows room to be created; without layout getChildAt
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Rows are tapped in adapter order, so the returned records follow row order.
        for (i in states.indices) list.getChildAt(i).performClick()
        return seen
    }

    @Test
    fun aTapAltersAnUnpickedOrderOnlyInModifyModeAndOtherwiseOpensItsDetail() {
        // The state-2 order opens its detail even in modify mode, so modify mode changes only the
        // state-1 tap.
        assertEquals(listOf("alter O0", "detail O1"), tapsOn(listOf(1, 2), modify = true))
        assertEquals(listOf("detail O0", "detail O1"), tapsOn(listOf(1, 2), modify = false))
    }
}
