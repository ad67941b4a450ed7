/*
 * Reuses the province picker screen as the second step, listing the cities of the province passed
 * in the "province" argument. Tapping a city stamps it with the province name and returns it to
 * the caller as the "address_data" result. initAdapterData must run before any click, since the
 * click handler reads provinceItem.
 */
package com.velmebex.express.address

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.velmebex.configuration.api.data.AddressItemData
import com.velmebex.configuration.api.data.CityItemData
import com.velmebex.configuration.api.data.ProvinceItemData
import com.velmebex.express.R
import com.velmebex.express.address.adapter.AddressItemAdapter
import com.velmebex.widget.titlebar.TitleBar

class AddressCityFragment : AddressProvinceFragment() {
    private lateinit var provinceItem: ProvinceItemData
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<TitleBar>(R.id.titleBar).back.text = resources.getString(R.string.selectCity)
    }

    override fun initAdapterData() {

        // A missing or non-province argument throws here, because the cast is non-nullable.
        provinceItem = arguments?.getSerializable("province") as ProvinceItemData

        mAddressItemAdapter.updateData(provinceItem.cities)
    }

    override fun adapterItemClick() {
        mAddressItemAdapter.setOnItemClickListener(object : AddressItemAdapter.OnItemClickListener {
            // The adapter holds only this province's cities, so the item is cast to CityItemData
            // and carries the province name back with it.
            override fun <T : AddressItemData> onItemClick(item: T, view: View) {
                (item as CityItemData).province_name = provinceItem.name
                _mActivity.setResult(RESULT_OK, Intent().putExtra("address_data", item))
                _mActivity.finish()
            }
        })
    }
}
