/*
 * Guards ThirdStepFragment's gotoContacts and perContacts behind the permission to read contacts,
 * running the action at once when it is held and asking otherwise. The fragment must forward its
 * permission result to onRequestPermissionsResult here.
 */
@file:JvmName("ThirdStepFragmentPermissionsDispatcher")

package com.velmebex.creditpay.authentication

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_GOTOCONTACTS = 15

private val PERMISSION_GOTOCONTACTS = arrayOf(Manifest.permission.READ_CONTACTS)

fun ThirdStepFragment.gotoContactsWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_GOTOCONTACTS)) {
        gotoContacts()
    } else {
        requestPermissions(PERMISSION_GOTOCONTACTS, REQUEST_GOTOCONTACTS)
    }
}

/**
 * This uses the same permission as above but its own request code, so the result handler knows
 * which of the two actions to run after a grant.
 */
private const val REQUEST_PERCONTACTS = 16

private val PERMISSION_PERCONTACTS = arrayOf(Manifest.permission.READ_CONTACTS)

fun ThirdStepFragment.perContactsWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_PERCONTACTS)) {
        perContacts()
    } else {
        requestPermissions(PERMISSION_PERCONTACTS, REQUEST_PERCONTACTS)
    }
}

fun ThirdStepFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_GOTOCONTACTS -> {
            // verifyPermissions passes only when every grant result is a grant.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                gotoContacts()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_GOTOCONTACTS)) {
                    contactsNeverAsk()
                } else {
                    contactsDenied()
                }
            }
        }
        REQUEST_PERCONTACTS -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                perContacts()
            } else {
                // Both actions share contactsNeverAsk and contactsDenied, so a denial is reported
                // the same way whichever action asked.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_PERCONTACTS)) {
                    contactsNeverAsk()
                } else {
                    contactsDenied()
                }
            }
        }
    }
}
