package com.velmebex.enterpriseuser.receiveradderess

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.indeterminateProgressDialog

@AndroidEntryPoint
class AddReceiverFragment : HiltAddressFillFragment() {

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The default-address checkbox is hidden on this form.
        binding.cbDefault.visibility = View.GONE
    }

    override fun submitAddress() {
        // With a name, the trimmed phone is sent as the first argument; without one, the trimmed
        // address is. A null becomes "".
        val emptyAddress = if (!binding.etName.text?.trim().isNullOrEmpty()) {
            binding.etPhone.text?.trim() ?: ""
        } else {
            binding.etAddress.text?.trim() ?: ""
        }

        // If both name and detailed address are non-empty, use detailed address; otherwise null
        val detailedAddress: String? = if (
            !binding.etName.text?.trim().isNullOrEmpty() &&
            !binding.etAddress.text?.trim().isNullOrEmpty()
        ) {
            // The !! holds because the condition just checked that etAddress is non-empty.
            binding.etAddress.text!!.trim().toString()
        } else {
            null
        }

        val progressDialog = requireActivity().indeterminateProgressDialog("", null)
        // Touches outside do not dismiss the dialog while the save runs.
        progressDialog.setCanceledOnTouchOutside(false)

        lifecycleScope.launchWhenCreated {
            saveToAddress(emptyAddress.toString(), detailedAddress, progressDialog)
        }
    }
}
