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
        val maxAmount = CodAmountLimiter().getCodAmountMax()
        // Cap the COD amount at the allowed maximum
        if (TextUtils.isEmpty(s.toString()).not() && isGreaterThan(s.toString(), maxAmount.toString())) {
            target.toast(
                String.format(target.resources.getString(R.string.cod_tips), maxAmount, "฿")
            )
            target.binding.cod.setText(maxAmount.toString())
            // Moves the cursor to the end of the replaced text.
            target.binding.cod.setSelection(target.binding.cod.text?.length ?: 0)
        }
        // With no UserData, only the cap applies.
        if (userData == null) return
        val text = target.binding.cod.text
        val isNotEmpty = !TextUtils.isEmpty(text?.trim())
        if (isNotEmpty) {
            val amount = target.binding.cod.text.toString().toDoubleOrNull() ?: 0.0
            // The amount is in hundredths, truncated: "0.009" gives 0 and counts as no
            // amount, while "0.01" gives 1.
            val sendEnabled = (amount * 100).toInt()
            if (sendEnabled != 0) {
                if (userData.profile?.cod_enabled != null) {
                    // Focus is kept only when cod_enabled is true; null or false clears
                    // it, matching type 1.
                    if (userData.profile?.cod_enabled != false) return
                }
                target.binding.cod.clearFocus()
            }
        }
    }
}
