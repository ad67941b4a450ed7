/*
 * Measures the top offset ItemOffsetDecoration gives each row of a three-row list, for one list
 * type at a time. topOffsets builds a fresh SupportActivity with a BaseFragment host, constructs
 * the decoration from that host and the type, lays a three-row list out at 1080 by 2000 so its
 * rows exist as children, and asks the decoration for each child's Rect. The test compares those
 * tops with the view_margin_padding_10 dimension read from the app's resources.
 */
package com.velmebex.common.invoice

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.core.fragment.BaseFragment
import com.velmebex.core.netx.HandlersApplication
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lists' row spacing: the parcel and problem lists keep their first row flush, the others pad every row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class ItemOffsetDecorationTest {

    /**
     * The host is only handed to the decoration's constructor, so an empty FrameLayout is enough
     * for its view.
     */
    class Host : BaseFragment() {
        override fun getLayoutView(): View = FrameLayout(requireContext())
        override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {}
    }

    private fun topOffsets(type: Int): List<Int> {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val host = Host()
        // commitNow attaches the host synchronously, so it is already added when the decoration is
        // built from it below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 50 }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = 3
            }
        }
        val decoration = ItemOffsetDecoration(host, type)
        // Without this explicit measure and layout the list would have no children, childCount
        // would be 0, and the result would be an empty list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        // A new RecyclerView.State is passed for each row, and only the Rect's top is kept.
        return (0 until list.childCount).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }.top
        }
    }

    @Test
    fun parcelAndProblemListsSkipTheFirstRowOthersPadEveryRow() {
        val gap = Robolectric.buildActivity(SupportActivity::class.java).get().resources
            .getDimension(com.velmebex.express.R.dimen.view_margin_padding_10).toInt()
        // A zero gap would make the flush first row and a padded one look the same, so the
        // comparisons below would prove nothing.
        assertTrue(gap > 0)
        assertEquals(listOf(0, gap, gap), topOffsets(1))
        assertEquals(listOf(0, gap, gap), topOffsets(4))
        assertEquals(listOf(gap, gap, gap), topOffsets(2))
        assertEquals(listOf(gap, gap, gap), topOffsets(0))
    }
}
