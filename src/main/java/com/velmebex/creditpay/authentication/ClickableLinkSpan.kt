package com.velmebex.creditpay.authentication

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.core.BaseURL

/**
 * A contract link in a credit pay text: a tap opens path on the credit web host of the current
 * environment. type names the text it sits in (1: the overdue notice).
 */
class ClickableLinkSpan(private val type: Int, private val host: Any, private val path: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = BaseURL.webHostUrl(ExpressApplication.getServerMode(), "credit_web") + path
        widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
