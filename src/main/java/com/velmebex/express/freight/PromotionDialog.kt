package com.velmebex.express.freight

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.velmebex.common.CommonHelper
import com.velmebex.express.R


import com.velmebex.express.biz.speed.ServicePromotionData

/**
 * Bottom-anchored promotion dialog. Set the visibility flags, promotion and currency strings
 * before showing, since onViewCreated reads them once.
 */
class PromotionDialog : DialogFragment() {
    var speedVisible: Boolean = false
    var freightVisible: Boolean = false
    var insuranceVisible: Boolean = false
    var opdVisible: Boolean = false
    var promotion: ServicePromotionData? = null
    var currencySymbol: String? = null
    var currencyText: String? = null
    var onConfirm: ((Boolean?, Boolean?, Boolean?, Boolean?) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so the root's XML layout params are ignored; onStart sizes
        // the window instead.
        return inflater.inflate(R.layout.dialog_promition, null)
    }

    override fun onStart() {
        super.onStart()
        // The window is sized on each start: full width, content height, with the default window
        // background removed.
        dialog?.takeIf { it.window != null }?.apply {
            // 设置弹窗从底部弹出
            val window: Window? = this.window
            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            // window.attributes is read, given bottom gravity and assigned back so the window
            // applies the change.
            var layoutParams: WindowManager.LayoutParams? = null
            if (window != null) {
                layoutParams = window.attributes
            }
            layoutParams?.apply {
                gravity = Gravity.BOTTOM
            }
            window?.attributes = layoutParams
            // 设置点击外部不消失
            isCancelable = false
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.dialog_promotion_cancel).apply {
            setOnClickListener(PromotionClickListener(this@PromotionDialog, 1))
        }
        view.findViewById<TextView>(R.id.dialog_promotion_purchase).apply {
            setOnClickListener(PromotionPurchaseClickListener(this@PromotionDialog, view))
        }
        // Only strategies named "currency" are read, and unknown content names are skipped. Speed
        // and OPD messages are format patterns filled with the currency symbol and text (two
        // arguments, empty if null); insurance and freight messages are set as plain text.
        promotion?.strategy_list?.forEach { item1 ->
            when (item1.strategy_name) {
                "currency" -> {
                    item1.factor_list?.forEach { item2 ->
                        item2.content_list?.forEach { item3 ->
                            when (item3.content_name) {
                                "speed" -> {
                                    item3.message?.apply {
                                        CommonHelper.setFormattedText(
                                            arrayOf<Any?>(
                                                currencySymbol ?: "",
                                                currencyText ?: ""
                                            ), 2,
                                            this,
                                            view.findViewById(R.id.dialog_promotion_speed)
                                        )
                                    }
                                }
                                "opd_insure" -> {
                                    item3.message?.apply {
                                        CommonHelper.setFormattedText(
                                            arrayOf<Any?>(
                                                currencySymbol ?: "",
                                                currencyText ?: ""
                                            ), 2,
                                            this,
                                            view.findViewById(R.id.dialog_promotion_opd)
                                        )
                                    }
                                }
                                "declare_insure" -> {
                                    view.findViewById<TextView>(R.id.dialog_promotion_insurance)
                                        .apply {
                                            text = item3.message ?: ""
                                        }
                                }
                                "freight_insure" -> {
                                    view.findViewById<TextView>(R.id.dialog_promotion_freight)
                                        .apply {
                                            text = item3.message ?: ""
                                        }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Texts are filled whatever the flags say; each flag only reveals its text, tag and check
        // box, which otherwise keep their layout visibility. Only the insurance check box gets a
        // change listener.
        if (insuranceVisible) {
            view.findViewById<TextView>(R.id.dialog_promotion_insurance).apply {
                visibility = View.VISIBLE
            }
            view.findViewById<TextView>(R.id.dialog_promotion_insurance_tb).apply {
                visibility = View.VISIBLE
            }
            view.findViewById<CheckBox>(R.id.dialog_promotion_insurance_check).apply {
                visibility = View.VISIBLE
                setOnCheckedChangeListener(FreightCheckedChangeListener())
            }
        }
        if (freightVisible) {
            view.findViewById<TextView>(R.id.dialog_promotion_freight).apply {
                visibility = View.VISIBLE
            }
            view.findViewById<TextView>(R.id.dialog_promotion_freight_tb).apply {
                visibility = View.VISIBLE
            }
            view.findViewById<CheckBox>(R.id.dialog_promotion_freight_check).apply {
                visibility = View.VISIBLE
            }
        }
        if (speedVisible) {
            view.findViewById<TextView>(R.id.dialog_promotion_speed).apply {
                visibility = View.VISIBLE
            }
            view.findViewById<TextView>(R.id.dialog_promotion_speed_tb).apply {
                visibility = View.VISIBLE
            }
            view.findViewById<CheckBox>(R.id.dialog_promotion_speed_check).apply {
                visibility = View.VISIBLE
            }
        }
        if (opdVisible) {
            view.findViewById<TextView>(R.id.dialog_promotion_opd).apply {
                visibility = View.VISIBLE
            }
            view.findViewById<TextView>(R.id.dialog_promotion_opd_tb).apply {
                visibility = View.VISIBLE
            }
            view.findViewById<CheckBox>(R.id.dialog_promotion_opd_check).apply {
                visibility = View.VISIBLE
            }
        }
    }
}
