/*
 * Shows a dialog where the user enters a declared value and passes the accepted text to a
 * ConfirmListener. onCreateDialog inflates the layout into rootView, then onViewPrepared wires the
 * listeners and fills the field from declaredCode. setParams is read only during onViewPrepared,
 * so it has to be called before the dialog is created. Confirm rejects empty, non-numeric and
 * below-minimum input while keeping the dialog open. Cancel dismisses the dialog and reports an
 * empty string.
 */
package com.velmebex.express.placeorder

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import profile.AppProfileStore
import com.velmebex.express.R
import com.velmebex.widget.input.AmountTextWatcher
import org.jetbrains.anko.alert
import com.velmebex.widget.toast.userToast

class DeclarationDialog:
    DialogFragment()
{
    /**
     * Receives the accepted value on confirm, or "" on cancel; confirm never passes "", so ""
     * marks a cancel.
     */
    interface ConfirmListener
    {
        fun onConfirm(
            value: String
        )
    }

    var rootView: View? = null
    var mCallback: ConfirmListener? = null

    /**
     * Prefill text for the field; set by setParams, overwritten on a successful confirm, reset by
     * clearStatus.
     */
    private var declaredCode: String = ""

    /**
     * When not null, this replaces the profile maximum in onViewPrepared.
     */
    private var maxValue: Double? = null

    private fun handleConfirm(
        view: View
    )
    {
        // A missing view or text yields "", which takes the empty-input branch below.
        val declaredValue = rootView?.findViewById<AppCompatEditText>(R.id._edit)?.text?.toString() ?: ""
        if (TextUtils.isEmpty(declaredValue))
        {
            this.userToast(getString(R.string.please_input_declared_value))
            return
        }

        // Non-numeric input shows the same prompt and leaves the dialog open.
        if (!isNumber( declaredValue)) {
            this.userToast(getString(R.string.please_input_declared_value))
            return
        }

        // Minimum comes from the "cogs_min_insure" profile entry, falling back to 1 when it is
        // empty; e.g. input "0.5" with the fallback fails the check below.
        val min =
            AppProfileStore
                .getCustomAppProfile("cogs_min_insure")
                .let { minInsure ->
                    if (!TextUtils.isEmpty(minInsure))
                        ReUtils
                            .divideCod(minInsure!!)
                    else
                        1L
                }

        if (
            TextUtils
                .isEmpty(
                    declaredValue
                )
                .not()
        ) {
            if ( isNumber(declaredValue)
            ) {
                // On failure the field is rewritten to the minimum and no callback fires, so the
                // user can confirm the corrected value.
                if (declaredValue.toDouble() < min) {
                    this.userToast(String.format(getString(R.string.money_not_less_x), min.toString()))
                    rootView?.findViewById<AppCompatEditText>(R.id._edit)?.setText(min.toString())
                    return
                }
            }
        }
        // Remember the value so it matches what the listener was given, then close.
        declaredCode = declaredValue
        mCallback?.onConfirm(declaredValue)
        dismiss()
    }

    private fun handleCancel(
        view: View
    )
    {
        // Dismissal happens before the callback, so the listener runs with the dialog already
        // closing.
        dismiss()
        mCallback?.onConfirm("")
    }

    /**
     * Clears both the stored prefill and any text already in the field.
     */
    fun clearStatus() {
        declaredCode = ""
        rootView?.findViewById<AppCompatEditText>(R.id._edit)?.setText("")
    }

    fun isNumber(text: String):Boolean {
        return try {
            text.toDouble()
            true
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            false
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    )
    {
        super.onCreate(
            savedInstanceState
        )
        // Dialog theme without a title bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth)
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        // Inflated here because onViewPrepared looks up every view through rootView.
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_declaration_value, null)
        onViewPrepared()

        // The Anko alert only wraps the custom view; the layout's own buttons do confirm and
        // cancel.
        return requireActivity().alert {
            customView = rootView!!
        }.build() as Dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Runs after the dialog exists: full width, transparent background, centered.
            window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes = window?.attributes?.apply {
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * maxValue defaults to null, which restores the profile or fixed maximum.
     */
    fun setParams( code: String,maxValue: Double? = null) {
        this.declaredCode = code
        this.maxValue = maxValue
    }

    fun onViewPrepared()
    {
        rootView?.run {
            findViewById<AppCompatEditText>(R.id._edit)?.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Confirm is enabled only while the field holds text.
                    this@DeclarationDialog.rootView?.findViewById<TextView>(R.id._confirm)?.isEnabled = !(s?.toString().isNullOrEmpty())
                }
            })

            findViewById<AppCompatEditText>(R.id._edit)?.apply {
                // Registered after the watcher above, so a non-empty prefill enables confirm and
                // an empty one disables it.
                setText(declaredCode)
            }

            findViewById<TextView>(R.id._confirm)?.setOnClickListener(this@DeclarationDialog::handleConfirm)

            findViewById<TextView>(R.id._cancel)?.setOnClickListener(this@DeclarationDialog::handleCancel)
            // Precedence: maxValue, then the "cogs_max_insure" profile entry, then 50000.0.
            val max =
                AppProfileStore
                    .getCustomAppProfile("cogs_max_insure")
                    .let { maxInsure ->
                        maxValue ?: if (!TextUtils.isEmpty(maxInsure))
                            ReUtils
                                .divideCod(maxInsure!!)
                                .toDouble()
                        else
                            50000.0
                    }
            // The computed max and the over-limit message go to AmountTextWatcher, added after the
            // prefill so the initial text is not run through it.
            this@DeclarationDialog.rootView?.findViewById<AppCompatEditText>(R.id._edit)?.let {  editText ->
                editText.addTextChangedListener(
                    AmountTextWatcher(
                        this@DeclarationDialog.rootView!!.findViewById<EditText>(R.id._edit),
                        5,
                        2,
                        getString(R.string.declared_value_cannot_exceed_50000),
                        max
                    ) {
                    }

                )
            }

        }
    }
}
