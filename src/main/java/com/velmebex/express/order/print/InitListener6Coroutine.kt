package com.velmebex.express.order.print

import com.velmebex.express.address_lib.AddressManager
import kotlinx.coroutines.CoroutineScope

/** Shows the loading view while [AddressManager.startActivity] suspends, then hides it. */
internal class InitListener6Coroutine(
    private val fragment: BasePrintOrderFragment,
) {
    suspend fun invoke(scope: CoroutineScope) {
        fragment.showLoading()
        AddressManager.startActivity(281, fragment, false)
        // Reached only when startActivity returns normally. An exception or cancellation skips
        // this line.
        fragment.dismissLoading()
    }
}
