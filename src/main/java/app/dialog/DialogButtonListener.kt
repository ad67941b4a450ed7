/*
 * Dismisses a CreditPayDialog on click. Type 0 only dismisses, while any other type dismisses
 * first and then reports 1 to the dialog's listener.
 */
package app.dialog

import android.view.View
import com.velmebex.creditpay.dialog.CreditPayDialog

class DialogButtonListener(
    private val dialog: CreditPayDialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (type) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
                dialog.listener?.invoke(1)
            }
        }
    }

}
