package com.velmebex.creditpay.home

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util3.AppUtils.logContentSelect
import com.velmebex.creditpay.dialog.CallPhoneDialog
import com.velmebex.express.R

/**
 * The customer service number in the credit pay home's contact line: a tap offers to call it.
 * type 0 is the only kind the home sets (LinkClickableSpan's type 0 does the same for callers
 * that share it with the place-order dialogs).
 */
class HomeLinkClick(private val fragment: CreditPayHomeFragment, private val type: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (type == 0) {
            logContentSelect("money_click", "flm_home_service")
            CallPhoneDialog(fragment.requireActivity(), "00-000-0000")
            // Alpha 00 makes the background fully transparent after the tap.
            widget.setBackgroundColor(Color.parseColor("#00ffffff"))
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = fragment.resources.getColor(R.color.color_1989FA)
    }
}
