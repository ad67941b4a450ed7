/*
 * Lets the user pick the ID card's expiry date and writes it back to the form. invoke hides the
 * keyboard, then builds a TimePickerView from the fragment's options (first argument true,
 * listener given 0), stores it on the fragment and shows it. onDatePicked fills the field and
 * refreshes the Next button.
 */
package com.velmebex.creditpay.authentication

import android.widget.TextView
import com.bigkoo.pickerview.view.TimePickerView
import java.text.SimpleDateFormat
import java.util.Date

internal class FirstStepExpiryDateClickListener(fragment: FirstStepFragment)
    : Function1<TextView, kotlin.Unit> {

    private val fragment: FirstStepFragment = fragment

    override fun invoke(p1: TextView) {
        fragment.hideSoftInput()

        val datePickerOptions = fragment.createDatePickerOptions(true,
            FirstStepDateListener(
                fragment, 0
            )
        )
        fragment.datePickerView = TimePickerView(datePickerOptions)
        fragment.datePickerView!!.show()
    }

    companion object {

        fun onDatePicked(fragment: FirstStepFragment, date: Date) {
            // The date is written as year-month-day, for example "2030-12-31", the same form the
            // birthday field uses.
            fragment.binding.includeMsg.idExpirationDate.text = SimpleDateFormat("yyyy-MM-dd").format(date)
            fragment.updateNextButtonState()
        }
    }

}
