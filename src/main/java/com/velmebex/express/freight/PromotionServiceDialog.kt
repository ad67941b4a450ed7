/*
 * Shows a bottom-anchored dialog offering up to four optional services: insurance, freight, speed
 * and opd. setKeyData stores the promotion data and the show flags, and onViewCreated reads them
 * once to fill the row texts and show the flagged rows, so setKeyData has to run before the view
 * is created. A purchase tap reads the checkboxes of the shown rows and passes their states to
 * mPurchaseCallback, with null for rows that are not shown.
 */
package com.velmebex.express.freight

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.velmebex.express.R
import com.velmebex.express.biz.speed.ServicePromotionData

class PromotionServiceDialog:DialogFragment() {

    /**
     * These flags decide which rows are made visible and which checkbox states are reported; a row
     * that is not shown reports null, not false.
     */
    private var mIsShowInsurance = false
    private var mIsShowFreight = false
    private var mIsShowSpeed = false
    private var mIsShowOpd = false
    /**
     * These fill the two format slots of the speed and opd messages; null becomes an empty string.
     */
    private var mSpeedDeliveryTime: String? = null
    private var mCutTime: String? = null
    private var mServicePromotionData: ServicePromotionData? = null
    /**
     * Set by the host; it is invoked on every purchase tap, even when nothing is checked, so it
     * can see empty selections while the dialog stays open.
     */
    var mPurchaseCallback: ((checkInsurance: Boolean?,checkFreight:Boolean?,checkSpeed:Boolean?,checkOpd:Boolean?) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            val window: Window? = dialog.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            val windowParams = window?.attributes
            windowParams?.gravity = Gravity.BOTTOM
            window?.attributes = windowParams
            // Back presses and outside taps do not close it; only the cancel button or a purchase
            // with a choice dismisses it from inside the dialog.
            isCancelable = false
            dialog.setCanceledOnTouchOutside(false)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent drops the root layout params from the XML, so the width and
        // height come from the window layout set in onStart.
        return inflater.inflate(R.layout.dialog_promition, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.dialog_promotion_cancel).setOnClickListener {
            this@PromotionServiceDialog.dismiss()
        }

        requireView().findViewById<TextView>(R.id.dialog_promotion_purchase).setOnClickListener {
            // For example, with insurance and speed shown and only speed ticked, the callback gets
            // (false, null, true, null) and the dialog closes.
            var checkInsurance: Boolean? = if (mIsShowInsurance) requireView().findViewById<CheckBox>(R.id.dialog_promotion_insurance_check).isChecked else null
            var checkFreight:Boolean? = if (mIsShowFreight) requireView().findViewById<CheckBox>(R.id.dialog_promotion_freight_check).isChecked else null
            var checkSpeed:Boolean? = if (mIsShowSpeed) requireView().findViewById<CheckBox>(R.id.dialog_promotion_speed_check).isChecked else null
            var checkOpd:Boolean? = if (mIsShowOpd) requireView().findViewById<CheckBox>(R.id.dialog_promotion_opd_check).isChecked else null
            mPurchaseCallback?.invoke(checkInsurance,checkFreight,checkSpeed,checkOpd)
            // Close only when at least one service was chosen
            if (checkInsurance == true || checkFreight == true || checkSpeed == true || checkOpd == true) {
                dismiss()
            }
        }

        // Only strategy items named "currency" are read, and each content name picks the row it
        // fills; a later match for the same row overwrites an earlier one, and unknown names are
        // ignored.
        mServicePromotionData?.strategy_list?.forEach {strategyItem ->
            if (strategyItem?.strategy_name == "currency") {
                strategyItem?.factor_list?.forEach {factorItem ->
                    factorItem?.content_list?.forEach {contentItem ->
                        when (contentItem?.content_name) {
                            "speed" -> {
                                contentItem?.message?.let {
                                    // The message is used as a format string: its first slot gets
                                    // the speed delivery time and its second gets the cut time.
                                    requireView().findViewById<TextView>(R.id.dialog_promotion_speed).text = String.format(it,mSpeedDeliveryTime ?: "",mCutTime ?: "")
                                }
                            }
                            "opd_insure" -> {
                                contentItem?.message?.let {
                                    requireView().findViewById<TextView>(R.id.dialog_promotion_opd).text = String.format(it,mSpeedDeliveryTime ?: "",mCutTime ?: "")
                                }
                            }
                            "freight_insure" -> {
                                // Freight and declare messages are shown as they are, with no
                                // formatting.
                                requireView().findViewById<TextView>(R.id.dialog_promotion_freight).text = contentItem?.message ?: ""
                            }
                            "declare_insure" -> {
                                requireView().findViewById<TextView>(R.id.dialog_promotion_insurance).text = contentItem?.message ?: ""
                            }
                        }
                    }
                }
            }
        }

        // Visibility is only ever set to VISIBLE here, so unflagged rows keep whatever visibility
        // the layout gives them.
        if (mIsShowInsurance) {
            requireView().findViewById<TextView>(R.id.dialog_promotion_insurance).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.dialog_promotion_insurance_tb).visibility = View.VISIBLE
            requireView().findViewById<CheckBox>(R.id.dialog_promotion_insurance_check).visibility = View.VISIBLE

            requireView().findViewById<CheckBox>(R.id.dialog_promotion_insurance_check).setOnCheckedChangeListener { buttonView, isChecked ->

            }
        }

        if (mIsShowFreight) {
            requireView().findViewById<TextView>(R.id.dialog_promotion_freight).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.dialog_promotion_freight_tb).visibility = View.VISIBLE
            requireView().findViewById<CheckBox>(R.id.dialog_promotion_freight_check).visibility = View.VISIBLE
        }

        if (mIsShowSpeed) {
            requireView().findViewById<TextView>(R.id.dialog_promotion_speed).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.dialog_promotion_speed_tb).visibility = View.VISIBLE
            requireView().findViewById<CheckBox>(R.id.dialog_promotion_speed_check).visibility = View.VISIBLE
        }

        if (mIsShowOpd) {
            requireView().findViewById<TextView>(R.id.dialog_promotion_opd).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.dialog_promotion_opd_tb).visibility = View.VISIBLE
            requireView().findViewById<CheckBox>(R.id.dialog_promotion_opd_check).visibility = View.VISIBLE
        }
    }


    /**
     * Only stores values and never touches views, so calling it after the view exists changes
     * which states a purchase reports but not the texts or the visible rows.
     */
    fun setKeyData(data: ServicePromotionData,isShowInsurance: Boolean,isShowFreight:Boolean,isShowSpeed:Boolean,speedDeliveryTime:String?,cutTime:String?,isShowOpd:Boolean) {
        mServicePromotionData = data

        mIsShowInsurance = isShowInsurance
        mIsShowFreight = isShowFreight
        mIsShowSpeed = isShowSpeed
        mSpeedDeliveryTime = speedDeliveryTime
        mCutTime = cutTime
        mIsShowOpd = isShowOpd
    }

}
