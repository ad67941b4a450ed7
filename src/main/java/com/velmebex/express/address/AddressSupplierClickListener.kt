/*
 * A single click listener class serves every button on the address supplier form, and actionType
 * picks the action. Values 0 and 1 show loading and go back, 2 to 4 toggle the save options, 5
 * opens the contacts picker, and any other value validates the form and submits it. Validation
 * checks the fields in a fixed order and stops at the first failure, which it marks selected,
 * focuses, records as focusedView and announces with a toast. A form that passes is turned into an
 * AddressRequestBody by the fragment's buildRequestBody and then handed to confirmButtonClick or
 * finishWithAddress.
 */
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

class AddressSupplierClickListener : View.OnClickListener {

    private val fragment: AddressSupplierFragment
    /**
     * Fixed at construction. Every value outside 0 to 5 falls through to the submit branch.
     */
    private val actionType: Int

    constructor(addressSupplierFragment: AddressSupplierFragment, i: Int) {
        fragment = addressSupplierFragment
        actionType = i
    }

    override fun onClick(view: View) {
        val addressSupplierFragment = fragment
        when (actionType) {
            0 -> {
                // Runs in the fragment's lifecycle scope and waits until the lifecycle is at least
                // CREATED.
                addressSupplierFragment.lifecycleScope.launchWhenCreated {
                    addressSupplierFragment.showLoadingUntilActivityResult()
                }
            }
            1 -> {
                AddressSupplierFragment.goBack(addressSupplierFragment)
            }
            // saveToAddrBook can only be turned off while neither default toggle is selected. If
            // either is on, it is forced to true, and otherwise it toggles.
            2 -> {
                // For example, with both defaults off and saveToAddrBook on, it becomes false;
                // with saveAsDefaultDeliver on, it stays true.
                addressSupplierFragment.binding.saveToAddrBook.isSelected = addressSupplierFragment.binding.saveAsDefaultDeliver.isSelected || addressSupplierFragment.binding.saveAsDefaultReceiver.isSelected || !addressSupplierFragment.binding.saveToAddrBook.isSelected
            }
            // Turning a default on also forces saveToAddrBook on. Turning it off leaves
            // saveToAddrBook as it is.
            3 -> {
                addressSupplierFragment.binding.saveAsDefaultDeliver.isSelected = !addressSupplierFragment.binding.saveAsDefaultDeliver.isSelected
                if (addressSupplierFragment.binding.saveAsDefaultDeliver.isSelected) {
                    addressSupplierFragment.binding.saveToAddrBook.isSelected = true
                }
            }
            4 -> {
                addressSupplierFragment.binding.saveAsDefaultReceiver.isSelected = !addressSupplierFragment.binding.saveAsDefaultReceiver.isSelected
                if (addressSupplierFragment.binding.saveAsDefaultReceiver.isSelected) {
                    addressSupplierFragment.binding.saveToAddrBook.isSelected = true
                }
            }
            5 -> {
                try {
                    // Asks for a contact from Contacts.CONTENT_URI and tags the request with code
                    // 273.
                    val intent = Intent("android.intent.action.PICK")
                    intent.setData(ContactsContract.Contacts.CONTENT_URI)
                    addressSupplierFragment.startActivityForResult(intent, 273)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Clears the highlight left on the field that failed the previous submit attempt.
                addressSupplierFragment.focusedView?.isSelected = false
                if (TextUtils.isEmpty(addressSupplierFragment.binding.nameInput.text?.trim())) {
                    addressSupplierFragment.binding.nameInput.isSelected = true
                    addressSupplierFragment.binding.nameInput.requestFocus()
                    addressSupplierFragment.focusedView = addressSupplierFragment.binding.nameInput
                    addressSupplierFragment.toast(addressSupplierFragment.resources.getString(R.string.inputName))
                    return
                }
                // At least one of the two numbers is required, compared after trimming.
                if (TextUtils.isEmpty(addressSupplierFragment.binding.numberInput.text?.trim()) && TextUtils.isEmpty(addressSupplierFragment.binding.cellOtherInput.text?.trim())) {
                    addressSupplierFragment.binding.numberInput.isSelected = true
                    addressSupplierFragment.binding.numberInput.requestFocus()
                    addressSupplierFragment.focusedView = addressSupplierFragment.binding.numberInput
                    addressSupplierFragment.toast(addressSupplierFragment.resources.getString(R.string.inputNumber))
                    return
                }
                // A filled number shorter than 9 characters after trimming fails. For example,
                // "12345678" has 8 characters and fails, while "123456789" passes. The 0 passed to
                // makeText is Toast.LENGTH_SHORT.
                if (!TextUtils.isEmpty(addressSupplierFragment.binding.numberInput.text?.trim()) && (addressSupplierFragment.binding.numberInput.text?.trim()?.length ?: 0) < 9) {
                    addressSupplierFragment.binding.numberInput.isSelected = true
                    addressSupplierFragment.binding.numberInput.requestFocus()
                    addressSupplierFragment.focusedView = addressSupplierFragment.binding.numberInput
                    Toast.makeText(addressSupplierFragment.requireActivity(), R.string.phoneErorr, 0).show()
                    return
                }
                // Applies the same 9-character minimum to the other number, but only when it is
                // filled.
                if (!TextUtils.isEmpty(addressSupplierFragment.binding.cellOtherInput.text?.trim()) && (addressSupplierFragment.binding.cellOtherInput.text?.trim()?.length ?: 0) < 9) {
                    addressSupplierFragment.binding.cellOtherInput.isSelected = true
                    addressSupplierFragment.binding.cellOtherInput.requestFocus()
                    addressSupplierFragment.focusedView = addressSupplierFragment.binding.cellOtherInput
                    Toast.makeText(addressSupplierFragment.requireActivity(), R.string.phone2Erorr, 0).show()
                    return
                }
                if (TextUtils.isEmpty(addressSupplierFragment.binding.addressInput.text?.trim())) {
                    addressSupplierFragment.binding.addressInput.isSelected = true
                    addressSupplierFragment.binding.addressInput.requestFocus()
                    addressSupplierFragment.focusedView = addressSupplierFragment.binding.addressInput
                    addressSupplierFragment.toast(addressSupplierFragment.resources.getString(R.string.inputAddress))
                    return
                }
                // The zone choice is checked last, after all text fields pass, so buildRequestBody
                // is only reached with a non-null selectedAddress.
                if (addressSupplierFragment.selectedAddress == null) {
                    addressSupplierFragment.binding.addressZoneSelector.isSelected = true
                    addressSupplierFragment.binding.addressZoneSelector.requestFocus()
                    addressSupplierFragment.focusedView = addressSupplierFragment.binding.addressZoneSelector
                    addressSupplierFragment.toast(addressSupplierFragment.resources.getString(R.string.city_is_null))
                    return
                }
                val addressRequestBody: AddressRequestBody = addressSupplierFragment.buildRequestBody()
                // When saveToAddrBook is selected the body goes through confirmButtonClick, and otherwise
                // through finishWithAddress.
                if (addressSupplierFragment.binding.saveToAddrBook.isSelected) {
                    addressSupplierFragment.confirmButtonClick(addressRequestBody)
                } else {
                    addressSupplierFragment.finishWithAddress(addressRequestBody)
                }
            }
        }
    }
}
