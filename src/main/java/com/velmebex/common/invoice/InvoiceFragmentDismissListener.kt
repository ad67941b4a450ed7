/*
 * Hides InvoiceFragment's background view whenever the popup this listener is attached to is
 * dismissed.
 */
package com.velmebex.common.invoice

import android.view.View
import android.widget.PopupWindow

class InvoiceFragmentDismissListener(private val fragment: InvoiceFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.binding.background.visibility = View.GONE
    }
}
