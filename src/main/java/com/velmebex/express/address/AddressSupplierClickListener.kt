package com.velmebex.express.address

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.R
import com.velmebex.express.addrbooks.data.AddressRequestBody
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.tabview.UserTabView
import org.jetbrains.anko.support.v4.toast

/**
 * A single listener serves the whole form, chosen by actionType. 0 to 5 handle specific controls,
 * and any other value validates the form and submits.
 */
class AddressSupplierClickListener : View.OnClickListener {

    private val fragment: AddressSupplierFragment
    private val actionType: Int

    constructor(addressSupplierFragment: AddressSupplierFragment, i: Int) {
        fragment = addressSupplierFragment
        actionType = i
    }

    override fun onClick(view: View) {
        val addressSupplierFragment = fragment
        when (actionType) {
            0 -> {
                addressSupplierFragment.lifecycleScope.launchWhenCreated {
                    addressSupplierFragment.deleteAddressConfirm(addressSupplierFragment)
                }
            }
            1 -> {
                AddressSupplierFragment.goBack(addressSupplierFragment)
            }
            // n can only be turned off while neither l nor m is selected. If either is on, n is
            // forced to true, and otherwise it toggles.
            2 -> {
                (addressSupplierFragment.binding.n as UserTabView).isSelected = (addressSupplierFragment.binding.l as UserTabView).isSelected || (addressSupplierFragment.binding.m as UserTabView).isSelected || !(addressSupplierFragment.binding.n as UserTabView).isSelected
            }
            // Turning l on also forces n on. Turning l off leaves n as it is.
            3 -> {
                (addressSupplierFragment.binding.l as UserTabView).isSelected = !(addressSupplierFragment.binding.l as UserTabView).isSelected
                if ((addressSupplierFragment.binding.l as UserTabView).isSelected) {
                    (addressSupplierFragment.binding.n as UserTabView).isSelected = true
                }
            }
            4 -> {
                (addressSupplierFragment.binding.m as UserTabView).isSelected = !(addressSupplierFragment.binding.m as UserTabView).isSelected
                if ((addressSupplierFragment.binding.m as UserTabView).isSelected) {
                    (addressSupplierFragment.binding.n as UserTabView).isSelected = true
                }
            }
            // Reuses request code 273 for the contact picker. If no app handles PICK, only the
            // stack trace is printed.
            5 -> {
                try {
                    val intent = Intent("android.intent.action.PICK")
                    intent.setData(ContactsContract.Contacts.CONTENT_URI)
                    addressSupplierFragment.startActivityForResult(intent, 273)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            else -> {
                // The previously marked field is cleared first, so only the field that fails now
                // stays selected.
                addressSupplierFragment.selectedView?.isSelected = false
                // Checks run in a fixed order: name, at least one phone, length of each phone,
                // detail address, then region. The first failure marks and focuses its field and
                // stops the submit.
                if (TextUtils.isEmpty((addressSupplierFragment.binding.i as ClearImageEditText).text?.trim())) {
                    (addressSupplierFragment.binding.i as ClearImageEditText).isSelected = true
                    (addressSupplierFragment.binding.i as ClearImageEditText).requestFocus()
                    addressSupplierFragment.selectedView = addressSupplierFragment.binding.i as ClearImageEditText
                    addressSupplierFragment.toast(addressSupplierFragment.resources.getString(R.string.inputName))
                    return
                }
                // Fails only when both phones are empty. Either one alone is enough.
                if (TextUtils.isEmpty((addressSupplierFragment.binding.j as ClearImageEditText).text?.trim()) && TextUtils.isEmpty((addressSupplierFragment.binding.h as ClearImageEditText).text?.trim())) {
                    (addressSupplierFragment.binding.j as ClearImageEditText).isSelected = true
                    (addressSupplierFragment.binding.j as ClearImageEditText).requestFocus()
                    addressSupplierFragment.selectedView = addressSupplierFragment.binding.j as ClearImageEditText
                    addressSupplierFragment.toast(addressSupplierFragment.resources.getString(R.string.inputNumber))
                    return
                }
                // The length rule applies only to a non-empty field and counts trimmed characters,
                // not digits. For example, "12345678" (8) is rejected and "123456789" passes.
                if (!TextUtils.isEmpty((addressSupplierFragment.binding.j as ClearImageEditText).text?.trim()) && ((addressSupplierFragment.binding.j as ClearImageEditText).text?.trim()?.length ?: 0) < 9) {
                    (addressSupplierFragment.binding.j as ClearImageEditText).isSelected = true
                    (addressSupplierFragment.binding.j as ClearImageEditText).requestFocus()
                    addressSupplierFragment.selectedView = addressSupplierFragment.binding.j as ClearImageEditText
                    Toast.makeText(addressSupplierFragment.requireActivity(), R.string.phoneErorr, 0).show()
                    return
                }
                if (!TextUtils.isEmpty((addressSupplierFragment.binding.h as ClearImageEditText).text?.trim()) && ((addressSupplierFragment.binding.h as ClearImageEditText).text?.trim()?.length ?: 0) < 9) {
                    (addressSupplierFragment.binding.h as ClearImageEditText).isSelected = true
                    (addressSupplierFragment.binding.h as ClearImageEditText).requestFocus()
                    addressSupplierFragment.selectedView = addressSupplierFragment.binding.h as ClearImageEditText
                    Toast.makeText(addressSupplierFragment.requireActivity(), R.string.phone2Erorr, 0).show()
                    return
                }
                if (TextUtils.isEmpty(addressSupplierFragment.binding.e.text?.trim())) {
                    addressSupplierFragment.binding.e.isSelected = true
                    addressSupplierFragment.binding.e.requestFocus()
                    addressSupplierFragment.selectedView = addressSupplierFragment.binding.e
                    addressSupplierFragment.toast(addressSupplierFragment.resources.getString(R.string.inputAddress))
                    return
                }
                // buildRequestBody dereferences addressTableItem with !!, so this check must stay
                // ahead of that call.
                if (addressSupplierFragment.addressTableItem == null) {
                    addressSupplierFragment.binding.f.isSelected = true
                    addressSupplierFragment.binding.f.requestFocus()
                    addressSupplierFragment.selectedView = addressSupplierFragment.binding.f
                    addressSupplierFragment.toast(addressSupplierFragment.resources.getString(R.string.city_is_null))
                    return
                }
                val addressRequestBody: AddressRequestBody = addressSupplierFragment.buildRequestBody()
                // When n is selected the body goes through confirmButtonClick, and otherwise
                // through finishWithAddress.
                if ((addressSupplierFragment.binding.n as UserTabView).isSelected) {
                    addressSupplierFragment.confirmButtonClick(addressRequestBody)
                } else {
                    addressSupplierFragment.finishWithAddress(addressRequestBody)
                }
            }
        }
    }
}
