/*
 * Checks PromotionDialog's purchase and cancel buttons. show() hosts the dialog in a
 * FragmentActivity with chosen options offered, and runs pending fragment transactions so its view
 * exists. onConfirm appends each answer to answers. After any dismissal the main looper is idled
 * before isAdded is read.
 */
package com.velmebex.express.freight

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.velmebex.express.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromotionDialogTest {

    /**
     * One list per purchase tap, in onConfirm's argument order: insured, freight, speed,
     * packaging.
     */
    private val answers = mutableListOf<List<Boolean?>>()

    private fun show(insurance: Boolean, opd: Boolean): PromotionDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Sets an AppCompat theme on the host so AppCompat views in the dialog can inflate.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val dialog = PromotionDialog().apply {
            insuranceVisible = insurance
            opdVisible = opd
            onConfirm = { insured, freight, speed, packaging -> answers += listOf(insured, freight, speed, packaging) }
        }
        dialog.show(activity.supportFragmentManager, "PromotionServiceDialog")
        // Runs the show transaction now, so requireView() works straight away.
        activity.supportFragmentManager.executePendingTransactions()
        return dialog
    }

    @Test
    fun purchaseReportsOfferedOptionsOnlyAndClosesOnceOneIsTaken() {
        val dialog = show(insurance = true, opd = true)
        val view = dialog.requireView()

        // Nothing ticked: the answer still goes out (options not offered as null) and the dialog stays.
        view.findViewById<View>(R.id.dialog_promotion_purchase).performClick()
        // Options not offered arrive as null, offered but unticked ones as false; with nothing
        // ticked the dialog stays open.
        assertEquals(listOf<Boolean?>(false, null, null, false), answers.last())
        assertTrue(dialog.isAdded)

        view.findViewById<CheckBox>(R.id.dialog_promotion_opd_check).isChecked = true
        view.findViewById<View>(R.id.dialog_promotion_purchase).performClick()
        // Lets the queued dismissal run before isAdded is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Boolean?>(false, null, null, true), answers.last())
        assertFalse(dialog.isAdded)
    }

    @Test
    fun cancelClosesWithoutAnAnswer() {
        val dialog = show(insurance = true, opd = false)
        dialog.requireView().findViewById<View>(R.id.dialog_promotion_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        // Cancel never calls onConfirm.
        assertTrue(answers.isEmpty())
    }
}
