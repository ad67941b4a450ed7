/*
 * Turns a phone-detail result into a dialog of labelled phone numbers whose confirm button can
 * file a customer inquiry. Staff and store numbers are merged into one list of label-number pairs
 * and handed to PhoneListAdapter. The confirm click calls viewModel.saveCustomerInquiry with
 * fragment.pendingPno, which InquireRouteClickHandler stores just before it requests the phone
 * detail.
 */
package com.velmebex.express.parcel.query.ui

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.velmebex.express.parcel.query.adapter.PhoneListAdapter
import com.velmebex.express.parcel.query.api.QuerySaveCustomerInquiryBody
import org.jetbrains.anko.alert
import org.jetbrains.anko.AndroidAlertBuilder
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.parcel.query.api.QueryPhoneDetail
import app.util3.AppUtils.handleSingleSuccess
/**
 * On success, shows a dialog listing the staff phones and the store phones. When
 * `submitFeedbackEnabled == true`, the dialog's confirm button saves a customer inquiry for
 * the pending `pno`; otherwise confirm is hidden and cancel's label becomes "Confirm".
 */
class PhoneDetailHandler(private val fragment: BaseInquireRouteFragment) : (SingleResult<QueryPhoneDetail>) -> Unit {
    override fun invoke(result: SingleResult<QueryPhoneDetail>) {
        handleSingleSuccess(result) { _, _, data ->
            data ?: return@handleSingleSuccess
            // Each entry pairs a display label with a number: staff numbers come first, then store
            // numbers, each group in source order.
            val staffPhones = ArrayList<Pair<String, String>>()
            data.staffPhones?.takeIf { it.isNotEmpty() }?.forEach { phone ->
                staffPhones.add(Pair(fragment.getString(R.string.courier_parcel_query) ?: "", phone))
            }
            fragment.visibilitySwitch
            val storePhoneRes = if (listOf("TH", "LA").contains("TH")) {
                R.string.storePhone
            } else {
                R.string.site_manager_phone
            }
            data.storeDiffPhones?.takeIf { it.isNotEmpty() }?.forEach { phone ->
                staffPhones.add(Pair(fragment.getString(storePhoneRes) ?: "", phone))
            }
            // Declared before the builder so that the click listeners, which run later, can
            // dismiss the dialog once show() has assigned it.
            var dialog: Dialog? = null
            dialog = fragment.requireActivity().alert {
                val contentView = LayoutInflater.from(fragment.context)
                    .inflate(R.layout.dialog_not_receive_parcel_question_query, null)
                val cancel: TextView = contentView.findViewById(R.id.nrp_cancel)
                val tvConfirm = contentView.findViewById<TextView>(R.id.nrp_confirm)
                val tvContent: TextView = contentView.findViewById(R.id.nrp_content)
                fragment.visibilitySwitch
                // A null flag counts as false, so only an explicit true keeps the confirm button
                // visible.
                if (data.submitFeedbackEnabled != true) {
                    tvContent.text = fragment.getString(R.string.please_call_phone_about_this)
                    tvConfirm?.visibility = View.GONE
                    cancel.text = fragment.getString(R.string.confirm)
                }
                contentView.findViewById<RecyclerView>(R.id.nrp_recycler).apply {
                    val phoneAdapter = PhoneListAdapter(fragment)
                    adapter = phoneAdapter
                    phoneAdapter.updateData(staffPhones)
                }
                cancel.setOnClickListener { dialog?.dismiss() }
                // Dismisses first, then saves on the fragment's lifecycle scope, which waits until
                // the fragment is at least CREATED.
                tvConfirm.setOnClickListener {
                    dialog?.dismiss()
                    fragment.lifecycleScope.launchWhenCreated {
                        // pendingPno must be non-null here, or the !! operator throws.
                        fragment.viewModel.saveCustomerInquiry(
                            QuerySaveCustomerInquiryBody(fragment.pendingPno!!),
                        )
                    }
                }
                (this as AndroidAlertBuilder).customView = contentView
            }.show()
        }
    }
}
