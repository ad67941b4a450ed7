package com.velmebex.express.order.batch

import android.widget.TextView
import com.velmebex.express.R
import kotlin.reflect.x_2

class SubjectExplainClickListener(private val fragment: BatchDetailFragment) :
    (TextView) -> Unit {
    /**
     * Ignores the clicked view and passes the explanation string resource to x_2.k.
     */
    override fun invoke(it: TextView) {
        x_2.k(fragment, R.string.subject_explain_detail)
    }
}
