/*
 * Sets the fragment's days from the selection and then calls initData; for example, 7 stores 7,
 * while 0 stores 10.
 */
package com.velmebex.express.operation

class DaysSelectedCallback(private val fragment: RevisionTimeFragment) : (Int, String, Int) -> Unit {

    override fun invoke(position: Int, text: String, selectedDays: Int) {
        val newDays = selectedDays
        // Non-positive values fall back to 10 days
        fragment.days = if (newDays > 0) newDays else 10
        fragment.initData()
    }
}
