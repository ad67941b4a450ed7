/*
 * Enables or disables the info form's confirm button as one of its fields is edited. The type
 * picks the field: 0 for name, 1 for the first phone, and any other value for address.
 */
package com.velmebex.express.problematic

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

class ProblematicTextWatcher(private val fragment: ProblematicInfoFragment, private val type: Int) :
    TextWatcher {
    /**
     * Only afterTextChanged changes the form; this callback and onTextChanged pass on to helpers
     * that do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (type) {
            0 -> ignoreEditA(start, count, after, s)
            1 -> ignoreEditB(start, count, after, s)
            else -> ignoreEditC(start, count, after, s)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> ignoreEditD(start, before, count, s)
            1 -> ignoreEditE(start, before, count, s)
            else -> ignoreEditF(start, before, count, s)
        }
    }

    /**
     * A non-empty field enables the button. Every field sets the same button, so the last edit
     * decides: clearing the name disables it, and typing in the address then enables it again
     * while the name is still empty.
     */
    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> fragment.updateConfirmButton(s == null || s.length > 0, fragment.binding.nameInput as AppCompatEditText)
            1 -> fragment.updateConfirmButton(s == null || s.length > 0, fragment.binding.numberInput as AppCompatEditText)
            else -> fragment.updateConfirmButton(s == null || s.length > 0, fragment.binding.addressInput as AppCompatEditText)
        }


    }

    private fun ignoreEditA(start: Int, count: Int, after: Int, s: CharSequence?) {}
    private fun ignoreEditB(start: Int, count: Int, after: Int, s: CharSequence?) {}
    private fun ignoreEditC(start: Int, count: Int, after: Int, s: CharSequence?) {}

    private fun ignoreEditD(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun ignoreEditE(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun ignoreEditF(start: Int, before: Int, count: Int, s: CharSequence?) {}

}
