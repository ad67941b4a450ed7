/*
 * Opens CheckPriceActivity from the fragment's activity, passing StandardPriceFragment's canonical
 * class name as the fragment_class_name extra.
 */
package com.velmebex.express.placeorder

import com.velmebex.common.activity.home.CheckPriceActivity
import com.velmebex.common.estimate.StandardPriceFragment
import org.jetbrains.anko.internals.AnkoInternals

class OpenCheckPriceLambda(private val fragment: PrintOrderServiceFragment) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached when this runs.
        AnkoInternals.internalStartActivity(
            fragment.requireActivity(),
            CheckPriceActivity::class.java,
            arrayOf("fragment_class_name" to StandardPriceFragment::class.java.canonicalName)
        )
    }
}
