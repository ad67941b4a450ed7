/*
 * A centered consent dialog that cannot be canceled by back or an outside tap. It loads config
 * from the cached copy or, failing that, the asset copy, and takes the first two
 * "credit_granting_contracts" items. It formats R.string.love_user with their texts and covers
 * each text with an AgreementSpan that opens "redirect?code=<id>" and dismisses this dialog.
 * Declining calls finishAffinity on the activity. Agreeing only calls callback?.onAgree() and does
 * not dismiss here. init never calls show(), so the caller has to.
 */
package com.velmebex.creditpay.dialog

import android.app.Activity
import android.app.Dialog
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import app.credit.util.CreditConfigLoader as ConfigLoader
import com.velmebex.utils.clickWithTrigger

class PrivacyDialog(activity: Activity, val callback: PrivacyCallback?) : Dialog(activity, R.style.credit_dialog){

    /**
     * AgreementSpan reads this field for its link color and to start the page intent.
     */
    val activity: Activity? = activity

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_layout, null)
        val _privacyContent = view.findViewById<TextView>(R.id._privacy_content)
        val _privacyOpposition = view.findViewById<TextView>(R.id._privacy_opposition)
        val _privacyAgree = view.findViewById<TextView>(R.id._privacy_agree)
        var config = ConfigLoader.readCachedConfig()
        if (config == null){
            config = ConfigLoader.readAssetConfig(ExpressApplication.instance!!)
        }
        // config!! throws if neither source returned data, and the list must hold at least two
        // items because indices 0 and 1 are read.
        val list = ConfigLoader.buildConfigItems("credit_granting_contracts", config!!)!!


        val text = list[0].text
        val agreementUrl = list[0].id
        // For example, id "A1" gives "redirect?code=A1", which AgreementSpan appends to the
        // "credit_web" host.
        val url = String.format("redirect?code=%s", agreementUrl)

        val loveText = list[1].text
        val loveUrl = list[1].id
        val loveRedirectUrl = String.format("redirect?code=%s", loveUrl)

        val str = activity.resources.getString(R.string.love_user)

        val format = String.format(str, text, loveText)

        if (_privacyContent != null) {
            val spannableText = SpannableString(format)
            val agreementSpan = AgreementSpan(this, url, 0)
            // Each span starts at the first occurrence of its text, so two identical titles would
            // place both spans over the same range.
            spannableText.setSpan(agreementSpan, format.indexOf(text), format.indexOf(text) + text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            val loveSpan = AgreementSpan(this, loveRedirectUrl, 1)
            spannableText.setSpan(loveSpan, format.indexOf(loveText), format.indexOf(loveText) + loveText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            _privacyContent.text = spannableText
        }
        _privacyContent?.movementMethod = LinkMovementMethod.getInstance()

        _privacyOpposition?.let {
            it.clickWithTrigger(600L) {
                // finishAffinity finishes this activity and the activities below it in the task
                // that share its affinity.
                activity.finishAffinity()
            }
        }

        _privacyAgree?.let { it.clickWithTrigger(600L) {
            callback?.onAgree()
        } }

        // Content is set without showing; show() below applies the layout when the caller displays
        // the dialog.
        setContentView(view)
    }

    override fun show() {
        super.show()
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The 40 on each side is in raw pixels, not density-scaled units.
        window?.decorView?.setPadding(40, 0, 40, 0)
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
