package com.velmebex.express.order.batch

import android.text.Editable
import android.text.TextUtils
import com.velmebex.express.R
import com.velmebex.express.cod.CodAmountLimiter
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.utils.isGreaterThan
import org.jetbrains.anko.support.v4.toast
import app.ui.watcher.SimpleTextWatcher

/**
 * The COD amount of the batch entry screen: caps it at the allowed maximum, and for a user without
 * COD the field gives up focus once an amount is typed.
 */
class BatchDetailCodWatcher(
    val target: BatchDetailFragment,
    val userData: UserData?
) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        val viewModel = userData
        val dialog = target
        val maxAmount = CodAmountLimiter().getCodAmountMax()
        // Cap the COD amount at the allowed maximum
        if (TextUtils.isEmpty(s.toString()).not() && isGreaterThan(s.toString(), maxAmount.toString())) {
            dialog.toast(
                String.format(dialog.resources.getString(R.string.cod_tips), maxAmount, "฿")
            )
            dialog.binding.cod.setText(maxAmount.toString())
            // Moves the cursor to the end of the replaced text.
            dialog.binding.cod.setSelection(dialog.binding.cod.text?.length ?: 0)
        }
        // With no UserData, only the cap applies.
        if (viewModel == null) return
        val text = dialog.binding.cod.text
        val isNotEmpty = !TextUtils.isEmpty(text?.trim())
        if (isNotEmpty) {
            val amount = dialog.binding.cod.text.toString().toDoubleOrNull() ?: 0.0
            // The amount is in hundredths, truncated: "0.009" gives 0 and counts as no
            // amount, while "0.01" gives 1.
            val sendEnabled = (amount * 100).toInt()
            if (sendEnabled != 0) {
                if (viewModel.profile?.cod_enabled != null) {
                    // Focus is kept only when cod_enabled is true; null or false clears
                    // it, matching type 1.
                    if (viewModel.profile?.cod_enabled != false) return
                }
                dialog.binding.cod.clearFocus()
            }
        }
    }
}
