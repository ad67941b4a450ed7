package com.velmebex.common.invoice

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

/**
 * A stateless singleton, so it is safe to share between dialogs.
 */
internal object ObserveDialogDismiss : Lambda<Unit>(1), (DialogInterface) -> Unit {
    override fun invoke(
        dialog: DialogInterface
    ) {
        // The button only closes the dialog
    }
}
