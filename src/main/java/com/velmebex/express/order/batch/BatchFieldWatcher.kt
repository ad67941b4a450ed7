/*
 * Reacts after each text change in fields of a BasePrintOrderFragment. For type 1, callback is
 * read as UserData and the text as a COD amount. An amount above the fragment's maxCodAmount is
 * replaced by the maximum with the cursor at the end. Focus leaves the field when a non-zero
 * amount is entered but COD is not enabled on the profile. codInfoView is shown only while text is
 * present. For other types, callback must be a TextView: it is deselected, and the submit state
 * and clearAll visibility are recomputed.
 */
package com.velmebex.express.order.batch

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.velmebex.express.R
import com.velmebex.express.cod.CodAmountLimiter
import com.velmebex.express.order.print.BasePrintOrderFragment
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.utils.isGreaterThan
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.tabview.UserTabView
import org.jetbrains.anko.support.v4.toast
import com.velmebex.core.fragment.BaseFragment
import app.ui.watcher.SimpleTextWatcher

class BatchFieldWatcher(
    val target: BaseFragment,
    val callback: Any?,
    val type: Int
) : SimpleTextWatcher() {

    /**
     * Type 1 serves BasePrintOrderFragment's COD field, and any other type serves the clear-all
     * button.
     */
    override fun afterTextChanged(s: Editable?) {
        when (type) {
            1 -> {
                val viewModel = callback as UserData?
                val dialog = target as BasePrintOrderFragment
                val maxCod = dialog.maxCodAmount
                // The comparison is done by isGreaterThan on the two strings. For example, with a
                // maximum of 500, typing 600 resets the field to "500". Empty text skips the
                // clamp.
                if (!TextUtils.isEmpty(s.toString()) && isGreaterThan(s.toString(), maxCod.toString())) {
                    (dialog.binding.codInput as ClearImageEditText).setText(maxCod.toString())
                    val codInput: EditText = dialog.binding.codInput as ClearImageEditText
                    // After setText the cursor would not follow the new text, so it is moved to
                    // the end; a null text puts it at 0.
                    codInput.setSelection((dialog.binding.codInput as ClearImageEditText).text?.length ?: 0)
                }
                if (viewModel != null) {
                    val etCod = dialog.binding.codInput as ClearImageEditText
                    val isNotEmpty = !TextUtils.isEmpty(etCod.text?.trim())
                    if (isNotEmpty) {
                        val amount = etCod.text.toString().toDoubleOrNull() ?: 0.0
                        // The amount is turned into hundredths and truncated. 0.004 gives 0 and
                        // leaves focus alone, while 0.01 gives 1. Text that doesn't parse counts
                        // as 0.0.
                        val sendEnabled = (amount * 100).toInt()
                        if (sendEnabled != 0) {
                            // A missing profile or a null cod_enabled is treated the same as
                            // false.
                            if (viewModel.profile?.cod_enabled == null || viewModel.profile?.cod_enabled == false) {
                                etCod.clearFocus()
                            }
                        }
                    }
                }
                dialog.visibilitySwitch
                if (!TextUtils.isEmpty(s.toString())) {
                    dialog.binding.codInfoView.visibility = View.VISIBLE
                } else {
                    dialog.binding.codInfoView.visibility = View.GONE
                }
            }
            else -> {
                val dialog = target as BasePrintOrderFragment
                // The submit state is refreshed on every change, before the clearAll visibility is
                // worked out.
                dialog.updateSubmitEnabled()
                (callback as TextView).isSelected = false
                // Hidden only while every receiver field is still empty
                dialog.binding.clearAll.visibility = if (
                    TextUtils.isEmpty((dialog.binding.nameInput as AppCompatEditText).text) &&
                    TextUtils.isEmpty((dialog.binding.phoneInput as AppCompatEditText).text) &&
                    TextUtils.isEmpty((dialog.binding.addressInput as AppCompatEditText).text) &&
                    TextUtils.isEmpty((dialog.binding.nameInput as AppCompatEditText).text) &&
                    TextUtils.equals(
                        (dialog.binding.zoneTab as UserTabView).tvName.text,
                        dialog.resources.getString(R.string.selectZoneHint)
                    )
                ) {
                    // INVISIBLE rather than GONE keeps the button's space in the layout. This
                    // branch also needs the zone tab to still show the selectZoneHint text, so
                    // choosing a zone alone makes clearAll visible.
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }
        }
    }
}
