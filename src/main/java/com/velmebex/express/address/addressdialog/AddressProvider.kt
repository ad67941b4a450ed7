/*
 * Callback-style source for the three address levels: provinces, then cities by province id, then
 * districts by city id, each list delivered through AddressReceiver.send instead of returned.
 */
package com.velmebex.express.address.addressdialog

import com.velmebex.configuration.api.data.CityItemData
import com.velmebex.configuration.api.data.DistrictData
import com.velmebex.configuration.api.data.ProvinceItemData

interface AddressProvider {
    fun provideProvinces(addressReceiver: AddressReceiver<ProvinceItemData>)
    fun provideCitiesWith(provinceId:String, addressReceiver: AddressReceiver<CityItemData>)
    fun provideCountiesWith(cityId:String, addressReceiver: AddressReceiver<DistrictData>)

    interface AddressReceiver<T> {
        fun send(data: ArrayList<T>)
    }
}
