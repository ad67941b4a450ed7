/*
 * Gates printer search and receipt pre-printing in BaseBatchPrintFragment behind location
 * permissions. Each WithPermissionCheck call runs its action at once when the permission is held,
 * and otherwise asks the system using that action's request code. onRequestPermissionsResult then
 * uses that code to route the answer back, so the fragment must pass its own permission callback
 * here before a deferred action can run.
 */
@file:JvmName("BaseBatchPrintFragmentPermissionsDispatcher")

package com.velmebex.express.order.batch

import permissions.dispatcher.PermissionUtils

private const val REQUEST_PREPRINTRECEIPT = 1

private val PERMISSION_PREPRINTRECEIPT = arrayOf("android.permission.ACCESS_COARSE_LOCATION")

private const val REQUEST_STARTSEARCHPRINTER = 2

private val PERMISSION_STARTSEARCHPRINTER = arrayOf("android.permission.ACCESS_FINE_LOCATION")

fun BaseBatchPrintFragment.startSearchPrinterWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STARTSEARCHPRINTER)) {
    startSearchPrinter()
  } else {
    requestPermissions(PERMISSION_STARTSEARCHPRINTER, REQUEST_STARTSEARCHPRINTER)
  }
}

fun BaseBatchPrintFragment.prePrintReceiptWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_PREPRINTRECEIPT)) {
    prePrintReceipt()
  } else {
    requestPermissions(PERMISSION_PREPRINTRECEIPT, REQUEST_PREPRINTRECEIPT)
  }
}

fun BaseBatchPrintFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_PREPRINTRECEIPT -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        prePrintReceipt()
      } else {
        // If no rationale is due after a denial, the user is taken to have chosen never to be
        // asked again; if a rationale is due, it counts as a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_PREPRINTRECEIPT)) {
          onLocationPermissionNeverAsk()
        } else {
          onLocationPermissionDenied()
        }
      }
    }
    // A denied fine-location request does nothing, unlike the receipt path.
    REQUEST_STARTSEARCHPRINTER -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        startSearchPrinter()
      }
    }
  }
}
