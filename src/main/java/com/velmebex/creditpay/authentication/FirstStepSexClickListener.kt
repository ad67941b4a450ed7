/*
 * Shows a dialog for picking sex. After hiding the keyboard, it reads the credit config from the
 * cache, falling back to the asset copy, builds the "sex" items from it and passes them to a
 * SelectItemDialog with a FirstStepConfigListener given 0.
 */
package com.velmebex.creditpay.authentication

import android.widget.TextView
import app.credit.util.CreditConfigLoader
import com.velmebex.creditpay.dialog.SelectItemDialog

internal class FirstStepSexClickListener(fragment: FirstStepFragment)
    : Function1<TextView, kotlin.Unit> {

    private val fragment: FirstStepFragment = fragment

    override fun invoke(p1: TextView) {
        fragment.hideSoftInput()
        // When neither source yields a config, the click returns without showing anything.
        val config = CreditConfigLoader.readCachedConfig() ?: CreditConfigLoader.readAssetConfig(
            fragment.getHostActivity()
        ) ?: return
        // The !! throws if the config has no usable "sex" items.
        val items =
            CreditConfigLoader.buildConfigItems("sex", config)!!
        SelectItemDialog(
            items, fragment.getHostActivity(),
            FirstStepConfigListener(
                fragment, 0
            )
        )
    }
}
