/*
 * Centered dialog for a parcel that was not received. The constructor builds a list of label and
 * phone-number pairs from phoneDetail for NotReceivePhoneAdapter. It also changes the text and
 * buttons when feedback submission is not enabled. Constructing the dialog shows it.
 */
package com.velmebex.express.operation

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.enterpriseuser.record.PhoneDetail
import com.velmebex.express.R
import com.velmebex.express.utils.setDebouncedClickListener
import me.yokeyword.fragmentation.SupportActivity

/**
 * Shown when a parcel was not received. It lists staff phones, then store phones, and confirm
 * sends the parcel number to callback.
 */
class NotReceiveOperationDialog(
    activity: SupportActivity,
    private val orderNo: String?,
    private val phoneDetail: PhoneDetail,
    private val callback: Function1<String, Unit>
) : Dialog(activity!!, R.style.bootom_dialog) {

    companion object {
        val defaultCode = 0
    }

    private val confirmButton: TextView
    private val cancelButton: TextView
    private val phoneList: RecyclerView
    private val context: Context?

    init {
        context = activity
        val view =
            LayoutInflater.from(activity).inflate(R.layout.dialog_not_receive_parcel_question, null)
        cancelButton = view.findViewById(R.id.nrp_cancel)
        confirmButton = view.findViewById(R.id.nrp_confirm)
        phoneList = view.findViewById(R.id.nrp_recycler)
        val contentText = view.findViewById<TextView>(R.id.nrp_content)
        // When submitFeedbackEnabled is false or null, the confirm button is hidden and the cancel
        // button is relabeled. The only choice left then closes the dialog without calling
        // callback.
        if (phoneDetail.submitFeedbackEnabled != true) {
            contentText.text = activity.getString(R.string.please_call_phone_about_this)
            confirmButton.visibility = View.GONE
            cancelButton.text = activity.getString(R.string.confirm)
        }
        // Each pair is a label and a number. Staff numbers come first, each labelled with
        // poster_phone, then store numbers. A null or empty list adds no rows, and a null context
        // gives an empty label.
        val phoneData = ArrayList<Pair<String, String>>()
        phoneDetail.staffPhones?.run {
            if (isNotEmpty()) {
                forEach {
                    phoneData.add(Pair(context?.getString(R.string.poster_phone) ?: "", it))
                }
            }
        }
        // label for the store phones depends on the region list
        val siteTypeStr = if ("TH" in listOf("TH", "LA")) {
            R.string.storePhone
        } else {
            R.string.site_manager_phone
        }
        phoneDetail.storeDiffPhones?.run {
            if (isNotEmpty()) {
                forEach {
                    phoneData.add(Pair(context?.getString(siteTypeStr) ?: "", it))
                }
            }
        }
        val adapter = NotReceivePhoneAdapter(this)
        phoneList.adapter = adapter
        adapter.updateData(phoneData)

        cancelButton.setDebouncedClickListener { dismiss() }
        confirmButton.setDebouncedClickListener {
            // A null orderNo is sent as an empty string.
            callback.invoke(orderNo ?: "")
            dismiss()
        }
        show()
        setContentView(view)
    }

    override fun show() {
        val attributes = window?.attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.width = -1
        attributes?.height = -2
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Unlike the other dialogs here, the decor view keeps 60 pixels of horizontal padding, so
        // the full-width (-1) window leaves a margin on each side.
        window?.decorView?.setPadding(60, 0, 60, 0)
        window?.setAttributes(attributes)
        super.show()
    }
}
