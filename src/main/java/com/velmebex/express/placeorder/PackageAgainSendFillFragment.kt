/*
 * Prefills the place-order form to send a parcel again and hands the saved order on to a delivery
 * screen. initData reads a PlaceOrder and an OrderListData from the arguments, copies the receiver
 * data into the inherited mPlaceOrder, mirrors it into the form views and then requests delivery
 * method, price and prompts. saveOrder checks the declared value for air transport, writes trimmed
 * form text back, adds the order to the activity-scoped RecentOrderViewModel and opens the
 * delivery fragment that matches the user type. Both back navigation and saving finish the
 * activity.
 */
package com.velmebex.express.placeorder

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.utils.ViewClickUtils
import config.ConfigManager
import app.component.parseToHundredths
import dagger.hilt.android.AndroidEntryPoint
import navigation.ActivityNavigator
import org.jetbrains.anko.support.v4.toast
@AndroidEntryPoint
class PackageAgainSendFillFragment : HiltPackageAgainSendFillFragment() {
    var placeOrder2: PlaceOrder? = null
    var orderData: OrderListData? = null
    /**
     * activityViewModels returns the instance scoped to the host activity, so other fragments of
     * that activity see the added order.
     */
    private val orderViewModel: RecentOrderViewModel by activityViewModels()

    override fun initListener() {
        super.initListener()
        ViewClickUtils.onClick(binding.fillTitle.back) { _mActivity.finish() }
    }

    override fun initData() {
        arguments?.run {
            // Each key is read only when present, and the cast throws if the stored object has
            // another type.
            if (getSerializable("package_data") != null) {
                placeOrder2 = getSerializable("package_data") as PlaceOrder
            }

            if (getSerializable("order_data") != null) {
                orderData = getSerializable("order_data") as OrderListData
            }
        }

        placeOrder2?.run {
            // Everything below runs only when the passed order has a receiver address; without one
            // the form stays empty and no price is requested.
            mReceiverAddressTableItem?.let {
                // The first positional argument is the fixed "TH" and the last three are empty
                // strings; the named fields are copied from the passed address.
                mPlaceOrder.mReceiverAddressTableItem = AddressTableItem(
                    "TH",
                    country_code = it.country_code,
                    province_name = it.province_name,
                    province_code = it.province_code,
                    city_name = it.city_name,
                    city_code = it.city_code,
                    district_name = it.district_name,
                    district_code = it.district_code,
                    postal_code = it.postal_code,
                    "",
                    "",
                    "",
                )
                mPlaceOrder.name = name
                mPlaceOrder.mDeliverAddressData = mDeliverAddressData
                mPlaceOrder.phone = phone
                mPlaceOrder.detail_address = detail_address
                mPlaceOrder.pno = pno
                // Applied only when order data was passed in the arguments.
                orderData?.let { mPlaceOrder.takeTypeAndWeightOf(it) }
                // The flag is reset to false whatever the earlier order had.
                mPlaceOrder.onTimeDeliveryFlag = false
                binding.receiverName.setText(name)
                binding.receiverMobile.setText(phone)
                // The address is shown as district, city, province and postal code, separated by
                // single spaces.
                binding.addressZoneSelector.tvName.text =
                    "${it.district_name} ${it.city_name} ${it.province_name} ${it.postal_code}"
                binding.receiverAddress.setText(detail_address)
                // These calls come after mPlaceOrder is filled, so they can work from the copied
                // receiver and type data.
                getDeliveryMethod()
                getPriceFee()
                getPrompt(listOf("APP_ORDER_UPDATE_3PL_DISABLE_COD_01", "APP_ORDER_UPDATE_3PL_DISABLE_COD_02"))
                getCallDstInfoPrompt()
            }
        }
    }

    override fun saveOrder() {
        hideSoftInput()
        val declared = binding.includeCogs.cogsDeclaredValue.text.toString()
        if (mPlaceOrder.airTransport) {
            // The toast fills its placeholder with the configured cogs_max_insure amount, and the
            // !! throws if that key returns null.
            if (declared.isInvalidAmount()) {
                toast(
                        getString(R.string.please_input_declared_value) + String.format(
                                getString(R.string.only_input_1_50000),
                                parseCodAmount(
                                        ConfigManager.getString(
                                                "cogs_max_insure"
                                        )!!
                                )
                        )
                )
                return
            }
        }

        // An insured declared value takes precedence over the typed amount
        if (mPlaceOrder.airTransport && declared.isInvalidAmount().not()) {
            // For example, an insure_declare_value of 120000 becomes cogs_amount 120000 and the
            // typed text is ignored; a null or 0 falls through to parseToHundredths(declared).
            if ((mPlaceOrder.insure_declare_value ?: 0L) > 0) {
                mPlaceOrder.cogs_amount = mPlaceOrder.insure_declare_value?.toInt() ?: 0
            } else {
                mPlaceOrder.cogs_amount = parseToHundredths(declared)
            }
        }

        mPlaceOrder.detail_address = binding.receiverAddress.text.toString().trim()
        mPlaceOrder.name = binding.receiverName.text.toString().trim()
        mPlaceOrder.phone = binding.receiverMobile.text.toString().trim()
        mPlaceOrder.save_enabled = binding.saveToBook.isChecked

        orderViewModel.addOrder(mPlaceOrder)
        // The two user checks are independent, so if both users exist, both delivery screens are
        // started.
        if (userCacheService.commonUser() != null) {
            ActivityNavigator.startActivity(
                requireActivity(),
                UserShellActivity::class.java,
                "fragment_class_name" to CUserDeliveryFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    putSerializable("place_order_data", mPlaceOrder)
                    putSerializable("order_data", orderData)
                }
            )
        }

        if (userCacheService.kaUser() != null) {
            ActivityNavigator.startActivity(
                requireActivity(),
                UserShellActivity::class.java,
                "fragment_class_name" to BUserDeliveryFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    putSerializable("place_order_data", mPlaceOrder)
                    putSerializable("order_data", orderData)
                }
            )
        }
        // The activity finishes after starting the next screen, so back does not return to this
        // form.
        _mActivity.finish()
    }

    override fun onBackPressedSupport(): Boolean {
        _mActivity.finish()
        return true
    }
}
