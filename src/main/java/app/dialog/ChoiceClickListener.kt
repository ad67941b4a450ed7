/*
 * Reports a choice to a CreditPayDialog's listener and then dismisses it. Click index 0 reports 1,
 * index 1 reports 2, and any other index reports 0.
 */
package app.dialog

import android.view.View
import com.velmebex.creditpay.dialog.CreditPayDialog

class ChoiceClickListener(private val dialog: CreditPayDialog, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                dialog.listener?.invoke(1)
                dialog.dismiss()
            }

            1 -> {
                dialog.listener?.invoke(2)
                dialog.dismiss()
            }

            else -> {
                // Any index other than 0 or 1, including negative values, falls through to report
                // 0.
                dialog.listener?.invoke(0)
                dialog.dismiss()
            }
        }
    }

}
