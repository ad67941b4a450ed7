package com.velmebex.enterpriseuser.fill

import android.widget.TextView

import com.velmebex.express.R

import kotlin.reflect.x_2

/**
 * Shows the subject explanation text; the clicked view is not used.
 */
class SubjectExplainClick(private val fragment : BaseFillFragment) : (TextView) -> Unit {
    override fun invoke(view : TextView) {
        x_2.k(fragment , R.string.subject_explain_detail)
    }
}
