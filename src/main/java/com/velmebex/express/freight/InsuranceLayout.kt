/*
 * Renders an insurance row and decides, on each click, whether to open insurance selection
 * directly or through an InsuranceDialog. updateInsurance stores the price and declared value only
 * when the declared value is nonzero; otherwise it clears both and resets the dialog.
 * checkBeneficiary later passes these stored values to the dialog. The cached common user takes
 * priority over the KA user, and the profile's beneficiary_enabled flag picks the path. A single
 * dialog, created at init and kept in apply, is reused on every click.
 */
package com.velmebex.express.freight

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.component.formatCentsInt
import config.ConfigManager
import dagger.hilt.android.EntryPointAccessors
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.R
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.convertToYuan
import me.yokeyword.fragmentation.SupportActivity

class InsuranceLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This is resolved on first use, so ExpressApplication.instance must be set by the time
     * checkBeneficiary first runs.
     */
    private val mUserCacheService: UserCacheService by lazy {
        EntryPointAccessors.fromApplication(ExpressApplication.instance!!, ExpressEntryPointEleven::class.java).userCacheService()
    }

    private var declaredValue: Int? = null
    private var insurancePrice: Int? = null
    var mItemName: String? = null
    var mOpenInsurance: FreightSelectCallback? = null
    var mFeeChange: FreightErrorCallback? = null
    var apply: InsuranceDialog? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.insurance_layout, this, true)
        val dialog = InsuranceDialog()
        apply = dialog
        findViewById<View>(R.id._insurance_layout).setOnClickListener(::onPromotionClick)
        val maxInsure = ConfigManager.getString("max_insure")
        val maxInsureAmt =
            if (TextUtils.isEmpty(maxInsure)) 50000000L else maxInsure!!.toLong()
        val maxInsureYuan = convertToYuan(maxInsureAmt)
        val tips = context.getString(R.string.insured_infos)
        // The tip string receives two format arguments in order: the baht sign, then the converted
        // maximum.
        val feeTips = String.format(tips, "฿", maxInsureYuan)
        findViewById<TextView>(R.id.fee_tips_detail)?.apply {
            text = feeTips
        }
    }

    // The dialog is only needed when beneficiaries are explicitly disabled; otherwise insurance opens directly
    fun checkBeneficiary() {
        val user = mUserCacheService.commonUser()
        val kaUser = mUserCacheService.kaUser()
        if (user != null) {
            // Any value other than false, including a missing profile or flag, opens insurance
            // directly with type "2".
            if (user.profile?.beneficiary_enabled != false) {
                mOpenInsurance?.onSelect("2", null)
            } else {
                // Showing is skipped when the dialog is already added, but the stored data below
                // is pushed in either case.
                if (apply?.isAdded != true) {
                    showDialogFragment()
                }
                apply?.setInsureData(
                    insuranceType = insurancePrice,
                    amount = declaredValue,
                    itemName = mItemName,
                    insuranceParams = null
                )
            }
        } else {
            // If no KA user is cached either, the safe-call chain yields null, which is not false,
            // so onSelect("1", null) runs.
            if (kaUser?.profile?.beneficiary_enabled != false) {
                mOpenInsurance?.onSelect("1", kaUser?.profile?.authentication_type)
            } else {
                if (apply?.isAdded != true) {
                    showDialogFragment()
                }
                apply?.setInsureData(
                    insuranceType = insurancePrice,
                    amount = declaredValue,
                    itemName = mItemName,
                    insuranceParams = null
                )
            }
        }
    }

    private fun onPromotionClick(v: View) {
        checkBeneficiary()
    }

    private fun showDialogFragment() {
        // Nothing is shown when the current activity is not a SupportActivity or has no fragment
        // manager.
        val activity = ExpressApplication.instance!!.currentActivity as? SupportActivity
            activity?.supportFragmentManager?.let {
                apply?.show(it, "dialog_fragment")
            }
    }

    @SuppressLint("SetTextI18n")
    fun updateInsurance(insurancePrice: Int?, declaredValue: Int?, itemName: String?) {
        this.mItemName = itemName
        // Null and zero both count as no declared value, e.g. insurancePrice 500 with
        // declaredValue 0 hides the explanation and clears the stored price.
        if (declaredValue != null && declaredValue != 0) {
            findViewById<TextView>(R.id._explain_price).text =
                context.getString(R.string.declared_value) + declaredValue.formatCentsInt()
            findViewById<TextView>(R.id._insurance_price).text =
                (insurancePrice ?: 0).formatCentsInt()
            findViewById<TextView>(R.id._explain_price).visibility = VISIBLE
            this.insurancePrice = insurancePrice
            this.declaredValue = declaredValue
        } else {
            findViewById<TextView>(R.id._explain_price).visibility = GONE
            findViewById<TextView>(R.id._insurance_price).text = ""
            this.insurancePrice = null
            this.declaredValue = null
            apply?.reset()
        }
    }

    fun getDeclaredValue() = declaredValue

    /**
     * True only after updateInsurance has stored a nonzero declared value.
     */
    fun getIsEnable(): Boolean = declaredValue != null && declaredValue != 0

    fun setOnChangeListener(feeChange: FreightErrorCallback) {
        mFeeChange = feeChange
    }

    fun setOpenInsuranceListener(openInsurance: FreightSelectCallback) {
        mOpenInsurance = openInsurance
    }
}
