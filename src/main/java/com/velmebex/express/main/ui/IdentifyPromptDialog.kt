/*
 * Fills an alert with a custom view that asks the user to complete standard identification. It
 * inflates tips_layout, sets the hint text, and shows a "later" button that only dismisses. It
 * also sets up a confirm button that dismisses and then opens UserShellActivity to host
 * IdCardFragment. The dialog is held in a shared Ref holder, and the buttons read dialog.element
 * when clicked, not when built. So the caller must store the shown DialogInterface in it before
 * any click, or dismissal does nothing.
 */
package com.velmebex.express.main.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.identity.certification.IdCardFragment
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.internals.AnkoInternals
import com.velmebex.express.R

class IdentifyPromptDialog(
    private val activity: BaseMainActivity,
    private val dialog: Ref.ObjectRef<DialogInterface?>
) : (AlertBuilder<DialogInterface>) -> Unit {
    override operator fun invoke(alert: AlertBuilder<DialogInterface>) {
        // Inflated with a null parent because the view is not attached here; it is handed to the
        // alert as its custom view at the end.
        val dialogContentView = LayoutInflater.from(activity).inflate(R.layout.tips_layout, null)
        dialogContentView.findViewById<TextView>(R.id.tvHint)
            .setText(activity.getString(R.string.need_standard_identify))
        dialogContentView.findViewById<TextView>(R.id.tvCancel).apply {
            visibility = View.VISIBLE
            text = dialogContentView.resources.getString(R.string.later)
            // If element is still null at click time, the safe call skips dismissal.
            setOnClickListener { dialog.element?.dismiss() }
        }
        dialogContentView.findViewById<TextView>(R.id.tvConfirm).apply {
            text = dialogContentView.resources.getString(R.string.go_identification)
            setOnClickListener {
                dialog.element?.dismiss()
                // The fragment's canonical class name and an options Bundle are passed as intent
                // extras under fragment_class_name and params.
                AnkoInternals.internalStartActivity(
                    activity,
                    UserShellActivity::class.java,
                    arrayOf(
                        "fragment_class_name" to IdCardFragment::class.java.canonicalName,
                        "params" to Bundle().apply {
                            putBoolean("show_right_text_skip", false)
                            putInt("show_input", 1)
                            putBoolean("update_approve", true)
                        })
                )
            }
        }
        alert.customView = dialogContentView
    }
}
