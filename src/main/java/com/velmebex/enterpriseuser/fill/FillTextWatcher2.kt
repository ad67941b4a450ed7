package com.velmebex.enterpriseuser.fill

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.cod.CodAmountLimiter
import com.velmebex.express.coupon.CouponDialogFragment
import com.velmebex.express.operation.ReminderDialog
import com.velmebex.express.placeorder.DeclarationValueDialog
import com.velmebex.express.utils.DecimalKit
import org.jetbrains.anko.support.v4.toast

/**
 * Shared text watcher; [kind] selects which screen [target] is and how it reacts to input.
 */
class FillTextWatcher2 (val target: View.OnCreateContextMenuListener, val kind: Int) : TextWatcher {

    /**
     * Kind 0 returns here because its input is handled in onTextChanged. (Kind 1, the pasted
     * address field's watcher, stands in address/parse as AddressParseTextWatcher; kind 4 in
     * operation as ReceiptPreferenceTextWatcher; kind 5 in operation as RevisionTimeTextWatcher;
     * the record-list branch in ui as MaterialRecordSearchWatcher.) Kinds 2, 6 and 7 each cast
     * target to their own type, so a kind that does not match its target throws
     * ClassCastException.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> return
            2 -> {
                val theCouponDialogFragment = target as CouponDialogFragment
                val confirmButton: Button? =
                    theCouponDialogFragment.dialogView?.findViewById<Button>(R.id._confirm)
                if (confirmButton != null) {
                    val charSequence: CharSequence? = s?.toString()
                    // Confirm is enabled only for non-empty input, and null input counts as empty.
                    confirmButton.isEnabled = !(charSequence == null || charSequence.length == 0)
                }
            }
            6 -> {
                val theReminderDialog = target as ReminderDialog
                val theTextView = theReminderDialog.counterView
                if (theTextView != null) {
                    // This counts inputView's text, not s. A missing input view shows "0/500".
                    val length = theReminderDialog.inputView?.text?.toString()?.length ?: 0
                    theTextView.text = "${length}/500"
                }
            }
            7 -> {
                val theDeclarationValueDialog = target as DeclarationValueDialog
                val confirmView: TextView? =
                    theDeclarationValueDialog.dialogView?.findViewById<TextView>(R.id._confirm)
                if (confirmView != null) {
                    val charSequence: CharSequence? = s?.toString()
                    confirmView.isEnabled = !(charSequence == null || charSequence.length == 0)
                }
            }
        }
    }

    /**
     * No kind reacts before a change.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when(kind){
            0->{

            }
            1->{

            }
            2->{

            }
            3->{

            }
            4->{

            }
            5->{

            }
            6->{

            }
            7->{

            }
            else->{

            }
        }

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // The COD amount field is handled here, on each change, not in afterTextChanged.
                val theBaseFillFragment = target as BaseFillFragment
                // Cleared input only refreshes the fee and skips the cap check.
                if (s != null && s.toString().length == 0) {
                    theBaseFillFragment.getPriceFee()
                    return
                }
                // Cap the COD amount at the allowed maximum and tell the user
                val maxAmount = CodAmountLimiter().getCodAmountMax()
                // The check compares decimal strings. With a max of 50000, input "50001" is
                // replaced by "50000". If setText calls back into this watcher, the capped value
                // is not greater than the max, so capping does not repeat.
                if (DecimalKit.isGreaterThan(s.toString(), maxAmount.toString())) {
                    theBaseFillFragment.binding.codAmountInput.setText(maxAmount.toString())
                    // The cursor goes to the end of the new text, index 5 for "50000".
                    theBaseFillFragment.binding.codAmountInput.setSelection(maxAmount.toString().length)
                    theBaseFillFragment.toast(
                        String.format(
                            theBaseFillFragment.getResources().getString(R.string.cod_tips),
                            maxAmount,
                            "\u0e3f"
                        )
                    )
                }
            }
            else -> return
        }
    }
}
