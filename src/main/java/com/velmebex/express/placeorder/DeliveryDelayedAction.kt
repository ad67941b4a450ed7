/*
 * Deferred task for NewDeliveryFragment. A type of 0 shows an alert built from
 * FruitInfoConfirmAction, and any other type calls showPlantInfo.
 */
package com.velmebex.express.placeorder

import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alert

class DeliveryDelayedAction(val fragment: NewDeliveryFragment, val actionType: Int) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                // The shared reference is handed to the action before show() returns, and is
                // filled with the shown dialog afterwards.
                val fruitInfoRef = Ref.ObjectRef<CommonDialog?>()
                fruitInfoRef.element = fragment.requireActivity().alert(
                        FruitInfoConfirmAction(fragment, fruitInfoRef),
                    )
                    .show()
            }

            else -> {
                fragment.showPlantInfo()
            }
        }
    }
}
