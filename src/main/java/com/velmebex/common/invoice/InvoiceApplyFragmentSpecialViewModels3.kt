/*
 * Returns the ViewModelStore of the lazily held owner, creating that owner on the first call.
 */
package com.velmebex.common.invoice

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class InvoiceApplyFragmentSpecialViewModels3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
