/*
 * Supplies view model creation extras, using the given producer's result when there is one and
 * otherwise the hosting activity's default extras.
 */
package com.velmebex.express.placeorder

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val value = extrasProducer.invoke()
            // requireActivity throws if the fragment is not attached to an activity at the time of
            // the call.
            return if (value != null) value else fragment.requireActivity().defaultViewModelCreationExtras
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
