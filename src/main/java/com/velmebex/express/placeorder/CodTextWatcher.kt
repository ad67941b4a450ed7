package com.velmebex.express.placeorder

import android.text.Editable
import app.ui.watcher.SimpleTextWatcher
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast
import java.math.BigDecimal

/**
 * Watches the COD input of the receiver fill screens: an amount above the user's COD limit is cut
 * back to the limit with a prompt; any other edit asks for a fresh price.
 */
class CodTextWatcher(
    private val fragment: BasePlaceOrderFragment,
    private val onCodChanged: () -> Unit,
) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()?.trim()
        val limit = fragment.mCodLimit
        if (!text.isNullOrEmpty() && isNumber(text) && BigDecimal(text) > BigDecimal(limit)) {
            // Setting the limit runs this watcher again, and that pass prices the order.
            fragment.binding.codInput.setText(limit.toString())
            fragment.binding.codInput.setSelection(limit.toString().length)
            fragment.toast(String.format(fragment.getString(R.string.cod_tips), limit, "\u0e3f"))
            return
        }
        onCodChanged()
    }
}
