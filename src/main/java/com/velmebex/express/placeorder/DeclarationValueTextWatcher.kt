package com.velmebex.express.placeorder

import android.text.Editable
import android.widget.TextView
import app.ui.watcher.SimpleTextWatcher
import com.velmebex.express.R

/**
 * DeclarationValueDialog's input: keeps the typed text as the dialog's value, and enables confirm
 * only while there is some.
 */
class DeclarationValueTextWatcher(private val dialog: DeclarationValueDialog) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        dialog.value = s?.toString() ?: ""
        dialog.declarationView?.findViewById<TextView>(R.id._confirm)?.isEnabled = !s.isNullOrEmpty()
    }
}
