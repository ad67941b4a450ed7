/*
 * Watches a per-row cash-on-delivery amount field in a batch order list. It shows or hides the
 * row's COD info panel and caps the amount at the CodAmountLimiter maximum, with a toast when it
 * does. It then copies the resulting text into batchUserData.cod. When the user's profile does not
 * have COD switched on and a non-zero amount was typed, it drops focus from the field.
 */
package com.velmebex.express.order.adapter

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R
import com.velmebex.express.cod.CodAmountLimiter
import com.velmebex.express.configuration.data.BatchUserData
import com.velmebex.express.utils.isGreaterThan
import com.velmebex.widget.input.ClearImageEditText
import org.jetbrains.anko.toast
import app.ui.watcher.SimpleTextWatcher

class CodAmountWatcher(
    val codEditText: ClearImageEditText,
    val editTag: Int,
    val adapter: BaseViewHolder2,
    val context: Context,
    val resources: Resources,
    val batchUserData: BatchUserData,
    val page: BatchOrderPage
) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable?) {
        // Runs only while the field still carries this watcher's tag and has focus, so text set on
        // an unfocused field, or on a field rebound to another tag, is ignored.
        if (codEditText.tag == editTag && codEditText.hasFocus()) {
            if (TextUtils.isEmpty(editable.toString())) {
                adapter.itemView.findViewById<ConstraintLayout>(R.id.about_cod).visibility =
                    View.GONE
            } else {
                adapter.itemView.findViewById<ConstraintLayout>(R.id.about_cod).visibility =
                    View.VISIBLE


            }

            var limit = CodAmountLimiter().getCodAmountMax()

            // amount above the limit is replaced by the limit
            if (!TextUtils.isEmpty(editable.toString()) && editable.toString()
                    .isGreaterThan(limit.toString())
            ) {
                var message =
                    String.format(resources.getString(R.string.cod_tips), limit, "฿")
                context.toast(
                    message
                )
                // Setting the text fires this watcher again; the next line moves the cursor to the
                // end of the capped value.
                codEditText.setText(limit.toString())
                codEditText.setSelection(codEditText.text?.length ?: 0)
            }
            val toString = codEditText.text.toString()
            // Stored after any capping, so batchUserData.cod holds the capped text rather than
            // what was typed.
            batchUserData.cod = toString


            val data = page.userCache.commonUser()
            /**
             * cod代收
             */
            if (data != null) {
                val enabled = data.profile?.cod_enabled != null
                val notDisabled = data.profile?.cod_enabled != false
                // The combined check is true only when cod_enabled is exactly true, so a null
                // profile, a null flag or false all enter this branch.
                if (!(enabled && notDisabled)) {
                    if (!TextUtils.isEmpty(codEditText.text?.trim())) {
                        val amount = codEditText.text.toString().toDoubleOrNull()
                        // Amount in hundredths, truncated: "0.004" gives 0 and keeps focus, "0.01"
                        // gives 1 and drops it; non-numeric text counts as 0.
                        val i = (100 * (amount ?: 0.0)).toInt()
                        if (i != 0) {
                            // Dropping focus passes control to whatever focus-change handling the
                            // field has attached.
                            codEditText.clearFocus()


                        }
                    }
                }
            }

        }

    }
}
