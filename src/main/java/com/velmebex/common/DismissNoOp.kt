/*
 * Dialog callback with an empty body; PromptAlertSetup attaches it to the cancel button.
 */
package com.velmebex.common

import android.content.DialogInterface

internal object DismissNoOp : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {

    }
}
