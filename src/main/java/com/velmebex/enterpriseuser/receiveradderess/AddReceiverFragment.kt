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
        // The save-to-book checkbox is hidden on this form: it always saves to the book.
        binding.saveReceiverAddress.visibility = View.GONE
    }

    override fun submitAddress() {
        // The main number when it is filled, otherwise the other number. A null becomes "".
        val emptyAddress = if (!binding.numberInput.text?.trim().isNullOrEmpty()) {
            binding.numberInput.text?.trim() ?: ""
        } else {
            binding.cellOtherInput.text?.trim() ?: ""
        }

        // The other number goes second only when both numbers are filled; otherwise null
        val detailedAddress: String? = if (
            !binding.numberInput.text?.trim().isNullOrEmpty() &&
            !binding.cellOtherInput.text?.trim().isNullOrEmpty()
        ) {
            // The !! holds because the condition just checked that the other number is non-empty.
            binding.cellOtherInput.text!!.trim().toString()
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
