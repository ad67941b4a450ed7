/*
 * Whenever invoked with a TextView, shows a fixed explanation toast from the fragment and ignores
 * the view.
 */
package com.velmebex.enterpriseuser.fill

import android.widget.TextView

import com.velmebex.express.R

import org.jetbrains.anko.support.v4.toast

class SubjectExplainClick(private val fragment : BaseFillFragment) : (TextView) -> Unit {
    override fun invoke(view : TextView) {
        fragment.toast(R.string.subject_explain_detail)
    }
}
