package com.velmebex.common.adapter

import android.view.View
import com.velmebex.enterpriseuser.record.adapter.SearchHistoryAdapter
import com.velmebex.express.printer.ui.bluetooth.PrinterConnectAdapter
import com.youth.banner.adapter.BannerAdapter

/**
 * kind picks the branch in onClick, and owner must be the matching adapter type or the cast
 * throws.
 */
class AdapterClickListener(val position: Int, ordinal: Int, val owner: Any) :
    View.OnClickListener {

    val kind: Int = ordinal

    /**
     * This constructor fixes kind 1 for search history rows.
     */
    constructor(position: Int, controller: SearchHistoryAdapter) : this(position, 1, controller)

    override fun onClick(v: View?) {
        when (kind) {
            1 -> SearchHistoryAdapter.onItemClick(
                position,
                owner as SearchHistoryAdapter,
                v
            )

            0 ->  {
                val vh = owner as BannerPagerAdapter
                // With no banner items the lookup yields null, so pages built from resources
                // ignore clicks.
                val bannerItem = vh.bannerItems.takeIf { it.isNotEmpty() }?.get(position)
                if (bannerItem != null) vh.onItemClickListener?.invoke(bannerItem)
            }

            2 -> com.velmebex.express.address_lib.BaseAdapter.onItemClick(
                owner as com.velmebex.express.address_lib.BaseAdapter,
                position,
                v
            )

            3 -> {
                val vh = owner as PrinterConnectAdapter
                vh.listener?.invoke(vh.items[position])
            }

            else -> BannerAdapter.a(owner as BannerAdapter<*, *>, position, v)
        }
    }

}
