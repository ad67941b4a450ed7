/*
 * Supplies the fragment's host activity's default ViewModel factory on each call; requireActivity
 * throws while the fragment is detached.
 */
package com.velmebex.express.parcel.query.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
