/*
 * Routes two batch-screen events to screens hosted in UserShellActivity, which receives the class
 * name of the fragment to show and a bundle of its arguments. Picking a freight option opens
 * AddInsuranceFragment with the amount. Tapping a batch row opens BatchDetailFragment for a
 * result, carrying the row, its position and the owning BatchFragment's source region codes and
 * restriction data.
 */
package com.velmebex.express.order.batch

import android.os.Bundle

import com.velmebex.common.CommonHelper
import com.velmebex.express.adapter.BaseAdapter.OnItemClickListener
import com.velmebex.common.restrict.SndRestrictBiz
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.configuration.data.BatchCompData
import com.velmebex.express.freight.FreightSelectCallback
import com.velmebex.express.order.AddInsuranceFragment
import navigation.ActivityNavigator
class BatchActionHandler(val fragment: BatchFragment) : OnItemClickListener<BatchCompData>, FreightSelectCallback {

    override fun onSelect(amount: String, kaType: Int?) {
        ActivityNavigator.startActivity(fragment.requireActivity(), UserShellActivity::class.java,
            arrayOf<Pair<String, Any?>>(
                "fragment_class_name" to AddInsuranceFragment::class.java.getCanonicalName(),
                "params" to CommonHelper.createBundle("amount", amount).apply {
                    // kaType is put only when non-null, so in that case the receiver finds no
                    // "kaType" key at all rather than a default value.
                    kaType?.let { putInt("kaType", it) }
                }))
    }

    override fun onItemClick(item: BatchCompData, i: Int) {
        val data = item as BatchCompData
        val name = BatchDetailFragment::class.java.getCanonicalName()
        val bundle = Bundle()
        bundle.putSerializable("address_data", data)
        bundle.putString("title", fragment.getResources().getString(R.string.edit_consignee_information))
        bundle.putInt("101", i)
        bundle.putString("key_src_province_code", fragment.provinceCode)
        bundle.putString("key_src_city_code", fragment.cityCode)
        bundle.putString("key_src_district_code", fragment.districtCode)
        bundle.putString("key_src_postalCode", fragment.postalCode)
        bundle.putSerializable("key_restrict_data", fragment.mRestrictBiz.mData)
        // Started for a result with request code 100, so the answer is delivered to
        // BatchFragment's onActivityResult, not to this handler.
        fragment.startActivityForResult(
            ActivityNavigator.createIntent(
                fragment.requireActivity(),
                UserShellActivity::class.java,
                arrayOf<Pair<String, Any?>>(
                    "fragment_class_name" to name,
                    "params" to bundle
                )
            ), 100
        )
    }
}
