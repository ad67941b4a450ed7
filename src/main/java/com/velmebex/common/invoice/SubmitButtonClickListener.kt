/*
 * Validates the invoice form when submit is tapped, choosing the company or personal field set by
 * invoiceType's checked id. The checks run in a fixed order. The first failure shows its string as
 * a toast and returns, so the user sees one problem at a time. Only when every check in the chosen
 * set passes is initPopWindow called on the fragment. isEmail supplies the email format rule for
 * both sets.
 */
package com.velmebex.common.invoice

import android.text.TextUtils
import android.widget.Button
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast
import java.util.regex.Pattern

internal class SubmitButtonClickListener(
  private val fragment: InvoiceApplyFragment
) : Function1<Button, Unit> {

  override fun invoke(it: Button) {
    fragment.binding.run {
      // Checked id 1 selects the company set; any other id falls through to the personal set.
      if (invoiceType.getCheckId() == 1) {
//        選擇公司稅
        if (TextUtils.isEmpty(companyName.getText())) {
          val string = fragment.getString(R.string.please_fill_in_the_name_of_company)
          fragment.toast(string)
          return
        } else if (fragment.companyAddressItem == null || CommonHelper.isTextEmpty(companyDetailAddress)) {
          val string = fragment.getString(R.string.please_fill_in_the_address)
          fragment.toast(string)
          return
        } else if (TextUtils.isEmpty(companyTaxNo.getText())) {
          val string = fragment.getString(R.string.please_fill_in_the_tax_registration_numbe)
          fragment.toast(string)
          return
        } else if (TextUtils.isEmpty(companyPhone.getText())) {
          val string = fragment.getString(R.string.please_fill_in_the_phone_number)
          fragment.toast(string)
          return
        } else if (companyPhone.getText().length < 9 || companyPhone.getText().length > 15) {
          val string = fragment.getString(R.string.phone_number_should_be_9)
          fragment.toast(string)
          return
        } else if (TextUtils.isEmpty(companyEmail.getText())) {
          val string = fragment.getString(R.string.please_fill_in_e_mail)
          fragment.toast(string)
          return
        }
        // This runs after the empty check, so whitespace-only input such as "  " passes that check
        // but is caught here as an empty trimmed string.
        if (companyEmail.getText().trim().toString() == "" || !isEmail(companyEmail.getText().trim().toString())) {
          val string = fragment.getString(R.string.email_format_wrong)
          fragment.toast(string)
          return
        } else if (TextUtils.isEmpty(companySubsidiaryNo.getText())) {
          // An empty branch number is rejected only when companyType's checked id is 2; otherwise
          // the field may stay blank.
          if (companyType.getCheckId() == 2) {
            val string = fragment.getString(R.string.please_fill_in_the_branch_number)
            fragment.toast(string)
            return
          }
        }
        fragment.initPopWindow()
      } else {
//        選擇私人稅
        if (TextUtils.isEmpty(personalName.getText())) {
          val string = fragment.getString(R.string.please_fill_in_name)
          fragment.toast(string)
          return
        } else if (fragment.personalAddressItem == null || CommonHelper.isTextEmpty(personDetailAddress)) {
          val string = fragment.getString(R.string.please_fill_in_the_address)
          fragment.toast(string)
          return
        } else if (TextUtils.isEmpty(personalIdentityNo.getText())) {
          val string = fragment.getString(R.string.please_fill_in_the_id_number)
          fragment.toast(string)
          return
        } else if (TextUtils.isEmpty(personalPhone.getText())) {
          val string = fragment.getString(R.string.please_fill_in_the_phone_number)
          fragment.toast(string)
          return
        } else if (personalPhone.getText().length < 9 || personalPhone.getText().length > 15) {
          val string = fragment.getString(R.string.phone_number_should_be_9)
          fragment.toast(string)
          return
        } else if (TextUtils.isEmpty(personalEmail.getText())) {
          val string = fragment.getString(R.string.please_fill_in_e_mail)
          fragment.toast(string)
          return
        }
        if (personalEmail.getText().trim().toString() == "" || !isEmail(personalEmail.getText().trim().toString())) {
          val string = fragment.getString(R.string.email_format_wrong)
          fragment.toast(string)
          return
        }
        fragment.initPopWindow()
      }
    }
  }

  fun isEmail(email: String?): Boolean {
    val str = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}\$"
    val p = Pattern.compile(str)
    val m = p.matcher(email)
    return m.matches()
  }
}
