/*
 * Builds and shows a centered dialog that compares a standard price with a happy-return price and
 * offers to buy. Constructing it shows it at once. The overridden show then makes the window full
 * width and wrap height, centered and transparent, with no decor padding.
 */
package com.velmebex.express.placeorder.view

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.utils.formatAmountWithComma
import com.velmebex.utils.clickWithTrigger
import me.yokeyword.fragmentation.SupportActivity

/**
 * context must not be null, because the !! in the superclass call throws on null.
 */
class RecommendedDialog(
    context: SupportActivity?,
    content: String,
    standPrice: Long,
    happyPrice: Long,
    onPurchase: () -> Unit
) : Dialog(context!!, R.style.bootom_dialog){

    init {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_recommended_layout, null)
        val mContent: TextView = dialogView.findViewById(R.id.dialog_rl_content)
        val mStandPrice: TextView = dialogView.findViewById(R.id.dialog_rl_stand_price)
        val mHappyPrice: TextView = dialogView.findViewById(R.id.dialog_rl_happy_price)
        val mCancel: TextView = dialogView.findViewById(R.id.dialog_rl_cancel)
        val mPurchase: TextView = dialogView.findViewById(R.id.dialog_rl_purchase)

        mContent.text = content
        // Both prices get an Est. prefix and a fixed currency sign in front of the text from
        // formatAmountWithComma.
        mStandPrice.text = String.format("Est.%s%s", "\u0e3f", formatAmountWithComma(standPrice))

        mHappyPrice.text = String.format("Est.%s%s", "\u0e3f", formatAmountWithComma(happyPrice))

        mCancel.clickWithTrigger(600L) {
            dismiss()
        }

        // Purchase dismisses the dialog first and then runs onPurchase, while cancel only
        // dismisses.
        mPurchase.clickWithTrigger(600L) {
            dismiss()
            onPurchase.invoke()
        }

        // show is called before setContentView, and the window settings in the override are
        // applied during this call.
        show()
        setContentView(dialogView)
        setCanceledOnTouchOutside(true)
    }

    override fun show() {
        super.show()
        val window = window
        val attr = window?.attributes
        attr?.gravity = Gravity.CENTER
        attr?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(0,0,0,0)
        window?.attributes = attr
    }
}
