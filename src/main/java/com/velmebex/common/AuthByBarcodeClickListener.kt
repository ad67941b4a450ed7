/*
 * Routes a click to one of three actions, chosen by the action code fixed at construction. Code 0
 * starts a login on the fragment using its "token" argument while a progress dialog is shown. Code
 * 1 calls finishAuthFlow, and any other code calls finishAuthPage.
 */
package com.velmebex.common

import android.app.ProgressDialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.R
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.support.v4.toast

class AuthByBarcodeClickListener(
    val action: Int,
    val fragment: AuthByBarcodeFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                if (fragment.getArguments() == null) {
                    fragment.toast(fragment.getResources().getString(R.string.invalid_user_info))
                    return
                }
                // If the arguments hold no "token" string, the click ends silently, before any
                // dialog is created.
                val loginCode = fragment.getArguments()!!.getString("token") ?: return
                val dialog: ProgressDialog = fragment.requireActivity().indeterminateProgressDialog("", null)
                // launchWhenCreated holds the login until the fragment's lifecycle is at least
                // CREATED. The dialog is passed into authUserLogin.
                fragment.lifecycleScope.launchWhenCreated {
                    fragment.authUserLogin(loginCode, dialog)
                }
            }
            1 -> {
                AuthByBarcodeFragment.finishAuthFlow(fragment)
            }
            else -> {
                AuthByBarcodeFragment.finishAuthPage(fragment)
            }
        }
    }
}
