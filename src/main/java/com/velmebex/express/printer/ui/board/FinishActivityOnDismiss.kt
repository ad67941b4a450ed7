/*
 * Closing the dialog finishes the activity that hosts the print board fragment.
 */
package com.velmebex.express.printer.ui.board

import android.content.DialogInterface

class FinishActivityOnDismiss(private val fragment: PrintBoardFragment) : Function1<DialogInterface, Unit> {
    override fun invoke(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface) {
        fragment.requireActivity().finish()
    }
}
