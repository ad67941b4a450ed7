/*
 * Dispatches a click by kind. For 0 it hands the banner item at position to the owning
 * BannerPagerAdapter's listener, and for 3 it hands the printer at position to the
 * PrinterConnectAdapter's listener. Any other kind does nothing.
 */
package com.velmebex.common.adapter

import android.view.View
import com.velmebex.express.printer.ui.bluetooth.PrinterConnectAdapter
import com.velmebex.express.printer.receiver.BluetoothPrinter

class AdapterClickListener(val position: Int, ordinal: Int, val owner: Any) :
    View.OnClickListener {

    val kind: Int = ordinal

    override fun onClick(v: View?) {
        when (kind) {
            0 ->  {
                val vh = owner as BannerPagerAdapter
                // If there are no banner items the lookup yields null, so the click is dropped.
                val bannerItem = vh.bannerItems.takeIf { it.isNotEmpty() }?.get(position)
                if (bannerItem != null) vh.onItemClickListener?.invoke(bannerItem)
            }

            3 -> {
                val vh = owner as PrinterConnectAdapter
                vh.listener?.invoke(vh.items!![position] as BluetoothPrinter)
            }
        }
    }

}
