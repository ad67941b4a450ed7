/*
 * Robolectric tests of TagFlowLayout selection with three text tags. A listener records each
 * selection the layout reports, and the tests tap children by position and read each TagView's
 * checked state.
 */
package com.velmebex.widget.flowlayout

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.widget.tag.TagAdapter
import app.widget.tag.TagSelectListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The remark tags' selection rules (TagFlowLayout and the tag click of ItemClickListener).
 */
@RunWith(RobolectricTestRunner::class)
class TagFlowLayoutTest {

    /**
     * Each reported set is copied into this list, so later changes by the layout do not alter
     * earlier entries. JUnit's new instance per test means the list starts empty in every test.
     */
    private val selections = mutableListOf<Set<Int>>()

    private fun tags(maxSelect: Int): TagFlowLayout {
        val layout = TagFlowLayout(ApplicationProvider.getApplicationContext<Context>(), null)
        layout.setMaxSelectCount(maxSelect)
        layout.adapter = object : TagAdapter<String>(listOf("Fragile", "Keep dry", "Call first")) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View =
                TextView(parent.context).apply { text = t }
        }
        layout.setOnSelectListener(object : TagSelectListener {
            override fun onSelected(selectPosSet: MutableSet<Int>) {
                selections.add(HashSet(selectPosSet))
            }
        })
        return layout
    }

    private fun TagFlowLayout.tap(position: Int) = getChildAt(position).performClick()

    /**
     * The child at a tag's position is a TagView, and its isChecked shows whether that tag is
     * selected.
     */
    private fun TagFlowLayout.checked(position: Int) = (getChildAt(position) as TagView).isChecked

    @Test
    fun aSingleChoiceMovesToTheLastTappedTag() {
        val layout = tags(1)
        layout.tap(0)
        // With a limit of one, tapping tag 2 unchecks tag 0 and reports {2}.
        layout.tap(2)
        assertEquals(listOf(setOf(0), setOf(2)), selections)
        assertFalse(layout.checked(0))
        assertTrue(layout.checked(2))
    }

    @Test
    fun aFullSelectionRefusesAnotherTagAndATapOnASelectedTagDropsIt() {
        val layout = tags(2)
        layout.tap(0)
        layout.tap(1)
        // With two tags already selected, tapping tag 2 is refused: it stays unchecked and nothing
        // is reported. Tapping the selected tag 0 then drops it, leaving {1}.
        layout.tap(2)
        assertFalse(layout.checked(2))
        layout.tap(0)
        assertEquals(listOf(setOf(0), setOf(0, 1), setOf(1)), selections)
        assertEquals(setOf(1), layout.getSelectedList())
    }
}
