/*
 * A single View.OnClickListener class serves many screens. The type code given at construction
 * picks the action a click runs, and target is cast to the class that action needs, so a
 * mismatched pair throws ClassCastException on the click, not at construction. Codes 0 to 21 each
 * have their own branch; any other code dismisses a CreditPayDialog and passes 0 to its callback.
 * The secondary constructor fixes the code at 21 so that a NoArgCallback can serve directly as a
 * click action.
 */
package com.velmebex.common.advertisement

import android.app.AlertDialog
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import function.NoArgCallback
import callbacks.SingleArgCallback
import com.velmebex.common.compensation.CompensationDetailFragment
import com.velmebex.common.compensation.CompensationFragment
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.bill.CreditPayBillFragment
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.enterpriseuser.main.ParcelListFragment
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressSearchFragment
import com.velmebex.express.coupon.CouponLayout
import com.velmebex.express.deliver.adapter.MaterialRecyclerAdapter
import com.velmebex.express.email.EmailEditFragment
import com.velmebex.express.login.BLoginFragment
import com.velmebex.express.login.IndexFragment
import com.velmebex.express.person.PersonalFragment
import com.velmebex.express.placeorder.view.ActionPopWindow
import com.velmebex.express.web.scan.WebScanCodeFragment
import com.velmebex.widget.code.SmsCodeInputView
import com.velmebex.widget.dialog.CenterDialog
import com.google.android.material.textfield.t_2
import config.ConfigManager
import me.yokeyword.fragmentation.SupportActivity

class OnClickDispatcher(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // Same action as the close button in AdvertisementFragment.
            0 -> (target as AdvertisementFragment).navigateToGuide()
            1 -> CompensationDetailFragment.onBackClick(target as CompensationDetailFragment, v)
            2 -> CompensationFragment.onBackClick(target as CompensationFragment, v)
            3 -> CreditPayBillFragment.onBackClicked(target as CreditPayBillFragment)
            4 -> (target as CreditPayDialog).dismiss()
            5 -> {
                //enable notification
                (target as AlertDialog).apply {
                    // The flag is stored as the string "1", then the dialog closes.
                    ConfigManager.put("notification_enable", "1")
                    dismiss()
                }
            }
            6 -> ParcelListFragment.finishWithResult(target as ParcelListFragment)
            7 -> AddressSearchFragment.onCancelClick(target as AddressSearchFragment, v)
            8 -> (target as CouponLayout).apply {
                val openDialog = openDialogClick
                // An openDialogClick hook that returns true takes over the click and the coupon
                // dialog is not shown; a null hook, or one returning false, shows it. The hook's
                // result must be a Boolean or the cast throws.
                if (openDialog == null || !(openDialog.invoke() as Boolean)) {
                    val application = ExpressApplication.instance!!
                    // The dialog is shown on whatever activity the application tracks as current,
                    // and only if that one is a SupportActivity.
                    val activity = application.currentActivity as? SupportActivity
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        mCouponDialog?.show(fragmentManager, "coupon_dialog_fragment")
                    }
                    // The dialog gets the code from this layout's tv_coupon text after show has
                    // been called.
                    mCouponDialog?.let {
                        val couponCode = findViewById<TextView>(R.id.tv_coupon).text.toString()
                        it.code = couponCode
                    }
                }
            }
            9 -> MaterialRecyclerAdapter.toggleCheckOnItemClick(target as RecyclerView.ViewHolder, v)
            10 -> (target as EmailEditFragment).pop()
            11 -> BLoginFragment.onLoginClick(target as BLoginFragment, v)
            12 -> IndexFragment.onBackClicked(target as IndexFragment, v)
            13 -> PersonalFragment.handleBack(target as PersonalFragment)
            14 -> {
                (target as ActionPopWindow).apply {
                    (callback as NoArgCallback).invoke()
                    dismiss()
                }
            }
            15 -> (target as WebScanCodeFragment).onBackPressedSupport()
            16 -> {
                val delegate = target as com.google.android.material.textfield.c_2
                val editText = delegate.i
                // Nothing happens while the edit text is null; otherwise its text is cleared
                // before delegate.p runs.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.p()
                }
            }
            17 -> (target as com.google.android.material.textfield.i_2).t()
            18 -> {
                val delegate = target as t_2
                val editText = delegate.f
                if (editText != null) {
                    // The cursor position is saved before the switch and restored after it unless
                    // negative; selectionEnd is -1 when there is no selection.
                    val selectionEnd = editText.selectionEnd
                    val currentEditText = delegate.f
                    // Toggle between hidden and visible password text
                    if (currentEditText != null && currentEditText.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.p()
                }
            }
            19 -> (target as CenterDialog).dismiss()
            20 -> {
                val i = target as SmsCodeInputView
                // With no callback set the click does nothing; otherwise isSend is cleared and
                // refreshSendEnabled runs before the callback receives downtime.
                if (i.callback != null) {
                    i.isSend = false
                    i.refreshSendEnabled()
                    i.callback?.onSend(i.downtime)
                }
            }
            // Reached through the secondary constructor, where target is the callback itself.
            21 -> (target as NoArgCallback).invoke()
            else -> {
                // Every code other than 0 to 21 lands here: the dialog is dismissed first, then
                // its callback gets 0 and must be a SingleArgCallback or the cast throws.
                val dialog = target as CreditPayDialog
                dialog.dismiss()
                (dialog.callback as SingleArgCallback).invoke(0)
            }
        }
    }

    /**
     * Fixing type at 21 makes onClick invoke the callback and do nothing else.
     */
    constructor(callback: NoArgCallback) : this(callback, 21)
}
