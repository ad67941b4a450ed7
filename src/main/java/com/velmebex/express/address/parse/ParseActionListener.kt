/*
 * Click handler shared by the clear and confirm views of AddressParseFragment, which picks its
 * action from the mode given at construction.
 */
package com.velmebex.express.address.parse

import android.view.View
import android.widget.EditText

class ParseActionListener(private val fragment: AddressParseFragment, private val mode: Int) : View.OnClickListener {

    // mode 0 clears the input, any other mode confirms it
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                (fragment.bindingL.addressCopied as EditText).setText("")
            }
            else -> {
                (fragment.bindingL.addressCopied as EditText).text.run {
                    // Only raw emptiness is checked here, so input of just spaces still confirms.
                    if (!isNullOrEmpty()) {
                        fragment.hideSoftInput()
                        fragment.onConfirmCallback?.invoke()
                    }
                }
            }
        }
    }
}
