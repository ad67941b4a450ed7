package com.velmebex.enterpriseuser.receiveradderess

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.R
import com.velmebex.utils.setClickListener
import com.velmebex.utils.setDebouncedClick
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.indeterminateProgressDialog

@AndroidEntryPoint
class UpdateReceiverAddressFragment : HiltEditAddressBase() {

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Delete is offered twice: a debounced bottom button and a title-bar text action. Both
        // handlers take this fragment.
        binding.cbDefault.visibility = View.GONE
        binding.btnDelete.visibility = View.VISIBLE
        binding.btnDelete.setDebouncedClick(600, OnDeleteClick(this))
        binding.titleBar.tvRight.visibility = View.VISIBLE
        binding.titleBar.tvRight.text = getString(R.string.delete)
        binding.titleBar.tvRight.setClickListener(OnTitleRightClick(this))
    }

    override fun submitAddress() {
        val emptyAddress = if (!binding.etName.text?.trim().isNullOrEmpty()) {
            // This branch has no "" fallback, unlike the address branch. A null here becomes the
            // text "null" at toString below.
            binding.etPhone.text?.trim()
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
