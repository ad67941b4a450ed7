/*
 * Adapter for the last column: district rows checked by thirdListIndex, with no sublist below
 * them.
 */
package com.velmebex.express.address.addressdialog

import com.velmebex.configuration.api.data.NamedItemData

internal class DistrictAdapter : ItemListAdapter<NamedItemData>() {
    override fun getSelectedIndex(): Int {
        return thirdListIndex
    }

    override fun getSubListData(position: Int): Nothing? = null

}
