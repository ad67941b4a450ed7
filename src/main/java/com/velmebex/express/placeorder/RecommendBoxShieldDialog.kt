/*
 * Builds the box-shield recommendation dialog. onCreateDialog inflates the layout, throws if any
 * required view id is missing, and gathers the views into an AppIndexBinding. It then fills the
 * fee and message, makes the agreement text a link, and attaches RecommendBoxShieldClickListener
 * to confirm and cancel. Callers set feeText, feeAmount and callback before showing it. onStart
 * repeats the fee fill and sizes the window. Back presses and outside taps do not close it.
 */
package com.velmebex.express.placeorder

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.home.LinkClickableSpan
import com.velmebex.express.R
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.user.api.UserCacheService
import currency.formatCentsPlain
import databinding.AppIndexBinding
import entrypoint.resolveFromApplication
import app.imaging.ViewFinder
import org.jetbrains.anko.alert
class RecommendBoxShieldDialog : DialogFragment() {
    /**
     * Assigned in onCreateDialog; onStart reads it, and DialogFragment calls onCreateDialog before
     * onStart.
     */
    lateinit var binding: AppIndexBinding
    /**
     * The fee and message are replaced only when this is non-empty; feeAmount is formatted with
     * formatCentsPlain behind a ฿ sign.
     */
    var feeText: String? = null
    var feeAmount: Long = 0L
    var callback: PlaceOrderCallback? = null

    /**
     * Resolved when the dialog object is constructed, so ExpressApplication.instance must already
     * be non-null then.
     */
    val userCacheService: UserCacheService =
        resolveFromApplication(ExpressApplication.instance!!, ExpressEntryPointEleven::class.java).getUserCacheService()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_recommend_box_shield, null, false)
        // Each lookup throws a NullPointerException naming the missing resource. Three results are
        // not kept and serve only as presence checks.
        val cancelBoxShield = ViewFinder.findChildViewById(R.id.cancel_box_shield, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cancel_box_shield)}")
        val confirmBoxShield = ViewFinder.findChildViewById(R.id.confirm_box_shield, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.confirm_box_shield)}")
        ViewFinder.findChildViewById(R.id.for_you_recommend_box_shield, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.for_you_recommend_box_shield)}")
        val recommendBoxShieldFee = ViewFinder.findChildViewById(R.id.recommend_box_shield_fee, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recommend_box_shield_fee)}")
        ViewFinder.findChildViewById(R.id.recommend_box_shield_fee_name, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recommend_box_shield_fee_name)}")
        val recommendBoxShieldMsg = ViewFinder.findChildViewById(R.id.recommend_box_shield_msg, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recommend_box_shield_msg)}")
        val recommendBoxShieldMsgAgreement = ViewFinder.findChildViewById(R.id.recommend_box_shield_msg_agreement, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recommend_box_shield_msg_agreement)}")
        ViewFinder.findChildViewById(R.id.recommend_box_shield_msg_content_title, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recommend_box_shield_msg_content_title)}")
        val viewBt = ViewFinder.findChildViewById(R.id.view_bt, view) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_bt)}")
        val viewSplitCenter = ViewFinder.findChildViewById(R.id.view_split_center, view) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_split_center)}")

        binding = AppIndexBinding().apply {
            rootView = view as ConstraintLayout
            cancelButton = cancelBoxShield
            confirmButton = confirmBoxShield
            feeView = recommendBoxShieldFee
            msgView = recommendBoxShieldMsg
            agreementView = recommendBoxShieldMsgAgreement
            btnContainer = viewBt
            splitCenter = viewSplitCenter
        }

        // With null or empty feeText, the layout's own fee and message text stay.
        if (!TextUtils.isEmpty(feeText)) {
            (binding.feeView as TextView).text = "฿" + feeAmount.formatCentsPlain()
            (binding.msgView as TextView).text = feeText
        }

        // The link span covers the first occurrence of the agreement string in the combined text,
        // which is its suffix unless the prefix also contains it.
        val agreement = getString(R.string.buy_insure_appply_i_agree) + getString(R.string.opd_insure_agreement)
        val color = getString(R.string.opd_insure_agreement)

        (binding.agreementView as TextView).apply {
            text = SpannableString(agreement).apply {
                setSpan(
                    LinkClickableSpan(this@RecommendBoxShieldDialog, 1),
                    agreement.indexOf(color),
                    agreement.indexOf(color) + color.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            // An alpha of 00 makes the tap highlight transparent. LinkMovementMethod is what lets
            // taps reach LinkClickableSpan.
            highlightColor = Color.parseColor("#00FFFFFF")
            movementMethod = LinkMovementMethod.getInstance()
        }

        (binding.confirmButton as TextView).setOnClickListener(RecommendBoxShieldClickListener(this, 0))
        (binding.cancelButton as TextView).setOnClickListener(RecommendBoxShieldClickListener(this, 1))

        // RecommendBoxShieldAlertCallback configures the Anko alert builder, and the built dialog
        // is made non-cancelable.
        return requireActivity().alert(RecommendBoxShieldAlertCallback(this)).build().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        super.onStart()

        if (!TextUtils.isEmpty(feeText)) {
            (binding.feeView as TextView).text = "฿" + feeAmount.formatCentsPlain()
            (binding.msgView as TextView).text = feeText
        }

        // The window is given full width, wrap-content height, a transparent ColorDrawable(0) and
        // centred gravity. Assigning attributes back applies the gravity change.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawable(ColorDrawable(0))
            it.attributes.gravity = Gravity.CENTER
            it.attributes = it.attributes
        }
    }
}
