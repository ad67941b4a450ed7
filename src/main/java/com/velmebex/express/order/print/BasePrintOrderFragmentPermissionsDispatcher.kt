/*
 * Gates printer search and receipt pre-printing in BasePrintOrderFragment behind location
 * permissions, using request codes 5 and 6. Each WithPermissionCheck call runs its action at once
 * when the permission is held, and otherwise asks the system for it. onRequestPermissionsResult
 * matches the returned code to resume the action, so the fragment must forward its permission
 * callback here.
 */
@file:JvmName("BasePrintOrderFragmentPermissionsDispatcher")

package com.velmebex.express.order.print

import permissions.dispatcher.PermissionUtils

private const val REQUEST_PREPRINTRECEIPT = 5

private val PERMISSION_PREPRINTRECEIPT = arrayOf("android.permission.ACCESS_COARSE_LOCATION")

private const val REQUEST_STARTSEARCHPRINTER = 6

private val PERMISSION_STARTSEARCHPRINTER = arrayOf("android.permission.ACCESS_FINE_LOCATION")

fun BasePrintOrderFragment.startSearchPrinterWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STARTSEARCHPRINTER)) {
    startSearchPrinter()
  } else {
    requestPermissions(PERMISSION_STARTSEARCHPRINTER, REQUEST_STARTSEARCHPRINTER)
  }
}

fun BasePrintOrderFragment.prePrintReceiptWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_PREPRINTRECEIPT)) {
    prePrintReceipt()
  } else {
    requestPermissions(PERMISSION_PREPRINTRECEIPT, REQUEST_PREPRINTRECEIPT)
  }
}

fun BasePrintOrderFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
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
    // A denied fine-location request does nothing, and neither denial handler runs.
    REQUEST_STARTSEARCHPRINTER -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        startSearchPrinter()
      }
    }
  }
}
