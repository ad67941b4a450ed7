/*
 * Adapter for the city column: its checked row follows secondListIndex, and a city's sublist is
 * its districts.
 */
package com.velmebex.express.address.addressdialog

import com.velmebex.configuration.api.data.CityItemData
import com.velmebex.configuration.api.data.DistrictData

internal class CityAdapter : ItemListAdapter<CityItemData>() {
    override fun getSelectedIndex(): Int {
        return secondListIndex
    }

    override fun getSubListData(position: Int): ArrayList<DistrictData>? {
        return dataList[position].districts
    }

}
