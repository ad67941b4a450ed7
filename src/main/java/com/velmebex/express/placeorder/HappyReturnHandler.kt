/*
 * Keeps the first result item with activity_name add_service_recommend on the fragment, then uses
 * its show conditions to set up the insured and OPD insure service tabs. process() sets the
 * visibility of both tabs and their container. It also clears the order's insure fields when the
 * server doesn't support insurance or the type id is 11. promptDialog() may then open a one-time
 * promotion, either a package protection dialog or an OPD insure request. getPriceFee runs last on
 * both paths, so pricing sees the state written here.
 */
package com.velmebex.express.placeorder

import android.view.View
import com.velmebex.widget.services.ServicesTabLayout
import org.jetbrains.anko.alert

class HappyReturnHandler(private val fragment: BasePlaceOrderFragment) :
    (Int, String, List<HappyReturnItems>) -> Unit {

    override fun invoke(code: Int, msg: String, result: List<HappyReturnItems>) {
        // Reset first, so an empty or unmatched result leaves no item from an earlier response.
        fragment.happyReturnItems = null
        val items = result.filter { happyReturnItems ->
            happyReturnItems.activity_name == "add_service_recommend"
        }
        if (items.isNotEmpty()) {
            fragment.happyReturnItems = items[0]
        }

        fun happyReturnPrice(data: HappyReturnItems?) {
            // With no recommended item, tab changes are skipped and only the price is refreshed.
            data ?: let {
                fragment.getPriceFee()
                return
            }

            fun process() {
                val restrictInsured: Boolean =
                    fragment.materialCategory?.restrict_insured ?: false
                val id: Long? = fragment.placeOrder.mTypeData?.id
                // judge is true only when the material category restricts insurance and the type
                // id is 0, 3 or 11; for example, restrict_insured true with id 3 gives true, and
                // with id 5 gives false.
                val judge: Boolean = restrictInsured && listOf(0L, 3L, 11L).contains(id)

                if (data.show_condition.support_insured == true) {
                    // Type id 11 hides the insured tab even when the server supports insurance.
                    if (fragment.placeOrder.mTypeData?.id == 11L || judge) {
                        (fragment.binding.insuredService as ServicesTabLayout).visibility = View.GONE
                    } else {
                        (fragment.binding.insuredService as ServicesTabLayout).visibility = View.VISIBLE
                    }
                } else {
                    (fragment.binding.insuredService as ServicesTabLayout).visibility = View.GONE
                }
                // Settlement type 2 overrides the checks above and hides the tab.
                if (fragment.placeOrder.settlement_type == 2) {
                    (fragment.binding.insuredService as ServicesTabLayout).visibility = View.GONE
                }

                if (data.show_condition.support_opd_insure == true) {
                    (fragment.binding.opdInsureService as ServicesTabLayout).visibility = View.VISIBLE
                } else {
                    (fragment.binding.opdInsureService as ServicesTabLayout).visibility = View.GONE
                }
                if (fragment.placeOrder.settlement_type == 2) {
                    (fragment.binding.opdInsureService as ServicesTabLayout).visibility = View.GONE
                }

                // Container visibility follows the two tabs, so it has to be computed after both
                // settlement overrides.
                if ((fragment.binding.insuredService as ServicesTabLayout).visibility == View.VISIBLE
                    || (fragment.binding.opdInsureService as ServicesTabLayout).visibility == View.VISIBLE
                ) {
                    fragment.binding.servicesContainer.visibility = View.VISIBLE
                } else {
                    fragment.binding.servicesContainer.visibility = View.GONE
                }

                // This reset does not depend on judge or on settlement type, which only change
                // visibility.
                if (data.show_condition.support_insured != true || fragment.placeOrder.mTypeData?.id == 11L) {
                    // The alert appears only when an insurance the user chose is being dropped
                    // because the type id is 11.
                    if (fragment.placeOrder.insured && fragment.placeOrder.mTypeData?.id == 11L) {
                        fragment.requireActivity().alert(LashCareAlertHandler(fragment)).show()
                    }
                    fragment.placeOrder.insured = false
                    fragment.placeOrder.insure_declare_value = 0
                    fragment.placeOrder.insure_amount = 0
                    fragment.placeOrder.support_insured = false
                    (fragment.binding.insuredService as ServicesTabLayout).setCheck(false)
                    (fragment.binding.insuredService as ServicesTabLayout).declaredValue = 0
                    (fragment.binding.insuredService as ServicesTabLayout).insuranceValue = 0
                    // Nothing is reset here when the fragment holds no insure dialog.
                    fragment.insureDialog?.reset()
                    (fragment.binding.insuredService as ServicesTabLayout).setAmount("")
                }

                // OPD insure state is cleared whenever the server doesn't support it, regardless
                // of type id.
                if (data.show_condition.support_opd_insure != true) {
                    fragment.placeOrder.support_opd_insure = false
                    fragment.placeOrder.opd_insure_enabled = false
                    (fragment.binding.opdInsureService as ServicesTabLayout).setCheck(false)
                    (fragment.binding.opdInsureService as ServicesTabLayout).setAmount("")
                }

                fragment.binding.callPriceTip.visibility = View.GONE
                fragment.binding.recommendTip.visibility = View.GONE
            }

            process()

            fun promptDialog() {
                // Each branch sets showPromotionDialog to false before prompting, so the promotion
                // shows at most once until something sets it true again.
                if (fragment.showPromotionDialog) {
                    when (data.show_condition.recommend_type) {
                        // Type 1 offers package protection only when the insured tab is unchecked
                        // and the type id isn't 11; because process() ran first, a tab it just
                        // unchecked counts as unchecked.
                        1 -> {
                            if (!(fragment.binding.insuredService as ServicesTabLayout).isServicesChecked()
                                && fragment.placeOrder.mTypeData?.id != 11L
                            ) {
                                fragment.showPromotionDialog = false
                                val insuranceParamsData = InsuranceParamsData()
                                insuranceParamsData.mTypeData = fragment.placeOrder.mTypeData
                                insuranceParamsData.mWeightValue = fragment.placeOrder.mWeightValue
                                insuranceParamsData.mLength = fragment.placeOrder.mLength
                                insuranceParamsData.mWidth = fragment.placeOrder.mWidth
                                insuranceParamsData.mHeight = fragment.placeOrder.mHeight
                                insuranceParamsData.mTypeData = fragment.placeOrder.mTypeData
                                val str = (fragment.binding.codAmountInput).text.toString()
                                // The COD amount is passed only when the text passes the long
                                // range check; otherwise cod_enabled is false and cod_amount is
                                // left unset here.
                                if (PlaceOrderUtils.isWithinLongRange(str)) {
                                    insuranceParamsData.cod_amount = PlaceOrderUtils.parseCentsClamped(str)
                                    insuranceParamsData.cod_enabled = true
                                } else {
                                    insuranceParamsData.cod_enabled = false
                                }
                                insuranceParamsData.settlement_type = fragment.placeOrder.settlement_type
                                insuranceParamsData.insureCustomerChannelCategory = 1

                                PackageProtectionFragment().apply {
                                    this.callback = PlaceOrderCallback(fragment, this, 0)
                                    setInsureData(null, null, null, insuranceParamsData)
                                    this.packageProtectionText = data.prompt_message
                                }.show(fragment.childFragmentManager, "dialog_fragment")
                            }
                        }

                        // Type 2 requests OPD insure data instead of opening a dialog, and keeps
                        // the prompt text in lastCopiedText.
                        2 -> {
                            if (!(fragment.binding.opdInsureService as ServicesTabLayout).isServicesChecked()) {
                                fragment.showPromotionDialog = false
                                fragment.lastCopiedText = data.prompt_message
                                // Weight is scaled by 1000 and rounded, for example 1.005 gives
                                // 1005.
                                fragment.placeOrderViewModel.opdInsure(
                                    OpdInsureBody(
                                        Math.round(fragment.placeOrder.mWeightValue * 1000)
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Any dialog or request is started before the price refresh, which runs whichever
            // branch was taken.
            promptDialog()
            fragment.getPriceFee()
        }

        // The stored item may be null, and the null path above handles that case.
        happyReturnPrice(fragment.happyReturnItems)

    }
}
