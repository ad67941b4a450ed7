/*
 * Implements one click listener that picks its action by kind. Kinds 0, 1 and 2 cast target to
 * CourierFillFragment and close it, open the record list, or dial the courier. Any other kind
 * casts target to a Ref.ObjectRef holding a dialog and dismisses it. If the target does not match
 * its kind, the cast throws ClassCastException.
 */
package com.velmebex.enterpriseuser.fill

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import kotlin.jvm.internal.Ref

class FillClickListener2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(kind){
            0->{
                val theCourierFillFragment =
                    target as CourierFillFragment
                theCourierFillFragment.close()
            }
            1->{
                val theCourierFillFragment =
                    target as CourierFillFragment
                theCourierFillFragment.openRecordList()
            }
            2->{
                val theCourierFillFragment =
                    target as CourierFillFragment
                val courierData =
                    theCourierFillFragment.courier
                var mobile: String? = if (courierData == null) null else courierData.mobile
                // A missing courier or mobile becomes an empty string, so the dialer opens with
                // "tel:" and no number.
                val str: String? = if (mobile == null) "" else mobile

                try {
                    val intent =
                        Intent("android.intent.action.DIAL", Uri.parse("tel:$str"))
                    // The flag lets the dial intent start a new task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    theCourierFillFragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            else->{
                // The one-button hint of HintDialogBuilder: its confirm closes the dialog.
                val theDialog =
                    (target as Ref.ObjectRef<DialogInterface?>).element
                // The ref's element may still be null, in which case the click is a no-op.
                theDialog?.dismiss()
            }
        }
    }
}
