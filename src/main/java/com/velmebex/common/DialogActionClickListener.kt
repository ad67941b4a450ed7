/*
 * Dispatches a click by the action code given at construction and casts the two untyped targets to
 * the types that branch expects. Codes 0 and 1 forward an identify click to CodApplyIdentifyClick
 * or HomeIdentifyClick with the view. Code 2 calls HomeFragment.openApplyInvoice with a string,
 * and any other code works on an AlertDialog and a HomeFragment. Targets of the wrong type throw
 * ClassCastException only when the click arrives.
 */
package com.velmebex.common

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import kotlin.jvm.internal.Ref

class DialogActionClickListener(
    val action: Int,
    val target1: Any,
    val target2: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val actionType = action
        when (actionType) {
            0 -> {
                CodApplyIdentifyClick.onIdentifyClick(target1 as Ref.ObjectRef<*>, target2 as CodApplyHost, view)
            }
            1 -> {
                HomeIdentifyClick.onIdentifyClick(target1 as Ref.ObjectRef<*>, target2 as HomeFragment, view)
            }
            2 -> {
                HomeFragment.openApplyInvoice(target1 as HomeFragment, target2 as String)
            }
            else -> {
                // Close the dialog and open this app's system settings page.
                val alertDialog = target1 as AlertDialog
                val fragment = target2 as HomeFragment
                alertDialog.dismiss()
                // The "package" URI built from the fragment's own package name selects the details
                // page.
                fragment.startActivity(
                    Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", fragment.requireContext().packageName, null),
                    ),
                )
            }
        }
    }
}
