package com.velmebex.express.ui

import me.yokeyword.fragmentation.SupportFragment

/**
 * Moves between the pages of the material-ordering flow in MaterialOrderActivity.
 */
object Route {

    const val ACTION_FRAGMENT_MATERIAL_BUY = 1
    const val ACTION_FRAGMENT_MY_MATERIAL_ORDER = 2
    const val ACTION_FRAGMENT_RECEIVER_MAINTENANCE = 3

    /**
     * Opens the destination page of [actionId] on top of [from] in the same activity.
     */
    fun navigate(from: SupportFragment, actionId: Int) {
        from.start(
            when (actionId) {
                ACTION_FRAGMENT_MATERIAL_BUY -> MaterialListFragment()
                ACTION_FRAGMENT_MY_MATERIAL_ORDER -> MaterialRecordHomeFragment()
                else -> MoreReceiverFragment()
            }
        )
    }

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
