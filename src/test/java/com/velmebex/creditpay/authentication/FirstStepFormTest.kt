/*
 * Drives the first identity step's form without inflating its layout. A binding is assembled by
 * hand from bare widgets and handed to the fragment. The tests then fill fields, feed in the date
 * listener and the address result, and check the Next button's enabled state after each change.
 * JUnit makes a new instance for every test, so each test gets its own activity, fragment and
 * form, and nothing carries over between tests.
 */
package com.velmebex.creditpay.authentication

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.widget.input.ClearImageEditText
import databinding.FirstStepBinding
import databinding.IncludeMsgBinding
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class FirstStepFormTest {

    /**
     * Built and set up once per test instance; it only supplies the Context for the hand-made
     * widgets.
     */
    private val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()

    /**
     * The clearable input needs an AttributeSet, and an empty one from Robolectric lets it be
     * constructed outside any layout.
     */
    private fun input() = ClearImageEditText(activity, Robolectric.buildAttributeSet().build())

    private fun formOf(fragment: FirstStepFragment): IncludeMsgBinding {
        // The seventeen arguments are matched to IncludeMsgBinding's constructor by position only:
        // inputs where the form takes typed text, TextViews where the test assigns text directly,
        // and plain Views elsewhere. Any change to that constructor's order has to be mirrored
        // here.
        val form = IncludeMsgBinding(
            input(), TextView(activity), TextView(activity), input(), input(), input(), input(),
            TextView(activity), TextView(activity),
            View(activity), View(activity), View(activity), View(activity), View(activity), View(activity),
            View(activity), View(activity)
        )
        // Replacing the fragment's binding is what lets the test skip view creation;
        // updateNextButtonState reads nextButton from this binding.
        fragment.binding = FirstStepBinding().apply {
            includeMsg = form
            nextButton = Button(activity)
        }
        return form
    }

    @Test
    fun nextIsEnabledOnlyOnceEveryFieldAndTheRegionAreFilled() {
        val fragment = FirstStepFragment()
        val form = formOf(fragment)
        form.idLaserId.setText("JT0-1234567-89")
        form.idNumber.setText("1101700203451")
        form.thaiName.setText("Somchai")
        form.idExpirationDate.text = "2030-01-31"
        form.sex.text = "M"
        form.detailAddress.setText("12 Moo 3")

        // the picked birth date is written as yyyy-MM-dd and the button re-evaluated
        FirstStepDateListener(fragment, 1).onTimeSelect(GregorianCalendar(1990, 4, 7).time, null)
        // Calendar months are zero-based, so month index 4 shows as 05. Listener index 1 writes
        // the birthday field, while index 0 writes the expiry field, as the last test shows.
        assertEquals("1990-05-07", form.idBirthday.text.toString())
        // no region picked yet
        assertFalse(fragment.binding.nextButton.isEnabled)

        // The test re-evaluates the button explicitly after assigning the region rather than
        // relying on the assignment to refresh it.
        fragment.selectedAddress = AddressTableItem("TH", "TH", "Bangkok", "10", "Bang Rak", "1004", "Si Lom", "100402", "10500")
        fragment.updateNextButtonState()
        assertTrue(fragment.binding.nextButton.isEnabled)

        // any one field emptied again disables it
        form.idNumber.setText("")
        // Clearing a single input is enough: after the re-check, the button is disabled again.
        fragment.updateNextButtonState()
        assertFalse(fragment.binding.nextButton.isEnabled)
    }

    @Test
    fun theRegionPickerReopenedAndCancelledKeepsTheRegionPickedBefore() {
        val fragment = FirstStepFragment()
        val form = formOf(fragment)
        form.idLaserId.setText("JT0-1234567-89")
        form.idNumber.setText("1101700203451")
        form.thaiName.setText("Somchai")
        form.detailAddress.setText("12 Moo 3")
        form.idExpirationDate.text = "2030-01-31"
        form.idBirthday.text = "1990-05-07"
        form.sex.text = "M"
        // the address picker (request 530) hands back the region
        val picked = AddressTableItem("TH", "TH", "Bangkok", "10", "Bang Rak", "1004", "Si Lom", "100402", "10500")
        // A RESULT_OK carrying the item under address_item_key both stores the region and enables
        // Next, with no separate re-check in the test.
        fragment.onActivityResult(530, Activity.RESULT_OK, Intent().putExtra("address_item_key", picked))
        assertTrue(fragment.binding.nextButton.isEnabled)
        // opened again and left with back: no address comes back, the region shown is still the one Next sends
        fragment.onActivityResult(530, Activity.RESULT_CANCELED, null)
        fragment.updateNextButtonState()
        // The region text joins the province, district and subdistrict names with commas and no
        // spaces, taken from the third, fifth and seventh constructor arguments.
        assertEquals("Bangkok,Bang Rak,Si Lom", form.regionAddress.text.toString())
        assertTrue(fragment.binding.nextButton.isEnabled)
        assertEquals(picked, fragment.selectedAddress)
    }

    @Test
    fun theExpiryDatePickerWritesTheExpiryField() {
        val fragment = FirstStepFragment()
        val form = formOf(fragment)
        FirstStepDateListener(fragment, 0).onTimeSelect(GregorianCalendar(2031, 11, 1).time, null)
        assertEquals("2031-12-01", form.idExpirationDate.text.toString())
        // Only the expiry field is written; the birthday stays empty, so index 0 must not touch
        // the other date.
        assertEquals("", form.idBirthday.text.toString())
    }
}
