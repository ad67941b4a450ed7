package com.velmebex.express.operation

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.utils.openWebUrl

/**
 * The highlighted text of ConfirmHighDialog's content: hands the content view to the dialog's
 * listener and opens url in the web page.
 */
class HighlightLinkListener(
    private val dialog: Dialog,
    private val listener: (View) -> Unit,
    private val context: Context?,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        listener(dialog.findViewById<TextView>(R.id.dialog_ca_content))
        context?.openWebUrl(url)
    }
}
