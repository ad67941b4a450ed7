/*
 * Holds a pending findBlueDevice call for a BasePrintFragment, keeping the bitmap and PrintSetting
 * to print while location permissions are requested. grant() replays the call, cancel() reports
 * the refusal through findBlueDeviceDenied, and proceed() asks for the permissions again. The
 * fragment is held only weakly, so each method returns early once the fragment is gone.
 */
package com.velmebex.express.printer.ui.print

import android.graphics.Bitmap

import com.velmebex.express.printer.data.PrintSetting

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class BasePrintFragmentFindBlueDevicePermissionRequest(
    target: BasePrintFragment,
    private val bitmap: Bitmap,
    private val printSetting: PrintSetting,
) :
    GrantableRequest {
    private val weakTarget: WeakReference<BasePrintFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // 0 is the dispatcher's request code for findBlueDevice
        target.requestPermissions(
            PERMISSION_FINDBLUEDEVICE,
            0
        )
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.findBlueDeviceDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.findBlueDevice(bitmap, printSetting)
    }
}
