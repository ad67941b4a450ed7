/*
 * First-column adapter for provinces, checked by firstListIndex. Its source data is read from
 * ConfigurationReader's configCountryData instead of the rows it holds, and each province's cities
 * form its sublist.
 */
package com.velmebex.express.address.addressdialog

import com.velmebex.configuration.ConfigurationReader
import com.velmebex.configuration.api.data.CityItemData
import com.velmebex.configuration.api.data.ProvinceItemData

internal open class ProvinceAdapter : ItemListAdapter<ProvinceItemData>() {

    override fun getSelectedIndex(): Int {
        return firstListIndex
    }

    override fun getListSourceData(): List<ProvinceItemData> {
        return ConfigurationReader.instance().configCountryData
    }

    override fun getSubListData(position: Int): ArrayList<CityItemData>? {
        return dataList[position].cities
    }

}
