package com.velmebex.enterpriseuser.receiveradderess

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.R
import com.velmebex.utils.ViewClickUtils
import com.velmebex.utils.clickWithTrigger
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.indeterminateProgressDialog

@AndroidEntryPoint
class UpdateReceiverAddressFragment : HiltEditAddressBase() {

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Delete is offered twice: a debounced bottom button and a title-bar text action. Both
        // handlers take this fragment.
        binding.saveReceiverAddress.visibility = View.GONE
        binding.btnDelete.visibility = View.VISIBLE
        binding.btnDelete.clickWithTrigger(600, OnDeleteClick(this))
        binding.titleBar.tvRight.visibility = View.VISIBLE
        binding.titleBar.tvRight.text = getString(R.string.delete)
        ViewClickUtils.setClickListener(binding.titleBar.tvRight, OnTitleRightClick(this))
    }

    override fun submitAddress() {
        val emptyAddress = if (!binding.numberInput.text?.trim().isNullOrEmpty()) {
            // This branch has no "" fallback, unlike the other-number branch. A null here becomes the
            // text "null" at toString below.
            binding.numberInput.text?.trim()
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
