/*
 * Makes a span of text tappable, with type choosing both the tap action and the look of the link.
 * listener is cast to a different class per type: 0 expects CreditPayHomeFragment, 1 expects
 * RecommendBoxShieldDialog, and any other value expects OnTimeDeliverDialog. A mismatch throws
 * ClassCastException in both onClick and updateDrawState. Type 0 logs the tap and opens a call
 * prompt; the other types open a web page.
 */
package com.velmebex.creditpay.home

import app.util3.AppUtils.logContentSelect
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.velmebex.creditpay.dialog.CallPhoneDialog
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.placeorder.view.OnTimeDeliverDialog
import com.velmebex.express.placeorder.RecommendBoxShieldDialog
import com.velmebex.express.utils.openWebUrl

// type picks the link's action and colour; listener is the screen that owns the link
class LinkClickableSpan(
    val listener: View.OnCreateContextMenuListener,
    val type: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                logContentSelect("money_click", "flm_home_service")
                CallPhoneDialog((listener as CreditPayHomeFragment).requireActivity(), "00-000-0000")
                // #00ffffff has zero alpha, so the tapped view's background becomes fully
                // transparent.
                widget.setBackgroundColor(Color.parseColor("#00ffffff"))
            }
            1 -> {
                val activity = (listener as RecommendBoxShieldDialog).context
                // If the dialog has no context, apply is skipped and the tap does nothing.
                activity?.apply {
                    openWebUrl(BaseURL.optInsureUrl())
                }
            }
            else -> {
                val activity = (listener as OnTimeDeliverDialog).context
                activity?.apply {
                    openWebUrl(BaseURL.insuranceAgreementUrl())
                }
            }
        }
    }

    /**
     * super applies the paint's link colour and underline. Each branch then overrides the colour,
     * and every type except 0 also drops the underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                super.updateDrawState(ds)
                ds.color = (listener as CreditPayHomeFragment).resources.getColor(R.color.color_1989FA)
            }
            1 -> {
                super.updateDrawState(ds)
                ds.color = (listener as RecommendBoxShieldDialog).resources.getColor(R.color.color_0e91)
                ds.isUnderlineText = false
            }
            else -> {
                super.updateDrawState(ds)
                // mContext and its resources are non-null-asserted, so a null here throws
                // NullPointerException while the text is being drawn.
                ds.color = (listener as OnTimeDeliverDialog).mContext!!.resources!!.getColor(R.color.color_0e91)
                ds.isUnderlineText = false
            }
        }
    }

}
