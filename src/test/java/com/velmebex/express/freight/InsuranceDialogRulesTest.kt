package com.velmebex.express.freight

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InsuranceDialogRulesTest {

    @Test
    fun theItemNameIsKeptTrimmedAndABlankNameCountsAsNone() {
        val dialog = InsuranceDialog()
        val watcher = InsuranceItemNameWatcher(dialog)
        watcher.afterTextChanged(SpannableStringBuilder("  box "))
        assertEquals("box", dialog.itemName)
        watcher.afterTextChanged(SpannableStringBuilder("   "))
        assertNull(dialog.itemName)
    }
}
