/*
 * Focus listener whose kind decides how the target is cast. Kind 0 dismisses an UpdateTextDialog
 * once its field loses focus. Kind 1 hides the soft keyboard when no EditText in an array holds
 * focus. Kind 2 passes c_2's t() result to its s(). Any other kind copies hasFocus into an i_2.
 */
package com.velmebex.express.printer.ui.dialog

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.i_2

class FocusChangeListener(private val target: Any, private val kind: Int
	) : View.OnFocusChangeListener {
	override fun onFocusChange(view: View, hasFocus: Boolean) {
		when (kind) {
			0 -> {
				val dialog = target as UpdateTextDialog
				if (!hasFocus) {
					dialog.dismiss()
				}
			}
			1 -> {
				@Suppress("UNCHECKED_CAST")
				val editTextList = target as Array<EditText>
				// Focus is checked across the whole array, so moving focus from one of these
				// fields to another keeps the keyboard open.
				if (editTextList.none { it.hasFocus() }) {
					val imm = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
					imm?.hideSoftInputFromWindow(view.windowToken, 0)
				}
			}
			2 -> {
				val field = target as com.google.android.material.textfield.c_2
				field.s(field.t())
			}
			else -> {
				val textField = target as i_2
				textField.l = hasFocus
				textField.p()
				if (!hasFocus) {
					textField.s(false)
					textField.m = false
				}
			}
		}
	}
}
