/*
 * Receives results from the address-suggestion list and from the insurance pickers, and writes
 * them into the place-order fragment's order object (placOrder) and its service tabs. The data
 * passed in takes a different type per use: the list of suggestions for onItemSelected, the screen
 * that supplies title strings for onResult, and an OpdInsureData for onInsureToggled. A mismatched
 * type makes the cast in that method throw. Most insurance paths finish by calling
 * initInsuredAgreement, getPriceFee or both, so the agreement text and totals follow the new
 * state.
 */
package com.velmebex.express.placeorder

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.address.addressdialog.AddressRecommendListener
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.addrbooks.data.AddressSimpleInfoList
import com.velmebex.express.freight.FreightResultCallback
import com.velmebex.express.freight.InsuranceDialog
import com.velmebex.express.utils.convertToYuan
import com.velmebex.utils.ViewClickUtils
import com.velmebex.widget.services.ServicesTabLayout
import com.velmebex.widget.tabview.UserTabView
import config.ConfigManager
import app.component.formatCentsInt
import app.component.formatCentsLong
class PlaceOrderCallback(
    val fragment: BasePlaceOrderFragment,
    val data: Any?,
    val kind: Int,
) : FreightResultCallback,AddressRecommendListener{
    /**
     * With hasSet, the method replaces the receiver address with one built from the tapped
     * suggestion and refreshes the name line and detail input; without it, it only clears the
     * suggestion ids.
     */
    override fun onItemSelected(position: Int, hasSet: Boolean) {
        // position indexes straight into data, so data must be the same list the suggestion view
        // shows.
        val recommendAddressList = data as List<AddressSimpleInfoList>
        if (hasSet) {
            // Country and the English region names come from the current receiver item, empty or
            // null when there is none, so only the local names, codes and postal code change.
            val country_name = fragment.placOrder.mReceiverAddressTableItem?.country_name ?: ""
            val country_code = fragment.placOrder.mReceiverAddressTableItem?.country_code ?: ""
            val selectedAddr = recommendAddressList[position]
            val province_name = selectedAddr.province_name
            val province_code = selectedAddr.province_code
            val city_name = selectedAddr.city_name
            val city_code = selectedAddr.city_code
            val district_name = selectedAddr.district_name
            val district_code = selectedAddr.district_code
            val postal_code = selectedAddr.postal_code
            val province_en_name = fragment.placOrder.mReceiverAddressTableItem?.province_en_name
            val city_en_name = fragment.placOrder.mReceiverAddressTableItem?.city_en_name
            val district_en_name = fragment.placOrder.mReceiverAddressTableItem?.district_en_name
            fragment.placOrder.mReceiverAddressTableItem = AddressTableItem(
                country_name,
                country_code,
                province_name,
                province_code,
                city_name,
                city_code,
                district_name,
                district_code,
                postal_code,
                province_en_name,
                city_en_name,
                district_en_name
            )

            (fragment.binding.receiverTab as UserTabView).tvName.text = CommonHelper.concatStrings(
                fragment.placOrder.mReceiverAddressTableItem?.district_name ?: "", " ",
                fragment.placOrder.mReceiverAddressTableItem?.city_name ?: "", " ",
                fragment.placOrder.mReceiverAddressTableItem?.province_name ?: "",
            ).append(" " + (fragment.placOrder.mReceiverAddressTableItem?.postal_code ?: "")).toString()
            (fragment.binding.detailAddressInput as AppCompatEditText).setText(selectedAddr.detail_address)
            // addr_core_id ties the order to the chosen suggestion; the else branch clears it
            // together with request_id.
            fragment.placOrder.addr_core_id = selectedAddr.addr_core_id
        } else {
            fragment.placOrder.request_id = null
            fragment.placOrder.addr_core_id = null
        }
        // Reset on both branches, so the auto-fill state ends once the user has answered the
        // suggestion list.
        fragment.isAddressAutoFill = false
    }
    override fun onResult(
        insure_express_category: Int?,
        insured_value: Int?,
        declaredValue: Int?,
        other_article_description: String?,
        isNormal: Boolean
    ) {

        // kind 0 handles results from PackageProtectionFragment, any other kind from InsuranceDialog
        when(kind){
            0 -> {
                val placeOrderData = data as PackageProtectionFragment
                // In the isNormal case only the plain tip and title are shown; the order's
                // insurance fields are left unchanged.
                if (isNormal) {
                    fragment.getVisibilitySwitch()

                    (fragment.binding.flashCareTab as ServicesTabLayout).mServicesTitle.setText(placeOrderData.getString(R.string.flash_care_txt))
                    fragment.binding.bottomBar.setBottomSpace(130)
                    try {

                        // Uses the configured max_insure, falling back to 50000000 when it is
                        // empty. A non-numeric value throws, and the catch below then skips the
                        // tip text, button wiring and agreement setup.
                        var resultAmount = ConfigManager.getString("max_insure")
                        val resultAmountLong: Long
                        if (!TextUtils.isEmpty(resultAmount)) {
                            resultAmountLong = resultAmount!!.toLong()
                        } else {
                            resultAmountLong = 50000000
                        }

                        // convertToYuan converts the limit before it is formatted into the tip
                        // string.
                        val convertToYuan = convertToYuan(resultAmountLong)

                        fragment.binding.insureTip.visibility = View.VISIBLE

                        val tipFormat = placeOrderData.getString(R.string.flash_care_th_tips)
                        fragment.binding.insureTipText.setText(
                            String.format(tipFormat, convertToYuan)
                        )
                        ViewClickUtils.setThrottledClickListener(
                            fragment.binding.recommendButton,
                            600,
                            RecommendCallPriceListener(fragment),
                        )

                        fragment.initInsuredAgreement()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Stores the picked coverage on the order; declaredValue is widened to Long,
                    // and null stays null.
                    fragment.placOrder.insured = true
                    fragment.placOrder.insure_declare_value = declaredValue?.toLong()
                    fragment.placOrder.insure_amount = insured_value
                    fragment.placOrder.insureExpressCategory = insure_express_category
                    // Category 2 gets the plus title; any other value, including null, gets the
                    // standard title.
                    if (fragment.placOrder.insureExpressCategory != null && fragment.placOrder.insureExpressCategory == 2) {
                        (fragment.binding.flashCareTab as ServicesTabLayout).mServicesTitle.setText(placeOrderData.getString(R.string.flash_care_plus_txt))
                    } else {
                        (fragment.binding.flashCareTab as ServicesTabLayout).mServicesTitle.setText(placeOrderData.getString(R.string.flash_care_txt))
                    }

                    fragment.initInsuredAgreement()

                    fragment.binding.bottomBar.setBottomSpace(130)
                    (fragment.binding.flashCareTab as ServicesTabLayout).setCheck(true)

                    (fragment.binding.flashCareTab as ServicesTabLayout).showAmountWithUnit(
                        formatCentsInt(insured_value ?: 0),
                        formatCentsLong(fragment.placOrder.insure_declare_value ?: 0)
                    )

                    (fragment.binding.flashCareTab as ServicesTabLayout).declaredValueBox = declaredValue?.toLong() ?: 0

                    (fragment.binding.flashCareTab as ServicesTabLayout).insuranceValueBox = insured_value

                    // Dismisses the insurance dialog only while it is still added. Allowing state
                    // loss lets this run after the host's state has been saved.
                    if (fragment.insureDialog?.isAdded == true) {
                        fragment.insureDialog?.dismissAllowingStateLoss()
                    }
                }
            }

            else -> {
                val placeOrderData = data as InsuranceDialog

                // A non-zero insured value counts as a selection; null or 0 goes to the reset
                // branch below.
                if (null != insured_value && insured_value != 0) {
                    fragment.placOrder.insured = true
                    fragment.placOrder.insure_declare_value = declaredValue?.toLong()
                    fragment.placOrder.insure_amount = insured_value
                    fragment.placOrder.insureExpressCategory = insure_express_category

                    if (fragment.placOrder.insureExpressCategory != null && fragment.placOrder.insureExpressCategory == 2) {
                        (fragment.binding.flashCareTab as ServicesTabLayout).mServicesTitle.setText(placeOrderData.getString(R.string.flash_care_plus_txt))
                    } else {
                        (fragment.binding.flashCareTab as ServicesTabLayout).mServicesTitle.setText(placeOrderData.getString(R.string.flash_care_txt))
                    }
                    fragment.getVisibilitySwitch()
                    // The other-article description is stored only for categories 2 and 4; for
                    // other categories the earlier value stays.
                    if (insure_express_category in listOf(2, 4)) {
                        fragment.placOrder.otherArticleDesc = other_article_description
                    }

                    (fragment.binding.flashCareTab as ServicesTabLayout).declaredValueBox = declaredValue?.toLong()

                    (fragment.binding.flashCareTab as ServicesTabLayout).insuranceValueBox = insured_value

                    (fragment.binding.flashCareTab as ServicesTabLayout).setCheck(null != insured_value && insured_value != 0)

                    if (fragment.insureDialog?.isAdded == true) {
                        fragment.insureDialog?.dismissAllowingStateLoss()
                    }
                    if (0 != insured_value) {
                        (fragment.binding.flashCareTab as ServicesTabLayout).showAmountWithUnit(
                            formatCentsInt(insured_value),
                            formatCentsInt(declaredValue ?: 0)
                        )
                    } else {
                        (fragment.binding.flashCareTab as ServicesTabLayout).setAmount("")
                    }

                    fragment.getVisibilitySwitch()
                } else {
                    // An order already marked insured is unchecked only when no declared value is
                    // stored, while an uninsured order is always unchecked.
                    if (fragment.placOrder.insured) {
                        if ((fragment.placOrder.insure_declare_value ?: 0L) == 0L) {
                            (fragment.binding.flashCareTab as ServicesTabLayout).setCheck(false)
                        }
                    } else {
                        (fragment.binding.flashCareTab as ServicesTabLayout).setCheck(false)
                    }

                    (fragment.binding.flashCareTab as ServicesTabLayout).mServicesTitle.setText(placeOrderData.getString(R.string.flash_care_txt))
                    // The category is recorded even though no coverage was chosen.
                    fragment.placOrder.insureExpressCategory = insure_express_category

                    // When the material category forces insurance, the stored amounts are kept.
                    // Otherwise every insurance field on the order and the tab is zeroed and the
                    // amount text is cleared.
                    if (fragment.materialCategory?.force_insured_enabled != true) {
                        fragment.placOrder.insured = false
                        fragment.placOrder.insure_declare_value = 0
                        fragment.placOrder.insure_amount = 0
                        fragment.placOrder.otherArticleDesc = null

                        (fragment.binding.flashCareTab as ServicesTabLayout).declaredValueBox = 0
                        (fragment.binding.flashCareTab as ServicesTabLayout).insuranceValueBox = 0
                        (fragment.binding.flashCareTab as ServicesTabLayout).setCheck(false)

                        (fragment.binding.flashCareTab as ServicesTabLayout).setAmount("")

                    }
                }
                fragment.initInsuredAgreement()
                // The price is recalculated after either branch, so the fee reflects the new
                // insurance state.
                fragment.getPriceFee()

            }
        }
    }
    /**
     * Enabling turns on opd insurance and shows the amount from data, or 0 when data is null.
     * Disabling clears the tab, shows the shield hint and wires the re-box shield button with a
     * 600 ms throttle. Both paths recalculate the price.
     */
    fun onInsureToggled(enabled: Boolean) {
        if (enabled) {
            fragment.binding.bottomBar.setBottomSpace(130)
            fragment.placOrder.opd_insure_enabled = true
            (fragment.binding.insuranceTab as ServicesTabLayout).setCheck(true)
            (fragment.binding.insuranceTab as ServicesTabLayout).setAmount(
                formatCentsLong((data as OpdInsureData?)?.amount ?: 0)
            )
        } else {
            fragment.placOrder.opd_insure_enabled = false
            (fragment.binding.insuranceTab as ServicesTabLayout).setCheck(false)
            (fragment.binding.insuranceTab as ServicesTabLayout).setAmount("")
            // Visibility of the dependent views is refreshed only on the disable path; the enable
            // path only sets the bottom space and the tab.
            fragment.getVisibilitySwitch()

            fragment.binding.bottomBar.setBottomSpace(130)
            fragment.binding.bottomBar.setBottomSpace(130)
            fragment.binding.shieldHint.visibility = View.VISIBLE

            ViewClickUtils.setThrottledClickListener(
                fragment.binding.reBoxShieldButton,
                600,
                ReBoxShieldCallPriceListener(fragment),
            )

        }
        fragment.getPriceFee()
    }
}
