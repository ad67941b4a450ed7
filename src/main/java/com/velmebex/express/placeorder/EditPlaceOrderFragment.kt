/*
 * Prefills a place-order form from an earlier order and hands the edited order on to a delivery
 * screen. initData reads a PlaceOrder and an OrderListData from the arguments, copies the receiver
 * fields into the inherited mPlaceOrder and the form, then calls inherited loaders for delivery
 * method, fee and prompts. saveOrder reads the form back into mPlaceOrder, records it in the
 * activity-scoped RecentOrderViewModel, starts UserShellActivity with a delivery fragment chosen
 * by the cached user type, and finishes the host activity.
 */
package com.velmebex.express.placeorder

import app.component.parseToHundredths
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.utils.ViewClickUtils
import config.ConfigManager
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.support.v4.toast
import navigation.ActivityNavigator

/**
 * 再次寄件 编辑订单
 */
@AndroidEntryPoint
class EditPlaceOrderFragment : HiltSubBasePlaceOrderFragment() {

    /**
     * Read from the "package_data" argument; while it is null, initData fills nothing and starts
     * no lookups.
     */
    private var packageOrder: PlaceOrder? = null
    private var orderListData: OrderListData? = null
    /**
     * Scoped to the host activity, so other fragments in that activity share the orders added
     * here.
     */
    private val recentOrderViewModel: RecentOrderViewModel by activityViewModels()

    override fun initListener() {
        super.initListener()
        // The title-bar back closes the whole host activity, the same as onBackPressedSupport.
        ViewClickUtils.setDebouncedClickListener(binding.fillTitle.back) {
            _mActivity.finish()
        }
    }

    override fun initData() {
        arguments?.let {
            if (it.getSerializable("package_data") != null) {
                packageOrder = it.getSerializable("package_data") as PlaceOrder
            }
            if (it.getSerializable("order_data") !=null){
                orderListData = it.getSerializable("order_data") as OrderListData
            }
        }

        // The form is filled only when both the source order and its receiver address are
        // non-null. The new AddressTableItem keeps only the source's region and postal fields,
        // with the first argument fixed to "TH" and the last three left empty.
        packageOrder?.let { tmp ->
            tmp.mReceiverAddressTableItem?.let { receiverAddressTableItem ->
                mPlaceOrder.mReceiverAddressTableItem = AddressTableItem(
                    "TH",
                    receiverAddressTableItem.country_code,
                    receiverAddressTableItem.province_name,
                    receiverAddressTableItem.province_code,
                    receiverAddressTableItem.city_name,
                    receiverAddressTableItem.city_code,
                    receiverAddressTableItem.district_name,
                    receiverAddressTableItem.district_code,
                    receiverAddressTableItem.postal_code,
                    "",
                    "",
                    ""
                )
                mPlaceOrder.name = tmp.name
                mPlaceOrder.mDeliverAddressData = tmp.mDeliverAddressData
                mPlaceOrder.phone = tmp.phone
                mPlaceOrder.detail_address = tmp.detail_address
                mPlaceOrder.pno = tmp.pno
                // Type and weight are copied only when order_data was given; on-time delivery is
                // always switched off for the copy.
                orderListData?.let { mPlaceOrder.takeTypeAndWeightOf(it) }
                mPlaceOrder.onTimeDeliveryFlag = false

                binding.receiverName.setText(tmp.name)
                binding.receiverMobile.setText(tmp.phone)
                // The zone label joins district, city, province and postal code with spaces, e.g.
                // district A, city B, province C and postal code 10110 give "A B C 10110".
                binding.addressZoneSelector.tvName.text =
                    "${receiverAddressTableItem.district_name} ${receiverAddressTableItem.city_name} ${receiverAddressTableItem.province_name} ${receiverAddressTableItem.postal_code}"
                binding.receiverAddress.setText(tmp.detail_address)

                // These inherited loads run only after mPlaceOrder already holds the copied
                // receiver and type fields.
                getDeliveryMethod()
                getPriceFee()

                val prompt = mutableListOf<String>()
                prompt.add("APP_ORDER_UPDATE_3PL_DISABLE_COD_01")
                prompt.add("APP_ORDER_UPDATE_3PL_DISABLE_COD_02")
                getPrompt(prompt)

                getCallDstInfoPrompt()
            }
        }
    }

    override fun saveOrder() {
        hideSoftInput()
        val declaredAmount = binding.includeCogs.cogsDeclaredValue.text.toString()
        // Declared value is checked only for air transport; for other orders cogs_amount is left
        // as it was.
        if (mPlaceOrder.airTransport &&
            PlaceOrderUtils.isInvalidAmount(declaredAmount)
        ) {
            // The message appends the allowed maximum taken from the cogs_max_insure config; if
            // that config value is missing, the !! throws before any toast is shown.
            toast(
                getString(R.string.please_input_declared_value) +
                        String.format(
                            getString(R.string.only_input_1_50000),
                            PlaceOrderUtils.parseCodAmount(ConfigManager.getString("cogs_max_insure")!!)
                        )
            )
            return
        } else if (mPlaceOrder.airTransport &&
            !PlaceOrderUtils.isInvalidAmount(declaredAmount)
        ) {
            // A positive insure_declare_value wins over the typed text, e.g. 250 stores 250 and
            // ignores the field; otherwise the text goes through parseToHundredths.
            val insureDeclaredValue = mPlaceOrder.insure_declare_value
            if (insureDeclaredValue != null && insureDeclaredValue > 0)
                mPlaceOrder.cogs_amount = insureDeclaredValue.toInt()
            else
                mPlaceOrder.cogs_amount = parseToHundredths(declaredAmount)
        }
        // Form fields are read back trimmed, overwriting the values copied in initData, and the
        // order is recorded before navigation starts.
        mPlaceOrder.detail_address = binding.receiverAddress.text.toString().trim()
        mPlaceOrder.name = binding.receiverName.text.toString().trim()
        mPlaceOrder.phone = binding.receiverMobile.text.toString().trim()
        mPlaceOrder.save_enabled = binding.saveToBook.isChecked
        recentOrderViewModel.addOrder(mPlaceOrder)

        // Each user check starts its own screen with the same bundle; when neither user is cached,
        // nothing starts and the activity just finishes.
        if (userCacheService.commonUser() != null) {
            ActivityNavigator.startActivity(
                requireActivity(),
                UserShellActivity::class.java,
                arrayOf(
                    Pair("fragment_class_name",
                        CUserDeliveryFragment::class.java.canonicalName),
                    Pair("params", Bundle().apply {
                        putSerializable("place_order_data", mPlaceOrder)
                        putSerializable("order_data", orderListData)
                    })
                )
            )
        }
        if (userCacheService.kaUser() != null) {
            ActivityNavigator.startActivity(
                requireActivity(),
                UserShellActivity::class.java,
                arrayOf(
                    Pair("fragment_class_name",
                        BUserDeliveryFragment::class.java.canonicalName),
                    Pair("params", Bundle().apply {
                        putSerializable("place_order_data", mPlaceOrder)
                        putSerializable("order_data", orderListData)
                    })
                )
            )
        }
        _mActivity.finish()
    }

    override fun onBackPressedSupport(): Boolean {
        _mActivity.finish()
        return true
    }
}
