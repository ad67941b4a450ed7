/*
 * Fills the clipboard prompt's buttons when given an Anko AlertBuilder: a cancel button that does
 * nothing and a paste button that copies the captured clip text into the fragment's number input.
 */
package com.velmebex.express.parcel.query.ui

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

internal class ClipAlertCallback(
    private val host: FragmentActivity,
    private val fragment: BaseInquireRouteFragment,
    private val clipContent: CharSequence
) : Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(it: AlertBuilder<DialogInterface>) {
        val cancelText = host.resources.getString(R.string.cancel)
        it.negativeButton(cancelText, ClipCancelCallback)
        val pasteText = host.getString(R.string.paste)
        it.positiveButton(pasteText, ClipPasteCallback(fragment, clipContent))
    }
}
