/*
 * On confirm, ticks the speed freight tab and disables the checkboxes of both the speed and big
 * deal tabs, so the user can no longer toggle them.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface
import com.velmebex.express.R
import com.velmebex.widget.speed.FreightTabLayout

internal class SpeedCheckConfirmListener(private val fragment: BaseFillFragment) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        // Each lookup throws if the fragment has no view or lacks that tab.
        fragment.view?.findViewById<FreightTabLayout>(R.id.v_fragment_fill_speed)!!.setCheck(true)
        fragment.view?.findViewById<FreightTabLayout>(R.id.big_deal_layout)!!.mCheckBox.isEnabled = false
        fragment.view?.findViewById<FreightTabLayout>(R.id.v_fragment_fill_speed)!!.mCheckBox.isEnabled = false
    }
}
