/*
 * Opens the address picker for the print-order fragment, passing 281 and false, with the
 * fragment's loading view shown around the call.
 */
package com.velmebex.express.order.print

import com.velmebex.express.address_lib.AddressManager
import kotlinx.coroutines.CoroutineScope

/** Shows the loading view while [AddressManager.startActivity] suspends, then hides it. */
internal class AddressPickerWithLoading(
    private val fragment: BasePrintOrderFragment,
) {
    suspend fun invoke(scope: CoroutineScope) {
        fragment.showLoading()
        try {
            AddressManager.startActivity(281, fragment, false)
        } finally {
            // Because this runs in finally, the loading view is dismissed even when the launch
            // throws or the coroutine is cancelled.
            fragment.dismissLoading()
        }
    }
}
