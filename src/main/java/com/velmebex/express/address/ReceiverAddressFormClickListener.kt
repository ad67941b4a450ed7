package com.velmebex.express.address

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.R
import com.velmebex.widget.input.ClearImageEditText
import org.jetbrains.anko.support.v4.toast

// The form's save button (it stood in FragmentClickListener as its last case)
class ReceiverAddressFormClickListener(val fragment: ReceiverAddressFormFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = fragment as ReceiverAddressFormFragment
        // Checks run in screen order and stop at the first failure, which is selected and
        // focused: name, any phone, first phone length, second phone length, address,
        // area. A filled phone needs at least 9 characters after trimming, so 8 digits
        // fail; a blank one passes if the other is set.
        if ((fragment.binding.i as ClearImageEditText).text?.trim().isNullOrEmpty()) {
            (fragment.binding.i as ClearImageEditText).isSelected = true
            (fragment.binding.i as ClearImageEditText).requestFocus()
            fragment.toast(fragment.resources.getString(R.string.inputName))
        } else if ((fragment.binding.j as ClearImageEditText).text?.trim().isNullOrEmpty() && (fragment.binding.h as ClearImageEditText).text?.trim().isNullOrEmpty()) {
            (fragment.binding.j as ClearImageEditText).isSelected = true
            (fragment.binding.j as ClearImageEditText).requestFocus()
            fragment.toast(fragment.resources.getString(R.string.inputNumber))
        } else if (!(fragment.binding.j as ClearImageEditText).text?.trim().isNullOrEmpty() && (fragment.binding.j as ClearImageEditText).text?.trim()?.length?:0 < 9) {
            (fragment.binding.j as ClearImageEditText).isSelected = true
            (fragment.binding.j as ClearImageEditText).requestFocus()
            fragment.toast(R.string.phoneErorr)
        } else if (!(fragment.binding.h as ClearImageEditText).text?.trim().isNullOrEmpty() && (fragment.binding.h as ClearImageEditText).text?.trim()?.length?:0 < 9) {
            (fragment.binding.h as ClearImageEditText).isSelected = true
            (fragment.binding.h as ClearImageEditText).requestFocus()
            fragment.toast(R.string.phone2Erorr)
        } else if (fragment.binding.e.text?.trim().isNullOrEmpty()) {
            fragment.binding.e.isSelected = true
            fragment.binding.e.requestFocus()
            fragment.toast(fragment.resources.getString(R.string.inputAddress))
        } else if (fragment.selectedAddress == null) {
            (fragment.binding.f).isSelected = true
            fragment.binding.f.requestFocus()
            fragment.toast(fragment.resources.getString(R.string.city_is_null))
        } else {
            // Same choice as submit: the first field wins, and the second moves up when
            // the first is blank.
            val phone = if ((fragment.binding.j as ClearImageEditText).text?.trim().isNullOrEmpty()) {
                "${(fragment.binding.h as ClearImageEditText).text?.trim() ?: ""}"
            } else {
                "${(fragment.binding.j as ClearImageEditText).text?.trim()}"
            }

            // phone2 stays null unless both fields have text.
            val phone2 = if ((fragment.binding.j as ClearImageEditText).text?.trim().isNullOrEmpty() || (fragment.binding.h as ClearImageEditText).text?.trim().isNullOrEmpty()) {
                null
            } else {
                "${(fragment.binding.h as ClearImageEditText).text?.trim()}"
            }

            // Reached only after every check passes, so selectedAddress is non-null and at
            // least one phone is set.
            fragment.lifecycleScope.launchWhenCreated(getRealAddressData(fragment, phone, phone2))
        }
    }
}
