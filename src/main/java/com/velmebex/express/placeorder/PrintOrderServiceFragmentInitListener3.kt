/*
 * Forwards a TextView tap to viewModel.relation(), ignoring the view itself.
 */
package com.velmebex.express.placeorder

import android.widget.TextView

internal class PrintOrderServiceFragmentInitListener3(
    private val owner: PrintOrderServiceFragment,
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        owner.viewModel.relation()
    }
}
