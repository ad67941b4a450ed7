/*
 * Lets the user pick a birthday and writes it back to the form. invoke hides the keyboard, then
 * builds a TimePickerView from the fragment's picker options with a FirstStepDateListener given 1,
 * stores it on the fragment and shows it. onDatePicked fills the birthday field and refreshes the
 * Next button.
 */
package com.velmebex.creditpay.authentication

import android.widget.TextView
import com.bigkoo.pickerview.view.TimePickerView
import java.text.SimpleDateFormat
import java.util.Date

internal class FirstStepBirthdayClickListener(fragment: FirstStepFragment)
    : Function1<TextView, kotlin.Unit> {

    private val fragment: FirstStepFragment = fragment

    override fun invoke(p1: TextView) {
        fragment.hideSoftInput()

        val datePickerOptions = fragment.createDatePickerOptions(false,
            FirstStepDateListener(fragment, 1)
        )
        // This replaces any picker the fragment held before, so the !! below cannot fail.
        fragment.datePickerView =
            TimePickerView(datePickerOptions)
        fragment.datePickerView!!.show()
    }

    companion object {

        fun onDatePicked(fragment: FirstStepFragment, date: Date) {
            // For example, 5 March 1990 becomes "1990-03-05".
            fragment.binding.includeMsg.idBirthday.text = SimpleDateFormat("yyyy-MM-dd").format(date)
            fragment.updateNextButtonState()
        }
    }

}
