/*
 * Fills the edit-invoice form from a loaded invoice title detail. The value of invoice_title_type
 * decides whether the company group or the personal group is shown. The fields both groups share
 * (address, postcode, detail address, phone) are written into both groups, so the hidden group
 * already holds the same values. The fragment's companyAddress and personAddress are set to
 * identical AddressTableItem values built from the same detail.
 */
package com.velmebex.common.invoice

import android.text.TextUtils
import android.view.View
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.invoice.data.model.InvoiceRiseDetail
import kotlin.jvm.internal.Lambda

internal class ObserveFourthSuccess(
    private val fragment: EditInvoiceFragment
) : Lambda<Unit>(3), (Int, String?, InvoiceRiseDetail?) -> Unit {
    override fun invoke(
        code: Int,
        message: String?,
        result: InvoiceRiseDetail?
    ) {
        // A successful result may still carry no detail; the form is filled only from one.
        if (result == null) return
        // TextUtils.isEmpty is true for both null and "", so after this step city_name is never
        // null and the address labels never print it as "null".
        if (TextUtils.isEmpty(result.city_name)) {
            result.city_name = ""
        }
        fragment.binding.apply {
            companyEmailEdit.mEdit.setText(result.email)
            defaultSwitch.setChecked(result.default_title)
            // Fails early if the switch has not been set up yet
            fragment.visibilitySwitch

            // Title type 1 shows the company group and hides the personal one; any other value,
            // including 0, takes the personal branch.
            if (result.invoice_title_type == 1) {
                companyGroupEdit.visibility = View.VISIBLE
                personGroupEdit.visibility = View.GONE
                companyNameEdit.mEdit.setText(result.name)
                // The label joins district, city and province with tabs; for example, district
                // "A", an empty city and province "B" give "A\t\tB".
                companyAddressSelectorEdit.tvName.text = "${result.district_name}\t${result.city_name ?: ""}\t${result.province_name}"
                // The same color resource is applied to each filled selector and postcode label in
                // both branches.
                companyAddressSelectorEdit.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                companyPostCodeEdit.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                companyPostCodeEdit.tvName.text = result.postal_code
                companyDetailAddressEdit.setText(result.detail_address)
                companyTaxNoEdit.mEdit.setText(result.company_tax_no)
                companyPhoneEdit.mEdit.setText(result.phone)
                // Company type 1 hides the subsidiary number field without clearing it; any other
                // value shows the field and fills it from company_subsidiary_no.
                if (result.company_type == 1) {
                    companySubsidiaryNoEdit.visibility = View.GONE
                }
                else {
                    companySubsidiaryNoEdit.visibility = View.VISIBLE
                    companySubsidiaryNoEdit.mEdit.setText(result.company_subsidiary_no)
                }

                // The country code falls back to "TH" when missing, and the first argument is an
                // empty string in every address item built here.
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
                // This is built from exactly the same fields as companyAddress, so both selections
                // start equal whichever group is visible.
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

                // The personal group is hidden in this branch, but its address, postcode, detail
                // address and phone are filled too; the personal name and identity number are not.
                personAddressSelectorEdit.tvName.text = "${result.district_name}\t${result.city_name ?: ""}\t${result.province_name}"
                personAddressSelectorEdit.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                personPostCodeEdit.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                personPostCodeEdit.tvName.text = result.postal_code
                personDetailAddressEdit.setText(result.detail_address)
                personalPhoneEdit.mEdit.setText(result.phone)
            }
            else {
                companyGroupEdit.visibility = View.GONE
                personGroupEdit.visibility = View.VISIBLE
                // The personal branch fills name, identity number and phone only in the personal
                // group; the company name, tax number and subsidiary number are left untouched.
                personalNameEdit.mEdit.setText(result.name)
                personDetailAddressEdit.setText(result.detail_address)
                personalIdentityNoEdit.mEdit.setText(result.personal_identity_no)
                personalPhoneEdit.mEdit.setText(result.phone)
                personAddressSelectorEdit.tvName.text = "${result.district_name}\t${result.city_name ?: ""}\t${result.province_name}"
                personAddressSelectorEdit.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                personPostCodeEdit.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                personPostCodeEdit.tvName.text = result.postal_code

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

                // Company address fields are mirrored here, just as the personal ones are in the
                // company branch.
                companyAddressSelectorEdit.tvName.text = "${result.district_name}\t${result.city_name}\t${result.province_name}"
                companyAddressSelectorEdit.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                companyPostCodeEdit.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
                companyPostCodeEdit.tvName.text = result.postal_code
                companyDetailAddressEdit.setText(result.detail_address)
                companyPhoneEdit.mEdit.setText(result.phone)
            }
        }
    }
}
