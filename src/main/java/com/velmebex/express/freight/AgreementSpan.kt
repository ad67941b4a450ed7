/*
 * Clickable span for agreement text in the insurance dialog: a tap opens an agreement dialog for
 * the given type, and the text is drawn in a fixed color with no underline.
 */
package com.velmebex.express.freight

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.velmebex.express.R

class AgreementSpan(val owner: InsuranceDialog, val agreementType: Int?) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        // 点击文字打开协议弹窗
        AgreementDialog(owner.requireActivity(), agreementType, AgreementCheckCallback(owner))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = owner.resources.getColor(R.color.color_0e91)
        ds.isUnderlineText = false
    }
}
