/*
 * Drives TextOperationView's style toggles and alignment radio group and records what reaches a
 * TextOperationListener. Checked styles accumulate into one set, which is reported whole on every
 * change. The chosen alignment is reported as a Gravity constant.
 */
package com.velmebex.express.printer.ui.textbox

import android.view.Gravity
import com.velmebex.express.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import print.textbox.listeners.TextOperationListener

@RunWith(RobolectricTestRunner::class)
class TextOperationViewTest {

    private class RecordingListener : TextOperationListener {
        var gravity = -1
        var styles: Set<Any?> = emptySet()
        override fun setTextGravity(gravity: Int) {
            this.gravity = gravity
        }

        override fun setTextStyle(styles: Set<Any?>) {
            // Copied, so later changes to the passed set cannot alter what was recorded.
            this.styles = styles.toSet()
        }
    }

    @Test
    fun stylesAddUpAndAlignmentReachesTheListener() {
        val view = TextOperationView(RuntimeEnvironment.getApplication(), null)
        val listener = RecordingListener()
        view.setViewOperationListener(listener)

        view.textBold.isChecked = true
        view.textUnderline.isChecked = true
        assertEquals(setOf<Any?>(17, 19), listener.styles)
        view.textBold.isChecked = false
        // Unchecking bold removes only its value; underline's value stays in the set.
        assertEquals(setOf<Any?>(19), listener.styles)

        // Checking the right-align button reaches the listener as Gravity.RIGHT.
        view.rgAlign.check(R.id._rb_align_right)
        assertEquals(Gravity.RIGHT, listener.gravity)
    }
}
