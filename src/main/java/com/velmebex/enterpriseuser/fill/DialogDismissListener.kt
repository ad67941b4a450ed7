/*
 * Serves as the dialog callback passed to PromptConfirmDialog's confirm button.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

internal object DialogDismissListener : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {

    }
}
