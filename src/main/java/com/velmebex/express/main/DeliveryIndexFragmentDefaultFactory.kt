package com.velmebex.express.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import function.NoArgCallback
/** The owner's default [ViewModelProvider.Factory] if it has one, else the one of [fragment]. */
class DeliveryIndexFragmentDefaultFactory(
	private val fragment: Fragment,
	private val ownerDelegate: Lazy<*>,
) : NoArgCallback<ViewModelProvider.Factory> {
	/**
	 * Reading the value forces the lazy owner and throws if it is not a ViewModelStoreOwner;
	 * owners without a default factory fall back to the fragment's.
	 */
	override fun invoke() =
		((ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: fragment.defaultViewModelProviderFactory
}
