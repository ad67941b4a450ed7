/*
 * Handles the failure branch of the back-side OCR result by showing one of two alerts on the
 * fragment's activity. Code 200009 logs flm_verification_occupied and shows the server's message
 * with only an i_know button. Any other code logs flm_verification_failToParse and shows
 * photo_failed_parsed with re_upload and cancel buttons from ParseFailAlertBuilder.
 */
package com.velmebex.creditpay.authentication

import android.content.Context
import com.velmebex.express.R
import org.jetbrains.anko.alert
import app.util3.AppUtils.logContentSelect

internal class OcrErrorCallback(private val fragment: FirstStepFragment) :
    Function2<Int, String?, Unit> {
    override fun invoke(code: Int, message: String?) {
        // 200009: the server reports the ID card as already occupied
        if (code == 200009) {
            // The null-context check skips logging and the alert when the fragment is detached,
            // where requireActivity would throw.
            if (fragment.context != null) {
                logContentSelect("money_view", "flm_verification_occupied")
                // A null message becomes an empty string, so the alert still shows, with no text.
                fragment.requireActivity().alert(message.orEmpty(), null, OccupiedAlertBuilder).show()
            }
        } else {
            val context: Context? = fragment.context
            if (context != null) {
                logContentSelect("money_view", "flm_verification_failToParse")
                fragment.requireActivity()
                    .alert(
                        context.getString(R.string.photo_failed_parsed),
                        null,
                        ParseFailAlertBuilder(fragment)
                    )
                    .show()
            }
        }
    }
}
