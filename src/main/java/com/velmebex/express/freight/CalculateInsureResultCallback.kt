/*
 * Applies a calculated insurance price to the dialog. It builds the option list and hands it to
 * the adapter. It then picks the selected category and amount, refreshes the enabled state and
 * shows the agreement. Category 2 is listed first and is the default choice when it carries an
 * amount. An empty list hides the options and shows a toast that the category is unsupported.
 */
package com.velmebex.express.freight

import android.text.TextUtils
import android.view.View
import com.velmebex.express.R
import com.velmebex.express.placeorder.InsureExpressCategory
import com.velmebex.express.rate.data.NewInsurePrice
import com.velmebex.widget.toast.userToast

class CalculateInsureResultCallback(
    private val insuranceDialog: InsuranceDialog
) : (Int, String, NewInsurePrice?) -> Unit {

    override fun invoke(code: Int, msg: String, price: NewInsurePrice?) {
        // A result that arrives after the declared value was cleared or the dialog closed is
        // dropped, and no request id is checked here.
        if (TextUtils.isEmpty(insuranceDialog.binding.fcdEdit.text.toString()) ||
            insuranceDialog.dialog?.isShowing != true
        ) {
            return
        }

        val oldPriceList = price?.items ?: emptyList()
        // items_display decides which categories are shown; when it is missing or empty, items is
        // used instead.
        val newPriceList = price?.items_display?.takeIf { it.isNotEmpty() } ?: oldPriceList

        // A priced entry from items replaces its display entry, and a display-only category 2 gets
        // the default tips text. For example, display [1, 2] with items [1] gives [2 with tips, 1]
        // after sorting.
        val mergedList = newPriceList.map { newItem ->
            val oldItem = oldPriceList.firstOrNull {
                it.insure_express_category == newItem.insure_express_category
            }
            when {
                oldItem != null -> oldItem
                newItem.insure_express_category == 2 ->
                    newItem.copy(
                        desProtect = insuranceDialog.getString(R.string.flashcare_plus_list_default_tips)
                    )
                else -> newItem
            }
        }.sortedWith(
            // entries of category 2 come first
            compareBy { if (it.insure_express_category == 2) 0 else 1 }
        )

        insuranceDialog.insuranceAdapter?.updateData(mergedList)

        if (mergedList.isNotEmpty()) {
            insuranceDialog.binding.insuranceTypes.text =
                insuranceDialog.getString(R.string.new_insurance_types)
            insuranceDialog.binding.insuranceTypes.visibility = View.VISIBLE

            // With a single option there is nothing to choose, so it is selected and its amount
            // and category are stored directly.
            if (mergedList.size == 1) {
                val v = mergedList[0]
                insuranceDialog.insuranceAdapter?.setCurrentInsureDeclareValue(v.insure_express_category)
                insuranceDialog.mInsuranceValue = v.amount
                insuranceDialog.mInsureExpressCategory = v.insure_express_category
            } else {
                // A default category in the params counts as no preference, so the fallbacks below
                // apply.
                if (insuranceDialog.mParams?.insureExpressCategory == InsureExpressCategory.getInsure_Express_Category_DEFAULT()) {
                    insuranceDialog.mParams?.insureExpressCategory = null
                }
                // This is true both when category 2 is absent and when its amount is null; then
                // the preference, or category 1, is selected.
                if (mergedList.firstOrNull { it.insure_express_category == 2 }?.amount == null) {
                    insuranceDialog.insuranceAdapter?.setCurrentInsureDeclareValue(
                        insuranceDialog.mParams?.insureExpressCategory ?: 1
                    )
                    // If no entry matches the chosen category, the stored value and category stay
                    // as they were.
                    mergedList.firstOrNull {
                        it.insure_express_category == (insuranceDialog.mParams?.insureExpressCategory
                            ?: 1)
                    }?.let {
                        insuranceDialog.mInsuranceValue = it.amount
                        insuranceDialog.mInsureExpressCategory = it.insure_express_category
                    }
                } else {
                    insuranceDialog.insuranceAdapter?.setCurrentInsureDeclareValue(
                        insuranceDialog.mParams?.insureExpressCategory ?: 2
                    )
                    // Without a preference, category 2's own entry supplies the amount.
                    if (insuranceDialog.mParams?.insureExpressCategory == null) {
                        mergedList.firstOrNull { it.insure_express_category == 2 }?.let {
                            insuranceDialog.mInsuranceValue = it.amount
                            insuranceDialog.mInsureExpressCategory = it.insure_express_category
                        }
                    } else {
                        mergedList.firstOrNull {
                            it.insure_express_category == insuranceDialog.mParams?.insureExpressCategory
                        }?.let {
                            insuranceDialog.mInsuranceValue = it.amount
                            insuranceDialog.mInsureExpressCategory = it.insure_express_category
                        }
                    }
                }
            }

            // This runs after selection so that the enabled state and the agreement reflect the
            // chosen category.
            insuranceDialog.refreshEnable()
            insuranceDialog.binding.checkLayout.visibility = View.VISIBLE
            insuranceDialog.showAgreement(insuranceDialog.mInsureExpressCategory)
        } else {
            insuranceDialog.binding.insuranceTypes.visibility = View.INVISIBLE
            insuranceDialog.userToast(insuranceDialog.getString(R.string.current_article_category_not_support_flash_care_please_cancel)
            )
        }
    }
}
