/*
 * On click, builds an intent for the system application-details settings page of the host
 * activity's package and starts it from that activity, the same steps as
 * CameraSettingsClickListener.
 */
package com.velmebex.creditpay.authentication

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class StorageSettingsClickListener(private val fragment: FirstStepFragment) :
    Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {
        fragment.getHostActivity().run {
            Intent().run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // packageName and startActivity resolve to the outer host activity, since Intent
                // has neither a packageName property nor startActivity.
                data = Uri.fromParts("package", packageName, null)
                startActivity(this)
            }
        }
    }
}
