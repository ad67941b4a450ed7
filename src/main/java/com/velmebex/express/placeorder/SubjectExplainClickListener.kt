/*
 * Shows the subject explanation text as a toast each time it is invoked, ignoring which view was
 * clicked.
 */
package com.velmebex.express.placeorder

import android.widget.TextView
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast

class SubjectExplainClickListener(private val fragment: NewDeliveryFragment) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        fragment.toast(R.string.subject_explain_detail)
    }
}
