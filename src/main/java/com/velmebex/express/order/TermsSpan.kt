package com.velmebex.express.order

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

// The "terms and conditions" link of the beneficiary form's agreement texts; index 0 to 3 names the
// vai agreement, vai policy, vat agreement and vat policy text, and each opens the insurance terms.
class TermsSpan(val fragment: Fragment, val index: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.activity?.openWebUrl(BaseURL.insuranceAgreementUrl())
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = fragment.resources.getColor(R.color.color_0e91)
        ds.isUnderlineText = false
    }
}
