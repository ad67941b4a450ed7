/*
 * Runs the contact lookup behind the READ_CONTACTS runtime permission for AddressSupplierFragment.
 * getPhoneContactsWithPermissionCheck calls getPhoneContacts at once if the permission is already
 * held. Otherwise it stores a pending request that holds the uri and asks for the permission. The
 * fragment must then pass the result to onRequestPermissionsResult, which grants the stored
 * request only if every result was granted, then clears it.
 */
@file:JvmName("AddressSupplierFragmentPermissionsDispatcher")

package com.velmebex.express.address

import android.net.Uri
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal val PERMISSION_GETPHONECONTACTS = arrayOf(
  "android.permission.READ_CONTACTS"
)
private const val REQUEST_GETPHONECONTACTS = 0
/**
 * Only one request is held at a time; a second check made while a request is pending replaces the
 * first uri.
 */
private var PENDING_GETPHONECONTACTS: GrantableRequest? = null
fun AddressSupplierFragment.getPhoneContactsWithPermissionCheck(uri:Uri) {
  if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_GETPHONECONTACTS)) {
    getPhoneContacts(uri)
  } else {
    PENDING_GETPHONECONTACTS = AddressSupplierFragmentGetPhoneContactsPermissionRequest(this,uri)
    requestPermissions(PERMISSION_GETPHONECONTACTS, REQUEST_GETPHONECONTACTS)
  }
}
fun AddressSupplierFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_GETPHONECONTACTS -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        PENDING_GETPHONECONTACTS?.grant()
      }
      // Cleared on denial too, so a denied uri is never run later.
      PENDING_GETPHONECONTACTS = null
    }
  }
}
