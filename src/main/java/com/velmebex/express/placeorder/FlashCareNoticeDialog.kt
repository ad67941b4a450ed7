/*
 * Shows a centred dialog of flash care terms whose two tip lines each carry a tappable highlighted
 * phrase that opens the insurance agreement page. The constructor inflates the layout, binds its
 * views, hides the recommendation message, sets the terms title, wires the buttons and spans, and
 * then shows itself. Each button reports the user's choice through block, 1 for agree and 0 for
 * disagree, both with an empty string, and then dismisses the dialog.
 */
package com.velmebex.express.placeorder

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl
import com.velmebex.utils.clickWithTrigger

/**
 * The context is forced with !! here and again in mContext, so passing null throws during
 * construction.
 */
class FlashCareNoticeDialog(context: Context?, val block: (Int, String) -> Unit) : Dialog(context!!, R.style.bootom_dialog) {

    var mContext: Context = context!!

    private val recommendTitle: TextView
    private val recommendMsg: TextView
    private val tipsOne: TextView
    private val tipsTwo: TextView
    private val disagreeButton: TextView
    private val agreeButton: TextView

    init {
        // Inflating with a null parent drops the root's own layout params, so the window
        // attributes set in show decide the dialog's size.
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_recommend_flashcare_notice, null)
        //控件绑定
        recommendTitle = root.findViewById(R.id.for_you_recommend_flash_care)
        recommendMsg = root.findViewById(R.id.recommend_flash_care_msg)
        tipsOne = root.findViewById(R.id.buy_flash_care_tips_1)
        tipsTwo = root.findViewById(R.id.buy_flash_care_tips_2)
        disagreeButton = root.findViewById(R.id.disagree)
        agreeButton = root.findViewById(R.id.agree)

        recommendMsg.setVisibility(View.GONE)
        recommendTitle.setText(mContext.getString(R.string.flash_care_terms_and_conditions))

        // Listeners and spans are in place before show runs, so the dialog can respond as soon as
        // it appears.
        initListenersAndTips()
        show()
        setContentView(root)
    }

    private fun initListenersAndTips() {
        disagreeButton.clickWithTrigger {
            block.invoke(0,"")
            dismiss()
        }

        agreeButton.clickWithTrigger {
            block.invoke(1,"")
            dismiss()
        }

        val ourTipsOne = mContext.getString(R.string.buy_flash_care_tips_1)

        val ourTipsTwo = mContext.getString(R.string.buy_flash_care_tips_2)
        val ourTipsThree = mContext.getString(R.string.buy_flash_care_tips_highlight)

        // dsOne and dsTwo behave alike and open the same page, one span object for each tip.
        val dsOne = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mContext.openWebUrl(BaseURL.insuranceAgreementUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Coloured and not underlined, so the phrase reads as highlighted text rather than
                // a plain link.
                ds.color = mContext.resources.getColor(R.color.color_0e91)
                ds.isUnderlineText = false
            }
        }

        val dsTwo = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mContext.openWebUrl(BaseURL.insuranceAgreementUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = mContext.resources.getColor(R.color.color_0e91)
                ds.isUnderlineText = false
            }
        }
        val buyTipsSpan1 = SpannableString(ourTipsOne)
        // The span covers the first occurrence of the highlight in the tip. For example, a
        // 5-character highlight found at index 12 spans 12 to 17. The highlight must appear in the
        // tip, or indexOf gives -1 and setSpan rejects the range.
        buyTipsSpan1.setSpan(dsOne, ourTipsOne.indexOf(ourTipsThree), ourTipsOne.indexOf(ourTipsThree) + ourTipsThree.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tipsOne?.setText(buyTipsSpan1)
        // A transparent highlight leaves no coloured background after a tap. LinkMovementMethod on
        // the next line is what passes taps to the span.
        tipsOne?.highlightColor = Color.parseColor("#00FFFFFF")
        tipsOne?.movementMethod = LinkMovementMethod.getInstance()

        val buyTipsSpan2 = SpannableString(ourTipsTwo)
        buyTipsSpan2.setSpan(dsTwo, ourTipsTwo.indexOf(ourTipsThree), ourTipsTwo.indexOf(ourTipsThree) + ourTipsThree.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tipsTwo?.setText(buyTipsSpan2)
        tipsTwo?.highlightColor = Color.parseColor("#00FFFFFF")
        tipsTwo?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Before the base show, the window is stretched to full width and content height, centred, and
     * cleared of background and padding, so the layout's own shape fills it.
     */
    override fun show() {
        val lp = window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setAttributes(lp)
        super.show()
    }
}
