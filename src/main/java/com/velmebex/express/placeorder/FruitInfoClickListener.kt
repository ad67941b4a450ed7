/*
 * Forwards clicks to FruitInfoConfirmAction.onConfirmFruitClick, together with the fragment and
 * the shared dialog reference.
 */
package com.velmebex.express.placeorder

import android.view.View
import kotlin.jvm.internal.Ref

class FruitInfoClickListener(val fragment: NewDeliveryFragment, val fruitInfoRef: Ref.ObjectRef<CommonDialog?>) : View.OnClickListener {
    override fun onClick(v: View?) {
        FruitInfoConfirmAction.onConfirmFruitClick(fruitInfoRef, fragment, v)
    }
}
