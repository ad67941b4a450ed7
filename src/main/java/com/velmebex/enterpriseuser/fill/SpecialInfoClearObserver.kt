/*
 * Hides the special info text on the fill fragment each time it is invoked, whatever code and
 * message arrive.
 */
package com.velmebex.enterpriseuser.fill

import android.view.View
import android.widget.TextView
import com.velmebex.express.R

internal class SpecialInfoClearObserver(private val fragment: FillFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        fragment.view?.findViewById<TextView>(R.id.tv_special_info)!!.visibility = View.GONE
    }
}
