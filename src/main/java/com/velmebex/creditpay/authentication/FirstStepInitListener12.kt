package com.velmebex.creditpay.authentication

import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.functions.Function1

internal class FirstStepInitListener12(fragment: FirstStepFragment)
    : Function1<TextView, kotlin.Unit> {

    private val fragment: FirstStepFragment = fragment

    /**
     * The keyboard is hidden before the picker opens. The picker uses flag true and listener index
     * 0.
     */
    override fun invoke(p1: TextView) {
        fragment.hideSoftInput()

        val datePickerOptions = FirstStepFragment.buildDatePickerOptions(
            fragment, true,
            FirstStepDateListener(
                fragment, 0
            )
        )
        // The picker is stored on the fragment, replacing any earlier reference, before it is
        // shown.
        fragment.datePickerView = datePickerOptions.build()
        fragment.datePickerView!!.d()
    }

    companion object {

        /**
         * Writes the expiry date as yyyy-MM-dd, with month and day padded to two digits, then
         * re-evaluates the next button.
         */
        fun onDatePicked(fragment: FirstStepFragment, date: Date) {
            fragment.binding.detail.expireDate.text = SimpleDateFormat("yyyy-MM-dd").format(date)
            fragment.updateNextButtonState()
        }
    }

}
