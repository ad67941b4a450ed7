package com.velmebex.express.placeorder

import android.widget.TextView
import com.velmebex.express.R
import kotlin.reflect.x_2

/**
 * The clicked view is ignored; only the fragment and string are used.
 */
class SubjectExplainClickListener(private val fragment: NewDeliveryFragment) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        x_2.k(fragment, R.string.subject_explain_detail)
    }
}
