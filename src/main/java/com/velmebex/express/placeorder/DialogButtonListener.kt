/*
 * Handles a click on one of the declared-value dialog's buttons. It reads the text in the dialog's
 * edit field, checks that it is non-empty and numeric, and compares it with a configured minimum.
 * It then either passes the text to the dialog's confirm callback and closes the dialog, or shows
 * a prompt. The dialog stays open whenever a check fails, so the user can correct the value.
 */
package com.velmebex.express.placeorder

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import config.ConfigManager
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast

// Action 0 confirms the entered declared value; any other action cancels the dialog.
class DialogButtonListener(
    private val dialog: DeclarationValueDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action){
            0->{
                var declaration_amount = ""
                // A missing view or edit field leaves the amount empty, which is handled the same
                // way as no input.
                val view = dialog.declarationView
                if (view!=null){
                    val code = view.findViewById<AppCompatEditText>(R.id._edit)
                    if (code!=null){
                        declaration_amount = code.text?.toString() ?: ""
                    }
                }
                if (TextUtils.isEmpty(declaration_amount)){
                    dialog.toast(dialog.getString(R.string.please_input_declared_value))
                    return
                }
                // The amount is parsed here only to check it. Unparsable text shows a prompt and
                // leaves the dialog open.
                try {
                    declaration_amount.toDouble()
                }catch (ex:NumberFormatException){
                    ex.printStackTrace()
                    dialog.toast(dialog.getString(R.string.please_input_declared_value))
                    return
                }
                // The minimum defaults to 1 when the config key is absent or empty; otherwise it
                // is the configured value as converted by AmountUtils.parseCodAmount.
                var money:Long = 1
                val cogs_min_insure = ConfigManager.getString("cogs_min_insure")
                if (!TextUtils.isEmpty(cogs_min_insure)){
                    money = AmountUtils.parseCodAmount(cogs_min_insure!!)
                }
                if (TextUtils.isEmpty(declaration_amount)) {
                    dialog.value = declaration_amount
                    dialog.onConfirm?.invoke(declaration_amount)
                    dialog.dismiss()
                } else {
                    try {
                        declaration_amount.toDouble()
                    }catch (ex:NumberFormatException){
                        ex.printStackTrace()
                        dialog.value = declaration_amount
                        dialog.onConfirm?.invoke(declaration_amount)
                        dialog.dismiss()
                        return
                    }
                    // Example: with a minimum of 100, an entry of 50.5 is below it, so a prompt
                    // naming 100 is shown, the field is reset to 100 and the dialog stays open; an
                    // entry of 100 is accepted.
                    if (declaration_amount.toDouble() < money) {
                        val message =
                            String.format(dialog.getString(R.string.money_not_less_x), money.toString())
                        dialog.toast(message)
                        val view = dialog.declarationView
                        if (view!=null){
                            val code = view.findViewById<AppCompatEditText>(R.id._edit)
                            if (code!=null){
                                code.setText(money.toString())
                            }
                        }

                    } else {
                        // The raw text, not the parsed number, is stored and passed on.
                        dialog.value = declaration_amount
                        dialog.onConfirm?.invoke(declaration_amount)
                        dialog.dismiss()
                    }
                }
            }
            else->{
                // Cancelling reports an empty string to the callback after the dialog is
                // dismissed.
                dialog.dismiss()
                dialog.onConfirm?.invoke("")
            }
        }
    }
}
