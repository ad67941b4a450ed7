/*
 * Singleton callback of type (DialogInterface) -> Unit, usable wherever a dialog listener function
 * is expected.
 */
package com.velmebex.common.evaluate

import android.content.DialogInterface

object CameraRequireDialogListener : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {

    }
}
