package com.velmebex.express.parcel.query.ui

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.parcel.query.api.QuerySaveCustomerInquiryBody
import kotlin.jvm.internal.Ref

/** The query screen's dialog buttons: the dialog is held in an ObjectRef filled once it is shown. */
object InquireDialogActions {
    fun dismissDialog(dialog: Ref.ObjectRef<*>, v: View?) {
        (dialog.element as? DialogInterface)?.dismiss()
    }

    /** Closes the dialog, then saves a customer inquiry for the fragment's pending pno. */
    fun dismissDialogAndSubmitInquiry(dialog: Ref.ObjectRef<*>, fragment: BaseInquireRouteFragment, v: View?) {
        dismissDialog(dialog, v)
        fragment.lifecycleScope.launchWhenCreated {
            fragment.viewModel.saveCustomerInquiry(QuerySaveCustomerInquiryBody(fragment.pendingPno!!))
        }
    }
}
