/*
 * A click handler on a TextView that closes the host activity without setting a result of its own
 * first.
 */
package com.velmebex.common.invoice

import android.widget.TextView
import kotlin.jvm.internal.Lambda

internal class ViewPreparedClick(
    private val fragment: EditInvoiceFragment
) : Lambda<Unit>(1), (TextView) -> Unit {
    override fun invoke(
        view: TextView
    ) {
        fragment.hostActivity.finish()
    }
}
