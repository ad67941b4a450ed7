package com.velmebex.express.placeorder

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.order.AddInsuranceFragment
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Starts the screen [from] asked for, lets [act] work on it and hands its result back. */
fun answer(from: Activity, act: (FragmentActivity) -> Unit) {
    val asked = shadowOf(from).peekNextStartedActivity()
    val shell = startNext(from) as FragmentActivity
    act(shell)
    shadowOf(from).receiveResult(asked, shadowOf(shell).resultCode, shadowOf(shell).resultIntent)
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Names Ms. Suda Demo (the config package's second appellation) on the insurance beneficiary form open in [shell],
 * agrees to the terms, confirms, and waits until the form closes.
 */
fun answerBeneficiaryForm(shell: FragmentActivity) {
    val form = allFragments(shell).filterIsInstance<AddInsuranceFragment>().single().binding.viewAmount1
    form.etVaiIdentity.performClick()
    assertEquals("Ms.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items[1].toString())
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
    form.etVaiName.setText("Suda Demo")
    form.etVaiNumber.setText("1101700203450")
    form.viewTerms.checkboxBuyFlashCare.isChecked = true
    form.btVai.performClick()
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitUntil { shell.isFinishing }
}
