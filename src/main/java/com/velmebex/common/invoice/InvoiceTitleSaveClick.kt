/*
 * Runs when save is tapped: it validates the invoice title form, builds a request body and passes
 * it to the fragment's view model. Checks run in order, and the first failure shows a toast and
 * returns, so a tap shows at most one message and sends nothing. The type check id picks the
 * company (1) or personal fields, and both share e-mail and remark. Each address object is
 * null-checked here before the builder dereferences it.
 */
package com.velmebex.common.invoice

import android.text.TextUtils
import android.widget.TextView
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.invoice.data.model.InvoiceRiseDetailBody
import java.util.regex.Pattern
import org.jetbrains.anko.support.v4.toast

internal class InvoiceTitleSaveClick(
    private val fragment: EditInvoiceFragment
) : (TextView) -> Unit {

    override fun invoke(it: TextView) {
        // checkId 1 is a company title, anything else a personal title
        if (fragment.binding.invoiceTypeEdit.getCheckId() == 1) {
            if (TextUtils.isEmpty(fragment.binding.companyNameEdit.getText())) {
                fragment.toast(fragment.getString(R.string.please_fill_in_the_name_of_company))
                return
            }
            // An address needs both the picked region object and a typed detail line.
            if (fragment.companyAddress == null || CommonHelper.isTextEmpty(fragment.binding.companyDetailAddressEdit)) {
                fragment.toast(fragment.getString(R.string.please_fill_in_the_address))
                return
            }
            if (TextUtils.isEmpty(fragment.binding.companyTaxNoEdit.getText())) {
                fragment.toast(fragment.getString(R.string.please_fill_in_the_tax_registration_numbe))
                return
            }
            if (TextUtils.isEmpty(fragment.binding.companyPhoneEdit.getText())) {
                fragment.toast(fragment.getString(R.string.please_fill_in_the_phone_number))
                return
            }
            // The length must lie in 9..15 inclusive, so 8 or 16 characters are rejected while 9
            // and 15 pass.
            if (fragment.binding.companyPhoneEdit.getText().length < 9 ||
                fragment.binding.companyPhoneEdit.getText().length > 15
            ) {
                fragment.toast(fragment.getString(R.string.phone_number_should_be_9))
                return
            }
            // a branch (checkId 2) needs its branch number
            if (TextUtils.isEmpty(fragment.binding.companySubsidiaryNoEdit.getText()) &&
                fragment.binding.companyTypeEdit.getCheckId() == 2
            ) {
                fragment.toast(fragment.getString(R.string.please_fill_in_the_branch_number))
                return
            }
        } else {
            if (TextUtils.isEmpty(fragment.binding.personalNameEdit.getText())) {
                fragment.toast(fragment.getString(R.string.please_fill_in_name))
                return
            }
            if (fragment.personAddress == null || CommonHelper.isTextEmpty(fragment.binding.personDetailAddressEdit)) {
                fragment.toast(fragment.getString(R.string.please_fill_in_the_address))
                return
            }
            if (TextUtils.isEmpty(fragment.binding.personalIdentityNoEdit.getText())) {
                fragment.toast(fragment.getString(R.string.please_fill_in_the_id_number))
                return
            }
            if (TextUtils.isEmpty(fragment.binding.personalPhoneEdit.getText())) {
                fragment.toast(fragment.getString(R.string.please_fill_in_the_phone_number))
                return
            }
            // This uses the same inclusive 9..15 character bound as the company phone.
            if (fragment.binding.personalPhoneEdit.getText().length < 9 ||
                fragment.binding.personalPhoneEdit.getText().length > 15
            ) {
                fragment.toast(fragment.getString(R.string.phone_number_should_be_9))
                return
            }
        }

        // The e-mail field is shared by both title kinds, so it is checked after either branch.
        if (TextUtils.isEmpty(fragment.binding.companyEmailEdit.getText())) {
            fragment.toast(fragment.getString(R.string.please_fill_in_e_mail))
            return
        }
        // The value is trimmed only for the format check; the body below sends the field's
        // untrimmed text.
        val email = fragment.binding.companyEmailEdit.getText().trim().toString()
        if (email == "" ||
            !Pattern.compile("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}\$")
                .matcher(email).matches()
        ) {
            fragment.toast(fragment.getString(R.string.email_format_wrong))
            return
        }

        // An empty tin field is sent as null rather than an empty string.
        val remark = if (TextUtils.isEmpty(fragment.binding.tinEdit.getText())) {
            null
        } else {
            fragment.binding.tinEdit.getText()
        }

        val body: InvoiceRiseDetailBody
        // This branches on the same check id as the validation, so each !! below follows the null
        // check in the matching branch.
        if (fragment.binding.invoiceTypeEdit.getCheckId() == 1) {
            body = InvoiceRiseDetailBody(
                fragment.invoiceTitleData?.id,
                1,
                fragment.binding.companyTypeEdit.getCheckId(),
                if (!fragment.binding.companyTypeEdit.getCheckIndex()) fragment.binding.companySubsidiaryNoEdit.getText() else null,
                fragment.binding.companyNameEdit.getText(),
                fragment.binding.companyEmailEdit.getText(),
                fragment.binding.companyPhoneEdit.getText(),
                fragment.binding.companyTaxNoEdit.getText(),
                null,
                fragment.companyAddress!!.country_code,
                fragment.companyAddress!!.province_code,
                fragment.companyAddress!!.city_code,
                fragment.companyAddress!!.district_code,
                fragment.binding.companyDetailAddressEdit.getText().toString(),
                fragment.companyAddress!!.postal_code,
                fragment.binding.defaultSwitch.isChecked(),
                remark,
                fragment.pendingTitleId
            )
        } else {
            body = InvoiceRiseDetailBody(
                fragment.invoiceTitleData?.id,
                2,
                null,
                null,
                fragment.binding.personalNameEdit.getText(),
                fragment.binding.companyEmailEdit.getText(),
                fragment.binding.personalPhoneEdit.getText(),
                null,
                fragment.binding.personalIdentityNoEdit.getText(),
                fragment.personAddress!!.country_code,
                fragment.personAddress!!.province_code,
                fragment.personAddress!!.city_code,
                fragment.personAddress!!.district_code,
                fragment.binding.personDetailAddressEdit.getText().toString(),
                fragment.personAddress!!.postal_code,
                fragment.binding.defaultSwitch.isChecked(),
                remark,
                fragment.pendingTitleId
            )
        }
        // an existing title is updated, a new one is added
        if (body.id != null) {
            fragment.viewModel.editInvoiceRise(body)
            // Without this return, the create call below would also run.
            return
        }
        fragment.viewModel.createInvoiceRise(body)
    }
}
