/*
 * Prefills the order form for sending a package again, then hands the filled order to a delivery
 * screen. placeOrderData reads a PlaceOrder and an OrderListData from the arguments, copies the
 * receiver details into the shared orderData and the input fields, then runs the price and
 * shipping checks. saveData validates the declared value, copies the edited fields back, stores
 * orderData through mViewModel and closes the host activity.
 */
package com.velmebex.express.placeorder

import android.os.Bundle

import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.utils.clickWithTrigger
import profile.AppProfileStore
import dagger.hilt.android.AndroidEntryPoint

import org.jetbrains.anko.support.v4.startActivity
import com.velmebex.widget.toast.userToast
import com.velmebex.enterpriseuser.utils.multiply

@AndroidEntryPoint
class BPackageAgainSendFillFragment : BaseFragment() {

    /**
     * Package to resend, read from the "package_data" argument; when it stays null no prefilling
     * happens.
     */
    private var placeOrder: PlaceOrder? = null

    /**
     * Order details from the "order_data" argument, passed unchanged to the delivery screen in
     * saveData.
     */
    private var orderListData: OrderListData? = null

    override fun initListener() {
        super.initListener()

        binding.fillTitle.back.clickWithTrigger {
            onBackPressedSupport()
        }
    }

    /**
     * Back finishes the whole host activity instead of popping the fragment; true marks the press
     * as handled.
     */
    override fun onBackPressedSupport(): Boolean {
        _mActivity.finish()
        return true
    }

    override fun placeOrderData() {
        arguments?.let {
            if (it.getSerializable("package_data") != null) {
                placeOrder = it.getSerializable("package_data") as PlaceOrder
            }
            // 重新寄件传递的包裹详情
            if (it.getSerializable("order_data") != null) {
                orderListData = it.getSerializable("order_data") as OrderListData
            }
        }
        //收寄件人数据
        placeOrder?.let {
            // Prefilling only runs when the package has a receiver address item; the new
            // AddressTableItem keeps its region names, codes and postal code, with the first
            // argument fixed to "TH" and the last three set to empty strings.
            it.mReceiverAddressTableItem?.let { items ->
                orderData.mReceiverAddressTableItem = AddressTableItem(
                    "TH",
                    items.country_code,
                    items.province_name,
                    items.province_code,
                    items.city_name,
                    items.city_code,
                    items.district_name,
                    items.district_code,
                    items.postal_code,
                    "",
                    "",
                    ""
                )
                orderData.name = it.name
                orderData.mDeliverAddressData = it.mDeliverAddressData
                orderData.phone = it.phone
                orderData.detail_address = it.detail_address
                orderData.pno = it.pno
                // On-time delivery is always cleared for a resend, whatever the source package
                // had.
                orderData.onTimeDeliveryFlag = false
                binding.receiverName.setText(it.name)
                binding.receiverMobile.setText(it.phone)
                binding.addressZoneSelector.tvName.setText(
                    "${items.district_name} ${items.city_name} ${items.province_name} ${items.postal_code}"
                )
                binding.receiverAddress.setText(it.detail_address)
                // These checks run after orderData is filled, so they see the copied receiver
                // data.
                checkAirTransport()
                getPriceFee()
                checkCod(
                    cods = listOf(
                        "APP_ORDER_UPDATE_3PL_DISABLE_COD_01",
                        "APP_ORDER_UPDATE_3PL_DISABLE_COD_02"
                    )
                )

                checkIsland()
            }
        }
    }

    override fun saveData() {
        hideSoftInput()
        val cogs = binding.includeCogs.cogsDeclaredValue.text.toString()
        // With air transport on, if CodAmountUtils.cogsValue returns true for the typed value, a
        // toast shows the allowed range built from the "cogs_max_insure" profile value and nothing
        // is saved.
        if (orderData.airTransport && CodAmountUtils.cogsValue(cogs)) {
            this.userToast(getString(R.string.please_input_declared_value) + String.format(
                    getString(R.string.only_input_1_50000),
                    CodAmountUtils.divideCod(
                        AppProfileStore.getCustomAppProfile("cogs_max_insure")!!
                    )
                )
            )
            return
        }
        if (orderData.airTransport && !CodAmountUtils.cogsValue(cogs)) {
            // A positive insure_declare_value wins over the typed text: 1500 gives cogs_amount
            // 1500, while null or 0 falls back to multiply(cogs).
            if ((orderData.insure_declare_value ?: 0L) > 0L) {
                orderData.cogs_amount = orderData.insure_declare_value?.toInt() ?: 0
            } else {
                orderData.cogs_amount = multiply(cogs)
            }
        }
        //保存收件人
        orderData.detail_address = binding.receiverAddress.text.toString().trim()
        orderData.name = binding.receiverName.text.toString().trim()
        orderData.phone = binding.receiverMobile.text.toString().trim()
        orderData.save_enabled = binding.saveToBook.isChecked
        mViewModel.addOrdersData(orderData)

        // Each of commonUser and kaUser that is non-null starts its own delivery screen with the
        // same bundle.
        getUserCacheService().commonUser()?.let {
            val bundle = Bundle()
            bundle.putSerializable("place_order_data", orderData)
            bundle.putSerializable("order_data", orderListData)
            startActivity<UserShellActivity>(
                "fragment_class_name" to CUserDeliveryFragment::class.java.canonicalName,
                "params" to bundle,
            )
        }
        getUserCacheService().kaUser()?.let {
            val bundle = Bundle()
            bundle.putSerializable("place_order_data", orderData)
            bundle.putSerializable("order_data", orderListData)
            startActivity<UserShellActivity>(
                "fragment_class_name" to BUserDeliveryFragment::class.java.canonicalName,
                "params" to bundle,
            )
        }
        // Closing the activity keeps this form from reappearing when the delivery screen returns.
        _mActivity.finish()
    }
}
