package com.velmebex.common.invoice

import android.text.TextUtils
import android.view.View
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.invoice.data.model.InvoiceRiseDetail
import kotlin.jvm.internal.Lambda

/**
 * Copies an InvoiceRiseDetail into the edit form. Both branches set companyAddress and
 * personAddress to identical items, so the company and personal address fields always start out
 * the same.
 */
internal class ObserveFourthSuccess(
    private val fragment: EditInvoiceFragment
) : Lambda<Unit>(3), (Int, String, InvoiceRiseDetail) -> Unit {
    override fun invoke(
        p1: Int,
        p2: String,
        result: InvoiceRiseDetail
    ) {
        // TextUtils.isEmpty is also true for null, so after this step city_name is never null for
        // the text and items below.
        if (TextUtils.isEmpty(result.city_name)) {
            result.city_name = ""
        }
        fragment.binding.apply {
            email.mEdit.setText(result.email)
            defaultTitle.setChecked(result.default_title)
            // Fails early if the switch has not been set up yet
            fragment.visibilitySwitch

            // Both title sub-groups start hidden whatever the type. Only the outer company and
            // personal groups are toggled below.
            companyTitleGroup.visibility = View.GONE
            personalTitleGroup.visibility = View.GONE
            // Only invoice_title_type 1 fills the company form. Any other value, including 0 or an
            // unknown code, is treated as personal.
            if (result.invoice_title_type == 1) {
                companyGroup.visibility = View.VISIBLE
                personalGroup.visibility = View.GONE
                companyName.mEdit.setText(result.name)
                // The parts are tab-separated, smallest unit first, e.g.
                // "DistrictA\tCityB\tProvinceC".
                companyAddressView.tvName.text = "${result.district_name}\t${result.city_name ?: ""}\t${result.province_name}"
                companyAddressView.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                companyPostalCode.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                companyPostalCode.tvName.text = result.postal_code
                companyDetailAddress.setText(result.detail_address)
                companyTaxNo.mEdit.setText(result.company_tax_no)
                companyPhone.mEdit.setText(result.phone)
                // Only company_type 1 hides the subsidiary number. Any other value shows and fills
                // it.
                if (result.company_type == 1) {
                    companySubsidiaryNo.visibility = View.GONE
                }
                else {
                    companySubsidiaryNo.visibility = View.VISIBLE
                    companySubsidiaryNo.mEdit.setText(result.company_subsidiary_no)
                }

                // A null country_code falls back to "TH". Both items receive the same values.
                fragment.companyAddress = AddressTableItem(
                    "",
                    result.country_code ?: "TH",
                    result.province_name,
                    result.province_code,
                    result.city_name ?: "",
                    result.city_code,
                    result.district_name,
                    result.district_code,
                    result.postal_code
                )
                fragment.personAddress = AddressTableItem(
                    "",
                    result.country_code ?: "TH",
                    result.province_name,
                    result.province_code,
                    result.city_name ?: "",
                    result.city_code,
                    result.district_name,
                    result.district_code,
                    result.postal_code
                )

                // The personal address, postal code and phone are filled from the same data. The
                // personal name and identity number keep whatever they held before.
                personAddressView.tvName.text = "${result.district_name}\t${result.city_name ?: ""}\t${result.province_name}"
                personAddressView.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                personPostalCode.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                personPostalCode.tvName.text = result.postal_code
                personDetailAddress.setText(result.detail_address)
                personPhone.mEdit.setText(result.phone)
            }
            else {
                // The company name, tax number and subsidiary number are not set here. Only the
                // company address, postal code and phone mirror the personal data.
                companyGroup.visibility = View.GONE
                personalGroup.visibility = View.VISIBLE
                personName.mEdit.setText(result.name)
                personDetailAddress.setText(result.detail_address)
                personIdentityNo.mEdit.setText(result.personal_identity_no)
                personPhone.mEdit.setText(result.phone)
                personAddressView.tvName.text = "${result.district_name}\t${result.city_name ?: ""}\t${result.province_name}"
                personAddressView.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                personPostalCode.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                personPostalCode.tvName.text = result.postal_code

                fragment.companyAddress = AddressTableItem(
                    "",
                    result.country_code ?: "TH",
                    result.province_name,
                    result.province_code,
                    result.city_name ?: "",
                    result.city_code,
                    result.district_name,
                    result.district_code,
                    result.postal_code
                )
                fragment.personAddress = AddressTableItem(
                    "",
                    result.country_code ?: "TH",
                    result.province_name,
                    result.province_code,
                    result.city_name ?: "",
                    result.city_code,
                    result.district_name,
                    result.district_code,
                    result.postal_code
                )

                companyAddressView.tvName.text = "${result.district_name}\t${result.city_name}\t${result.province_name}"
                companyAddressView.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                companyPostalCode.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                companyPostalCode.tvName.text = result.postal_code
                companyDetailAddress.setText(result.detail_address)
                companyPhone.mEdit.setText(result.phone)
            }
        }
    }
}
