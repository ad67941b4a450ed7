/*
 * Collects a parcel's receipt preferences in a centered dialog that shows itself as soon as it is
 * constructed. Two single-choice tag groups come from the parcel preference config, and a remarks
 * field sits below them. Confirm is enabled only while a tag is chosen or the remarks are not
 * blank. That state is recomputed on each tag click and by a coroutine that polls every 100 ms
 * while the dialog shows. Confirm fills one request body with the chosen config codes and the
 * trimmed remarks, stores it in preferenceBody, passes it to the callback and dismisses.
 */
package com.velmebex.express.operation

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import com.velmebex.enterpriseuser.record.LocalReceiptPreference
import com.velmebex.enterpriseuser.record.ReceiptPreferenceBody
import com.velmebex.express.R
import com.velmebex.express.deliver.ParcelPreferenceConfig
import com.velmebex.express.utils.getFragmentActivity
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.widget.flowlayout.TagFlowLayout
import config.ConfigManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReceiptPreferenceDialog(
    context: Context,
    preference: LocalReceiptPreference,
    private val callback: (ReceiptPreferenceBody) -> Unit
) : Dialog(context, R.style.bootom_dialog) {
    private val dialogContext: Context = context

    var preferenceBody: ReceiptPreferenceBody? = null
    /**
     * Starts with the parcel's pno and three nulls. Confirm fills the other fields in place on
     * this one instance.
     */
    private val requestBody = ReceiptPreferenceBody(preference.pno, null, null, null)
    /**
     * This may be null. In that case neither tag group gets an adapter, and confirm sends null for
     * both categories.
     */
    private val parcelConfig =
        ConfigManager.get(ParcelPreferenceConfig::class.java, "parcel_preference_config")

    val receiveTypeTagFlowLayout: TagFlowLayout
    val callTypeTagFlowLayout: TagFlowLayout
    val remarksEditText: AppCompatEditText
    val remarksCountText: TextView
    val confirmText: TextView

    init {
        val view = LayoutInflater.from(dialogContext)
            .inflate(R.layout.dialog_receipt_preference, null)

        val parcelTipsText = view.findViewById<TextView>(R.id.drp_child_parcel_tips)
        receiveTypeTagFlowLayout = view.findViewById(R.id.drp_fl_receive_type)
        callTypeTagFlowLayout = view.findViewById(R.id.drp_fl_call_type)
        remarksEditText = view.findViewById(R.id.drp_remarks_input)
        remarksCountText = view.findViewById(R.id.drp_remarks_input_num)
        val cancelText = view.findViewById<TextView>(R.id.drp_cancel)
        confirmText = view.findViewById(R.id.drp_confirm)

        // The tips line is shown only when this flag equals 2. Any other value hides it.
        parcelTipsText.visibility = if (preference.handover_thailandpost_enabled == 2) {
            View.VISIBLE
        } else View.GONE

        remarksEditText.hint = context.getString(R.string.receipt_preference_input_hint)
        parcelConfig?.apply {
            var receiveTypeAdapter: NoteTagAdapter? = null
            receiveTypeAdapter = NoteTagAdapter(location_note_config, 0)
            receiveTypeTagFlowLayout.adapter = receiveTypeAdapter
            // Each group allows at most one tag, so selectedList holds zero or one index and
            // confirm reads it with firstOrNull.
            receiveTypeTagFlowLayout.setMaxSelectCount(1)
            receiveTypeTagFlowLayout.setOnTagClickListener { _, _, _ -> setTagSelected(); true }
            var callTypeAdapter: NoteTagAdapter? = null
            callTypeAdapter = NoteTagAdapter(contact_note_config, 1)
            callTypeTagFlowLayout.adapter = callTypeAdapter
            callTypeTagFlowLayout.setMaxSelectCount(1)
            callTypeTagFlowLayout.setOnTagClickListener { _, _, _ -> setTagSelected(); true }
        }
        remarksEditText.addTextChangedListener(ReceiptPreferenceTextWatcher(this))
        cancelText.setDebouncedClickListener {
            dismiss()
        }
        confirmText.setDebouncedClickListener {
            // The body carries the chosen tag of each group (by its config code) and the remarks.
            requestBody.locationNoteCategory = receiveTypeTagFlowLayout.selectedList.firstOrNull()
                ?.let { parcelConfig?.location_note_config?.getOrNull(it)?.code }
            // For example, a selected contact tag at index 2 gives contact_note_config[2].code. No
            // selection, an index past the list, or a missing config each give null.
            requestBody.contactNoteCategory = callTypeTagFlowLayout.selectedList.firstOrNull()
                ?.let { parcelConfig?.contact_note_config?.getOrNull(it)?.code }
            // The remarks are trimmed, so blank input is sent as an empty string rather than null.
            requestBody.receiverNote = remarksEditText.text.toString().trim()
            preferenceBody = requestBody
            callback.invoke(requestBody)
            dismiss()
        }
        (context.getFragmentActivity())?.lifecycleScope?.launch {
            while (true) {
                // The wait comes before the check because this coroutine is launched before show()
                // is called below. Checking first would find the dialog hidden and end the loop at
                // once.
                delay(100)
                if (!isShowing) break
                confirmText.isEnabled = remarksEditText.text.toString().trim().isNotEmpty()
                        || !receiveTypeTagFlowLayout.selectedList.isNullOrEmpty()
                        || !callTypeTagFlowLayout.selectedList.isNullOrEmpty()
            }
        }
        show()
        setContentView(view)
    }

    /**
     * 备注或任一标签有内容时才可确认
     */
    fun setTagSelected() {
        // Uses the same condition as the polling loop, but runs right after a tag click instead of
        // waiting for the next tick.
        confirmText.isEnabled = !TextUtils.isEmpty(remarksEditText.text.toString().trim())
                || !receiveTypeTagFlowLayout.selectedList.isEmpty()
                || !callTypeTagFlowLayout.selectedList.isEmpty()
    }

    /**
     * Centers the dialog at full width and wrapped height on a transparent, unpadded window, then
     * shows it.
     */
    override fun show() {
        val window = window
        val layoutParams = window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = layoutParams
        super.show()
    }
}
