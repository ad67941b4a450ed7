/*
 * Fills an alert builder with a one-button hint layout that says the entry cannot be modified. The
 * confirm button gets a listener built from a shared dialog reference. The companion's
 * dismissDialogOnClick dismisses whatever dialog that reference holds, so the caller must store
 * the shown dialog in it for the dialog to be closed.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

/**
 * The dialog is passed as a shared mutable reference, so it can be filled in after this builder
 * runs and read when the button is clicked.
 */
internal class HintDialogBuilder(private val fragment: BaseFillFragment, private val dialog: kotlin.jvm.internal.Ref.ObjectRef<DialogInterface?>) : (AlertBuilder<*>) -> Unit {
    override fun invoke(it: AlertBuilder<*>) {
        // The parent is null because the view is handed to the builder as its custom view rather
        // than attached here.
        val dialogView = android.view.LayoutInflater.from(fragment.context).inflate(R.layout.hint_onebtn, null)
        dialogView.findViewById<android.widget.TextView>(R.id.tvHint).apply {
            text = fragment.getString(R.string.cannotModify) + "!"
        }
        dialogView.findViewById<android.widget.TextView>(R.id.tvConfirm).apply {
            text = fragment.getString(R.string.confirm)
        }
        // The cancel button and the divider view below are hidden so that only the confirm button
        // remains.
        dialogView.findViewById<android.widget.TextView>(R.id.tvCancel).apply {
            visibility = android.view.View.GONE
        }
        dialogView.findViewById<android.view.View>(com.huawei.hms.scankit.R.id.line).apply {
            visibility = android.view.View.GONE
        }
        dialogView.findViewById<android.widget.TextView>(R.id.tvConfirm).apply {
            // The listener receives the same dialog reference, so it sees the dialog once the
            // caller has stored it.
            setOnClickListener(FillClickListener2(dialog, 3))
        }
        (it as AndroidAlertBuilder).customView = dialogView
    }

    internal companion object {
        @JvmStatic
        fun dismissDialogOnClick(dialog: kotlin.jvm.internal.Ref.ObjectRef<DialogInterface?>, view: android.view.View) {
            dismissDialog(dialog, view)
        }
        /**
         * Because this is inline, dismissDialogOnClick compiles down to the single dismiss call.
         */
        @Suppress("NOTHING_TO_INLINE")
        private inline fun dismissDialog(dialog: kotlin.jvm.internal.Ref.ObjectRef<DialogInterface?>, view: android.view.View) {
            // If the reference has not been set yet, the click dismisses nothing.
            dialog.element?.dismiss()
        }
    }
}
