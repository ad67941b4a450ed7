/*
 * Acts as a function over an Anko AlertBuilder: when applied, it builds a dialog that cannot be
 * cancelled and asks whether to edit the parcel. Yes opens UpdateParcelFragment for the given
 * parcel in UserShellActivity through the fragment, with request code 273, so
 * PackageSearchFragment repeats its search when that screen returns RESULT_OK. No only closes the
 * dialog.
 */
package com.velmebex.enterpriseuser.record

import android.content.DialogInterface
import android.os.Bundle
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.record.UpdateParcelFragment
import navigation.ActivityNavigator
import org.jetbrains.anko.AlertBuilder

class PreParcelAlert(
    val fragment: PackageSearchFragment,
    val result: OrderListData
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        builder.isCancelable = false
        builder.message = fragment.getString(R.string.this_parcel_is_son_p_parcel_please_warn)
        builder.positiveButton(fragment.getString(R.string.yes)) {
            val className = UpdateParcelFragment::class.java.canonicalName
            val bundle = Bundle()
            bundle.putSerializable("parcelData", result)
            fragment.startActivityForResult(
                ActivityNavigator.createIntent(
                    fragment.requireActivity(),
                    UserShellActivity::class.java,
                    arrayOf("fragment_class_name" to className, "params" to bundle)
                ),
                273
            )
        }
        builder.negativeButton(fragment.getString(R.string.no)) {}
    }
}
