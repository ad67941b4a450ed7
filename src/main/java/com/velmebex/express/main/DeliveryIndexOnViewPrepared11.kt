package com.velmebex.express.main

import android.widget.TextView

/**
 * Click handler for a TextView. The tapped view itself is never read.
 */
class DeliveryIndexOnViewPrepared11(private val `$receiver`: DeliveryIndexFragment) : (TextView) -> Unit {
    override operator fun invoke(it: TextView) {
        // Fails fast when materialActionApi has not been initialized yet
        `$receiver`.materialActionApi
        // Status "1" is fixed here and does not depend on the view.
        `$receiver`.materialActionApi.openOrderFragmentWithStatus(`$receiver`.requireActivity(), "1")
    }
}
