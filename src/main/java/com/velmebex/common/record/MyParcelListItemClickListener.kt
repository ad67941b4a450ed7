/*
 * Turns item actions from the parcel list adapter into navigation for the owning
 * MyParcelListFragment. A row tap goes to the fragment's toParcelDetail. "Package again" rebuilds
 * a PlaceOrder from the order's sender and receiver fields and opens it inside UserShellActivity.
 * The two evaluation actions show dialog fragments on the activity's support fragment manager.
 * Every path except the row tap calls requireActivity, so the fragment must be attached when these
 * callbacks fire.
 */
package com.velmebex.common.record

import android.os.Bundle
import android.view.View

import com.velmebex.common.evaluate.DeliveryEvaluateFragment
import com.velmebex.common.evaluate.DisplayDeliveryEvaluateFragment
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.placeorder.PackageAgainSendFillFragment
import com.velmebex.express.placeorder.EditPlaceOrderFragment
import com.velmebex.express.placeorder.PlaceOrder
import com.velmebex.express.user.api.common.AddressData

import navigation.ActivityNavigator
class MyParcelListItemClickListener(private val fragment: MyParcelListFragment) :
    MyParcelListAdapter.OnItemClickListener {

    override fun onItemClick(item: OrderListData, view: View?) {
        fragment.toParcelDetail(item)
    }

    override fun packageAgain(item: OrderListData, position: Int) {
        // This is a precondition: when checkNotNullParameter returns false, nothing is built or
        // opened, and the order's fields below are read only after it passes.
        if (!item.checkNotNullParameter()) return
        item.let {
            // The arguments are positional, country through district as name then code, then the
            // postal code, so their order must follow AddressTableItem's constructor.
            val dstAddress = AddressTableItem(
                it.dst_country_name,
                it.dst_country_code,
                it.dst_province_name,
                it.dst_province_code,
                it.dst_city_name,
                it.dst_city_code,
                it.dst_district_name,
                it.dst_district_code,
                it.dst_postal_code
            )

            // src_phone fills both phone slots; the empty district name and the two false flags are
            // passed as fixed values.
            val srcAddress = AddressData(
                it.src_name,
                it.src_phone,
                it.src_phone,
                it.src_country_code,
                it.src_province_code,
                it.src_city_code,
                it.src_district_code,
                it.src_province_name,
                it.src_city_name,
                "",
                it.src_detail_address,
                it.src_postal_code,
                false,
                false
            )

            // dst_phone fills both phone and phone2, and the original pno travels as pno.
            val plOrder = PlaceOrder(
                mReceiverAddressTableItem = dstAddress,
                mDeliverAddressData = srcAddress,
                name = it.dst_name,
                phone = it.dst_phone,
                phone2 = it.dst_phone,
                detail_address = it.dst_detail_address,
                pno = item.pno,
            )

            // A non-null commonUser hosts EditPlaceOrderFragment, and otherwise
            // PackageAgainSendFillFragment. Both branches pass the same two extras: the rebuilt
            // order as package_data and the untouched list item as order_data.
            if (fragment.userCacheService.commonUser() != null) {
                // UserShellActivity is told which fragment to host by its canonical class name
                // under fragment_class_name, and the nested Bundle travels under params.
                ActivityNavigator.startActivity(
                    fragment.requireActivity(),
                    UserShellActivity::class.java,
                    "fragment_class_name" to EditPlaceOrderFragment::class.java.canonicalName,
                    "params" to Bundle().apply {
                        putSerializable("package_data", plOrder)
                        putSerializable("order_data", item)
                    }
                )
            } else {
                ActivityNavigator.startActivity(
                    fragment.requireActivity(),
                    UserShellActivity::class.java,
                    "fragment_class_name" to PackageAgainSendFillFragment::class.java.canonicalName,
                    "params" to Bundle().apply {
                        putSerializable("package_data", plOrder)
                        putSerializable("order_data", item)
                    }
                )
            }
        }
    }

    override fun seeEvaluate(itemData: OrderListData, position: Int) {
        // The read-only evaluation dialog is keyed by recent_pno, not pno, and receives the whole
        // list item. Unlike toEvaluate, it gets no arguments bundle and no callback.
        val dialogFragment = DisplayDeliveryEvaluateFragment().also {
            it.mOrderOrPnoKey = itemData.recent_pno
            it.orderListData = itemData

        }
        dialogFragment.show(
            fragment.requireActivity().supportFragmentManager, "dialog_fragment"
        )
    }

    override fun toEvaluate(itemData: OrderListData, position: Int, chooseStarNumber: Float) {
        val dialogFragment = DeliveryEvaluateFragment().also {
            // The arguments carry the star count already chosen on the row and the row position.
            // callBack is set to the fragment, which must therefore implement the dialog's
            // callback type.
            it.arguments = Bundle().also { bundle ->
                bundle.putString("submitKey", itemData.recent_pno)
                bundle.putFloat("chooseStarNumber", chooseStarNumber)
                bundle.putInt("position", position)
                bundle.putSerializable("OrderListData", itemData)
            }
            it.callBack = fragment
        }
        dialogFragment.show(
            fragment.requireActivity().supportFragmentManager, "dialog_fragment"
        )
    }
}
