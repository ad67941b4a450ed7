/*
 * Toggles masking of one register form password field when its switch changes. The listener reads
 * the fragment's binding on each change rather than keeping it, so the update goes to the
 * fragment's current views.
 */
package com.velmebex.express.register

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton

// Shows or hides the text of one of the register form's password fields.
class PasswordVisibilityListener(
    private val fragment: RegisterFragment,
    private val targetField: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * A checked button masks the text and an unchecked one shows it in plain form.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (targetField) {
            FIELD_PASSWORD -> {
                val binding = fragment.binding
                binding.passwordInput.transformationMethod = if (!isChecked) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                // Puts the cursor back at the end of the text after the transformation method is
                // swapped.
                binding.passwordInput.setSelection(binding.passwordInput.length())
            }

            else -> {
                val binding = fragment.binding
                binding.confirmPasswordInput.transformationMethod = if (!isChecked) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                // Does the same cursor reset for the confirm field.
                binding.confirmPasswordInput.setSelection(binding.confirmPasswordInput.length())
            }
        }
    }

    companion object {
        /**
         * Any other targetField value selects the confirm field.
         */
        const val FIELD_PASSWORD = 0
    }
}
