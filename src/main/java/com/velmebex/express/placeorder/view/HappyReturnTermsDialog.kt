/*
 * Builds a confirmation dialog for the terms and shows it as soon as it is constructed. The user's
 * choice comes back through onResult: true for confirm, false for cancel. Part of the agreement
 * text becomes a link that opens the freight agreement page; if highlighting throws, the plain
 * text is shown instead.
 */
package com.velmebex.express.placeorder.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.highlightNoUnderlineLink
import com.velmebex.express.utils.openWebUrl
import com.velmebex.utils.ViewClickUtils
import me.yokeyword.fragmentation.SupportActivity

/**
 * Happy Return 条款确认弹窗，通过回调返回用户是否同意。
 */
class HappyReturnTermsDialog(
    context: SupportActivity?,
    private val onResult: (Boolean) -> Unit
) : Dialog(context!!, R.style.bootom_dialog) {

    /**
     * A null activity throws here, or already in the superclass call, before any view is built.
     */
    private val hostContext: Context = context!!

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_happy_return_terms, null)
        val tvContent = view.findViewById<TextView>(R.id.dialog_hrt_agree)!!
        val fullText = hostContext.getString(R.string.happy_return_terms_agree)
        val highlightText = hostContext.getString(R.string.happy_return_terms_agree_highlight)
        try {
            // 高亮协议文字，点击打开协议页面
            highlightNoUnderlineLink(tvContent, fullText, highlightText) {
                hostContext.openWebUrl(BaseURL.freightAgreementUrl())
            }
        } catch (e: Exception) {
            tvContent.text = fullText
        }
        ViewClickUtils.click(view.findViewById<TextView>(R.id.dialog_hrt_cancel)) {
            onResult(false)
            dismiss()
        }
        ViewClickUtils.click(view.findViewById<TextView>(R.id.dialog_hrt_confirm)) {
            onResult(true)
            dismiss()
        }
        // Back presses and outside taps cannot close the dialog, so onResult is reached only
        // through the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // show() runs before setContentView: the overridden show applies the window layout first,
        // then the content is placed into the already showing dialog.
        show()
        setContentView(view)
    }

    /**
     * Centres the window at full width and content height. The transparent background and zero
     * decor padding leave the look to the inflated layout.
     */
    override fun show() {
        val attrs = window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = attrs
        super.show()
    }
}
