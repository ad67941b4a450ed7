package com.velmebex.express.ui

import me.yokeyword.fragmentation.SupportFragment

/**
 * Moves between the pages of the material-ordering flow in MaterialOrderActivity.
 */
object Route {

    /**
     * Leaves the current page for the flow's destination [destinationId]. The order-success page
     * is the only page of its activity (the order form finishes its own once the order is placed),
     * so going back to the destination, [inclusive] or not, closes that activity.
     */
    @Suppress("UNUSED_PARAMETER")
    fun popToRoute(from: SupportFragment, destinationId: Int, inclusive: Boolean) {
        from.requireActivity().finish()
    }
}
