/*
 * Shows a dialog for typing a declared value, built by wrapping an inflated layout in an Anko
 * alert. The caller sets value, declaredValue and onConfirm before showing it. In onCreateDialog
 * the edit field gets a DeclarationValueTextWatcher, is prefilled from value, and then gets a
 * DecimalLimitWatcher capped at a computed maximum. Confirm passes the current value to onConfirm
 * and dismisses the dialog. onStart then stretches the window to full width on a transparent
 * background.
 */
package com.velmebex.express.placeorder

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import config.ConfigManager
import app.ui.watcher.DecimalLimitWatcher
import com.velmebex.express.R
import org.jetbrains.anko.alert

class DeclarationValueDialog : DialogFragment() {
    /**
     * Held so the click handlers and the alert builder can all reach the same inflated layout.
     */
    var declarationView: View? = null
    var value = ""
    var declaredValue: Double? = null
    var onConfirm: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        declarationView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_declaration_value, null)
        declarationView?.findViewById<AppCompatEditText>(R.id._edit)?.addTextChangedListener(
            DeclarationValueTextWatcher(this)
        )
        // The first watcher is attached before this setText, so it also receives the prefilled
        // text.
        declarationView?.findViewById<AppCompatEditText>(R.id._edit)?.setText(value)
        declarationView?.findViewById<TextView>(R.id._confirm)
            ?.setOnClickListener(View.OnClickListener {
                // value is whatever the field holds at click time, which may differ from the text
                // shown if the field's watchers never write back to it.
                onConfirm?.invoke(value.toString())
                dismiss()
            })

        declarationView?.findViewById<TextView>(R.id._cancel)
            ?.setOnClickListener(View.OnClickListener {
                dismiss()
            })
        val codMax: String? = ConfigManager.getString("cogs_max_insure")

        // Upper limit: explicit value, else the configured maximum, else 50000
        val maxDeclareValue = declaredValue ?: if (TextUtils.isEmpty(codMax).not()) {
            // TextUtils.isEmpty returns true for null, so the !! here is only reached with a
            // non-empty string.
            parseCodAmount(codMax!!).toDouble()
        } else {
            50000.0
        }

        // This watcher is attached after setText, so the prefilled value is not checked against
        // the limit until the user edits it.
        declarationView?.findViewById<AppCompatEditText>(R.id._edit)?.addTextChangedListener(
            DecimalLimitWatcher(
                declarationView!!.findViewById<EditText>(R.id._edit), getString(R.string.declared_value_cannot_exceed_50000),
                maxDeclareValue
            ) {
            }
        )

        // The Anko alert builds a platform AlertDialog whose body is the inflated view.
        return requireActivity().alert {
            customView = declarationView!!
        }.build().apply {
                declarationView?.setBackgroundColor(Color.TRANSPARENT)
                window?.setGravity(Gravity.CENTER)
        }
    }

    /**
     * The window exists only once the dialog is started, so the size and background are set here
     * rather than in onCreateDialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params?.gravity = Gravity.CENTER
            attributes = params
        }
    }
}
