/*
 * Supplies ViewModel creation extras for a fragment, using a caller-given producer first and
 * otherwise the host activity's defaults.
 */
package com.velmebex.express.order.print

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null both fall through to the activity
        // defaults.
        val factoryPromise = extrasProducer?.invoke()
        if (factoryPromise != null) {
            return factoryPromise
        }

        return fragment.requireActivity().getDefaultViewModelCreationExtras()
    }
}
