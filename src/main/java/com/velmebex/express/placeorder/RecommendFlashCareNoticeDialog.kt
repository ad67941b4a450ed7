/*
 * Shows a centred notice dialog with the given text that the user cannot cancel, plus two buttons
 * that report the user's choice through block and then close it. The constructor inflates the
 * layout, wires the listeners and shows the dialog itself, so creating an instance is enough to
 * display it. The overridden show() sizes the window to full width before the base show runs. Each
 * of the two tip lines gets a coloured clickable span over the highlight substring, and the span
 * opens the insurance agreement page.
 */
package com.velmebex.express.placeorder

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl
import com.velmebex.utils.clickWithTrigger

/**
 * context must be non-null, because the !! throws a NullPointerException during construction
 * otherwise. block receives 1 for agree or 0 for disagree, with an empty content string in both
 * cases.
 */
class RecommendFlashCareNoticeDialog(context: Context?, noticeTxt: String, val block: (buy: Int, content: String) -> Unit) : Dialog(
    context!!,
    R.style.bootom_dialog
) {

    /**
     * Non-null copy of the constructor context, used for inflation, string lookups and opening the
     * agreement URL.
     */
    var mContext: Context = context!!

    private val recommendMsg: TextView
    private val tipsFirst: TextView
    private val tipsSecond: TextView

    private val disagreeButton: TextView
    private val agreeButton: TextView

    init {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_recommend_flashcare_notice, null)
        recommendMsg = view.findViewById(R.id.recommend_flash_care_msg)
        tipsFirst = view.findViewById(R.id.buy_flash_care_tips_1)
        tipsSecond = view.findViewById(R.id.buy_flash_care_tips_2)
        disagreeButton = view.findViewById(R.id.disagree)
        agreeButton = view.findViewById(R.id.agree)
        recommendMsg.setText(noticeTxt)
        // The back key and taps outside cannot close the dialog, so the only ways out are the two
        // buttons, and each calls block before dismissing.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initListeners()
        // This runs the window setup in the show() override below, and the content view is
        // attached right after.
        show()
        setContentView(view)
    }

    private fun initListeners() {
        disagreeButton.clickWithTrigger {
            block.invoke(0, "")
            dismiss()
        }

        agreeButton.clickWithTrigger {
            block.invoke(1, "")
            dismiss()
        }
        // highlight must occur in both tip strings, because indexOf returns -1 otherwise and
        // setSpan throws on a negative start.
        val content1 = mContext.getString(R.string.buy_flash_care_tips_1)
        val content2 = mContext.getString(R.string.buy_flash_care_tips_2)
        val highlight = mContext.getString(R.string.buy_flash_care_tips_highlight)

        tipsFirst.apply {
            val clickableSpanNotice = SpannableString(content1)
            // The span covers only the first occurrence of highlight; for example, content "read
            // the Agreement" with highlight "Agreement" gives start 9 and end 18.
            clickableSpanNotice.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mContext.openWebUrl(BaseURL.insuranceAgreementUrl())
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = mContext.resources.getColor(R.color.color_0e91)
                    ds.isUnderlineText = false
                }
            }, content1.indexOf(highlight), content1.indexOf(highlight) + highlight.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            text = clickableSpanNotice
            // A fully transparent highlight means a tap on the link shows no background flash.
            highlightColor = Color.parseColor("#00FFFFFF")
            // LinkMovementMethod routes taps to the ClickableSpan, and without it onClick never
            // fires.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Same setup as the first tip, and it opens the same agreement URL.
        tipsSecond.apply {
            val clickableSpanNotice = SpannableString(content2)
            clickableSpanNotice.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mContext.openWebUrl(BaseURL.insuranceAgreementUrl())
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = mContext.resources.getColor(R.color.color_0e91)
                    ds.isUnderlineText = false
                }
            }, content2.indexOf(highlight), content2.indexOf(highlight) + highlight.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            text = clickableSpanNotice
            highlightColor = Color.parseColor("#00FFFFFF")
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun show() {
        val window = window
        val params = window?.attributes
        // Full width, wrapped height, a transparent background and zero decor padding together let
        // the layout span the screen edge to edge.
        params?.gravity = Gravity.CENTER
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // 消除边距
        val decorView = window?.decorView
        decorView?.setPadding(0, 0, 0, 0)
        window?.setAttributes(params)
        super.show()
    }
}
