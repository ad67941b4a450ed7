/*
 * A bottom-anchored dialog that offers to call phone. Construction inflates the layout and formats
 * R.string.call_phone with phone as its only argument into the call button. It then wires the call
 * and cancel buttons and shows itself, so creating an instance is enough to display it. The
 * overridden show() pins the window to the bottom at full width and lets an outside tap close it.
 */
package com.velmebex.creditpay.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.utils.startCall
import com.velmebex.utils.clickWithTrigger
import androidx.core.content.PermissionChecker

class CallPhoneDialog(val activity: Activity, val phone: String?) : Dialog(activity, R.style.credit_dialog){

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_call_phone_layout, null)
        val callPhone = view.findViewById<TextView>(R.id._call_phone)
        val cancelBtn = view.findViewById<TextView>(R.id._call_cancel)
        val string = activity.resources.getString(R.string.call_phone)
        // phone is passed into the argument array even when null, whereas the call below
        // substitutes an empty string.
        CommonHelper.setFormattedText(arrayOf<Any?>(phone), 1, string, callPhone)

        callPhone.clickWithTrigger(600L) {
            // Calling needs the CALL_PHONE runtime permission, so the call is only placed from the
            // permission callback, which then dismisses the dialog.
            // startCall asks for the permission when it is missing and calls once it is held.
            startCall(phone ?: "", activity)
            // Closing depends on the permission state once startCall has returned; if CALL_PHONE
            // is not granted by then, the dialog remains on screen.
            if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PermissionChecker.PERMISSION_GRANTED) {
                dismiss()
            }
        }

        cancelBtn.clickWithTrigger(600L) {
            dismiss()
        }

        // show() runs before setContentView, so the overridden window layout is applied first and
        // the view is attached to a dialog that is already showing.
        show()
        setContentView(view)
    }

    override fun show() {
        super.show()
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = layoutParams
        // Outside-touch dismissal is switched on each time the dialog is shown, not once at
        // construction.
        setCanceledOnTouchOutside(true)
    }
}
