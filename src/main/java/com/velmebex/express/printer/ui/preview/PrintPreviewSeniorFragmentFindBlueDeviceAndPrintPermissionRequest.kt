/*
 * Holds a pending findBlueDeviceAndPrint call for a PrintPreviewSeniorFragment, with its
 * PrintSetting, while location and storage permissions are requested. grant() runs that call,
 * proceed() asks for the permissions again and cancel() does nothing. The fragment is held only
 * weakly, so each method returns early once the fragment has been collected.
 */
package com.velmebex.express.printer.ui.preview

import com.velmebex.express.printer.data.PrintSetting

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class PrintPreviewSeniorFragmentFindBlueDeviceAndPrintPermissionRequest(
    target: PrintPreviewSeniorFragment,
    private val printSetting: PrintSetting,
) :
    GrantableRequest {
    private val weakTarget: WeakReference<PrintPreviewSeniorFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // 8 is the dispatcher's request code for findBlueDeviceAndPrint
        target.requestPermissions(PERMISSION_FINDBLUEDEVICEANDPRINT,
            8)
    }

    override fun cancel() {
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.findBlueDeviceAndPrint(printSetting)
    }
}
