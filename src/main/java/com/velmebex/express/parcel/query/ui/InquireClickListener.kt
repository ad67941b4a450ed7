/*
 * Handles clicks with an action chosen by the integer kind. Kind 0 opens the detail for the
 * trimmed pno input, kind 1 asks the fragment to go back, and any other value dismisses the dialog
 * held by the Ref.ObjectRef target.
 */
package com.velmebex.express.parcel.query.ui

import android.text.TextUtils
import android.view.View
import com.velmebex.express.R
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.support.v4.toast

class InquireClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            KIND_INQUIRE -> {
                val fragment = target as BaseInquireRouteFragment
                fragment.hideSoftInput()
                // Only fully empty text shows the hint. Text made only of spaces passes this check
                // and reaches toInquireDetail as an empty string.
                if (TextUtils.isEmpty(fragment.binding.inputPno.text)) {
                    fragment.toast(R.string.hintInputPno)
                } else {
                    val s = fragment.binding.inputPno.text?.let { it.trim() }?.toString() ?: ""
                    fragment.toInquireDetail(s)
                }
            }
            KIND_BACK -> (target as BaseInquireRouteFragment).handleBack()
            else -> InquireDialogActions.dismissDialog(target as Ref.ObjectRef<*>, v)
        }
    }

    private companion object {
        const val KIND_INQUIRE = 0
        const val KIND_BACK = 1
    }
}
