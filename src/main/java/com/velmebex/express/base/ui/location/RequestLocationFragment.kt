/*
 * Base fragment for screens that need fine location. Subclasses implement requestLocation, which
 * runs once the permission is granted, and may override the denial hook. A refusal leads to
 * dialogs offering the app's settings page: a first dialog after "never ask again", then a second
 * one whose dismissal reports the denial.
 */
package com.velmebex.express.base.ui.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import permissions.dispatcher.PermissionUtils
import com.velmebex.express.R
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast
import org.jetbrains.anko.AndroidAlertBuilder
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import com.velmebex.core.fragment.BaseFragment
/**
 * This class handles request code 15 itself instead of delegating to a generated helper, which is
 * why the lint check is suppressed below.
 */
@RuntimePermissions
abstract class RequestLocationFragment : BaseFragment() {
    open fun onAppLocationPermissionDenied() {}

    open fun onDeviceLocationPermissionDenied() {}

    @NeedsPermission(
        value = [
            Manifest.permission.ACCESS_FINE_LOCATION,
        ],
    )
    /**
     * Subclasses put the actual location request here; it is called on a granted result.
     */
    abstract fun requestLocation()

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(  requestCode: Int,  permissions: Array<out String>,  grantResults: IntArray,) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code reaches only super.
        if (requestCode == 15) {
            // Succeeds only when every entry in grantResults is granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestLocation()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                    this,
                    *LocationPermissionHelper.locationPermissions,
                )
            ) {
                onLocationPermissionNeverAsk()
            } else {
                onLocationPermissionDenied()
            }
        }
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onLocationPermissionNeverAsk() {
        // Cancelling or declining this dialog leads to the second dialog, not straight to the
        // denial hook.
        requireActivity().alert(resources.getString(R.string.location_is_required), resources.getString(R.string.warning)) {
            // The cast assumes the builder passed in is an AndroidAlertBuilder; any other type
            // throws ClassCastException.
            val builder = this as AndroidAlertBuilder
            builder.onCancelled {
                openLocationRequireDialog()
            }
            builder.negativeButton(resources.getString(R.string.cancel)) {
                openLocationRequireDialog()
            }
            builder.positiveButton(resources.getString(R.string.open_location_permission)) {
                val activity = _mActivity
                try {
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    // Started on the host activity, so result code 274 goes to the activity, not
                    // this fragment.
                    activity.startActivityForResult(intent, 274)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }.show()
    }

    fun openLocationRequireDialog(){
        // This is the last step of the flow: cancelling or declining here calls
        // onAppLocationPermissionDenied.
        requireActivity().alert(resources.getString(R.string.location_is_required_tip), resources.getString(R.string.warning)) {
            val builder = this as AndroidAlertBuilder
            builder.onCancelled {
                onAppLocationPermissionDenied()
            }
            builder.negativeButton(resources.getString(R.string.deny_location_permission)) {
                onAppLocationPermissionDenied()
            }
            builder.positiveButton(resources.getString(R.string.open_location_permission)) {
                val activity = _mActivity
                try {
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivityForResult(intent, 274)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }.show()
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onLocationPermissionDenied() {
        // Skips the dialog once the fragment is detached, since the dialog needs the activity and
        // resources.
        if (context != null) {
            openLocationRequireDialog()
        }
    }

    /**
     * Storage handling is separate from the location flow: "never ask again" shows a toast, and a
     * plain denial does nothing.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onStoragePermissionNeverAsk() {
        toast("external storage is required")
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onStoragePermissionDenied() {
    }
}
