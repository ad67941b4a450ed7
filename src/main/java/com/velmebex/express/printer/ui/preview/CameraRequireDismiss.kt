package com.velmebex.express.printer.ui.preview

import android.content.DialogInterface

// Button handler with no action of its own
internal object CameraRequireDismiss : (DialogInterface) -> Unit {
    /**
     * Unlike the never-ask handlers, this does not call dismiss.
     */
    override fun invoke(dialog: DialogInterface) = Unit
}
