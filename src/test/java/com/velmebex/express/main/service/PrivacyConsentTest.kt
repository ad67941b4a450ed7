/*
 * Shows PrivacyManager's dialog on a bare activity and taps its agree or disagree views by id in
 * the latest dialog. Agreeing with an account runs the pending action once and sets the flag for
 * that account only. Disagreeing, or agreeing when no account was given, runs nothing and leaves
 * no flag. A manager that is asked again for another account acts only on the later request.
 */
package com.velmebex.express.main.service

import android.app.Activity
import android.widget.TextView
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.express.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Privacy consent: agreeing is remembered per account and runs the pending action; anything else leaves no mark. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class PrivacyConsentTest {

    /**
     * The theme is set on the activity before any dialog is built from it, so the dialog inflates
     * under an AppCompat theme.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }

    /**
     * It always taps in the newest dialog, so each tap applies to the dialog shown just before it.
     */
    private fun tap(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).performClick()

    @Test
    fun agreeingMarksThatAccountAndRunsTheAction() {
        val manager = PrivacyManager()
        var ran = 0
        manager.showPrivacyDialog(activity, "0812345678") { ran++ }
        tap(R.id._agree)
        assertEquals(1, ran)
        assertTrue(manager.getPrivacyFlagByAccount("0812345678"))
        // Agreeing for one account leaves every other account unflagged.
        assertFalse(manager.getPrivacyFlagByAccount("0899999999"))
    }

    @Test
    fun disagreeingOrAgreeingWithoutAnAccountLeavesNoMarkAndNoAction() {
        var ran = 0
        PrivacyManager().apply { showPrivacyDialog(activity, "0811111111") { ran++ } }
        tap(R.id._disagree)
        // The overload without an account shows the same dialog, but agreeing in it neither runs
        // the action nor flags anything.
        PrivacyManager().apply { showPrivacyDialog(activity) { ran++ } }
        tap(R.id._agree)
        assertEquals(0, ran)
        assertFalse(PrivacyManager().getPrivacyFlagByAccount("0811111111"))
        // Even the empty account is left without a flag after that agree.
        assertFalse(PrivacyManager().getPrivacyFlagByAccount(""))
    }

    @Test
    fun askingAgainForAnotherAccountMarksThatAccountAndRunsItsAction() {
        val manager = PrivacyManager()
        val ran = mutableListOf<String>()
        manager.showPrivacyDialog(activity, "0822222222") { ran += "first" }
        tap(R.id._disagree)
        manager.showPrivacyDialog(activity, "0833333333") { ran += "second" }
        tap(R.id._agree)
        // The first action is dropped by its disagree, and only the action of the later request
        // runs.
        assertEquals(listOf("second"), ran)
        assertTrue(manager.getPrivacyFlagByAccount("0833333333"))
        // The account whose dialog was refused stays unflagged.
        assertFalse(manager.getPrivacyFlagByAccount("0822222222"))
    }
}
