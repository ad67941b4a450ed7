/*
 * A centered dialog explaining the overdue fee fe, which the user cannot cancel with back or an
 * outside tap. Construction logs a view event and loads config, using the cached data or, failing
 * that, the bundled "asset_flm_v1.json". It takes the first "overdue_remind_contracts" item and
 * formats R.string.overdue_warn_tips with fe and that item's text. That text then becomes a
 * ClickableLinkSpan pointing at "redirect?code=<id>". The dialog shows itself at the end of init,
 * and _i_know is the close button this class wires.
 */
package com.velmebex.creditpay.dialog

import app.util3.AppUtils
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
import com.velmebex.creditpay.authentication.ClickableLinkSpan
import com.velmebex.express.R
import com.velmebex.creditpay.utils.ConfigurationUtil
import com.velmebex.utils.clickWithTrigger
import me.yokeyword.fragmentation.SupportActivity

class OverdueDialog(activity: SupportActivity, fe: Double) : Dialog(activity, R.style.credit_dialog) {

    val activity: Activity = activity

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_overdue_layout, null)
        val _contract = view.findViewById<TextView>(R.id._contract)
        val _i_know = view.findViewById<TextView>(R.id._i_know)

        AppUtils.logContentSelect("money_view","flm_myBillOverdue_feeInstruction")

        _i_know.clickWithTrigger(600L) {
            dismiss()
        }
        // Cached config takes priority; the asset file is read only when no cached data is
        // returned.
        var config = ConfigurationUtil.readConfigData()
        if (config == null){
            config = ConfigurationUtil.getFromAssets(ExpressApplication.instance!!, "asset_flm_v1.json")
        }
        // This needs a non-null list with at least one item, because only list[0] is used below.
        val list = ConfigurationUtil.getConfigItemListFromJson("overdue_remind_contracts", config)!!


        val url = String.format("redirect?code=%s", list[0].id)
        // fe fills the first format argument and the item's text the second, so the string
        // resource decides how the fee is printed.
        val format = String.format(activity.resources.getString(R.string.overdue_warn_tips), fe, list[0].text)
        val spannableText = SpannableString(format)
        val linkSpan = ClickableLinkSpan(1, this, url)
        // The span covers the first occurrence of the item's text. For example, "Terms" starting
        // at index 30 gives a span of 30 to 35. With INCLUSIVE_INCLUSIVE, text inserted at either
        // edge extends the span.
        spannableText.setSpan(linkSpan, format.indexOf(list[0].text), format.indexOf(list[0].text) + list[0].text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        _contract.text = spannableText
        // Without LinkMovementMethod, the TextView would not pass taps on to the span.
        _contract.movementMethod = LinkMovementMethod.getInstance()

        // The dialog is shown before its content view is set, as CallPhoneDialog also does.
        show()
        setContentView(view)
    }

    override fun show() {
        super.show()
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // setPadding takes raw pixels, so the 40 on each side is not scaled by screen density.
        window?.decorView?.setPadding(40, 0, 40, 0)
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
