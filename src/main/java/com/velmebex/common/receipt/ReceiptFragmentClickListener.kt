/*
 * Handles clicks for ElectronicReceiptFragment: mode 0 finishes the activity, and any other mode
 * runs onSwitchTab if set.
 */
package com.velmebex.common.receipt

import android.view.View

class ReceiptFragmentClickListener(val fragment: ElectronicReceiptFragment, val mode : Int):View.OnClickListener{
    override fun onClick(v: View) {
        when(mode){
            0 -> {
                fragment.finishActivity()
            }
            else -> {
                // A null onSwitchTab makes the click do nothing.
                fragment.onSwitchTab?.invoke()
            }
        }
    }


}
