/*
 * A clickable text span that PrivacyDialog places over each agreement title in its consent text.
 * It draws the text in R.color.color_1989FA. A tap builds the "credit_web" page address for the
 * current server mode with url appended, opens it through the dialog's activity, then dismisses
 * the dialog. Spans of type 0 also log an analytics event before opening; type 1 spans do not, and
 * the two types otherwise behave the same.
 */
package com.velmebex.creditpay.dialog

import app.util3.AppUtils
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.velmebex.express.R
import android.content.Intent
import android.net.Uri
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.core.BaseURL

class AgreementSpan(val dialog: PrivacyDialog, val url: String, val type: Int) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        when(type){
            0 -> {
                super.updateDrawState(ds)
                // Both branches set the same color. The !! depends on PrivacyDialog having set its
                // activity, which it does from a non-null constructor argument.
                ds.color = dialog.activity!!.resources.getColor(R.color.color_1989FA)
            }
            else -> {
                super.updateDrawState(ds)
                ds.color = dialog.activity!!.resources.getColor(R.color.color_1989FA)
            }
        }
    }

    override fun onClick(widget: View) {
        when(type){
            0 -> {
                AppUtils.logContentSelect("money_click", "flm_home_privacy_Contract")

                dialog.activity?.let {
                    // The host address is turned into a format pattern by appending "%s", so url
                    // follows it directly. For example, host H and url "redirect?code=7" give
                    // "Hredirect?code=7".
                    val urlFormat = BaseURL.webHostUrl(ExpressApplication.getServerMode(), "credit_web") + "%s"
                    val format = String.format(urlFormat, url)
                    it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(format)))
                }
                // Dismissal happens even when activity is null, so the dialog closes without
                // opening anything.
                dialog.dismiss()
            }
            else -> {
                dialog.activity?.let {
                    val urlFormat = BaseURL.webHostUrl(ExpressApplication.getServerMode(), "credit_web") + "%s"
                    val format = String.format(urlFormat, url)
                    it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(format)))
                }
                dialog.dismiss()
            }
        }
    }

}
