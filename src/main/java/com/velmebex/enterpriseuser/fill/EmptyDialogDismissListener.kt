/*
 * A dismiss listener that does nothing, for dialogs that need no cleanup.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

internal object EmptyDialogDismissListener : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {}
}
