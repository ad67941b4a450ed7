/*
 * Shows the message of the first prompt whose type is APP_SEND_FILL_CALL_DST_INFO in the
 * fragment's info text, or hides that text when no such prompt came back.
 */
package com.velmebex.express.placeorder

import android.view.View
import com.velmebex.express.deliver.Prompt

class FillCallDstInfoHandler(private val fragment: BasePlaceOrderFragment) :
    (Int, String?, List<Prompt>) -> Unit {

    override fun invoke(code: Int, msg: String?, result: List<Prompt>) {
        val list = result.filter { it.type == "APP_SEND_FILL_CALL_DST_INFO" }
        if (list.isNotEmpty()) {
            fragment.binding.infoMsg.visibility = View.VISIBLE
            fragment.binding.infoMsg.text = list[0].message
        } else {
            fragment.binding.infoMsg.visibility = View.GONE
        }
    }
}
