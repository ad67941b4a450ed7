/*
 * Supplies a ViewModelProvider.Factory on demand as a function. On each invoke it resolves the
 * owner delegate and uses the owner's default factory if it has one, otherwise the fragment's. The
 * owner is resolved at invoke time, not at construction.
 */
package com.velmebex.express.suggestion

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * @Description: 优先使用owner的默认ViewModelFactory，否则使用Fragment的
 */
class DefaultViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate:
    Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
