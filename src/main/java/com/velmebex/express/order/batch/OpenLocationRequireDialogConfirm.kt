/*
 * Click handler for the location alert's confirm button that passes the fragment to
 * LocationPermissions to request permission.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface

internal class OpenLocationRequireDialogConfirm(private val fragment: BaseBatchPrintFragment) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        LocationPermissions.requestLocationPermission(fragment)
    }

}
