/*
 * Checks two input rules used by the insurance dialog. The item-name watcher stores the trimmed
 * name on the dialog, or null when the name is blank. The decimal watcher calls its callback once
 * per edit.
 */
package com.velmebex.express.freight

import android.text.SpannableStringBuilder
import android.widget.EditText
import app.ui.watcher.DecimalLengthWatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InsuranceDialogRulesTest {

    @Test
    fun theItemNameIsKeptTrimmedAndABlankNameCountsAsNone() {
        val dialog = InsuranceDialog()
        val watcher = InsuranceItemNameWatcher(dialog)
        // Leading and trailing spaces are dropped, so "  box " becomes "box".
        watcher.afterTextChanged(SpannableStringBuilder("  box "))
        assertEquals("box", dialog.itemName)
        watcher.afterTextChanged(SpannableStringBuilder("   "))
        // A spaces-only name is stored as null, not as an empty string.
        assertNull(dialog.itemName)
    }

    @Test
    fun aKeystrokeInTheDeclaredValueIsCheckedOnceAfterTheChange() {
        val edit = EditText(RuntimeEnvironment.getApplication())
        var changes = 0
        // The callback only counts calls, so the test measures how often the watcher reports a
        // change.
        edit.addTextChangedListener(DecimalLengthWatcher(edit, 5, "at most %s", 50000L) { changes++ })
        // A single appended character must trigger exactly one callback, not one before and one
        // after the change.
        edit.text.append("7")
        assertEquals(1, changes)
    }
}
