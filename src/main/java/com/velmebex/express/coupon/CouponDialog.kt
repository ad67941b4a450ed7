/*
 * Lets the user edit a coupon amount, starting from couponCode, and passes the confirmed text to
 * confirmHandler. onCreate sets a title-less style. onCreateDialog inflates the content, attaches
 * a watcher that keeps the text numeric and at least zero, and wraps the view in an Anko alert.
 * onStart, which runs once the dialog window exists, stretches that window to full width with a
 * transparent background and centres it. couponCode has to be assigned before onCreateDialog runs,
 * or the edit field starts from its default.
 */
package com.velmebex.express.coupon

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.core.widget.doAfterTextChanged
import com.velmebex.express.R
import com.velmebex.express.freight.RegionNumberEditText
import org.jetbrains.anko.alert

class CouponDialog : DialogFragment() {

    private var dialogView: View? = null
    var couponCode: String = ""


    //给dialog 设置style
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth)
    }

    var confirmHandler: CouponSelectListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogView = LayoutInflater.from(activity).inflate(R.layout.fragment_coupon, null)
        dialogView?.findViewById<RegionNumberEditText>(R.id._edit)?.doAfterTextChanged {
            // Empty text, or a whole number below 1, becomes "0". For example, "" or "-3" becomes
            // "0", and "5" is kept. Text that toIntOrNull cannot parse, such as "12.5", counts as
            // 1 and is left unchanged.
            var newAmount = dialogView?.findViewById<RegionNumberEditText>(R.id._edit)?.text.toString()
            if (newAmount.isNullOrEmpty()||(newAmount.toIntOrNull() ?: 1)<1)
            {
                newAmount="0"
            }
            // setText runs this watcher again, so only a changed text is written back.
            if (newAmount != dialogView?.findViewById<AppCompatEditText>(R.id._edit)?.text.toString()) {
                dialogView?.findViewById<AppCompatEditText>(R.id._edit)?.setText(newAmount)
                // Moves the cursor to the end of the rewritten text so that typing continues after
                // it.
                dialogView?.findViewById<AppCompatEditText>(R.id._edit)?.setSelection(newAmount.count())
            }
        }
        // The watcher is already attached, so an empty couponCode shows up as "0".
        dialogView?.findViewById<RegionNumberEditText>(R.id._edit)?.setText(couponCode)
        dialogView?.findViewById<Button>(R.id._confirm)?.setOnClickListener {
            // The dialog is dismissed first, and the handler then receives the clamped text, never
            // an empty string.
            dismissAllowingStateLoss()
            confirmHandler?.onCouponSelected(dialogView?.findViewById<RegionNumberEditText>(R.id._edit)?.text.toString())
        }
        dialogView?.findViewById<TextView>(R.id._cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // builds the dialog around the inflated content view
        return requireActivity().alert {
            // dialogView was assigned by the inflate call above, so the non-null assertion holds
            // here.
            customView = dialogView!!
        }.build()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Full width and wrapped height. Together with the transparent background, the
            // layout's own drawing frames the content.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = dialog.window?.attributes
            if (attributes != null) {
                attributes.gravity = Gravity.CENTER
            }
            dialog.window?.attributes = attributes
        }
    }
}
