package com.velmebex.enterpriseuser.fill

import android.app.Dialog
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.deliver.Prompt
import com.velmebex.widget.speed.FreightTabLayout
import org.jetbrains.anko.alert

internal class PromptDataObserver(private val fragment: FillFragment) : (Int, String, List<Prompt>) -> Unit {

    override fun invoke(code: Int, msg: String, data: List<Prompt>) {
        // The messages of the first two bulky prompts are joined on separate lines and shown in
        // red on the bulky layout.
        val big = data.filter {
            it.type == "APP_ORDER_BULKY_01" || it.type == "APP_ORDER_BULKY_02"
        }
        if (big.isNotEmpty()) {
            fragment.view?.findViewById<FreightTabLayout>(R.id.big_deal_layout)!!.mTvInfoOne.text = big[0].message + "\n" + big[1].message
            fragment.view?.findViewById<FreightTabLayout>(R.id.big_deal_layout)!!.mTvInfoOne.visibility = View.VISIBLE
            fragment.view?.findViewById<FreightTabLayout>(R.id.big_deal_layout)!!.mTvInfoOne.setTextColor(Color.parseColor("#ff0000"))
        }

        // Every DST_ORDER message is collected, one per line. The info view is hidden when there
        // are none.
        val ss = StringBuffer()
        val special = data.filter {
            it.type == "DST_ORDER"
        }
        if (special.isNotEmpty()) {
            special.forEach {
                ss.append(it.message + "\n")
            }
        }
        if (!TextUtils.isEmpty(ss)) {
            fragment.view?.findViewById<TextView>(R.id.tv_special_info)!!.visibility = View.VISIBLE
            fragment.view?.findViewById<TextView>(R.id.tv_special_info)!!.text = ss.toString()
        } else {
            fragment.view?.findViewById<TextView>(R.id.tv_special_info)!!.visibility = View.GONE
        }
        val speed: List<Prompt> = data.filter {
            it.type == "APP_FRUIT_SEND_FILL_CALL_Y"
        }
        // The user must press confirm, because touching outside does not dismiss this alert.
        if (speed.isNotEmpty()) {
            (fragment.requireActivity().alert(SpeedCheckAlert(speed, fragment)).show() as Dialog?)?.apply {
                setCanceledOnTouchOutside(false)
            }
        }

        val failed: List<Prompt> = data.filter {
            it.type == "APP_FRUIT_SEND_FILL_CALL_N"
        }
        // Both alerts can open together if the response carries both call prompt types.
        if (failed.isNotEmpty()) {
            (fragment.requireActivity().alert(PromptConfirmDialog(failed, fragment)).show() as Dialog?)?.apply {
                setCanceledOnTouchOutside(false)
            }
        }
    }
}
