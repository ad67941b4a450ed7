/*
 * Reacts to a tap on a ServicesTabLayout by running the fragment's beneficiary check. It passes a
 * callback that handles the result and ignores the tab argument.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.placeorder.PrintOrderServiceFragment.Companion.checkBeneficiary
import com.velmebex.widget.services.ServicesTabLayout

internal class PrintOrderServiceFragmentInitListener10(
    private val owner: PrintOrderServiceFragment,
) : (ServicesTabLayout) -> Unit {
    override fun invoke(it: ServicesTabLayout) {
        owner.checkBeneficiary(PrintOrderServiceFragmentInitListener10Lambda1(owner))
    }
}
