/*
 * Handles three buttons on BatchDetailFragment chosen by type. Type 0 goes back with
 * speedSlaInfoData, first asking for confirmation when name, phone or address differ from the
 * saved batch data. Type 1 checks the inputs in order: city data, address, name, phone, then COD
 * items. The first failure shows a toast and stops. If all pass, it launches loadAddressRecommend.
 * Any other type launches submitBatchOrder directly.
 */
package com.velmebex.express.order.batch

import android.text.TextUtils
import android.view.View
import com.velmebex.express.R
import androidx.lifecycle.lifecycleScope
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast

class BatchDetailClickListener(
    val target: BatchDetailFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val back: (Any?) -> Unit = { target.backWithResult(it) }
                // With no batchCompData, type 0 does nothing at all, so the back action is not
                // taken.
                if (target.batchCompData != null) {
                    // The !! throws if batchData is null even though batchCompData is set.
                    val batchData = target.batchCompData?.batchData!!
                    // Unsaved edits: ask before leaving
                    if (target.binding.nameInput.text.toString() != batchData.data.name
                        || target.binding.phoneInput.text.toString() != batchData.data.tel
                        || target.binding.addressInput.text.toString() != batchData.data.cleanaddr
                    ) {
                        val title = target.getString(R.string.will_undo_the_modification_after_return_confirm_return)
                        target.requireActivity().alert(
                            title, ""
                        ) { back(target.speedSlaInfoData) }.show()
                        return
                    }
                    back(target.speedSlaInfoData)
                }
            }
            1 -> {
                target.hideSoftInput()
                val viewModel = target
                if (viewModel.batchCompData == null) {
                    val msg = viewModel.resources.getString(R.string.city_is_null)
                    viewModel.toast(msg)
                    return
                }
                if (TextUtils.isEmpty(viewModel.binding.addressInput.text?.trim())) {
                    val msg = viewModel.resources.getString(R.string.inputAddress)
                    viewModel.toast(msg)
                    return
                }
                if (TextUtils.isEmpty(viewModel.binding.nameInput.text?.trim())) {
                    val msg = viewModel.resources.getString(R.string.inputName)
                    viewModel.toast(msg)
                    return
                }
                val phoneText = viewModel.binding.phoneInput.text?.trim()
                // The phone is optional: empty text passes, while trimmed text shorter than 9
                // characters, for example "12345678", is rejected.
                if (!TextUtils.isEmpty(phoneText) && phoneText!!.length < 9) {
                    viewModel.toast(R.string.phoneErorr)
                    return
                }
                // A COD amount needs at least one item detail
                if (!TextUtils.isEmpty(viewModel.binding.codInput.text.toString())) {
                    val batchData = viewModel.batchCompData
                    // A missing list or an empty list blocks.
                    val noItems = batchData?.batchData?.data?.order_item_info_list.isNullOrEmpty()
                    if (noItems) {
                        viewModel.toast(R.string.please_input_item_detail)
                        return
                    }
                }
                // When no COD amount is entered, the item list on the batch data is set to null
                // before the address is loaded.
                if (TextUtils.isEmpty(viewModel.binding.codInput.text.toString())) {
                    val batchData = viewModel.batchCompData?.batchData?.data
                    batchData?.order_item_info_list = null
                }
                val address = viewModel.batchCompData!!.batchData.addressTableItem
                // launchWhenCreated runs the suspend call only while the fragment's lifecycle is
                // at least CREATED, suspending it otherwise.
                viewModel.lifecycleScope.launchWhenCreated {
                    viewModel.loadAddressRecommend(address)
                }
            }
            else -> {
                // This branch submits without running the type 1 checks.
                val viewModel = target
                viewModel.lifecycleScope.launchWhenCreated {
                    viewModel.submitBatchOrder()
                }
            }
        }
    }
}
