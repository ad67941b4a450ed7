/*
 * Paste action that puts the captured clip text into the number field and moves the cursor past
 * its end.
 */
package com.velmebex.express.parcel.query.ui

import android.content.DialogInterface

internal class ClipPasteCallback(
    private val fragment: BaseInquireRouteFragment,
    private val clipContent: CharSequence
) : Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface) {
        fragment.binding.inputPno?.setText(clipContent)
        fragment.binding.inputPno?.setSelection(fragment.binding.inputPno?.text!!.length)
    }
}
