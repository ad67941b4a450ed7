/*
 * Shows a coupon code in a tappable row and opens a CouponDialog when the row's container is
 * clicked. Confirming in the dialog calls confirmCallback, then writes the value into the row's
 * text. openDialogClick can stop the dialog from opening by returning true.
 */
package com.velmebex.express.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R

class CouponLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    var openDialogClick: (() -> Boolean)? = null
    /**
     * The same dialog instance is shown again on every tap. This view never sets the dialog's
     * couponCode.
     */
    private val couponDialog: CouponDialog = CouponDialog()


    /**
     * Has no backing field. It reads and writes the tv_coupon TextView directly.
     */
    var couponCode: String
        get() = findViewById<TextView>(R.id.tv_coupon).text.toString()
        set(couponCode) {
            findViewById<TextView>(R.id.tv_coupon).text = couponCode
        }

    var confirmCallback: ((String) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_discount_coupon, this, true)
        // The callback runs before the text is updated, so a callback that reads couponCode still
        // sees the old value.
        couponDialog.confirmHandler = CouponSelectListener {
            if (confirmCallback != null)
                confirmCallback!!.invoke(it)
            couponCode = it
        }
        findViewById<ConstraintLayout>(R.id._coupon_layout).setOnClickListener {
            // A null openDialogClick counts as false, so the dialog opens.
            val openBack = openDialogClick?.invoke() ?: false
            if (!openBack) {
                // The dialog is shown only when the current activity is a SupportActivity.
                // Otherwise the tap does nothing.
                val activity = ExpressApplication.instance!!.currentActivity as? me.yokeyword.fragmentation.SupportActivity
                activity?.let {
                    couponDialog.show(it.supportFragmentManager, "coupon_dialog_fragment")
                }
            }
        }

    }
}
